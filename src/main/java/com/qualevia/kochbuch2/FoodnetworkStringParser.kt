/*
 * Fills the DocToStringParser contract for one recipe site, reading title and picture from og:
 * property meta tags and the other fields from class names; there is no serving count.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class FoodnetworkStringParser(doc:Document, quelle:String):DocToStringParser(doc, quelle){
	override fun getPersons(): Int? {
		return null
	}

	override fun getPic(): String {
		return doc.select("meta[property=og:image]").attr("content") ?: ""
	}

	override fun getInstructions(): ArrayList<String> {
		val instructions = doc.getElementsByClass("recipe-text").first() ?: return arrayListOf()
		// All instructions come back as a single entry, the text of the first recipe-text element.
		return arrayListOf(instructions.text())
	}

	override fun getPreparationInfo(): String {
		// The preparation info is the first li inside the first recipe-head element, or "" if
		// either is absent.
		return doc.getElementsByClass("recipe-head").first()?.getElementsByTag("li")?.first()?.text() ?: ""
	}

	override fun getIngredients(): List<Array<String>> {
		var all:ArrayList<Array<String>> = arrayListOf()
		val items = doc.getElementsByClass("ingredient") ?: return arrayListOf()
		for (e in items){
			// Only ingredient texts under 50 characters are kept, and slot 0 stays "" while the
			// whole text goes in slot 1.
			if (e.text().length<50){
				var ingredient = Array(2){""}
				ingredient[0] = ""
				ingredient[1] = e.text()
				all.add(ingredient)
			}
		}
		return all
	}

	override fun getName(): String {
		return doc.select("meta[property=og:title]").attr("content").ifEmpty { "Error" }
	}
}
