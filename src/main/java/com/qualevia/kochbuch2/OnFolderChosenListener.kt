package com.qualevia.kochbuch2

/**
 * Identifies the chosen folder only by its name string.
 */
interface OnFolderChosenListener {

    fun onChosen(folder_name: String)
}
