/*
 * Shows a list of drawable resource names as clickable pictures in a RecyclerView. It reports the
 * name of a tapped picture to the OnIconChangedListener.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class BildAdapter(private val items: List<String>, private val listener: OnIconChangedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item: String){

            // The item string is looked up by name as a drawable in the app's own package, and
            // Glide loads the resulting id into the pic view.
            Glide.with(itemView.context).load(itemView.context.resources.getIdentifier(item, "drawable", itemView.context.packageName)).into(itemView.findViewById<ImageView>(R.id.pic))

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.bild_layout, parent, false)
        return PartViewHolder(inflatedView)
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(items[position])
        // The click passes the name at the position this row was bound with, so each tap reports
        // its own picture's name.
        holder.itemView.setOnClickListener {
            listener.onChanged(items[position])
        }
    }
}
