/*
 * Holds one recipe as a mutable data class; every field has a default, so an empty Recipe() is
 * valid.
 */
package com.qualevia.kochbuch2

data class Recipe(var fol: String = "", var id: String = "",
                  var ing: ArrayList<Ingredient> = arrayListOf(),
                  var stps: ArrayList<Step> = arrayListOf(),
                  var img: String? = "", var time: String? = "",
                  var src: String? = "",
                  var prs: String? = "",
                  var prsTp: String? = "")
