/*
 * Shows a list of Folder entries as rows of ordner_layout, each with the folder id as its label
 * and an image found by treating img as a drawable resource name in the app package. What a row
 * does depends on chooseMode. In choose mode, a tap only reports the folder id to the listener.
 * Otherwise, a tap opens InFolderFragment for that folder and also reports the id, and a long
 * press opens a menu to edit or delete the folder. An edit swaps the backing list for
 * adapterFolders in the callback given to setupNewFolder, while a delete runs in the callback
 * given to decide.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.adapterFolders
import com.qualevia.kochbuch2.Extensions.createMenu
import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.openFragment
import com.qualevia.kochbuch2.Extensions.setupNewFolder
import com.qualevia.kochbuch2.Extensions.showQuickBottom
import com.qualevia.kochbuch2.SaveClass.deleteFolder
import com.bumptech.glide.Glide

class FolderAdapter(private var folders: ArrayList<Folder>, private val chooseMode: Boolean = false, private val onFolderChosenListener: OnFolderChosenListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private lateinit var recycler: RecyclerView
	class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		recycler = recyclerView
		super.onAttachedToRecyclerView(recyclerView)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.ordner_layout, parent, false)
		return PartViewHolder(view)
	}

	override fun getItemCount(): Int = folders.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val folder = folders[position]
		holder.itemView.findViewById<TextView>(R.id.ordnername).text = folder.id
		// img is a resource name, not a path or URL, and getIdentifier turns it into the drawable
		// id that Glide loads.
		Glide.with(holder.itemView.context).load(holder.itemView.context.resources.getIdentifier(folder.img, "drawable", holder.itemView.context.packageName)).into(holder.itemView.findViewById<ImageView>(R.id.bild))
		if (chooseMode)
			holder.itemView.findViewById<View>(R.id.backgrord).setOnClickListener {
				onFolderChosenListener?.onChosen(folder.id)
			}
		else {
			holder.itemView.findViewById<View>(R.id.backgrord).setOnClickListener {
				val cont = holder.itemView.context
				cont.openFragment(InFolderFragment.newInstance(folder.id))
				onFolderChosenListener?.onChosen(folder.id)
			}
			holder.itemView.findViewById<View>(R.id.backgrord).setOnLongClickListener {
				val cont = holder.itemView.context
				val pum = cont.createMenu(R.menu.ordner_menu, holder.itemView.findViewById<View>(R.id.backgrord))
				// The listener returns true for every menu item, so the click counts as handled
				// even for ids not matched below.
				pum.setOnMenuItemClickListener { item: MenuItem? ->
					when (item?.itemId) {
						R.id.folder_change -> cont.setupNewFolder(folder) {
							// The backing list is replaced rather than updated, so later binds and
							// deletes work on adapterFolders instead of the list given to the
							// constructor.
							folders = adapterFolders
							notifyDataSetChanged()
						}
						R.id.folder_delete -> cont.decide(R.string.delrel) {
							// The row leaves the in-memory list before deleteFolder removes the
							// stored folder.
							folders.removeAt(holder.adapterPosition)
							notifyItemRemoved(holder.adapterPosition)
							cont.deleteFolder(folder)
							cont.showQuickBottom(R.string.orddelerf)
						}
					}
					true
				}
				pum.show()
				// Returning true consumes the long press, so no ordinary click fires after it.
				true
			}
		}
	}

}
