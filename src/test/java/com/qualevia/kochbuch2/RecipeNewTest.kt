/*
 * Exercises NewRecipeActivity in a German configuration: a recipe made by hand, ingredients and
 * then steps scanned through ScanActivity, and scanned ingredient lines split into quantity and
 * name. Dialogs are driven by id through tap and fill, camera and gallery answers go back through
 * receiveResult, and drags are raw touch events sent to the lists. Each scan reads its text from
 * the file named by the kochbuch.scan.file system property, which is cleared after both scans.
 * Results are read from DATA or from the ingredient sheet.
 */
package com.qualevia.kochbuch2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Jobs 4 and 19 and parseZut, in German: the scan and the split button are German only. Extensions.german
 * is read once per class load, so these tests get a sandbox of their own (another instrumentation list)
 * where Extensions first loads under the German locale.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE-h1500dp", instrumentedPackages = ["com.google.android.gms.vision"])
class RecipeNewTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Idles after the click, so a dialog opened by it is the latest one when the next line reads
     * it.
     */
    private fun Dialog.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Dialog.fill(vararg f: Pair<Int, String>) = f.forEach { findViewById<EditText>(it.first).setText(it.second) }

    /** Answers the picture launcher that [act] started last; returns the uri the camera was to write. */
    private fun answerPicture(act: Activity, data: Intent?): Uri? = shadowOf(act).nextStartedActivityForResult.intent.let {
        // The gallery answer carries the picked file as data, while the camera answer is null. The
        // EXTRA_OUTPUT uri returned here is the one later stored as the image.
        shadowOf(act).receiveResult(it, Activity.RESULT_OK, data)
        idle()
        it.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
    }

    /** A finger long-pressing at (x0, y0) in the list, then dragging to (x1, y1). */
    private fun RecyclerView.drag(x0: Float, y0: Float, x1: Float, y1: Float) {
        // All events share one down time. The one-second idle after the down lets the long-press
        // start the drag. Five moves then walk in equal fifths, so a drag from y 50 to y 150
        // passes 70, 90, 110, 130 and 150.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) = dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, x0, y0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5).also { idle() }
        send(MotionEvent.ACTION_UP, x1, y1)
        // Idles again after the lift so the drop finishes before the caller reads the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** A scan screen started by [intent] whose camera sees [text]; its take button tapped. */
    private fun scan(intent: Intent, text: String): ScanActivity {
        // A fresh temp file holds the text, and its path goes into the system property.
        System.setProperty("kochbuch.scan.file", File.createTempFile("scan", ".txt").apply { writeText(text) }.path)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        // Robolectric never creates the surface: report it as the system would.
        val holder = shadowOf(scan.view<SurfaceView>(R.id.surfaceView)).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        idle()
        scan.tap(R.id.take)
        return scan
    }

    /** The ingredients as the ingredient sheet lists them: quantity|name. */
    private fun NewRecipeActivity.ingredients(): List<String> {
        // Opens the ingredient sheet, reads each row's men and zut texts trimmed, then closes it
        // with finzut.
        tap(R.id.zutaten)
        val rows = dialog().findViewById<RecyclerView>(R.id.zutatenRecycler).children.map { r ->
            "${r.findViewById<TextView>(R.id.men).text.trim()}|${r.findViewById<TextView>(R.id.zut).text.trim()}" }.toList()
        dialog().tap(R.id.finzut)
        return rows
    }

    @Test
    fun newRecipeByHand() {
        recipeStore(Recipe("Kuchen", "Zupfkuchen"), Recipe("Brot", "Zopf"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = launchMain()
        main.tap(R.id.plus)
        main.tap(R.id.newrecipe)
        dialog().tap(R.id.manuell)
        val act = Robolectric.buildActivity(NewRecipeActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        // An empty name gives toosh and the existing Zupfkuchen gives rezal, both before any other
        // field is filled.
        act.tap(R.id.rezfertig)
        assertEquals(act.getString(R.string.toosh), ShadowToast.getTextOfLatestToast())
        act.view<EditText>(R.id.name).setText("Zupfkuchen")
        act.tap(R.id.rezfertig)
        assertEquals(act.getString(R.string.rezal), ShadowToast.getTextOfLatestToast())
        act.view<EditText>(R.id.name).setText("Apfelkuchen")
        act.view<EditText>(R.id.zeit).setText("60")
        act.view<EditText>(R.id.pers).setText("4")
        act.view<EditText>(R.id.persType).setText("Stück")

        // Photo from the gallery (copied into the app's files), then replaced by one from the camera.
        val picked = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        act.tap(R.id.photo)
        dialog().tap(R.id.gall)
        answerPicture(act, Intent().setData(Uri.fromFile(picked)))
        // Exactly one jpg of 3 bytes in filesDir shows the picked file was copied into the app's
        // files.
        assertEquals(listOf(3), act.filesDir.listFiles()!!.filter { it.name.endsWith(".jpg") }.map { it.length().toInt() })
        act.tap(R.id.photo)
        dialog().tap(R.id.cam)
        val photo = answerPicture(act, null)

        // Ingredients: a heading and three more; edit one, delete one, drag one below the next.
        act.tap(R.id.zutaten)
        val sheet = dialog()
        val list = sheet.findViewById<RecyclerView>(R.id.zutatenRecycler)
        // Builds Teig as a group, then Mehl, Zucker and Eier. Editing child 2, Zucker, to 150 g,
        // deleting child 3, Eier, and dragging child 1, Mehl, below child 2 gives Teig, Zucker,
        // Mehl, as the saved list asserts.
        sheet.tap(R.id.group)
        dialog().fill(R.id.name to "Teig")
        dialog().tap(R.id.add)
        for ((zut, men) in listOf("Mehl" to "200 g", "Zucker" to "100 g", "Eier" to "2")) {
            sheet.tap(R.id.newZutat)
            dialog().fill(R.id.zutat to zut, R.id.menge to men)
            dialog().tap(R.id.fertignewzut)
        }
        list.getChildAt(2).performClick()
        dialog().fill(R.id.menge to "150 g")
        dialog().tap(R.id.fertignewzut)
        list.getChildAt(3).findViewById<View>(R.id.delet).performClick()
        idle()
        val (from, to) = list.getChildAt(1) to list.getChildAt(2)
        // The target y is the lower row's bottom minus half a row height plus 4 pixels, just past
        // the lower row's middle.
        list.drag(from.width / 2f, (from.top + from.bottom) / 2f, from.width / 2f, to.bottom - from.height / 2f + 4)
        sheet.tap(R.id.finzut)

        // Steps: one typed and split at the cursor, with a timer and a picture; one more added and
        // deleted; the split-off step dragged before the first.
        val steps = act.view<RecyclerView>(R.id.zubereitungsRecycler)
        steps.getChildAt(0).performClick()
        var step = dialog()
        // The cursor at 13 sits right after Teig kneten. and its space, so the split leaves that
        // text with its trailing space in the first step and Backen in the next. The timer 5 and
        // the camera picture go on the first step.
        step.fill(R.id.text to "Teig kneten. Backen")
        step.findViewById<EditText>(R.id.text).setSelection(13)
        step.tap(R.id.split)
        step.tap(R.id.timer)
        dialog().fill(R.id.minutes to "5")
        dialog().tap(R.id.ok)
        step.tap(R.id.bild)
        dialog().tap(R.id.cam)
        val stepPhoto = answerPicture(act, null)
        step.tap(R.id.fertig)
        // A third step, Abkühlen, is added at child 2 and later deleted with a ja confirmation,
        // while child 1 becomes Backen bei 180 Grad.
        steps.getChildAt(2).performClick()
        step = dialog()
        step.fill(R.id.text to "Abkühlen")
        step.tap(R.id.fertig)
        steps.getChildAt(1).performClick()
        dialog().fill(R.id.text to "Backen bei 180 Grad.")
        dialog().tap(R.id.fertig)
        steps.getChildAt(2).findViewById<View>(R.id.delet).performClick()
        dialog().tap(R.id.ja)
        val (a, b) = steps.getChildAt(1) to steps.getChildAt(0)
        // Drags from the middle of child 1 to child 0's middle height, so the saved steps list
        // Backen bei 180 Grad. before Teig kneten.
        steps.drag(a.left + a.width / 2f, (a.top + a.bottom) / 2f, a.width / 2f, (a.top + a.bottom) / 2f)

        // Save into a chosen folder.
        act.tap(R.id.rezfertig)
        // The saved recipe keeps folder, time, persons, unit and camera photo, and then the
        // activity starts the main screen with the data extra main_intent_single_new_recipe.
        val choose = recipeChooseFolder(act, "Kuchen")
        shadowOf(act).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        val saved = DATA.recipes["Apfelkuchen"]!!
        assertEquals(listOf("Kuchen", "60", "4", "Stück", photo.toString()), listOf(saved.fol, saved.time, saved.prs, saved.prsTp, saved.img))
        assertEquals(listOf(Ingredient("Teig", GROUP_CODE), Ingredient("Zucker", "150 g"), Ingredient("Mehl", "200 g")), saved.ing)
        assertEquals(listOf(Step("Backen bei 180 Grad.", 1, 0, 0, 0, null), Step("Teig kneten. ", 2, 0, 5, 0, stepPhoto.toString())), saved.stps)
        assertEquals("main_intent_single_new_recipe", shadowOf(act).nextStartedActivity.getStringExtra("data"))
    }

    @Test
    fun scansIngredientsThenSteps() {
        recipeStore(Recipe("Kuchen", "Zupfkuchen"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launchMain()
        main.tap(R.id.plus)
        main.tap(R.id.newrecipe)
        dialog().tap(R.id.scannen)
        // The first scan's text becomes ingredients. Its take button starts the steps scan, whose
        // label is scanzub, and that scan starts NewRecipeActivity, which shows scanerf.
        val first = scan(shadowOf(main).nextStartedActivity, "200 g Mehl\n3 Eier\nSalz")
        val second = scan(shadowOf(first).nextStartedActivity, "Teig kneten.\nBacken.")
        // Cleared after both scans so no later test reads this file.
        System.clearProperty("kochbuch.scan.file")
        assertEquals(second.getString(R.string.scanzub), second.view<TextView>(R.id.textView28).text)
        val act = Robolectric.buildActivity(NewRecipeActivity::class.java, shadowOf(second).nextStartedActivity).setup().get()
        assertEquals(act.getString(R.string.scanerf), dialog().findViewById<TextView>(R.id.message).text)
        // Salz has no amount and lists as -. The two step lines are joined into one step, each
        // line followed by a space.
        assertEquals(listOf("200 g|Mehl", "3|Eier", "-|Salz"), act.ingredients())
        act.view<RecyclerView>(R.id.zubereitungsRecycler).getChildAt(0).performClick()
        assertEquals("Teig kneten. Backen. ", dialog().findViewById<EditText>(R.id.text).text.toString())
    }

    @Test
    fun parseZutSplitsQuantitiesFromNames() {
        freshCloud()
        // Unit words g, EL, l and Bund stay with the number, a decimal comma and a fraction count
        // as quantity, and 1/2 Zitrone has no unit. Salz gets -, and viel Liebe is absent from the
        // expected list. The last line has three entries run together and is split before each
        // number, giving 3|Eier, 2 EL|Honig and 1|Prise Zimt.
        val text = "200 g Mehl\n2 EL Zucker\n1,5 l Milch\n1/2 Bund Petersilie\n1/2 Zitrone\nSalz\nviel Liebe\n3 Eier2 EL Honig1 Prise Zimt"
        // The SCAN data with the two scan extras feeds the text straight in without ScanActivity,
        // with an empty step text.
        val act = Robolectric.buildActivity(NewRecipeActivity::class.java, Intent(app, NewRecipeActivity::class.java)
            .putExtra("data", "SCAN").putExtra(SCAN_INGREDIENTS, text).putExtra(SCAN_STEPS, "")).setup().get()
        assertEquals(listOf("200 g|Mehl", "2 EL|Zucker", "1,5 l|Milch", "1/2 Bund|Petersilie", "1/2|Zitrone", "-|Salz",
            "3|Eier", "2 EL|Honig", "1|Prise Zimt"), act.ingredients())
    }
}
