package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class EssenundTrinkenStringParser(doc: Document, quelle: String) : DocToStringParser(doc, quelle) {
    override fun getName(): String {
        return doc.select("meta[property=og:title]").attr("content").ifEmpty { "Error" }
    }

    override fun getIngredients(): List<Array<String>> {
        val ingredients = ArrayList<Array<String>>()

        val list = doc.getElementsByClass("recipe-ingredients__list").first() ?: return ingredients
        // get html class with ingredients
        val zutaten = list.getElementsByClass("recipe-ingredients__label u-typo u-typo--recipe-ingredients-text")
        // get amounts
        val amounts = list.getElementsByClass("recipe-ingredients__amount u-typo u-typo--recipe-ingredients-title")

        // list with entries that can be used as category separators
        val groups = list.getElementsByClass("recipe-ingredients__separator")

        var amInd = 0
        var grInd = 0
        // go through every portions id
        val amountCt = zutaten.size + groups.size - 1
        for (i in 0..amountCt) {
            var nxt = true
            // find the ingredient with the current portions id and add ingredient and quantity in the list order
            zutaten.forEach {
                if (it.select("span[data-portions-id=$i]").size > 0) {
                    val res = arrayOf("", "")
                    // Amount cell is the value attribute followed by the plural unit text,
                    // separated by a space.
                    res[0] = "${amounts[amInd].attr("value")} ${zutaten[amInd].getElementsByClass("recipe-ingredients__unit-plural").first()!!.text()}"
                    res[1] = zutaten[amInd++].select("span[data-portions-id=$i]").text()

                    ingredients.add(res)

                    nxt = false
                }
            }
            // use the sections with category names like "für den teig" as seperators in amount dataset
            // these are only added when no ingredient has the current portions id
            if (nxt && groups.size > grInd) {
                // Separator rows carry the "|%group%|" marker in the amount slot and the group
                // title as name; readers of the list must check for this marker.
                ingredients.add(arrayOf(GROUP_CODE, groups[grInd++].text()))
            }
        }

        return ingredients
    }

    override fun getPreparationInfo(): String {
        val prinf = doc.getElementsByClass("u-typo u-typo--recipe-info-text")
        return if (prinf.isNotEmpty()) prinf.text() else ""
    }

    override fun getInstructions(): ArrayList<String> {
        val cl = doc.getElementsByClass("text-element text-element--step u-richtext u-typo u-typo--recipe-instruction-text group__item group__item--text-element-step item--context-group")

        val instructions = arrayListOf<String>()
        cl.forEach {
            instructions.add(it.text())
        }

        return instructions
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: "Error"
    }

    override fun getPersons(): Int? {
        val cl = doc.getElementsByClass("u-typo u-typo--recipe-ingredients-count recipe-ingredients__value")
        return if (cl.isNotEmpty()) cl.text().toIntOrNull() else null
    }

}
