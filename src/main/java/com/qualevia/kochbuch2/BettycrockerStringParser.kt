/*
 * Pulls the parts of a recipe out of a jsoup-parsed web page to fill the DocToStringParser
 * contract. Ingredients come as quantity and description pairs, and the name is the page title.
 * Servings and prep time are read from labelled attribute blocks. It also collects the step texts
 * and the og:image picture URL.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class BettycrockerStringParser(doc: Document, quelle: String): DocToStringParser(doc, quelle) {

    override fun getIngredients(): List<Array<String>> {
        val result = mutableListOf<Array<String>>()
        val els = doc.getElementsByClass("ingredient") ?: return listOf()
        for(e in els){
            // Each "ingredient" element gives one two-entry array, with quantity first and
            // description second. A missing child gives an empty string, because text() of an
            // empty selection is empty.
            result.add(arrayOf(e.getElementsByClass("quantity").text(), e.getElementsByClass("description").text()))

        }
        return result
    }

    override fun getName(): String {
        return doc.getElementsByTag("title")?.text() ?: "Error"
    }

    override fun getPersons(): Int? {
        val els = doc.getElementsByClass("attribute") ?: return 1
        for(e in els){
            // Blocks are matched on exact label text. The first block labelled "Servings" decides
            // the result, and a non-numeric value returns null rather than the fallback 1.
            if (e.getElementsByClass("attributeLabel").first()!!.text() == "Servings"){
                return e.getElementsByClass("attributeValueText").first()!!.text().toIntOrNull()
            }
        }
        return 1
    }


    override fun getInstructions(): ArrayList<String> {
        val els = doc.getElementsByClass("recipeStep") ?: return ArrayList()
        val result : ArrayList<String> = arrayListOf()
        for(e in els){
            result.add(e.text())
        }
        return result
    }
    override fun getPreparationInfo(): String {
        val els = doc.getElementsByClass("attribute") ?: return ""
        for(e in els){
            if (e.getElementsByClass("attributeLabel").first()!!.text() == "Prep"){
                // The value gets "min" appended as it stands, so "15" becomes "15min".
                return e.getElementsByClass("attributeValueText").first()!!.text() + "min"
            }
        }
        return ""
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
