/*
 * Writes the recipe's prsTp value under the reserved upload number through the activity's upload
 * helper, then, on success, stores the number in DATA.uploads, saves local data, fills the
 * progress display to 100% and closes the screen.
 */
package com.qualevia.kochbuch2

import android.annotation.SuppressLint
import android.widget.ProgressBar
import android.widget.TextView
import com.qualevia.kochbuch2.SaveClass.saveAllData

/**
 * This is the last write, run after UploadStuffAction has stored the rest.
 */
class PrsTpUploadStep(private val activity: UploadActivity):()->Unit{
    @SuppressLint("SetTextI18n")
    override fun invoke(){
        activity.upload(activity.prefix+"/${activity.nr}/prsTp", activity.recipe.prsTp, activity.nr.toString()){
            // Runs only after the write succeeds, because a failed write goes to the activity's
            // failed(id).
            DATA.uploads?.add(activity.nr.toString())
            activity.saveAllData()
            activity.findViewById<ProgressBar>(R.id.progress).progress = 100
            activity.findViewById<TextView>(R.id.percentage).text = "${activity.findViewById<ProgressBar>(R.id.progress).progress}%"
            activity.findViewById<TextView>(R.id.info).text = activity.getString(R.string.uperf)
            activity.finish()
        }
    }
}
