// Stand-in for the text recognizer of Play-services Vision (com.google.android.gms:
// play-services-vision), which no registry here serves: each non-blank line of the "frame" (the
// scan file, see CameraSource) is one TextBlock. Operational only while that file is set.
package com.google.android.gms.vision.text

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.scanFile

class TextBlock internal constructor(val value: String)

class TextRecognizer private constructor() : Detector<TextBlock>() {
    val isOperational get() = scanFile() != null

    override fun detect(text: String) = SparseArray<TextBlock>().apply {
        text.lines().filter { it.isNotBlank() }.forEachIndexed { i, line -> put(i, TextBlock(line)) }
    }

    class Builder(context: Context) {
        fun build() = TextRecognizer()
    }
}
