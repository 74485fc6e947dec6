/*
 * Reads a recipe from a jsoup-parsed BBC Good Food page: name and picture come from Open Graph
 * meta tags, preparation info from the first mins element, ingredients from each list item's
 * content attribute, and steps from the method items.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class BbcgoodfoodsRecipesParser(doc: Document, quelle: String) : DocToStringParser(doc, quelle) {

    override fun getName(): String = doc.select("meta[property=og:title]").attr("content")?:"Error"

    override fun getIngredients(): List<Array<String>> {
            val ret = mutableListOf<Array<String>>()
            val ings = doc.getElementsByClass("ingredients-list__item")?:return ArrayList()

            for (ing in ings){
                // Quantities are not split out, so the first element is empty and the whole
                // ingredient text goes in the second.
                ret.add(arrayOf("", ing.attr("content")))
            }
            return ret
        }

    override fun getPreparationInfo(): String = doc.getElementsByClass("mins").first()?.text()?:""

    override fun getInstructions(): ArrayList<String> {
            val direction = doc.getElementsByClass("method__item")?:return ArrayList()

            val ret = ArrayList<String>()
            for (step in direction)
                // Unlike the Allrecipes parser, this one keeps every step, blank ones included.
                ret.add(step.text())
            return ret
        }

    override fun getPic(): String = doc.select("meta[property=og:image]").attr("content")?:""

    override fun getPersons(): Int? = null

}
