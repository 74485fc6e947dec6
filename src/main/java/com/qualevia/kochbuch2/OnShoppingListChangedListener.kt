/*
 * Two callbacks, so not a fun interface; onEdit's index defaults to null.
 */
package com.qualevia.kochbuch2

interface OnShoppingListChangedListener {
    fun onUpdateBadge()
    fun onEdit(index: Int? = null)
}
