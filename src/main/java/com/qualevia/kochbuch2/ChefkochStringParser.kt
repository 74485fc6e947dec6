/*
 * Pulls recipe parts out of a jsoup-parsed page. Ingredient rows come from tables, the name from
 * the source URL and servings from the portion input. Steps come from the element after the meta
 * block with its markup stripped, and prep time and the picture come from page elements.
 */
package com.qualevia.kochbuch2

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Whitelist

class ChefkochStringParser(doc: Document, quelle: String): DocToStringParser(doc, quelle) {

    override fun getIngredients(): List<Array<String>> {
        val result = mutableListOf<Array<String>>()
        val els = doc.getElementsByClass("ingredients table-header") ?: return listOf()
        for(e in els){
            val childs = e.getElementsByTag("tr")
            if (childs.size > 0) {
                for(index in 0 until childs.size){
                    val sub = childs[index].select("td")
                    if(sub.size == 0){
                        // A table row without td cells counts as a group heading. It is stored
                        // with GROUP_CODE as the marker, together with the text of every th cell
                        // in that table.
                        result.add(arrayOf(GROUP_CODE, e.getElementsByTag("th").text()))
                    }else {
                        // Other rows give the amount from the first cell and the ingredient from
                        // the second.
                        result.add(arrayOf(sub[0].text(), sub[1].text()))
                    }
                }
            }


        }
        return result
    }

    override fun getName(): String {
        // For "…/rezepte/123/Apfel-Kuchen.html", cutting before "rezepte" gives "rezepte/123/…".
        // Dropping two past the first "/" gives "23/Apfel-Kuchen.html", and dropping past the next
        // "/" gives "Apfel-Kuchen.html". Dashes then become spaces and ".html" is cut, giving
        // "Apfel Kuchen".
        var result = quelle.drop(quelle.indexOf("rezepte"))
        result = result.drop(result.indexOf("/")+2)
        result = result.drop(result.indexOf("/")+1)
        result = result.replace("-", " ")
        result = result.dropLast(result.length - result.indexOf(".html"))
        return result
    }

    override fun getPersons(): Int? {
        return doc.select("input[aria-label=Anzahl der Portionen]").attr("value").toIntOrNull()
    }


    override fun getInstructions(): ArrayList<String> {
        var result : ArrayList<String> = arrayListOf()
        val e = doc.getElementsByClass("ds-recipe-meta rds-recipe-meta") ?: return ArrayList()
        // All tags are removed, and pretty printing is off so only the page's own line breaks
        // remain. Each break becomes "|", which the loop below splits on.
        var sub = Jsoup.clean(e.next().html(), "", Whitelist.none(), Document.OutputSettings().prettyPrint(false))
        sub = sub.replace("\n", "|")
        while (sub.contains("|")){
            result.add(sub.substring(0, sub.indexOf("|")))
            sub = sub.substring(sub.indexOf("|")+1)
        }
        result.add(sub)
        val kept = result.toMutableList()
        // Lines shorter than five characters, such as blank ones, are removed from the copy.
        // Because this loop runs over the original list, each short duplicate is removed once per
        // occurrence.
        for(i in result){
            if(i.length < 5){
                kept.remove(i)
            }
        }
        result = ArrayList(kept)

        return result
    }

    override fun getPic(): String {
        return doc.select("meta[property=og:image]").attr("content") ?: ""
    }

    override fun getPreparationInfo(): String {
        return doc.getElementsByClass("recipe-preptime").text()
    }
}
