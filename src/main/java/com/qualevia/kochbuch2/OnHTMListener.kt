/*
 * Callback receiving the finished HTML as one string.
 */
package com.qualevia.kochbuch2

fun interface OnHTMListener {

    fun onFinished(html: String)
}
