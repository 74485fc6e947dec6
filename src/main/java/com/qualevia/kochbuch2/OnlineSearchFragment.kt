/*
 * Lets the user search entries loaded from a Firebase Realtime Database node and shows matching
 * ids in a grid. Tapping the go button trims the field text, picks the adapter mode, clears the
 * result list and either fetches the node (when the file-level cache is empty) or filters the
 * cache directly. addResults fills the shared id list, shuffles it, updates the empty hint and
 * hides the progress bar. The cache outlives the fragment, so later searches in the same process
 * read from memory without another fetch.
 */
package com.qualevia.kochbuch2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.getData
import com.qualevia.kochbuch2.Extensions.span
import com.google.firebase.database.FirebaseDatabase

/**
 * Shared by every instance of the fragment and emptied only inside a fetch callback, so once
 * filled it is reused without refetching.
 */
private val queryCache = arrayListOf<Query>()

class OnlineSearchFragment : Fragment() {

    // Node name read once when the fragment is built: "query" when Extensions.german is set,
    // otherwise "queryEN".
    private val query = if (Extensions.german) "query" else "queryEN"
    // Each adapter is handed this same list, so clearing or adding ids here and then calling
    // notifyDataSetChanged is how the grid is updated.
    private val searchlist = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_online_search, container, false)

        view.findViewById<RecyclerView>(R.id.searchRecycler1).apply {
            layoutManager =
                StaggeredGridLayoutManager(requireContext().span(1), StaggeredGridLayoutManager.VERTICAL)
            adapter = OnlineSearchAdapter(searchlist)
        }

        view.findViewById<ImageButton>(R.id.go).setOnClickListener {
            var text = view.findViewById<EditText>(R.id.searchField1).text.toString().trim()

            if (text.isNotBlank()) {
                view.findViewById<ProgressBar>(R.id.progressBar4).visibility = View.VISIBLE
                // Text containing ":nr" loses that suffix before matching, and like ":last" it
                // gets an adapter built with the extra true argument.
                if (text.contains(":nr")) {
                    text = text.removeSuffix(":nr")
                    view.findViewById<RecyclerView>(R.id.searchRecycler1).adapter = OnlineSearchAdapter(searchlist, true)
                }
                else if(text == ":last")
                    view.findViewById<RecyclerView>(R.id.searchRecycler1).adapter = OnlineSearchAdapter(searchlist, true)
                else view.findViewById<RecyclerView>(R.id.searchRecycler1).adapter = OnlineSearchAdapter(searchlist)

                // Cleared before any fetch so old hits disappear while the answer is pending.
                searchlist.clear()
                view.findViewById<RecyclerView>(R.id.searchRecycler1).adapter!!.notifyDataSetChanged()


                if (queryCache.isEmpty()) {
                    FirebaseDatabase.getInstance().getData(query) { data ->
                        // A second tap before the answer starts another fetch; each answer fills
                        // the cache and the results anew.
                        queryCache.clear()
                        searchlist.clear()
                        // Each child's key becomes the id shown in the grid, and its value's
                        // string form is the text that is searched.
                        data.children.forEach { child ->
                            queryCache.add(Query(child.key!!, child.value.toString()))
                        }
                        addResults(text, this, view)
                    }
                } else
                    addResults(text, this, view)

            }
        }

        return view
    }

    // ":last" lists the ten newest cached entries, anything else matches the text case-insensitively
    private fun addResults(text: String, fragment: OnlineSearchFragment, view: View) {
        if(text==":last"){
            // With fewer than ten cached entries, takeLast returns all of them.
            queryCache.takeLast(10).forEach { query ->
                fragment.searchlist.add(query.id)
            }
        } else
        queryCache.forEach { query ->
            if (query.text.contains(text, true)) {
                fragment.searchlist.add(query.id)
            }
        }

        // Shuffling means the same search can list its hits in a different order each time.
        fragment.searchlist.shuffle()

        // The "not" view is shown only when nothing matched, and the info text stays hidden after
        // the first search.
        view.findViewById<TextView>(R.id.not).visibility =
            if (fragment.searchlist.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.info).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.searchRecycler1).adapter!!.notifyDataSetChanged()
        // The progress bar is hidden only here, so it stays visible until results are added.
        view.findViewById<ProgressBar>(R.id.progressBar4).visibility = View.GONE
    }


    // The layout manager is rebuilt so the span count is computed again for the new configuration.
    // The adapter goes back to the plain mode while keeping the current results.
    override fun onConfigurationChanged(newConfig: Configuration) {
        requireView().findViewById<RecyclerView>(R.id.searchRecycler1).apply {
            layoutManager =
                StaggeredGridLayoutManager(requireContext().span(1), StaggeredGridLayoutManager.VERTICAL)
            adapter = OnlineSearchAdapter(searchlist)
        }
        super.onConfigurationChanged(newConfig)
    }
}
