// Stand-in for Play Core's Task (com.google.android.play.core.tasks in com.google.android.play:core),
// which no registry here serves: an already finished task whose listeners run later on the main looper.
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

class Task<ResultT>(val isSuccessful: Boolean, val result: ResultT) {
    fun addOnCompleteListener(listener: OnCompleteListener<ResultT>) = apply {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
    }
}

fun interface OnCompleteListener<ResultT> {
    fun onComplete(task: Task<ResultT>)
}
