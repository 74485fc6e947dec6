/*
 * Inflates the about screen, makes three credit text views open their links on tap, and fills the
 * version field with the installed package's version name.
 */
package com.qualevia.kochbuch2

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_about, container ,false)
        // LinkMovementMethod makes link spans in these texts react to taps; without it they would
        // show but not open.
        root.findViewById<TextView>(R.id.credits4).movementMethod = LinkMovementMethod.getInstance()
        root.findViewById<TextView>(R.id.credits1).movementMethod = LinkMovementMethod.getInstance()
        root.findViewById<TextView>(R.id.credits5).movementMethod = LinkMovementMethod.getInstance()

        // Flags of 0 ask only for basic package info; a null versionName leaves the field blank.
        root.findViewById<TextView>(R.id.version).text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        return root
    }
}
