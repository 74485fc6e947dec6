/*
 * Callback receiving the DocToStringParser that holds the imported recipe.
 */
package com.qualevia.kochbuch2

fun interface OnImportedListener {

    fun onImported(recipe: DocToStringParser)
}
