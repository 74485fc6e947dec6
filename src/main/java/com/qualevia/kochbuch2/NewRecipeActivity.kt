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

import org.json.JSONArray

class NewRecipeActivity : AppCompatActivity() {
    private val tempZut = arrayListOf<Ingredient>()
    private val tempZub = arrayListOf<Step>()
    private var photoURI: String? = null
    private var uri: Uri? = null
    private var editNr: String? = null
    private var web: String? = null // leave null if recipe is custom etc

    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result is only used when the result code is 0 and data is present. The "data" extra
        // must be set, or the !! throws.
        if (it.resultCode == 0) {
            it.data?.let { d ->
                prepareTemps()
                SaveClass.addRecipe(this, Recipe(
                    d.getStringExtra("data")!!,
                    findViewById<EditText>(  R.id.name).text.toString(),
                    tempZut,
                    tempZub,
                    photoURI,
                    findViewById<EditText>(  R.id.zeit).text.toString(),
                    web,
                    findViewById<EditText>(  R.id.pers).text.toString(),
                    findViewById<EditText>(  R.id.persType).text.toString())
                )
                Extensions.openActivity(this, MainClass::class.java, "main_intent_single_new_recipe")
            }
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it != null) {
            if (it.data?.data != null) {
                if (it.data != null) {
                    val f = Extensions.getUri(this)
                    // Copies the picked image into the file from Extensions.getUri, so photoURI
                    // points to that copy and not to the picked item. The whole image is read into
                    // memory.
                    contentResolver.openOutputStream(f)?.write(contentResolver.openInputStream(it.data!!.data!!)?.readBytes()!!)
                    photoURI = f.toString()
                    updatePicture()
                }
            }
        }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            // uri was set just before launch in photoSetup. A true result means the camera wrote
            // to it.
            photoURI = uri.toString()
            updatePicture()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every orientation other than landscape is treated as portrait.
        config(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)
    }

    private fun config(or: Int) {
        // The percentage passed is 0.3 in landscape and 0.8 in portrait.
        findViewById<MyCollapsingToolbar>(R.id.name2).setPercentage(if (or == Configuration.ORIENTATION_LANDSCAPE) 0.3F else 0.8F)
        updatePicture()
        // Rebuilt on rotation with the same 4-column grid as in stepRecyclerSetup.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).layoutManager = androidx.recyclerview.widget.GridLayoutManager(
            this,
            4,
            androidx.recyclerview.widget.RecyclerView.VERTICAL,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_recipe)
        config(Extensions.getOrientation(this))
        // Must run before stepRecyclerSetup so imported or copied steps come first and the
        // "|%PLUS%|" sentinel ends up last.
        intentChecks()
        stepRecyclerSetup()
        ingredientSetup()
        photoSetup()
        findViewById<Button>(R.id.rezfertig).setOnClickListener {
            addRecipe()
        }
        setupAds()
    }

    private fun setupAds() {
        MobileAds.initialize(this)
        // Create an ad request.
        if (!SharedExtensions.getAdsRemoved(this)) {
            AdView(this).apply {
                adUnitId = getString(R.string.banner_id)
                adSize = this@NewRecipeActivity.getAdSize()
                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
                this@NewRecipeActivity.findViewById<AdView>(R.id.recipeAd).addView(this)
            }
        } else {
            // With ads removed, the container is hidden and no AdView is created.
            findViewById<AdView>(R.id.recipeAd).visibility = View.GONE
        }
    }

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // The ad width is in dp. For example, 1080 px at density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun intentChecks() {
        editNr = this.intent.getStringExtra("EDIT")
        when (intent.getStringExtra("data")) {
            "IMPORT" -> {
                val n = this.intent.getStringExtra("name")!!
                val sZub = this.intent.getStringExtra("ingredients")!!
                val jArZub = JSONArray(sZub)
                val sZutt = this.intent.getStringExtra("steps")!!
                val jArZutt = JSONArray(sZutt)
                val info = this.intent.getStringExtra("info")!!
                val persons = this.intent.getIntExtra("persons", 1)
                photoURI = this.intent.getStringExtra("image")
                web = this.intent.getStringExtra("source")!!
                updatePicture()
                findViewById<EditText>(R.id.name).setText(n)
                findViewById<EditText>(R.id.pers).setText(persons.toString())
                // The time field is filled only when info mentions minutes. The number is pulled
                // out of info.
                if (info.contains("min", ignoreCase = true)) {
                    findViewById<EditText>(R.id.zeit).setText(Extensions.getNumber(info))
                }
                val sizeZutt = jArZutt.length()
                // The guard is needed because do-while runs at least once, and getString(0) on an
                // empty array throws. Steps are numbered from 1, and index i-1 reads the array
                // from 0.
                if (sizeZutt > 0) {
                    var i = 0
                    do {
                        i++
                        tempZub.add(Step(jArZutt.getString(i-1), i, 0, 0, 0, null))
                    } while (i < sizeZutt)
                }
                val sizeZuta = jArZub.length()
                if (sizeZuta > 0) {
                    var i = 0
                    do {
                        i++
                        tempZut.add(Ingredient(jArZub.getJSONArray(i - 1).getString(1), jArZub.getJSONArray(i - 1).getString(0).removeVulgar()))
                    } while (i < sizeZuta)
                }
            }
            "COPY", "EDIT" -> {
                if ("EDIT" == intent.getStringExtra("data")) {
                    findViewById<MyCollapsingToolbar>(R.id.name2).title = getString(R.string.ed)
                }
                // If no recipe is stored under editNr, a record with editNr and the mode is
                // written under a random key from 0 to 10000, and the form starts from an empty
                // Recipe.
                val a: Recipe = if (DATA.recipes[editNr] == null) {
                    FirebaseDatabase.getInstance()
                        .getReference("error/${(0..10000).random()}")
                        .setValue(arrayListOf(editNr.toString(), intent.getStringExtra("data")))
                    Recipe()
                } else {
                    DATA.recipes[editNr]!!.copy()
                }
                findViewById<EditText>(R.id.name).setText(a.id)
                photoURI = a.img
                updatePicture()
                if (Extensions.getNOTNULL(a.prs)) findViewById<EditText>(R.id.pers).setText("${a.prs}")
                if (Extensions.getNOTNULL(a.time)) findViewById<EditText>(R.id.zeit).setText("${a.time}")
                if (Extensions.getNOTNULL(a.prsTp)) findViewById<EditText>(R.id.persType).setText(a.prsTp)
                // Steps and ingredients are copied one by one, so the in-place nm/qnt edits in the
                // dialogs do not change the objects held in DATA.recipes.
                for (st in a.stps) {
                    tempZub.add(st.copy())
                }
                for (st in a.ing) {
                    tempZut.add(st.copy())
                }
            }
            "SCAN" -> {
                Extensions.showMessage(this, R.string.scanerf)
                tempZub.add(Step(this.intent.getStringExtra("scan_steps")!!, 1, 0, 0, 0, null))
                val zut = this.intent.getStringExtra("scan_ingredients")!!
                parseZut(zut)
            }
        }
    }

    private fun String.removeVulgar(): String {
        var str = this
        var i = 0
        do {
            i++
            //numbers
            str = str.replace("$i \u00BC", "${i}.25")
                .replace("$i \u00BD", "${i}.5")
                .replace("$i \u2154", "${i}.66")
                .replace("$i \u00BE", "${i}.75")
                .replace("$i \u2156", "${i}.20")
                .replace("$i \u215B", "${i}.125")
                .replace("$i \u2159", "${i}.166")
                .replace("$i \u2155", "${i}.20")
                .replace("$i \u2153", "${i}.33")
                .replace("$i \u2152", "${i}.1")
                .replace("$i \u2151", "${i}.11")
                .replace("$i \u2150", "${i}.142")
            //just numbers
        } while (i < 100)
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

    private fun parseZut(zut: String) {
        val list = arrayListOf<Ingredient>()
        val anst = arrayOf( "Zehe",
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
        // Newlines become " | " separators. The padding before and the " |" after keep the
        // indexOf(z)-1 and indexOf(z)+z.length lookups inside the string, and the trailing "|"
        // makes the last line a segment of its own.
        val str0 = ".         .      .|${zut.replace("\n", " | ")} |"
        val str1 = StringBuilder(str0)
        ZUTATEN.forEach { z ->
            if (str0.contains(z) && str0[str0.indexOf(z)-1].isDigit()) {
                str1.insert(str0.indexOf(z), " | ")
            }
            if (str0.contains(z) && str0[str0.indexOf(z)+z.length].isDigit()) {
                str1.insert(str0.indexOf(z)+z.length, " | ")
            }
        }
        var str = str1.toString()
        val zutL = arrayListOf<String>()
        // Splits on "|". Text after the last "|" is dropped, and the first segment is the padding,
        // which ends up with a blank name and is removed below.
        while (str.contains("|")) {
            val temp = str.substring(0, str.indexOf("|"))
            zutL.add(temp)
            str = str.substring(str.indexOf("|")+1)
        }
        zutL.forEach { zut2 ->
            val zut = " $zut2 "
            var anhang = ""
            var numb = ""
            ZUTATEN.forEach { z ->
                if (zut.contains(z)) {
                    // A name followed by two more letters is taken as part of a longer word, and
                    // the segment is left unmatched.
                    if (zut[zut.indexOf(z)+z.length].isLetter() && zut[zut.indexOf(z)+z.length+1].isLetter()) {
                        //nichts
                    } else {
                        // The range 1..20 must match the size of anst. A later unit that also
                        // stands alone (no letter on either side) overrides an earlier match.
                        for (i in 1..20) {
                            val l = anst[i-1] //i-1 as the index starts at 0
                            if (zut.contains(l) && !zut[zut.indexOf(l)+l.length].isLetter() && !zut[zut.indexOf(l)-1].isLetter()) {
                                numb = zut.substring(0, zut.indexOf(l)+l.length+1)
                                anhang = zut.substring(zut.indexOf(l)+l.length)
                            }
                        }
                        // Without a unit, the matched ZUTATEN entry itself becomes the name.
                        if (anhang == "") {
                            anhang = z
                        }
                        // With no unit but a number in the segment, the number is the quantity and
                        // the text after it is the name.
                        if (numb == "" && Extensions.getNumber(zut2).isNotBlank()) {
                            numb = Extensions.getNumber(zut)
                            anhang = zut.substring(zut.indexOf(numb)+numb.length)
                        }
                    }
                }
            }
            // Adds one entry for every segment, matched or not. Blank names are filtered out next.
            list.add(Ingredient(anhang, numb))
        }
        val listFin = list.toMutableList()
        // Iterates over list while removing from the separate listFin, so removal does not disturb
        // the loop.
        list.forEach { i ->
            if (i.nm.isBlank()) listFin.remove(i)
        }
        val listF = ArrayList(listFin)
        listF.forEach { i ->
            if (i.qnt.isBlank()) i.qnt = "-"
        }
        listF.forEach { i ->
            tempZut.add(i)
        }
    }

    private fun ingredientSetup() {
        findViewById<Button>(R.id.zutaten).setOnClickListener {
            val dialog = Extensions.createFullBottom(this, R.layout.new_zutaten)
            val adapter = NewIngredientsAdapter(tempZut) { it ->
                if (it.qnt == "|%group%|") {
                    showGroupDialog(this, dialog, it)
                } else {
                    showIngredientDialog(this, dialog, it)
                }
            }
            dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.layoutManager = LinearLayoutManager(
                this,
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
            dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter = adapter
            ItemTouchHelper(
                IngredientDragAdapter(
                    zutAdapter = adapter,
                    dragDirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    swipeDirs = ItemTouchHelper.UP
                )
            ).attachToRecyclerView(dialog.findViewById(R.id.zutatenRecycler))
            dialog.findViewById<FloatingActionButton>(R.id.newZutat)!!.setOnClickListener {
                showIngredientDialog(this, dialog)
            }
            dialog.findViewById<Button>(R.id.group)!!.setOnClickListener {
                showGroupDialog(this, dialog)
            }
            dialog.findViewById<Button>(R.id.finzut)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun showGroupDialog(activity: NewRecipeActivity, sDialog: BottomSheetDialog, group: Ingredient? = null) {
        val dialog = Extensions.createDialog(activity, R.layout.new_group)
        if (group != null) {
            dialog.findViewById<EditText>(R.id.name).setText(group.nm)
        }
        dialog.findViewById<Button>(R.id.add).setOnClickListener { 
            val nm = dialog.findViewById<EditText>(R.id.name).text.toString()
            if (nm.isNotBlank()) {
                if (group == null) {
                    activity.tempZut.add(Ingredient(dialog.findViewById<EditText>(R.id.name).text.toString(), "|%group%|"))
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemInserted(activity.tempZut.lastIndex)
                } else {
                    // The edited object must still be in tempZut. Otherwise indexOf returns -1 and
                    // the index access throws.
                    val index = activity.tempZut.indexOf(group)
                    activity.tempZut[index].nm = nm
                    sDialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zutatenRecycler)!!.adapter?.notifyItemChanged(index)
                }
                dialog.dismiss()
            } else {
                Extensions.toast(activity, R.string.toosh)
            }
        }
    }

    private fun showIngredientDialog(activity: NewRecipeActivity, sDialog: BottomSheetDialog, ingredient: Ingredient? = null) {
        val dialog = Extensions.createDialog(activity, R.layout.new_zutat)
        if (ingredient != null) {
            dialog.findViewById<AutoCompleteTextView>(R.id.zutat).setText(ingredient.nm)
            dialog.findViewById<EditText>(R.id.menge).setText(ingredient.qnt)
        }
        // Suggestions from ZUTATEN are offered only when Extensions.german is set.
        if (Extensions.german) dialog.findViewById<AutoCompleteTextView>(R.id.zutat)
            .setAdapter(ArrayAdapter<String?>(activity, R.layout.autocomplete, R.id.autoCompleteItem, ZUTATEN))
        dialog.findViewById<Button>(R.id.fertignewzut).setOnClickListener {
            val zutat = dialog.findViewById<AutoCompleteTextView>(R.id.zutat).text.toString()
            val menge = dialog.findViewById<EditText>(R.id.menge).text.toString()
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
                Extensions.toast(activity, R.string.toosh)
            }
        }
    }

    private fun prepareTemps() {
        // Always drops the last entry of tempZub, which must be the "|%PLUS%|" step added in
        // stepRecyclerSetup. Run it exactly once per save: each extra call removes a real step,
        // and on an empty list it throws NoSuchElementException.
        tempZub.removeLast()
    }

    private fun addRecipe() {
        val name = findViewById<EditText>(R.id.name).text.toString()
        if (!Extensions.getNOTNULL(name)) {
            Extensions.toast(this, R.string.toosh)
        } else {
            // Names act as keys in DATA.recipes, so every mode except EDIT rejects an existing
            // name. EDIT hands both old and new states to updateRecipe, which lets a rename go
            // through.
            if ("EDIT" != intent.getStringExtra("data")) {
                if (DATA.recipes[name] != null) {
                    Toast.makeText(this, getString(R.string.rezal), Toast.LENGTH_SHORT).show()
                } else {
                    val i = Intent(this, ChooseOrdnerActivity::class.java)
                    chooseLauncher.launch(i)
                }
            } else {
                // a keeps the stored state and b receives the edits. The !! throws if editNr is no
                // longer in DATA.recipes. b takes tempZut and tempZub themselves, not copies.
                val a = DATA.recipes[editNr]!!.copy()
                val b = DATA.recipes[editNr]!!.copy()
                prepareTemps()
                b.prs = findViewById<EditText>(R.id.pers).text.toString()
                b.time = findViewById<EditText>(R.id.zeit).text.toString()
                b.id = findViewById<EditText>(R.id.name).text.toString()
                b.prsTp = findViewById<EditText>(R.id.persType).text.toString()
                b.img = photoURI
                b.ing = tempZut
                b.stps = tempZub

                SaveClass.updateRecipe(this, a, b)

                val i = Intent(this, MainClass::class.java)
                // The new name is passed on, so a renamed recipe is opened by its new key.
                i.putExtra("main_intent_code_edit", b.id)
                startActivity(i)
            }
        }
    }

    private fun photoSetup() {
        findViewById<ImageButton>(R.id.photo).setOnClickListener {
            // The photo sheet opens only when requirePermission returns true. Otherwise the tap
            // does nothing here.
            if (Extensions.requirePermission(this, arrayListOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE))) {
                val sDialog = Extensions.createBottomDialog(this, R.layout.add_photo)
                // "Remove" is offered only while a photo is set.
                sDialog.findViewById<ConstraintLayout>(R.id.remove)!!.visibility = if (Extensions.getNOTNULL(photoURI)) View.VISIBLE else View.GONE
                sDialog.findViewById<ConstraintLayout>(R.id.remove)!!.setOnClickListener {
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
                    // A fresh target is created on each camera launch and kept in uri for the
                    // result callback.
                    uri = Extensions.getUri(this)
                    cameraLauncher.launch(uri)
                }
            }
        }
    }

    private fun updatePicture() {
        if (Extensions.getNOTNULL(photoURI)) {
            findViewById<ImageView>(R.id.picture).foreground = ContextCompat.getDrawable(this, R.drawable.image_gradient_top)
            Extensions.loadPicture(findViewById(R.id.picture), photoURI, this)
        } else {
            findViewById<ImageView>(R.id.picture).foreground = ContextCompat.getDrawable(this, R.color.colorPrimary)
        }
    }

    private fun stepRecyclerSetup() {
        // Sentinel step for the add tile. It must stay last so that prepareTemps can strip it
        // before saving.
        tempZub.add(Step("|%PLUS%|", 1000,0, 0, 0, null))
        val adapter = StepAdapter(tempZub, this) {
            // Called after steps change. Pooled views are discarded, and each visible step label
            // is renumbered from 1 by its adapter position.
            findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).recycledViewPool.clear()
            for (item in findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).children) {
                // a position of -1 means the view has no adapter position
                if (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler).getChildAdapterPosition(item)+1 != 0) {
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
        // Steps sit in a 4-column grid, so they can be dragged in all four directions.
        // Ingredients, in a single column, move only up and down.
        ItemTouchHelper(
            StepDragAdapter(
                zuttAdapter = adapter,
                dragDirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT,
                swipeDirs = ItemTouchHelper.UP
            )
        ).attachToRecyclerView(findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.zubereitungsRecycler))
    }

    override fun onBackPressed() {
        // When the EDIT extra was given, leaving just finishes. Otherwise the main screen is
        // started and this activity is not finished.
        if (editNr != null)
            finish()
        else
            startActivity(Intent(this, MainClass::class.java))
    }
}
