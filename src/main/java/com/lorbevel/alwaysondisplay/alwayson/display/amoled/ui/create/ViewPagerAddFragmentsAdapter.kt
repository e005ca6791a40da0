/*
 * Feeds a ViewPager2 with fragments in the order addFrag received them, and page i returns the
 * i-th stored instance.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAddFragmentsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val mFragmentList: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored object itself, so position must be below the count of added
        // fragments.
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    fun addFrag(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    fun clear(){
        mFragmentList.clear()
    }
}
