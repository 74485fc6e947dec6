/*
 * Lists a recipe's ingredients, mixing plain rows with group headings. An entry whose qnt equals
 * GROUP_CODE is drawn with show_group and shows only its name. Every other entry uses showzut,
 * showing its name, its quantity and a cart icon. The cart icon reads and writes the shared
 * DATA.shops list, whose size the hosting activity's bottom navigation badge shows.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevia.kochbuch2.SaveClass.updateShops

class IngredientAdapter(private val items: ArrayList<Ingredient>) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
        }
    }

    // the view type is the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent,false))
    }


    override fun getItemViewType(position: Int): Int {
        // Example: an entry named Sauce with qnt GROUP_CODE maps to show_group, while one named
        // Salt with qnt 1 tsp maps to showzut.
        return if (items[position].qnt != GROUP_CODE)
            R.layout.showzut
        else
            R.layout.show_group
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind()

        // Only the last row gets a white background. The else clears it because a recycled row may
        // have been last before.
        if (position == items.size - 1){
            holder.itemView.setBackgroundResource(R.color.white)
        } else holder.itemView.background = null

        if (getItemViewType(position) == R.layout.showzut) {
            val v = holder.itemView
            val item = items[position]

            v.findViewById<TextView>(R.id.zutat).text = item.nm
            v.findViewById<TextView>(R.id.menge).text = item.qnt
            // The icon is reset to the empty cart first, then switched to the full one if any shop
            // entry matches both name and quantity.
            v.findViewById<ImageView>(R.id.chart).setImageDrawable(ContextCompat.getDrawable(v.context,R.drawable.ic_cart))
            for (shop in DATA.shops){
                if (shop.nm == item.nm && shop.qnt == item.qnt){
                    v.findViewById<ImageView>(R.id.chart).setImageDrawable(ContextCompat.getDrawable(v.context,R.drawable.chartfull))
                }
            }

            v.findViewById<ImageView>(R.id.chart).setOnClickListener{
                // Each tap appends a new Shop and calls updateShops, then sets the einkauf badge
                // to the list size. The cast assumes an AppCompatActivity host that has an
                // R.id.nav view.
                DATA.shops.add(Shop(item.nm,item.qnt,false))
                v.context.updateShops()
                v.findViewById<ImageView>(R.id.chart).setImageDrawable(ContextCompat.getDrawable(v.context,R.drawable.chartfull))
                (v.context as AppCompatActivity).findViewById<BottomNavigationView>(R.id.nav).getOrCreateBadge(R.id.einkauf).number = DATA.shops.size
            }

        } else {
            holder.itemView.findViewById<TextView>(R.id.txt).text = items[position].nm
        }
    }
}
