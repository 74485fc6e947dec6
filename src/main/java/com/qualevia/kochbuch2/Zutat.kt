/*
 * Defines a mutable record of three strings and one Boolean flag.
 */
package com.qualevia.kochbuch2

/**
 * Because every field is var, equals and hashCode change after mutation.
 */
data class Zutat(var rezept: String, var name: String, var menge: String, var ein: Boolean)
