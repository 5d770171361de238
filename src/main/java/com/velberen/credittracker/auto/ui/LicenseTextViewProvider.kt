/*
 * Returns the fragment's titleView on each call, wrapped as a no-argument function.
 */
package com.velberen.credittracker.auto.ui

import android.widget.TextView

class LicenseTextViewProvider(private val fragment: ValueVehicleLicenseFragment) : () -> TextView {
    override fun invoke(): TextView {
        return fragment.titleView
    }
}
