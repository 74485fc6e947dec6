/*
 * Runs the link import end to end against a local HTTP server that serves two canned recipe pages.
 * A test starts ImportingClass with a share or URL intent, then polls until its background fetch
 * starts the next activity. It opens NewRecipeActivity with that intent and saves through
 * ChooseOrdnerActivity, whose result is handed back by hand. The stored Recipe is then checked
 * field by field. Unknown and unreachable links must end on MainClass with the link-error toast.
 */
package com.qualevia.kochbuch2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.SaveClass.addFolder
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    /**
     * Pages are keyed by request path, with the site's host folded into the path, so the import
     * sees site-like URLs while everything is served from 127.0.0.1.
     */
    private val pages = mapOf(
        "/www.chefkoch.de/rezepte/123/Apfel-Kuchen.html" to """<html><body>
            <input aria-label="Anzahl der Portionen" value="4">
            <table class="ingredients table-header"><thead><tr><th>Teig</th></tr></thead>
            <tbody><tr><td>200 g</td><td>Mehl</td></tr><tr><td>2</td><td>Äpfel</td></tr></tbody></table>
            <span class="recipe-preptime">30 min</span><div class="ds-recipe-meta rds-recipe-meta">4 Portionen</div>
            <div>Äpfel schälen und schneiden.<br>${"\n"}Teig kneten und backen.</div></body></html>""",
        "/www.allrecipes.com/recipe/1/pancakes/" to """<html><head>
            <meta property="og:title" content="Pancakes"></head><body>
            <li class="ingredients-item"><input class="checkbox-list-input" data-quantity="2" data-unit="cups" data-ingredient="flour"></li>
            <div class="paragraph"><p>Whisk everything.</p></div><div class="paragraph"> </div>
            <div class="paragraph"><p>Fry in a pan.</p></div></body></html>""")
    /**
     * Port 0 makes the system choose a free port, which base reads back. The server starts when
     * the test instance is built, and stop shuts it down after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = pages[ex.requestURI.path]?.toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // Unknown paths get 404, and a length of -1 tells HttpServer that no body follows.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /** Runs ImportingClass and waits until its background fetch starts the next screen. */
    private fun importing(intent: Intent): Intent {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {} // forget earlier screens
        val act = Robolectric.buildActivity(ImportingClass::class.java, intent).setup().get()
        // Polls for up to 10 seconds, calling idle and sleeping 50 ms between checks, because the
        // fetch runs off the main thread. The first started activity is returned.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(act).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started")
    }

    /** Opens the filled-in recipe screen, saves it into the folder chosen on ChooseOrdnerActivity. */
    private fun saveInto(newRecipe: Intent, name: String): Recipe {
        // Checking the name field first makes a wrong title fail here rather than at the lookup by
        // name.
        val act = Robolectric.buildActivity(NewRecipeActivity::class.java, newRecipe).setup().get()
        assertEquals(name, act.view<EditText>(R.id.name).text.toString())
        act.view<View>(R.id.rezfertig).performClick()
        // Saving starts ChooseOrdnerActivity for a result. The chooser is built from that intent
        // and its row 0 tapped, then its result code and intent are delivered to the recipe screen
        // with receiveResult.
        val choose = shadowOf(act).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseOrdnerActivity::class.java, choose.intent).setup().visible().get()
        chooser.view<RecyclerView>(R.id.ordnerRecycler).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.backgrord).performClick()
        shadowOf(act).receiveResult(choose.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        idle()
        // The recipe is looked up with its name as key, and the !! fails the test if nothing was
        // stored.
        return DATA.recipes[name]!!
    }

    @Test
    fun importsSharedAndPastedLinksFromLocalPages() {
        freshCloud()
        val main = launchMain()
        // Bakery is the folder the saved recipe is expected to land in through the chooser's row
        // 0.
        main.addFolder(Folder("Bakery", "b1"))
        // Shared text from the Chefkoch app: the link follows a prefix.
        val link = "$base/www.chefkoch.de/rezepte/123/Apfel-Kuchen.html"
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        share.clipData = ClipData.newPlainText(null, "Schau mal, Rezept auf Chefkoch.de: $link")
        val kuchen = saveInto(importing(share), "Apfel Kuchen")
        assertEquals("Bakery", kuchen.fol)
        // The table header becomes an ingredient named Teig with the group marker as its quantity.
        // The br splits the text into two steps, which are trimmed before comparing, and 30 min is
        // kept as 30.
        assertEquals(listOf("Teig" to "|%group%|", "Mehl" to "200 g", "Äpfel" to "2"), kuchen.ing.map { it.nm to it.qnt })
        assertEquals(listOf("Äpfel schälen und schneiden.", "Teig kneten und backen."), kuchen.stps.map { it.txt.trim() })
        assertEquals("4", kuchen.prs)
        assertEquals("30", kuchen.time)

        // A link pasted on the import screen (home: plus, new recipe, import); this page has no persons.
        main.view<View>(R.id.plus).performClick()
        main.view<View>(R.id.newrecipe).performClick()
        // The import dialog is reached through plus and newrecipe. paste reads the clipboard set
        // just below, and submit starts the import screen that importing takes from
        // nextStartedActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.importieren).performClick()
        idle()
        (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, "$base/www.allrecipes.com/recipe/1/pancakes/"))
        main.view<View>(R.id.paste).performClick()
        main.view<View>(R.id.submit).performClick()
        val pancakes = saveInto(importing(shadowOf(main).nextStartedActivity), "Pancakes")
        // data-quantity and data-unit are joined with a space. The blank paragraph gives no step,
        // and a page without persons stores 1.
        assertEquals(listOf("flour" to "2 cups"), pancakes.ing.map { it.nm to it.qnt })
        assertEquals(listOf("Whisk everything.", "Fry in a pan."), pancakes.stps.map { it.txt })
        assertEquals("1", pancakes.prs)
        // The saved JSON under DATA_KEY must hold the new id, so the save reached storage.
        assertTrue(main.getSharedPreferences(DATA_PREFS, 0).getString(DATA_KEY, "")!!.contains("\"id\":\"Pancakes\""))

        // An unknown link: the link-error toast and back to the main screen.
        val back = importing(Intent().putExtra("URL", "$base/example.org/recipe.html"))
        assertEquals(main.getString(R.string.linkerror), ShadowToast.getTextOfLatestToast())
        assertEquals(MainClass::class.java.name, back.component!!.className)
        // A page that cannot be loaded: the same toast and back to the main screen.
        val gone = importing(Intent().putExtra("URL", "$base/www.chefkoch.de/rezepte/9/gone.html"))
        assertEquals(main.getString(R.string.linkerror), ShadowToast.getTextOfLatestToast())
        assertEquals(MainClass::class.java.name, gone.component!!.className)

        // A site button opens the site in WebFragment.
        main.view<RecyclerView>(R.id.sitesRecycler).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.site).performClick()
        idle()
        val web = main.supportFragmentManager.findFragmentById(R.id.frame_layout) as WebFragment
        // The WebView is the first child of the fragment's root view, and it loads the site's
        // https address rather than the local server.
        assertEquals("https://www.allrecipes.com", shadowOf((web.requireView() as android.view.ViewGroup).getChildAt(0) as WebView).lastLoadedUrl)
    }
}
