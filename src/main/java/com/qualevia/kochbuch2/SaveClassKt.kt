@file:JvmName("SaveClassKt")

package com.qualevia.kochbuch2

const val DATA_PREFS = "data_prefs"
const val DATA_KEY = "data"
val ALERT_RECIPE = Recipe("|%ALERT%|", "|%ALERT%|", ArrayList(), ArrayList(), null, null, null, null)

/**
 * Placeholder until loadData runs; saveAllData will not write while it is present.
 */
var DATA = Data(hashMapOf("ALERT" to ALERT_RECIPE), HashMap(), ArrayList<Shop>(),
        null, null, HashMap())
