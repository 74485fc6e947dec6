/*
 * Reads one recipe page layout by CSS class names, meta tags and attributes to fill each
 * DocToStringParser field.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class EatsmarterStringParser(doc: Document, quelle: String) : DocToStringParser(doc, quelle) {
    override fun getName(): String {
        // Gives "Error" when no element matches the class string, otherwise the text of the first
        // match.
        return if (doc.getElementsByClass("fn title p-name").isNotEmpty()) doc.getElementsByClass("fn title p-name")?.first()?.text() ?: "" else "Error"
    }

    override fun getIngredients(): List<Array<String>> {
        // Without the tabs container there is nothing to read, so an empty list is returned.
        val cl = doc.getElementsByClass("ingredients-and-preparation-tabs").first() ?: return arrayListOf()

        // zutaten
        val ings = cl.getElementsByClass("ingredient p-ingredient")

        val ingredients = arrayListOf<Array<String>>()
        // füge alle zutaten mit sauberen zutatsangaben in die liste ein
        ings.forEach {
            // Each entry is [amount, ingredient text]; an ingredient without an amount element
            // gets an empty first slot.
            val res = arrayOf("", "")
            res[0] = it.getElementsByClass("amount").text()

            res[1] = it.getElementsByClass("ingredient-container").text()
            ingredients.add(res)
        }
    return ingredients
    }

    override fun getPreparationInfo(): String {
        return doc.getElementsByClass("traffic-light-value").text() ?: ""
    }

    override fun getInstructions(): ArrayList<String> {
        val cl = doc.getElementsByClass("field field-name-field-text field-type-text-long field-label-hidden") ?: return arrayListOf()
        val instructions = arrayListOf<String>()
        cl.forEach {
            instructions.add(it.text())
        }

        return instructions
    }

    override fun getPic(): String {
        // An absent og:image tag yields an empty string from attr.
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }

    override fun getPersons(): Int? {
        // A missing attribute or a non-numeric value gives null.
        return doc.select("div[class=value]").attr("yc-original-value").toIntOrNull()
    }

}
