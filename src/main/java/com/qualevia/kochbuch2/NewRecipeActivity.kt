/*
 * Drives the screen on which a recipe is created, imported, copied, filled from a scan or edited,
 * and then saved to the recipe store. onCreate loads the layout and fills the working lists
 * tempZut and tempZub according to the launching intent's mode. It then appends a sentinel plus
 * step and wires the ingredient sheet, photo picker, save button and banner ad. Dialogs and
 * adapters change those lists in place. Saving strips the sentinel, then either goes through a
 * chooser activity whose result stores a new Recipe, or, in EDIT mode, passes old and new copies
 * to updateRecipe.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.database.FirebaseDatabase
import com.qualevia.kochbuch2.Extensions.createBottomDialog
import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.createFullBottom
import com.qualevia.kochbuch2.Extensions.extractNumber
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.getNumber
import com.qualevia.kochbuch2.Extensions.getOrientation
import com.qualevia.kochbuch2.Extensions.getUri
import com.qualevia.kochbuch2.Extensions.loadPicture
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.requirePermission
import com.qualevia.kochbuch2.Extensions.showMessage
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SaveClass.addRecipe
import com.qualevia.kochbuch2.SaveClass.updateRecipe
import com.qualevia.kochbuch2.SharedExtensions.adsRemoved

import org.json.JSONArray

/**
 * Keeps all editing state in its fields between callbacks. The three launchers are created as
 * property initializers, so they are registered before the activity starts, which
 * registerForActivityResult requires.
 */
class NewRecipeActivity : AppCompatActivity() {
    /**
     * Working ingredient list holding both ingredients and group header rows; a header is an
     * Ingredient whose qnt equals GROUP_CODE. The list object itself is handed to each
     * NewIngredientsAdapter and is changed in place by the dialogs, so entries survive closing and
     * reopening the sheet until the recipe is saved.
     */
    private val tempZut = arrayListOf<Ingredient>()
    /**
     * Working step list. Once stepRecyclerSetup has run, its last element is the sentinel step
     * carrying STEP_PLUS_CODE. prepareTemps drops the last element before a save, so code that
     * appends or reorders steps has to leave the sentinel at the end.
     */
    private val tempZub = arrayListOf<Step>()
    /**
     * String form of the picture Uri, null when the recipe has no picture. It is set by the
     * IMPORT, COPY and EDIT branches, by the gallery copy and by the camera result, and it is
     * cleared by the remove row; updatePicture reads it each time it runs.
     */
    private var photoURI: String? = null
    /**
     * Target Uri for the camera. It is stored here before launching because the TakePicture
     * callback only receives a Boolean, so the callback needs this field to know where the image
     * was written.
     */
    private var uri: Uri? = null
    /**
     * Key of the recipe in DATA.recipes, read from the extra named EDIT in every mode. COPY and
     * EDIT load their source recipe through it. After an edit save it is set to the new name, so a
     * second save finds the renamed entry. A non-null value makes the back button finish this
     * activity.
     */
    private var editNr: String? = null
    /**
     * Only the IMPORT branch assigns it, from the IMPORT_CODE_SOURCE extra. The new-recipe save
     * passes it to the Recipe constructor, while the edit save leaves the stored recipe's value as
     * it was.
     */
    private var web: String? = null // leave null if recipe is custom etc

    /**
     * Receives the result of ChooseOrdnerActivity, which addRecipe launches for every save outside
     * EDIT mode. Nothing is stored unless the result code is 0 and the returned Intent is
     * non-null; any other code, or a null Intent, leaves the recipe unsaved and this screen
     * unchanged.
     */
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 0) {
            it.data?.let { d ->
                prepareTemps()
                // Builds the Recipe from the returned DEFAULT_INTENT_CODE string, the visible
                // fields and the two working lists; the !! throws if the returned Intent lacks
                // that extra. prepareTemps has just removed the sentinel, so tempZub holds only
                // real steps. Both lists are passed as they are, whereas the edit save passes
                // copies of each element.
                addRecipe(Recipe(
                    d.getStringExtra(DEFAULT_INTENT_CODE)!!,
                    findViewById<EditText>(  R.id.name).text.toString(),
                    tempZut,
                    tempZub,
                    photoURI,
                    findViewById<EditText>(  R.id.zeit).text.toString(),
                    web,
                    findViewById<EditText>(  R.id.pers).text.toString(),
                    findViewById<EditText>(  R.id.persType).text.toString())
                )
                // No sentinel is put back after this save, unlike the edit path. The next screen
                // is opened with MAIN_INTENT_SINGLE_NEW_RECIPE.
                openActivity(MainClass::class.java, MAIN_INTENT_SINGLE_NEW_RECIPE)
            }
        }
    }

    /**
     * Receives the gallery pick started from the photo sheet. The picked content is copied into a
     * fresh Uri from getUri(), and that Uri, not the picked one, becomes photoURI.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it != null) {
            if (it.data?.data != null) {
                if (it.data != null) {
                    // A new destination Uri is taken on each pick, so earlier picks are not
                    // overwritten through this path.
                    val f = getUri()
                    // Reads the whole picked image into memory with readBytes and writes it in one
                    // call; use closes both streams. The !! after the input read throws if the
                    // resolver returns no stream for the picked Uri.
                    contentResolver.openOutputStream(f)?.use { o -> o.write(contentResolver.openInputStream(it.data!!.data!!)?.use { i -> i.readBytes() }!!) }
                    photoURI = f.toString()
                    // The picture view is refreshed only after the bytes have been written and
                    // photoURI points at the copy.
                    updatePicture()
                }
            }
        }
    }

    /**
     * TakePicture writes the photo to the Uri given to launch and reports only success or failure.
     * On true the stored uri field becomes photoURI; on false the previous picture, if any, stays.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            photoURI = uri.toString()
            updatePicture()
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself;
     * otherwise the activity is recreated and onCreate applies config instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every orientation other than landscape, including undefined and square, is treated as
        // portrait.
        config(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Applies the layout choices that depend on orientation. It is called from onCreate and again
     * from onConfigurationChanged, so it has to work when run more than once.
     */
    private fun config(orientation: Int) {
        // Landscape gets 0.3 and every other value 0.8, passed straight to
        // MyCollapsingToolbar.setPercentage.
        findViewById<MyCollapsingToolbar>(R.id.name2).setPercentage(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.3F else 0.8F)
        // Re-applies the picture foreground so it matches the current photoURI after the layout
        // change.
        updatePicture()
        // Replaces the step grid's layout manager with a new vertical, non-reversed, four-column
        // GridLayoutManager, the same one stepRecyclerSetup builds. Setting a layout manager
        // leaves any attached adapter in place.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).layoutManager = androidx.recyclerview.widget.GridLayoutManager(
            this,
            4,
            androidx.recyclerview.widget.RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * Sets up the screen in a fixed order. Loading the intent data, appending the sentinel and
     * building the step grid depend on one another, as noted on the individual calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set first, because every findViewById call below, including those
        // inside config, depends on it.
        setContentView(R.layout.new_recipe)
        // Runs before intentChecks, so photoURI is still null here and updatePicture shows the
        // plain foreground. Modes that bring a picture call updatePicture again once photoURI is
        // set.
        config(getOrientation())
        // Must come before stepRecyclerSetup. The sentinel step is appended after the steps loaded
        // here, which keeps it last in tempZub.
        intentChecks()
        stepRecyclerSetup()
        // Only attaches a click listener. tempZut is read when the sheet is opened, so ingredients
        // loaded by intentChecks already appear there.
        ingredientSetup()
        photoSetup()
        findViewById<Button>(R.id.rezfertig).setOnClickListener {
            // The call without arguments resolves to this class's private addRecipe, not the
            // imported SaveClass.addRecipe, which takes a Recipe and is used by chooseLauncher.
            addRecipe()
        }
        setupAds()
    }

    /**
     * Shows a banner unless adsRemoved is set, in which case the banner container is hidden.
     */
    private fun setupAds() {
        // MobileAds.initialize runs on every onCreate, before the adsRemoved check, so the SDK is
        // initialised even when no banner is shown.
        MobileAds.initialize(this)
        // Create an ad request.
        if (!adsRemoved) {
            // The banner is built in code and added as a child of the layout view with id
            // recipeAd, which therefore serves as its container.
            AdView(this).apply {
                adUnitId = getString(R.string.banner_id)
                // The size comes from getAdSize and matches the full screen width in dp.
                adSize = this@NewRecipeActivity.getAdSize()
                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
                this@NewRecipeActivity.findViewById<AdView>(R.id.recipeAd).addView(this)
            }
        } else {
            // With ads removed the container is set to GONE, so it takes no layout space.
            findViewById<AdView>(R.id.recipeAd).visibility = View.GONE
        }
    }

    /**
     * Returns an anchored adaptive banner size whose width is the display width in
     * density-independent pixels.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        // Fills outMetrics with the pixel size and density of the default display.
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // Converts pixels to dp and truncates the result. For example, a 1080-pixel-wide screen at
        // density 2.625 gives 1080 / 2.625 = 411.43, so adWidth is 411.
        val adWidth = (adWidthPixels / density).toInt()
        // The SDK chooses the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Fills the screen and the working lists from the launching intent. The mode comes from the
     * DEFAULT_INTENT_CODE extra. A missing or unknown mode matches no branch and leaves an empty
     * new recipe.
     */
    private fun intentChecks() {
        // Read before the branch in every mode, so editNr is non-null whenever the caller supplied
        // the EDIT extra, whatever the mode.
        editNr = this.intent.getStringExtra(EDIT)
        when (intent.getStringExtra(DEFAULT_INTENT_CODE)) {
            IMPORT -> {
                // Name, ingredients, steps, info and source are required. Each !! throws a
                // NullPointerException if its extra is missing, and JSONArray throws a
                // JSONException if the text is not a JSON array.
                val n = this.intent.getStringExtra(IMPORT_CODE_NAME)!!
                val ingredientsJson = JSONArray(this.intent.getStringExtra(IMPORT_CODE_INGREDIENTS)!!)
                val stepsJson = JSONArray(this.intent.getStringExtra(IMPORT_CODE_STEPS)!!)
                val info = this.intent.getStringExtra(IMPORT_CODE_INFO)!!
                // Defaults to 1 when the persons extra is absent.
                val persons = this.intent.getIntExtra(IMPORT_CODE_PERSONS, 1)
                // The image extra may be absent; photoURI then stays null and updatePicture shows
                // no picture.
                photoURI = this.intent.getStringExtra(IMPORT_CODE_IMAGE)
                web = this.intent.getStringExtra(IMPORT_CODE_SOURCE)!!
                updatePicture()
                findViewById<EditText>(R.id.name).setText(n)
                findViewById<EditText>(R.id.pers).setText(persons.toString())
                // The info text fills the time field only when it contains "min" in any letter
                // case, for example "30 Min.". The field then gets whatever info.getNumber()
                // returns; otherwise it keeps what the layout gave it.
                if (info.contains("min", ignoreCase = true)) {
                    findViewById<EditText>(R.id.zeit).setText(info.getNumber())
                }
                // Each JSON string becomes a Step whose second argument is its 1-based position,
                // so three strings give steps numbered 1, 2 and 3.
                val stepCount = stepsJson.length()
                if (stepCount > 0) {
                    // The count check above is needed because a do-while body runs at least once,
                    // and getString(0) on an empty array would throw.
                    var i = 0
                    do {
                        i++
                        tempZub.add(Step(stepsJson.getString(i-1), i, 0, 0, 0, null))
                    } while (i < stepCount)
                }
                // Each element must itself be an array holding the amount at index 0 and the name
                // at index 1; otherwise getJSONArray or getString throws a JSONException. The
                // amount passes through removeVulgar, so ["200 g", "Mehl"] becomes
                // Ingredient("Mehl", "200 g").
                val ingredientCount = ingredientsJson.length()
                if (ingredientCount > 0) {
                    var i = 0
                    do {
                        i++
                        tempZut.add(Ingredient(ingredientsJson.getJSONArray(i - 1).getString(1), ingredientsJson.getJSONArray(i - 1).getString(0).removeVulgar()))
                    } while (i < ingredientCount)
                }
            }
            // COPY and EDIT share this branch, and both find their source recipe through editNr. A
            // COPY intent must therefore also carry the recipe key under the extra named EDIT.
            COPY, EDIT -> {
                // Only EDIT changes the toolbar title. COPY keeps the layout's title and is later
                // saved as a new recipe.
                if (EDIT == intent.getStringExtra(DEFAULT_INTENT_CODE)) {
                    findViewById<MyCollapsingToolbar>(R.id.name2).title = getString(R.string.ed)
                }
                // If editNr is not a key in DATA.recipes, a report is written to the Firebase path
                // error/n, where n is a random integer from 0 to 10000 inclusive. The report holds
                // editNr (the text "null" when absent, through toString) and the mode. The screen
                // then continues with an empty Recipe().
                val a: Recipe = if (DATA.recipes[editNr] == null) {
                    FirebaseDatabase.getInstance()
                        .getReference("error/${(0..10000).random()}")
                        .setValue(arrayListOf(editNr.toString(), intent.getStringExtra(DEFAULT_INTENT_CODE)))
                    Recipe()
                } else {
                    // Works on copy(), so filling the screen does not alter the entry held in
                    // DATA.recipes.
                    DATA.recipes[editNr]!!.copy()
                }
                // The name field shows a.id. Recipes are keyed by this name, as addRecipe's
                // duplicate check and the editNr update after an edit save both show.
                findViewById<EditText>(R.id.name).setText(a.id)
                photoURI = a.img
                updatePicture()
                // Persons, time and person type are filled only when getNOTNULL accepts the stored
                // value; otherwise the layout's defaults stay.
                if (a.prs.getNOTNULL()) findViewById<EditText>(R.id.pers).setText("${a.prs}")
                if (a.time.getNOTNULL()) findViewById<EditText>(R.id.zeit).setText("${a.time}")
                if (a.prsTp.getNOTNULL()) findViewById<EditText>(R.id.persType).setText(a.prsTp)
                // Steps and ingredients go into the lists as copy() of each element. The dialogs
                // later change nm and qnt on list elements in place, so they edit these copies
                // rather than the elements of the loaded recipe.
                for (st in a.stps) {
                    tempZub.add(st.copy())
                }
                for (st in a.ing) {
                    tempZut.add(st.copy())
                }
            }
            // A scan supplies two texts. All steps arrive as one string, which becomes a single
            // step numbered 1, and the ingredient text is split into entries by parseZut. Both
            // extras are required, and each !! throws when its extra is missing.
            SCAN -> {
                showMessage(R.string.scanerf)
                tempZub.add(Step(this.intent.getStringExtra(SCAN_STEPS)!!, 1, 0, 0, 0, null))
                val zut = this.intent.getStringExtra(SCAN_INGREDIENTS)!!
                parseZut(zut)
            }
        }
    }

    /**
     * Turns Unicode fraction signs in an amount into plain text. The loop joins a whole number and
     * a following space and fraction sign into a decimal, so "2 " plus the sign the second pass
     * writes as 1/2 becomes "2.5". Matching is on substrings, so "12 " plus that sign becomes
     * "12.5" when i is 2, and "150 " plus it becomes "150.5" when i is 50.
     */
    private fun String.removeVulgar(): String {
        var str = this
        var i = 0
        // Each decimal is the literal text in the replacement, so thirds and sixths are truncated.
        // For example, "1 " plus the sign written as 2/3 below becomes "1.66".
        do {
            // i runs from 1 to 100, because it is incremented before use and the loop stops once
            // it reaches 100.
            i++
            //numbers
            str = str.replace("$i \u00BC", "${i}.25")
                .replace("$i \u00BD", "${i}.5")
                .replace("$i \u2154", "${i}.66")
                .replace("$i \u00BE", "${i}.75")
                .replace("$i \u2156", "${i}.4")
                .replace("$i \u215B", "${i}.125")
                .replace("$i \u2159", "${i}.166")
                .replace("$i \u2155", "${i}.20")
                .replace("$i \u2153", "${i}.33")
                .replace("$i \u2152", "${i}.1")
                .replace("$i \u2151", "${i}.11")
                .replace("$i \u2150", "${i}.142")
            //just numbers
        } while (i < 100)
        // Fraction signs not joined by the loop are written out as a/b text. A lone half sign at
        // the start becomes "1/2", and "200 " plus it becomes "200 1/2", because no i from 1 to
        // 100 forms the text "200".
        return str
            .replace("\u00BC", "1/4")
            .replace("\u00BD", "1/2")
            .replace("\u2154", "2/3")
            .replace("\u00BE", "3/4")
            .replace("\u2156", "2/5")
            .replace("\u215B", "1/8")
            .replace("\u2159", "1/6")
            .replace("\u2155", "1/5")
            .replace("\u2153", "1/3")
            .replace("\u2152", "1/10")
            .replace("\u2151", "1/9")
            .replace("\u2150", "1/7")
    }

    /**
     * Splits free ingredient text, such as scanner output, into Ingredient entries and appends
     * them to tempZut. The text is cut into pieces at line breaks and wherever a ZUTATEN name
     * touches a digit. Each piece is then split into amount and name using the units list or a
     * number. Pieces where no ZUTATEN name is accepted yield a blank name and are dropped, so only
     * pieces naming a known ingredient survive.
     */
    private fun parseZut(zut: String) {
        val list = arrayListOf<Ingredient>()
        // Unit spellings tried on every piece. Order matters: the loop below lets a later
        // standalone match replace an earlier one, so the single letters g and l, listed last, win
        // over longer units found in the same piece.
        val units = arrayOf( "Zehe",
            "Bund",
            "Zehe/n",
            "Stange",
            "Stangen",
            "Tasse",
            "Becher",
            "dag",
            "ml",
            "cl",
            "EL",
            "TL",
            "Pkg.",
            "Pkg",
            "Pck",
            "kg",
            "St\u00FCck",
            "KL",
            "g",
            "l")
        // Newlines become " | " separators, and a trailing " |" closes the last line. The dotted
        // prefix keeps every name match away from index 0, so the lookup one character before a
        // match stays in range. The trailing separator does the same for the character after a
        // match at the end.
        val str0 = ".         .      .|${zut.replace("\n", " | ")} |"
        val str1 = StringBuilder(str0)
        // Where a known name is glued to a digit, a separator is inserted between them. "Mehl2
        // Eier" becomes "Mehl | 2 Eier" and later splits into two pieces. ZUTATEN is sorted
        // shortest first, so shorter names are handled first.
        ZUTATEN.forEach { z ->
            if (str0.contains(z) && str0[str0.indexOf(z)-1].isDigit()) {
                // The insert position is searched again in str1, because earlier inserts have
                // shifted the text there.
                str1.insert(str1.indexOf(z), " | ")
            }
            if (str0.contains(z) && str0[str0.indexOf(z)+z.length].isDigit()) {
                str1.insert(str1.indexOf(z)+z.length, " | ")
            }
        }
        var str = str1.toString()
        val zutL = arrayListOf<String>()
        // Cuts the text at each |. The dotted prefix becomes the first piece, and whatever follows
        // the last | is dropped, which the trailing separator keeps empty. Empty or space-only
        // pieces from doubled separators are kept here and removed later as blank names.
        while (str.contains("|")) {
            zutL.add(str.substring(0, str.indexOf("|")))
            str = str.substring(str.indexOf("|")+1)
        }
        zutL.forEach { zut2 ->
            val zut = " $zut2 "
            // Reset for each piece. Once set, they persist across the name loop, so with no unit
            // and no number the first accepted name, the shortest because of the sort, stays as
            // the name.
            var anhang = ""
            var numb = ""
            ZUTATEN.forEach { z ->
                if (zut.contains(z)) {
                    // A name directly followed by two letters is taken as part of a longer word
                    // and skipped, as with "Ei" inside "Eiweiß". One trailing letter still counts,
                    // so "Apfel" is accepted in "Apfels".
                    if (zut[zut.indexOf(z)+z.length].isLetter() && zut[zut.indexOf(z)+z.length+1].isLetter()) {
                        //nichts
                    } else {
                        // The range 1..20 must match the size of units. A later unit that also
                        // stands alone (no letter on either side) overrides an earlier match.
                        for (i in 1..20) {
                            val l = units[i-1] //i-1 as the index starts at 0
                            // A unit counts only when neither neighbour of its first occurrence is
                            // a letter, so the "l" at the end of "Mehl" is not taken as litres.
                            if (zut.contains(l) && !zut[zut.indexOf(l)+l.length].isLetter() && !zut[zut.indexOf(l)-1].isLetter()) {
                                // numb runs from the start of the piece through the unit plus one
                                // following character, and anhang runs from the end of the unit
                                // onward. For " 200 ml Milch ", "ml" starts at index 5, so numb is
                                // " 200 ml " and anhang is " Milch ". The later "l" check fails
                                // there because an "m" precedes it.
                                numb = zut.substring(0, zut.indexOf(l)+l.length+1)
                                anhang = zut.substring(zut.indexOf(l)+l.length)
                            }
                        }
                        // Without a unit, the matched name itself becomes the name for now.
                        if (anhang == "") {
                            anhang = z
                        }
                        // When no unit was found but the raw piece holds a number according to
                        // getNumber, extractNumber supplies the amount. The name becomes the text
                        // after the first occurrence of that amount.
                        if (numb == "" && zut2.getNumber().isNotBlank()) {
                            numb = zut.extractNumber()
                            anhang = zut.substring(zut.indexOf(numb)+numb.length)
                        }
                    }
                }
            }
            // One entry is added per piece, even when nothing matched; such entries carry a blank
            // name.
            list.add(Ingredient(anhang, numb))
        }
        // Blank names are removed from a copy, because removing from list while iterating over it
        // would throw a ConcurrentModificationException.
        val listFin = list.toMutableList()
        list.forEach { i ->
            if (i.nm.isBlank()) listFin.remove(i)
        }
        val listF = ArrayList(listFin)
        // A missing amount is shown as "-".
        listF.forEach { i ->
            if (i.qnt.isBlank()) i.qnt = "-"
        }
        // Parsed entries go after whatever tempZut already holds, in the order of the text.
        listF.forEach { i ->
            tempZut.add(i)
        }
    }

    /**
     * Wires the ingredients button to a bottom sheet that lists tempZut. A new sheet, adapter and
     * touch helper are built on every tap.
     */
    private fun ingredientSetup() {
        findViewById<Button>(R.id.zutaten).setOnClickListener {
            val dialog = createFullBottom(R.layout.new_zutaten)
            // The adapter wraps tempZut itself, so the dialogs' list changes show up through their
            // notify calls. A tap on a row whose qnt equals GROUP_CODE opens the group dialog, and
            // a tap on any other row opens the ingredient dialog, each pre-filled for editing.
            val adapter = NewIngredientsAdapter(tempZut) { it ->
                if (it.qnt == GROUP_CODE) {
                    showGroupDialog(this, dialog, it)
                } else {
                    showIngredientDialog(this, dialog, it)
                }
            }
            // The recycler is looked up on the sheet rather than on the activity, because it
            // belongs to the sheet's own layout.
            dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.layoutManager = LinearLayoutManager(
                this,
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
            dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter = adapter
            // Rows can be dragged up and down and swiped upward; IngredientDragAdapter is handed
            // the adapter.
            ItemTouchHelper(
                IngredientDragAdapter(
                    zutAdapter = adapter,
                    dragDirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    swipeDirs = ItemTouchHelper.UP
                )
            ).attachToRecyclerView(dialog.findViewById(R.id.zutatenRecycler))
            // Adds a new ingredient. Calling showIngredientDialog without a third argument takes
            // its create path.
            dialog.findViewById<FloatingActionButton>(R.id.newZutat)!!.setOnClickListener {
                showIngredientDialog(this, dialog)
            }
            // Adds a new group header the same way.
            dialog.findViewById<Button>(R.id.group)!!.setOnClickListener {
                showGroupDialog(this, dialog)
            }
            // Closing only dismisses the sheet, since every change is already in tempZut.
            dialog.findViewById<Button>(R.id.finzut)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Dialog that creates or renames a group header. With group null, a new header
     * Ingredient(name, GROUP_CODE) is appended; otherwise the given row is renamed in place.
     * sDialog is the open ingredients sheet, whose recycler is told about the change.
     */
    private fun showGroupDialog(activity: NewRecipeActivity, sDialog: BottomSheetDialog, group: Ingredient? = null) {
        val dialog = activity.createDialog(R.layout.new_group)
        if (group != null) {
            dialog.findViewById<EditText>(R.id.name).setText(group.nm)
        }
        dialog.findViewById<Button>(R.id.add).setOnClickListener { 
            val nm = dialog.findViewById<EditText>(R.id.name).text.toString()
            // A blank name shows the toosh toast and keeps the dialog open.
            if (nm.isNotBlank()) {
                if (group == null) {
                    activity.tempZut.add(Ingredient(dialog.findViewById<EditText>(R.id.name).text.toString(), GROUP_CODE))
                    // The new header is the last element, so its position is lastIndex.
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemInserted(activity.tempZut.lastIndex)
                } else {
                    // The row is found with indexOf, its nm is changed on the list element itself,
                    // and notifyItemChanged redraws that position.
                    val index = activity.tempZut.indexOf(group)
                    activity.tempZut[index].nm = nm
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemChanged(index)
                }
                dialog.dismiss()
            } else {
                activity.toast(R.string.toosh)
            }
        }
    }

    /**
     * Same create-or-edit pattern for ingredients. With ingredient null, a new Ingredient(name,
     * amount) is appended; otherwise the row's nm and qnt are overwritten in place and the sheet's
     * recycler is notified.
     */
    private fun showIngredientDialog(activity: NewRecipeActivity, sDialog: BottomSheetDialog, ingredient: Ingredient? = null) {
        val dialog = activity.createDialog(R.layout.new_zutat)
        if (ingredient != null) {
            dialog.findViewById<AutoCompleteTextView>(R.id.zutat).setText(ingredient.nm)
            dialog.findViewById<EditText>(R.id.menge).setText(ingredient.qnt)
        }
        // Name suggestions from ZUTATEN are offered only when Extensions.german is true.
        if (Extensions.german) dialog.findViewById<AutoCompleteTextView>(R.id.zutat)
            .setAdapter(ArrayAdapter<String?>(activity, R.layout.autocomplete, R.id.autoCompleteItem, ZUTATEN))
        dialog.findViewById<Button>(R.id.fertignewzut).setOnClickListener {
            val zutat = dialog.findViewById<AutoCompleteTextView>(R.id.zutat).text.toString()
            val menge = dialog.findViewById<EditText>(R.id.menge).text.toString()
            // Only the name is required. An empty amount is stored as an empty string here,
            // whereas parseZut writes "-".
            if (zutat.isNotBlank()) {
                if (ingredient == null) {
                    activity.tempZut.add(Ingredient(zutat, menge))
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemInserted(activity.tempZut.lastIndex)
                } else {
                    val index = activity.tempZut.indexOf(ingredient)
                    activity.tempZut[index].nm = zutat
                    activity.tempZut[index].qnt = menge
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemChanged(index)
                }
                dialog.dismiss()
            } else {
                activity.toast(R.string.toosh)
            }
        }
    }

    /**
     * Removes the last step, the sentinel appended by stepRecyclerSetup. Both save paths call it
     * right before reading tempZub. MutableList.removeLast throws NoSuchElementException if the
     * list is empty.
     */
    private fun prepareTemps() {
        tempZub.removeLast()
    }

    /**
     * Checks the name, then saves by one of two paths. Outside EDIT mode it refuses a name already
     * present in DATA.recipes; otherwise it opens ChooseOrdnerActivity, whose result
     * chooseLauncher turns into a new recipe. In EDIT mode it saves at once through updateRecipe
     * and opens MainClass.
     */
    private fun addRecipe() {
        val name = findViewById<EditText>(R.id.name).text.toString()
        // getNOTNULL decides whether the name is usable; if not, only the toosh toast appears.
        if (!name.getNOTNULL()) {
            toast(R.string.toosh)
        } else {
            // Every mode except EDIT, including COPY, IMPORT, SCAN and no mode at all, is saved as
            // a new recipe.
            if (EDIT != intent.getStringExtra(DEFAULT_INTENT_CODE)) {
                // Names are the keys of DATA.recipes, so an existing key blocks the save with the
                // rezal toast. This check runs before the chooser opens and is not repeated when
                // its result arrives.
                if (DATA.recipes[name] != null) {
                    Toast.makeText(this, getString(R.string.rezal), Toast.LENGTH_SHORT).show()
                } else {
                    chooseLauncher.launch(Intent(this, ChooseOrdnerActivity::class.java))
                }
            } else {
                // a keeps the stored state and b receives the edits. The !! throws if editNr is no
                // longer in DATA.recipes. b takes copies of tempZut and tempZub, and the
                // "|%PLUS%|" step goes back on this screen's list for a later save.
                val a = DATA.recipes[editNr]!!.copy()
                val b = DATA.recipes[editNr]!!.copy()
                // Runs before tempZub is copied into b.stps, so the sentinel is not stored with
                // the recipe.
                prepareTemps()
                // Each of these fields is taken from the views and replaces what the copy held,
                // even when a view is empty.
                b.prs = findViewById<EditText>(R.id.pers).text.toString()
                b.time = findViewById<EditText>(R.id.zeit).text.toString()
                // The id comes from the name field, so changing the name renames the recipe.
                b.id = findViewById<EditText>(R.id.name).text.toString()
                b.prsTp = findViewById<EditText>(R.id.persType).text.toString()
                b.img = photoURI
                b.ing = tempZut.mapTo(arrayListOf()) { it.copy() }
                b.stps = tempZub.mapTo(arrayListOf()) { it.copy() }
                tempZub.add(Step(STEP_PLUS_CODE, 1000, 0, 0, 0, null))

                // updateRecipe receives the stored state first and the edited state second.
                updateRecipe(a, b)
                // After a rename, editNr follows the new key, so another save from this screen
                // looks up b.id.
                editNr = b.id

                // MainClass is started with the new id under MAIN_INTENT_CODE_EDIT.
                val i = Intent(this, MainClass::class.java)
                i.putExtra(MAIN_INTENT_CODE_EDIT, b.id)
                startActivity(i)
            }
        }
    }

    /**
     * Wires the photo button. The bottom sheet opens only when requirePermission returns true for
     * the camera and storage-read permissions. Its rows remove the picture, pick one from the
     * gallery or take one with the camera.
     */
    private fun photoSetup() {
        findViewById<ImageButton>(R.id.photo).setOnClickListener {
            if (requirePermission(arrayListOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE))) {
                val sDialog = createBottomDialog(R.layout.add_photo)
                // The remove row appears only when a picture is set.
                sDialog.findViewById<ConstraintLayout>(R.id.remove)!!.visibility = if (photoURI.getNOTNULL()) View.VISIBLE else View.GONE
                sDialog.findViewById<ConstraintLayout>(R.id.remove)!!.setOnClickListener {
                    // Removing only clears photoURI and refreshes the view; no file is deleted
                    // here.
                    photoURI = null
                    updatePicture()
                    sDialog.dismiss()
                }
                sDialog.findViewById<ConstraintLayout>(R.id.gall)!!.setOnClickListener {
                    sDialog.dismiss()
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    galleryLauncher.launch(intent)
                }
                sDialog.findViewById<ConstraintLayout>(R.id.cam)!!.setOnClickListener {
                    sDialog.dismiss()
                    // A fresh target Uri is created and stored in the uri field before launch,
                    // because cameraLauncher reads it from there.
                    uri = getUri()
                    cameraLauncher.launch(uri)
                }
            }
        }
    }

    /**
     * Shows the current picture state. With a picture, a top gradient drawable is laid over the
     * ImageView and loadPicture loads photoURI into it. Without one, the colorPrimary resource
     * becomes the foreground, drawn over whatever the view still shows.
     */
    private fun updatePicture() {
        if (photoURI.getNOTNULL()) {
            findViewById<ImageView>(R.id.picture).foreground = ContextCompat.getDrawable(this, R.drawable.image_gradient_top)
            findViewById<ImageView>(R.id.picture).loadPicture(photoURI, this)
        } else {
            findViewById<ImageView>(R.id.picture).foreground = ContextCompat.getDrawable(this, R.color.colorPrimary)
        }
    }

    /**
     * Builds the step grid over tempZub. The sentinel step is appended first, after any steps
     * intentChecks loaded, so it is the last item; its position value is 1000.
     */
    private fun stepRecyclerSetup() {
        tempZub.add(Step(STEP_PLUS_CODE, 1000,0, 0, 0, null))
        // StepAdapter gets tempZub itself and a callback that renumbers the visible rows.
        val adapter = StepAdapter(tempZub, this) {
            findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).recycledViewPool.clear()
            for (item in findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).children) {
                // Each attached child shows its adapter position plus one in its num text, so the
                // first row shows 1. A child without a position, such as one being removed, gets
                // an empty text.
                if (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).getChildAdapterPosition(item) != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    item.findViewById<TextView>(R.id.num)?.text = "${findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).getChildAdapterPosition(item)+1}"
                } else {
                    item.findViewById<TextView>(R.id.num)?.text = ""
                }
            }
        }
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).layoutManager = androidx.recyclerview.widget.GridLayoutManager(
            this,
            4,
            androidx.recyclerview.widget.RecyclerView.VERTICAL,
            false
        )
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).adapter = adapter
        // Steps can be dragged in all four directions across the four-column grid and swiped
        // upward; StepDragAdapter is handed the adapter.
        ItemTouchHelper(
            StepDragAdapter(
                stepAdapter = adapter,
                dragDirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT,
                swipeDirs = ItemTouchHelper.UP
            )
        ).attachToRecyclerView(findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler))
    }

    /**
     * COPY and EDIT launches both set editNr, as does an edit save. With editNr set, the activity
     * finishes; otherwise MainClass is started and this activity is left unfinished.
     */
    override fun onBackPressed() {
        if (editNr != null)
            finish()
        else
            startActivity(Intent(this, MainClass::class.java))
    }
}

//Extras
const val EDIT = "EDIT"
/**
 * SCAN, COPY and IMPORT, like EDIT, are mode values sent under DEFAULT_INTENT_CODE and matched in
 * intentChecks. EDIT also serves as the extra key from which editNr is read.
 */
const val SCAN = "SCAN"
const val COPY = "COPY"
const val IMPORT = "IMPORT"

/**
 * Extra keys read by the IMPORT branch. Name, info, source, ingredients and steps are required
 * there; persons defaults to 1, and the image may be absent.
 */
const val IMPORT_CODE_NAME = "name"
const val IMPORT_CODE_INFO = "info"
const val IMPORT_CODE_PERSONS = "persons"
const val IMPORT_CODE_SOURCE = "source"
/**
 * The ingredients text must be a JSON array of [amount, name] arrays, and the steps text a JSON
 * array of strings.
 */
const val IMPORT_CODE_INGREDIENTS = "ingredients"
const val IMPORT_CODE_STEPS = "steps"
/**
 * "image" is just the key. Nothing in the app fixes the format of the value stored under it.
 */
const val IMPORT_CODE_IMAGE = "image"

/**
 * Text of the sentinel step kept at the end of tempZub while the screen is open; prepareTemps
 * removes it before saving.
 */
const val STEP_PLUS_CODE = "|%PLUS%|"

/**
 * Known ingredient names. parseZut accepts only pieces containing one of them and splits text
 * where one touches a digit, and in German mode they feed the ingredient autocomplete. sortedBy
 * returns a List ordered by length, shortest first, keeping equal lengths in their listed order,
 * so parseZut tests shorter names before longer ones.
 */
val ZUTATEN = arrayOf(
    "Suppenwürfel","Mandeln","Dörrzwetschken","Feigen","Eier","Aachener Printe","Aal","Aalfilet","abgeriebene Orangenschale","Absinth",
    "Acaibeeren-Mark","Acaibeerenpulver","Acai Pulver","Acerolasaft","Acetobalsamico","Acetobalsamicobianco","Ackerbohne","Adzukibohne","After Eight","Agavendicksaft",
    "Agavensirup","Ahornsirup","Aioli","Ajvar","Ajwar","Akazienhonig","Akaziensame","Alaska","Seelachsfilet","Ale",
    "Alfalfasprossen","Alge","Alkoholalkoholfreier","Sekt","Aloe Vera Blatt","Aloe","Vera","Gelaltbackene","Semmel","Altbier",
    "Alufolie","Amaranth","Amaranth","Pop","Amarenakirsche","Amarenalikör","Amaretti","Amarettini","Amaretto","Ananas",
    "Ananasecke","Ananasfruchtfleisch","Ananaskonfitüre","Ananasmarmelade","Ananasring","Ananassaft","Ananasscheibe","Ananasschnitz","Ananassirup","Ananasstück",
    "Ananaswürfel","Anchovis","Anchovisfilet","Anchovispaste","Andouille","Angelikawurzel","Angostura","Angosturabitter","Angostura","Bitter Anis",
    "Anislikör","Anispulver","Anissamen","Anisschnaps","Anisstern","Antipasto","Aperol","Apfel","Apfel Balsamico","Apfelbeere",
    "Apfelchip","Apfeldicksaft","Apfelessig","Apfelgelee","Apfelkompott","Apfelkraut","Apfellikör","Apfelmost","Apfelmus","Apfelpektin",
    "Apfelringe","Apfelsaft","Apfelschale","Apfelscheibe","Apfelschnaps","Apfelschnitz","Apfelsine","Apfelsirup","Apfelspalte","Apfelstück",
    "Apfelwein","Apfelwürfel","Appenzeller","Apricot","Brandy","Aprikose","Aprikosenbrand","Aprikosenchutney","Aprikosenfruchtaufstrich","Aprikosenfruchtfleisch",
    "Aprikosengeist","Aprikosengelee","Aprikosenhälfte","Aprikosenkonfitüre","Aprikosenlikör","Aprikosenmarmelade","Aprikosennektar","Aprikosensaft","Aprikosenschnaps","Aprikosensirup",
    "Aprikosenspalten","Aquavit","Arame","Arborio","Reis","Arganöl","Arla","Pikant","Armagnac","Aroma",
    "Aroniabeere","Arrak","Artischocke","Artischockenboden","Artischockenherz","Asant","Asiafond","Asiago","Käseasiatische","Eiernudel",
    "Aspik","Aspikpulver","Assam Tee","Aubergine","Auflaufform","weiche Butter","geschmolzene Butter","Auflaufförmchen","Augenbohne","Ausbackfettausgepalte Erbse",
    "Ausstecher","Ausstechform","Auster","Austernpilz","Austernsauce","Avocado","Avocadoöl","Azukibohne","Baby-Ananas","Baby-Aubergine",
    "Baby-Banane","Baby-Fenchel","Babyfenchel","Baby-Kartoffel","Babymais","Baby-Maiskolben","Babymaiskolben","Baby Benco","Mangold","Baby",
    "Möhre","Baby-Paprika","Baby-Pute","Baby-Romanasalat","Babysalat","Baby-Spinat","Babyspinat","Babyspinatblatt","Baby-Zucchini","Bachforellenfilet",
    "Backapfel","Backblech","Backerbse","Backferment","Backfett","Backform","Backkakao","Backkartoffel","Backmalz","Backmischung",
    "Backoblate","Backobst","Backöl","Backpapier","Backpflaume","Backpulver","Backschokolade","Backschrot","Backtrennpapier","Bacon",
    "Baconscheibe","Bagel","Baguette","Baguette-Brötchen","Baguettebrötchen","Baguettesalami","Baguettescheibe","Baharat","Baileys","Baiser",
    "Baiser-Keks","Baiserschale","Baisertupfen","Baisertupfer","Baked ","Bean","Balsamessig","Balsamico","Balsamico-Creme","Balsamicoessig",
    "Balsamico-Essig","Balsamico ","Rosso","Bambusherz","Bambusschösslinge","Bambusspieß","Bambussprosse","Banane","Bananenblatt","Bananenchip",
    "Bananenfruchtfleisch","Bananenlikör","Bananennektar","Bananensaft","Bananenscheibe","Bananensirup","Bandnudeln","Barbarie-Ente","Barbarie-Entenbrust","Barbecuegewürz",
    "Barbecuesauce","Bärentatzenförmchen","Bärlauch","Bärlauchblatt","Bärlauchblüte","Bärlauchöl","Bärlauch-Pesto","Barlöffel","Barsch","Barschfilet",
    "Barsieb","Basilikum","Basilikumblatt","Basilikumblättchen","Basilikumblättchen zum Garnieren","Basilikumblatt zum Garnieren","Basilikumöl","Basilikum-Pesto","Basilikumspitze","Basilikumstängel",
    "Basilikumstreifen","Basilikumzweig","Basilikum zum Garnieren","Basmati-Naturreis","Basmatireis","Basmati-Wildreismischung","Bast","Bataviasalat","Batida de ","Coco",
    "Bauchfleisch","Bauchspeck","Bauernbrot","Bauernkäse","Baumwolltuch","Bavettebayerischer ","Camembert","Beaujolais","Becel","Ribisel",
    "Ribiselgelee","Ribiselmarmelade","Béchamelsauce","Beefsteak","Beefsteakhack","Beeren","Beerencocktail","Beerenfrucht","Beerengelee","Beerenkonfitüre",
    "Beerenmischung","Beeren-Mix","Beerensaft","Beere zum Garnieren","Beifuß","Beilage","Beinscheibe","Beinscheibe vom ","Rind","Beinschinken",
    "Belag","Belegfrucht","Belegkirsche","Beluga-Kaviar","Beluga-Linsen","Bel ","Paese","Bénédictine","Berberitzen","Berberitzenbeere",
    "Bergkäse","Berglinsen","Bete","Bienenhonig","Bier","Bierschinken","Bindemittel","Bindfaden","Bio-Apfel","Bio-Gurke",
    "Bio-Limette","Bio-Orange","Bio-Orangenabrieb","Bio-Orangenschale","Bio-Salatgurke","Bio-Tomate","Bio-Zitrone","Bio-Zitronenschale","Birkenblatt","Birkenzucker",
    "Birne","Birnenbrand","Birnendicksaft","Birnengeist","Birnenhälfte","Birnenlikör","Birnensaft","Birnenscheibe","Birnenschnaps","Birnenspalte",
    "Birnentomate","Biskuit","Biskuitboden","Biskuitbrösel","Biskuitkeks","Biskuitplätzchen","Biskuitteig","Biskuittörtchen","Bismarckhering","Bismarckheringsfilet",
    "Bittergurke","Bittermandel","Bittermandelaroma","Bittermandelöl","Bitterorange","Bitterschokolade","Bitter Lemon Blatt","Blättchen","Blätterteig","Blätterteigboden",
    "Blätterteigpastete","Blätterteigplatte","Blätterteig?,?Blattgold","Blattpetersilie","Blattsalat","Blattspinat","Blaubeeren","Blaubeersirup","Blauschimmelkäse","Blauschimmel-Weichkäse",
    "Bleichsellerie","Blockschokolade","Blue ","Curacao","Blumendraht","Blumenkohl","Blumenkohlkopf","Blumenkohlröschen","Blumentopf","Blutampferblätter",
    "Blüte","Blütenblatt","Blütenhonig","Blütenpolle","Blutorange","Blutorangensaft","Blutwurst","Bockshornklee","Bockshornkleesamen","Bockshornkleesamen-Pulver",
    "Bockwurst","Boden","Bohnen","Bohnenkeimling","Bohnenkern","Bohnenkraut","Bohnenkrautblatt","Bohnenmus","Bohnenpaste","Bohnensauce",
    "Bohnenschote","Bohnensprosse","Bonbon","Bonito-Flocken","Bordeaux","Borkenschokolade","Borlottibohne","Borretsch","Borretschblatt","Borretschblüte",
    "Boskop-Apfel","Bottarga","Bouillon","Bouquet garni","Bourbon","Bourbon-Vanille","Bourbon-Vanillepulver","Bourbon-Vanillezucker","Bourbon-Whiskey","Brandy",
    "Branntwein","Branntweinessig","Brasse ","Bratbeutel","Bratenfond","Bratenrest","Bratensauce","Bratfett","Bratfolie","Brathähnchen",
    "Brathuhn","Bratkartoffel","Bratöl","Bratschlauch","Bratwurst","Bratwurstbrät","Bratwurstschneckebrauner ","Zuckerbraune ","Linse","Brechbohne",
    "Brennesselspitze","Brennnessel","Brennnesselblatt","Brennnesselspitze","Bresaola","Bressehuhn","Brezel","Brickteig","Brickteigblatt","Brie",
    "Briekäsebrie-käse","Brioche","Brioche-Brötchen","Brokkoli","Brokkolini","Brokkoliröschen","Brombeerblatt","Brombeere","Brombeeren","Brombeergelee",
    "Brombeerkonfitüre","Brombeerlikör","Brombeermarmelade","Brombeersaft","Brösel","Brot","Brotbackmischung","Brötchen","Brotfrucht","Brotgewürz",
    "Brotkrume","Brotlaib","Brotmehl","Brotrinde","Brotscheibe","Brotteig","Brottrunk","Brotwürfel","Brownie","Brühe",
    "Brühpulver","Brühreis","Brühwürfel","Brühwurst","Brühwürstchen","Brunnenkresse","Brunnenkresseblatt","Brustspitz","Bubikopf-Basilikum","Bucatini-Nudeln",
    "Buchenspan","Buchstabennudeln","Buchweizen","Buchweizengrütze","Buchweizenmehl","Buchweizennudel","Buchweizen-Vollkornmehl","Bückling","Büffelmozzarella","Büffelmozzarella-Kugel",
    "Bulgara-Joghurt","Bulgur","Bundmöhren","Bündner ","Fleischbunter-Pfeffer","Burgerbrötchen","Burgunder","Buschbohne","Butter","Butterbohne",
    "Butterbrotpapier","Butterfett","Butterflöckchen","Butterflocke","Butterkäse","Butterkeks","Buttermilch","Buttermilchquark","Butternuss-Kürbis","Butternusskürbisfruchtfleisch",
    "Buttersauce","Butterschmalz","Butterschmalz zum Braten","Butterstück","Vanille-Aroma","Butterwürfel","Butter für die Fotm","Förmchen","Butter zum Braten","Butter zum Einfetten der Form",
    "Cabanossi","Cachaca","Caciocavallo","Cajun-Gewürz","Cajun-Gewürzmischung","Calamari","Calvados","Camargue-Reis","Camembert","Campari",
    "Cannellino-Bohnen","Cannelloni","Cantaloupe-Melone","Cantaloupe-Melonenfruchtfleisch","Cantuccini","Capellini","Cappelletti","Cappuccinopulver","Carob","Carobpulver",
    "Casarecce","Casarecce-Nudel","Cashewkerne","Cashewmus","Cashewnüsse","Cassis","Cassislikör","Cavolo ","Nero","Cayennepfeffer",
    "Cellentani","Chai-Tee","Champagner","Champagneressig","Champagnerlinse","Champignon","Champignoncremesuppe","Champignonkopf","Champignonscheibe","Chapati",
    "Chardonnay","Charentais-Melone","Charentais-Melonenfruchtfleisch","Chayote","Cheddar-Käse","Cherrytomate","Cherry ","Brandy","Chesterkäse","Chianti",
    "Chia-Samen","Chiasamen","Chicken ","Wing","Chicorée","Chicoreeblatt","Chicoréekolben","Chicoréestaude","Chili","Chilibohne",
    "Chili-Chicken-Sauce","Chilidip","Chilifaden","Chiliflocken","Chiligewürz","Chili-Ketchup","Chiliöl","Chilipaste","Chilipulver","Chiliring",
    "Chilisalz","Chilisauce","Chilischote","Chilistreifen","Chillischote","Chinagewürz","Chinakohl","Chinakohlblattchinesische ","Eiernudel","Chip",
    "Chocolate chip","Chocolate Chip Cookie","Chorizo","Chorizo-Wurst","Christstollen","Chutney","Ciabatta","Ciabattabrot","Ciabattabrötchen","Ciabattascheibe",
    "Cidre","Cidre-Essig","Cinzano Bitter","Citro Back","Clementine","Clementinensaft","Clotted ","Cream","Cocktailgarnele","Cocktailglas",
    "Cocktailkirsche","Cocktailsauce","Cocktailspieß","Cocktailtomate","Cocktailwürstchen","Cognac","Cointreau","Cola","Comté","Conchiglie",
    "Conchiglioni","Consommé","Cookie","Coppa","Corned ","Beef","Cornflakes","Cornichon","Couscous","Cox ",
    "Orange-Apfel","Cracker","Cranberry","Cranberrygelee","Cranberrykonfitüre","Cranberrymarmelade","Cranberrys","Cranberrysaft","Cranberrysauce","Cranberrysirup",
    "Cream of ","Coconut","Cream ","Sherry","Creme","Cremefine","Cremepulver","Cremequark (0,2 %  Fett)","Creme de Bananes","Creme de Cacao",
    "Creme de Cacao white","Crème de Cassis","Crème de Menthe","Creme double","Crème fraîche","Crème légère","Crevette","Croissant","Croissant-Teig","Crottin de ",
    "Chavignol","Croûton","Crushed ","Ice","Cumberlandsauce","Cumin","Curacao","Curry","Curryblatt","Curry-Ketchup",
    "Currykraut","Currymischung","Currypaste","Currypulver","Currysauce","Currywurst","Daikon","Daikon-Kresse","Daikon-Rettich","Dämpfkorb",
    "Darjeeling Tee","Dashi-Alge","Dashi-Brühe","Dattel","Dattelfruchtfleisch","Datteltomate","Dayong","Debrecziner","Debrecziner-Würstchen","Deko",
    "Dekorzucker","Demerara-Zucker","Dessertring","Dessertwein","Diät-Gelierzucker","Diätmargarinedicke ","Bohnen","Dickmilch","Dijonsenf","Dill",
    "Dillblüte","Dilldolde","Dillöl","Dillsame","Dillspitzen","Dillspitze zum Garnieren","Dillzweig","Dinkel","Dinkelbaguette","Dinkelbrot",
    "Dinkelbrötchen","Dinkelflocken","Dinkelgrieß","Dinkelkorn","Dinkelmehl","Dinkelmehl ","Type 1050","Dinkelnudel","Dinkelschrot","Dinkel-Spaghetti",
    "Dinkel-Vollkornbrot","Dinkel-Vollkorngrieß","Dinkel-Vollkornmehl","Dinkelvollkornmehl","Dip","Distelöl","Ditalini","Donggu-Pilz","Doppelkorn","Doppelrahmfrischkäse",
    "Doppelrahmkäse","Dorade","Doradenfilet","Dörrbirne","Dörrfleisch","Dörrobst","Dorsch","Dorschfilet","Dosenmais","Dosenmilch",
    "Dosentomaten","Drambuie","Dressing","Drumstick","Dr. ","Budwig ","Linufit ","Energiemix","Dr. Budwig ","Linufit ",
    "Pur","Dr. Budwig ","Oleolux","Dr. ","Budwig Omega-3 ","A mit Zitrone","Dr. Budwig Omega-3 ","Leinöl","Dr. Budwig Omega-3 Öl","Duftreis",
    "Duftrosenblüte","Duftrosenblütenblatt","Dunkelbier ","dunkle Schokolade","Earl Grey Tee","Ebly","Edamame","Edamer","Edelbitterschokolade","Edelpilzkäse",
    "Edel-süß-Paprika","Egerling","Eichblattsalat","Eichelkürbis","Eidotter","Eierfarbe","Eierlikör","Eiernudel","Ei-Ersatz","Eierschale",
    "Eierscheibe","Eierspätzle","Eiertomate","Eigelb","Eiklar","Einlegegurke","Einmachglas","Einmachhilfe","Einmachzucker","Einweckglas",
    "Eis","Eisbein","Eisbergsalat","Eisbergsalatblatt","Eiscreme","Eisform","Eisförmchen","Eiskugel","Eismeerkrabbe","Eisstiel",
    "Eiswaffel","Eiswaffeltüte","Eiswasser","Eiswürfel","Eiszapfen","Eiweiß","Eiweißpulver","Ei","Elchfleisch","Eliche",
    "Emmentaler","Emmer","Emmer-Vollkornmehl","Endivie","Endivienblatt","Endiviensalat","Endiviensalatblatt","Engelshaar","Enokipilz","Ente",
    "Entenbrust","Entenbrustfilet","Entenconfit","Entenfett","Entenfleisch","Entenfond","Entenkeule","Entenklein","Entenleber","Entenschenkel",
    "Entenschmalz","Entenstopfleber","Entrecoteentsteinte Olive","Erbse","Erbsen","Erbsenschote","Erbsensprosse","Erdbeerblatt","Erdbeerblüte","Erdbeere",
    "Erdbeereis","Erdbeeressig","Erdbeergelee","Erdbeerhälfte","Erdbeerjoghurt","Erdbeerkonfitüre","Erdbeerlikör","Erdbeerlimes","Erdbeermark","Erdbeermarmelade",
    "Erdbeerpüree","Erdbeerrhabarber","Erdbeersaft","Erdbeersauce","Erdbeerscheibe","Erdbeersirup","Erdnuss","Erdnussbutter","Erdnusscreme","Erdnusskern",
    "Erdnussmus","Erdnussöl","Erdnusspaste","Erdnusssauce","Erythrit","Eskariol","Espresso","Espressobohne","Espressokaffee","Espressopulveressbare ",
    "Blüte","Essblüte","Essblütenblatt","Essig","Essigessenz","Essiggurke","Essiggurkenflüssigkeit","Essigmutter","Essig-Öl-Dressing","Essigwasser",
    "Esskastanie","Estragon","Estragonblatt","Estragonblättchen","Estragonessig","Estragonsenf","Estragonzweigexotische ","Frucht","Extra-Gelier-Zucker","Fadennudel",
    "Fähnchen","Farfalle","Farinzucker","Fasan","Fasanenbrust","Fasanenbrustfilet","Fava-Bohne","Feige","Feigenkonfitüre","Feigenlikör",
    "Feigenmarmelade","Feigenscheibe","Feigensenf","Feigenspalte","Feinzucker","Felchen","Feldsalat","Feldsalatblatt","Feldsalatblättchen","Fenchel",
    "Fenchelblüte","Fenchelgrün","Fenchelknolle","Fenchelkraut","Fenchelpulver","Fenchelsaat","Fenchelsamen","Fertigmischungfestkochende Kartoffel","Feta","Fetakäse",
    "Fett","Fettuccine","Fichtentrieb","Fichtenzweig","Filet","Filetsteak","Filoteig","Filoteigblatt","Filterkaffee","Fingermöhre",
    "Fisch","Fischbrühe","Fischfilet","Fischfond","Fischgewürz","Fischgräte","Fischkarkasse","Fischsauce","Fischstäbchen","Fischsuppe",
    "Fladenbrot","Flageolet-Bohne","Flasche","Flaschentomate","Fleisch","Fleischbrühe","Fleischbrühwürfel","Fleischextrakt","Fleischfond","Fleischknochen",
    "Fleischreste","Fleischsuppe","Fleischtomate","Fleischwurst","Fleischwürze","Fleisch- oder Gemüsebrühe","Fleur de sel","Flocke","Flohsamen","Flohsamenschale",
    "Flugente","Flunder","Flussbarschfiletflüssige ","Butter-Flüssigkeit","Flüssigsüßstoff","Flusskrebs","Flusskrebsfleisch","Flusskrebsschwanz","Focaccia","Foie gras",
    "Folie","Folienstreifen","Fond","Fondant","Fondantglasur","Fondantmasse","Fondor","Fontina","Forelle","Forellenfilet",
    "Forellenkaviar","Förmchen","Frankfurter Kräuter","Frankfurter Würstchen","Freilandhuhnfrische ","Hefe","Frischhaltefolie","Frischhefe","Frischkäse","Frischkäsecreme",
    "Frischlingskeule","Frischlingsrücken","geriebener Meerrettich","Frisée","Friséesalat","Friséesalatblatt","Frittierfett","Frittieröl","Froschschenkel","Frucht",
    "Fruchtaufstrich","Fruchtbonbon","Fruchtcocktail","Früchtemüsli","Früchtetee","Früchteteemischung","Früchte der Saison","Fruchtfleisch","Fruchtgummi","Fruchtgummischnur",
    "Fruchtsaft","Fruchtsauce","Fruchtzucker","Frühkartoffel","Frühlingskraut","Frühlingsrollen-Teigblatt","Frühlingsrollenteig (tiefgekühlt)","Frühlingssalat","Frühlingszwiebel","Frühlingszwiebelgrün",
    "Frühlingszwiebelringe","Frühlingszwiebelstreifen","Frühstücksspeck","Frühstücksspeckscheibe","Frutilose","Füllung","Fünf-Gewürze-Pulver für den Teig","Fusilli","Gabelspaghetti","Galgant",
    "Galgantpulver","Galgantwurzel","Galiamelone","Galia-melone","Galliano","Gamba","Gans","Gänseblümchen","Gänseblümchenblüte","Gänsebrust",
    "Gänsebrustfilet","Gänsefett","Gänsefleisch","Gänsefond","Gänsekeule","Gänseklein","Gänseleber","Gänseleberpaste","Gänseleberpastete","Gänseschmalz",
    "Gänsestopfleber","Garam ","Masala","Garflüssigkeit","Garganelli","Garnelen","Garnelenpaste","Garnelenschwanz","Garnelenspieß","Gartengurke",
    "Gartenkräuter","Gartenkresse","Gartenschere","Gärtnergurke","Gebäck","Geburtstagskerze","Geflügel","Geflügelaufschnitt","Geflügelbratwurst","Geflügelbrühe",
    "Geflügelfond","Geflügelhackfleisch","Geflügelleber","Geflügelsalami","Geflügelwurst","Geflügelwürstchen","Gefrierbeutel","Gehacktesgehackte ","Mandelgehackte ","Nussgehackte ",
    "Petersiliegehackte ","Pistaziegekochter ","Naturreisgekochter ","Schinkengekörnte ","Brühegekörnte Gemüsebrühe","Gelatine","Gelatineblatt","Gelatinepulvergelbe ","Betegelbe ","Paprikaschotegelbe Rübe",
    "Gelee","Geleefrucht","Gelfix","Gelierfix","Geliermittel","Gelierpulver","Gelierzucker ","Beere",
    "Gemüse","Gemüsebouillon","Gemüsebrühe","Gemüsebrüheextrakt","Gemüsebrühe aus dem Glas","Gemüsebrühwürfel","Gemüseconsommé","Gemüsefond","Gemüsegurke","Gemüsejulienne",
    "Gemüsemais","Gemüsemischung","Gemüsesaft","Gemüsescheibe","Gemüsesud","Gemüsesuppe","Gemüsewürfel","Gemüsezwiebel","Gemüse nach ","Wahlgeräucherte ",
    "Putenbrustgeriebener ","Gruyèregeriebener ","Käsegeriebener ","Parmesangeröstetes ","Mandelblättchen","Gerste","Gerstengraupen","Gerstenkorn","Gerstenmalz","Gerstenschrot",
    "Geschenkband","Geschirrtuchgesüßte ","Kondensmilch","Getreideschrotgetrockneter ","Oreganogetrockneter ","Thymiangetrocknetes ","Obstgetrocknete ","Apfelringegetrocknete ","Aprikosengetrocknete ","Chilischotegetrocknete ",
    "Dattelgetrocknete ","Erbsegetrocknete ","Feigegetrocknete ","Früchtegetrocknete ","Goji-Beeregetrocknete ","Hülsenfruchtgetrocknete ","Kichererbsegetrocknete ","Morchelgetrocknete ","Pflaumengetrocknete ","Tomatengetrocknete ",
    "Tomate in-Öl","Gewürz","Gewürzbrot","Gewürze","Gewürzgürkchen","Gewürzgurke","Gewürzgurkensud","Gewürzketchup","Gewürzkorn","Gewürzlebkuchen",
    "Gewürzmischung","Gewürznelke","Gewürznelkenpulver","Gewürzöl","Gewürzpulver","Gewürzsäckchen","Gewürzsumach","Gewürztraminer","Ghee","Giersch",
    "Gin","Ginger ","Ale","Ginkgonuss Glas","Glasflasche","Glaskugel","Glasnudeln","Glasur","Glucose","Glucosesirup",
    "Glühwein","Glühweingewürz","Glukosesirup","Glutamatglutenfreies Mehl","Gnocchetto ","Sardi","Gnocchi","Goji-Beere","Goldbarschfilet","Goldbrasse",
    "Golden ","Sirup","Goldglitter","Goldspray","Goldstaub","Gomasio","Gorgonzola","Götterspeise","Götterspeise ","Zitronengeschmack",
    "Gouda","Goudascheibe","Grahambrot","Grahammehl","Granatapfel","Granatapfelessig","Granatapfelkern","Granatapfelsaft","Granatapfelsirup","Grana ",
    "Padano","Grand ","Marnier","Granola","Grapefruit","Grapefruitsaft","Grapefruitschnitz","Grappa","Gratinform","Gratinförmchen",
    "Gratin-Käse","Gratinkäse","Graubrot","Graubrotscheibe","Graukäse","Graupe","Graved ","Lachs","Graviera-Käse","Grenadine",
    "Grenadinesirup","Greyerzer","Griebenschmalzgriechischer Joghurt","Grieß","Grieß-Puddingpulver","Grillgewürz","Grillhähnchen","Grillkäse","Grillsenf","Grillspieß",
    "Grillwurst","Grillwürstchen","Grissinigrober ","Pfeffergrober ","Mühlegrobes ","Meersalzgrüner ","Pfeffergrüner ","Spargelgrüner ","Teegrüne ","Bohnengrüne Olive",
    "Grünkern","Grünkernmehl","Grünkernschrot","Grünkohl","Grünkohlblatt","Grüntee","Grünteepulver","Grütze","Gruyère-Käse","Guajillo-Chilipulver",
    "Guarkernmehl","Guave","Guavennektar","Gudbrandsdalen","Gugelhupfform","Guinness","Gulasch","Gulaschfleisch","Gummibärchen","Gummischlange",
    "Gummischnur","Gurke","Gurkenscheibe","Gurkenstreifen","Gurkenstück","Gurkenwasser","Gurkenwürfel","Gussguter ","Heinrich","Gyrosfleisch",
    "Gyrosgewürz","Hackfleisch","Hafer","Haferdrink","Haferfleks","Haferkeks","Haferkleie","Haferkorn","Hafermehl","Hafermilch",
    "Haferschrot","Hafer-Vollkornflocke","Hagebutte","Hagebuttengelee","Hagebuttenkonfitüre","Hagebuttenmark","Hagebuttenmarmelade","Hagebuttenmus","Hagebuttenschale","Hagebuttentee",
    "Hagebuttenzweig","Hagelzucker","Hähnchen","Hähnchenbrust","Hähnchenbrust-Aufschnitt","Hähnchenbrustfilet","Hähnchenbrustfleisch","Hähnchenbrustschnitzel","Hähnchenfilet","Hähnchenfleisch",
    "Hähnchenflügel","Hähnchenhackfleisch","Hähnchen-Kassler","Hähnchenkeule","Hähnchenleber","Hähnchenoberkeule","Hähnchenoberschenkel","Hähnchenschenkel","Hähnchenschnitzel","Hähnchenteil",
    "Hähnchenunterkeule","Hähnchenunterschenkel","Halbbitter-Kuvertüre","Halbfettbutter","Halbfettmargarine","Halloumi","Halloumi-Käse","Halsgrat","Halva","Hamburger-Brötchen",
    "Hammelfleisch","Handkäse","Hanf-Samen","Harissa","Harissapulver","Hartkäse","Hartweizengrieß","Hartweizenmehl","Hartweizennudel","Hartwurst",
    "Harzer Käse","Hase","Haselnußöl","Haselnuss","Haselnüsse","Haselnussblättchen","Haselnusscreme","Haselnusskern","Haselnusskrokant","Haselnusslikör",
    "Haselnussmus","Haselnussöl","Haselnusssirup","Hasen-Ausstechform","Hasenblut","Hasenfilet","Hasenfleisch","Hasenkeule","Hasenpfeffer","Hasenrücken",
    "Hasenrückenfilet","Hecht","Hechtfilet","Hefe","Hefeflocke","Hefeflocken","Hefenährsalz","Hefeteig","Hefeweizen","Hefewürfel",
    "Hefezopf","Heidelbeere","Heidelbeerkonfitüre","Heidelbeerlikör","Heidelbeermarmelade","Heidelbeersaft","Heilbutt","Heilbuttfilet","Heilbuttsteak","Helle Sojasauce",
    "Herbstrübe","Herbsttrompete","Hering","Heringsfilet","Herz","Herzform","Herzkirsche","Herzmuschel","Heu","Hibiskusblüte",
    "Hibiskustee","Hilcona","Himalaya Salz","Himbeerblatt","Himbeere","Himbeereis","Himbeeressig","Himbeergeist","Himbeergelee","Himbeerkonfitüre",
    "Himbeerlikör","Himbeermark","Himbeermarmelade","Himbeersaft","Himbeersauce","Himbeersirup","Hinterschinken","Hippe","Hirsch","Hirschbraten",
    "Hirschfilet","Hirschfleisch","Hirschgulasch","Hirschhornsalz","Hirschkalbsrücken","Hirschkalbsrücken-Steak","Hirschkeule","Hirschkotelett","Hirschmedaillon","Hirschrücken",
    "Hirschrückenfilet","Hirschschnitzel","Hirschschulter","Hirschsteak","Hirse","Hirseflocke","Hirsekorn","Hirsemehl","Hirtenkäse","Hochrippe",
    "Hohlhippe","Hohlkugel","Hoisin-Sauce","Hokkaido-Kürbis","Hokkaido-Kürbis-Fruchtfleisch","Holland-Gouda","Holunder","Holunderbeerdolde","Holunderbeere","Holunderbeersaft",
    "Holunderblüte","Holunderblütendolde","Holunderblütengelee","Holunderblütensirup","Holundersirup","Holz-Chip","Holzofenbrot","Holzspieß","Holzspießchen","Holzstäbchen",
    "Holzstiel","Honig","Honigessig","Honigkuchen","Honigmelone","Honigmelonenfruchtfleisch","Honigschinken","Honigsenf","Hopfen","Hörnchen",
    "Hörnchennudel","Hörnchen-Vollkornnudeln","Hot Dog","Hot Dog Brötchen","Hot Dog Würstchen","Huftsteak","Huhn","Hühnchen","Hühnerbouillon","Hühnerbrühe",
    "Hühnerbrühwürfel","Hühnerbrust","Hühnerbrustfilet","Hühnerfilet","Hühnerfleisch","Hühnerfond","Hühnerkeule","Hühnerklein","Hühnerleber","Hühnerschenkel",
    "Hühnersuppe","Hülsenfrucht","Hülsenfrucht zum ","Blindbacken","Hummer","Hummerbutter","Hummerfleisch","Hummerfond","Hummerkarkasse","Hummerkrabbe",
    "Hummerkrabbenschwanz","Hummerpaste","Hummerschere","Hummerschwanz","Hummus","Hüttenkäse","Iberico-Schwein","Ingwer","Ingwerkeks","Ingwerknolle",
    "Ingwerkonfitüre","Ingwermarmelade","Ingwerpflaume","Ingwerpulver","Ingwerscheibe","Ingwersirup","Ingwerstück","Ingwerwurzel","Innereien","Instant-Brühe",
    "Instant-Brühepulver","Instant-Couscous","Instant-Espressopulver","Instant-Fleischbrühe","Instant-Gemüsebrühe","Instant-Haferflocken","Instant-Hühnerbrühe","Instant-Kaffee","Instant-Kaffeepulver","Instantkaffeepulver",
    "Instant-Polenta","Inulinitalienische Kräuter","Jackfrucht","Jagdwurst","Jaggery","Jakobsmuschelfleisch","Jakobsmuscheln","Jalapeño","Jarlsberg","Jarlsbergkäse",
    "Jasminblüte","Jasminreis","Jasmintee","Jodsalz","Joghurt","Joghurtbutter","Joghurteis","Joghurt-Salatcreme","Johannisbeeren","Johannisbeergelee",
    "Johannisbeerkonfitüre","Johannisbeerlikör","Johannisbeernektar","Johannisbeerrispe","Johannisbeersaft","Johannisbrotkernmehl","Johanniskrautjunge ","Möhre","Jungrindsteak","Kabanossi",
    "Kabeljau","Kabeljaufilet","Kabeljaukotelett","Kabeljaurücken","Kabeljausteak","Kaffee","Kaffeebohne","Kaffeeeis","Kaffeelikör","Kaffeepulver",
    "Kaffeesahne","Kaffeeschokolade","Kaffir-Limette","Kaffir-Limettenblatt","Kaffirlimettenblatt","Kaffir-Zitronenblatt","Kaisergranat","Kaiserkirsche","Kaiserschote","Kakao",
    "Kakaobohne","Kakaobohnenbruch","Kakaobutter","Kakaoglasur","Kakaolikör","Kakao-Nib","Kakaopulver","Kakaopulver zum Bestäuben","Kaki","Kaktusfeige",
    "Kalamata-Olive","Kalb","Kalbfleisch","Kalbsbein","Kalbsbrät","Kalbsbraten","Kalbsbraten","Kalbsbratwurst","Kalbsbries","Kalbsbrühe",
    "Kalbsbrust","Kalbschlegel","Kalbsfilet","Kalbsfond","Kalbsfuß","Kalbsgulasch","Kalbshack","Kalbshaxe","Kalbshaxenscheibe","Kalbsherz",
    "Kalbshirn","Kalbsjus","Kalbskarree","Kalbsknochen","Kalbskopf","Kalbskotelett","Kalbskotelettbraten","Kalbsleber","Kalbsleberwurst","Kalbslende",
    "Kalbslunge","Kalbsmedaillon","Kalbsniere","Kalbsnierentalg","Kalbsnuss","Kalbsrollbraten","Kalbsroulade","Kalbsrücken","Kalbsrückensteak","Kalbsschnitzel",
    "Kalbsschulter","Kalbssteak","Kalbstafelspitz","Kalbszunge","Kalmarkalte Butter","Kalträuchergerät","Kamillenblüte","Kamut","Kamutmehlkandierter ","Ingwerkandiertes ",
    "Orangenstückkandierte ","Fruchtkandierte ","Kirsche","Kandis","Kandiszucker","Kandiszuckerstange","Kaninchen","Kaninchenfilet","Kaninchenfleisch","Kaninchenfond",
    "Kaninchenkeule","Kaninchenleber","Kaninchenrücken","Kaninchenrückenfilet","Kapaun","Kapern","Kapernäpfel","Kapernflüssigkeit","Kapernsaft","Kapstachelbeere",
    "Kapuzinerkresse","Kapuzinerkresseblatt","Kapuzinerkresseblüte","Karambole","Karambolescheibe","Karamell","Karamellbonbon","Karamellgitter","Karamellkeks","Karamellpudding",
    "Karamellpuddingpulver","Karamellsauce","Karamellsirup","Kardamom","Kardamomkapsel","Kardamompulver","Kardamomsaat","Kardamomsame","Karkasse","Karotte",
    "Karottenwürfel","Karpfen","Karpfenfilet","Karpfenkotelett","Kartoffel","Kartoffelbrei","Kartoffelchip","Kartoffelkloß","Kartoffelknödel","Kartoffelmehl",
    "Kartoffelpuffer","Kartoffelpüree","Kartoffelpüreepulver","Kartoffelsalat","Kartoffelscheibe","Kartoffelstärke","Kartoffelwürfel","Kartoffel vom ","Vortag","Kartonstreifen",
    "Käse","Käsekuchen-Hilfe","Käsesauce","Käsescheibe","Käsewürfel","Kasseler","Kasseler-Aufschnitt","Kasselerrücken","Kassler","Kassler-Aufschnitt",
    "Kasslerbraten","Kasslerfilet","Kassler-Kotelett","Kasslernacken","Kassler-Rippchen","Kassler Rücken","Kastanie","Kastanienhonig","Kastanienlikör","Kastanienmehl",
    "Kastanienpüree","Kastenbrot","Kastenform","Kastenvollkornbrot","Kastenweißbrot","Kastenweizenbrot","Kataifiteig","Katenschinken","Kaviar","Kefalotyri",
    "Kefir","Keimling","Keimöl","Keks","Kemirinuss","Keniabohne","Kerbel","Kerbelblatt","Kerbelblättchen","Kerbelgrün",
    "Kerbelzweig","Kernöl","Kernemischung","Kerze","Keta-Kaviar","Ketchup","Ketjap manis","Kichererbse","Kichererbsenkeimling","Kichererbsenmehl",
    "Kichererbsensprosse","Kidneybohne","Kiefernzweig","Kimchi","Kinderschokolade","Kipferl","Kirschcremeeis","Kirsche","Kirschen","Kirschgelee",
    "Kirschkompott","Kirschkonfitüre","Kirschlikör","Kirsch-Likör-Praline","Kirschnektar","Kirschpaprika","Kirschsaft","Kirschschnaps","Kirschsirup","Kirschtomate",
    "Kirschtomatenrispe","Kirschwasser","Kiwi","Kiwifruchtfleisch","Kiwilikör","Kiwischeibeklarer ","Tortenguss","Klarsichtfolie","Klebreis","Klebreismehl",
    "Kleeblattkleiner ","Kopfsalatkleiner ","Radicchiokleine Kartoffel","Kloßteig","Knäckebrot","Knackwurst","Knoblauch","Knoblauchblüte","Knoblauchbutter","Knoblauchessig",
    "Knoblauchgranulat","Knoblauchknolle","Knoblauchöl","Knoblauchpulver","Knoblauchrauke","Knoblauchsalz","Knoblauchwurst","Knoblauchzehe","Knoblauchzehe (geschält)","Knochen",
    "Knödel","Knödelbrot","Knolle","Knollensellerie","Knurrhahn","Knuspermüsli","Knusper-Müsli","Kochapfel","Kochbanane","Kochbirne",
    "Kochsahne","Kochsalami","Kochschinken","Kochschinkenscheibe","Kochwurst","Kohl","Kohlblatt","Kohlrabi","Kohlrabigrün","Kohlrübe",
    "Kohrabiknolle","Kokos","Kokosblütenzucker","Kokoschip","Kokoscreme","Kokosdrink","Kokoseis","Kokosfett","Kokosfleisch","Kokosflocke",
    "Kokosjoghurt","Kokoskeks","Kokoslikör","Kokosmark","Kokosmehl","Kokosmilch","Kokosmilchpulver","Kokosmilch (9 % ","Fett)","Kokosnuss","Kokosnusscreme",
    "Kokosnussfruchtfleisch","Kokosnussmilch","Kokosöl","Kokosraspel","Kokossahne","Kokossirup","Kokosspan","Kokosspäne","Kokoswasser","Kombu-Alge",
    "Kombucha","Kompott","Konbu","Kondensmilch","Konfigel","Konfitüre","Königinpastetchen","Kopfsalat","Kopfsalatblatt","Kopfsalatherz",
    "Koriander","Korianderblatt","Korianderblättchen","Koriandergrün","Korianderkorn","Korianderpulver","Koriandersaat","Koriandersame","Korianderwurzel","Korianderzweig",
    "Korinthe","Korn","Kornbrand","Kornelkirsche","Körnerbrot","Körnerbrötchenkörniger ","Frischkäsekörniger Senf","Kornspitz","Kotelett","Kotelettbraten",
    "Kotelettstück","Krabbe","Krabbenchip","Krabbenfleisch","Krake","Kräuter","Kräuterblatt","Kräuterblättchen","Kräuterblüte","Kräuterbutter",
    "Kräuter-Crème ","Fraîche","Kräuteressig","Kräuterfrischkäse","Kräuterlikör","Kräutermeersalz","Kräutermischung","Kräuteröl","Kräuter-Olive","Kräuterpesto","Kräuterquark",
    "Kräuterremoulade","Kräutersalat","Kräutersalz","Kräuter-Schmelzkäse","Kräuterseitling","Kräutersenf","Kräuterstrauß","Kräutersträußchen","Kräuterzweig","Kräuter der ",
    "Provence","Krautsalat","Krebs","Krebsbutter","Krebsfleisch","Krebsfond","Krebsschwanz","Kren","Kresse","Kresseblatt",
    "Kresseschale","Kreuzkümmel","Kreuzkümmelpulver","Kreuzkümmelsamen","Kristallsalz","Kristallzucker","Kroepoek","Krokant","Krokantstreusel","Krokette",
    "Krümelkandis","Krustenbrot","Krustentierfond","Kuchen","Küchengarn","Kuchenglasur","Kuchenkerze","Küchenkräuter","Küchenkrepp","Küchenmesser",
    "Küchennatron Kugel","Kumin","Kümmel","Kümmelkorn","Kümmelpulver","Kümmelsame","Kumquat","Kunststoffbehälter","Kürbis","Kürbisblüte",
    "Kürbisfruchtfleisch","Kürbiskern","Kürbiskernbrot","Kürbiskernbrötchen","Kürbiskernöl","Kürbismarmelade","Kürbispüree","Kürbiswürfel","Kurkuma","Kurkumapulver",
    "Kurkumawurzel","Kuttel","Kuvertüre","Labessenz","Lachs","Lachsfilet","Lachsforelle","Lachsforellenfilet","Lachskaviar","Lachskotelett",
    "Lachsschinken","Lachsseite","Lachssteak","Lachstranche","Lakritzbonbon","Lakritze","Lakritzpulver","Lakritzschlange","Lakritzschnecke","Lakritzschnur",
    "Lakritzstange","Lamm","Lammbraten","Lammbrust","Lammchop","Lammfilet","Lammfleisch","Lammfond","Lammgulasch","Lammhack",
    "Lammhackfleisch","Lammhaxe","Lammkarree","Lammkeule","Lammknochen","Lammkotelett","Lammlachs","Lammlende","Lammmedaillon","Lammnacken",
    "Lammniere","Lammnüsschen","Lammrippe","Lammrollbraten","Lammrücken","Lammrückenfilet","Lammschnitzel","Lammschulter","Lammsteak","Lammstelze",
    "Lammstielkotelett","Landbrot","Landgurke","Landjäger","Langer Pfeffer","Langkornreis","Langkorn-Wildreis-Mischung","Langostino","Languste","Langustenschwanz",
    "Lardo","Lasagne","Lasagneblatt","Lasagneplatte","Lattich","Lauch","Lauchblatt","Lauchgrün","Lauchring","Lauchstange",
    "Lauchstreifen","Lauchzwiebel","Laugenbrezel","Laugenbrötchen","Laugenstange","Läuterzuckerlauwarmes Wasser","Lavendel","Lavendelblüten","Lavendelhonig","Lavendelöl",
    "Lavendelzucker","Lavendelzweig","Lebensmittelfarbe","Leber","Leberkäse","Leberpastete","Leberwurst","Lebkuchen","Lebkuchengewürz","Leerdammer",
    "Leinentuch","Leinöl","Dr.Budwig Omega-3 Öle","Leinsamen","Leinsamenbrot","Leinsamenschrot","Leipziger ","Allerlei","Lemon ","Curd",
    "Lendensteak","Lengfischfilet","Letscho","Lichterkette","Liebesperle","Liebstöckel","Liebstöckelblatt","Likör","Limabohne","Limette",
    "Limettenblatt","Limettenecke","Limettenlikör","Limettenmarmelade","Limettensaft","Limettenschale","Limettenscheibe","Limettenschnitz","Limettensirup","Limettenspalte",
    "Limettenstück","Limettenviertel","Limettenzeste","Limonade","Limoncello","Limone","Limonensaft","Lindenblüte","Lindenblütenhonig","Linguine",
    "Linguine-Vollkornnudeln","Linse","Linsenfladen","Linsensprosse","Litschi","Litschisaft","Löffelbiskuit","Lollo ","Bianco","Lollo bionda",
    "Lollo biondo","Lollo rossa","Lollo ","Rosso","Lollo ","Verde","Longdrinkglas","Lopino","Lorbeer","Lorbeerblatt",
    "Lorbeerzweiglöslicher ","Kaffee","Lotussamenpaste","Lotuswurzel","Loup de mer","Löwenzahn","Löwenzahnblatt","Löwenzahnblüte","Löwenzahnsalat","Lupinenfilet",
    "Lyoner","Maasdamer","Macadamianuss","Maccheroni","Macis","Macisblüte","Madeira","Madeleine-Förmchen","Madras-Currypaste","Madras-Currypulver",
    "Magerjoghurt","Magermilch","Magermilchjoghurt","Magermilchpulver","Magerquark","Maggi-Würze","Maille ","Dijonnaise","Maille ","Dijon-Senf ","Originale",
    "Maille Senf","Mairübe","Mais","Maisblatt","Maisbrot","Mais Chip","Maischolle","Maisgrieß","Maishähnchenbrustfilet","Maiskeimöl",
    "Maiskölbchen","Maiskolben","Maiskorn","Maismehl","Maispoularde","Maispoulardenbrüste","Maisstärke","Maistortilla","Majoran","Majoranblatt",
    "Majoranblättchen","Majoranzweig","Makkaroni","Makrele","Makrelenfilet","Malz","Malzbier","Malzessig","Malzextrakt","Manchego",
    "Mandarine","Mandarinenfilet","Mandarinenlikör","Mandarinenorange","Mandarinensaft","Mandarinenspalte","Mandarinenstück","Mandel","Mandelaroma","Mandelblättchen",
    "Mandeldrink","Mandelextrakt","Mandelhälfte","Mandeljoghurt","Mandelkeks","Mandelkern","Mandelkrokant","Mandellikör","Mandelmehl","Mandelmilch",
    "Mandelmus","Mandelöl","Mandelpuddingpulver","Mandelsirup","Mandelsplitter","Mandelstifte","Mango","Mango-Chutney","Mangofruchtfleisch","Mangold",
    "Mangoldblatt","Mangoldstaude","Mangoldstiel","Mangolikör","Mangomark","Mangonektar","Mangopulver","Mangopüree","Mangosaft","Mangosirup",
    "Mangospalte","Maniokmehl","Maniok","Manouri","Maracuja","Maracujanektar","Maracujasaft","Maracujasirup","Maraschino","Maraschino-Kirsche",
    "Maraschinokirsche","Maraschinolikör","Margarine","Marille","Marillenlikör","Marillenschnaps","Marinade","Mark","Markknochen","Marmelade",
    "Marmeladenglas","Marone","Maronencreme","Maronenpilz","Maronenpüree","Maroni","Marsala","Marsala semisecco","Marshmallow","Marshmallowcreme",
    "Martini","Marzipan","Marzipanblatt","Marzipanblume","Marzipandecke","Marzipanei","Marzipanfigur","Marzipanherz","Marzipankarotte","Marzipanmöhre",
    "Marzipanrohmasse","Marzipan-Rohmasse","Marzipanrose","Marzipanschwein","Marzipanstern","Masala","Mascarpone","Mastente","Masthähnchen","Matcha",
    "Matcha-Teepulver","Matjes","Matjesdoppelfilet","Matjesfilet","Matjeshering","Matze","Matzemehl","Maultasche","Mayonnaise","Mazzamehl",
    "Medaillonmediterrane Gemüsebrühe","Kokosflocken","Meeräsche","Meeräschenfilet","Meerbarbe","Meerbarbenfilet","Meerbrasse","Meerbrassenfilet","Meeresfrucht","Meeresfrüchte-Mischung",
    "Meerrettich","Meerrettichfrischkäse","Meerrettichspäne","Meerrettichwurzel","Meersalz","Mehl","Mehlbuttermehligkochende ","Kartoffeln","Mehlschwitze","Mehrkorn-Baguette",
    "Mehrkornbrot","Mehrkornbrötchen","Melasse","Melde","Melisse","Melisseblatt","Melisseblättchen","Melone","Melonenfruchtfleisch","Melonenkugel",
    "Melonenlikör","MelonenschnitzßMesser","Metallring","Metallspieß","Mett","Mettwurst","Mie-Nudel","Miesmuschel","Miesmuschelfleisch","Mikado-Schokostäbchen",
    "Milch","Milchbrötchen","Milchlammkeule","Milchlammschulter","Milchpulver","Milchreis","Milchschaum","Milchschokolade","Millerighe","Giganti",
    "Mimolette","Mincemeat","Mineralwasser","Mineralwasser mit ","Kohlensäure","Mini-Ananas","Mini-Apfel","Mini-Artischocke","Mini-Aubergine","Mini-Banane",
    "Mini-Berner-Würstchen","Mini-Birne","Mini-Burgerbrötchen","Mini-Fenchel","Mini-Gurke","Mini-Hamburger-Brötchen","Mini-Kastenweißbrot","Rumkugeln","Mini-Kürbis","Mini-Maiskolben",
    "Mini-Marshmallow","Mini-Mozzarellakugel","Mini-Muffinbackblech","Minimuffinbackblech","Mini-Papier-Backförmchen","Mini-Paprika","Mini-Patisson","Mini-Penne","Mini-Romanasalat","Mini-Römersalat",
    "Mini-Salatgurke","Mini-Tintenfisch","Mini-Windbeutel","Mini-Würstchen","Mini-Zucchini","Mini-Zuckerherz","Minutensteak","Weißer Rum","Minzblatt","Walnüsse",
    "Minze","Minzeblatt","Minzeblättchen","Minzeblättchen zum Garnieren","Minzeblatt für die Garnitur","Minzezweig","Minzlikör","Minzöl","Minzschokolade","Minz-Schokoladen-Täfelchen",
    "Minzsirup","Minzzweig","Mirabelle","Mirabellenbrand","Mirabellenlikör","Miracel-Whip","Mirin","Mischbrot","Mischgemüse","Mischpilz",
    "Miso","Misopaste","Mispel","Mittelmeerfischmittelscharfer Senf","Mixed-Pickles","Mizuna","Mohn","Mohnback","Mohnbagel","Mohnbrötchen",
    "Mohnsamen","Möhre","Möhren-Erbsengemüse","Möhrengrün","Möhrensaft","Möhrenscheibe","Möhrenstreifen","Möhrenwürfelchen","Möhre mit ","Grün","Mohrrübe",
    "Mokka","Mokkabohne","Mokkalikör","Mokkapulver","Mokka-Schokobohne","Mokkaschokolade","Mole-Gewürzmischung","Hochlandrind","Molke","Moos",
    "Morchel","Mortadella","Moschuskürbis","Mozzarella","Mozzarellabällchen","Mozzarellakugel","Pilz","Muffin","Muffinbackblech","Muffinblech",
    "Muffinform","Muffinförmchen","Muffin-Papierbackförmchen","Multivitaminsaft","Mungobohne","Mungobohnenkeimling","Mungobohnensprosse","Munsterkäse","Mürbeteig","Mürbeteig-Tartelett",
    "Mürbeteigtortelett","Mürbteigboden","Muschel","Muschelfleisch","Muschelnudel","Muscovadozucker","Muskat","Muskatblüte","Muskateller","Muskat-Kürbis",
    "Muskatkürbis","Muskatkürbisfleisch","Muskatnuss","Muskatpulver","Müsli","Müsliflocke","Müslimischung","Naan Brot","Nacho","Nackenkotelett",
    "Nackensteak","Nackthafer","Nam pla","Nashi","Natron","Naturdarm","Naturjoghurt","Natur-Langkornreis","Naturreis","Natur-Rundkornreis",
    "Natur-Sauerteig","Natursauerteig","Naturtofu","Naturvanille","Navette","Nektarine","Nelke","Nelkenblüte","Nelkengewürz","Nelkenpfeffer",
    "Nelkenpulver","Nelkenspitze","Nestargel","Netzmeloneneue Kartoffel","Noilly ","Prat","Nonpareilles","Nordseekrabbe","Nordseekrabbenfleisch","Nori-Alge",
    "Nori-Blatt","Noriblatt","Nougat","Nougatschokolade","Nudelteig","Nuoc ","Cham-Sauce","Nürnberger ","Rostbratwurst","Nuss",
    "Nussbrot","Nusskern","Nusskrokant","Nusslikör","Nussmus","Nussnougatcreme","Nussnougatrohmasse","Nussnugat","Nussöl","Nussschinken",
    "Oblate","Obst","Obstbrand","Obstessig","Obstler","Obstschnaps","Ochsenbein","Ochsenbrust","Ochsenfleisch","Ochsenherztomate",
    "Ochsenschwanz","Ochsenzunge","Ofenkartoffel","Ogen-Melone","Okraschoten","Oktopus","Öl","Olive","Olivenbrot","Olivenöl",
    "Olivenöl extra vergine","Olivenöl zum Braten","Olivenpaste","Olivenpesto","Olivenringe","Olivenscheibe","Oliven-Zitronenöl","Ölsardine","Öl zum Ausbacken","Öl zum Braten",
    "Omelett","Orange","Orangeat","Orangenabrieb","Orangenaroma","Orangenblatt","Orangenblüte","Orangenblütenhonig","Orangenblütenwasser","Orangenfilet",
    "Orangenfruchtfleisch","Orangengelee","Orangenkonfitüre","Orangenlikör","Orangenlimonade","Orangenmarmelade","Orangenminze","Orangenöl","Orangensaft","Orangenschale",
    "Orangenschalenstreifen","Orangenscheibe","Orangenschnitz","Orangensirup","Orangenspalte","Orangenstreifen","Orangenstück","Orangenzeste","Orangenzucker","Orange Back",
    "Orchideenblüte","Orecchiette-Nudeln","Oregano","Oreganoblatt","Oreganoblüte","Oreganozweig","Oreokeks","Orzo-Nudeln","Osietra-Kaviar","Osterei",
    "Ostereifarbe","Ouzo","Ovomaltine","Nussschokolade","Paellareis","Pak-Choi","Pak-Choi-Blatt","Paksoi","Palmfett","Palmherz",
    "Palmöl","Palmzucker","Panang-Currypaste","Pancetta","Panch ","Phoron","Pandanblatt","Paneer","Panettone","Pangasiusfilet",
    "Paniermehl","Panino","Panko","Pankomehl","Papadam","Papaya","Papayafruchtfleisch","Papayasaft","Papier","Papierbackform",
    "Papierbackförmchen","Papierförmchen","Papiermanschette","Papier-Muffinförmchen","Papiermuffinförmchen","Papier-Pralinenhülse","Pappardelle-Nudeln","Paprika","Paprikaflocke","Paprikagewürz",
    "Paprikamark","Paprikapaste","Paprikapulver","Paprikapulver edelsüß","Paprikapüree","Paprikasalami","Paprikasauce","Paprikaschnitz","Paprikaschote","Paprikastreifen",
    "Paprikastück","Paprikawürfel","Paprikawurst","Paranuss","Paranusskern","Parboiled Reis","Parmaschinken","Parmesan","Parmesanhobel","Parmesankäse",
    "Parmesanspanpassierte Tomate","Passiertuch","Passionsfrucht","Passionsfruchtmark","Passionsfruchtpüree","Passionsfruchtsaft","Pasta","Paste","Pastetchen","Pastetenform",
    "Pastetengewürz","Pastetensalz","Pastinake","Pastinakenwurzel","Pastis","Pastrami","Patisson","Patisson-Kürbis","Patna-Reis","Peach ",
    "Brandy","Pecannuss","Pecannusshälfte","Pecorino","Pekannuss","Pekannusshälfte","Pekannusskern","Pektin","Pellkartoffel","Penne",
    "Peperoncino","Peperoni","Pergamentpapier","Perle","Perlgraupe","Perlhuhn","Perlhuhnbrust","Perlhuhnbrustfilet","Perlhuhnkeule","Perlsago",
    "Perlzwiebel","Pernod","Pesto","Pesto ","Rosso","Pesto verde","Petersfisch","Petersfischfilet","Petersilie","Petersilienblatt",
    "Petersilienblättchen zum Garnieren","Petersiliengrün","Petersilienstängel","Petersilienstreifen","Petersilienwurzel","Petersilienzweig","Petersilie für die ","Garnitur Pfanne","Pfannengemüse","Pfannkuchen",
    "Pfeffer","Pfefferbeeren","Pfefferkörner","Pfefferkuchengewürz","Pfefferminzblatt","Pfefferminzbonbon","Pfefferminze","Pfefferminzlikör","Pfefferminzöl","Pfefferminzsirup",
    "Pfefferminztee","Pfeffermischung","Pfefferoni","Pfefferrispe","Pfeffersauce","Pfefferschote","Pfeffer aus der Mühle","Pfeilwurzelmehl","Pfifferling","Pfirsich",
    "Pfirsichfruchtfleisch","Pfirsichhälfte","Pfirsichkonfitüre","Pfirsichlikör","Pfirsichmark","Pfirsichmarmelade","Pfirsichnektar","Pfirsichsaft","Pfirsichsirup","Pfirsichspalte",
    "Pflanzenfett","Pflanzenmargarine","Pflanzenöl","Pflanzenöl zum Frittieren","Pflanzensahne","Pflaume","Pflaumenbrand","Pflaumenkompott","Pflaumenlikör","Pflaumenmarmelade",
    "Pflaumenmus","Pflaumensaft","Pflaumensauce","Pflaumenschnaps","Pflaumentomate","Pflaumenwein","Pflücksalat","Physalis","Pieform","Pilz",
    "Pilzfond","Piment","Pimentkorn","Pimentkörner","Pimentón de la vera","Pimentpulver","Piment d'Espelette","Pimientos de Padrón","Pimms Likör","Pimpinelle",
    "Pinienkerne","Pinkel","Pinkelwurst","Pinsel","Pintobohne","Piri-Piri Pistazie","Pistazieneis","Pistazieneiscreme","Pistazienkerne","Pistazienöl",
    "Pistazienpaste","Pistaziensirup","Pita-Brot","Pitafladen","Pitahaya","Pitatasche","Pizzaboden","Pizzaform","Pizzagewürz","Pizzakäse",
    "Pizzakräuter","Pizzasauce","Pizzateig","Pizzatomaten","Plastikkorb","Plätzchen","Plunderteig","Pökelsalz","Polenta","Polentagrieß",
    "Polentamehl","Pomelo","Pommery-Senf","Pommes Frites","Popcorn","Popcornmais","Porree","Porreestange","Portionsform","Portionsförmchen",
    "Portobello-Speisepilz","Portulak","Portwein","Postelein","Pottasche","Poularde","Poulardenbrust","Poulardenbrustfilet","Powidl","Praline",
    "Pralinenform","Pralinen-Hohlkugel","Pralinenhülse","Pralinenkapsel","Preiselbeeren","Preiselbeerenkompott","Preiselbeergelee","Preiselbeerkompott","Preiselbeerkonfitüre","Preiselbeermarmelade",
    "Preiselbeersaft","Presssack","Prime-Rib","Prinzessbohne","Prosciutto","Prosecco","Provolone-Käse","Puddingcreme","Puddingform","Puddingpulver",
    "Puderzucker","Puderzucker zum Bestäuben","Puderzucker zum Bestreuen","Puffamaranth","Puffreis","Pulver","Pul ","Biber","Pumpernickel","Pumpernickelscheibe",
    "Pumpernickeltaler","Punsch","Püree","Pute","Putenaufschnitt","Putenbraten","Putenbrust","Putenbrustaufschnitt","Putenbrustfilet","Putenbrustschinken",
    "Putenfilet","Putenfleisch","Putengeschnetzeltes","Putengulasch","Putenhackfleisch","Putenkeule","Putenleber","Putenmedaillon","Putenoberkeule","Putenrollbraten",
    "Putensalami","Putenschinken","Putenschnitzel","Putenspeck","Putensteak","Putenunterkeule","Putenwiener","Putenwurst","Putenwürstchen","Puter",
    "QimiQ","Quark","Quark-Topfenzubereitung","Quark (20 % Fett)","Queller","Querrippe","Quicheform","Quinoa","Quitte","Quittengelee",
    "Quittenmarmelade","Raclettekäse","Radicchio","Radicchioblatt","Radicchiokopf","Radicchio di Treviso","Radieschen","Radieschenblatt","Radieschenscheibe","Radieschensprosse",
    "Raffaello","Rahm","Rahmspinat","Raki","Rama ","Cremefine","Ramen-Nudel","Rapshonig","Rapskernöl","Rapsöl",
    "Raspelschokolade","Ras el-Hanout","Ras el hanout","Räucheraal","Räucheraalfilet","Räucherfisch","Räucherfischfilet","Räucherforelle","Räucherforellenfilet","Räucherkäse",
    "Räucherlachs","Räucherlachsscheibe","Räuchermakrele","Räuchermakrelenfilet","Räuchermehl","Räucherschinken","Räucherspeck","Räucherspeckwürfel","Räuchertofu","Rauchfleisch",
    "Rauchsalz","Rauke","Raukeblatt","Ravioli","Rebhuhn","Rebhuhnbrüstchen","Reblochon","Reblochon-Käse","Red-Snapper-Filet","Red ",
    "Snapper","Regensburger ","Wurst","Reginette","Reh","Rehfilet","Rehfleisch","Rehgulasch","Rehkarree","Rehkeule",
    "Rehknochen","Rehleber","Rehmedaillon","Rehragout","Rehrücken","Rehrückenfilet","Rehschnitzel","Rehschulter","Reibekäse","Reinzuchthefe",
    "Reisbandnudel","Reisblatt","Reisdrink","Reisessig","Reisfadennudeln","Reisflocken","Reismehl","Reismilch","Reismischung","Reisnudeln",
    "Reispapier","Reispapierblatt","Reisschnaps","Reissirup","Reisstärke","Reisteigblatt","Reiswaffel","Reiswein","Reisweinessig","Remoulade",
    "Remouladensauce","Reneklode","Renkenfilet","Rettich","Rettichsprosse","Rhabarber","Rhabarberkompott","Rhabarbersaft","Rhabarbersirup","Rhabarberstange",
    "Rib-Eye-Steak","Ribeye Steak","Rib ","Eye Steak","Rice ","Krispie","Ricotta","Riesenbohnen","Riesenchampignons","Riesengarnele",
    "Riesengarnelenschwanz","Riesling","Rigatoni","Rinderbäckchen","Rinderbouillon","Rinderbraten","Rinderbrühe","Rinderbrust","Rinderbug","Rinderfilet",
    "Rinderfiletscheibe","Rinderfiletspitze","Rinderfiletsteak","Rinderfond","Rindergehacktes","Rindergeschnetzeltes","Rindergulasch","Rinderhackfleisch","Rinderhüfte","Rinderhüftsteak",
    "Rinderknochen","Rinderkotelett","Rinderleber","Rinderlende","Rinderlendensteak","Rindermark","Rindermarkknochen","Rindermedaillon","Rinder-Minuten-Steak","Rinderniere",
    "Rindernierenfett","Rinderrippchen","Rinderrippe","Rinderroulade","Rindersaftschinken","Rinderschinken","Rinderschmorbraten","Rinderschmorfleisch","Rinderschulter","Rindersteak",
    "Rindertalg","Rindertatar","Rinderzunge","Rindfleisch","Rindfleischbrühe","Ringelblume","Ringelblumenblüte","Ringelblütenblatt","Rippchen","Rippe",
    "Rippenstück","Risoni","Risotto","Risottoreis","Riso ","Gallo","Rispentomate","Roastbeef","Roastbeef-Aufschnitt","Robiola-Käse",
    "Rochenflügel","Roggen","Roggenbrot","Roggenbrötchen","Roggenkorn","Roggenmehl","Roggenmischbrot","Roggenschrot","Roggen-Vollkornbrot","Roggen-Vollkornbrötchen",
    "Roggen-Vollkornmehl","Roggen-Vollkornschrotroher Schinken","Rohkost","Röhrennudel","Rohrohrzucker","Rohrzucker","Rohrzuckersirup","Rohschinken","Rohzucker","Rollbraten",
    "Rollfondant","Rollmops","Romanasalat","Romanasalatblatt","Romanasalatherz","Romanasalatkopf","Romanesco","Romanescoröschen","Romatomate","Römersalat",
    "Römersalatherz","Römertopf","Rondini","Rooibostee","Roquefort","Roquefort-Käse","Rosa ","Pfefferrosa ","Pfefferbeererosa ","Pfefferkorn",
    "Rosé","Rosé-Champignon","Rosenblatt","Rosenblüte","Rosenblütenblatt","Rosenblütenwasser","Rosengelee","Rosenknospe","Rosenkohl","Rosenkohlblatt",
    "Rosenkohlröschen","Rosenlikör","Rosenöl","Rosenpaprika","Rosenpaprikapulverrosenscharfes paprikapulver","Rosenschnaps","Rosensirup","Rosenwasser","Rosenzucker","Rose's ",
    "Lime ","Juice","Roséwein","Rosinen","Rosinenbrot","Rosmarin","Rosmarinblatt","Rosmarinblättchen","Rosmarinblüte","Rosmarinbüschel",
    "Rosmarinhonig","Rosmarinnadel","Rosmarinpulver","Rosmarinzweig","Rostbratwurst","Rostbratwürstchen","Röstbrot","Röstgemüse","Röstzwiebel","Rotbarbe",
    "Rotbarbenfilet","Rotbarsch","Rotbarschfilet","Rotbuschtee","Rote-Bete-Blatt","Rote-Bete-Knolle","Rote-Bete-Saft","Rote-Bete-Sprossen","Roter Basilikum","Roter Pfeffer",
    "Rote Beete Blatt","Rote Bete","Rote Bete-Saft","Rote Bete Blatt","Rote Bete Knolle","Rote Bete Pulver","Rote Bete Saft","Rote Bete Scheibe","Rote Bete Sprosserote ","Chilischoterote Gelatine",
    "Rote Grütze","Rote Johannisbeererote ","Linsen","Rote Paprikaschoterote Zwiebel","Rotkohl","Rotkohlblatt","Rotkohlkopf","Rotkohlsprosse","Rotkraut","Rotwein",
    "Rotweinessig","Rotzungenfilet","Rouladennadel","Rübchen","Rübe","Gelbe Rübe","Rübenkraut","Rübensirup","Rübstiel","Rucola",
    "Rucolablatt","Rucola-Pesto","Rührglas","Rum","Rumaroma","Rumpsteak","Rumrosine","Rumtopffrucht","Rundkornreis","Quorn",
    "Puy-Linsen","Safran","Safranfaden","Safranpulver","Saft","Saftorange","Sago","Sahne","Sahnecreme","Sahne-Creme-Likör",
    "Sahnedickmilch","Sahnefestiger","Sahnegorgonzola","Sahnejoghurt","Sahnemeerrettich","Sahne-Meerrettich (","Glas)","Sahnepuddingpulver","Sahnequark","Sahne-Schmelzkäse",
    "Sahnesteif","Saibling","Saiblingsfilet","Sake","Salakis","Salami","Salamischeibe","Salat","Salatblatt","Salatcreme",
    "Salatgurke","Salatherz","Salatkopf","Salatkräuter","Salat-Mayonnaise","Salatmayonnaise","Salatmischung","Salatöl","Salatsauce","Salatzwiebel",
    "Salbei","Salbeiblatt","Salbeiblüte","Salbeizweig","Salsa-Sauce","Salsa verde","Salsicca","Salsiccia Salz","Salzflocke","Salzgebäck",
    "Salzgurke","Salzhering","Salzheringsfilet","Salz","Salzkartoffel","Salzmandel","Salzstange","Salzwasser","Salzzitrone","Sambal oelek",
    "Sambuca","Samen","Sanbitter","Sanddorn","Sanddornbeere","Sanddornkonfitüre","Sanddornmark","Sanddornpüree","Sanddornsaft","Sanddornsirup",
    "Sanddornvollfrucht","Sandwich","Sandwichbrot","Sandwich-Brötchen","Sandwichscheibe","Sandwichtoast","Sangria","Sardelle","Sardellenbutter","Sardellenfilet",
    "Sardellenfilet in Öl","Sardellenpaste","Sardine","Sardinenfilet","Satinband","Saubohne","Saubohnenkern","Sauce","Saucenbinder","Saucenlebkuchen",
    "Saucenpulver","Sauce ","Hollandaise","Sauerampfer","Sauerampferblatt","Sauerkirsche","Sauerkirschgelee","Sauerkirschkonfitüre","Sauerkirschsaft","Sauerkraut",
    "Sauerkrautsaft","Sauerrahm","Sauerteig","Sauerteigansatz","Sauerteigbrot","Sauerteigpulver","Saumagensaure ","Gurkesaure Sahne","Sbrinz-Käse","Scamorza",
    "Scampi","Scampischwanz","Schafgarbenblatt","Schafkäse","Schafsfrischkäse","Schafskäse","Schafsmilchjoghurt","Schalenabrieb","Schälerbse","Schalotte",
    "Schalottenwürfel","Schälrippchenscharfer Senf","Schaschlikspieß","Schattenmorelle","Schaumkuss","Schaumwein","Scheiblettenkäse","Schellfisch","Schellfischfilet","Schellfischkotelett",
    "Schichtkäse (10 % Fett)","Schillerlocke","Schinken","Schinkenbraten","Schinkenknochen","Schinkenrollbraten","Schinkenscheibe","Schinkenspeck","Schinkenspeckscheibe","Schinkenwürfel",
    "Schinkenwürfel","Schlagobers","Schlagsahne","Schlangenbohne","Schlehe","Schleie","Schleife","Schmalz","Schmand","Schmelzflocke",
    "Schmelzkäse","Schmelzkäseecke","Schmetterlingssteak","Schmorgurke","Schnecke","Schneckenhaus","Schneidebohne","Schnellkochlinse","Schnellkochreis","Schnittbohne",
    "Schnittkäse","Schnittknoblauch","Schnittknoblauchröllchen","Schnittlauch","Schnittlauchblüte","Schnittlauchhalm","Schnittlauchröllchen","Schnittlauchspitze","Schnittlauchsprosse","Schnittlauchstängel",
    "Schnittlauch zum Garnieren","Schnittsalat","Schnitzel","Schnitzelfleisch","Schokobiskuit","Schokoblättchen","Schokobohne","Schokobon","Schokoborke","Schokochip",
    "Schokocookie","Schoko-Dekor","Schoko-Dekor-Blatt","Schokodrop","Schokoeis","Schokofettglasur","Schokoflocke","Schokoglasur","Schokoguss","Schokohäschen",
    "Schokoherz","Schoko-Kaffeebohne","Schokokugel","Schokokuss","Schokolade","Schokoladenbiskuit","Schokoladen-Biskuitboden","Schokoladenblatt","Schokoladen-Butterkeks","Schokoladencreme",
    "Schokoladendekor","Schokoladendrop","Schokoladen-Ei","Schokoladenei","Schokoladeneis","Schokoladenfigur","Schokoladengitter","Schokoladenglasur","Schokoladenherz","Schokoladen-Kaffeebohne",
    "Schokoladenkeks","Schokoladen-Keks","Schokoladenkuchen","Schokoladenornament","Äpfel","Miracel Whip","Schokoladen-Osterei","Schokoladenperle","Schokoladenplätzchen","Schokoladenpraline",
    "Schokoladenpudding","Schokoladenpuddingpulver","Schokoladenpulver","Schokoladenraspel","Schokoladenröllchen","Schokoladensauce","Schokoladensirup","Schokoladenspan","Schokoladensplitter","Schokoladenstange",
    "Schokoladenstern","Schokoladenstreusel","Schokoladenstück","Schokoladentäfelchen","Schokoladentropfen","Schokoladentrüffel","Schokolikör","Schokolinse","Schoko-Mokkabohne","Schokoplätzchen",
    "Schokopuddingpulver","Schokopulver","Schokoraspel","Schokoriegel","Schokoröllchen","Schokosauce","Schokosirup","Schokospan","Schokospiltter","Schokostreusel",
    "Schokostückchen","Schokotröpfchen","Schokotropfen","Schokotrüffel","Scholle","Schollenfilet","Schraubglas","Schupfnudel","Schüttelbrot","Schwarzbrotschwarzer ",
    "Pfefferschwarzer ","Sesamschwarze Olive","Schwarzkirsche","Schwarzkohl","Schwarzkümmel","Schwarzkümmelsame","Schwarztee","Schwarzwälder Schinken","Schwarzwurzel","Schweinebäckchen",
    "Schweinebacke","Schweinebauch","Schweinebraten","Schweinefett","Schweinefilet","Schweinefiletmedaillon","Schweinefleisch","Schweineflomen","Schweinefuß","Schweinegeschnetzeltes",
    "Schweinegulasch","Schweinehackfleisch","Schweinehals","Schweinehalsgrat","Schweinehaxe","Schweinekamm","Schweinekarree","Schweineknochen","Schweinekotelett","Schweinekrustenbraten",
    "Schweineleber","Schweinelende","Schweinelendensteak","Schweinemedaillon","Schweinemett","Schweinenacken","Schweinenackenkotelett","Schweinenackensteak","Schweinenetz","Schweineniere",
    "Schweinerippchen","Schweinerippe","Schweinerollbraten","Schweineroulade","Schweinerücken","Schweinerückenbraten","Schweinerückensteak","Schweineschinken","Schweineschinkenbraten","Schweineschmalz",
    "Schweine-Schmetterlingssteak","Schweineschnitzel","Schweineschulter","Schweineschwarte","Schweinespeck","Schweinesteak","Schweinewürstchen","Schweinezunge","Schweinsbratwurst","Schweinshaxe",
    "Schweinskopf","Schweinswurst","Schwertfisch","Schwertfischfilet","Schwertfischsteak","Scotch ","Whisky","Seeaal","Seebarsch","Seebarschfilet",
    "Seehasenkaviar","Seehecht","Seehechtfilet","Seeigel","Seelachs","Seelachsfilet","Seetang","Seeteufel","Seeteufelfilet","Seeteufelmedaillon",
    "Seezunge","Seezungenfilet","Seidentofu","Seitan","Sekt","Sektglas","Sellerie","Sellerieblatt","Selleriegrün","Sellerieknolle",
    "Selleriekopf","Selleriekraut","Selleriesaft","Selleriesalz","Selleriesamen","Selleriestange","Selleriestreifen","Selleriewürfel","Semmel","Semmelbrösel",
    "Semmelknödel","Semmelmehl","Semmel vom Vortag","Senf","Senfcreme","Senffrucht","Senfgurke","Senfkorn","Senfkörner","Senfmehl",
    "Senföl","Senfpulver","Senfsaat","Senfsamen","Sepiatinte","Serrano-Schinken","Servierring","Sesam","Sesambagel","Sesambrot",
    "Sesambrötchen","Sesam-Burgerbrötchen","Sesamcräcker","Sesam-Fladenbrot","Sesamkorn","Sesamöl","Sesampaste","Sesamsaat","Sesamsamen","Shaker",
    "Sharonfrucht","Sherry","Sherryessig","Shiitakepilz","Shisoblatt","Shisokresse","Shitakepilz","Shrimp","Shrimp-Paste","Silberperle",
    "Silberzwiebel","Simply V Reibegenuss","Simply V Streichgenuss","Sirloinsteak","Sirloin-Steak","Sirup","Skyr","Slendier","Sliwowitz","Smartie",
    "Snøfrisk","Snøfrisk Naturell","Soba-Nudel","Soda","Sodawasser","Sofortgelatine","Soft-Aprikose","Soft-Dattel","Soft-Feige","Softpflaume",
    "Soft-Tomate","Soi ","Sam","Soja","Sojabohne","Sojabohnenkeim","Sojabohnensprosse","Sojacreme","Soja-Drink","Sojagranulat",
    "Sojajoghurt","Sojamehl","Sojamilch","Sojaöl","Sojaquark","Sojasahne","Sojasauce","Sojasprossen","Sojastärkemehl","Sommerbeere",
    "Sommerfrucht","Sonnenblumenbrot","Sonnenblumenkern","Sonnenblumenöl","Sonnenblumensprosse","Sorbet","Soßenbinder","Soßenlebkuchen","Souffléförmchen","Spaghetti",
    "Spaghettikürbis","Spaghettini","Spanferkel","Spanferkelbraten","Spanferkelkeule","Spanferkelrollbraten","Maizena","Spanferkelrücken","Spanferkelschinken","Spanferkelschulter",
    "Sparerib","Spareribs","Spargel","Spargelabschnitt","Spargelspitze","Spargelstange","Spargelstück","Spargelsud","Spargeltopf","Spargelwasser",
    "Spargerbohne","Spätburgunder","Spätzle","Spätzlemehl","Speck","Speckscheibe","Speckschwarte","Speckstreifen","Speckwürfel","Speiseeis",
    "Speisefarbe","Speisekürbis","Speiseöl","Speisequark","Speisestärke","Speisewürze","Spekulatius","Spekulatiusgewürz","Spekulatiuskeks","Spiegelei",
    "Spiegelkarpfen","Spieß","Spinat","Spinatblatt","Spinatpulver","Spinatsaft","Spirale","Spiralnudel","Spirelli-Nudel","Spirulina",
    "Spitzkohl","Spitzkohlblatt","Spitzmorchel","Spitzpaprika","Spitzpaprikaschote","Spitzwegerich","Springform","Spritzbeutel","Sprosse","Sprossenmix",
    "Sprotte","Sprühöl","Sriracha","Stäbchen","Stachelbeere","Stange","Stängelkohl","Stangenbohne","Stangen-Brokkoli","Stangensellerie",
    "Stangenspargel","Stangenweißbrot","Stangenzimt","Starkbier","Stärke","Stärkemehl","Stärkepuder","Staubzucker","Staudensellerie","Staudenselleriegrün",
    "Steak","Steakpfeffer","Steaksauce","Stechpalmenblatt","Steckrübe","Steckschwamm","Steinbeißerfilet","Steinbutt","Steinbuttfilet","Steinbuttkoteletts",
    "Steinchampignon","Steinpilze","Steinpilzpulver","Steinsalz","Sternanis","Sternfrucht","Stevia","Stevia ","Granulat","Stevia ",
    "Streusüße","Stiefmütterchen","Stiefmütterchenblüte","Stieleisform","Stielkotelett","Stielmus","Stiftstilles Mineralwasser","Stilton","Stint","Stockfisch",
    "Stoffband","Stoffserviette","Stollengewürz","Stör","Störfilet","Strauchtomate","Straußenfilet","Straußensteak","Streusel","Streusüße",
    "Streuwürze","Streuzucker","Stricknadel","Strohhalm","Strohpilz","Strohrum","Strudelteig","Strudelteigblatt","Stubenküken","Stückstückige Tomate",
    "Studentenfutter","Succade","Sud","Südtiroler Speck","Sultanine","Sumach","Sumak","Suppe","Suppenfleisch","Suppengemüse",
    "Suppengrün","Suppenhuhn","Suppenknochen","Suppenkraut","Suppennudel","Surimi","Surimistäbchen","Sushi-Ingwer","Sushi-Reis","Süßholz",
    "Süßigkeit","Süßkartoffel","Süßkirsche","Süßrahmbutter","Süßstoff","Süßwein","Sweet-Chili-Sauce","Sweet-Sour-Sauce","Szechuanpfeffer","Szechuan-Pfeffer",
    "Szechuan-Pfefferkorn","Tabasco","Taco","Taco-Chip","Tacosauce","Tacoschale","Tafelspitz","Tagliatelle","Taglierini","Tagliolino",
    "Tahini","Tahini-Paste","Taleggio","Tamari","Tamarillo","Tamarindenmark","Tamarindenmus","Tamarindenpaste","Tamarindensaft","Tamarinde ",
    "Tandoori-Gewürzmischung","Tandoori-Masala-Würzmischung","Tandoori-Paste","Tannenhonig","Tannenzapfen","Grießzucker","Tannenzweig","Tapenade","Tapioka","Tapiokamehl",
    "Tapiokastärke","Tarteform","Tartelette","Tarteletteförmchen","Tartelettform","Taschenkrebs","Taschenkrebsfleisch","Tatar","Täubchen","Taubenbrust",
    "Taube ","T-Bone-Steak","Tee","Teebeutel","Teeblätter","Teelicht","Teepulver","Teewurst","Teigblatt","Teigstück",
    "Tellerlinse","Teltower ","Rübchen","Tempeh","Tempuramehl","Tempurateig","Tequila","Teriyaki-Marinade","Teriyaki-Sauce","Terrinenform",
    "Tête de ","Moine","Thai-Aubergine","Thai-Basilikum","Thai-Basilikumblatt","Thai-Chilischote","Thai-Currypaste","Thai-Fischsauce","Thai-Mango","Thai-Schalotte",
    "Thai-Spargel","ThaiCurry Paste","Thunfisch","Thunfischfilet","Thunfischscheibe","Thunfischsteak","Thunfisch im eigenen Saft","Thunfisch in Öl","Thunfisch naturell (Abtropfgewicht Dose)","Thymian",
    "Thymianblatt","Thymianblättchen","Thymianblüten","Thymianhonig","Thymianspitze","Thymianstängel","Thymianzweig","Tiefkühlerbse","Tiefkühlhimbeere","Tiefkühlkraut",
    "Tiefkühlspinat","Tiefseegarnele","Tiefseekrabbe","Tiefseekrabbenfleisch","Tilapiafilet","Tilsiter","Timbalförmchen","Tintenfisch","Tintenfischring","Tintenfischtuben",
    "K-Beere","K-Blätterteig","K-Blattspinat","K-Bohne","K-Gemüse","K-Himbeere","K-Kräuter","K-Spinat","Suppengrün","Toast",
    "Toastbrösel","Toastbrot","Toastbrötchen","Toastbrotscheibe","Toastie","Toastkäse","Toastscheibe","Tobiko","Toffeeschokolade","Tofu",
    "Tomate","Tomatenachtel","Tomaten-Chili-Salsa","Tomaten-Chutney","Tomatenfruchtfleisch","Tomatenketchup","Tomatenmark","Tomatenpaprika","Tomatenpesto","Tomatenpüree",
    "Tomaten-Relish","Tomatensaft","Tomaten-Salsa","Tomatensauce","Tomatenscheibe","Tomatenspalte","Tomatenstreifen","Tomatenstück","Tomatenstückchen","Tomatenwürfel",
    "Tomate in Öl","Tomatillo","Tongu-Pilze","Tonic ","Water","Tonkabohne","Topfen","Topinambur","Topinamburknolle","Nudeln",
    "Törtchen","Törtchenform","Tortelettform","Tortellini","Tortellini mit ","Käsefüllung","Tortenboden","Tortendübel","Tortenguss","Tortengusspulver",
    "Tortenoblate","Tortenplatte","Tortenring","Tortiglioni-Nudeln","Tortilla","Tortillachip","Tortilla-Chips","Tortillafladen","Tortillawrap","Toskanabrot",
    "Totentrompete","Tramezzinibrot","Tramezzino","Traube","Traubengelee","Traubenkernöl","Traubensaft","Traubenzucker","Trinkhalm","Triple ",
    "Sec","Trockenbackhefe","Trockenerbsetrockener Weißwein","Trockenfrucht","Trockenhefe","Trockenobst","Trockenpflaume","Trockensauerteig","Trüffel","Trüffelbutter",
    "Trüffelkartoffel","Trüffelöl","Trüffelpaste","Trüffelpraline","Truthahn","Truthahnbrust","Truthahnfleisch","Tsatsiki","Tulpe","Twist-off-Glas",
    "Udon-Nudel","Vacherin-Käse","Vanille","Vanillearoma","Vanillecreme","Vanillecremeeis","Vanilleeis","Vanilleessenz","Vanilleextrakt","Vanillejoghurt",
    "Vanillelikör","Vanillemark","Vanillemilchpulver","Vanilleöl","Vanillepudding","Vanillepuddingpulver","Vanillepulver","Vanillesalz","Vanillesauce","Vanillesaucenpulver",
    "Vanilleschote","Vanillesirup","Vanillestange","Vanillezucker","Vanillin-Zucker","Veilchen","Veilchenblüte","Veilchensirup","Venusmuscheln","Verbene",
    "Verjus","Viktoriabarsch","Viktoriabarschfilet","Vinaigrette","Vitalöl","Vogelbeere","Vogelmiere","Vollkorn-Bagel","Vollkorn-Baguette","Vollkornbaguette",
    "Vollkorn-Baguettebrötchen","Vollkorn-Bandnudel","Vollkorn-Basmatireis","Vollkornbrösel","Vollkornbrot","Vollkornbrötchen","Vollkornbrotscheibe","Vollkorn-Butterkekse","Vollkorn-Ciabatta","Vollkorndinkelmehl",
    "Vollkornflake","Vollkornflocke","Vollkorn-Fusilli","Vollkorngrieß","Vollkornhaferflocke","Vollkorn-Hamburgerbrötchen","Vollkornkeks","Vollkorn-Knäckebrot","Vollkorn-Langkornreis","Vollkorn-Lasagneblatt",
    "Vollkornmehl","Vollkorn-Muschelnudel","Vollkornmüsli","Vollkornnudel","Vollkorn-Pasta","Vollkornpenne","Vollkorn-Penne","Vollkorn-Pita","Vollkornreis","Vollkorn-Rigatoni",
    "Vollkornsandwich","Vollkorn-Sandwichbrot","Vollkornsemmel","Vollkorn-Semmelbrösel","Vollkorn-Spaghetti","Vollkornspaghetti","Vollkorn-Spätzle","Vollkorn-Suppennudeln","Vollkorn-Tagliatelle","Vollkorntoast",
    "Vollkorntoastbrot","Vollkorn-Toastbrot","Vollkorn-Toastbrötchen","Vollkorntoastscheibe","Vollkorn-Tortillafladen","Vollkornweizenmehl","Vollkorn-Weizentoast","Vollkornwrap","Vollkorn-Zwieback","Vollmilch",
    "Vollmilch-Hohlkugel","Vollmilchjoghurt","Vollmilchkuvertüre","Vollmilchschokolade","Vollmilch-Schokoladenraspel","Vollrohrzucker","Vorderschinken","Wacholder","Wacholderbeere","Wacholderschnaps",
    "Wachsbohne","Wachtel","Wachtelbohne","Wachtelei","Wachtelkeule","Waffel","Waffelblatt","Waffelröllchen","Wakame-Alge","Waldbeere",
    "Waldbeeren-Konfitüre","Walderdbeere","Waldhonig","Waldmeister","Waldmeisterblatt","Waldmeistersirup","Waldpilz","Waldpilzfond","Waller","Wallerfilet",
    "Wallnusskerne","Walnuss","Walnussbrot","Walnusseis","Walnusshälfte","Walnusskern","Walnusskernhälfte","Walnusslikör","Walnussöl","Wammerl",
    "Wan-Tan-Blatt","Wan-Tan-Teig","Wan-Tan-Teigblatt","Wasabi","Wasabi-Paste","Wasabi-Pulver","Wasser","Wasserkastanie","Wasserkresse","Wassermelone",
    "Wassermelonenfruchtfleisch","Wasserspinat","Watteweiche Butter","Weichkäse","Weichweizengrieß","Weichweizenkorn","Weidenkranz","Wein","Weinbeere","Weinbergpfirsich",
    "Weinbergschnecke","Weinblatt","Weinbrand","Weinessig","Weingeist","Weingelee","Weingummi","Weinkäse","Weinsauerkraut","Weinstein-Backpulver",
    "Weinsteinbackpulver","Weintraube","Weißbier","Weißbrot","Weißbrotbrösel","Weißbrot-Croûton","Weißbrotkrume","Weißbrotscheibe","Weißbrotwürfel","Weißbrot vom ",
    "Vortag","Weißdornbeereweißer Balsamico","Weißer ","Balsamico ","Essigweißer ","Pfefferweißer ","Rumweiße ","Bohneweiße ","GelatineweißeKuvertüre","Weiße ",
    "Rübeweiße ","Schokoladeweiße Zwiebel","Rindssuppe","Weißfisch","Weißfischfilet","Weißkohl","Weißkohlblatt","Weißkohlkopf","Weißkraut","Weißkrautkopf",
    "Weißmehl","Weißwein","Weißweinessig","Weißwurst","Weizen","Weizenbackschrot","Weizenbrot","Weizenbrotbrösel","Weizenbrötchen","Weizenflocke",
    "Weizengras","Weizengrieß","Weizenkeim","Weizenkeimöl","Weizenkleie","Weizenkorn","Weizenmehl","Weizenmehl Type 1050","Weizenmehl Type 405","Weizenmehl Type 550",
    "Weizenmischbrot","Weizennudel","Weizenschrot","Weizenstärke","Weizen-Tortilla","Weizen-Tortillafladen","Weizen-Vollkornbrot","Weizen-Vollkorngrieß","Weizen-Vollkornmehl","Weizenvollkornmehl",
    "Weizenvollkornschrot","Welsfilet","Wermut","Whisky","Whisky-Cremelikör","Whisky-Creme-Likör","Wiener ","Boden","Wiener ","Würstchen",
    "Wildbrühe","Wildente","Wildentenbrust","Wildfleisch","Wildfond","Wildgewürz","Wildgulasch","Wildhasenrücken","Wildknochen","Wildkräuter",
    "Wildkräutersalat","Wildlachs","Wildlachsfilet","Wildpilz","Wildpreiselbeere (","Glas)","Wildreis","Wildreis-Basmatimischung","Wildreismischung","Wildschwein",
    "Wildschweinfilet","Wildschweinfleisch","Wildschweinkeule","Wildschweinkotelett","Wildschweinrücken","Wildschweinrückensteaks","Wildspargel","Williamsbirne","Williams-Christ-Birnenbrand","Williams ",
    "Christ ","Birne","Wirsing","Wirsingblatt","Wirsingkohl","Wirsingkopf","Wittlingsfilet","Wodka","Woköl","Wolfsbarsch",
    "Wolfsbarschfilet","Worcestersauce","Wrap (","Fertigprodukt)","Wunderkerze","Würfelzucker","Wurst","Würstchen","Würze","Wurzelgemüse",
    "Wurzelwerk","Würzmischung","Würzpaste","Xanthan","Yamswurzel","Ysop","Yufkateig","Yufkateigblatt","Zackenbarschfilet","Zahnbrasse",
    "Zahnstocher","Zander","Zanderfilet","Zartbitterkuvertüre","Zartbitter-Kuvertüre","Zartbitterschokolade","Zartbitter-Schokoladenraspel","Zartbitter-Schokoladensplitter","Zartweizen","Zatarzerlassene Butter",
    "Zeste","Zicklein","Zickleinkeule","Zickleinschulter","Ziegencamembert","Ziegenfeta","Ziegenfrischkäse","Ziegenfrischkäsetaler","Ziegengouda","Ziegenhartkäse",
    "Jahrlingsschulter","Ziegenkäse","Ziegenkäserolle","Ziegenkäsetaler","Ziegenquark","Ziegenrolle","Ziegenweichkäse","Ziegenweichkäserolle","Zierapfel","Zierkürbis",
    "Zimt","Zimtblüte","Zimtlikör","Schwarzbier","Zimtpulver","Zimtrinde","Zimtrindensplitter","Zimtstange","Zimtzucker","Zitronat",
    "Zitrone","Zitronenabrieb","Zitronenachtel","Zitronenaroma","Zitronenbasilikum","Zitronenblatt","Zitronenecke","Zitroneneis","Zitronenessig","Zitronengelee",
    "Zitronenglasur","Zitronengras","Zitronengrasstängel","Zitronengrasstiel","Zitronenhälfte","Zitronenjoghurt","Zitronenkonfitüre","Zitronenlikör","Zitronenlimonade","Zitronenmarmelade",
    "Zitronenmelisse","Zitronenmelisseblatt","Zitronenmelisseblättchen","Zitronenöl","Zitronen-Olivenöl","Zitronenpfeffer","Zitronensaft","Zitronensalz","Zitronensäure","Zitronenschale",
    "Zitronenschalenabrieb","Zitronenschalenstreifen","Rote Zwiebel","Zitronenscheibe","Zitronenschnitz","Zitronenschnitzer","Zitronensenf","Zitronensirup","Zitronensorbet","Zitronenspalte",
    "Zitronenspirale","Zitronenstück","Zitronenthymian","Zitronenthymianblättchen","Zitronenverbene","Zitronenverbenenblatt","Zitronenzeste","Zitronenzucker","Zitrusfrucht","Zucchini",
    "Zucchiniblüte","Zucchinischeibe","Zucker","Zuckerauge","Zuckerblume","Zuckerblüte","Zuckerbonbon","Zuckercouleur","Zuckerdekor","Zuckerei",
    "Zuckererbse","Zuckerfigur","Zuckerglasur","Zuckerguss","Zuckerherz","Zuckerhut","Zuckerkleber","Zuckerkonfetti","Zuckerkugel","Zuckermais",
    "Zuckermaiskolben","Zuckermandel","Zuckermelone","Zucker-Osterei","Zuckerperle","Zuckerrohr","Zuckerrohrgranulat","Zuckerrose","Zuckerrübensirup","Zuckerschnee",
    "Zuckerschoten","Zuckerschrift","Zuckersirup","Zuckerstange","Zuckerstern","Zuckerstreusel","Zuckerwürfel","Zucker zum ","Bestreuen","Zunge",
    "Zungenbru¨he","Zwetschge","Zwetschke","Zwetschgenschnaps","Zwetschgenwasser","Zwieback","Zwiebackbrösel","Zwiebackscheibe","Zwiebelgranulat","Zwiebelmarmelade",
    "Zwiebelpulver","Zwiebelring","Zwiebelsalz","Zwiebelsame","Zwiebelscheibe","Zwiebelsprosse","Zwiebelstreifen","Zwiebel"
).sortedBy { it.length }
