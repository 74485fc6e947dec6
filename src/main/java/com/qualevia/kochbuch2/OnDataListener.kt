/*
 * Callback that hands over a list of OnlineRezept; lambdas can implement it.
 */
package com.qualevia.kochbuch2

fun interface OnDataListener {
    fun onGet(data: ArrayList<OnlineRezept>)
}
