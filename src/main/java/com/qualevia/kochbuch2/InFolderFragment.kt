/*
 * Shows the recipes of one named folder in a vertical staggered grid, under a collapsing toolbar
 * titled with that folder's name. The name arrives through the bundle that newInstance builds and
 * is read in onCreate, so the list can only be built after that. Each build asks getRecipes to
 * look the folder up in DATA.folders, sort its recipes and possibly splice in an ad placeholder,
 * and hands the result to a new RecipeAdapter. The compact field, toggled by a toolbar button,
 * multiplies the column count and is shared by the first build, the toggle and configuration
 * changes.
 */
package com.qualevia.kochbuch2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.span
import com.qualevia.kochbuch2.FolderExtensions.getRecipes
import com.qualevia.kochbuch2.SharedExtensions.adsRemoved
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.Locale

// the fragment initialization parameter key
private const val NAME = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [InFolderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InFolderFragment : Fragment() {
    /**
     * Set from the NAME argument in onCreate and used both as the toolbar title and as the
     * DATA.folders key.
     */
    private var folderName: String = ""//folder name
    /**
     * Column multiplier that only ever holds 1 or 2, so toggling doubles or halves the span(1)
     * base. It is not written to the saved-state bundle, so a recreated fragment starts at 1.
     */
    private var compact = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle holds no string under NAME.
            folderName = it.getString(NAME)!!
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rebuilds the layout manager and adapter so the column count follows the new
        // configuration. requireView throws if this runs while the fragment has no view.
        val rez: RecyclerView = requireView().findViewById(R.id.rezeptRecycler)
        rez.layoutManager = StaggeredGridLayoutManager(requireContext().span(1) * compact,
            StaggeredGridLayoutManager.VERTICAL)
        rez.adapter = RecipeAdapter(getRecipes())

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_in_ordner, container, false)
    }

    override fun onViewCreated(items: View,savedInstanceState: Bundle?){
        super.onViewCreated(items,savedInstanceState)
        // The enter transition waits for the recycler's first pre-draw, so it starts once the list
        // is laid out.
        postponeEnterTransition()
        val rez: RecyclerView = items.findViewById(R.id.rezeptRecycler)
        rez.doOnPreDraw{startPostponedEnterTransition()}
        val name : CollapsingToolbarLayout = items.findViewById(R.id.name2)
        name.title = folderName

        // Example: if span(1) returns 2 and compact is 2, the grid gets 4 columns.
        val layoutManager = StaggeredGridLayoutManager(requireContext().span(1) * compact,
            StaggeredGridLayoutManager.VERTICAL)
        items.findViewById<RecyclerView>(R.id.rezeptRecycler).layoutManager = layoutManager
        items.findViewById<RecyclerView>(R.id.rezeptRecycler).adapter = RecipeAdapter(getRecipes())

        // Swaps compact between 1 and 2, then replaces both layout manager and adapter, which runs
        // getRecipes again.
        items.findViewById<ImageButton>(R.id.change_layout).setOnClickListener {
            compact = if (compact == 1) 2 else 1
            val layout = StaggeredGridLayoutManager(requireContext().span(1) * compact,StaggeredGridLayoutManager.VERTICAL)
            items.findViewById<RecyclerView>(R.id.rezeptRecycler).layoutManager = layout
            items.findViewById<RecyclerView>(R.id.rezeptRecycler).adapter = RecipeAdapter(getRecipes())
        }
    }

    private fun getRecipes() : ArrayList<Recipe>{
        // Throws if no folder has this name, so folderName must be a key of DATA.folders.
        val folder = DATA.folders[folderName]!!
        val rezepte = folder.getRecipes()

        // Sorts case-insensitively by id, using the default locale's lowercase rules.
        if (rezepte.size > 1)
            rezepte.sortBy { it.id.lowercase(Locale.getDefault()) }

        // The placeholder goes in after sorting, at the middle index. Example: 5 recipes give
        // index 2, after the second recipe. Lists of two or fewer get none.
        if (!requireContext().adsRemoved && rezepte.size > 2)
            rezepte.add(rezepte.size/2, Recipe("|%AD%|","|%AD%|", arrayListOf(), arrayListOf(), null, null, null,null))

        return rezepte
    }

    companion object {
        @JvmStatic
        fun newInstance(folderName: String) =
            InFolderFragment().apply {
                // NAME is the key onCreate reads back.
                arguments = Bundle().apply {
                    putString(NAME, folderName)
                }
            }
    }
}
