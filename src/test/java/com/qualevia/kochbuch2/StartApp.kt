/*
 * Starts whichever activity the package manager resolves for MAIN/LAUNCHER in this package and
 * lets its pending main-looper work run. It then walks the view tree, printing visible texts, and
 * draws the decor view into a PNG. Native graphics mode and fixed screen qualifiers give the
 * drawing real pixels at a fixed density.
 */
package com.qualevia.kochbuch2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): launches the manifest's MAIN/LAUNCHER activity as a launcher does,
 * prints the texts on screen and writes target/screens/start.png. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own activities.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        // Setting the class name makes the intent explicit, so the activity receives the same
        // intent a launcher would send.
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Started ${info.name}; texts on screen:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // The path is relative to the working directory, and mkdirs leaves an existing folder in
        // place.
        File("target/screens/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screens/start.png (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        // A CollapsingToolbarLayout draws its title itself rather than in a child TextView, so the
        // title is printed separately.
        if (view is CollapsingToolbarLayout) println("  " + view.title)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
