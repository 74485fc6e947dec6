package com.qualevia.kochbuch2

/**
 * Delivers the finished HTML as a single string.
 */
interface OnHTMListener {

    fun onFinished(html: String)
}
