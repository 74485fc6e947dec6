/*
 * Runs the main screen. onCreate loads stored data, clears images, may show a rating dialog, sets
 * up ads, wires the bottom navigation to fragments, handles the launching intent and registers for
 * timer broadcasts. Later intents arrive through onNewIntent and take the same checkForIntents
 * path, which swaps fragments and shows a short message for the backup, new-recipe, link-failure,
 * move and edit cases. The interstitial is held in the top-level interstitialAd and reloads itself
 * each time one is shown. Dialogs held in the top-level dialogList are dismissed on configuration
 * changes and on some intents.
 */
package com.qualevia.kochbuch2

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.qualevia.kochbuch2.Extensions.clearImages
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.Extensions.showQuickBottom
import com.qualevia.kochbuch2.Extensions.showRatingDialog
import com.qualevia.kochbuch2.FileClass.clearTempFiles
import com.qualevia.kochbuch2.SaveClass.loadData
import com.qualevia.kochbuch2.SharedExtensions.adsRemoved
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.app.Dialog

class MainClass : AppCompatActivity() {

    override fun onPause() {
        super.onPause()
        paused = true
    }

    private var paused: Boolean = false

    override fun onResume() {
        super.onResume()
        paused = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_class)
        // requestRating, setupAds and navigationSetup read DATA, so they run after loadData.
        loadData()
        clearImages()

        requestRating()
        setupAds()
        navigationSetup()
        // The launching intent is handled after navigationSetup, so any fragment it opens comes
        // after the HomeFragment opened there.
        checkForIntents(intent)
        // This registers mMessageReceiver, which onDestroy unregisters.
        setupTimer()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkForIntents(intent)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    private fun removeDialogs() {
        // Only dialogs that are showing are dismissed. A failing dismiss is swallowed so the loop
        // continues, and the list itself is not cleared.
        for (item in dialogList) {
            if (item.isShowing) {
                try {
                    item.dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Only onAdLoaded is overridden, so a failed load leaves interstitialAd as it was.
     */
    internal fun loadAd() {
        InterstitialAd.load(
            this,
            getString(R.string.inter_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Preload the next interstitial as soon as this one is shown
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            loadAd()
                        }
                    }
                }
            })
    }

    /**
     * Reacts to the extra under TIMER_UPDATE. TIMER_END shows the finished text and
     * TIMER_FORCE_END hides the timer bar. Any other value makes the bar visible and is shown
     * verbatim. A missing extra also lands in that last branch and leaves the text empty.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(TIMER_UPDATE) == TIMER_END) {
                findViewById<TextView>(R.id.timerzeit).text = getString(R.string.timerfin)
            } else if (intent.getStringExtra(TIMER_UPDATE) == TIMER_FORCE_END) {
                findViewById<LinearLayout>(R.id.timeranzeige).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.timeranzeige).visibility = View.VISIBLE
                findViewById<TextView>(R.id.timerzeit).text = intent.getStringExtra(TIMER_UPDATE)
            }

        }
    }

    private fun setupAds() {
        if (!adsRemoved) {
            // Initialization and the first load happen only while no interstitial is cached.
            // Because interstitialAd is top-level, a recreated activity reuses one that is already
            // loaded.
            if (interstitialAd == null) {
                MobileAds.initialize(this)
                loadAd()
            }

            // The banner is built only when at least one folder exists. Otherwise the homeAd view
            // is hidden.
            if (DATA.folders.isNotEmpty()) {
                val adView = AdView(this)
                adView.adUnitId = getString(R.string.banner_id)
                adView.adSize = adSize
                adView.loadAd(AdRequest.Builder().build())
                val adContainer = findViewById<AdView>(R.id.homeAd)
                // The new AdView is added as a child of the homeAd view from the layout.
                adContainer.addView(adView)
            } else 	findViewById<AdView>(R.id.homeAd).visibility = View.GONE
        } else {
            requestRating()
            findViewById<AdView>(R.id.homeAd).visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Dialogs are dismissed before the superclass applies the new configuration.
        removeDialogs()
        super.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        findViewById<BottomNavigationView>(R.id.nav).fitsSystemWindows = false
        // With fragments on the back stack, back pops one and shows the cached interstitial unless
        // ads are removed. With none, it finishes this activity and those below it in the task
        // that share its affinity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            if (!adsRemoved) interstitialAd?.show(this)
        } else {
            finishAffinity()
        }
    }

    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // The pixel width is converted to dp for the adaptive banner. For example, 1080 px at
            // density 2.625 gives 411.
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    private fun requestRating() {
        // The rating dialog is shown when there are more than five recipes (6, but not 5) or
        // whenever ads are removed.
        if (DATA.recipes.size > 5 || adsRemoved) showRatingDialog()
    }

    private fun setupTimer() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
            IntentFilter(TIMER_UPDATE)
        )

        findViewById<ImageView>(R.id.timerstop).setOnClickListener {
            val intent = Intent(this, TimerClass::class.java)
            intent.action = TIMER_END
            // Sends TIMER_END as the action to the TimerClass service right away.
            // FLAG_CANCEL_CURRENT replaces any existing matching PendingIntent with request code
            // 0.
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT).send()
        }
    }

    private fun checkForIntents(intent: Intent?) {
        val code = intent?.getStringExtra(DEFAULT_INTENT_CODE)
        val intentMove = intent?.getStringExtra(MAIN_INTENT_CODE_MOVE)
        val intentEdit = intent?.getStringExtra(MAIN_INTENT_CODE_EDIT)
        // DEFAULT_INTENT_CODE takes precedence. The move and edit extras are checked only when it
        // is absent, and an unrecognized code does nothing.
        if (code != null) {
            when (code) {
                MAIN_INTENT_CODE_BACKUP -> {
                    removeDialogs()
                    loadData()
                    clearTempFiles()
                    updateBadge()
                    // Data is reloaded and the badge updated before home is reopened, so both
                    // reflect the reloaded DATA.
                    openFragment(HomeFragment())
                    findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.home
                    showQuickBottom(R.string.backimperf)
                }
                MAIN_INTENT_CODE_BACKUP_CREATED -> {
                    supportFragmentManager.popBackStack()
                    removeDialogs()
                    findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.profile
                    openFragment(BackupFragment())
                    clearTempFiles()
                    showQuickBottom(R.string.backerfolg)
                }
                MAIN_INTENT_SINGLE_NEW_RECIPE -> {
                    openFragment(HomeFragment())
                    showQuickBottom(R.string.erfolg)
                    if (!adsRemoved) interstitialAd?.show(this)
                }
                MAIN_INTENT_SINGLE_LINK_FAIL -> {
                    supportFragmentManager.popBackStack()
                    openFragment(ImportFragment())
                    showQuickBottom(R.string.linkerror)
                }
            }
        } else if (intentMove != null) {
            supportFragmentManager.popBackStack()
            // The string carried under the move extra is handed to InFolderFragment.newInstance.
            openFragment(InFolderFragment.newInstance(intentMove))
            showQuickBottom(R.string.moveerf)
            if (!adsRemoved) interstitialAd?.show(this)
        } else if (intentEdit != null) {
            supportFragmentManager.popBackStack()
            openFragment(InRecipeFragment.newInstance(intentEdit))
            showQuickBottom(R.string.editerf)
            if (!adsRemoved) interstitialAd?.show(this)
        }
    }

    private fun navigationSetup() {
        openFragment(HomeFragment())
        updateBadge()
        findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.home
        // Returning true marks the tapped item as selected, even for ids that openMenuFragment
        // does not map to a fragment.
        findViewById<BottomNavigationView>(R.id.nav).setOnNavigationItemSelectedListener {
            openMenuFragment(this, it)
            true
        }
    }

    private fun openMenuFragment(mc: MainClass, item: MenuItem) {
        when (item.itemId) {
            R.id.home -> mc.openFragment(HomeFragment())
            R.id.fav -> mc.openFragment(PlanFragment())
            R.id.einkauf -> mc.openFragment(ShoppingFragment())
            R.id.profile -> mc.openFragment(ProfileProfileFragment())
            R.id.search -> mc.openFragment(OnlineFragment())
        }
    }

    private fun updateBadge() {
        // The shopping tab badge shows the number of DATA.shops entries and is removed when there
        // are none.
        if (DATA.shops.isNotEmpty()) {
            findViewById<BottomNavigationView>(R.id.nav).getOrCreateBadge(R.id.einkauf).number =
                DATA.shops.size
        } else {
            findViewById<BottomNavigationView>(R.id.nav).removeBadge(R.id.einkauf)
        }
    }
}

/**
 * This is top-level, so the cached ad outlives any single MainClass instance. loadAd writes it,
 * and back presses and some intents show it.
 */
var interstitialAd: InterstitialAd? = null

/**
 * Extra key whose value checkForIntents matches against the BACKUP, BACKUP_CREATED and
 * MAIN_INTENT_SINGLE_* constants.
 */
const val DEFAULT_INTENT_CODE = "data"
const val PERMISSION_REQUEST_CODE = 1

/**
 * The MOVE and EDIT names serve as extra keys, not values, and the string stored under each is
 * passed to newInstance.
 */
const val MAIN_INTENT_CODE_EDIT = "main_intent_code_edit"
const val MAIN_INTENT_CODE_BACKUP = "main_intent_code_backup"
const val MAIN_INTENT_CODE_BACKUP_CREATED = "main_intent_code_backup_created"
const val MAIN_INTENT_CODE_MOVE = "main_intent_code_move"

const val MAIN_INTENT_SINGLE_LINK_FAIL = "main_intent_single_link_fail"
const val MAIN_INTENT_SINGLE_NEW_RECIPE = "main_intent_single_new_recipe"

/**
 * Serves both as the broadcast action filtered by the receiver and as the key of the extra it
 * reads.
 */
const val TIMER_UPDATE = "timer_update"
const val TIMER_END = "timer_end"
const val TIMER_FORCE_END = "timer_force_end"

/**
 * Shared list that removeDialogs walks. Dismissed dialogs remain in it.
 */
val dialogList = arrayListOf<Dialog>()
