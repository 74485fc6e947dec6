/*
 * Single-method callback that hands over a Time when adding a week item.
 */
package com.qualevia.kochbuch2

fun interface OnAddWeekItemListener {
    fun onAdd(time: Time)
}
