/*
 * Collects every recipe in DATA whose fol field equals this folder's id.
 */
package com.qualevia.kochbuch2

object FolderExtensions {
    fun Folder.getRecipes(): ArrayList<Recipe>  {
        val rec = ArrayList<Recipe>()
        for (i in DATA.recipes.entries){
            if (i.value.fol == this.id) rec.add(i.value)
        }
        return rec
    }
}
