/*
 * Wraps one fragment so its license state binding can be handed anywhere a no-argument function is
 * expected.
 */
package com.velberen.credittracker.auto.ui

import com.velberen.credittracker.databinding.ValueVehicleLicenseStateLayoutBinding

// Lazy initializer that resolves the license state binding.
class ValueVehicleLookupFragmentExternalSyntheticLambda1(
    private val fragment: ValueVehicleLookupFragment
) : Function0<ValueVehicleLicenseStateLayoutBinding> {

    override fun invoke(): ValueVehicleLicenseStateLayoutBinding {
        // Nothing is cached here; each call reads the fragment's property afresh.
        return fragment.licenseStateLayout
    }
}
