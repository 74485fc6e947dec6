/*
 * Shows the recipes listed in DATA.uploads as a grid, loading each name from the database under a
 * locale-chosen prefix. onCreateView sets the prefix, attaches a MyAdapter over this fragment's
 * list, then starts the loads, each of which appends one row and refreshes the adapter.
 */
package com.qualevia.kochbuch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualevia.kochbuch2.Extensions.getData
import com.qualevia.kochbuch2.Extensions.span
import com.google.firebase.database.FirebaseDatabase

import java.util.Locale

class ManageShared: Fragment() {

    /**
     * Same object MyAdapter holds, so both sides edit one list.
     */
    private val list = ArrayList<MyRecipe>()
    private lateinit var prefix: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_manage_shared, container, false)

        // Must run before getRecipes, since reading the lateinit prefix first throws.
        getPrefix()

        view.findViewById<RecyclerView>(R.id.myRecycler).layoutManager = GridLayoutManager(requireContext(), requireContext().span(1), GridLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.myRecycler).adapter = MyAdapter(list)

        getRecipes(view)

        return view
    }

    private fun getRecipes(items: View){
        // Clearing stops a recreated view from listing recipes twice.
        list.clear()
        DATA.uploads?.forEach { id ->
            FirebaseDatabase.getInstance().getData("$prefix/$id"){ sc ->

                if(sc.child("/name").value.toString() != "null") {
                    // Rows appear in the order the callbacks run; nodes whose name reads "null"
                    // are skipped.
                    list.add(MyRecipe(sc.child("/name").value.toString(), id))
                    items.findViewById<RecyclerView>(R.id.myRecycler).adapter?.notifyDataSetChanged()
                }

            }
        }

    }

    private fun getPrefix(){
        prefix = if(Locale.getDefault().language == "de") "rezepteS" else "rezepteSEN"
    }
}
