/*
 * Drives MainClass's home screen through five jobs: asking the user's name, managing folders, the
 * folder screen's sort and ad row, search, and the week plan. Each test seeds storage with store
 * before launching, so the screen starts from a known set of recipes and folders. Assertions read
 * both the views and the shared DATA object, and a call to loadData rereads storage to check what
 * was actually persisted. The RecyclerView helpers need the requested position to be bound to a
 * view holder.
 */
package com.qualevia.kochbuch2

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevia.kochbuch2.SaveClass.loadData
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.qualevia.kochbuch2.SharedExtensions.setAds
import com.qualevia.kochbuch2.SharedExtensions.setName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs 2, 3, 7, 8 and 9: name, folders, folder screen, search and week plan. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Stores the recipes and their folders as the app saves them, before the start. */
    private fun store(vararg recipes: Recipe, name: String? = "Tom") {
        freshCloud()
        // A null name skips setName, which the first test uses to reach the name prompt on first
        // launch.
        name?.let { app.setName(it) }
        // Each recipe's folder gets a Folder with picture b2, keyed by folder name, and recipes
        // are keyed by id. Recipes that share a folder collapse to one entry, so two Cakes recipes
        // give one Cakes folder. The remaining Data fields start empty or null.
        app.saveAllData(Data(HashMap(recipes.associateBy { it.id }), HashMap(recipes.associate { it.fol to Folder(it.fol, "b2") }),
            ArrayList(), null, null, HashMap()))
    }

    /**
     * The !! fails the test when position i has no bound view holder, for example when it is off
     * screen or not laid out yet.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * A row without a name TextView is reported as AD, which is how the ad row shows up in
     * expected lists such as Apple, AD, banana, Cherry.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.name)?.text?.toString() ?: "AD" }
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Calls idle after the click, so work posted by the click runs before the caller's next
     * assertion.
     */
    private fun View.click() = performClick().also { idle() }

    @Test
    fun asksTheNameOnceAndTitlesTheCookbook() {
        store(Recipe("Cakes", "Pie"), name = null)
        val main = launchMain()
        val ask = dialog()
        // A one-letter name is refused with the toosh toast and the dialog stays open. The second
        // entry ends in a space that is absent from the toolbar title.
        ask.findViewById<EditText>(R.id.uname).setText("T")
        ask.findViewById<Button>(R.id.button).click()
        assertEquals(main.getString(R.string.toosh), ShadowToast.getTextOfLatestToast())
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.uname).setText("Tom ")
        ask.findViewById<Button>(R.id.button).click()
        assertFalse(ask.isShowing)
        assertEquals("Tom's Cookbook", main.view<CollapsingToolbarLayout>(R.id.name2).title)
        // Counting the shown dialogs before the second launch proves that a stored name keeps the
        // prompt from opening again.
        val shown = ShadowDialog.getShownDialogs().size
        val again = launchMain()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals("Tom's Cookbook", again.view<CollapsingToolbarLayout>(R.id.name2).title)
    }

    @Test
    fun createsChangesAndDeletesFoldersWithTheirRecipes() {
        store(Recipe("Cakes", "Pie"))
        val main = launchMain()
        // fill types a name, optionally taps a picture row, confirms, and returns the dialog so
        // the caller can check whether it closed.
        fun fill(name: String, picture: Int? = null) = dialog().apply {
            findViewById<EditText>(R.id.name).setText(name)
            picture?.let { findViewById<RecyclerView>(R.id.bildRecycler).row(it).click() }
            findViewById<Button>(R.id.fertig).click()
        }
        main.view<View>(R.id.plus).click()
        main.view<View>(R.id.newordner).click()
        // An existing folder name gives the ordal toast and an empty name gives toosh, with the
        // same dialog reused for each try.
        fill("Cakes")
        assertEquals(main.getString(R.string.ordal), ShadowToast.getTextOfLatestToast())
        fill("")
        assertEquals(main.getString(R.string.toosh), ShadowToast.getTextOfLatestToast())
        // The asserts pair picture row 4 with b5 here and row 9 with b10 below.
        assertFalse(fill("Pies", 4).isShowing)
        assertEquals(Folder("Pies", "b5"), DATA.folders["Pies"])
        val grid = main.view<RecyclerView>(R.id.ordnerRecycler)
        // menu long-presses a grid row and fires the chosen item through the shadow popup's
        // listener, rather than tapping the popup on screen.
        fun menu(row: Int, item: Int) {
            grid.row(row).performLongClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            idle()
        }
        // Row 0 is Cakes. Renaming it to the existing Pies is refused, then Tarts with picture row
        // 9 renames the folder and moves Pie along with it.
        menu(0, R.id.folder_change)
        assertEquals("Cakes", dialog().findViewById<EditText>(R.id.name).text.toString())
        fill("Pies")
        assertEquals(main.getString(R.string.ordal), ShadowToast.getTextOfLatestToast())
        fill("Tarts", 9)
        assertEquals(Folder("Tarts", "b10"), DATA.folders["Tarts"])
        assertEquals("Tarts", DATA.recipes["Pie"]!!.fol)
        assertEquals(listOf("Pies", "Tarts"), (0..1).map { grid.row(it).findViewById<TextView>(R.id.ordnername).text.toString() })
        // Deleting Tarts after confirming with ja also removes its recipe. loadData rereads
        // storage, so the last checks see the saved state and not only memory.
        menu(1, R.id.folder_delete)
        dialog().findViewById<Button>(R.id.ja).click()
        assertEquals(1, grid.adapter!!.itemCount)
        app.loadData()
        assertEquals(setOf("Pies"), DATA.folders.keys)
        assertTrue(DATA.recipes.isEmpty())
    }

    @Test
    fun folderScreenSortsByNameTogglesCompactAndPlacesTheAdRow() {
        // The mixed case matters: banana sorts between Apple and Cherry, so the order ignores
        // case. Broth sits in another folder and never appears.
        store(Recipe("Cakes", "banana"), Recipe("Cakes", "Apple"), Recipe("Cakes", "Cherry"), Recipe("Soups", "Broth"))
        val main = launchMain()
        main.view<RecyclerView>(R.id.ordnerRecycler).row(0).click()
        assertEquals("Cakes", main.view<CollapsingToolbarLayout>(R.id.name2).title)
        var list = main.view<RecyclerView>(R.id.rezeptRecycler)
        // With ads shown, the ad row sits at position 1, right after the first recipe, and the
        // first recipe row has a remove button.
        assertEquals(listOf("Apple", "AD", "banana", "Cherry"), list.names())
        assertNotNull(list.row(0).findViewById(R.id.remove))
        // change_layout doubles the span count and drops the remove button from the rows, while
        // the order and the ad position stay the same.
        val span = (list.layoutManager as StaggeredGridLayoutManager).spanCount
        main.view<View>(R.id.change_layout).click()
        assertEquals(span * 2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(listOf("Apple", "AD", "banana", "Cherry"), list.names())
        assertNull(list.row(0).findViewById(R.id.remove))
        // The ads flag takes effect on reopening: back to the grid, open Cakes again, and the AD
        // row is gone.
        app.setAds(true)
        main.onBackPressed()
        idle()
        main.view<RecyclerView>(R.id.ordnerRecycler).row(0).click()
        list = main.view(R.id.rezeptRecycler)
        assertEquals(listOf("Apple", "banana", "Cherry"), list.names())
    }

    @Test
    fun searchFindsOwnRecipesByNameOrIngredient() {
        // Weizenmehl contains MEHL in a different case, so ingredient matching is by substring and
        // ignores case. sou matches the name Soup, and xyz matches nothing.
        store(Recipe("Cakes", "Apple Pie", arrayListOf(Ingredient("Weizenmehl", "200 g"))),
            Recipe("Cakes", "Bread", arrayListOf(Ingredient("Mehl", "1 kg"))), Recipe("Soups", "Soup", arrayListOf(Ingredient("Salt", "1 tsp"))))
        val main = launchMain()
        main.view<View>(R.id.search_recipes).click()
        // found sets the search text, idles, and returns the result names as a set, so their order
        // is not tested.
        fun found(text: String): Set<String> {
            main.view<EditText>(R.id.searchField).setText(text)
            idle()
            return main.view<RecyclerView>(R.id.searchRecycler).names().toSet()
        }
        assertEquals(setOf("Apple Pie", "Bread"), found("MEHL"))
        assertEquals(setOf("Soup"), found("sou"))
        assertEquals(emptySet<String>(), found("xyz"))
    }

    @Test
    fun weekPlanShowsTheNextSevenDaysAndAddsAndRemovesRecipes() {
        store(Recipe("Cakes", "Pie"))
        val main = launchMain()
        // Selecting the fav tab opens the week plan.
        main.view<BottomNavigationView>(R.id.nav).selectedItemId = R.id.fav
        idle()
        // Today plus six days from the system calendar. The plan's keys must equal exactly these
        // seven, so no other day is kept.
        val days = (0..6).map { i -> Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, i) } }
        val keys = days.map { Time(it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_WEEK), it.get(Calendar.YEAR)).key }
        assertEquals(keys.toSet(), DATA.planList.keys)
        val plan = main.view<RecyclerView>(R.id.planRecycler)
        assertEquals(7, plan.adapter!!.itemCount)
        // Row 0 shows today's day of month and the today label in place of a weekday.
        assertEquals("${days[0].get(Calendar.DAY_OF_MONTH)}", plan.row(0).findViewById<TextView>(R.id.date).text.toString())
        assertEquals(main.getString(R.string.today), plan.row(0).findViewById<TextView>(R.id.weekday).text.toString())
        plan.row(0).findViewById<View>(R.id.add_recipe).click()
        val sheet = dialog()
        // Two taps on row 0 of the sheet's list. After the second one the sheet is closed and Pie
        // is on today's plan.
        sheet.findViewById<RecyclerView>(R.id.folderRecycler).row(0).click()
        sheet.findViewById<RecyclerView>(R.id.folderRecycler).row(0).click()
        assertFalse(sheet.isShowing)
        assertEquals(listOf("Pie"), DATA.planList[keys[0]]!!.items)
        assertEquals(listOf("Pie"), plan.row(0).findViewById<RecyclerView>(R.id.item_recycler).names())
        plan.row(1).findViewById<View>(R.id.add_recipe).click()
        // random picks a recipe; with only Pie stored, it must be Pie.
        dialog().findViewById<View>(R.id.random).click()
        assertEquals(listOf("Pie"), DATA.planList[keys[1]]!!.items)
        // Removing Pie from day 0 and reloading leaves day 0 empty while day 1 keeps Pie, so a
        // removal touches one day only.
        plan.row(0).findViewById<RecyclerView>(R.id.item_recycler).row(0).findViewById<View>(R.id.remove).click()
        app.loadData()
        assertEquals(listOf<String>(), DATA.planList[keys[0]]!!.items)
        assertEquals(listOf("Pie"), DATA.planList[keys[1]]!!.items)
    }
}
