/*
 * Pulls recipe fields from a jsoup Document for DocToStringParser. Servings come from an input's
 * value, title and image from meta tags, and ingredients, time and steps from class-named blocks.
 * Each class-based lookup first checks isNotEmpty, so the first()!! after it cannot throw, and a
 * missing block yields an empty list or string.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class LeckerStringParser(doc: Document, quelle: String) :
    DocToStringParser(doc, quelle) {
    override fun getPersons(): Int? {
        return doc.select("input[class=ingredient-serving]").attr("value").toIntOrNull()
    }

    override fun getName(): String {
        return doc.select("meta[property=og:title]").attr("content").ifEmpty { "Error" }
    }

    override fun getIngredients(): List<Array<String>> {
        val ingredients = arrayListOf<Array<String>>()
        // With no ingredient block, an empty list is returned.
        if (doc.getElementsByClass("list list--ingredients list--ingredients-advanced")
                .isNotEmpty()
        ) {
            for (row in doc.getElementsByClass("list list--ingredients list--ingredients-advanced")
                .first()!!.getElementsByTag("li")) {
                val col1 = row.getElementsByClass("quantityBlock")
                val col2 = row.getElementsByClass("ingredientBlock")
                // A li without a quantityBlock gets "" as entry 0, so every li yields exactly one
                // pair.
                if (col1.size > 0) {
                    val item = arrayOf(col1.text(), col2.text())
                    ingredients.add(item)
                } else {
                    val item = arrayOf("", col2.text())
                    ingredients.add(item)
                }
            }
        }
        return ingredients
    }

    override fun getPreparationInfo(): String {
        // Only the text of the first time element is used.
        return if (doc.getElementsByClass("preparation__time").isNotEmpty()) doc.getElementsByClass(
            "preparation__time"
        ).first()!!.text() else ""
    }

    override fun getInstructions(): ArrayList<String> {
        val instructions = arrayListOf<String>()
        if (doc.getElementsByClass("list list--preparation").isNotEmpty())
            // Each dd in the first preparation list becomes one step, in document order.
            for (item in doc.getElementsByClass("list list--preparation")
                .first()!!.getElementsByTag("dd")) {
                instructions.add(item.text())
            }
        return instructions
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }

}
