/*
 * Value holder pairing an id with an img string, compared by content.
 */
package com.qualevia.kochbuch2

data class OnlineRaw(val id:String, val img:String)
