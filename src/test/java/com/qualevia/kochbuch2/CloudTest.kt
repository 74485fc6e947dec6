/*
 * Holds shared Robolectric helpers and one end-to-end test of sharing a recipe online. The test
 * publishes a recipe with pictures, finds it under my shared recipes, in the explore list and
 * through search, and downloads a copy into a folder. It then deletes the shared recipe. cloud
 * reads the test database's JSON file directly, so the checks see what was written, not what the
 * app holds in memory.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qualevia.kochbuch2.CloudHelp.cloudFile
import com.qualevia.kochbuch2.CloudHelp.clickInDialog
import com.qualevia.kochbuch2.CloudHelp.galleryPicture
import com.qualevia.kochbuch2.CloudHelp.row
import com.qualevia.kochbuch2.CloudHelp.waitFor
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.SaveClass.saveAllData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Helpers of CloudTest and BackupTest. */
object CloudHelp {
    /** A picture n pixels wide as the gallery serves it (a content URI of another app). */
    fun Context.galleryPicture(n: Int): String {
        // Encodes an n by 3 black PNG in memory; its width later tells which picture a stored file
        // came from.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(n, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The shadow resolver serves a new stream over the same bytes on each open, so the app can
        // read the picture more than once.
        return Uri.parse("content://com.example.gallery/pictures/$n").also { shadowOf(contentResolver).registerInputStreamSupplier(it) { png.inputStream() } }.toString()
    }

    /** Runs the main looper until done() holds, while the app's background work goes on. */
    fun waitFor(done: () -> Boolean) {
        // 400 rounds of 50 ms give background work about 20 seconds. idle first runs queued
        // main-thread tasks, so callbacks posted by that work arrive before done is checked.
        repeat(400) { idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /**
     * The test cloud keeps its storage files and database.json below the folder named by the
     * kochbuch.cloud.dir property.
     */
    fun cloudFile(path: String) = File(System.getProperty("kochbuch.cloud.dir"), path)

    /**
     * Only rows that are laid out have a view holder; the !! fails for a row that is off screen.
     */
    fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Clicks a view in the newest dialog, then runs the main looper so the click's work is done
     * before the next step.
     */
    fun clickInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { idle() }
}

@RunWith(RobolectricTestRunner::class)
class CloudTest {
    /**
     * Walks the database JSON key by key. A missing key yields null, and the next step's cast then
     * fails, so only the last key may be missing.
     */
    private fun cloud(vararg path: String) = path.fold(JsonParser.parseString(cloudFile("database.json").readText())) { n, k -> (n as JsonObject).get(k) }

    @Test
    fun publishShowsInManageSharedIsFoundDownloadedAndDeleted() {
        freshCloud()
        val main = launchMain()
        val pic = main.galleryPicture(1)
        DATA.folders["Soups"] = Folder("Soups", "b1")
        // The Cook step and the recipe share one gallery picture; the upload stores it twice, as
        // 1.jpg and as zubpics/1.jpg.
        DATA.recipes["Tomato soup"] = Recipe("Soups", "Tomato soup", arrayListOf(Ingredient("Tomatoes", "500 g")),
            arrayListOf(Step("Chop", 0), Step("Cook", 1, 0, 20, 0, pic)), pic, "30", null, "2", "Persons")
        main.saveAllData()
        main.openFragment(InRecipeFragment.newInstance("Tomato soup"))
        idle()

        // publish under an online name
        main.view<View>(R.id.publish).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.nameE).setText("Anna")
        clickInDialog(R.id.fertig)
        clickInDialog(R.id.ja)
        // Confirming queues an UploadActivity intent; building that activity runs the upload,
        // which stores the recipe under id 1.
        val upload = Robolectric.buildActivity(UploadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { upload.isFinishing }
        assertEquals(upload.getString(R.string.uperf), upload.view<TextView>(R.id.info).text.toString())
        // The new online id is kept in DATA.uploads.
        assertEquals(listOf("1"), DATA.uploads)
        assertTrue(cloudFile("storage/00uploads/1/1.jpg").isFile && cloudFile("storage/00uploads/1/zubpics/1.jpg").isFile)

        // it shows in my shared recipes
        main.view<BottomNavigationView>(R.id.nav).selectedItemId = R.id.profile
        idle()
        main.view<View>(R.id.openonlinerecipes).performClick()
        idle()
        assertEquals("Tomato soup", main.view<RecyclerView>(R.id.myRecycler).row(0).findViewById<TextView>(R.id.name).text.toString())

        // the explore tab lists what the server picks, the search tab finds it by its name
        FirebaseDatabase.getInstance().getReference("exploredEN").setValue(listOf("1"))
        // The explore list shows the ids stored under exploredEN, written just above.
        main.view<BottomNavigationView>(R.id.nav).selectedItemId = R.id.search
        idle()
        assertEquals("Tomato soup", main.view<RecyclerView>(R.id.exploreRecycler).row(0).findViewById<TextView>(R.id.name).text.toString())
        main.view<ViewPager2>(R.id.pager).currentItem = 1
        idle()
        main.view<EditText>(R.id.searchField1).setText("tomato")
        main.view<View>(R.id.go).performClick()
        main.view<View>(R.id.go).performClick() // a second tap before the answer
        idle()
        // Still one row after two taps, so a second search sent before the answer does not add its
        // hits twice.
        assertEquals(1, main.view<RecyclerView>(R.id.searchRecycler1).adapter!!.itemCount)
        val hit = main.view<RecyclerView>(R.id.searchRecycler1).row(0)
        assertEquals("Tomato soup", hit.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Anna", hit.findViewById<TextView>(R.id.owner).text.toString())

        // download it into a folder
        hit.findViewById<View>(R.id.download).performClick()
        idle()
        // The download button starts ImportURecipe, which asks ChooseOrdnerActivity for a folder
        // as a result.
        val importer = Robolectric.buildActivity(ImportURecipe::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val choose = shadowOf(importer).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseOrdnerActivity::class.java, choose.intent).setup().visible().get()
        idle()
        // Tapping the first folder sets the chooser's result, and the test hands that result back
        // to the importer.
        chooser.view<RecyclerView>(R.id.ordnerRecycler).row(0).findViewById<View>(R.id.backgrord).performClick()
        shadowOf(importer).receiveResult(choose.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        idle()
        // The copy is stored as Tomato soup1, since a recipe named Tomato soup already exists.
        val copy = DATA.recipes["Tomato soup1"]!!
        assertEquals(listOf(Ingredient("Tomatoes", "500 g")), copy.ing)
        assertEquals(listOf("Chop", "Cook"), copy.stps.map { it.txt })
        assertEquals(20, copy.stps[1].m)
        // the pictures are gs:// addresses of the uploaded files, which loadPicture and the print page read from storage
        assertEquals("gs" to "/00uploads/1/1.jpg", Uri.parse(copy.img).let { it.scheme to it.path })
        assertEquals(copy.img!!.replace("1.jpg", "zubpics/1.jpg"), copy.stps[1].img)
        assertEquals("Soups" to "Anna", copy.fol to copy.src)
        // The download raises the downloads counter of the shared recipe's entry in rezepteSEN.
        assertEquals(1, cloud("rezepteSEN", "1", "downloads").asInt)

        // deleting it in my shared recipes removes it from the search
        main.view<BottomNavigationView>(R.id.nav).selectedItemId = R.id.profile
        idle()
        main.view<View>(R.id.openonlinerecipes).performClick()
        idle()
        main.view<RecyclerView>(R.id.myRecycler).row(0).findViewById<View>(R.id.del).performClick()
        idle()
        clickInDialog(R.id.ja)
        // This was the only shared recipe, so removing its entries leaves no key at all under
        // queryEN, rezepteSEN or rezepteEN.
        assertNull(cloud("queryEN"))
        assertNull(cloud("rezepteSEN"))
        assertNull(cloud("rezepteEN"))
    }
}
