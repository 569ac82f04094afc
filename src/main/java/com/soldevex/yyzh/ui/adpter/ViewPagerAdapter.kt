/*
 * Feeds a pager from two parallel lists: each position returns the fragment and the title held at
 * that same index.
 */
package com.soldevex.yyzh.ui.adpter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
        fm: FragmentManager,
        private val mFragmentList: List<Fragment>,
        private val mNameList: List<String>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // mNameList needs an entry for every fragment index, or this lookup throws.
        return mNameList[position]
    }
}
