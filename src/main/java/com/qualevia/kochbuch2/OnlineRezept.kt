/*
 * Holds one online recipe's name, id, owner, picture flag and downloads.
 */
package com.qualevia.kochbuch2

data class OnlineRezept(
    val name: String, val id: Int, val owner: String, val pic: String?, val downloads: Int?
)
