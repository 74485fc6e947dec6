/*
 * Takes shared text or a URL extra, pulls a recipe link out of it, picks a page parser by matching
 * the link against a fixed list of site fragments, and hands the parsed result to the recipe
 * editor. onCreate sets quelle first, and getRecipe reads that field, so quelle must be settled
 * before any load starts. Each matching branch builds its parser inside the load callback and then
 * calls onImported, which packs the parser's fields into extras for NewRecipeActivity. An
 * unmatched link, a failed load or an exception while starting the load ends in linkError, which
 * opens MainClass.
 */
package com.qualevia.kochbuch2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.qualevia.kochbuch2.SaveClass.loadData
import java.io.Serializable
import org.jsoup.nodes.Document

class ImportingClass : AppCompatActivity(), OnImportedListener {
    /**
     * Holds the link to import. It stays empty when neither clip data nor the URL extra supplies
     * one, and an empty link falls through to linkError.
     */
    private var quelle = ""
    private var handler: Handler? = null
    /**
     * Set only inside a load callback, so reading it before a page has loaded throws.
     */
    private lateinit var recipe : DocToStringParser

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setTheme(R.style.newTheme)
        setContentView(R.layout.importing)
        handler = Handler()
        // Shared text arrives as clip data, and its first item takes priority over any URL extra.
        if(intent.clipData?.getItemAt(0)?.text != null){
            loadData()
            // Text marked as blocked only gets a toast; quelle stays empty, so the dispatch below
            // also shows the link error.
            if(intent.clipData!!.getItemAt(0).text.toString().contains("BlockedFile")){
                Toast.makeText(this,getString(R.string.bro),Toast.LENGTH_SHORT).show()
            }else{
                quelle = intent.clipData!!.getItemAt(0).text.toString()
                if (quelle.contains("Rezept auf Chefkoch.de:")){
                    quelle = if(quelle.contains("https")){
                        quelle.drop(quelle.indexOf("https"))
                    }else{
                        quelle.drop(quelle.indexOf("http"))
                    }
                }
            }
        }else if(intent.getStringExtra("URL") != null){
            quelle = intent.getStringExtra("URL")!!
        }
        // Branches are tested top to bottom with plain substring checks, so the first fragment
        // found anywhere in the link picks the parser. The link must also start with http to be
        // loaded.
        if(quelle.contains("chefkoch.de/rezepte/") && quelle.startsWith("http")){
            getRecipe {
                recipe = ChefkochStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("kochbar.de/rezept/") && quelle.startsWith("http")){
            getRecipe {
                recipe = KochbarStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("eatsmarter.de/rezepte/") && quelle.startsWith("http")){
            getRecipe {
                recipe = EatsmarterStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("ichkoche.at") && quelle.startsWith("http")){
            getRecipe {
                recipe = IchkocheStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("bettycrocker.com") && quelle.startsWith("http")){
            getRecipe {
                recipe = BettycrockerStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("foodnetwork.co.uk") && quelle.startsWith("http")){
            getRecipe {
                Log.d("Hallo","Hallo")
                recipe = FoodnetworkStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("allrecipes.com") && quelle.startsWith("http")){
            getRecipe {
                recipe = AllrecipesStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("food.com") && quelle.startsWith("http")){
            getRecipe {
                recipe = FoodStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("gutekueche.at") && quelle.startsWith("http")){
            getRecipe {
                recipe = GueteKuecheStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("kitchenstories.com") && quelle.startsWith("http")){
            getRecipe {
                recipe = KitchenStoriesStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("lecker.de") && quelle.startsWith("http")){
            getRecipe {
                recipe = LeckerStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else if(quelle.contains("essen-und-trinken.de") && quelle.startsWith("http")){
            getRecipe {
                recipe = EssenundTrinkenStringParser(it, quelle)
                onImported(recipe)
            }
        }
        else{
            linkError()
        }
    }

    /**
     * Starts a page load for quelle and passes the loaded document to act, so every parser and
     * onImported call happens only from there.
     */
    private fun getRecipe(act : (doc : Document) -> Unit){
        try{
            // The connection thread loads the page and hands the document to act
            object : ConnectionThread(quelle) {
                override fun onReturn(doc: Document) {
                    act(doc)
                }
                /**
                 * The failure is posted to the UI thread so that the toast and the activity start
                 * run on the main thread.
                 */
                override fun onFailed() = runOnUiThread { linkError() }
            }
        }catch(e: Exception){
            linkError()
        }
    }

    /** Shows the link error and goes back to the main screen. */
    private fun linkError() {
        Toast.makeText(this,getString(R.string.linkerror),Toast.LENGTH_SHORT).show()
        startActivity(Intent(this,MainClass::class.java))
    }

    override fun onImported(recipe : DocToStringParser){
        // Setting DEFAULT_INTENT_CODE to IMPORT marks these extras as coming from an import rather
        // than from manual entry.
        val intent = Intent(this,NewRecipeActivity::class.java)
        intent.putExtra(DEFAULT_INTENT_CODE,IMPORT)
        intent.putExtra(IMPORT_CODE_NAME,recipe.getName())
        intent.putExtra(IMPORT_CODE_IMAGE,recipe.getPic())
        intent.putExtra(IMPORT_CODE_SOURCE,recipe.quelle)
        intent.putExtra(IMPORT_CODE_INFO,recipe.getPreparationInfo())
        // Gson turns the instruction and ingredient lists into JSON text so they fit into string
        // extras.
        intent.putExtra(IMPORT_CODE_STEPS,Gson().toJson(recipe.getInstructions()))
        intent.putExtra(IMPORT_CODE_INGREDIENTS,Gson().toJson(recipe.getIngredients()))
        // A page without a serving count gives null, and NewRecipeActivity falls back to 1 person.
        intent.putExtra(IMPORT_CODE_PERSONS,recipe.getPersons() as Serializable?)
        startActivity(intent)
    }

    /**
     * Back presses are swallowed without calling super, so Back does not close this screen while a
     * page loads.
     */
    override fun onBackPressed() {}
}
