package com.qualevia.kochbuch2

/**
 * Used both as a value of the "data" extra and as an extra key.
 */
const val SCAN_INGREDIENTS = "scan_ingredients"
const val SCAN_STEPS = "scan_steps"
