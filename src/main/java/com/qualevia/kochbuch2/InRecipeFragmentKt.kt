package com.qualevia.kochbuch2

// the fragment initialization parameter keys
private const val NAME = "param1"
/**
 * Argument key for the transition value, next to NAME.
 */
private const val TRANSITION = "param3"
