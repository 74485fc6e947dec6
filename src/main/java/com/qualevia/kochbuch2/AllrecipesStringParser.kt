/*
 * Reads a recipe from a jsoup-parsed Allrecipes page into the DocToStringParser hooks: name and
 * picture come from Open Graph meta tags, ingredients from data attributes on each ingredient's
 * checkbox input, preparation info from the first meta item body, and steps from paragraph
 * elements.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class AllrecipesStringParser(doc: Document, quelle: String):DocToStringParser(doc, quelle){

    override fun getName(): String = doc.select("meta[property=og:title]").attr("content")?:"Error"

    override fun getIngredients(): List<Array<String>> {
            val ret = mutableListOf<Array<String>>()
            val ings = doc.getElementsByClass("ingredients-item")?:return ArrayList()

            for (ing in ings){
                val data = ing.select("input[class=checkbox-list-input]")
                // Each entry pairs quantity and unit, joined by a space, with the ingredient text;
                // jsoup returns an empty string for a missing attribute, so with neither present
                // the first element is a single space.
                ret.add(arrayOf(data.attr("data-quantity")+" "+data.attr("data-unit"), data.attr("data-ingredient")))
            }
            return ret
        }

    override fun getPreparationInfo(): String = doc.getElementsByClass("recipe-meta-item-body").first()?.text()?:""

    override fun getInstructions(): ArrayList<String> {
            val direction = doc.getElementsByClass("paragraph")?:return ArrayList()

            val ret = ArrayList<String>()
            for (step in direction) {
                // Blank paragraphs are skipped, so only steps with text reach the list.
                if (!step.text().isNullOrBlank())
                    ret.add(step.text())
            }

            return ret
        }

    override fun getPic(): String = doc.select("meta[property=og:image]").attr("content")?:""

    /**
     * No servings count is read from this page, so callers always get null.
     */
    override fun getPersons(): Int? {
        return null
    }

}
