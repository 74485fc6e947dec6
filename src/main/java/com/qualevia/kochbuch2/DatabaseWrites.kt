package com.qualevia.kochbuch2

import com.google.firebase.database.FirebaseDatabase

/**
 * Realtime Database writes that report their outcome, for uploads that go on step by step.
 */
object DatabaseWrites {
    fun putData(path: String, value: Any?, onSuccess: () -> Unit, onFailure: () -> Unit) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure() }
    }

    fun removeData(path: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        FirebaseDatabase.getInstance().getReference(path).removeValue()
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure() }
    }
}
