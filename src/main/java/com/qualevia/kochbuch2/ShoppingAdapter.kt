/*
 * Shows the shared DATA.shops list as rows with a name, a quantity and a done checkbox. Each
 * change this adapter makes to DATA.shops is followed by updateShops on a context and then a
 * RecyclerView notify call, so the list and what the adapter has announced stay in step. Checking
 * a row marks it done and moves it to the end. Row taps and badge refreshes are handed back
 * through the listener passed in.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.SaveClass.updateShops
import java.util.Collections

/**
 * The listener receives row taps as onEdit(position) and is asked to refresh the badge after a
 * removal.
 */
class ShoppingAdapter(private val listener: OnShoppingListChangedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.einkaufs_layout, parent, false)
        return PartViewHolder(v)
    }

    override fun getItemCount(): Int {
        return DATA.shops.size
    }

    /**
     * Rows are recycled, so each bind turns the strike-through flag on or off explicitly; setting
     * it only for done items would leave a reused view struck through. Positions come from
     * adapterPosition, and inside the click listeners that value is read at click time, after any
     * moves.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.zutat).text = DATA.shops[holder.adapterPosition].nm
        holder.itemView.findViewById<TextView>(R.id.menge).text = DATA.shops[holder.adapterPosition].qnt
        holder.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = DATA.shops[holder.adapterPosition].done
        holder.itemView.setOnClickListener { listener.onEdit(holder.adapterPosition) }
        // A done row shows the swipdel string in place of the quantity.
        if (DATA.shops[holder.adapterPosition].done) {
            holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags =
                holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.itemView.findViewById<TextView>(R.id.menge).text = holder.itemView.context.getString(R.string.swipdel)
        } else {
            holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags =
                holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.itemView.findViewById<TextView>(R.id.menge).text = DATA.shops[holder.adapterPosition].qnt
        }
        // The checkbox has already toggled when this listener runs, so unchecked here means the
        // user just cleared it.
        holder.itemView.findViewById<CheckBox>(R.id.checkBox).setOnClickListener {
            if (!holder.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked) {
                holder.itemView.findViewById<TextView>(R.id.menge).text = DATA.shops[holder.adapterPosition].qnt
                holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags =
                    holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                DATA.shops[holder.adapterPosition].done = false
                holder.itemView.context.updateShops()
            } else {
                holder.itemView.findViewById<TextView>(R.id.menge).text = holder.itemView.context.getString(R.string.swipdel)
                holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags =
                    holder.itemView.findViewById<TextView>(R.id.zutat).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                DATA.shops[holder.adapterPosition].done = true
                // Checked items move to the end of the list
                if (holder.adapterPosition == DATA.shops.size - 1) {
                    holder.itemView.context.updateShops()
                } else {
                    swapItems(
                        holder.adapterPosition,
                        DATA.shops.size - 1,
                        holder.itemView.context
                    )
                }
            }
        }
    }

    /**
     * Moves the item at start to end by adjacent swaps, shifting the items between by one. For
     * example, start 1 and end 4 on [A,B,C,D,E] swap (1,2), (2,3) and (3,4), giving [A,C,D,E,B],
     * which matches a single notifyItemMoved. If start equals end, nothing is swapped.
     */
    fun swapItems(start: Int, end: Int, context: Context) {
        if (start < end) {
            var i = start
            while (i < end) {
                Collections.swap(DATA.shops, i, i + 1)
                i++
            }
        } else {
            var i = start
            while (i > end) {
                Collections.swap(DATA.shops, i, i - 1)
                i--
            }
        }
        context.updateShops()
        notifyItemMoved(start, end)
    }

    /**
     * Removes the row at the holder's current position and calls updateShops, then notifies and
     * refreshes the empty text and badge through the listener.
     */
    fun removeItem(viewHolder: RecyclerView.ViewHolder, context: Context) {
        DATA.shops.removeAt(viewHolder.adapterPosition)
        context.updateShops()
        notifyItemRemoved(viewHolder.adapterPosition)
        listener.onUpdateBadge()
    }

    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
