package com.qualevia.kochbuch2

/**
 * Hands over the parsed DocToStringParser once the import completes.
 */
interface OnImportedListener {

    fun onImported(recipe: DocToStringParser)
}
