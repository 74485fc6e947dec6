package com.qualevia.kochbuch2

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.qualevia.kochbuch2.SaveClass.loadData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Picks [item] in the popup menu on screen. */
fun recipeMenu(item: Int) {
    ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(item)) }
    idle()
}

/** Answers the folder screen that [from] started with a tap on [folder]; returns the activity it started. */
fun recipeChooseFolder(from: android.app.Activity, folder: String) = shadowOf(from).nextStartedActivity.let {
    Robolectric.buildActivity(ChooseOrdnerActivity::class.java, it).setup().get()
}.apply {
    idle()
    view<RecyclerView>(R.id.ordnerRecycler).recipeRow(folder).performClick()
    idle()
}

/** Job 6: edit, copy, move and delete a recipe from its menu and from a long press in a folder. */
@RunWith(RobolectricTestRunner::class)
class RecipeEditTest {
    @Test
    fun editsCopiesMovesAndDeletesRecipes() {
        val day = Time(1, 0, 3, 2030)
        recipeStore(Recipe("Cakes", "Apple pie", arrayListOf(Ingredient("Apples", "3")), arrayListOf(Step("Bake", 0))), Recipe("Cakes", "Plum cake"),
            Recipe("Soups", "Leek soup"), plan = hashMapOf(day.key to PlanObject(arrayListOf("Apple pie"), day)))
        val mc = Robolectric.buildActivity(MainClass::class.java).setup().visible()
        val main = mc.get()
        idle()
        main.view<RecyclerView>(R.id.ordnerRecycler).recipeRow("Cakes").performClick()
        idle()
        main.view<RecyclerView>(R.id.rezeptRecycler).recipeRow("Apple pie").performClick()
        idle()

        // Edit from the recipe's menu: a rename keeps the week-plan entry.
        main.view<View>(R.id.edit).performClick()
        recipeMenu(R.id.edit)
        val edit = Robolectric.buildActivity(NewRecipeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        edit.view<EditText>(R.id.name).setText("Apple tart")
        edit.view<View>(R.id.rezfertig).performClick()
        assertEquals(listOf("Apple tart"), DATA.planList[day.key]!!.items)
        assertEquals(listOf(Ingredient("Apples", "3")), DATA.recipes["Apple tart"]!!.ing)
        mc.newIntent(shadowOf(edit).nextStartedActivity)
        idle()
        assertEquals("Apple tart", main.view<CollapsingToolbarLayout>(R.id.name2).title)
        // Back on the still-open edit screen, saving again keeps the steps.
        edit.view<View>(R.id.rezfertig).performClick()
        assertEquals(listOf("Bake"), DATA.recipes["Apple tart"]!!.stps.map { it.txt })

        // Move from the recipe's menu into Soups.
        main.view<View>(R.id.edit).performClick()
        recipeMenu(R.id.move)
        mc.newIntent(shadowOf(recipeChooseFolder(main, "Soups")).nextStartedActivity)
        idle()
        assertEquals("Soups", DATA.recipes["Apple tart"]!!.fol)
        val soups = main.view<RecyclerView>(R.id.rezeptRecycler)
        assertEquals(listOf("Apple tart", "Leek soup"), soups.recipeTexts(R.id.name))

        // Copy from a long press: the existing name is refused, a new one is saved into Cakes.
        soups.recipeRow("Apple tart").performLongClick()
        recipeMenu(R.id.copy)
        val copy = Robolectric.buildActivity(NewRecipeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        copy.view<View>(R.id.rezfertig).performClick()
        assertEquals(copy.getString(R.string.rezal), ShadowToast.getTextOfLatestToast())
        copy.view<EditText>(R.id.name).setText("Apple crumble")
        copy.view<View>(R.id.rezfertig).performClick()
        val choose = recipeChooseFolder(copy, "Cakes")
        shadowOf(copy).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        assertEquals("Cakes", DATA.recipes["Apple crumble"]!!.fol)
        assertEquals(listOf(Ingredient("Apples", "3")), DATA.recipes["Apple crumble"]!!.ing)

        // Delete from a long press, then from the recipe's menu.
        soups.recipeRow("Leek soup").performLongClick()
        recipeMenu(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ja).performClick()
        idle()
        assertEquals(listOf("Apple tart"), soups.recipeTexts(R.id.name))
        soups.recipeRow("Apple tart").performClick()
        idle()
        main.view<View>(R.id.edit).performClick()
        recipeMenu(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ja).performClick()
        idle()
        main.loadData()
        assertEquals(setOf("Plum cake", "Apple crumble"), DATA.recipes.keys)
        assertEquals("Soups", main.view<CollapsingToolbarLayout>(R.id.name2).title)
    }
}
