package com.qualevia.kochbuch2

/**
 * View type ids; they must stay distinct.
 */
private const val STEP_PLUS: Int = 0;
private const val STEP_NORMAL: Int = 1;
