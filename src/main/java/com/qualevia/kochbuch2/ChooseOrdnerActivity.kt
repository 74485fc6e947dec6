/*
 * Lets the user pick a folder from a grid. If a recipe key was passed under DEFAULT_INTENT_CODE, a
 * tap moves that recipe into the chosen folder through updateRecipe. It then starts MainClass with
 * the folder under MAIN_INTENT_CODE_MOVE. Without a key, the folder name is returned as the
 * activity result. The new-folder button rebuilds the adapter once setupNewFolder calls back, so
 * the added folder shows up.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.span
import com.qualevia.kochbuch2.SaveClass.updateRecipe

class ChooseOrdnerActivity : AppCompatActivity() {
    private var recipe: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_ordner)
        recipe = intent?.getStringExtra(DEFAULT_INTENT_CODE)
        findViewById<Button>(R.id.newOrd).setOnClickListener {
            with(Extensions) {
                this@ChooseOrdnerActivity.setupNewFolder {
                    findViewById<RecyclerView>(R.id.ordnerRecycler).adapter = getAdapter(this@ChooseOrdnerActivity)
                }
            }
        }
        setupRecycler()
    }
    /**
     * Back presses are ignored, so the screen only closes by choosing a folder.
     */
    override fun onBackPressed() {

    }
    private fun getAdapter(context: Context): FolderAdapter {
        return FolderAdapter(Extensions.adapterFolders, true) {
            if (recipe.getNOTNULL()){
                val oldRecipe = DATA.recipes[recipe]!!
                val newRecipe = DATA.recipes[recipe]!!
                // The recipe's folder is set to the tapped folder name before it is saved through
                // updateRecipe.
                newRecipe.fol = it
                context.updateRecipe(oldRecipe, newRecipe)
                val intent = Intent(this@ChooseOrdnerActivity, MainClass::class.java).putExtra(MAIN_INTENT_CODE_MOVE, it)
                context.startActivity(intent)
                finish()
            }else {
                // The chosen folder name goes back to the caller under DEFAULT_INTENT_CODE.
                val intent = Intent().also { result ->
                    result.putExtra(DEFAULT_INTENT_CODE, it)
                }
                setResult(0, intent)
                finish()
            }
        }
    }

    private fun setupRecycler(){
        findViewById<RecyclerView>(R.id.ordnerRecycler).layoutManager =
            GridLayoutManager(this, span(2), GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ordnerRecycler).adapter = getAdapter(this)
    }

}
