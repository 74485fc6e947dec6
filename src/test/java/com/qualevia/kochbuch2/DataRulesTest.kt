/*
 * Robolectric tests of the rules under the stored data. The first writes the old per-type lists
 * into sharedPrefs. It checks that loadData joins them into recipes keyed by name and saves the
 * new JSON. The other tests cover the renaming of legacy folder pictures, Data.copy giving new
 * collections that hold the same objects, and saving never replacing stored data while the
 * placeholder recipe is loaded.
 */
package com.qualevia.kochbuch2

import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.qualevia.kochbuch2.SaveClass.loadData
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.qualevia.kochbuch2.SharedExtensions.toNewFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules under the stored data: migration of the old lists, legacy folder pictures, Data.copy, the placeholder guard. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The raw JSON string that saveAllData stores, read so the tests can compare it before and
     * after a save.
     */
    private val stored get() = app.getSharedPreferences(DATA_PREFS, MODE_PRIVATE).getString(DATA_KEY, null)

    @Test
    fun firstLoadMigratesTheOldListsIntoTheNewJson() {
        val g = Gson()
        val old = app.getSharedPreferences("sharedPrefs", MODE_PRIVATE)
        // Ingredients and steps name their recipe; Pie's two ingredients keep their list order,
        // and Broth has null in every optional field.
        old.edit().putString(RECIPE_LIST, g.toJson(listOf(Rezept("Cakes", "Pie", "pie.jpg", "45", true, "http://a.b/pie", "4"),
                Rezept("Soups", "Broth", null, null, null, null, null))))
            .putString(FOLDER_LIST, g.toJson(listOf(Ordner("Cakes", "${R.drawable.calendar}"), Ordner("Soups", "b30"))))
            .putString(INGREDIENT_LIST, g.toJson(listOf(Zutat("Pie", "Flour", "200 g", false), Zutat("Broth", "Salt", "1 tsp", false), Zutat("Pie", "Egg", "2", true))))
            .putString(STEP_LIST, g.toJson(listOf(Schritt("Pie", "Bake", 1, 0, 30, 0, null))))
            .putString(SHOPPING_LIST, g.toJson(listOf(Einkauf("Milk", "1 l", true))))
            .putString("uploadliste", g.toJson(listOf("17"))).putString("onlineuser", "tomcooks").commit()
        // No new JSON is stored yet, so this load reads the old lists.
        app.loadData()
        assertEquals(Recipe("Cakes", "Pie", arrayListOf(Ingredient("Flour", "200 g"), Ingredient("Egg", "2")),
            arrayListOf(Step("Bake", 1, 0, 30, 0, null)), "pie.jpg", "45", "http://a.b/pie", "4"), DATA.recipes["Pie"])
        assertEquals(listOf(Ingredient("Salt", "1 tsp")), DATA.recipes["Broth"]!!.ing)
        // The drawable id becomes b8, while b30 is kept unchanged.
        assertEquals(mapOf("Cakes" to Folder("Cakes", "b8"), "Soups" to Folder("Soups", "b30")), DATA.folders)
        assertEquals(listOf(Shop("Milk", "1 l", true)), DATA.shops)
        assertEquals(listOf("17"), DATA.uploads)
        assertEquals("tomcooks", DATA.uploadName)
        // Written as the new JSON: the next load reads it, not the old lists.
        old.edit().clear().commit()
        // Only the new JSON is left, so this load proves that the first load wrote it.
        app.loadData()
        assertEquals(setOf("Pie", "Broth"), DATA.recipes.keys)
        assertEquals("b8", DATA.folders["Cakes"]!!.img)
    }

    @Test
    fun legacyFolderPicturesGetTheNewNames() {
        assertEquals("b8", "${R.drawable.calendar}".toNewFolder())
        assertEquals("b5", "${R.drawable.b25}".toNewFolder())
        assertEquals("b9", "${R.drawable.common_full_open_on_phone}".toNewFolder())
        assertEquals("b11", "${R.drawable.design_snackbar_background}".toNewFolder())
        // A value that is no known drawable id passes through unchanged.
        assertEquals("12345", "12345".toNewFolder())
    }

    @Test
    fun copyHoldsEveryFieldInNewCollections() {
        val d = Data(hashMapOf("Pie" to Recipe("Cakes", "Pie")), hashMapOf("Cakes" to Folder("Cakes", "b1")), arrayListOf(Shop("Milk")),
            arrayListOf("17"), "tomcooks", hashMapOf("k" to PlanObject(arrayListOf("Pie"), Time(1, 0, 2, 2024))))
        val json = Gson().toJson(d)
        val c = d.copy()
        assertEquals(json, Gson().toJson(c))
        // The recipe objects themselves are shared, so the copy is new only in its collections.
        assertSame(d.recipes["Pie"], c.recipes["Pie"])
        c.recipes.clear(); c.folders.clear(); c.shops.clear(); c.uploads!!.clear(); c.planList.clear()
        // Clearing every collection of the copy leaves the original's JSON unchanged.
        assertEquals(json, Gson().toJson(d))
        // A null uploads list becomes an empty list in the copy.
        assertEquals(arrayListOf<String>(), Data(HashMap(), HashMap(), ArrayList(), null, null, HashMap()).copy().uploads)
    }

    @Test
    fun saveNeverOverwritesStoredDataWithThePlaceholder() {
        app.saveAllData(Data(hashMapOf("Pie" to Recipe("Cakes", "Pie")), hashMapOf("Cakes" to Folder("Cakes", "b1")), ArrayList(), null, null, HashMap()))
        val before = stored
        // The state before loadData: DATA still holds the placeholder recipe.
        DATA = Data(hashMapOf("ALERT" to ALERT_RECIPE), HashMap(), ArrayList(), null, null, HashMap())
        // While only the ALERT placeholder is loaded, saving stores nothing and DATA is reloaded
        // from what is stored.
        app.saveAllData()
        assertEquals(before, stored)
        assertEquals(setOf("Pie"), DATA.recipes.keys)
        // The guard also holds when the placeholder sits beside real recipes: nothing is stored,
        // and Soup is missing from DATA afterwards.
        app.saveAllData(Data(hashMapOf("ALERT" to ALERT_RECIPE, "Soup" to Recipe("Soups", "Soup")), HashMap(), ArrayList(), null, null, HashMap()))
        assertEquals(before, stored)
        assertNull(DATA.recipes["Soup"])
    }
}
