/*
 * One plan day: its Time and the chosen recipe ids.
 */
package com.qualevia.kochbuch2

data class PlanObject(
    var items:ArrayList<String>,
    val date: Time)
