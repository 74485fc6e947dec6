/*
 * Shows a list of Recipe entries in a RecyclerView and picks an ad, compact, picture or no-picture
 * layout for each. The adapter's mode sets the interactions. In normal mode a long press opens a
 * menu to delete, move, edit or copy. Choose mode only reports clicks to the listener. Week mode
 * adds a remove button that takes the recipe out of the plan entry for the time key and saves.
 * Outside choose mode, a click opens InRecipeFragment with a shared-element transition named after
 * the recipe id and time key. The adapter must be attached to a RecyclerView with a
 * StaggeredGridLayoutManager before views are created, because the compact check reads that grid's
 * span count.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.createMenu
import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.loadPicture
import com.qualevia.kochbuch2.Extensions.showQuickBottom
import com.qualevia.kochbuch2.Extensions.span
import com.qualevia.kochbuch2.SaveClass.deleteRecipe
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class RecipeAdapter(
    private val recipes: ArrayList<Recipe>, private val mode: Int = 0, private val time: Time? = null,
    private val listener: OnRecipeChosenListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; getCompact reads it, so using it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recycler: RecyclerView

    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ad entries always get the ad layout; otherwise a compact grid gives every recipe
        // compact_layout, whatever its picture type.
        val layoutId = if (viewType == RECIPE_LAYOUT_AD) R.layout.recipe_ad
        else if (parent.context.getCompact()) R.layout.compact_layout else if (viewType == RECIPE_LAYOUT_PICTURE) R.layout.rezepte_layout else R.layout.rezepte_layout2
        val view = inflater.inflate(
            layoutId,
            parent, false
        )


        return PartViewHolder(view)
    }

    // 3 = ad placeholder entry, 1 = recipe with picture, 2 = recipe without picture
    override fun getItemViewType(position: Int): Int {
        // An entry counts as an ad only by its reserved id; whether img counts as a picture is
        // decided by getNOTNULL.
        return if (recipes[position].id == RECIPE_LAYOUT_AD_CODE) RECIPE_LAYOUT_AD else if (recipes[position].img.getNOTNULL()) RECIPE_LAYOUT_PICTURE else RECIPE_LAYOUT_NO_PICTURE
    }

    override fun getItemCount(): Int {
        return recipes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val recipe = recipes[position]
        // Decides the click target, the shared elements and which remove button is used; week mode
        // keeps the picture handling even in a compact grid.
        val hasPictureLayout = getItemViewType(position) == RECIPE_LAYOUT_PICTURE && (!itemView.context.getCompact() || mode == RECIPE_MODE_WEEK)

        // Filled by setCodes, and read later by the click lambda when it builds the transaction.
        lateinit var code: String
        lateinit var code1: String


        fun setCodes(view: View) {
            // A null time still concatenates: id "Soup" with no time gives "Soupnull" and
            // "Soupnullx", and with key "mon" it gives "Soupmon" and "Soupmonx".
            code = recipe.id + time?.key
            code1 = code + "x"
            // Safe calls, because not every layout contains all three views.
            view.findViewById<MyImageView>(R.id.image)?.transitionName = code
            view.findViewById<TextView>(R.id.name1)?.transitionName = code1
            view.findViewById<TextView>(R.id.name)?.transitionName = code1
        }

        setCodes(itemView)
        // In the picture layout only the image reacts to clicks; in other layouts the whole item
        // does.
        val view = if (hasPictureLayout) itemView.findViewById<MyImageView>(R.id.image) else itemView

        // Clips the content to the view's outline shape.
        view.clipToOutline = true
        // Ad entries only load an ad; they get no click handlers and no text.
        if (getItemViewType(position) == 3) {
            val ad = itemView.findViewById<AdView>(R.id.recipeAd)
            ad.loadAd(AdRequest.Builder().build())
        } else {
            // The detail fragment opens in every mode except choose, but the listener is told
            // about the click in all modes.
            view.setOnClickListener {
                if (mode != RECIPE_MODE_CHOOSE) {
                    // Reapplies the transition names right before the transaction, so the views
                    // carry the names passed to addSharedElement.
                    setCodes(itemView)
                    val fragment: InRecipeFragment = InRecipeFragment.newInstance(recipe.id, time?.key)
                    val transaction =
                            (itemView.context as AppCompatActivity).supportFragmentManager
                                    .beginTransaction().setReorderingAllowed(true)
                    // The shared-element names must match those set in setCodes: the picture
                    // layout pairs image and name1, the other layouts only name.
                    if (hasPictureLayout)
                        transaction.addSharedElement(itemView.findViewById(R.id.image), code).addSharedElement(
                                    itemView.findViewById(R.id.name1),
                                    code1)
                    else transaction.addSharedElement(
                                itemView.findViewById(R.id.name),
                                code1)
                    // Adding to the back stack lets back navigation return to the list.
                    transaction.replace(R.id.frame_layout, fragment).addToBackStack(null).commit()
                }
                listener?.onChosen(recipe.id)

            }
            // Choose mode gets no extra handlers, week mode gets a remove button, and every other
            // mode gets the long-press menu.
            if(mode == RECIPE_MODE_CHOOSE || mode == RECIPE_MODE_WEEK){
                if (mode == RECIPE_MODE_WEEK){
                    if(hasPictureLayout) {
                        itemView.findViewById<ImageButton>(R.id.remove1).visibility = View.VISIBLE
                        itemView.findViewById<ImageButton>(R.id.remove1).setOnClickListener {
                            // Removes the recipe from the plan entry and saves. It then notifies
                            // at the holder's current adapterPosition, which stays correct after
                            // earlier removals, unlike the bound position.
                            DATA.planList[time?.key]?.items?.remove(recipe.id)
                            itemView.context.saveAllData()
                            recipes.remove(recipe)
                            notifyItemRemoved(holder.adapterPosition)
                        }
                    }
                    else{
                        // Same removal for the layouts whose button has the id remove.
                        itemView.findViewById<ImageButton>(R.id.remove).visibility = View.VISIBLE
                        itemView.findViewById<ImageButton>(R.id.remove).setOnClickListener {
                            DATA.planList[time?.key]?.items?.remove(recipe.id)
                            itemView.context.saveAllData()
                            recipes.remove(recipe)
                            notifyItemRemoved(holder.adapterPosition)
                        }
                    }
                }
                    }
            else{
                view.setOnLongClickListener {
                    val menu = itemView.context.createMenu(R.menu.rezepte_menu, itemView)

                    menu.setOnMenuItemClickListener {
                        when (it?.itemId) {
                            R.id.delete -> itemView.context.decide(R.string.delrel) {
                                // The index is read before the list removal, because indexOf would
                                // return -1 once the recipe is gone.
                                notifyItemRemoved(recipes.indexOf(recipe))
                                itemView.context.deleteRecipe(recipe)
                                recipes.remove(recipe)
                                itemView.context.showQuickBottom(R.string.delerf)
                            }

                            R.id.move -> {
                                // Passes the recipe id under DEFAULT_INTENT_CODE to
                                // ChooseOrdnerActivity.
                                val intent = Intent(itemView.context, ChooseOrdnerActivity::class.java)
                                intent.putExtra(DEFAULT_INTENT_CODE, recipe.id)
                                itemView.context.startActivity(intent)
                            }

                            // Edit and copy both start NewRecipeActivity with the recipe id under
                            // EDIT; only the DEFAULT_INTENT_CODE value differs (EDIT or COPY).
                            R.id.edit -> itemView.context.startActivity(

                                Intent(itemView.context, NewRecipeActivity::class.java).putExtra(
                                    DEFAULT_INTENT_CODE,
                                    EDIT
                                ).putExtra(EDIT, recipe.id))

                            R.id.copy -> itemView.context.startActivity(

                                Intent(itemView.context, NewRecipeActivity::class.java).putExtra(
                                    DEFAULT_INTENT_CODE,
                                    COPY
                                ).putExtra(EDIT, recipe.id))
                        }
                        true
                    }
                    menu.show()
                    // Consuming the long press keeps the plain click handler from also firing.
                    true
                }
            }
            // Only a non-compact picture layout shows the id in name1 and loads the image; every
            // other layout shows the id in name.
            if (getItemViewType(position) == 1 && !itemView.context.getCompact()) {
                itemView.findViewById<TextView>(R.id.name1).text = recipe.id
                itemView.findViewById<MyImageView>(R.id.image).loadPicture(
                    recipe.img,
                    itemView.context, itemView.findViewById(R.id.load)
                )
            } else
                itemView.findViewById<TextView>(R.id.name).text = recipe.id
        }
    }

    private fun Context.getCompact(): Boolean {
        // The grid counts as compact when its span count differs from span(1) for this context;
        // any layout manager other than StaggeredGridLayoutManager makes the cast throw.
        return (recycler.layoutManager as StaggeredGridLayoutManager).spanCount != this.span(
            1
        )
    }
}

/**
 * View type codes returned by getItemViewType.
 */
const val RECIPE_LAYOUT_PICTURE = 1
const val RECIPE_LAYOUT_NO_PICTURE = 2
const val RECIPE_LAYOUT_AD = 3
/**
 * A recipe whose id equals this value is shown as an ad slot.
 */
const val RECIPE_LAYOUT_AD_CODE = "|%AD%|"

/**
 * Adapter modes: normal shows the long-press menu, choose reports clicks without opening the
 * recipe, and week adds the plan remove button.
 */
const val RECIPE_MODE_NORMAL = 0
const val RECIPE_MODE_CHOOSE = 1
const val RECIPE_MODE_WEEK = 2
