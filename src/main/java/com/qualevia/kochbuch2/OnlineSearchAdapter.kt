/*
 * Binds recipe id strings to online_rez rows. For each id the row checks a context cache first; on
 * a miss it reads the record under a language-dependent prefix, builds an OnlineRezept, caches it,
 * and fills the row only if the row still shows that id. Filling loads the picture with Glide from
 * Firebase Storage when pic is "true", and otherwise switches to a text-only layout. The download
 * button bumps the stored download count and opens ImportURecipe with the id.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.getData
import com.qualevia.kochbuch2.Extensions.putData
import com.qualevia.kochbuch2.SharedExtensions.addToCache
import com.qualevia.kochbuch2.SharedExtensions.getFromCache
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage

/**
 * Items are recipe ids and must parse as Int. When showId is true, each row also shows its id in nr.
 */
class OnlineSearchAdapter(val items: List<String>, val showId: Boolean = false) :
    RecyclerView.Adapter<ViewHolder>() {

    class PartViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * showId is fixed per adapter, so within one list nr is either always set or never
         * touched.
         */
        fun bind(item: String, showId: Boolean) {
            // The prefix selects both the record path read here and the downloads path that setup
            // writes to.
            val prefix = if (german) "rezepteS" else "rezepteSEN"
            if (showId) itemView.findViewById<TextView>(R.id.nr).text = item
            // A late answer for an item the recycled row no longer shows is not displayed.
            itemView.tag = item
            val cached = itemView.context.getFromCache(item)
            if (cached == null) {
                FirebaseDatabase.getInstance().getData("$prefix/$item") {
                    // String templates turn a missing child into the text "null": an absent name
                    // shows "null", an absent pic is not "true" so the row goes text-only, and
                    // downloads "42" becomes 42 while a missing value becomes null.
                    val r = OnlineRezept(
                        "${it.child("/name").value}",
                        item.toInt(),
                        "${it.child("/owner").value}",
                        "${it.child("/pic").value}",
                        "${it.child("/downloads").value}".toIntOrNull()
                    )
                    // Cached even when the row has moved on, so a later bind of the same id skips
                    // the read.
                    itemView.context.addToCache(r)
                    if (itemView.tag == item) setup(this, prefix, r)
                }
            } else setup(this, prefix, cached)
        }

        /**
         * Every visibility and colour is set again on each call because rows are recycled; a row
         * that hide() turned text-only gets its picture and white text back here.
         */
        private fun setup(holder: PartViewHolder, prefix: String, r: OnlineRezept) {
            holder.itemView.findViewById<TextView>(R.id.name).text = r.name
            holder.itemView.findViewById<TextView>(R.id.owner).text = r.owner
            holder.itemView.findViewById<MyImageView>(R.id.picture).clipToOutline = true
            holder.itemView.findViewById<MyImageView>(R.id.picture).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.owner)
                .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.itemView.findViewById<TextView>(R.id.name)
                .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            // Stays visible until Glide reports either ready or failure; each path hides it.
            holder.itemView.findViewById<ProgressBar>(R.id.progressBar3).visibility = View.VISIBLE
            // pic was built through a string template, so only the exact text "true" shows a
            // picture.
            if (r.pic == "true") {
                try {
                    GlideApp.with(holder.itemView.context).load(
                        FirebaseStorage.getInstance()
                            .getReferenceFromUrl("gs://recipe-store.example/00uploads/${r.id}/${r.id}.jpg")
                    ).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Falls back to the text-only layout; returning false lets Glide go on
                            // with its default failure handling.
                            hide(holder)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.itemView.findViewById<ProgressBar>(R.id.progressBar3).visibility =
                                View.GONE
                            // Returning false lets Glide put the drawable into the target.
                            return false
                        }
                    }).centerCrop()
                        .into(holder.itemView.findViewById<MyImageView>(R.id.picture))
                } catch (e: Exception) {
                    // picture loading failures are ignored
                }
            } else hide(holder)
            // Replaced on every setup so the click always uses the recipe currently bound to the
            // row.
            holder.itemView.findViewById<Button>(R.id.download).setOnClickListener {
                val intent = Intent(holder.itemView.context, ImportURecipe::class.java)
                // Read-then-write increment, for example 5 becomes 6; when the stored value is not
                // a number, no write happens.
                FirebaseDatabase.getInstance().getData("$prefix/${r.id}/downloads") {
                    val dloads = "${it.value}".toIntOrNull()
                    if (dloads != null)
                        FirebaseDatabase.getInstance().putData("$prefix/${r.id}/downloads", dloads + 1)
                }
                // The activity is started right after the read is requested, not from its
                // callback.
                intent.putExtra("ID", r.id.toString())
                holder.itemView.context.startActivity(intent)
            }
        }

        /**
         * Text-only variant: no picture, black text, no spinner.
         */
        private fun hide(holder: PartViewHolder) {
            holder.itemView.findViewById<MyImageView>(R.id.picture).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.owner)
                .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            holder.itemView.findViewById<TextView>(R.id.name)
                .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            holder.itemView.findViewById<ProgressBar>(R.id.progressBar3).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.online_rez, parent, false)
        return PartViewHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates PartViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(items[position], showId)
    }
}
