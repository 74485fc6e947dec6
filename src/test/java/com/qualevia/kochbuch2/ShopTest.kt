package com.qualevia.kochbuch2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevia.kochbuch2.Extensions.openFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Waits for frames, animations and ItemTouchHelper's delayed steps. */
private fun settle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

/** A finger on the list: down at (x0, y0), held [hold] ms, moved in steps to (x1, y1), lifted. */
private fun RecyclerView.gesture(x0: Float, y0: Float, x1: Float, y1: Float, hold: Long = 0) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    send(MotionEvent.ACTION_DOWN, x0, y0)
    if (hold > 0) ShadowLooper.idleMainLooper(hold, TimeUnit.MILLISECONDS)
    for (i in 1..10) {
        send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }
    send(MotionEvent.ACTION_UP, x1, y1)
    settle()
    // Robolectric draws no frames; ItemTouchHelper forgets an ended animation only when drawn.
    draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
}

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    private fun name(rv: RecyclerView, i: Int) = row(rv, i).findViewById<TextView>(R.id.zutat)

    /** Fills the open item dialog and confirms it. */
    private fun fillDialog(item: String, qnt: String) {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.zutat).setText(item)
        d.findViewById<EditText>(R.id.menge).setText(qnt)
        d.findViewById<View>(R.id.fertignewzut).performClick()
        settle()
    }

    @Test
    fun shoppingListFromRecipeCartAndByHand() {
        freshCloud()
        val main = launchMain()
        val nav = main.view<BottomNavigationView>(R.id.nav)
        DATA.folders["Bakery"] = Folder("Bakery", "b1")
        DATA.recipes["Pancakes"] = Recipe("Bakery", "Pancakes", arrayListOf(Ingredient("Flour", "200 g")))
        main.openFragment(InRecipeFragment.newInstance("Pancakes"))
        settle()
        // The cart icon of the recipe's ingredient puts it on the list and counts it in the badge.
        row(main.view(R.id.zutRecycler), 0).findViewById<View>(R.id.chart).performClick()
        assertEquals(1, nav.getBadge(R.id.einkauf)!!.number)

        nav.findViewById<View>(R.id.einkauf).performClick()
        settle()
        val rv = main.view<RecyclerView>(R.id.einkaufsRecycler)
        assertEquals("Flour", name(rv, 0).text.toString())
        // Add: a new item goes to the top.
        main.view<View>(R.id.plusEinkauf).performClick()
        fillDialog("Milk", "1 l")
        assertEquals("Milk", name(rv, 0).text.toString())
        assertEquals(2, nav.getBadge(R.id.einkauf)!!.number)
        // Edit: tapping the row opens it prefilled.
        row(rv, 0).performClick()
        assertEquals("1 l", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.menge).text.toString())
        fillDialog("Milk", "2 l")
        assertEquals("2 l", row(rv, 0).findViewById<TextView>(R.id.menge).text.toString())
        // Check: the item moves to the end, struck through, with the swipe hint.
        row(rv, 0).findViewById<CheckBox>(R.id.checkBox).performClick()
        settle()
        assertEquals(listOf("Flour", "Milk"), DATA.shops.map { it.nm })
        assertTrue(name(rv, 1).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(main.getString(R.string.swipdel), row(rv, 1).findViewById<TextView>(R.id.menge).text.toString())
        // Uncheck: quantity back, no strike.
        row(rv, 1).findViewById<CheckBox>(R.id.checkBox).performClick()
        settle()
        assertEquals(false, DATA.shops[1].done)
        assertEquals(0, name(rv, 1).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals("2 l", row(rv, 1).findViewById<TextView>(R.id.menge).text.toString())
        // Drag: a long press on the first row and a move below the second swaps them.
        val h = row(rv, 0).height.toFloat()
        rv.gesture(50f, h / 2, 50f, h * 1.9f, hold = 1000)
        assertEquals(listOf("Milk", "Flour"), DATA.shops.map { it.nm })
        // Swipe: the first row is deleted and the badge counts one.
        rv.gesture(20f, h / 2, rv.width * 0.95f, h / 2)
        assertEquals(listOf("Flour"), DATA.shops.map { it.nm })
        assertEquals(1, nav.getBadge(R.id.einkauf)!!.number)
        val stored = main.getSharedPreferences(DATA_PREFS, 0).getString(DATA_KEY, "")!!
        assertTrue(stored.contains("\"shops\":[{\"nm\":\"Flour\",\"qnt\":\"200 g\",\"done\":false}]"))
    }
}
