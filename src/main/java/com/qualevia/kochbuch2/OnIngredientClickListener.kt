package com.qualevia.kochbuch2

/**
 * NewIngredientsAdapter calls this for any tapped row, including group headers.
 */
interface OnIngredientClickListener {
    fun onClick(ingredient: Ingredient)
}
