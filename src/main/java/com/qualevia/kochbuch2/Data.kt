/*
 * Holds the app's recipes, folders, shops, uploads and plan entries, and copies them into fresh
 * collections.
 */
package com.qualevia.kochbuch2

class Data(
    var recipes: HashMap<String, Recipe>,
    var folders: HashMap<String, Folder>,
    var shops: ArrayList<Shop>,
    var uploads: ArrayList<String>?,
    var uploadName: String?,
    var planList: HashMap<String, PlanObject>
) {
        /**
         * Only the collections are new: the same Recipe, Folder, Shop and PlanObject references go
         * into them, so editing an entry through the copy changes the original too.
         */
        fun copy() : Data {
            val rp = HashMap<String, Recipe>()
            val fld = HashMap<String, Folder>()
            val shp = ArrayList<Shop>()
            val ups = ArrayList<String>()
            val plns = HashMap<String, PlanObject>()

            // copy recipe map
            for ((key, value) in recipes)
                rp[key] = value

            // copy folder map
            for ((key, value) in folders)
                fld[key] = value

            // copy upload list
            for (i in (uploads ?: arrayListOf()))
                ups.add(i)

            // copy shop list
            for (i in shops)
                shp.add(i)

            // copy plan list
            for ((key, value) in planList)
                plns[key] = value

            return Data(rp, fld, shp, ups, uploadName, plns)
        }
}
