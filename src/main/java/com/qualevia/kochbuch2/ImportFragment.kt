/*
 * Shows a screen for importing a recipe from a web address. A grid lists supported sites chosen by
 * the device language, and the paste button copies the clipboard's first item into the URL field.
 * Submit starts ImportingClass with the trimmed field text under the "URL" extra. Back presses
 * open HomeFragment instead of popping this fragment.
 */
package com.qualevia.kochbuch2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.Extensions.span
import java.util.Locale

class ImportFragment : Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_import, container, false)

        // Passing this fragment as owner ties the callback to its lifecycle, so it stops
        // intercepting back once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireContext().openFragment(HomeFragment())
        }

        view.findViewById<RecyclerView>(R.id.sitesRecycler).layoutManager = GridLayoutManager(requireContext(), requireContext().span(1), GridLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.sitesRecycler).adapter = SitesAdapter(getSites())

        view.findViewById<View>(R.id.submit).setOnClickListener {
            val intent = Intent(requireContext(), ImportingClass::class.java)
            // Trimming drops whitespace or newlines around a pasted address; an empty field is
            // still sent.
            intent.putExtra("URL", view.findViewById<EditText>(R.id.url).text.toString().trim())
            startActivity(intent)
        }

        view.findViewById<View>(R.id.paste).setOnClickListener {
            val clipboard = requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read; a non-text item has null text, which clears the
            // field.
            if(clipboard.primaryClip != null){
                view.findViewById<EditText>(R.id.url).setText(clipboard.primaryClip!!.getItemAt(0).text)
            }
        }

        return view
    }

    private fun getSites(): List<String> {
        // Only the language code is compared, so any German locale gets the German list and every
        // other language gets the English one.
        return if(Locale.getDefault().language == "de"){
            listOf("chefkoch.de", "kochbar.de", "eatsmarter.de", "ichkoche.at", "gutekueche.at", "kitchenstories.com", "lecker.de", "essen-und-trinken.de")
        }else{
            listOf("allrecipes.com", "bettycrocker.com", "food.com", "foodnetwork.co.uk")
        }
    }
}
