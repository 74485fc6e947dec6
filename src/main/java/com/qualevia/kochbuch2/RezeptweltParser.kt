/*
 * Reads recipe fields from a parsed Jsoup page. Name and picture come from Open Graph meta tags,
 * ingredients from list items, steps from a text span, and servings from an attribute; preparation
 * info is always empty.
 */
package com.qualevia.kochbuch2

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class RezeptweltParser(doc: Document, quelle: String): DocToStringParser(doc, quelle) {
    override fun getName(): String {
        // Elements.attr gives an empty string when nothing matches.
        return doc.select("meta[property=og:title]").attr("content") ?: ""
    }

    override fun getPreparationInfo(): String {
        return ""
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }

    override fun getIngredients(): List<Array<String>> {
        val ret:MutableList<Array<String>> = mutableListOf()

        val ingredients = doc.getElementsByClass("ingredients") ?:return mutableListOf()

        ingredients.first()?.getElementsByTag("li")?.forEach { it: Element ->
            val content = it.allElements
            var quantity = ""
            // everything between the list item itself and the last element (the name) is the quantity
            if(content.size > 2) {
                for (n: Int in 1..content.size - 2)
                    quantity += "${content[n].text()} "
            }
            val ing = arrayOf(quantity, content.last()!!.text())
            ret.add(ing)
        }

        return ret
    }

    override fun getInstructions(): ArrayList<String> {
        val ret:ArrayList<String> = arrayListOf()

        val instr = doc.select("span[itemprop=text]") ?: return arrayListOf()

        // Each block between double line breaks becomes one step, with its remaining tags stripped
        // by parsing.
        instr.html().split("<br><br>").forEach {
            ret.add(Jsoup.parse(it).text())
        }

        return ret
    }

    override fun getPersons(): Int? {
        // A missing or non-numeric value gives null.
        return doc.select("div[class=value]").attr("yc-original-value").toIntOrNull()
    }
}
