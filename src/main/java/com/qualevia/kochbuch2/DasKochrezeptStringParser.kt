package com.qualevia.kochbuch2

import android.util.Log
import org.json.JSONObject
import org.jsoup.nodes.Document

class DasKochrezeptStringParser(doc: Document, quelle: String): DocToStringParser(doc, quelle) {
    /**
     * getName fills this; the other getters read it, so getName must run first.
     */
    var json: JSONObject? = null

    override fun getName(): String {
        Log.d("Hallo", doc.html())
        doc.allElements.forEach{
            // Takes an element whose HTML is a JSON object containing "recipeInstructions"; if
            // several match, the last one wins.
            if (it.html().contains("recipeInstructions") && it.html().startsWith("{")){
                json = JSONObject(JSONObject(it.html()).get("@graph").toString())
            }
        }
        return json!!.get("name").toString()
    }

    override fun getIngredients(): List<Array<String>> {
        val result = mutableListOf<Array<String>>()
        val inc = json!!.get("recipeIngredient")
        for(item in inc as ArrayList<String>){
            // The JSON gives each ingredient as one string, so the quantity field stays empty.
            result.add(arrayOf("", item))
        }
        return result
    }

    override fun getPersons(): Int? {
        return doc.select("span[class=portion-calculator__portions]").attr("data-servings").toIntOrNull()
    }

    override fun getPreparationInfo(): String {
        val raw = json!!.get("prepTime").toString()
        // A value that mentions minutes is returned whole with "min" appended.
        if(raw.contains("M")){
            return "${raw}min"
        }else {
            // hour digit of an ISO duration like "PT1H", converted to minutes
            return ((raw[2] - '0') * 60).toString()
        }
    }

    override fun getInstructions(): ArrayList<String> {
        return json!!.get("recipeInstructions") as ArrayList<String>
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
