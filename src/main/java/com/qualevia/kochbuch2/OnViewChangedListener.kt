/*
 * Callback giving a View together with its index when it changes.
 */
package com.qualevia.kochbuch2

import android.view.View

fun interface OnViewChangedListener {
    fun onChanged(index: Int, view: View)
}
