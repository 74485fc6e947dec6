/*
 * Builds in code a full-screen WebView that loads the URL from newInstance's arguments, with a
 * floating button in the bottom-end corner. Tapping the button starts ImportingClass with the
 * address shown at that moment, which is no longer the starting URL once the user has followed
 * links.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qualevia.kochbuch2.Extensions.toDP

/**
 * Shows a recipe site. The button imports the page being shown, as ImportFragment's submit does.
 */
class WebFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val web = WebView(requireContext())
        // With a WebViewClient, links open in this WebView instead of the browser.
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        // The !! fails when the fragment was created without newInstance, since only newInstance
        // sets the url argument.
        web.loadUrl(requireArguments().getString("url")!!)

        val importPage = FloatingActionButton(requireContext())
        importPage.setImageResource(android.R.drawable.ic_input_get)
        importPage.setOnClickListener {
            val intent = Intent(requireContext(), ImportingClass::class.java)
            // web.url is read when the button is tapped, so the import gets the page the user
            // navigated to.
            intent.putExtra("URL", web.url)
            startActivity(intent)
        }

        val view = FrameLayout(requireContext())
        view.addView(web)
        // Added after the WebView, so the button is drawn above the page.
        view.addView(importPage, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
            // Keeps the button away from the end and bottom edges.
            setMargins(0, 0, requireContext().toDP(16), requireContext().toDP(16))
        })
        return view
    }

    companion object {

        @JvmStatic
        fun newInstance(url: String) =
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
    }
}
