package com.qualevia.kochbuch2

/**
 * One entry of the online search index: the recipe id and the text searched in.
 */
data class Query(val id: String, val text: String)
