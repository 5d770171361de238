package com.velberen.credittracker.auto.ui

import android.widget.FrameLayout

// Lazy initializer that resolves the fragment's frame layout.
class ValueVehicleLookupFragmentExternalSyntheticLambda0(
    private val fragment: ValueVehicleLookupFragment
) : Function0<FrameLayout> {

    /**
     * Each call re-runs the fragment's initializer; any caching is up to whoever holds this
     * function.
     */
    override fun invoke(): FrameLayout {
        return fragment.licenseStateContainer
    }
}
