/*
 * Publishes a locally stored recipe to Firebase while showing progress on the backuping layout.
 * onCreate finds the recipe by its intent extra. On a background thread it copies the recipe's
 * ingredients and steps into lists and reserves an upload number from /nr. Each stage then starts
 * the next from its success callback: the main image, then the step images, then the database
 * writes, ending in UploadStuffAction. The failure callbacks go to failed, which removes entries
 * under the number before closing the screen.
 */
package com.qualevia.kochbuch2

import android.annotation.SuppressLint
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.FileClass.compressImage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage

class UploadActivity : AppCompatActivity(){
    lateinit var recipe: Recipe
    /**
     * Stays 0 until getNr's read returns, and is then used in every Storage path and database key.
     */
    var nr = 0
    val ingredients = ArrayList<Zutat>()
    val steps = ArrayList<Schritt>()
    var pic = false
    /**
     * Chosen once when the activity is constructed, so German and English recipes go to separate
     * trees.
     */
    val prefix = if(german) "rezepte" else "rezepteEN"
    val prefix2 = if(german) "rezepteS" else "rezepteSEN"
    val query = if(german) "query" else "queryEN"

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        setTheme(R.style.newTheme)
        setContentView(R.layout.backuping)
        findViewById<TextView>(R.id.info).text = getString(R.string.ispub)

        // Throws if the extra is missing or no recipe has that key.
        recipe = DATA.recipes[intent.getStringExtra(DEFAULT_INTENT_CODE)!!]!!
        // getTemps must fill the lists before the upload chain reads steps.
        AsyncTask.execute {
            getTemps()
            getNr {uploadPics()}
        }
    }

    private fun getTemps(){
        recipe.ing.forEach { ing ->
            ingredients.add(Zutat(recipe.id, ing.nm, ing.qnt, false))
        }
        recipe.stps.forEach { schr ->
            steps.add(Schritt(recipe.id, schr.txt, schr.id, schr.h, schr.m, schr.s, schr.img))
        }
    }

    // reads the current upload number and reserves it by storing the next one
    private fun getNr(act:()->Unit){
        FirebaseDatabase.getInstance().getReference("/nr").addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onCancelled(error : DatabaseError){
                failed(null)
            }
            override fun onDataChange(sc : DataSnapshot){
                // A missing or non-numeric /nr makes toInt throw; with /nr = 41 this upload uses
                // 41 and writes 42 back.
                nr = sc.value.toString().toInt()
                DatabaseWrites.putData("/nr", nr+1, act, {failed(null)})
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun uploadPics(){ // you guessed it, uploads the pictures, then uploads the text
        // Both branches set 30% before the step images and 70% before the text writes, so the two
        // paths report progress the same way.
        if(recipe.img.getNOTNULL()) {
            val uri = Uri.parse(recipe.img)
            // A null result from compressImage is treated as a failed upload of this number.
            val bs = compressImage(uri, this)
            if(bs!=null){
                FirebaseStorage.getInstance().getReference("/00uploads/${nr}/${nr}.jpg").putBytes(bs).addOnSuccessListener{
                    pic = true
                    findViewById<TextView>(R.id.percentage).text = "30%"
                    findViewById<ProgressBar>(R.id.progress).progress = 30
                    uploadZubsPics {
                        findViewById<TextView>(R.id.percentage).text = "70%"
                        findViewById<ProgressBar>(R.id.progress).progress = 70
                        uploadStuff() // upload the text stuff
                    }
                }.addOnFailureListener {
                    failed(nr.toString())
                }
            } else failed(nr.toString())
        } else {
            findViewById<TextView>(R.id.percentage).text = "30%"
            findViewById<ProgressBar>(R.id.progress).progress = 30
            uploadZubsPics {
                findViewById<TextView>(R.id.percentage).text = "70%"
                findViewById<ProgressBar>(R.id.progress).progress = 70
                uploadStuff() // upload the text stuff
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun uploadZubsPics(act:()->Unit){
        // The copies keep the original image URIs for uploading, while each step in steps gets its
        // num as bild, naming its file; steps without an image get null.
        val stepsWithPics = ArrayList<Schritt>()
        steps.forEach { schr ->
            if (schr.bild.getNOTNULL()){
                // For step 3 with an image, the copy keeps the URI and steps' entry becomes "3",
                // uploaded as zubpics/3.jpg.
                stepsWithPics.add(schr.copy())
                schr.bild = schr.num.toString()
            } else schr.bild = null
        }
        // The uploads run concurrently; i counts successes so act fires once, after the last one,
        // and each success adds 5%, e.g. two images take 70% to 80%.
        var i = 0
        stepsWithPics.forEach { schr ->
            val uri = Uri.parse(schr.bild)
            val bs = compressImage(uri, this)
            if (bs != null){
                FirebaseStorage.getInstance().getReference("/00uploads/${nr}/zubpics/${schr.num}.jpg").putBytes(bs).addOnSuccessListener{
                    i++
                    findViewById<ProgressBar>(R.id.progress).progress+=5
                    findViewById<TextView>(R.id.percentage).text = "${findViewById<ProgressBar>(R.id.progress).progress}%"
                    if (i==stepsWithPics.size) act()
                }.addOnFailureListener {
                    failed(nr.toString())
                }
            } else failed(nr.toString())
        }
        // With no step images the loop starts nothing, so act must be called here.
        if(stepsWithPics.isEmpty()) act()
    }

    fun uploadStuff(){
        // The downloads counter starts at 0 under prefix2, then the id is written under prefix,
        // then idUploadDone continues.
        upload("$prefix2/$nr/downloads", 0, nr.toString())
        {upload("$prefix/$nr/id", nr, nr.toString(), ::idUploadDone)}
    }

    @SuppressLint("SetTextI18n")
    fun upload(path:String, value:Any?, id : String, act:() -> Unit){
        // Each successful write adds 2% before continuing with act.
        DatabaseWrites.putData(path, value, {
            findViewById<ProgressBar>(R.id.progress).progress += 2
            findViewById<TextView>(R.id.percentage).text = "${findViewById<ProgressBar>(R.id.progress).progress}%"
            act()
        }, {failed(id)})
    }

    private fun idUploadDone() = UploadStuffAction(this).invoke()

    /**
     * Shows the upload error message and closes the screen; every failure path ends here.
     */
    fun end(){
        Toast.makeText(this, getString(R.string.uperror), Toast.LENGTH_SHORT).show()
        finish()
    }

    // removes the already published entries again, then closes the screen
    fun failed(id : String?){
        // A null or "null" id comes from getNr, before any data exists, so only end runs;
        // otherwise the removals run in sequence and each error also ends.
        if (id.isNullOrBlank() || id == "null") end()
        else DatabaseWrites.removeData(prefix+"/"+id, {
            DatabaseWrites.removeData(prefix2+"/"+id, {
                DatabaseWrites.removeData("query/"+id, {
                    FirebaseStorage.getInstance().getReference(id).delete().addOnSuccessListener {end()}.addOnFailureListener{end()}
                }, {end()})
            }, {end()})
        }, {end()})
    }

    /**
     * Left empty so the back button cannot leave the screen while the callback chain is running.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
    }
}
