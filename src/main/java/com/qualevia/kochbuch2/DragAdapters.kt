package com.qualevia.kochbuch2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/*
 * ItemTouchHelper callbacks: a drag moves the item in its adapter. ItemTouchHelper never starts a
 * vertical swipe in a vertically scrolling list, so the ingredient and step lists ignore swipes.
 */

open class SwapDragAdapter(private val swap: (Int, Int, RecyclerView) -> Unit, dragDirs: Int, swipeDirs: Int)
    : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        swap(viewHolder.adapterPosition, target.adapterPosition, recyclerView)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

class IngredientDragAdapter(val zutAdapter: NewIngredientsAdapter, dragDirs: Int, swipeDirs: Int)
    : SwapDragAdapter({ from, to, _ -> zutAdapter.swapItems(from, to) }, dragDirs, swipeDirs)

class StepDragAdapter(val stepAdapter: StepAdapter, dragDirs: Int, swipeDirs: Int)
    : SwapDragAdapter({ from, to, _ -> stepAdapter.swapItems(from, to) }, dragDirs, swipeDirs)

// A swipe deletes the shopping item.
class ShopDragAdapter(val adapter: ShoppingAdapter, dragDirs: Int, swipeDirs: Int)
    : SwapDragAdapter({ from, to, list -> adapter.swapItems(from, to, list.context) }, dragDirs, swipeDirs) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.removeItem(viewHolder, viewHolder.itemView.context)
    }
}
