/*
 * Pulls recipe fields out of a parsed HTML page for the base parser, reading Open Graph meta tags
 * and elements found by CSS class. Each override queries doc independently, so call order does not
 * matter, and missing elements produce empty text, an empty list, null or a fallback string.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class IchkocheStringParser(doc: Document, quelle: String) : DocToStringParser(doc, quelle) {
    override fun getPersons(): Int? {
        // drop(11) removes the first eleven characters of the servings text; if what remains is
        // not a plain integer the result is null.
        return doc.getElementsByClass("title icon servings_icon").text().drop(11).toIntOrNull()
    }

    override fun getName(): String {
        // A missing og:title gives an empty attribute, which becomes "Error".
        return doc.select("meta[property=og:title]").attr("content").ifEmpty { "Error" }
    }

    override fun getIngredients(): List<Array<String>> {
        return arrayListOf<Array<String>>().apply {
            // Only the first ingredients_wrap is read; each ingredient becomes [amount, name], and
            // with no wrapper the list stays empty.
            doc.getElementsByClass("ingredients_wrap")?.first()
                ?.getElementsByClass("ingredient")?.forEach {
                        this@apply.add(arrayOf("", "").apply {
                            this[0] = it.getElementsByClass("amount").text()
                            this[1] = it.getElementsByClass("name").text()
                        })

                }
        }
    }

    override fun getPreparationInfo(): String {
        // text() of several duration elements joins their texts with spaces; with none it is
        // empty.
        return doc.getElementsByClass("duration").text() ?: ""
    }

    override fun getInstructions(): ArrayList<String> {
        return arrayListOf<String>().apply {
            // Steps are the description elements nested inside the first description element;
            // drop(1) leaves out that element itself.
            doc.getElementsByClass("description")?.first()
                ?.getElementsByClass("description")?.drop(1)?.forEach {
                    // Each remaining element's text is one step, in document order.
                    this@apply.add(it.text())

                }
        }
    }

    override fun getPic(): String {
        // attr returns an empty string when no og:image tag exists.
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }
}
