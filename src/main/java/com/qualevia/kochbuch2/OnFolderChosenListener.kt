/*
 * Callback passing the name of the chosen folder as a string.
 */
package com.qualevia.kochbuch2

fun interface OnFolderChosenListener {

    fun onChosen(folder_name: String)
}
