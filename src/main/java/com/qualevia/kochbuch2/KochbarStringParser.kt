/*
 * Extracts recipe servings, title, ingredient rows, time label, step paragraphs and image URL from
 * a jsoup Document for DocToStringParser. The ingredient, time and step lookups return an empty
 * list or string when their container is absent, so a partial page does not throw from these
 * methods.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class KochbarStringParser(doc: Document, quelle: String) :
    DocToStringParser(doc, quelle) {
    override fun getPersons(): Int? {
        return doc.select("strong[id=ingredientNumberOfPersons]")
            .attr("data-ingredient-initial-number-of-persons").toIntOrNull()
    }

    override fun getName(): String {
        return doc.select("meta[name=twitter:title]").attr("content").ifEmpty { "Error" }
    }

    override fun getIngredients(): List<Array<String>> {
        val ingredients = arrayListOf<Array<String>>()

        // Only the first table whose class attribute is exactly this string is read. Without one,
        // the method returns an empty list.
        val ingredientsElements =
            doc.select("table[class=ks-ingredients-table js-trigger-actionbar]").first()?: return arrayListOf()

        val childs = ingredientsElements.getElementsByTag("tr")
        val c = childs.size
        if (c > 0) {
            for (i in 0 until c) {
                val data = childs[i].select("td")
                if (data.size > 1) {
                    // The cells are swapped, so tds A, B give [B, A]. Cells after the second are
                    // ignored.
                    val item = arrayOf(data[1].text(), data[0].text())
                    ingredients.add(item)
                } else if (data.size == 1) {
                    // A row with a single cell gets "" as its first entry; a row without cells is
                    // skipped.
                    val item = arrayOf("", data[0].text())
                    ingredients.add(item)
                }
            }
        }
        return ingredients
    }

    override fun getPreparationInfo(): String {
        return try {
            // Only the first element matching the pill classes is used, and any exception falls
            // back to an empty string.
            doc.getElementsByClass("ks-pill ks-pill--compact")?.first()?.text() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun getInstructions(): ArrayList<String> {
        val instructions = arrayListOf<String>()
        // Every p inside every preparation-step element becomes its own instruction, in document
        // order.
        for (item in doc.getElementsByClass("ks-preparation__step") ?: return arrayListOf()) {
            for (step in item.getElementsByTag("p")) {
                instructions.add(step.text())
            }
        }
        return instructions
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
