package com.qualevia.kochbuch2

/**
 * A recipe the user published: its name and its id in the online database.
 */
data class MyRecipe(val name: String, val id: String)
