/*
 * Keeps the app's whole data set in the global DATA and stores it as a single Gson JSON string in
 * private shared preferences under one key. loadData reads that string. When nothing is stored
 * yet, loadOldData builds a Data from the older collections, saves it and returns it. Every add,
 * update and delete changes DATA in place and then calls saveAllData. While DATA still holds the
 * ALERT_RECIPE placeholder, saveAllData loads instead of writing, so a change made before loading
 * is overwritten.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.SharedPreferences

import com.qualevia.kochbuch2.FolderExtensions.getRecipes
import com.qualevia.kochbuch2.SharedExtensions.oldFolders
import com.qualevia.kochbuch2.SharedExtensions.oldIngredients
import com.qualevia.kochbuch2.SharedExtensions.oldOnlineName
import com.qualevia.kochbuch2.SharedExtensions.oldRecipes
import com.qualevia.kochbuch2.SharedExtensions.oldShops
import com.qualevia.kochbuch2.SharedExtensions.oldSteps
import com.qualevia.kochbuch2.SharedExtensions.oldUploads
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

const val DATA_PREFS = "data_prefs"
const val DATA_KEY = "data"
/**
 * Sentinel recipe that saveAllData looks for with contains, so it is found by equality wherever it
 * sits in the map.
 */
val ALERT_RECIPE = Recipe("|%ALERT%|", "|%ALERT%|", ArrayList(), ArrayList(), null, null, null, null)

/**
 * Holds only the placeholder, so nothing can be saved until loadData replaces it.
 */
var DATA = Data(hashMapOf("ALERT" to ALERT_RECIPE), HashMap(), ArrayList<Shop>(),
        null, null, HashMap())

object SaveClass {

    private fun getDataPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(DATA_PREFS, Context.MODE_PRIVATE)
    }

    // Ingredients and steps are matched to a recipe by comparing their rezept field with the
    // recipe name, so both lists are scanned again for every old recipe.
    private fun loadOldData(context: Context): Data {
        val recipes: HashMap<String, Recipe> = HashMap()
        val folders: HashMap<String, Folder> = HashMap()
        val shops: ArrayList<Shop> = ArrayList()

        for (oldRecipe in context.oldRecipes) {
            val ingredients: ArrayList<Ingredient> = ArrayList()
            val steps: ArrayList<Step> = ArrayList()
            for (oldIngredient in context.oldIngredients) {
                if (oldRecipe.name == oldIngredient.rezept) {
                    ingredients.add(Ingredient(oldIngredient.name, oldIngredient.menge))
                }
            }
            for (oldStep in context.oldSteps) {
                if (oldRecipe.name == oldStep.rezept) {
                    steps.add(
                        Step(
                            oldStep.name,
                            oldStep.num,
                            oldStep.h,
                            oldStep.m,
                            oldStep.s,
                            oldStep.bild
                        )
                    )
                }
            }
            val recipe = Recipe(
                oldRecipe.ordner,
                oldRecipe.name,
                ingredients,
                steps,
                oldRecipe.bild,
                oldRecipe.zubereitungszeit,
                oldRecipe.web,
                oldRecipe.personen
            )
            // Keyed by name, so a later old recipe with the same name replaces an earlier one;
            // folders below behave the same way.
            recipes[oldRecipe.name] = recipe
        }

        for (oldFolder in context.oldFolders) {
            val folder = Folder(oldFolder.name, oldFolder.bild)
            folders[oldFolder.name] = folder
        }

        for (shop in context.oldShops) {
            shops.add(Shop(shop.name, shop.amount, shop.done))
        }

        val data = Data(recipes, folders, shops, context.oldUploads,
            context.oldOnlineName, HashMap())

        // Saving here means the next loadData finds stored JSON and skips this conversion.
        context.saveAllData(data)

        return data
    }

    // With no stored string, getString returns null and Gson turns a null string into null, which
    // sends the elvis to loadOldData.
    fun Context.loadData() {
        val dataJson = getDataPrefs(this).getString(DATA_KEY, null)

        val data = Gson().fromJson<Data>(dataJson, type<Data?>())
        DATA = data ?: loadOldData(this)
    }

    fun Context.deleteFolder(folder: Folder) {
        // Recipes go before the folder, so none is left behind that points at the removed folder.
        folder.getRecipes().forEach { rez ->
            DATA.recipes.remove(rez.id)
        }
        DATA.folders.remove(folder.id)
        saveAllData()
    }

    fun Context.deleteRecipe(recipe: Recipe) {
        DATA.recipes.remove(recipe.id)
        saveAllData()
    }

    fun Context.updateFolder(old: Folder, new: Folder) {
        // Recipes are moved to the new id before the swap, so a folder rename keeps its recipes
        // attached.
        DATA.recipes.entries.forEach { entry ->
            if (entry.value.fol == old.id) {
                entry.value.fol = new.id
            }
        }
        DATA.folders.remove(old.id)
        DATA.folders[new.id] = new
        saveAllData()
    }

    fun Context.addRecipe(recipe: Recipe) {
        DATA.recipes[recipe.id] = recipe
        saveAllData()
    }

    fun Context.addFolder(folder: Folder) {
        DATA.folders[folder.id] = folder
        saveAllData()
    }

    fun Context.updateRecipe(old: Recipe, new: Recipe) {
        // Removing and then putting handles a changed id. If the id is the same, this simply
        // replaces the entry.
        DATA.recipes.remove(old.id)
        DATA.recipes[new.id] = new
        DATA.planList.values.forEach { plan ->
            if (plan.items.contains(old.id)) {
                // Only the first occurrence is swapped in place. For example, items [a, old, b]
                // become [a, new, b], and the position in the plan is kept.
                val index = plan.items.indexOf(old.id)
                plan.items.removeAt(index)
                plan.items.add(index, new.id)
            }
        }
        saveAllData()
    }

    fun Context.updateShops() {
        // Adds no change of its own and stores whatever DATA holds right now.
        saveAllData()
    }

    fun Context.saveAllData(d: Data? = null) {
        // loadOldData passes its new Data explicitly because DATA is not assigned until that
        // function returns.
        val data = d ?: DATA
        // Data still holds the placeholder, so reload instead of overwriting the stored data
        val isPlaceholder = data.recipes.values.contains(ALERT_RECIPE)
        if (isPlaceholder) return loadData()

        // The whole data set is serialised again on every change, and apply writes it in the
        // background.
        getDataPrefs(this).edit().putString(DATA_KEY, Gson().toJson(data)).apply()
    }

    // reified T lets the anonymous TypeToken subclass capture the full generic type for Gson.
    private inline fun <reified T> type(): Type {
        return object : TypeToken<T>() {}.type
    }
}
