/*
 * Checks the first screen on an empty store: the landing page is visible, the bottom navigation
 * has five items with home selected, and no recipes are loaded.
 */
package com.qualevia.kochbuch2

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnEmptyStoreWithLandingPageAndFiveTabs() {
        // A new cloud folder keeps data saved by other tests out of this start.
        freshCloud()
        val main = launchMain()
        assertEquals(View.VISIBLE, main.view<View>(R.id.landingpage).visibility)
        val nav = main.view<BottomNavigationView>(R.id.nav)
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.home, nav.selectedItemId)
        assertEquals(0, DATA.recipes.size)
    }
}
