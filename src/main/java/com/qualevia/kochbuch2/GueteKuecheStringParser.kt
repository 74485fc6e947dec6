package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

class GueteKuecheStringParser(doc: Document, quelle: String):DocToStringParser(doc, quelle){
	override fun getPersons(): Int? {
		// Null unless the text is a plain integer. "4 Portionen" gives null, and so do two matches
		// joined as "4 4".
		return doc.getElementsByClass("portions").text().toIntOrNull()
	}

	override fun getName(): String {
		 return try {
			 doc.select("meta[property=og:title]").attr("content")
		 } catch (e: Exception){
			"Error"
		}
	}


	override fun getInstructions(): ArrayList<String> {
		// Only list items under the first preparation section are used.
		val steps = doc.getElementsByClass("sec rezept-preperation").first()?.getElementsByTag("li") ?: return arrayListOf()
		return steps.mapTo(ArrayList()) { it.text() }
	}

	override fun getPreparationInfo(): String {
		return doc.getElementsByClass("recipe-times").first()?.text() ?: ""
	}

	override fun getIngredients(): List<Array<String>> {
		var all:ArrayList<Array<String>> = arrayListOf()
		val tables = doc.getElementsByClass("striped") ?: return arrayListOf()
		tables.forEach {
			it.getElementsByTag("tr").forEach {
				// This joins every td cell and is only used for group rows.
				val amount = it.getElementsByTag("td").text()
				if (it.getElementsByTag("th").isNotEmpty()){
					val ingredient = Array(2){""}
					// The first td and first th are joined with a space, so "200" and "g" give
					// "200 g". Slot 1 takes the second th cell, or stays "" without one.
					ingredient[0] = it.getElementsByTag("td").first()!!.text() + " " + it.getElementsByTag("th").first()!!.text()
					ingredient[1] = it.getElementsByTag("th").getOrNull(1)?.text() ?: ""
					all.add(ingredient)
				}else{
					// Rows without a header cell mark an ingredient group
					all.add(arrayOf(GROUP_CODE, amount))
				}
			}
		}
		return all
	}

	override fun getPic(): String {
		return doc.select("meta[property=og:image]").attr("content") ?: ""
	}
}
