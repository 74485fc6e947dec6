/*
 * Callback receiving the new icon as a string value.
 */
package com.qualevia.kochbuch2

fun interface OnIconChangedListener {
    fun onChanged(icon: String)
}
