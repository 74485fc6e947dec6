/*
 * FragmentStateAdapter that serves pages from a list handed in through setList, returning the
 * stored instances themselves instead of creating new ones.
 */
package com.qualevia.kochbuch2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnlinePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Reading this before setList throws UninitializedPropertyAccessException.
     */
    lateinit var fragments: ArrayList<androidx.fragment.app.Fragment>
    fun setList(list: ArrayList<androidx.fragment.app.Fragment>) {
        fragments = list
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        return fragments[position]
    }
}
