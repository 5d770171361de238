package com.velberen.credittracker.auto.ui

import android.widget.LinearLayout

// Lazy initializer that resolves the fragment's root layout.
class ValueVehicleLookupFragmentExternalSyntheticLambda2(
    private val fragment: ValueVehicleLookupFragment
) : Function0<LinearLayout> {

    /**
     * Holds a strong reference to the fragment for as long as this function lives.
     */
    override fun invoke(): LinearLayout {
        return fragment.vehicleCardContainer
    }
}
