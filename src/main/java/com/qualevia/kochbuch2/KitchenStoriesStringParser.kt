/*
 * Reads a recipe page's servings, title, ingredient rows, time, step texts and image URL from a
 * jsoup Document by overriding the DocToStringParser hooks. Each hook runs its own query against
 * doc, and getName falls back to "Error" when the title meta tag is empty.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class KitchenStoriesStringParser(doc: Document, quelle: String) :
    DocToStringParser(doc, quelle) {
    override fun getPersons(): Int? {
        // A missing stepper gives an empty attribute, so toIntOrNull returns null.
        return doc.select("div[class=stepper]").attr("data-value").toIntOrNull()
    }

    override fun getName(): String {
        return doc.select("meta[property=og:title]").attr("content").ifEmpty { "Error" }
    }

    override fun getIngredients(): List<Array<String>> {
        val ingredients = arrayListOf<Array<String>>()

        // first()!! throws when no element has class ingredients. Each tr becomes [col-1 text,
        // col-2 text], with "" as entry 0 when the row has no col-1 cell.
        for (row in doc.getElementsByClass("ingredients").first()!!.getElementsByTag("tr")) {
            val col1 = row.getElementsByClass("ingredients__col-1 js-col-1")
            val col2 = row.getElementsByClass("ingredients__col-2")
            if (col1.size > 0) {
                val item = arrayOf(col1.text(), col2.text())
                ingredients.add(item)
            } else {
                val item = arrayOf("", col2.text())
                ingredients.add(item)
            }
        }
        return ingredients
    }

    override fun getPreparationInfo(): String {
        // With no time cell, attr yields an empty string and the result is just "min".
        return doc.select("div[class=time-cell]").attr("data-time") + "min"
    }

    override fun getInstructions(): ArrayList<String> {
        val instructions = arrayListOf<String>()
        // Step texts come from image alt attributes, and alts of five characters or fewer are
        // dropped.
        for (item in doc.select("img[class= lazyload]")) {
            if (item.attr("alt").isNotBlank() && item.attr("alt").length > 5) {
                instructions.add(item.attr("alt"))
            }
        }
        return instructions
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
