/*
 * Parameterless callback signalling that a step was updated.
 */
package com.qualevia.kochbuch2

fun interface OnStepUpdatedListener {
    fun onUpdated()
}
