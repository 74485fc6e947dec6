/*
 * Copies a shared recipe from the realtime database into the local collection. onCreate reads the
 * record under the language-specific prefix and the ID extra, builds its steps and ingredients,
 * then checks storage for a cover image. Either outcome sets picture and opens
 * ChooseOrdnerActivity. The folder it returns becomes the recipe's band, the name is made unique,
 * and the recipe is saved before MainClass opens. Back presses do nothing during this flow.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.kochbuch2.Extensions.german
import com.qualevia.kochbuch2.Extensions.getData
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage

class ImportURecipe : AppCompatActivity() {

    /**
     * Fixed at construction from german, this selects which database root the ID is looked up in.
     */
    private val prefix = if(german) "rezepte" else "rezepteEN"

    private lateinit var name: String
    private var zut = ArrayList<Ingredient>()
    private var zub = ArrayList<Step>()
    private lateinit var picture: String
    private lateinit var owner: String
    private lateinit var time: String
    private lateinit var personen: String
    private lateinit var prsTp: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.newTheme)
        setContentView(R.layout.importing)
        // A missing ID extra throws here, before any lookup starts.
        val key = intent.getStringExtra("ID")!!
        FirebaseDatabase.getInstance().getData("/$prefix/$key"){
            name = it.child("/name").value.toString()
            owner = it.child("/owner").value.toString()
            personen = it.child("/personen").value.toString()
            time = it.child("/time").value.toString()
            prsTp = it.child("/prsTp").value.toString()

            for(step in it.child("/zb").children){
                // Only a digit-only value shorter than four characters becomes a step picture
                // path. For example, "12" gives zubpics/12.jpg, while "1234" or "a1" gives no
                // picture.
                val bild = if (step.child("/bild").exists() && TextUtils.isDigitsOnly(step.child("/bild").value.toString()) && step.child("/bild").value.toString().length < 4){
                    "gs://recipe-bucket.example/00uploads/$key/zubpics/${step.child("/bild").value}.jpg"
                }else{
                    null
                }
                // num, h, m and s must be integer text; anything else throws NumberFormatException
                // inside the callback.
                zub.add(Step(step.child("/name").value.toString(), step.child("/num").value.toString().toInt(), step.child("/h").value.toString().toInt(), step.child("/m").value.toString().toInt(), step.child("/s").value.toString().toInt(), bild))
            }
            for(ing in it.child("/zt").children){
                zut.add(Ingredient(ing.child("/name").value.toString(), ing.child("/menge").value.toString()))
            }

            // The download URL serves only as an existence check; the stored value is the storage
            // path, or an empty string when the lookup fails.
            FirebaseStorage.getInstance().getReference("/00uploads/$key/$key.jpg").downloadUrl.addOnSuccessListener{
                picture = "gs://recipe-bucket.example/00uploads/$key/$key.jpg"
                startChoose()
            }.addOnFailureListener {
                picture = ""
                startChoose()
            }
        }
    }

    //Receives the folder chosen in ChooseOrdnerActivity and stores the imported recipe under a free name
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode != 0) return@registerForActivityResult
        if(it.data == null) return@registerForActivityResult
        val result = it.data!!
        val band = result.getStringExtra(DEFAULT_INTENT_CODE)

        var ready = false
        while (!ready) {
            // Appends "1" until no stored recipe has this id. For example, "Soup" becomes "Soup1",
            // then "Soup11" if that is taken too.
            if (!DATA.recipes.values.any { item -> item.id == name }) ready = true
            if (!ready) name += "1"
        }

        DATA.recipes[name] = Recipe(band!!, name, zut, zub, picture, time, owner, personen, prsTp)
        saveAllData()

        openActivity(MainClass::class.java, MAIN_INTENT_SINGLE_NEW_RECIPE)
        finish()
    }

    //launch ChooseOrdnerActivity
    private fun startChoose(){
        chooseLauncher.launch(Intent(this, ChooseOrdnerActivity::class.java))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //back presses are ignored while importing
    }

}
