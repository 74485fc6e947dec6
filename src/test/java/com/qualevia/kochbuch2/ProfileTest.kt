/*
 * Checks the profile tab and the about screen of MainClass. The profile test runs with no billing
 * service and no store, so it expects the billing error dialog, a review request that opens
 * nothing, and ads that stay. It then sets the ads flag directly and relaunches to see the banners
 * hidden. Name edits are checked on the buttons, through SharedExtensions and in the saved JSON.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.SaveClass.addFolder
import com.qualevia.kochbuch2.SharedExtensions.adsRemoved
import com.qualevia.kochbuch2.SharedExtensions.name
import com.qualevia.kochbuch2.SharedExtensions.setAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Clicks the profile item inside the bottom navigation, then idles so the profile views exist
     * before the caller reads them.
     */
    private fun MainClass.profile() = view<BottomNavigationView>(R.id.nav).findViewById<View>(R.id.profile).performClick().also { idle() }

    /** Taps [button], types [text] into the name dialog and confirms it. */
    private fun MainClass.enter(button: Int, text: String) {
        view<View>(button).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.uname).setText(text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
    }

    /**
     * Returns the intent the button started, so each link is checked by what it fires; it is null
     * when nothing started.
     */
    private fun MainClass.tapStarts(button: Int): Intent {
        view<View>(button).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun profileNamesLinksVersionRateAndAdsStayUnpaid() {
        freshCloud()
        // A first launch adds a folder before the launch under test.
        launchMain().addFolder(Folder("Bakery", "b1"))
        val main = launchMain()
        main.profile()
        // Billing is unavailable here: the profile shows the billing error.
        assertEquals(main.getString(R.string.verberror), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
        main.enter(R.id.editname, "Anna")
        main.enter(R.id.editonlinename, "AnnaBakes")
        assertEquals("Name: Anna", main.view<Button>(R.id.editname).text.toString())
        assertEquals("Onlinename: AnnaBakes", main.view<Button>(R.id.editonlinename).text.toString())
        assertEquals("Anna", main.name)
        // The online name is stored in the saved JSON as uploadName, while the plain name is read
        // back through name.
        assertTrue(main.getSharedPreferences(DATA_PREFS, 0).getString(DATA_KEY, "")!!.contains("\"uploadName\":\"AnnaBakes\""))

        assertEquals("https://social.example/app_profile", main.tapStarts(R.id.insta).dataString)
        assertEquals("https://video.example/channel/app_channel", main.tapStarts(R.id.yt).dataString)
        // The mail button must use ACTION_SENDTO with a mailto data uri.
        main.tapStarts(R.id.mail).let { assertEquals(Intent.ACTION_SENDTO to "mailto:contact@mail.example", it.action to it.dataString) }
        assertEquals("1.0", main.view<TextView>(R.id.version).text.toString())

        // No store here: the review request fails and nothing opens.
        main.view<View>(R.id.rate).performClick()
        idle()
        // A null next activity shows that the failed review request opened nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        // Remove ads: no product to buy, the ads stay.
        main.view<View>(R.id.removeads).performClick()
        idle()
        assertFalse(main.adsRemoved)
        assertEquals(View.VISIBLE, main.view<View>(R.id.adscontainer).visibility)
        assertEquals(View.VISIBLE, main.view<View>(R.id.homeAd).visibility)

        // Ads removed (set among the tests only): the banners hide.
        main.setAds(true)
        // The new launch reads the flag when it starts, so the home banner is gone before the
        // profile opens, and the profile's ad container is gone after it.
        val paid = launchMain()
        assertEquals(View.GONE, paid.view<View>(R.id.homeAd).visibility)
        paid.profile()
        assertEquals(View.GONE, paid.view<View>(R.id.adscontainer).visibility)
    }

    @Test
    fun aboutShowsVersionAndCreditLinks() {
        freshCloud()
        val main = launchMain()
        main.openFragment(AboutFragment())
        idle()
        assertEquals("1.0", main.view<TextView>(R.id.version).text.toString())
        val credits = main.view<TextView>(R.id.credits4)
        assertTrue(credits.movementMethod is LinkMovementMethod)
        (credits.text as Spanned).getSpans(0, credits.text.length, URLSpan::class.java)[0].onClick(credits)
        assertEquals("https://jsoup.org", shadowOf(main).nextStartedActivity.dataString)
    }
}
