/*
 * Callback reporting whether a permissions request ended positively.
 */
package com.qualevia.kochbuch2

fun interface OnPermissionsRequestResult {

    fun onResult(positive: Boolean)
}
