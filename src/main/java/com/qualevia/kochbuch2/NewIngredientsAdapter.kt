/*
 * Edits a list mixing ingredients and group headings, each with its own layout; a row is a heading
 * when its qnt equals GROUP_CODE. Every row passes clicks to the listener and has a delete icon
 * that removes it, and swapItems reorders the list in place.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

private const val ZUT = 0
private const val GROUP = 1

/**
 * Stored in an ingredient's qnt to mark it as a group heading instead of a quantity.
 */
const val GROUP_CODE = "|%group%|"

class NewIngredientsAdapter(private val ingredients: ArrayList<Ingredient>, private val listener: OnIngredientClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if(viewType == ZUT) R.layout.new_zut else R.layout.new_group_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ingredients.size
    }

    override fun getItemViewType(position: Int): Int {
        return if(ingredients[position].qnt == GROUP_CODE) GROUP else ZUT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ingredient = ingredients[holder.adapterPosition]
        val item = holder.itemView

        if(getItemViewType(holder.adapterPosition) == ZUT) {
            item.findViewById<TextView>(R.id.men).text = ingredient.qnt
            item.findViewById<TextView>(R.id.zut).text = ingredient.nm
        } else item.findViewById<TextView>(R.id.name).text = ingredient.nm
        item.setOnClickListener { listener.onClick(ingredient) }


        if(getItemViewType(holder.adapterPosition) == ZUT) holder.itemView.findViewById<ImageView>(R.id.delet).setOnClickListener {
            // Removes the first entry equal to this ingredient, then animates the row at its
            // current position out.
            ingredients.remove(ingredient)
            notifyItemRemoved(holder.adapterPosition)
        } else holder.itemView.findViewById<ImageView>(R.id.delete).setOnClickListener{
            ingredients.remove(ingredient)
            notifyItemRemoved(holder.adapterPosition)
        }

    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps shift the items in between by one, matching notifyItemMoved: from 1 to 3
        // swaps 1-2 then 2-3, so item 1 lands at 3 and items 2 and 3 move to 1 and 2.
        if(fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(ingredients, i, i + 1)
            }
        } else {
            // Equal positions make this range empty, so nothing moves.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(ingredients, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
