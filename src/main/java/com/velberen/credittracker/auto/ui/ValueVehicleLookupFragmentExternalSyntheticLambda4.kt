package com.velberen.credittracker.auto.ui

import android.view.View

// Click listener that forwards to the fragment's "add license" handler.
class ValueVehicleLookupFragmentExternalSyntheticLambda4(
    private val fragment: ValueVehicleLookupFragment
) : View.OnClickListener {

    /**
     * The clicked view is ignored, so every view sharing this listener triggers the same handler.
     */
    override fun onClick(view: View?) {
        fragment.openLicenseLookup()
    }
}
