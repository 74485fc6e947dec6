package com.qualevia.kochbuch2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Files

/** Shared test setup: a new cloud folder for the stand-ins, the app started as the launcher does. */
fun freshCloud() = System.setProperty("kochbuch.cloud.dir", Files.createTempDirectory("cloud").toString())

fun idle() = ShadowLooper.idleMainLooper()

// FileProvider keeps the paths of the first app it saw in a static cache; each test has its own files folder
fun launchMain(): MainClass {
    FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    return Robolectric.buildActivity(MainClass::class.java).setup().visible().get().also { idle() }
}

fun <T : View> AppCompatActivity.view(id: Int): T = findViewById<T>(id)!!
