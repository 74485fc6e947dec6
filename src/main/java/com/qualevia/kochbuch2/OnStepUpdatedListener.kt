package com.qualevia.kochbuch2

/**
 * Fires with no payload, so implementers must read the step state themselves.
 */
interface OnStepUpdatedListener {
    fun onUpdated()
}
