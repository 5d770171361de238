/*
 * Returns the fragment's headerView each time this function is invoked.
 */
package com.velberen.credittracker.auto.ui

import android.widget.TextView

class SubtitleTextProvider(private val fragment: ValueVehicleLicenseFragment) : () -> TextView {
    override fun invoke(): TextView {
        return fragment.headerView
    }
}
