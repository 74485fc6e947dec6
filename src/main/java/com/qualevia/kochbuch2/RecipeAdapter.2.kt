package com.qualevia.kochbuch2

const val RECIPE_LAYOUT_PICTURE = 1
const val RECIPE_LAYOUT_NO_PICTURE = 2
const val RECIPE_LAYOUT_AD = 3
/**
 * Marker string for ad entries; layout ids themselves start at 1.
 */
const val RECIPE_LAYOUT_AD_CODE = "|%AD%|"

const val RECIPE_MODE_NORMAL = 0
const val RECIPE_MODE_CHOOSE = 1
const val RECIPE_MODE_WEEK = 2
