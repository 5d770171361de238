package com.velberen.credittracker.auto.ui

import androidx.appcompat.widget.AppCompatButton

// Lazy initializer that resolves the "add license" button.
class ValueVehicleLookupFragmentExternalSyntheticLambda3(
    private val fragment: ValueVehicleLookupFragment
) : Function0<AppCompatButton> {

    /**
     * Returns whatever button the fragment's initializer produces; this class adds no checks or
     * fallback.
     */
    override fun invoke(): AppCompatButton {
        return fragment.licenseLookupButton
    }
}
