/*
 * Collects extension helpers that the app's screens call for dialogs, image loading, Firebase
 * reads and writes, permissions, text parsing and fragment navigation. Dialog builders go through
 * createDialog, createBottomDialog or createFullBottom, which show the dialog at once and add it
 * to dialogList, so callers only fill in views and click handlers. Image strings flow through
 * loadPicture, which picks Firebase Storage or plain URI loading by their prefix, while
 * clearImages compares the app's stored .jpg files with the image paths held in DATA.recipes.
 * Several helpers cast the Context to AppCompatActivity and so need an activity, not an
 * application context.
 */
package com.qualevia.kochbuch2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.qualevia.kochbuch2.SaveClass.addFolder
import com.qualevia.kochbuch2.SaveClass.updateFolder

import java.io.File
import java.util.Locale

import kotlin.math.roundToInt

object Extensions {
    /**
     * Read once when the object is first used, so a later change of the default locale is not
     * reflected.
     */
    val german: Boolean = Locale.getDefault().language == "de"

    /**
     * The review flow is launched only when the request succeeds; a failed request shows nothing.
     * The cast needs an AppCompatActivity.
     */
    fun Context.showRatingDialog(){
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if(it.isSuccessful) {
                manager.launchReviewFlow((this as AppCompatActivity), it.result)
            }
        }
    }

    /**
     * Reads the path once instead of subscribing to changes; the listener is called a single time
     * with the snapshot. On cancellation it is not called at all.
     */
    fun FirebaseDatabase.getData(path: String,l:OnSnapshotListener){
       getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                l.onSnapshot(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Overwrites whatever is stored at the path; with Firebase, a null value removes the node.
     */
    fun FirebaseDatabase.putData(path:String,any: Any?){
        getReference(path).setValue(any)
    }

    //UI
    fun Context.createDialog(layout: Int, style: Int = R.style.messageDialog): Dialog {
        // The dialog is shown before being returned, so callers only look up views on it.
        val dialog = Dialog(this,style).apply {
            setContentView(layout)
        }
        dialogList.add(dialog)
        // setContentView has run, so the window exists here; the transparent background lets the
        // layout's own shape show.
        dialog.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.dialogAnim)
        }
        dialog.show()
        return dialog
    }

    fun Context.toast(message: Int){
        Toast.makeText(this,getString(message),Toast.LENGTH_SHORT).show()
    }

    fun Context.showMessage(message:Int){
        val dialog = createDialog(R.layout.message)
        dialog.findViewById<TextView>(R.id.message).text = getString(message)
        dialog.findViewById<Button>(R.id.dism).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Returns true only when every listed permission is already granted, and true for an empty
     * list. Otherwise only the missing ones are requested and false is returned, so the caller
     * must wait for the activity's permission result with PERMISSION_REQUEST_CODE.
     */
    fun Context.requirePermission(permissions: ArrayList<String>): Boolean{
        val newPermissions = arrayListOf<String>()
        permissions.forEach { if(ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) newPermissions.add(it) }
        return if(newPermissions.isNotEmpty()){
            ActivityCompat.requestPermissions(this as AppCompatActivity, newPermissions.toTypedArray(),PERMISSION_REQUEST_CODE)
            false
        }else
            true
    }

    fun Context.getOrientation(): Int {
        // Every value other than landscape, including undefined, counts as portrait. span relies
        // on the constants being 2 for landscape and 1 for portrait.
        return if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Grid column count from a base count, doubled in landscape and raised by half on large
     * screens. Example: startSpan 3 on a large landscape screen gives 3*2*1.5 = 9; on a normal
     * portrait phone it stays 3.
     */
    fun Context.span(startSpan: Int): Int{
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val span = if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            (startSpan*getOrientation()*1.5f).roundToInt()
        }else{
            startSpan*getOrientation()
        }
        // Only a base of 2 is capped: 2*2*1.5 = 6 on a large landscape screen becomes 5.
        if(span >= 6 && startSpan == 2) return 5
        return span
    }

    //Glide
    fun ImageView.loadPicture(img: String?, context: Context, loading: View? = null, extra: View? = null, centerCrop: Boolean = true, act: () -> Unit = {}){
        // Both callbacks return false, so Glide still puts the drawable into the view or its error
        // handling runs; on failure the visibilities are left unchanged.
        val requestListener = object : RequestListener<Drawable>{
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                loading?.visibility = View.GONE
                extra?.visibility = View.GONE
                this@loadPicture.visibility = View.VISIBLE
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }
        // Null, blank or the text "null" means no picture: the image and loading view are hidden,
        // extra ends up visible and act runs.
        if(!img.getNOTNULL()){
            visibility = View.GONE
            loading?.visibility = View.GONE
            extra?.visibility = View.GONE
            extra?.visibility = View.VISIBLE
            act()
        }else {
            if (img!!.startsWith("gs://")) {
                if(centerCrop){
                    val url = if(!img.contains("00uploads")) {
                        (img.substringBefore("meinkochbuchblackapps.appspot.com/") + "meinkochbuchblackapps.appspot.com/00uploads/" + img.substringAfter("meinkochbuchblackapps.appspot.com/"))
                    }else {
                        img
                    }
                    GlideApp.with(context)
                        .load(FirebaseStorage.getInstance().getReferenceFromUrl(url))
                        .listener(requestListener)
                        .centerCrop()
                        .into(this)

                }else {
                    GlideApp.with(context)
                        .load(FirebaseStorage.getInstance().getReferenceFromUrl(img))
                        .listener(requestListener)
                        .into(this)
                }
            } else {
                if(centerCrop){
                    Glide.with(context)
                        .load(Uri.parse(img))
                        .listener(requestListener)
                        .centerCrop()
                        .into(this)
                }else {
                    Glide.with(context)
                        .load(Uri.parse(img))
                        .listener(requestListener)
                        .into(this)
                }
            }
        }
    }

    fun String?.getNOTNULL(): Boolean{
        // The literal "null" counts as empty too, since such text can come from a value converted
        // to a string.
        return !(this == null || this.isBlank() || this == "null")
    }

    fun Context.openActivity(cl: Class<*>,data: String? = null){
        val intent = Intent(this,cl)
        // The extra is only put when data is present, so the receiver sees no extra rather than
        // null.
        if(data != null)
            intent.putExtra(DEFAULT_INTENT_CODE,data)
        this.startActivity(intent)
    }

    /**
     * Only the yes button runs the listener, before the dialog closes; the no button just
     * dismisses.
     */
    fun Context.decide(message:Int, listener: OnDecisionListener){
        val dialog = createBottomDialog(R.layout.decide)
        dialog.findViewById<TextView>(R.id.text).text = getString(message)
        dialog.findViewById<Button>(R.id.ja).setOnClickListener {
            listener.onDecided()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.nein).setOnClickListener {
            dialog.dismiss()
        }
        dialogList.add(dialog)
    }

    fun Context.createFullBottom(layout: Int): BottomSheetDialog{
        val dialog = BottomSheetDialog(this,R.style.BottomDialog)
        dialog.setContentView(layout)
        // The sheet container only exists once the dialog is shown, so it is sized here:
        // MATCH_PARENT makes it fill the screen and the state is forced to expanded.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if(bottomSheet != null){
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialogList.add(dialog)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
        return dialog
    }

    fun Context.getUri(): Uri {
        // The name is a random number from 0 to 100000 plus .jpg inside filesDir.
        val fileNumber = (0..100000).random()
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must cover filesDir.
        return FileProvider.getUriForFile(this,this.packageName + ".provider",File(this.filesDir,fileNumber.toString()+".jpg"))
    }

    /**
     * Returns the first run of digits and stops at the first non-digit after it, e.g. "abc12x3"
     * gives "12"; no digits give "".
     */
    fun String?.getNumber(): String{
        if(this == null || this.isEmpty()) return  ""
        val builder = StringBuilder()
        var in_number = false
        for (c in this.toCharArray()) {
            if(c.isDigit()){
                builder.append(c)
                in_number = true
            }else if(in_number) break
        }
        return builder.toString()
    }

    /**
     * The theme wrapper gives the popup the PopupMenu style; the caller still has to call show().
     */
    fun Context.createMenu(layout: Int, view: View): PopupMenu{
        val wrapper: Context = ContextThemeWrapper(this, R.style.PopupMenu)
        val menu = PopupMenu(wrapper, view)
        menu.inflate(layout)
        return menu
    }

    fun Context.bigImage(image: String?){
        val dialog = createDialog(R.layout.show_picture, R.style.PicDialog)
        // Not center-cropped, so the whole picture fits inside the view.
        dialog.findViewById<ImageView>(R.id.picture).loadPicture(image,this,centerCrop = false)
        dialog.findViewById<ImageView>(R.id.picture).clipToOutline = true
        dialog.show()
    }

    /**
     * Each part is padded to two digits, e.g. (1, 5, 30) gives "01:05:30"; hours of 100 or more
     * keep all their digits.
     */
    fun buildTimerString(h: Int,m: Int,s: Int): String{
        var str = ""
        str += if(h < 10) "0$h" else h.toString()
        str += if(m < 10) ":0$m" else ":$m"
        str += if(s < 10) ":0$s" else ":$s"
        return  str
    }

    /**
     * Collects digits, separators accepted by rest and whitespace until the first other character
     * after the number has started. Whitespace before the first digit is also kept and already
     * counts as being in the number. Another example: "2/3 Tasse" gives "2/3 ".
     */
    fun String?.extractNumber(): String {
        if(this == null || this.isEmpty()) return ""
        var number = ""
        var in_number = false
        for (i in 0 until this.length) {
            val char = this[i]
            // rest() is handed the text from two characters before this one, so it checks this
            // separator: "ca. 1.5 kg" gives " 1.5 ".
            if (char.isDigit() || this.substring(maxOf(0, i - 2)).rest(char.toString()) || char.isWhitespace()) {
                number += char
                in_number = true
            } else if (!(char.toString() == " " || !in_number)) return number
        }
        return number
    }

    /**
     * Only ",", "." and "/" can pass. The check looks at the first occurrence of that separator in
     * the string and needs a digit one or two characters before it.
     */
    private fun String.rest(it: String): Boolean {
        if(it == "," || it == "." || it == "/") {
            for (j in 0..9) {
                if (this.contains(j.toString())) {
                    try {
                        // The test does not depend on j, so it gives the same result for each
                        // digit present. A negative index throws and the exception is swallowed,
                        // which counts as false.
                        if (this[this.indexOf(it) - 1].isDigit() || this[this.indexOf(it) - 2].isDigit()) {
                            return true
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return false
    }

    fun Context.toDP(dip: Int): Int{
        // applyDimension returns a float that toInt truncates, e.g. 10 dp at density 2.625 gives
        // 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),resources.displayMetrics).toInt()
    }

    //IMAGES
    fun Context.clearImages(){
        val files = File(this.filesDir.path).listFiles()!!
        files.forEach {
            if(!getImages().contains(it.name) && it.name.endsWith(".jpg")){
                if(it.path.contains("com.qualevia.kochbuch2")) {
                    it.delete()
                }
            }
        }
    }

    private fun getImages(): ArrayList<String>{
        val images = arrayListOf<String>()
        DATA.recipes.values.forEach {
            if(it.img != null){
                when {
                    it.img!!.contains("com.qualevia.kochbuch2") -> {
                        val file = File(it.img!!)
                        images.add(file.name)
                    }
                }
            }
            it.stps.forEach {
                if(it.img != null){
                    when {
                        it.img!!.contains("com.qualevia.kochbuch2") -> {
                            val file = File(it.img!!)
                            images.add(file.name)
                        }
                    }
                }
            }
        }
        return images
    }

    /**
     * A new list is built on each access, sorted by folder id without regard to case, so changing
     * it does not change DATA.folders.
     */
    val adapterFolders: ArrayList<Folder> get() {
        val list = ArrayList(DATA.folders.values.toMutableList())
        if(list.size > 1) list.sortBy { it.id.lowercase() }
        return list
    }

    fun Context.setupNewFolder(folder: Folder? = null, onDecisionListener: OnDecisionListener){
        // Images are drawable names looked up at runtime with getIdentifier; "b1" is used when no
        // folder is given or it has no image.
        var selectedimage = "b1"
        if(folder != null && folder.img != null) selectedimage = folder.img!!
        val dialog = createFullBottom(R.layout.fragment_new_ordner)
        if(folder != null) dialog.findViewById<EditText>(R.id.name).setText(folder.id)
        Glide
            .with(this)
            .load(resources.getIdentifier(selectedimage,"drawable",packageName))
            .into(dialog.findViewById<ImageView>(R.id.picture))
        // These names must match drawables in the app, since getIdentifier gives 0 for a missing
        // name.
        val list = mutableListOf("b1","b2","b3","b4","b5","b6","b7","b8","b9","b10","b11","b12","b13","b14","b15","b16","b17","b18","b19","b20","b21","b22","b23","b24","b25","b26","b27","b28","b29","b30","b31","b32","b33","b34","b35","b36")
        dialog.findViewById<RecyclerView>(R.id.bildRecycler).layoutManager = GridLayoutManager(this,this.span(3))
        // Picking a grid item shows it in the preview and remembers it for when the dialog is
        // confirmed.
        dialog.findViewById<RecyclerView>(R.id.bildRecycler).adapter = BildAdapter(list) {
            Glide
                .with(this)
                .load(resources.getIdentifier(it,"drawable",packageName))
                .into(dialog.findViewById<ImageView>(R.id.picture))
            selectedimage = it
        }
        // The duplicate check runs before the empty check; a blank name is not in DATA.folders and
        // so reaches the "too short" message.
        dialog.findViewById<Button>(R.id.fertig).setOnClickListener {
            val newfolder = dialog.findViewById<EditText>(R.id.name).text.toString()
            // An existing name is rejected, except when an edited folder keeps its own name.
            if(DATA.folders[newfolder] != null && newfolder != folder?.id){
                toast(R.string.ordal)
            }else if(!newfolder.getNOTNULL()){
                toast(R.string.toosh)
            }else{
                // The folders map is keyed by the folder name, so the entered text becomes the id;
                // an edited folder is replaced through updateFolder with the old folder passed in.
                val nfolder = Folder(dialog.findViewById<EditText>(R.id.name).text.toString(),selectedimage)
                if(folder == null) {
                    addFolder(nfolder)
                }else{
                    updateFolder(folder, nfolder)
                }
                // The listener runs only after the folder is saved, letting the caller refresh its
                // list.
                onDecisionListener.onDecided()
                dialog.dismiss()
            }
        }
    }

    fun Context.getPixelHeight(): Int{
        val outMetrics = DisplayMetrics()
        (this as AppCompatActivity).windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun Context.getPixelWidth(): Int{
        val outMetrics = DisplayMetrics()
        (this as AppCompatActivity).windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun Context.showQuickBottom(message: Int) {
        val dialog = createBottomDialog(R.layout.chart_info)
        dialog.findViewById<TextView>(R.id.message).text = getString(message)

        // The dialog closes itself after 1500 ms; any exception from dismiss is ignored.
        val handler = Handler()
        val runnable = object : Runnable {
            override fun run() {
                try {
                    dialog.dismiss()
                    handler.removeCallbacks(this)
                } catch (e: Exception) {
                }
            }
        }
        handler.postDelayed(runnable, 1500)
    }

    fun Context.getStatusBarHeight(): Int{
        val rect = Rect()
        (this as AppCompatActivity).window.decorView.getWindowVisibleDisplayFrame(rect)
        // The top of the visible window frame is used as the status bar height.
        return rect.top
    }

    fun Context.createBottomDialog(layout: Int): BottomSheetDialog{
        val dialog = BottomSheetDialog(this,R.style.BottomDialog)
        dialog.setContentView(layout)
        // Unlike createFullBottom, the sheet keeps its content height and is only expanded.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogList.add(dialog)
        dialog.show()
        return dialog
    }

    fun Context.openFragment(fragment: Fragment){
        // These five fragments are the top-level screens; any other fragment is a sub-screen.
        val isTopLevel = when(fragment.javaClass){
            HomeFragment::class.java -> true
            ShoppingFragment::class.java -> true
            PlanFragment::class.java -> true
            OnlineFragment::class.java -> true
            ProfileProfileFragment::class.java -> true
            else -> false
        }

        if(isTopLevel) {
            (this as AppCompatActivity).supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            this.supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .setReorderingAllowed(true)
                .commit()
        }else {
            (this as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.frame_layout, fragment)
                .addToBackStack(null)
                .commit()
        }
}}
