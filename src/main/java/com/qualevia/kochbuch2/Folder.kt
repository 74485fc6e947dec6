package com.qualevia.kochbuch2

/** An entity to display in the [FolderAdapter]. */

data class Folder(var id: String = "", var img: String = "")
