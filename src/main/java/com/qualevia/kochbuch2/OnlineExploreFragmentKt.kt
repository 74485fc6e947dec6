@file:JvmName("OnlineExploreFragmentKt")

package com.qualevia.kochbuch2

/**
 * Process-wide explore ids shared by every OnlineExploreFragment. An empty list triggers a fetch.
 */
var explore_recipes = arrayListOf<String>()
