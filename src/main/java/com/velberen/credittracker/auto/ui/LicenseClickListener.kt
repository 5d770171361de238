/*
 * Routes every click on the attached view to the fragment's submitLookup, whichever view fired it.
 */
package com.velberen.credittracker.auto.ui

import android.view.View

class LicenseClickListener(private val fragment: ValueVehicleLicenseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitLookup()
    }
}
