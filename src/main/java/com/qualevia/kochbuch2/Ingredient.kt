/*
 * Holds one ingredient's name and quantity, both defaulting to empty strings.
 */
package com.qualevia.kochbuch2

data class Ingredient(var nm : String = "",var qnt : String = "")
