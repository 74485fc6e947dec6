/*
 * Reads a recipe from JSON embedded in the page rather than from its markup. getName finds an
 * element whose content starts with "{" and mentions recipeInstructions, then stores that
 * element's @graph value in json. The ingredient, prep-time and instruction getters read from that
 * object, so getName has to run before them. Servings and the picture come from page elements.
 */
package com.qualevia.kochbuch2

import android.util.Log
import org.json.JSONObject
import org.jsoup.nodes.Document

class DasKochrezeptStringParser(doc: Document, quelle: String): DocToStringParser(doc, quelle) {
    var json: JSONObject? = null

    override fun getName(): String {
        Log.d("Hallo", doc.html())
        doc.allElements.forEach{
            // Every element is checked, and a later match overwrites an earlier one, so the last
            // matching element wins.
            if (it.html().contains("recipeInstructions") && it.html().startsWith("{")){
                json = JSONObject(JSONObject(it.html()).get("@graph").toString())
            }
        }
        return json!!.get("name").toString()
    }

    override fun getIngredients(): List<Array<String>> {
        val result = mutableListOf<Array<String>>()
        val ingredients = json!!.getJSONArray("recipeIngredient")
        for(i in 0 until ingredients.length()){
            // Ingredients arrive as whole strings, so the amount slot stays empty and the full
            // text goes in the second entry.
            result.add(arrayOf("", ingredients.getString(i)))
        }
        return result
    }

    override fun getPersons(): Int? {
        return doc.select("span[class=portion-calculator__portions]").attr("data-servings").toIntOrNull()
    }

    override fun getPreparationInfo(): String {
        val raw = json!!.get("prepTime").toString()
        // An ISO duration like "PT1H30M" is converted to minutes, here "90min".
        val h = Regex("(\\d+)H").find(raw)?.groupValues?.get(1)?.toInt() ?: 0
        val m = Regex("(\\d+)M").find(raw)?.groupValues?.get(1)?.toInt() ?: 0
        return "${h * 60 + m}min"
    }

    override fun getInstructions(): ArrayList<String> {
        val steps = json!!.getJSONArray("recipeInstructions")
        // Each step is read as a string from the array, keeping its order.
        return (0 until steps.length()).mapTo(ArrayList()) { steps.getString(it) }
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
