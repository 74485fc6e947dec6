/*
 * Runs the home screen: a grid of recipe folders, a collapsing title that greets the user by name,
 * and a plus button that slides two action panels in and out for a new recipe or a new folder.
 * onCreateView wires the button, the grid and the search button, and each onResume calls check,
 * which shows a landing page while DATA.folders is empty and otherwise builds the title from the
 * stored name, asking for one by dialog until it is set. show and hide must both change the
 * panels' visibility, because the plus button decides which to call from the new-recipe panel's
 * visibility.
 */
package com.qualevia.kochbuch2

import android.Manifest.permission.CAMERA
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.adapterFolders
import com.qualevia.kochbuch2.Extensions.createBottomDialog
import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.Extensions.requirePermission
import com.qualevia.kochbuch2.Extensions.setupNewFolder
import com.qualevia.kochbuch2.Extensions.span
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SharedExtensions.name
import com.qualevia.kochbuch2.SharedExtensions.setName
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

//temp position var of home Screen
var state: Parcelable? = null

class HomeFragment: Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        setupFloatingActionButton(view)
        setupRecycler(view)
        // add, not replace, keeps this view under the search screen, and the back stack entry lets
        // Back remove it.
        view.findViewById<ImageButton>(R.id.search_recipes).setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().add(R.id.frame_layout, SearchFragment()).addToBackStack(null).commit()
        }
        return view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The grid is rebuilt so its column count from span(2) matches the new configuration; the
        // adapter is also recreated from adapterFolders.
        setupRecycler(requireView())
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets the landing page and title follow folders or a name added
        // while another screen was open.
        check(requireView())
    }

    private fun check(items: View) {
        // With no folders the landing page is shown under the welcome title and its button opens
        // the action panels; the listener is set again on each check, replacing the earlier one.
        if (DATA.folders.isEmpty()) {
            items.findViewById<CollapsingToolbarLayout>(R.id.name2).title = getString(R.string.welcome)
            val layout = items.findViewById<ConstraintLayout>(R.id.landingpage)
            layout.setVisibility(View.VISIBLE)

            items.findViewById<Button>(R.id.los).setOnClickListener {
            show()
        }
        } else {
            val layout = items.findViewById<ConstraintLayout>(R.id.landingpage)
            layout.setVisibility(View.GONE)
            // The landing page is hidden only here, so it disappears once a folder exists and the
            // next check runs.
            checkName(items)
        }
    }

    private fun checkName(items: View) {
        // apply returns the non-null name, so the run branch is taken only when no name is stored,
        // and it shows the welcome title and the name dialog.
        requireContext().name?.apply {
            showName(items)
        }?: run {
            items.findViewById<CollapsingToolbarLayout>(R.id.name2).title = getString(R.string.welcome)
            showNameRequest(items)
        }
    }

    private fun showNameRequest(items: View) {
        requireActivity().createDialog(R.layout.input_name).apply {
            findViewById<Button>(R.id.button).setOnClickListener {
                // Both checks use the untrimmed text while the trimmed text is stored, so " a"
                // passes and "a" is saved.
                if (!findViewById<EditText>(R.id.uname).text.toString().isBlank() && findViewById<EditText>(R.id.uname).text.toString().length > 1) {
                    requireContext().setName(findViewById<EditText>(R.id.uname).text.toString().trim())
                    // Calling checkName again reads the new name back, so the title switches to
                    // the possessive form; on failed input the dialog stays open after the toast.
                    checkName(items)
                    dismiss()
                } else {
                    requireContext().toast(R.string.toosh)
                }
            }
            show()
        }
    }

    private fun showName(items: View,) {
        requireContext().name?.apply{
            val name: String = if (german) {
                // A name ending in lowercase "s" or "x" gets a bare apostrophe, as in "Max'
                // Kochbuch"; other names get "s" in German ("Toms Kochbuch") or "'s" in English
                // ("Tom's Cookbook").
                if (get(length - 1).toString() == "s" || get(length - 1).toString() == "x") {
                    "$this' Kochbuch"
                } else {
                    "${this}s Kochbuch"
                }
            } else {
                if (get(length - 1).toString() == "s" || get(length - 1).toString() == "x") {
                    "$this' Cookbook"
                } else {
                    "${this}'s Cookbook"
                }
            }
            items.findViewById<CollapsingToolbarLayout>(R.id.name2).title = name
        } ?: run {
            // Reached only when no name is stored; the app name is the title then.
            items.findViewById<CollapsingToolbarLayout>(R.id.name2).title = getString(R.string.app_name)
        }
    }


    private fun setupRecycler(items: View) {
        items.findViewById<RecyclerView>(R.id.ordnerRecycler).apply {
            layoutManager = GridLayoutManager(requireContext(), requireContext().span(2), RecyclerView.VERTICAL, false)
            // This adapter has no onFolderChosenListener; only the one built after a new folder
            // saves the scroll state.
            adapter = FolderAdapter(adapterFolders)
        }
    }


    /**
     *Diese Methoden regeln das User-Interface der FAB's.
     */
    private fun setupFloatingActionButton(
        items: View,
    ) {
        //OnClick fuer den HauptButton
        items.findViewById<FloatingActionButton>(R.id.plus).setOnClickListener {
            items.findViewById<ConstraintLayout>(R.id.newrecipe).apply {
                // hide leaves the panel INVISIBLE, which counts as not VISIBLE, so the next tap
                // shows it again.
                if (visibility == View.VISIBLE) {
                    hide()
                } else {
                    show()
                }
            }
        }


        //Onclick fuer neuer Ordner-Button
        items.findViewById<ConstraintLayout>(R.id.newordner).setOnClickListener {
            // The panels are closed before the new-folder flow starts.
            hide()
            requireContext().setupNewFolder {
                // The adapter is recreated so the new folder appears. Its listener saves the grid's
                // scroll state into the file-level state when a folder is opened.
                items.findViewById<RecyclerView>(R.id.ordnerRecycler).adapter = FolderAdapter( adapterFolders, onFolderChosenListener = {
                    state = items.findViewById<RecyclerView>(R.id.ordnerRecycler).layoutManager?.onSaveInstanceState()
                })
                // check runs again so the landing page and title follow the updated folder list.
                check(items)
            }
        }


        //OnClick fuer neues Rezept
        items.findViewById<ConstraintLayout>(R.id.newrecipe).setOnClickListener {
            hide()
            requireContext().createBottomDialog(R.layout.choose_art_dialog).apply {
                // The scan option is offered only when german is true; otherwise its row is
                // hidden.
                if (!german) {
                    findViewById<ConstraintLayout>(R.id.scannen)!!.visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.scannen)!!.setOnClickListener {
                        val perms = arrayListOf(CAMERA,)
                        // The scan screen opens, with SCAN_INGREDIENTS, and the dialog closes only
                        // when requirePermission returns true; otherwise the dialog stays open.
                        if (requireActivity().requirePermission(perms)) {
                            requireContext().openActivity(ScanActivity::class.java, SCAN_INGREDIENTS)
                            dismiss()
                        }
                    }
                }

                findViewById<ConstraintLayout>(R.id.manuell)!!.setOnClickListener {
                    requireContext().openActivity(NewRecipeActivity::class.java)
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.importieren)!!.setOnClickListener {
                    requireContext().openFragment(ImportFragment())
                    dismiss()
                }
            }

        }
    }


    /**
     * Diese Methode zeigt die Fab-Knoepfe (** new Recipe**, **new Ordner**) an
     */
    private fun show() {
        requireView().apply {
            // Panels are made visible before their slide-in animations start, and the plus button
            // plays fab_clock alongside.
            findViewById<ConstraintLayout>(R.id.newrecipe).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.newordner).visibility = View.VISIBLE

            findViewById<ConstraintLayout>(R.id.newrecipe).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_hor))
            findViewById<ConstraintLayout>(R.id.newordner).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_hor))
            findViewById<FloatingActionButton>(R.id.plus).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fab_clock))

        }
    }

    /**
     * Diese Methode versteckt die Fab-Knoepfe (** new Recipe**, **new Ordner**)
     */
    private fun hide() {
        requireView().apply {
            // The slide-out and fab_anticlock animations start first, then the panels become
            // INVISIBLE, which keeps their layout space.
            findViewById<ConstraintLayout>(R.id.newrecipe).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slildeout2))
            findViewById<ConstraintLayout>(R.id.newordner).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slildeout2))
            findViewById<FloatingActionButton>(R.id.plus).startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fab_anticlock))

            findViewById<ConstraintLayout>(R.id.newrecipe).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.newordner).visibility = View.INVISIBLE

        }
    }
}
