/*
 * Binds a list of preparation steps, one show_zubereitung row each, showing the step's picture and
 * text, plus a timer and start button when the step has a duration. Tapping the picture opens it
 * large through bigImage, and loadPicture fills it with the row's progress bar passed as the
 * loading indicator. The start button depends on the hosting activity: the visibility of that
 * activity's timeranzeige bar marks a running timer, and starting one launches TimerClass with the
 * step's hours, minutes and seconds.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.bigImage
import com.qualevia.kochbuch2.Extensions.loadPicture

class InRecipeStepAdapter(private val items : List<Step>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class PartViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InRecipeStepAdapter.PartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.show_zubereitung,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder.itemView
        val item = items[position]

        v.findViewById<MyImageView>(R.id.image).setOnClickListener {
            v.context.bigImage(item.img)
        }

        v.findViewById<MyImageView>(R.id.image).clipToOutline = true
        v.findViewById<MyImageView>(R.id.image).loadPicture(item.img,v.context,loading = v.findViewById<ProgressBar>(R.id.load))

        v.findViewById<TextView>(R.id.beschreibung).text  = item.txt

        setupTimer(v, item, v.context)
    }

    private fun setupTimer(v: View, item: Step, context: Context) {
        // A zero total hides the timer controls. Both branches set visibility because recycled
        // rows may carry the other state. Example: 0 h 5 m 0 s sums to 5, so the timer shows.
        if (item.h+item.m+item.s == 0){
            v.findViewById<Button>(R.id.start).visibility = View.GONE
            v.findViewById<TextView>(R.id.timer).visibility = View.GONE
        }else{
            v.findViewById<Button>(R.id.start).visibility = View.VISIBLE
            v.findViewById<TextView>(R.id.timer).visibility = View.VISIBLE
            v.findViewById<TextView>(R.id.timer).text = Extensions.buildTimerString(item.h,item.m,item.s)

            v.findViewById<Button>(R.id.start).setOnClickListener {
                // The cast throws ClassCastException if the row's context is not an
                // AppCompatActivity.
                val ctx = context as AppCompatActivity
                val timerBar = ctx.findViewById<LinearLayout>(R.id.timeranzeige)

                // Allows one timer at a time: a visible bar means one is already running, so the
                // tap only shows a toast.
                if (timerBar.visibility == View.GONE) {
                    timerBar.visibility = View.VISIBLE

                    val intent = Intent(context, TimerClass::class.java)
                    intent.putExtra("H", item.h)
                    intent.putExtra("M", item.m)
                    intent.putExtra("S", item.s)
                    ctx.startService(intent)
                }else{
                    Toast.makeText(context,context.getString(R.string.timeral),Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getItemCount() = items.size
}
