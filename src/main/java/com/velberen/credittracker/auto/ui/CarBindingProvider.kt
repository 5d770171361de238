/*
 * Exposes the fragment's row binding as a no-argument function, so callers get the binding lazily.
 */
package com.velberen.credittracker.auto.ui

import com.velberen.credittracker.databinding.ValueVehicleCarMakeModelVinLayoutBinding

class CarBindingProvider(private val fragment: ValueVehicleLicenseFragment) : () -> ValueVehicleCarMakeModelVinLayoutBinding {
    override fun invoke(): ValueVehicleCarMakeModelVinLayoutBinding {
        // The property is read on every call, not captured at construction.
        return fragment.row
    }
}
