/*
 * Callback receiving the clicked Ingredient; NewIngredientsAdapter calls it on row clicks.
 */
package com.qualevia.kochbuch2

fun interface OnIngredientClickListener {
    fun onClick(ingredient: Ingredient)
}
