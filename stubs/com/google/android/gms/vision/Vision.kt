// Stand-in for the camera and detector API of Play-services Vision (com.google.android.gms:
// play-services-vision), which no registry here serves and which needs a device camera. The
// "camera" delivers one frame: the text file named by system property kochbuch.scan.file or
// environment variable KOCHBUCH_SCAN_FILE.
package com.google.android.gms.vision

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.SurfaceHolder
import java.io.File

internal fun scanFile() = (System.getProperty("kochbuch.scan.file") ?: System.getenv("KOCHBUCH_SCAN_FILE"))?.let(::File)?.takeIf { it.isFile }

abstract class Detector<T> {
    private var processor: Processor<T>? = null

    fun setProcessor(processor: Processor<T>) {
        this.processor = processor
    }

    internal abstract fun detect(text: String): SparseArray<T>

    internal fun receiveFrame(text: String) {
        processor?.receiveDetections(Detections(detect(text)))
    }

    interface Processor<T> {
        fun release()
        fun receiveDetections(detections: Detections<T>)
    }

    class Detections<T>(val detectedItems: SparseArray<T>)
}

class CameraSource private constructor(private val detector: Detector<*>) {
    /** Hands the scan file's text to the detector's processor, later on the main looper. */
    fun start(holder: SurfaceHolder) = apply {
        val text = scanFile()!!.readText()
        Handler(Looper.getMainLooper()).post { detector.receiveFrame(text) }
    }

    fun stop() {}

    class Builder(context: Context, private val detector: Detector<*>) {
        fun setFacing(facing: Int) = this
        fun setAutoFocusEnabled(enabled: Boolean) = this
        fun setRequestedFps(fps: Float) = this
        fun setRequestedPreviewSize(width: Int, height: Int) = this
        fun build() = CameraSource(detector)
    }

    companion object {
        const val CAMERA_FACING_BACK = 0
    }
}
