/*
 * Plain data class for one step: seven mutable fields compared by value, where only bild may be
 * null.
 */
package com.qualevia.kochbuch2

data class Schritt (
                    var rezept: String,
                    var name: String,
                    var num: Int,
                    var h: Int,
                    var m: Int,
                    var s: Int,
                    var bild: String?)
