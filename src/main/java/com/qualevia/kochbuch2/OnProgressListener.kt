/*
 * Callback reporting progress as a single integer value.
 */
package com.qualevia.kochbuch2

fun interface OnProgressListener {
    fun onProgress(progress: Int)
}
