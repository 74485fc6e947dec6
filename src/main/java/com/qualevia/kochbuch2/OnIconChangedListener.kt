package com.qualevia.kochbuch2

/**
 * Delivers the newly selected icon as a string.
 */
interface OnIconChangedListener {
    fun onChanged(icon: String)
}
