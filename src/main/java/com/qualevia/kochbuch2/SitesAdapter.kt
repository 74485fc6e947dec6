package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.openFragment

class SitesAdapter(val list: List<String>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.itemView.findViewById<Button>(R.id.site).text = list[position]
        holder.itemView.findViewById<Button>(R.id.site).setOnClickListener {
            // The entry is read from the list when the button is clicked, using the position
            // captured at bind time.
            context.openFragment(WebFragment.newInstance("https://www.${list[position]}"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.site_layout, parent, false)
        return PartViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
