/*
 * Edits an ordered list of steps in a RecyclerView; one entry with id 1000 is the add row and uses
 * its own layout. Tapping any row opens a full bottom dialog that changes that Step object in
 * place: its text, a timer, an image from the gallery or camera, and a split at the cursor. Image
 * results come back through two launchers, which write to the step at pos and the dialog in dlg;
 * the image button sets both first. correctNumbers renumbers the ids after inserts, removals and
 * moves.
 */
package com.qualevia.kochbuch2

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.createBottomDialog
import com.qualevia.kochbuch2.Extensions.createFullBottom
import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.getUri
import com.qualevia.kochbuch2.Extensions.loadPicture
import com.qualevia.kochbuch2.Extensions.requirePermission
import com.qualevia.kochbuch2.Extensions.showMessage
import java.util.Collections

private const val STEP_PLUS: Int = 0;
private const val STEP_NORMAL: Int = 1;

class StepAdapter(private val steps: ArrayList<Step>, activity: AppCompatActivity, private val onStepUpdatedListener: OnStepUpdatedListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared between the image button handler and both launcher callbacks: pos, dlg and uri are
     * set before a launch and read when the result arrives.
     */
    private lateinit var dlg: Dialog
    private var pos = 0
    private lateinit var uri: Uri
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this
     * adapter has to be constructed early in the activity's lifecycle.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data != null) {
            val outputUri = activity.getUri()
            val os = activity.contentResolver.openOutputStream(outputUri)
            if (os != null) {
                os.write(activity.contentResolver.openInputStream(result.data!!.data!!)!!.readBytes())
            }
            steps[pos].img = outputUri.toString()
            dlg.findViewById<ImageView>(R.id.zubimage).visibility = View.VISIBLE
            dlg.findViewById<ImageView>(R.id.zubimage).loadPicture(steps[pos].img, dlg.context, null, null, false)
        }
    }
    private val cameraLauncher: ActivityResultLauncher<Uri> = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
        if (result) {
            steps[pos].img = uri.toString()
            dlg.findViewById<ImageView>(R.id.zubimage).visibility = View.VISIBLE
            dlg.findViewById<ImageView>(R.id.zubimage).loadPicture(steps[pos].img, dlg.context, null, null, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view: View = if (viewType == STEP_PLUS)
            LayoutInflater.from(parent.context).inflate(R.layout.plus_zub, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.new_zub, parent, false)
        return PartViewHolder(view)
    }
    override fun getItemCount(): Int {
        return steps.size
    }
    // A step with id 1000 is the "add step" entry (view type 0)
    override fun getItemViewType(position: Int): Int {
        return if (steps[position].id == 1000) STEP_PLUS else STEP_NORMAL
    }
    /**
     * For the add row, a fresh Step is made with id steps.size; for example, three steps plus the
     * add row give a size of 4 and a new step number of 4. The new step joins the list only when
     * the row is tapped. Normal rows bind the Step at the holder's current position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val i = holder.itemView
        val isBtnPlus = getItemViewType(position) == STEP_PLUS
        val step: Step = if (isBtnPlus) {
            Step("", steps.size, 0, 0, 0, null)
        } else {
            steps[holder.adapterPosition]
        }

        if (!isBtnPlus) {
            i.findViewById<TextView>(R.id.num).text = step.id.toString()
            i.findViewById<View>(R.id.delet).setOnClickListener {
                // The lambda given to decide removes the step, renumbers the rest and tells the
                // listener that the list changed.
                i.context.decide(R.string.stepdelrlly) {
                    steps.removeAt(holder.adapterPosition)
                    correctNumbers()
                    notifyItemRemoved(holder.adapterPosition)
                    onStepUpdatedListener.onUpdated()
                }
            }
        }
        i.setOnClickListener {
            val dialog: Dialog = i.context.createFullBottom(R.layout.add_new_zub)
            // Any dismissal rebinds every row, so text, timer and image changes made in the dialog
            // appear in the list.
            dialog.setOnDismissListener {
                notifyDataSetChanged()
            }
            // Inserting at the add row's position pushes the add row down by one, so the new step
            // sits just above it.
            if (isBtnPlus)
                steps.add(holder.adapterPosition, step)
            dialog.findViewById<EditText>(R.id.text).setText(step.txt)
            dialog.findViewById<Button>(R.id.split).visibility = if (!german) View.GONE else View.VISIBLE
            dialog.findViewById<Button>(R.id.splitInfo).visibility = if (german) View.VISIBLE else View.GONE

            dialog.findViewById<ImageView>(R.id.zubimage).loadPicture(step.img, dialog.context, null, null, false)

            dialog.findViewById<Button>(R.id.bild).setOnClickListener {
                // indexOf uses data class equality, so it returns the first step whose fields all
                // equal this one's.
                pos = steps.indexOf(step)
                dlg = dialog
                // If requirePermission returns false, the photo menu is not shown, and pos and dlg
                // keep the values just set.
                if (!i.context.requirePermission(arrayListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    return@setOnClickListener
                }
                val bottomDialog: Dialog = i.context.createBottomDialog(R.layout.add_photo)
                bottomDialog.findViewById<ConstraintLayout>(R.id.remove).visibility = if (!step.img.getNOTNULL()) View.GONE else View.VISIBLE
                bottomDialog.findViewById<ConstraintLayout>(R.id.remove).setOnClickListener {
                    step.img = null
                    dialog.findViewById<ImageView>(R.id.zubimage).visibility = View.GONE
                    bottomDialog.dismiss()
                }
                bottomDialog.findViewById<ConstraintLayout>(R.id.gall).setOnClickListener {
                    bottomDialog.dismiss()
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    galleryLauncher.launch(intent)
                }
                bottomDialog.findViewById<ConstraintLayout>(R.id.cam).setOnClickListener {
                    bottomDialog.dismiss()
                    uri = i.context.getUri()
                    cameraLauncher.launch(uri)
                }
            }
            dialog.findViewById<EditText>(R.id.text).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Writes each keystroke straight into the Step, so the list object changes before
                // the done button is pressed.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    step.txt = s.toString()
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            dialog.findViewById<Button>(R.id.fertig).setOnClickListener {
                notifyDataSetChanged()
                dialog.dismiss()
            }
            dialog.findViewById<Button>(R.id.timer).setOnClickListener {
                val dialog2: Dialog = dialog.context.createBottomDialog(R.layout.choose_timer)
                if (step.h != 0)
                    dialog2.findViewById<EditText>(R.id.hours).setText(step.h.toString())
                if (step.m != 0)
                    dialog2.findViewById<EditText>(R.id.minutes).setText(step.m.toString())
                if (step.s != 0)
                    dialog2.findViewById<EditText>(R.id.seconds).setText(step.s.toString())

                dialog2.findViewById<Button>(R.id.ok).setOnClickListener {
                    // Empty or non-numeric input becomes 0 through toIntOrNull; for example, "1a"
                    // stores 0.
                    step.h = dialog2.findViewById<EditText>(R.id.hours).text.toString().toIntOrNull() ?: 0
                    step.m = dialog2.findViewById<EditText>(R.id.minutes).text.toString().toIntOrNull() ?: 0
                    step.s = dialog2.findViewById<EditText>(R.id.seconds).text.toString().toIntOrNull() ?: 0
                    dialog2.dismiss()
                }
            }
            dialog.findViewById<Button>(R.id.split).setOnClickListener {
                // Splits at selectionEnd. For "abcdef" with the cursor at 2, textAfterCursor is
                // "cdef", and textBeforeCursor drops the last 6 - 2 = 4 characters, leaving "ab".
                // A cursor at the start or end leaves one side empty, so nothing happens.
                val textAfterCursor = dialog.findViewById<EditText>(R.id.text).text.drop(dialog.findViewById<EditText>(R.id.text).selectionEnd)
                val textBeforeCursor = dialog.findViewById<EditText>(R.id.text).text.dropLast(dialog.findViewById<EditText>(R.id.text).length() - dialog.findViewById<EditText>(R.id.text).selectionEnd)
                if (textAfterCursor.isNotEmpty() && textBeforeCursor.isNotEmpty()) {
                    dialog.findViewById<EditText>(R.id.text).setText(textBeforeCursor)
                    // The new step takes the text after the cursor and goes right after the
                    // current step; correctNumbers then fixes all the ids.
                    steps.add(holder.adapterPosition + 1, Step(textAfterCursor.toString(), steps[holder.adapterPosition].id + 1, 0, 0, 0, null))
                    correctNumbers()
                    notifyItemInserted(holder.adapterPosition + 1)
                }
            }
            dialog.findViewById<Button>(R.id.splitInfo).setOnClickListener { i.context.showMessage(R.string.splitinfo) }
        }
    }

    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Sets each id to its 1-based position except id 1000, which is kept. The add row still uses
     * up a number, so [step, add, step] becomes 1, 1000, 3.
     */
    private fun correctNumbers() {
        var i = 0
        for (step in steps) {
            i++
            if (step.id != 1000)
                step.id = i
        }
    }

    /**
     * Does nothing when the txt at either position equals STEP_PLUS_CODE. Otherwise it moves the
     * item by adjacent swaps; for example, moving from 0 to 2 on [A,B,C] gives [B,C,A], and the
     * downTo loop handles moves toward the top. It then renumbers, notifies the move and tells the
     * listener.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        if (steps[fromPosition].txt == STEP_PLUS_CODE || steps[toPosition].txt == STEP_PLUS_CODE)
            return

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(steps, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(steps, i, i - 1)
            }
        }
        correctNumbers()
        notifyItemMoved(fromPosition, toPosition)
        onStepUpdatedListener.onUpdated()
    }
}
