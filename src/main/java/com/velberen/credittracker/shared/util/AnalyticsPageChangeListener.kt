/*
 * Adapts ViewPager page-change callbacks so subclasses only handle the selected page index.
 */
package com.velberen.credittracker.shared.util

import androidx.viewpager.widget.ViewPager

abstract class AnalyticsPageChangeListener: ViewPager.OnPageChangeListener {

    abstract fun onPageChanged(pos: Int)
    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }

    /**
     * Final and empty, so subclasses cannot react to scroll progress.
     */
    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {

    }
}
