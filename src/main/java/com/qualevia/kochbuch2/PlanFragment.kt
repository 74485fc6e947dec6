/*
 * Shows a meal plan for seven days starting today. The fragment builds the day list once into the
 * file-level cache and reduces DATA.planList to those days. It passes both to PlanAdapter. Tapping
 * a day opens a bottom sheet. There the user takes a random recipe or goes from a folder grid into
 * a recipe list. The chosen recipe id is added to that day's items, all data is saved and only
 * that day's row is redrawn.
 */
package com.qualevia.kochbuch2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.createFullBottom
import com.qualevia.kochbuch2.Extensions.span
import com.qualevia.kochbuch2.FolderExtensions.getRecipes
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

// Shared by all PlanFragment instances; filled on first use
private var sevenCache=ArrayList<Time>()

class PlanFragment : Fragment() {

    // Rebuilds the layout manager and adapter for the new configuration, which also reruns getList
    // and saves the data again.
    override fun onConfigurationChanged(newConfig: Configuration) {
        setupRecycler(requireView())
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view=inflater.inflate(R.layout.fragment_plan, container, false)
        // The enter transition waits for the recycler's first pre-draw, so it runs only once the
        // list has been laid out.
        postponeEnterTransition()
        view.findViewById<RecyclerView>(R.id.planRecycler).doOnPreDraw { startPostponedEnterTransition() }
        setupRecycler(view)
        // Calendar.MONTH is zero-based, so 0 is January, and every value above 10 takes the else
        // branch. Month 11, for example, shows the December string.
        view.findViewById<TextView>(R.id.dateRange).text="${getNextSeven()
            .first().dayOfMonth} ${when(getNextSeven().first().month){
                0->getString(R.string.jan)
                1->getString(R.string.feb)
                2->getString(R.string.mar)
                3->getString(R.string.apr)
                4->getString(R.string.may)
                5->getString(R.string.jun)
                6->getString(R.string.jul)
                7->getString(R.string.aug)
                8->getString(R.string.sep)
                9->getString(R.string.okt)
                10->getString(R.string.nov)
                else->getString(R.string.dez)
            }} ${getNextSeven().first().year} - ${getNextSeven().last().dayOfMonth} ${when(getNextSeven().last().month){
            0->getString(R.string.jan)
            1->getString(R.string.feb)
            2->getString(R.string.mar)
            3->getString(R.string.apr)
            4->getString(R.string.may)
            5->getString(R.string.jun)
            6->getString(R.string.jul)
            7->getString(R.string.aug)
            8->getString(R.string.sep)
            9->getString(R.string.okt)
            10->getString(R.string.nov)
            else->getString(R.string.dez)
        }} ${getNextSeven().last().year}"
        return view
    }

    fun setupRecycler(items:View){
        items.findViewById<RecyclerView>(R.id.planRecycler).layoutManager=LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL,false)
        // The callback gets the tapped day. Both ways of choosing write to DATA.planList under
        // time.key, and because of `?.` nothing is added when that key is absent.
        items.findViewById<RecyclerView>(R.id.planRecycler).adapter=PlanAdapter(getNextSeven(),getList()){time ->
            val dialog=requireActivity().createFullBottom(R.layout.choose_recipe_bottom)
            dialog.findViewById<ImageButton>(R.id.random).setOnClickListener {
                if(DATA.recipes.isNotEmpty()) {
                    DATA.planList[time.key]?.items?.add(DATA.recipes.values.random().id)
                    requireContext().saveAllData()
                    // The row to redraw is the tapped day's position in the cached list, so the
                    // cache must hold the same days the adapter was built with.
                    view!!.findViewById<RecyclerView>(R.id.planRecycler).adapter?.notifyItemChanged(
                        getNextSeven().indexOf(time))
                    dialog.dismiss()
                }
            }
            dialog.findViewById<RecyclerView>(R.id.folderRecycler).layoutManager= GridLayoutManager(requireContext(),requireContext().span(2))
            // Picking a folder swaps the same recycler in the open sheet to a staggered grid of
            // that folder's recipes in choose mode. The folder key must exist in DATA.folders.
            dialog.findViewById<RecyclerView>(R.id.folderRecycler).adapter= FolderAdapter(Extensions.adapterFolders,true){ folder ->
                dialog.findViewById<RecyclerView>(R.id.folderRecycler).layoutManager= StaggeredGridLayoutManager(requireContext().span(1),StaggeredGridLayoutManager.VERTICAL)
                dialog.findViewById<RecyclerView>(R.id.folderRecycler).adapter= RecipeAdapter(DATA.folders[folder]!!.getRecipes(),RECIPE_MODE_CHOOSE){ recipe ->
                    DATA.planList[time.key]?.items?.add(recipe)
                    requireContext().saveAllData()
                    view!!.findViewById<RecyclerView>(R.id.planRecycler).adapter?.notifyItemChanged(getNextSeven().indexOf(time))
                    dialog.dismiss()
                }
            }
        }
    }

    // Builds a new map over the seven cached days. Existing entries are kept and missing days get
    // an empty PlanObject, while entries for any other key are dropped. The map replaces
    // DATA.planList and is saved before it is returned.
    private fun getList():HashMap<String,PlanObject>{
        val map=HashMap<String,PlanObject>()
        for(time in getNextSeven()){
            map[time.key]=DATA.planList[time.key]?:PlanObject(ArrayList(), time)
        }
        DATA.planList=map
        requireContext().saveAllData()
        return map
    }

    // Copies the fields as Calendar gives them. The month is zero-based and the day of week uses
    // Calendar constants, where Sunday is 1.
    private fun getToTime(calendar: Calendar):Time{
        return Time(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_WEEK),calendar.get(Calendar.YEAR))
    }

    // Filled only while the shared cache is empty, with today plus offsets 0 to 6. Nothing here
    // clears it, so the range stays on the day it was first built.
    private fun getNextSeven():ArrayList<Time> {
        if (sevenCache.isEmpty()) {
            val list = ArrayList<Time>()
            for (i in 0..6) {
                list.add(getToTime(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, i) }))
            }
            sevenCache = list
        }
        return sevenCache
    }
}
