package com.qualevia.kochbuch2

//Data class for backups
data class BackupPic(val uri: String?, val index: Int?)
