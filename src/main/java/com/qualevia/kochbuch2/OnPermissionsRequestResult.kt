package com.qualevia.kochbuch2

/**
 * positive is true when the requested permissions were granted.
 */
interface OnPermissionsRequestResult {

    fun onResult(positive: Boolean)
}
