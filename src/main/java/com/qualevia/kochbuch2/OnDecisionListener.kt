/*
 * Parameterless callback signalling that a decision was made.
 */
package com.qualevia.kochbuch2

fun interface OnDecisionListener {
    fun onDecided()
}
