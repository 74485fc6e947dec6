/*
 * Binds recipe names into rows, each with a delete button that, after a confirmation prompt,
 * removes the recipe's id from three database nodes and two storage paths and then drops the row.
 * The database nodes depend on the device language through getPrefix and getPrefix2, while the
 * query node follows the german flag.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.german
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage

import java.util.Locale

/**
 * items is the list the caller passes in, and ManageShared keeps appending to it.
 */
class MyAdapter(val items: ArrayList<MyRecipe>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_rez, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val mitem = items[position]

        holder.itemView.findViewById<TextView>(R.id.name).text = mitem.name

        val query = if(german) "query" else "queryEN"

        holder.itemView.findViewById<Button>(R.id.del).setOnClickListener {
            holder.itemView.context.decide(R.string.pubreally){

                // With language de the three nodes are rezepteS, query or queryEN, and rezepte;
                // otherwise rezepteSEN, query or queryEN, and rezepteEN.
                FirebaseDatabase.getInstance().getReference(getPrefix()).child(items[position].id).removeValue()

                FirebaseDatabase.getInstance().getReference(query).child(items[position].id).removeValue()

                FirebaseDatabase.getInstance().getReference(getPrefix2()).child(items[position].id).removeValue()

                FirebaseStorage.getInstance().getReference(items[position].id).delete()

                FirebaseStorage.getInstance().getReference("00uploads/${items[position].id}").delete()

                items.remove(items[position])

                // A full refresh makes the later rows rebind with their shifted positions.
                notifyDataSetChanged()
            }
        }
    }

    private fun getPrefix(): String {
        return if(Locale.getDefault().language == "de") "rezepteS" else "rezepteSEN"
    }

    private fun getPrefix2(): String {
        return if(Locale.getDefault().language == "de") "rezepte" else "rezepteEN"
    }

}
