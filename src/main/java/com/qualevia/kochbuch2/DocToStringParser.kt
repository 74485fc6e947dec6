/*
 * Contract for site parsers that read recipe fields out of one parsed jsoup Document taken from
 * the source quelle.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

abstract class DocToStringParser(protected var doc: Document, var quelle: String) {
    abstract fun getInstructions(): ArrayList<String>
    abstract fun getIngredients(): List<Array<String>>
    abstract fun getName(): String
    abstract fun getPreparationInfo(): String
    abstract fun getPic(): String
    abstract fun getPersons(): Int?
}
