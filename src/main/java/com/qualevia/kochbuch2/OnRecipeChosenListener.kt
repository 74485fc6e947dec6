/*
 * Callback passing the name of the chosen recipe.
 */
package com.qualevia.kochbuch2

fun interface OnRecipeChosenListener {
    fun onChosen(recipe_name: String)
}
