package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

/**
 * Callback that receives a parsed jsoup Document.
 */
interface IonReturn {
    fun onReturn(doc: Document)
}
