/*
 * Holds one shopping entry: its name, an optional quantity and whether it is done.
 */
package com.qualevia.kochbuch2

data class Shop(var nm: String = "", var qnt: String? = "", var done: Boolean = false)
