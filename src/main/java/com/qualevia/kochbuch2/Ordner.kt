/*
 * Pairs a name with an image string, and both fields are mutable.
 */
package com.qualevia.kochbuch2

data class Ordner(var name: String, var bild: String)
