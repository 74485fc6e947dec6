/*
 * Hosts a two-tab pager: position 0 is OnlineExploreFragment and position 1 is
 * OnlineSearchFragment, with TabLayoutMediator labelling each tab from string resources. The order
 * of the list given to the adapter must match the positions in the labelling lambda.
 */
package com.qualevia.kochbuch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

class OnlineFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_online, container, false)
        val adapter = OnlinePagerAdapter(parentFragmentManager, lifecycle)
        // setList must run before the adapter is set on the pager, because getItemCount reads the
        // lateinit list.
        adapter.setList(arrayListOf(OnlineExploreFragment(), OnlineSearchFragment()))
        view.findViewById<ViewPager2>(R.id.pager).adapter = adapter
        // Any position other than 0 or 1 would get a tab with no text.
        TabLayoutMediator(
            view.findViewById(R.id.tab_layout), view.findViewById(R.id.pager)
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.explore)
                1 -> tab.text = getString(R.string.sea)
            }
        }.attach()
        return view
    }
}
