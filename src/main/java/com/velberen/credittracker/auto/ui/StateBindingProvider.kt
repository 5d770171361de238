/*
 * Supplies the fragment's stateLayout binding as a function, fetched when invoked rather than when
 * this provider is built.
 */
package com.velberen.credittracker.auto.ui

import com.velberen.credittracker.databinding.ValueVehicleLicenseStateLayoutBinding

class StateBindingProvider(private val fragment: ValueVehicleLicenseFragment) : () -> ValueVehicleLicenseStateLayoutBinding {
    override fun invoke(): ValueVehicleLicenseStateLayoutBinding {
        return fragment.stateLayout
    }
}
