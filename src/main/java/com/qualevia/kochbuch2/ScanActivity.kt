/*
 * Runs a camera text scanner: it reads a mode string from its launch intent, starts the back
 * camera feeding a Play Services text recognizer, and keeps the latest recognized text in
 * scanString. In ingredient mode the take button opens this activity again with the scan. In any
 * other mode it sends the incoming value and the new scan to NewRecipeActivity. The camera starts
 * and stops with the preview surface's lifecycle.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.getPixelHeight
import com.qualevia.kochbuch2.Extensions.getPixelWidth
import com.qualevia.kochbuch2.Extensions.showMessage
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import kotlin.properties.Delegates

/**
 * Serves both as a mode value compared with the launch extra and as the extra key that carries the
 * ingredient text forward.
 */
const val SCAN_INGREDIENTS = "scan_ingredients"
const val SCAN_STEPS = "scan_steps"

class ScanActivity : AppCompatActivity() {
    /**
     * Delegates.notNull throws if read before it is set, and it is set only after the recognizer
     * reports itself operational.
     */
    private var mCameraSource by Delegates.notNull<CameraSource>()
    private var textRecognizer by Delegates.notNull<TextRecognizer>()
    /**
     * Overwritten by each non-empty detection batch and read when the take button is pressed.
     */
    private var scanString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_layout)
        // Any value other than SCAN_INGREDIENTS takes the else branch and is forwarded unchanged
        // as the ingredient text; the double-bang throws if there is no intent.
        val data = intent!!.getStringExtra(DEFAULT_INTENT_CODE)
        startCameraSource()
        if (data == SCAN_INGREDIENTS) {
            showMessage(R.string.scanzuti)
            findViewById<Button>(R.id.take).setOnClickListener {
                openActivity(ScanActivity::class.java, scanString)
            }
        } else {
            findViewById<TextView>(R.id.textView28).text = getString(R.string.scanzub)
            showMessage(R.string.scanzubi)
            findViewById<Button>(R.id.take).setOnClickListener {
                // Newlines between blocks become spaces, so "Mix\nBake\n" is sent as "Mix Bake ".
                scanString = scanString.replace("\n", " ")
                val intent = Intent(this, NewRecipeActivity::class.java)
                intent.putExtra(DEFAULT_INTENT_CODE, SCAN)
                intent.putExtra(SCAN_INGREDIENTS, data)
                intent.putExtra(SCAN_STEPS, scanString)
                startActivity(intent)
            }
        }
    }

    private fun startCameraSource() {
        textRecognizer = TextRecognizer.Builder(this).build()
        if (!textRecognizer.isOperational) {
            return
        }
        // The requested height leaves room for 50dp of the screen. At density 2.0 that is 100 px,
        // so a height of 1920 requests 1820.
        mCameraSource = CameraSource.Builder(this, textRecognizer)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .setRequestedFps(30.0f)
                .setRequestedPreviewSize(this.getPixelHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    50f, resources.displayMetrics).toInt(), this.getPixelWidth())
                .build()

        // The camera can only render into a created surface, so starting waits for surfaceCreated
        // and stopping follows surfaceDestroyed.
        findViewById<SurfaceView>(R.id.surfaceView).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mCameraSource.start(findViewById<SurfaceView>(R.id.surfaceView).holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mCameraSource.stop()
            }
        })

        textRecognizer.setProcessor(object : Detector.Processor<TextBlock> {
            override fun release() {

            }

            override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
                val items = detections.detectedItems
                // An empty frame returns early, so the previous scan survives until new text is
                // seen.
                if (items.size() <= 0) {
                    return
                }
                val stringBuilder = StringBuilder()
                // Each block's text is appended with a trailing newline, so two blocks "A" and "B"
                // give "A\nB\n".
                for (i in 0 until items.size()) {
                    val item = items.valueAt(i)
                    stringBuilder.append(item.value)
                    stringBuilder.append("\n")
                }
                scanString = stringBuilder.toString()
            }
        })
    }
}
