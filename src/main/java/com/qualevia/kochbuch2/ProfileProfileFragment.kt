/*
 * Shows the profile screen: name and online-name editors, backup and shared-recipe navigation,
 * contact and store-review links, the app version, and an in-app purchase that removes ads. When
 * ads are not yet removed, onCreateView starts the billing client. Its setup callback loads the
 * product details into skuDetails and checks existing purchases for a restore. Tapping the
 * remove-ads button launches the purchase flow with those details. The result arrives in
 * onPurchasesUpdated, which acknowledges a new purchase, and onAcknowledgePurchaseResponse then
 * hides the ads; the paths that change views or show messages wrap that work in runOnUiThread.
 */
package com.qualevia.kochbuch2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.Extensions.showQuickBottom
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.qualevia.kochbuch2.SharedExtensions.adsRemoved
import com.qualevia.kochbuch2.SharedExtensions.name
import com.qualevia.kochbuch2.SharedExtensions.setAds
import com.qualevia.kochbuch2.SharedExtensions.setName

/**
 * Acts as its own PurchasesUpdatedListener and AcknowledgePurchaseResponseListener, so purchase
 * results and acknowledgements come back to the methods below.
 */
class ProfileProfileFragment : Fragment(), PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    /**
     * Assigned only in initBillingClient, which runs only when ads are not removed; with ads
     * already removed it stays uninitialised.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds the single product id; the restore check matches purchases against its first entry.
     */
    private val skuList = listOf("kochbuchremoveads")
    /**
     * Null until the product query returns a detail; both the remove-ads click and the purchase
     * match in onPurchasesUpdated depend on it being set.
     */
    private var skuDetails: SkuDetails? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_profile, container, false)
        val c = requireContext()
        // Once ads are removed, billing is skipped entirely and the purchase section is hidden
        // instead.
        if (!c.adsRemoved) {
            initBillingClient()
        } else {
            val adsCont = view.findViewById<LinearLayout>(R.id.adscontainer)
            adsCont.visibility = View.GONE
        }
        // Falls back to the setname prompt when getNOTNULL rejects the stored name, otherwise
        // shows it with a "Name: " prefix, e.g. "Name: Chef".
        view.findViewById<Button>(R.id.editname).text =
            if (!requireContext().name.getNOTNULL()) getString(
                R.string.setname
            ) else "Name: " + requireContext().name
        view.findViewById<Button>(R.id.editonlinename).text =
            if (!DATA.uploadName.getNOTNULL()) getString(R.string.setonlinename) else "Onlinename: ${DATA.uploadName}"
        view.findViewById<Button>(R.id.editname).setOnClickListener {
            val d = requireContext().createDialog(R.layout.input_name)
            d.findViewById<TextView>(R.id.textView30).text = getString(R.string.setname)
            // Pre-fills the field only with a stored name that passes getNOTNULL, so otherwise the
            // dialog opens empty.
            if (requireContext().name.getNOTNULL()) d.findViewById<EditText>(R.id.uname)
                .setText(
                    requireContext().name
                )
            d.findViewById<Button>(R.id.button).setOnClickListener {
                val name = d.findViewById<EditText>(R.id.uname).text.toString()
                // Input that fails getNOTNULL shows the toosh toast and leaves the dialog open for
                // another try. Only accepted input is saved, shown on the button and closes the
                // dialog.
                if (name.getNOTNULL()) {
                    requireContext().setName(name)
                    view.findViewById<Button>(R.id.editname).text = "Name: $name"
                    d.dismiss()
                } else requireContext().toast(R.string.toosh)
            }
        }
        view.findViewById<Button>(R.id.editonlinename).setOnClickListener {
            val d = requireContext().createDialog(R.layout.input_name)
            d.findViewById<TextView>(R.id.textView30).text = getString(R.string.setonlinename)
            if (DATA.uploadName.getNOTNULL()) d.findViewById<EditText>(R.id.uname).setText(
                DATA.uploadName
            )
            d.findViewById<Button>(R.id.button).setOnClickListener {
                val name = d.findViewById<EditText>(R.id.uname).text.toString()
                if (name.getNOTNULL()) {
                    // The online name lives in DATA rather than going through setName, so
                    // saveAllData is called right after the change.
                    DATA.uploadName = name
                    requireContext().saveAllData()
                    view.findViewById<Button>(R.id.editonlinename).text = "Onlinename: $name"
                    d.dismiss()
                } else requireContext().toast(R.string.toosh)
            }
        }
        view.findViewById<Button>(R.id.backup).setOnClickListener { requireContext().openFragment(BackupFragment()) }
        view.findViewById<Button>(R.id.openonlinerecipes).setOnClickListener { requireContext().openFragment(ManageShared()) }
        // LinkMovementMethod lets link spans inside these credit texts respond to taps.
        view.findViewById<TextView>(R.id.credits4).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.credits1).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.credits5).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<Button>(R.id.insta)
            .setOnClickListener {
                ContextCompat.startActivity(
                    requireContext(),
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://social.example/app_profile")
                    ),
                    null
                )
            }
        view.findViewById<Button>(R.id.yt).setOnClickListener {
            ContextCompat.startActivity(
                requireContext(),
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://video.example/channel/app_channel")
                ),
                null
            )
        }
        view.findViewById<Button>(R.id.mail)
            .setOnClickListener {
                // ACTION_SENDTO with a mailto URI targets only apps that handle email addresses.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:contact@mail.example")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        getString(R.string.error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        // Flags 0 requests only the basic package info, which is enough for versionName.
        val pinfo: PackageInfo = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,
            0
        )
        view.findViewById<TextView>(R.id.version).text = pinfo.versionName
        view.findViewById<Button>(R.id.rate).setOnClickListener {
            val manager = ReviewManagerFactory.create(requireContext())
            // requestReviewFlow is asynchronous. The review dialog is launched only when the
            // request task succeeds, and a failed request does nothing visible.
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    manager.launchReviewFlow(requireActivity(), reviewInfo)
                }
            }
        }
        view.findViewById<Button>(R.id.removeads).setOnClickListener {
            // skuDetails is set only after initBillingClient connected and the product query
            // succeeded, so this check also keeps the click from touching billingClient when
            // billing never started. The outcome of the flow arrives in onPurchasesUpdated.
            if (skuDetails != null) {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                val responseCode =
                    billingClient.launchBillingFlow(
                        requireActivity() as AppCompatActivity,
                        flowParams
                    )
            }
        }
        return view
    }

    /**
     * Builds the client with pending purchases enabled and this fragment as the purchase listener,
     * then connects; all further billing work starts from the setup callback.
     */
    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Product details load asynchronously, while the purchase lookup below runs
                    // right away, so the two proceed independently.
                    getAvailableProducts()
                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                    // Looks for a purchase whose first sku is the remove-ads product; a null
                    // purchase list gives null here.
                    val purchase: Purchase? =
                        purchasesResult.purchasesList?.find { p -> p.skus[0] == skuList.first() }
                    // Only an acknowledged purchase restores; an owned but unacknowledged one does
                    // not trigger restore here.
                    if (purchase != null && purchase.isAcknowledged == true) {
                        // already bought earlier: restore the ad-free state
                        restore()
                    }
                } else {
                    // Any setup code other than OK shows the verberror message through error().
                    error()
                }
            }

            override fun onBillingServiceDisconnected() {
            }

        })
    }

    /**
     * Queries details for the ids in skuList. error() covers three cases: a client that is not
     * ready, a non-OK response and an empty result.
     */
    fun getAvailableProducts() {
        if (billingClient.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            billingClient.querySkuDetailsAsync(
                params
            ) { billingResult, skuDetailsList ->
                val responseCode = billingResult.responseCode
                // handle response code
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first returned detail is kept, which matches the single id in
                    // skuList.
                    skuDetails = skuDetailsList?.firstOrNull()
                    if (skuDetails != null) {
                        // The callback can arrive after the fragment's view is gone, when
                        // requireView throws; that case is swallowed, and only the price label is
                        // lost.
                        try {
                            val bt = requireView()
                                .findViewById<Button>(R.id.removeads)
                            // Appends the store's formatted price to the existing label, e.g.
                            // "Remove ads" becomes "Remove ads 1,99 €".
                            bt.text = bt.text.toString() + " " + skuDetails!!.price
                        } catch (e: Exception) {
                        }

                    }
                    if (skuDetails == null) error()
                } else error()
            }
        } else error()
    }

    /**
     * Receives the result of launchBillingFlow. A fresh OK purchase is acknowledged, and
     * ITEM_ALREADY_OWNED restores the ad-free state directly.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) return
            // Matches on skuDetails?.sku; if skuDetails is null the key is null, nothing matches
            // and the next check returns.
            val purchase: Purchase? = purchases.find { p -> p.skus[0] == skuDetails?.sku }
            // Also covers a missing purchase, since a null purchase gives a null state that
            // differs from PURCHASED; pending purchases stop here too. After this line, purchase
            // is known to be non-null.
            if (purchase?.purchaseState != Purchase.PurchaseState.PURCHASED) return
            // An already acknowledged purchase is not acknowledged again, and this path then hides
            // no ads.
            if (purchase.isAcknowledged == true) return
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The response arrives in onAcknowledgePurchaseResponse, the only place where a new
            // purchase removes ads.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            restore()
        }
    }

    /**
     * Hides ads like a completed purchase but shows the rebuy message instead of werbweg; called
     * from the setup check and for ITEM_ALREADY_OWNED.
     */
    fun restore() {
        requireActivity().runOnUiThread {
            removeAds()
            requireContext().showQuickBottom(R.string.rebuy)
        }
    }

    /**
     * Calls setAds(true), then hides both the host activity's homeAd banner and this fragment's
     * purchase container. The context is cast to AppCompatActivity to reach that banner in the
     * activity's layout.
     */
    private fun removeAds() {
        requireActivity().runOnUiThread {
            requireContext().setAds(true)
            (requireContext() as AppCompatActivity).findViewById<AdView>(R.id.homeAd).visibility = View.GONE
            val adsCont = requireView().findViewById<LinearLayout>(R.id.adscontainer)
            adsCont.visibility = View.GONE
        }
    }

    /**
     * A non-OK acknowledgement result is ignored: no message appears and the ads stay visible.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            requireActivity().runOnUiThread {
                removeAds()
                requireContext().showQuickBottom(R.string.werbweg)
            }
        }
    }

    /**
     * Uses the nullable activity, so a call after the fragment detaches shows nothing instead of
     * throwing.
     */
    fun error() {
        activity?.runOnUiThread { requireContext().showQuickBottom(R.string.verberror) }
    }
}
