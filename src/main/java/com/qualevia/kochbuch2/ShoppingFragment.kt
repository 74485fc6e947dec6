/*
 * Hosts the shopping list screen: a RecyclerView backed by ShoppingAdapter, an add button and an
 * entry dialog. One listener object, built inside onCreateView, handles both adding and editing
 * through onEdit. It keeps the empty-list text and the bottom-navigation badge matched to
 * DATA.shops through onUpdateBadge. The listener is assigned before the adapter is created because
 * the adapter keeps it, and both the adapter and the add button call back into it.
 */
package com.qualevia.kochbuch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SaveClass.updateShops
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ShoppingFragment : Fragment() {
    /**
     * Assigned in onCreateView; its methods capture the inflated view v to find the RecyclerView
     * and the empty text.
     */
    private lateinit var onShoppingListChangedListener: OnShoppingListChangedListener
    private lateinit var adapter: ShoppingAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_einkauf, container, false)
        v.findViewById<TextView>(R.id.noein).visibility = if (DATA.shops.isEmpty()) View.VISIBLE else View.GONE
        onShoppingListChangedListener = object : OnShoppingListChangedListener {
            // A null position means add a new entry, and a number means edit the entry at that
            // index; both cases use the same dialog layout.
            override fun onEdit(position: Int?) {
                val dialog = requireContext().createDialog(R.layout.new_zutat)
                position?.also {
                    dialog.findViewById<AutoCompleteTextView>(R.id.zutat).setText(DATA.shops[it].nm)
                    dialog.findViewById<EditText>(R.id.menge).setText(DATA.shops[it].qnt)
                }
                // Ingredient suggestions from ZUTATEN are attached only when german is true.
                if (german) {
                    dialog.findViewById<AutoCompleteTextView>(R.id.zutat).setAdapter(
                        ArrayAdapter(
                            requireContext(), R.layout.autocomplete, R.id.autoCompleteItem,
                            ZUTATEN
                        )
                    )
                }
                dialog.findViewById<Button>(R.id.fertignewzut).setOnClickListener {
                    val name = dialog.findViewById<AutoCompleteTextView>(R.id.zutat).text.toString()
                    // Only a name that passes getNOTNULL is accepted; otherwise the dialog stays
                    // open and a toast is shown. The quantity text is stored as typed, even when
                    // empty.
                    if (name.getNOTNULL()) {
                        if (position != null) {
                            DATA.shops[position].nm = name
                            DATA.shops[position].qnt = dialog.findViewById<EditText>(R.id.menge).text.toString()
                            requireContext().updateShops()
                            v.findViewById<RecyclerView>(R.id.einkaufsRecycler).adapter
                                ?.notifyItemChanged(position)
                        } else {
                            // New entries start not done and go to index 0, so they appear at the
                            // top, above the done items that the adapter moves to the end.
                            val shop = Shop(name, dialog.findViewById<EditText>(R.id.menge).text.toString(), false)
                            DATA.shops.add(0, shop)
                            requireContext().updateShops()
                            v.findViewById<RecyclerView>(R.id.einkaufsRecycler).adapter
                                ?.notifyItemInserted(0)
                        }
                        // Runs after both adding and editing, so the badge number follows the list
                        // size; for example, three entries show 3.
                        onUpdateBadge()
                        dialog.dismiss()
                    } else {
                        requireContext().toast(R.string.toosh)
                    }
                }
            }

            override fun onUpdateBadge() {
                v.findViewById<TextView>(R.id.noein).visibility = if (DATA.shops.isEmpty()) View.VISIBLE else View.GONE
                // This relies on the fragment's activity holding the nav view. An empty list removes the badge rather than showing zero.
                if (DATA.shops.isEmpty()) {
                    requireActivity().findViewById<BottomNavigationView>(R.id.nav)
                        .removeBadge(R.id.einkauf)
                } else {
                    requireActivity().findViewById<BottomNavigationView>(R.id.nav)
                        .getOrCreateBadge(R.id.einkauf).number = DATA.shops.size
                }
            }
        }
        adapter = ShoppingAdapter(onShoppingListChangedListener)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        v.findViewById<RecyclerView>(R.id.einkaufsRecycler).layoutManager = layoutManager
        v.findViewById<RecyclerView>(R.id.einkaufsRecycler).adapter = adapter
        // Attaches touch handling through ShopDragAdapter, which receives the adapter and the
        // UP/DOWN and LEFT/RIGHT direction flags.
        ItemTouchHelper(
            ShopDragAdapter(
                adapter,
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
        ).attachToRecyclerView(v.findViewById<RecyclerView>(R.id.einkaufsRecycler))

        // The add button calls onEdit with null, so adding goes through the same dialog and name
        // check as editing.
        v.findViewById<FloatingActionButton>(R.id.plusEinkauf).setOnClickListener {
            this@ShoppingFragment.onShoppingListChangedListener.onEdit(
                null
            )
        }
        return v
    }
}
