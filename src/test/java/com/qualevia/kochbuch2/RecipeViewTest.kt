/*
 * Robolectric tests of the recipe screen: they save recipes with saveAllData, start MainClass,
 * open a recipe by tapping its folder and then its row, and check what the screen shows. They
 * cover ingredient rows, time, source, the step pager, portion rescaling, the step timer bar,
 * rebinding of recycled rows, and print and share as PDF. The data must be stored before the
 * activity launches. The row helpers read only the rows a RecyclerView has attached as children,
 * so they see only rows that have been laid out.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.net.Uri
import android.print.PdfConverter
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.SaveClass.saveAllData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Stores the recipes, each in a folder named by its fol, as the app saves them, before the start. */
fun recipeStore(vararg r: Recipe, plan: HashMap<String, PlanObject> = HashMap()) {
    // Gives each test a new cloud folder, so data saved by an earlier test is not read back.
    freshCloud()
    // Recipes are keyed by id and folders by fol, so recipes that share a fol produce a single
    // Folder, and a duplicate id keeps only the last recipe.
    RuntimeEnvironment.getApplication().saveAllData(Data(HashMap(r.associateBy { it.id }),
        HashMap(r.associate { it.fol to Folder(it.fol, "b1") }), ArrayList(), null, null, plan))
}

/** The row of a list that shows [text]. */
fun RecyclerView.recipeRow(text: String): View = children.first { row ->
    row.findViewById<TextView>(R.id.name)?.text == text || row.findViewById<TextView>(R.id.ordnername)?.text == text }

/**
 * Rows without a view of that id are skipped, so one list gives different answers per id: a group
 * row has txt but no menge.
 */
fun RecyclerView.recipeTexts(id: Int) = children.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList()

/** Starts the app and taps the folder on home, then the recipe in it. */
fun recipeOpen(folder: String, name: String): MainClass = launchMain().apply {
    // Each idle lets the click's fragment change and list binding finish before the next view
    // lookup.
    view<RecyclerView>(R.id.ordnerRecycler).recipeRow(folder).performClick()
    idle()
    view<RecyclerView>(R.id.rezeptRecycler).recipeRow(name).performClick()
    idle()
}

/** Jobs 5, 11 and 13 and the portion rule: a recipe on screen, its step timer, print and PDF. */
@RunWith(RobolectricTestRunner::class)
class RecipeViewTest {
    /**
     * The first test shows the values "45", "Grandma", "2" and "pieces" as time, source, portions
     * and portion unit. "Filling", with GROUP_CODE, shows as a group row. The timer test expects
     * the "Bake" step to count from 00:00:02.
     */
    private val cake = Recipe("Cakes", "Apple pie", arrayListOf(Ingredient("Flour", "200 g"), Ingredient("Filling", GROUP_CODE),
        Ingredient("Apples", "3")), arrayListOf(Step("Peel the apples", 1), Step("Bake", 2, 0, 0, 2)), null, "45", "Grandma", "2", "pieces")

    @Test
    fun showsRecipeAndRescalesPortions() {
        recipeStore(cake)
        val main = recipeOpen("Cakes", "Apple pie")
        val ing = main.view<RecyclerView>(R.id.zutRecycler)
        assertEquals(listOf("200 g", "3"), ing.recipeTexts(R.id.menge))
        assertEquals(listOf("Flour", "Apples"), ing.recipeTexts(R.id.zutat))
        assertEquals(listOf("Filling"), ing.recipeTexts(R.id.txt))
        assertEquals("45 min", main.view<TextView>(R.id.time).text)
        assertEquals("pieces", main.view<TextView>(R.id.sdc).text)
        assertEquals("Recipe by Grandma", main.view<TextView>(R.id.source).text)
        val pager = main.view<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals("Peel the apples", pager.findViewById<TextView>(R.id.beschreibung).text)
        assertEquals("2", main.view<EditText>(R.id.portionen).text.toString())
        main.view<EditText>(R.id.portionen).setText("3")
        idle()
        // Going from 2 to 3 portions gives a factor of 1.5: 200 g becomes 300 g and 3 becomes 4.5.
        assertEquals(listOf("300 g", "4.5"), ing.recipeTexts(R.id.menge))
    }

    @Test
    fun scalesNumbersDecimalsWithCommasAndFractions() {
        // The base is 3 portions. "etwas" has no number and never changes, and in "1 Becher (150
        // g)" only the first number scales.
        val qnts = listOf("200 g", "1,5 l", "0.25 kg", "1/2 TL", "3/4 cup", "etwas", "2 Eier", "300 ml", "4,2 dl", "1 Becher (150 g)")
        recipeStore(Recipe("Cakes", "Dough", ArrayList(qnts.map { Ingredient("x", it) }), prs = "3"))
        val main = launchMain()
        // Opens the recipe fragment by recipe name, without tapping through the folder lists.
        main.openFragment(InRecipeFragment.newInstance("Dough"))
        idle()
        fun scaled(portions: String): List<String> {
            main.view<EditText>(R.id.portionen).setText(portions)
            idle()
            return main.view<RecyclerView>(R.id.zutRecycler).recipeTexts(R.id.menge)
        }
        // The factor is 4/3. 200 becomes 266.67 with two decimals, 1,5 becomes a whole 2 with no
        // decimals, 1/2 stays a fraction at 2/3, and 4,2 keeps its comma as 5,6.
        assertEquals(listOf("266.67 g", "2 l", "0.33 kg", "2/3 TL", "1 cup", "etwas", "2.67 Eier", "400 ml", "5,6 dl", "1.33 Becher (150 g)"), scaled("4"))
        // This gives 200/3 = 66.67 and not 266.67/4, so each change scales from the stored
        // quantity, not from the one on screen.
        assertEquals(listOf("66.67 g", "0,5 l", "0.08 kg", "1/6 TL", "1/4 cup", "etwas", "0.67 Eier", "100 ml", "1,4 dl", "0.33 Becher (150 g)"), scaled("1"))
        assertEquals(listOf("333.33 g", "2,5 l", "0.42 kg", "5/6 TL", "5/4 cup", "etwas", "3.33 Eier", "500 ml", "7 dl", "1.67 Becher (150 g)"), scaled("5"))
        // At the base portion count, the stored strings come back unchanged.
        assertEquals(qnts, scaled("3"))
    }

    @Test
    fun readsNumbersOutOfQuantities() = with(Extensions) {
        // extractNumber keeps the spaces around the number (" 1.5 " from "ca. 1.5 kg") and returns
        // "" when there is no number or the input is null.
        assertEquals(listOf("200 ", "1,5 ", "0.25 ", "1/2 ", " 1.5 ", "", ""),
            listOf("200 g", "1,5 kg Mehl", "0.25 l", "1/2 TL", "ca. 1.5 kg", "etwas", null).map { it.extractNumber() })
        // getNumber returns only the first run of digits: "ab12c3" gives "12".
        assertEquals(listOf("12", "45", "", ""), listOf("ab12c3", "ca. 45 Minuten", "keine", null).map { it.getNumber() })
    }

    @Test
    fun stepTimerCountsDownInTheBarAndStops() {
        recipeStore(cake)
        val main = recipeOpen("Cakes", "Apple pie")
        val pager = main.view<ViewPager2>(R.id.viewPager)
        // Page 1 is the "Bake" step, which has the timer.
        pager.currentItem = 1
        idle()
        val bar = main.view<View>(R.id.timeranzeige)
        val time = main.view<TextView>(R.id.timerzeit)
        assertEquals(View.GONE, bar.visibility)
        // Child 0 of the ViewPager2 is its inner RecyclerView, and position 1 is the "Bake" page.
        val start = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.start)
        start.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The click only records a service start. The test reads that intent and hands it to a
        // TimerClass it builds itself, with startId 1.
        val started = app.nextStartedService
        assertEquals(2, started.getIntExtra("S", 0))
        Robolectric.buildService(TimerClass::class.java, started).create().startCommand(0, 1)
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("00:00:02", time.text)
        // Moving the main looper on by one second gives one tick of the display.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("00:00:01", time.text)
        start.performClick()
        assertEquals(main.getString(R.string.timeral), ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After the second tick the bar shows the timerfin text instead of a time.
        assertEquals(main.getString(R.string.timerfin), time.text)
        main.view<View>(R.id.timerstop).performClick()
        val stop = app.nextStartedService
        assertEquals(TIMER_END, stop.action)
        // The stop intent, with action TIMER_END, goes to a new TimerClass with startId 2, and
        // that hides the bar.
        Robolectric.buildService(TimerClass::class.java, stop).create().startCommand(0, 2)
        idle()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun recycledRowsShowTheirOwnItem() {
        val main = launchMain()
        // Salt is on the shopping list. The row, bound first to Salt and then to Sugar, must show
        // ic_cart, so nothing from Salt's binding may carry over.
        DATA.shops.add(Shop("Salt", "1 g"))
        val parent = android.widget.FrameLayout(main)
        val ingredients = IngredientAdapter(arrayListOf(Ingredient("Salt", "1 g"), Ingredient("Sugar", "2 g")))
        val row = ingredients.createViewHolder(parent, R.layout.showzut)
        ingredients.bindViewHolder(row, 0)
        ingredients.bindViewHolder(row, 1)
        assertEquals(R.drawable.ic_cart, shadowOf(row.itemView.findViewById<android.widget.ImageView>(R.id.chart).drawable).createdFromResId)
        // One holder is bound to "Stir" and then to "Boil", and "Boil" must end with a visible
        // start button.
        val steps = InRecipeStepAdapter(listOf(Step("Stir", 0), Step("Boil", 1, 0, 5)))
        val step = steps.createViewHolder(parent, 0)
        steps.bindViewHolder(step, 0)
        steps.bindViewHolder(step, 1)
        assertEquals(View.VISIBLE, step.itemView.findViewById<View>(R.id.start).visibility)
    }

    @Test
    fun printsAndSharesAsPdf() {
        recipeStore(cake)
        val main = recipeOpen("Cakes", "Apple pie")
        // Doubling 2 portions to 4 is expected in the PDF as "400 g Flour" and "6 Apples".
        main.view<EditText>(R.id.portionen).setText("4")
        // Here the print page loads into a WebView that never finishes (no Chromium); the
        // print adapter and PrintManager.print are null without a print service.
        main.view<View>(R.id.print).performClick()
        main.view<View>(R.id.share).performClick()
        idle()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file name is the recipe name plus ".pdf", served under the app's provider authority.
        assertEquals("com.qualevia.kochbuch2.provider" to "Apple pie.pdf", uri.authority to uri.lastPathSegment)
        // The PDF's page, which the converter would render once its WebView finished loading.
        val web = PdfConverter::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(PdfConverter) as WebView
        // The shadow records the HTML of the last loadDataWithBaseURL call on that WebView.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        // Each text is passed as the assertion message, so a failure names the text that is
        // missing.
        listOf("Apple pie", "for 4 pieces", "400 g Flour", "6 Apples", "Filling", "Peel the apples").forEach { assertTrue(it, html.contains(it)) }
    }
}
