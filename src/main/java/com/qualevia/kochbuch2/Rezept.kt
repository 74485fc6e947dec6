/*
 * Holds one recipe's folder, name and optional details as plain mutable properties.
 */
package com.qualevia.kochbuch2

data class Rezept(var ordner: String, var name: String, var bild: String?,
                  var zubereitungszeit: String?, var owner: Boolean?,
                  var web: String?, var personen: String?)
