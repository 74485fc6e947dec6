/*
 * Robolectric tests of three backup paths: a cloud backup restored by its code on a wiped phone,
 * an older backup layout kept in the realtime database, and a local .bckp file saved to Downloads
 * and picked again through the document picker. Each test starts from freshCloud and drives
 * MainClass through the profile's backup screen. It then builds the activity that MainClass asked
 * for and waits until that activity hands back to MainClass. The last test reads the gzipped JSON
 * from createBackup to check that device pictures are embedded and web addresses are kept.
 */
package com.qualevia.kochbuch2

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.qualevia.kochbuch2.CloudHelp.clickInDialog
import com.qualevia.kochbuch2.CloudHelp.cloudFile
import com.qualevia.kochbuch2.CloudHelp.galleryPicture
import com.qualevia.kochbuch2.CloudHelp.waitFor
import com.qualevia.kochbuch2.FileClass.createBackup
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.qualevia.kochbuch2.SharedExtensions.backupCode
import com.qualevia.kochbuch2.SharedExtensions.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * Puts one folder, one recipe with one ingredient and one step, and one shopping item into
     * DATA and saves them; assertRestored checks exactly these values.
     */
    private fun someData(main: MainClass) {
        DATA.folders["Cakes"] = Folder("Cakes", "b2")
        DATA.recipes["Apple pie"] = Recipe("Cakes", "Apple pie", arrayListOf(Ingredient("Apples", "3")), arrayListOf(Step("Bake", 0, 1)))
        DATA.shops.add(Shop("Flour", "1 kg"))
        main.saveAllData()
    }

    /** Opens the backup screen from the profile and taps a button on it. */
    private fun backupScreen(main: MainClass, button: Int) {
        main.view<BottomNavigationView>(R.id.nav).selectedItemId = R.id.profile
        idle()
        main.view<View>(R.id.backup).performClick()
        idle()
        main.view<View>(button).performClick()
        idle()
    }

    /** Waits for the screen to hand back to MainClass, then starts MainClass with that intent (the picker's intent stays queued too). */
    private fun backToMain(a: Activity): MainClass {
        lateinit var back: Intent
        // nextStartedActivity removes intents in start order, and generateSequence stops at the
        // first null, so each scan drains the queue until an intent targets MainClass. waitFor
        // repeats the scan while background uploads or downloads go on. Intents drained before the
        // match are dropped.
        waitFor { generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == MainClass::class.java.name }?.also { back = it } != null }
        // setup runs create, start and resume, so the restored data is in DATA and in the views
        // before the caller checks them.
        return Robolectric.buildActivity(MainClass::class.java, back).setup().visible().get().also { idle() }
    }

    /** Another phone: nothing stored yet. */
    private fun newPhone(): MainClass {
        // Clears both preference files, so the MainClass launched next loads no recipes and has no
        // backup code.
        RuntimeEnvironment.getApplication().apply { getSharedPreferences(DATA_PREFS, 0).edit().clear().commit(); prefs.edit().clear().commit() }
        return launchMain().also { assertTrue(DATA.recipes.isEmpty()) }
    }

    private fun assertRestored() {
        assertEquals(listOf(Ingredient("Apples", "3")), DATA.recipes["Apple pie"]!!.ing)
        assertEquals(listOf(Step("Bake", 0, 1)), DATA.recipes["Apple pie"]!!.stps)
        assertEquals(Folder("Cakes", "b2"), DATA.folders["Cakes"])
        assertEquals(listOf(Shop("Flour", "1 kg")), DATA.shops)
    }

    @Test
    fun cloudBackupThenRestoreByCodeOnAnotherPhone() {
        freshCloud()
        val main = launchMain()
        someData(main)
        backupScreen(main, R.id.startBackup)
        clickInDialog(R.id.ja)
        // Tapping Yes queues a BackupClass intent on MainClass; building the activity from it runs
        // the upload.
        val done = backToMain(Robolectric.buildActivity(BackupClass::class.java, shadowOf(main).nextStartedActivity).setup().get())
        val code = done.backupCode!!
        // The code is backup followed by eight digits, and the uploaded file carries that name
        // under 00backups in the test storage folder.
        assertTrue(code.matches(Regex("backup\\d{8}")))
        assertEquals("Code: $code", done.view<TextView>(R.id.code).text.toString())
        assertTrue(cloudFile("storage/00backups/$code").isFile)

        val phone = newPhone()
        backupScreen(phone, R.id.importBackup)
        // The restore dialog reads the code typed into its field.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.uname).setText(code)
        clickInDialog(R.id.button)
        backToMain(Robolectric.buildActivity(BackupIClass::class.java, shadowOf(phone).nextStartedActivity).setup().get())
        assertRestored()
        assertEquals(code, phone.backupCode)
    }

    @Test
    fun restoresTheOlderBackupLayoutKeptInTheDatabaseAndRefusesAnUnknownCode() {
        freshCloud()
        // The older layout stores flat lists linked by recipe name, and the folder picture is a
        // drawable resource id. The Pears ingredient points to a recipe that is not in the list,
        // so Apple pie still has one ingredient.
        FirebaseDatabase.getInstance().getReference("backups/code:old1").setValue(mapOf(
            "bildcount" to 2, "onlinename" to "Anna", "uploadliste" to listOf("7"),
            "ordnerliste" to listOf(mapOf("name" to "Cakes", "bild" to "${R.drawable.calendar}")),
            "rezepteliste" to listOf(mapOf("name" to "Apple pie", "ordner" to "Cakes", "bild" to "1", "zubereitungszeit" to "45", "personen" to "4")),
            "zutatenliste" to listOf(mapOf("rezept" to "Apple pie", "name" to "Apples", "menge" to "3"), mapOf("rezept" to "Tart", "name" to "Pears", "menge" to "2")),
            "zubereitungsliste" to listOf(mapOf("rezept" to "Apple pie", "name" to "Bake", "num" to 0, "h" to 0, "m" to 45, "s" to 0, "bild" to "1"))))
        // These bytes are stored as picture 1 and compared byte for byte after the download.
        val jpeg = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        // picture 0 is missing, so only 1.jpg downloads
        cloudFile("storage/backups/code:old1/1.jpg").apply { parentFile!!.mkdirs() }.writeBytes(jpeg)
        val main = launchMain()
        // The data extra holds the code without the code: prefix used in the database path above.
        backToMain(Robolectric.buildActivity(BackupIClass::class.java, Intent(main, BackupIClass::class.java).putExtra("data", "old1")).setup().get())
        val pie = DATA.recipes["Apple pie"]!!
        assertEquals(listOf(Ingredient("Apples", "3")), pie.ing)
        // The step's picture is 1, as is the recipe's, so after the restore both refer to the same
        // downloaded file.
        assertEquals(listOf(Step("Bake", 0, 0, 45, 0, pie.img)), pie.stps)
        assertEquals(Triple("Cakes", "45", "4"), Triple(pie.fol, pie.time, pie.prs))
        // The downloaded picture sits in filesDir under the last path segment of the recipe's img
        // URI.
        assertTrue(File(main.filesDir, Uri.parse(pie.img).lastPathSegment!!).readBytes().contentEquals(jpeg))
        // The drawable id of the old folder picture becomes b8, the same mapping that toNewFolder
        // applies.
        assertEquals(Folder("Cakes", "b8"), DATA.folders["Cakes"])
        assertEquals("Anna" to listOf("7"), DATA.uploadName to DATA.uploads)

        // No data exists under this code, so the activity shows the wcode toast and finishes.
        val wrong = Robolectric.buildActivity(BackupIClass::class.java, Intent(main, BackupIClass::class.java).putExtra("data", "nope1")).setup().get()
        waitFor { wrong.isFinishing }
        assertEquals(main.getString(R.string.wcode), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun localBackupFileInDownloadsThenRestoreFromTheChosenFile() {
        freshCloud()
        // Robolectric's media store refuses a MIME type without a known extension; a phone's takes any in Downloads
        shadowOf(MimeTypeMap.getSingleton()).apply { clearMappings(); addExtensionMimeTypeMapping("bckp", "application/*") }
        val main = launchMain()
        someData(main)
        // a step longer than one 2 MB read, with two-byte characters across the read's end
        DATA.recipes["Stew"] = Recipe("Cakes", "Stew", stps = arrayListOf(Step("ü".repeat(1_100_000), 0)))
        backupScreen(main, R.id.create_local_backup)
        clickInDialog(R.id.ja)
        backToMain(Robolectric.buildActivity(CreateBackupFile::class.java, shadowOf(main).nextStartedActivity).setup().get())
        // The new backup is the only row in Downloads; appending its _id to the collection URI
        // gives the content URI that the picker answers with.
        val file = main.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_id", "_display_name"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(SimpleDateFormat("dd_MMM_yyyy", Locale.getDefault()).format(Date()) + ".bckp", it.getString(1))
            Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getString(0))
        }

        val phone = newPhone()
        backupScreen(phone, R.id.import_local_backup)
        // Importing a local backup opens the document picker for a result; the test answers with
        // the Downloads URI, as if the user had picked that file.
        val pick = shadowOf(phone).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(phone).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        idle()
        backToMain(Robolectric.buildActivity(BackupIClass::class.java, shadowOf(phone).nextStartedActivity).setup().get())
        assertRestored()
        // The whole long text must come back, so characters split across the end of one read are
        // joined again.
        assertEquals("ü".repeat(1_100_000), DATA.recipes["Stew"]!!.stps[0].txt)
    }

    @Test
    fun backupFileEmbedsLocalPicturesAndRestoreStoresEachAgain() {
        freshCloud()
        val main = launchMain()
        // Both pictures are content URIs of another app, with widths 5 and 2 so that each restored
        // file can be matched to its source.
        DATA.recipes["Bread"] = Recipe("Baking", "Bread", arrayListOf(), arrayListOf(Step("Knead", 0, 0, 0, 0, main.galleryPicture(2))), main.galleryPicture(5))
        DATA.recipes["Cake"] = Recipe("Baking", "Cake", img = "https://example.org/cake.jpg")
        // createBackup returns a URI whose path is the gzipped JSON file.
        val gz = File(main.createBackup().path!!)
        val json = GZIPInputStream(gz.inputStream()).reader().readText()
        // No gallery URI is left in the JSON, because each local picture is replaced by its data.
        assertFalse(json.contains("com.example.gallery"))
        // Exactly two img fields start with the embedded-data prefix, one for the recipe and one
        // for the step, while the web address is kept as text.
        assertEquals(2, Regex("\"img\":\"/9j/").findAll(json).count())
        assertTrue(json.contains("\"img\":\"https://example.org/cake.jpg\""))

        val file = gz.copyTo(File(main.filesDir, "chosen.bckp"))
        DATA.recipes.clear()
        val uri = FileProvider.getUriForFile(main, "com.qualevia.kochbuch2.provider", file)
        // The same data extra that held a code in the other tests now carries a FileProvider URI
        // of the chosen file.
        val restore = Robolectric.buildActivity(BackupIClass::class.java, Intent(main, BackupIClass::class.java).putExtra("data", uri.toString())).setup().get()
        waitFor { restore.isFinishing }
        // Each restored picture is a new file in filesDir; decoding it and reading its width shows
        // which source picture it came from.
        fun width(img: String?) = File(main.filesDir, Uri.parse(img).lastPathSegment!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size).width }
        assertEquals(5, width(DATA.recipes["Bread"]!!.img))
        assertEquals(2, width(DATA.recipes["Bread"]!!.stps[0].img))
        assertEquals("https://example.org/cake.jpg", DATA.recipes["Cake"]!!.img)
    }
}
