/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each view is added to the container
 * when it is shown and removed when it is dropped.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the welcome guide, one ready-made view each.
 */
class GuideViewPagerAdapter(private val views: List<View>) : PagerAdapter() {
    override fun getCount(): Int {
        return views.size
    }

    /**
     * Each page's key is its own view, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
