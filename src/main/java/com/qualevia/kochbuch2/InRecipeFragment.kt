/*
 * Shows one recipe from DATA.recipes in a collapsing-toolbar layout, with its ingredients, its
 * steps in a tabbed pager, and actions to edit, copy, delete, move, publish, print and share it as
 * PDF. onCreate resolves the recipe from the fragment arguments, onCreateView copies its
 * ingredients into the mutable ingredients list, and onViewCreated wires the views and the portion
 * field. setupPortions rescales those copies from the backup of original quantities whenever the
 * portion count changes, and port records that count. Printing and sharing both build HTML through
 * createHTML and finishHTML, which read the scaled ingredients and port, so the output follows the
 * portions shown on screen.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.print.PdfConverter
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.qualevia.kochbuch2.Extensions.bigImage
import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.extractNumber
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.getOrientation
import com.qualevia.kochbuch2.Extensions.getPixelHeight
import com.qualevia.kochbuch2.Extensions.loadPicture
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.showQuickBottom
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SaveClass.deleteRecipe
import com.qualevia.kochbuch2.SaveClass.saveAllData

import com.google.android.gms.common.util.DeviceProperties
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.storage.FirebaseStorage

import java.io.File

import kotlin.math.roundToInt

// the fragment initialization parameter keys
private const val NAME = "param1"
/**
 * Argument keys: newInstance writes both and onCreate reads both, so renaming a key on only one
 * side loses the value.
 */
private const val TRANSITION = "param3"

/**
 * Meant to be created through newInstance, because onCreate reads the recipe id from the arguments
 * with !!.
 */
class InRecipeFragment : Fragment() {

    /**
     * Resolved in onCreate and read by every later callback; when the id is not in DATA.recipes it
     * is an empty placeholder Recipe, so the views show blank values.
     */
    private lateinit var recipe: Recipe
    /**
     * Shared-element name for the image; the toolbar gets the same name plus "x" so the two shared
     * elements never carry the same name.
     */
    private var transitionName: String?=null

    /**
     * Working copies of the recipe's ingredients; portion scaling writes new quantities here and
     * leaves recipe.ing untouched.
     */
    val ingredients = ArrayList<Ingredient>()

    /**
     * Moves textv horizontally: a bias of 0.4 in landscape places it left of centre, and 0.5
     * centres it. Does nothing when the layout has no textv.
     */
    private fun setBias(orientation: Int, view: View) {
        val params: ConstraintLayout.LayoutParams
        val textv: TextView? = view.findViewById(R.id.textv)
        if (textv != null) {
            params = textv.layoutParams as ConstraintLayout.LayoutParams

            params.horizontalBias = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                0.4f
            } else {
                0.5f
            }
            textv.layoutParams = params
        }
    }

    /**
     * Reapplies the bias on rotation while the view is kept; every orientation other than
     * landscape is treated as portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val view = requireView()
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setBias(Configuration.ORIENTATION_LANDSCAPE, view)
            }
            else -> {
                setBias(Configuration.ORIENTATION_PORTRAIT, view)
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Recipe id from the arguments, also used as the key into DATA.recipes.
     */
    private var name =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString(NAME)!!
            recipe = DATA.recipes[name] ?: Recipe("", "", ArrayList(), ArrayList(), null, null, null, null)
            // If the transition name is null, Kotlin string concatenation appends the text "null",
            // so the name is still unique per recipe id.
            transitionName = recipe.id+it.getString(TRANSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rezepte_layout_large, container, false)
        // On phones the step pager height is a quarter of the screen height times two, which is
        // half of it: a 1920-pixel-high screen gives 960. Tablets keep the height from the layout.
        if (!DeviceProperties.isTablet(requireActivity().resources)){
            view.findViewById<ViewPager2>(R.id.viewPager).layoutParams.height =  (1.0f/4 * requireContext().getPixelHeight()*2f).toInt()
        }
        setBias(requireContext().getOrientation(), view)
        // Cleared before copying so a recreated view does not append the ingredients a second
        // time.
        ingredients.clear()
        for (i in recipe.ing) {
            ingredients.add(Ingredient(i.nm, i.qnt))
        }

        view.findViewById<MyCollapsingToolbar>(R.id.name2).title = recipe.id

        // Both shared-element transitions use the platform move transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

        view.findViewById<MyCollapsingToolbar>(R.id.name2).transitionName = transitionName+"x"

        // With an image, the image view takes the shared transition name and the picture loads
        // with the progress bar from R.id.loading; without one, the title layout changes, the
        // progress bar is hidden and the primary colour covers the image view.
        if (recipe.img.getNOTNULL()) {
            view.findViewById<ImageView>(R.id.image).transitionName = transitionName
            view.findViewById<ImageView>(R.id.image).loadPicture(recipe.img, requireContext(), view.findViewById(R.id.loading))
        } else {
            view.findViewById<MyCollapsingToolbar>(R.id.name2).setExpandedTitleGravity(4)
            view.findViewById<MyCollapsingToolbar>(R.id.name2).setPercentage(0.4f)
            view.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
            view.findViewById<ImageView>(R.id.image).foreground =
                ContextCompat.getDrawable(requireContext(), R.color.colorPrimary)
        }

        view.findViewById<NestedScrollView>(R.id.scrollView2)
            ?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.upp))

        return view
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)


        itemView.findViewById<ImageButton>(R.id.edit).setOnClickListener {
            PopupMenu(ContextThemeWrapper(requireContext(), R.style.PopupMenu),
                itemView.findViewById(R.id.edit)).apply {
                inflate(R.menu.rezepte_menu)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        // Edit and copy both open NewRecipeActivity with the recipe id under the
                        // EDIT key; only the DEFAULT_INTENT_CODE value tells them apart.
                        R.id.edit -> {
                            val editRecipe = Intent(itemView.context, NewRecipeActivity::class.java)
                            editRecipe.putExtra(DEFAULT_INTENT_CODE, EDIT)
                            editRecipe.putExtra(EDIT, recipe.id)
                            itemView.context.startActivity(editRecipe)
                        }
                        R.id.copy -> {
                            val editRecipe = Intent(itemView.context, NewRecipeActivity::class.java)
                            editRecipe.putExtra(DEFAULT_INTENT_CODE, COPY)
                            editRecipe.putExtra(EDIT, recipe.id)
                            itemView.context.startActivity(editRecipe)

                        }
                        R.id.delete -> {
                            // Runs only after the user confirms: the recipe is deleted, the
                            // fragment leaves through the back action, and a short message is
                            // shown.
                            requireContext().decide(R.string.delrel) {
                                requireContext().deleteRecipe(recipe)
                                requireActivity().onBackPressed()
                                requireContext().showQuickBottom(R.string.delerf)
                            }


                        }
                        R.id.move -> {
                            requireContext().openActivity(ChooseOrdnerActivity::class.java, recipe.id)
                        }
                    }
                    // Returns true for every item, so every click counts as handled.
                    true
                }
                show()
            }
        }


        itemView.findViewById<ImageView>(R.id.image).setOnClickListener {
            requireContext().bigImage(recipe.img)
        }
        itemView.findViewById<RecyclerView>(R.id.zutRecycler).layoutManager =
            LinearLayoutManager(requireContext())
        // The adapter holds the same ingredients list that setupPortions edits, so
        // notifyDataSetChanged shows the scaled quantities.
        itemView.findViewById<RecyclerView>(R.id.zutRecycler).adapter = IngredientAdapter(ingredients)
        itemView.findViewById<RecyclerView>(R.id.zutRecycler).setHasFixedSize(true)

        // port is taken from the recipe only while it is still 0.0, so a value kept by this
        // fragment instance survives view recreation. prs "4" gives 4.0, while "0", null or a
        // non-integer such as "2.5" gives 1.0.
        if (port==0.0){

            port = if (recipe.prs?.toIntOrNull() != null){
                if (recipe.prs!="0") {
                    recipe.prs!!.toDouble()
                }else{
                    1.0
                }
            }else{
                1.0
            }
        }
        // Set before setupPortions adds its TextWatcher, so this first text does not trigger
        // scaling.
        itemView.findViewById<EditText>(R.id.portionen).setText(port.toInt().toString())

        setupPublish(itemView)
        setupPortions(itemView, recipe.prs)
        itemView.findViewById<ImageButton>(R.id.print).setOnClickListener {
            // canPrint is false while an earlier print job was seen as started; otherwise the HTML
            // is built first and then loaded into a WebView for printing.
            if (canPrint) {
                createHTML {
                    doWebViewPrint(it)
                }
            }else{
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.printerror),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        itemView.findViewById<ImageButton>(R.id.share).setOnClickListener {
            sendPDF()
        }
        if (recipe.time.getNOTNULL()) {
            itemView.findViewById<TextView>(R.id.time).text =
                recipe.time + " " + itemView.context.getString(R.string.minn)
        } else {
            itemView.findViewById<ImageView>(R.id.imageView9).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.time).visibility = View.GONE
        }
        if (recipe.prsTp.getNOTNULL()) {
            itemView.findViewById<TextView>(R.id.sdc).text = recipe.prsTp
        }
        // A recipe with a source hides the publish button; a source containing "http" is labelled
        // with R.string.sour, any other with R.string.rezde.
        if (recipe.src.getNOTNULL()) {
            itemView.findViewById<ImageButton>(R.id.publish).visibility = View.GONE
            if (recipe.src!!.contains("http")) {
                itemView.findViewById<TextView>(R.id.source).text =
                    itemView.context.getString(R.string.sour) + ": " + recipe.src
            } else {
                itemView.findViewById<TextView>(R.id.source).text =
                    itemView.context.getString(R.string.rezde) + ' ' + recipe.src
            }
        } else {
            itemView.findViewById<TextView>(R.id.source).visibility = View.GONE
        }
        // One page per step, and the tabs are numbered from 1.
        itemView.findViewById<ViewPager2>(R.id.viewPager).adapter = InRecipeStepAdapter(recipe.stps)
        TabLayoutMediator(
            itemView.findViewById(R.id.tabLayout),
            itemView.findViewById(R.id.viewPager)
        ) { tab, position ->
            tab.text = (position + 1).toString()
        }.attach()

    }

    /**
     * Publishing needs DATA.uploadName; when it fails getNOTNULL, a dialog asks for it, stores it,
     * saves all data and then publishes. Input that fails getNOTNULL leaves the dialog open and
     * shows a toast.
     */
    private fun setupPublish(itemView: View) {
        itemView.findViewById<ImageButton>(R.id.publish).setOnClickListener {
            if (!DATA.uploadName.getNOTNULL()){
                val d = requireContext().createDialog(R.layout.set_online_name)
                d.findViewById<Button>(R.id.fertig).setOnClickListener {
                    if (d.findViewById<EditText>(R.id.nameE).text.toString().getNOTNULL()){
                        DATA.uploadName = d.findViewById<EditText>(R.id.nameE).text.toString()
                        requireContext().saveAllData()
                        publish()
                        d.dismiss()
                    }else{
                        requireContext().toast(R.string.toosh)
                    }
                }
            }else{
                publish()
            }

        }
    }

    /**
     * Asks for confirmation, then opens UploadActivity with the recipe id.
     */
    private fun publish() {

        requireContext().decide(R.string.pub) {
            requireContext().openActivity(UploadActivity::class.java, recipe.id)
        }
    }

    /**
     * Cleared when createPrintJob sees a started job and set again when it sees a completed,
     * failed or cancelled one; the print button checks it.
     */
    private var canPrint = true

    /**
     * The WebView is never attached to the screen and only renders the HTML; the print job is
     * created in onPageFinished, so the adapter prints the loaded page.
     */
    private fun doWebViewPrint(html: String) {
        val mWebView = WebView(requireActivity())
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                createPrintJob(view)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load navigations itself instead of handing them
                // to another app.
                return false
            }
        }

        mWebView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)

    }

    /**
     * Builds the header with the app title, recipe name, time and portion count, then adds the
     * picture according to its source and passes the result to finishHTML. Each branch calls
     * finishHTML exactly once, either directly or from one of the download listeners.
     */
    private fun createHTML(onHTMListener: OnHTMListener) {
        var html = ""
        html +=
            "<html><body style=\"font-family:Arial, Helvetica, sans-serif;font-size: 13\"><img src=\"file:///android_res/drawable/playstore.png\" height=\"40\" align=\"left\"/><p align=\"center\" style=\"font-size: 15;\">"+requireContext().getString(R.string.fulltitle)+"</p><h1 align=\"center\"><font size=\"5\">" + recipe.id + "</font></h1>"
        if (recipe.time.getNOTNULL()) {
            html += "<p style=\"font-size: 16;\">" + requireContext().getString(R.string.time) + ": " + recipe.time + " min</p>"
        }
        // Uses port, so the printed count matches the portion field; prsTp replaces the default
        // portion word when it passes getNOTNULL.
        html += "<p style=\"font-size: 16;\">" + requireContext().getString(R.string.fo) + " " + port.toInt() + " " + (if (recipe.prsTp.getNOTNULL()) recipe.prsTp else requireContext().getString(R.string.port)) + "</p>"
        if (recipe.img.getNOTNULL()) {
            if (recipe.img!!.contains("http")) {
                html += "<img src=\"${recipe.img!!}\" height=\"200\" align=\"right\" \n/>"
                finishHTML(html,onHTMListener)
            } else {
                if (recipe.img!!.startsWith("gs://")){
                    FirebaseStorage.getInstance().getReferenceFromUrl(recipe.img!!).path.let {
                        val reference = FirebaseStorage.getInstance().getReference(it)
                        // The lookup of the download URL finishes the HTML later and asynchronously,
                        // without the picture if it fails.
                        reference.downloadUrl.addOnSuccessListener {
                            html += "<img src=\"$it\" height=\"200\" align=\"right\" \n/>"
                            finishHTML(html,onHTMListener)
                        }.addOnFailureListener { finishHTML(html,onHTMListener) }
                    }

                }else{
                if (recipe.img!!.contains("content") || recipe.img!!.contains("com.qualevia")) {
                    html += "<img src=\"${Uri.parse(recipe.img!!)}\" height=\"200\" align=\"right\" \n/>"
                    finishHTML(html,onHTMListener)
                } else finishHTML(html,onHTMListener)
            }
        }}else{
            finishHTML(html,onHTMListener)
        }

    }
    /**
     * Appends the ingredient list and the steps, then closes the document before handing it to the
     * listener.
     */
    private fun finishHTML(html:String, listener: OnHTMListener){
        var html1 = html
        html1 += "<p style=\"font-weight: bold;font-size: 16;\">" + requireContext().getString(R.string.zut) + ":</p>"
        ingredients.forEach {
            // Entries whose qnt equals GROUP_CODE are group headings and print only their name,
            // less indented; others print the quantity then the name, so qnt "300 g" and nm
            // "flour" give "300 g flour".
            html1 += if (it.qnt==GROUP_CODE){
                "<p style=\"padding-left: 0.5cm;font-size: 16; font-style: \"bold\"\">" + it.nm + "</p>"
            }else {
                "<p style=\"padding-left: 1cm;\">" + it.qnt + " " + it.nm + "</p>"
            }
        }
        html1 += "<p style=\"font-weight: bold;font-size: 16;\">" + requireContext().getString(R.string.zub) + ":</p>"
        recipe.stps.forEach {
            // pre-wrap keeps the line breaks inside step text.
            html1 += "<p style=\"white-space: pre-wrap\">" + it.txt + "</p>"
        }
        html1 += "</body></html>"
        listener.onFinished(html1)

    }

    /**
     * Converts the same HTML to a PDF in the app's files directory, named after the recipe, and
     * offers it through a send intent. The FileProvider authority is the package name plus
     * ".provider", and the read grant flag lets the receiving app open the URI.
     */
    private fun sendPDF() {
        createHTML {
            val df = File(requireContext().filesDir,recipe.id+".pdf")
            PdfConverter.getInstance().convert(context, it, df)
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName+".provider", df)
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "application/pdf"
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            requireContext().startActivity(share)
        }
    }


    private fun createPrintJob(webView: WebView) {

        // Get a PrintManager instance
        (requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->

            val printAdapter = webView.createPrintDocumentAdapter(recipe.id)

            // Create a print job with name and adapter instance
            val printJob = printManager.print(
                recipe.id,
                printAdapter,
                PrintAttributes.Builder().build()
            )

            // The job state is read once, right after print returns; these checks set canPrint and
            // show a message for the state seen at that moment.
            if (printJob.isCompleted) {
                requireContext().toast(R.string.printsucc)
                canPrint = true
            }
            if (printJob.isFailed) {
                requireContext().toast(R.string.printfail)
                canPrint = true
            }
            if (printJob.isStarted) {
                canPrint = false
                requireContext().toast(R.string.print)
            }
            if (printJob.isCancelled) {
                canPrint = true
            }

        }

    }

    /**
     * Original quantity strings in ingredient order; scaling always starts from these, so changing
     * 4 portions to 6 and back to 4 restores the original text instead of compounding.
     */
    val backup = ArrayList<String>()

    /**
     * On each edit of the portion field, every ingredient whose backup quantity yields a number
     * through extractNumber gets that number multiplied by the new count divided by the recipe's
     * servings. The new number text then replaces the old one inside the original quantity string.
     */
    private fun setupPortions(itemView: View, prs: String?) {
        ingredients.forEach{
            backup.add(it.qnt)
        }
        itemView.findViewById<EditText>(R.id.portionen).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only text that parses as a double is acted on; while the field is empty or not a
                // number, the quantities stay as last shown.
                if (itemView.findViewById<EditText>(R.id.portionen).text.toString().toDoubleOrNull() != null &&
                    itemView.findViewById<EditText>(R.id.portionen).text.toString() != "") {
                    if (ingredients.size>0){
                        for (i in 0 until ingredients.size){
                            if (backup[i].extractNumber().getNOTNULL()
                                    && !itemView.findViewById<EditText>(R.id.portionen).text.isBlank()) {
                                var from = backup[i]
                                var old = backup[i].extractNumber()
                                // A recipe with "0" portions is treated like one portion
                                val servings = if (prs != null && prs.toIntOrNull() != null && prs != "0") prs.toDouble() else 1.0
                                // Factor from the original servings to the wanted servings: prs
                                // "4" and input 6 give 1.5.
                                val mal = itemView.findViewById<EditText>(R.id.portionen).text.toString()
                                    .toDouble() / servings
                                port =
                                    itemView.findViewById<EditText>(R.id.portionen).text.toString()
                                        .toDouble()
                                var dc = false
                                // A decimal comma is switched to a point for parsing and switched
                                // back afterwards, so "0,5" at factor 1.5 becomes "0,75".
                                if (old.contains(",")) {
                                    dc = true
                                    old = old.replace(",", ".")
                                }
                                var result: String
                                if (!old.contains("/")) {
                                    if (old.toDoubleOrNull() != null) {
                                        result = try {
                                            // Rounded to two decimals: 200 at factor 1.5 gives
                                            // 300.0, which r % 1 == 0.0 prints as "300", while 0.5
                                            // gives "0.75".
                                            val r = (old.toDouble() * mal * 100).roundToInt() / 100.0
                                            if (r % 1 == 0.0) {
                                                r.roundToInt().toString()
                                            } else {
                                                val ar = r * 100
                                                (ar.roundToInt() / 100.0).toString()
                                            }
                                        } catch (e: Exception) {
                                            // continue leaves this ingredient with its previous
                                            // quantity.
                                            continue
                                        }
                                    } else {
                                        continue
                                    }
                                } else {
                                    var z = 0.0
                                    var n = 0.0
                                    result = try {
                                        val stripped = old.replace(" ", "")
                                        // Both parts grow by the recipe's count, so the numerator
                                        // stays whole. For example, "1/2" from 2 to 3 portions
                                        // becomes z=3, n=4, which gives "3/4".
                                        z = stripped.take(stripped.indexOf("/")).replace("/","").toDouble() * mal * servings
                                        n = stripped.drop(stripped.indexOf("/")).replace("/","").toDouble() * servings
                                        // Reduce the fraction by the largest common divisor
                                        var end = ""
                                        // The loop keeps the last common divisor up to n, which is
                                        // the greatest one; for z=6 and n=8 it ends at 2 and gives
                                        // "3/4". A denominator that reduces to 1 prints only the
                                        // whole number.
                                        for (i2 in 1 until (n.toInt() + 1)) {
                                            if (z.roundToInt() % i2 == 0 && n.roundToInt() % i2 == 0) {
                                                end = if ((n / i2).roundToInt() == 1) {
                                                    ((z/i2).roundToInt()).toString()
                                                } else {
                                                    ((z/i2).roundToInt()).toString() + "/" + (n/i2).roundToInt()
                                                }
                                            }
                                        }
                                        // end stays blank only when the loop never runs, which
                                        // happens when n is below 1.
                                        if (end.isBlank()) {
                                            end = "${z.roundToInt()}/${n.roundToInt()}"
                                        }
                                        end
                                    } catch (e: Exception) {
                                        // On a parse failure the fraction text is kept unchanged.
                                        old
                                    }
                                }
                                if (dc) {
                                    old = old.replace(".", ",")
                                    result = result.replace(".", ",")
                                }
                                // Only the first occurrence of the number text in the original
                                // string is replaced, so units and words stay as written.
                                ingredients[i].qnt = from.replaceFirst(old.trim(), result)
                            }
                        }
                    }
                    try {
                        // Redraws the whole list after each edit.
                        itemView.findViewById<RecyclerView>(R.id.zutRecycler).adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Portion count currently chosen; read by createHTML and kept across view recreation.
     */
    var port:Double = 0.0

    companion object {

        /**
         * Creates the fragment with the recipe id and an optional transition name as its
         * arguments.
         */
        @JvmStatic
        fun newInstance(recipeId: String, transitionName: String? = null) =
            InRecipeFragment().apply {
                arguments = Bundle().apply {
                    putString(NAME, recipeId)
                    // The transition name is stored under TRANSITION, which is the key onCreate
                    // reads.
                    putString(TRANSITION, transitionName)
                }
            }
    }
}
