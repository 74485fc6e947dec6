/*
 * Fills the DocToStringParser contract for one recipe site, reading title and picture from og:
 * name meta tags and the other fields from the page's class names; the serving count is always
 * null.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class FoodStringParser(doc: Document, quelle: String) : DocToStringParser(doc, quelle) {
	override fun getPersons(): Int? {
		return null
	}

	override fun getPic(): String {
		return doc.select("meta[name=og:image]").attr("content") ?: ""
	}

	override fun getInstructions(): ArrayList<String> {
		val steps = doc.getElementsByClass("recipe-directions__step") ?: return arrayListOf()
		// Each step element becomes one entry, in document order.
		return steps.mapTo(ArrayList()) { e -> e.text() }
	}

	override fun getPreparationInfo(): String {
		return doc.getElementsByClass("recipe-facts__details recipe-facts__time")
			.first()?.text() ?: ""
	}

	override fun getIngredients(): List<Array<String>> {
		val all: ArrayList<Array<String>> = arrayListOf()
		val items = doc.getElementsByClass("recipe-ingredients__item") ?: return arrayListOf()
		for (e in items) {
			// Slot 0 holds the quantity text and slot 1 the ingredient text, for example "2" and
			// "eggs".
			val ingredient = Array(2) { "" }
			ingredient[0] = e.getElementsByClass("recipe-ingredients__ingredient-quantity").first()!!.text()
			ingredient[1] = e.getElementsByClass("recipe-ingredients__ingredient-parts").first()!!.text()
			all.add(ingredient)
		}
		return all
	}

	override fun getName(): String {
		// An empty or absent title becomes the literal "Error".
		return doc.select("meta[name=og:title]").attr("content").ifEmpty { "Error" }
	}
}
