/*
 * Callback handing over a Firebase DataSnapshot to its receiver.
 */
package com.qualevia.kochbuch2

import com.google.firebase.database.DataSnapshot

fun interface OnSnapshotListener {
    fun onSnapshot(snapshot: DataSnapshot)
}
