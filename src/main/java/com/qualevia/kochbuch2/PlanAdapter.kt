/*
 * Builds one card per planned day, each holding its own nested grid of recipes. days supplies the
 * order and the key for each position, and week maps that key to its PlanObject. Recipe ids are
 * resolved through DATA.recipes, and tapping the add button passes the day's date to the listener.
 */
package com.qualevia.kochbuch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.span

class PlanAdapter(private val days: ArrayList<Time>, private val week: HashMap<String, PlanObject>, val listener: OnAddWeekItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // Throws if a day's key has no entry in week.
            val planObject = week[days[position].key]!!

            this.findViewById<TextView>(R.id.date).text = planObject.date.dayOfMonth.toString()
            this.findViewById<ImageButton>(R.id.add_recipe).setOnClickListener {
                listener.onAdd(planObject.date)
            }

            // Ids with no match in DATA.recipes are silently dropped from the card.
            val list = arrayListOf<Recipe>()
            planObject.items.forEach {key ->
                val item = DATA.recipes[key]
                if(item != null) list.add(item)
            }

            this.findViewById<RecyclerView>(R.id.item_recycler).apply {
                layoutManager =
                    StaggeredGridLayoutManager(holder.itemView.context.span(1), StaggeredGridLayoutManager.VERTICAL)

                // Every bind creates a new nested adapter from the freshly built list.
                adapter = RecipeAdapter(list, RECIPE_MODE_WEEK, planObject.date)
            }

            // The first two positions are labelled today and tomorrow by position alone. Other
            // positions use weekDay minus one, so weekDay 3 gives 2, which is Tuesday, and weekDay
            // 1 or any value outside 2..7 falls through to Sunday.
            this.findViewById<TextView>(R.id.weekday).text = if(position == 0) this.context.getString(R.string.today)
            else if (position == 1) this.context.getString(R.string.tomorrow)
            else when (planObject.date.weekDay-1) {
                1 -> this.context.getString(R.string.monday)
                2 -> this.context.getString(R.string.tuesday)
                3 -> this.context.getString(R.string.wednesday)
                4 -> this.context.getString(R.string.thursday)
                5 -> this.context.getString(R.string.friday)
                6 -> this.context.getString(R.string.saturday)
                else -> this.context.getString(R.string.sunday)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PartViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.week_item, parent, false)
        )


    /**
     * The count comes from week, while binding indexes days, so days needs at least week.size
     * entries.
     */
    override fun getItemCount(): Int = week.size


     class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
