/*
 * Single-method callback, usable as a lambda, that receives a jsoup Document.
 */
package com.qualevia.kochbuch2

import org.jsoup.nodes.Document

fun interface IonReturn {
    fun onReturn(doc: Document)
}
