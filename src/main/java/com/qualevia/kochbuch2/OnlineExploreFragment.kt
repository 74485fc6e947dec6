/*
 * Loads a list of recipe id strings from the Firebase database, under a path picked by the
 * language flag, into the top-level explore_recipes list, and shows them in a grid through
 * OnlineSearchAdapter. Once the list is filled, later views of this fragment skip the read and
 * reuse it. Each setupRecycler call shuffles that shared list in place and builds a new layout
 * manager and adapter, so the order changes on every view creation and configuration change.
 */
package com.qualevia.kochbuch2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.getData
import com.qualevia.kochbuch2.Extensions.span
import com.google.firebase.database.FirebaseDatabase

/**
 * Shared by every OnlineExploreFragment instance for the life of the process; a non-empty list
 * counts as already loaded.
 */
var explore_recipes = arrayListOf<String>()

class OnlineExploreFragment : Fragment() {

    // Rebuilding the recycler recomputes the span count from the new configuration and reshuffles;
    // requireView throws if the fragment has no view.
    override fun onConfigurationChanged(newConfig: Configuration) {
        setupRecycler(requireView())
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_online_explore, container, false)
        val path: String = if (german) "explored" else "exploredEN"
        // Only an empty list triggers a read, and duplicate values are skipped, so children with
        // values 12, 7, 12 leave the list as [12, 7].
        if (explore_recipes.isEmpty()) {
            FirebaseDatabase.getInstance().getData(path) {
                it.children.forEach { snap ->
                    if (!explore_recipes.contains("${snap.value}"))
                        explore_recipes.add("${snap.value}")
                }
                setupRecycler(view)
            }
        } else setupRecycler(view)
        return view
    }

    // Only called with the view inflated in onCreateView, including from the database callback.
    private fun setupRecycler(view: View) {
        explore_recipes.shuffle()
        // Guards the requireContext calls, which throw if the fragment is no longer attached when
        // the callback arrives.
        if (context != null) {
            view.findViewById<RecyclerView>(R.id.exploreRecycler).layoutManager =
                GridLayoutManager(requireContext(), requireContext().span(1), GridLayoutManager.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.exploreRecycler).adapter =
                OnlineSearchAdapter(explore_recipes)
            view.findViewById<ProgressBar>(R.id.exploreProgress).visibility = View.GONE
        }
    }
}
