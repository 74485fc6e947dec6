/*
 * Mutable record of one step: its text, number, timer parts and optional image string.
 */
package com.qualevia.kochbuch2

data class Step(
    var txt: String = "",
    var id: Int = 0,
    var h: Int = 0,
    var m: Int = 0,
    var s: Int = 0,
    var img: String? = ""
)
