/*
 * A shopping item with a name, an optional amount and a done flag.
 */
package com.qualevia.kochbuch2

data class Einkauf(var name: String, var amount: String?, var done: Boolean)
