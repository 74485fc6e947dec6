package com.qualevia.kochbuch2

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.view.Window

import com.google.android.material.bottomsheet.BottomSheetDialog

class MyBottomDialog(context: Context, style: Int) : BottomSheetDialog(context, style) {

    /**
     * Rounds to the nearest pixel using the system density, not the dialog context's. For example,
     * 600 dp at density 2.625 gives 1575.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    override fun getWindow(): Window? {
        val window = super.getWindow()
        // On screens wider than 600 dp the sheet width is capped at 600 dp, and MATCH_PARENT
        // keeps the full height.
        if (context.resources.configuration.screenWidthDp > MAX_WIDTH && window != null) {
            window.setLayout(dpToPx(MAX_WIDTH), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return window
    }
}

private const val MAX_WIDTH = 600
