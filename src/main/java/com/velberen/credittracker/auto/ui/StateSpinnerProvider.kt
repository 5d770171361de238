/*
 * Gives access to the fragment's spinner through a no-argument function that reads it on every
 * invoke.
 */
package com.velberen.credittracker.auto.ui

import androidx.appcompat.widget.AppCompatSpinner

class StateSpinnerProvider(private val fragment: ValueVehicleLicenseFragment) : () -> AppCompatSpinner {
    override fun invoke(): AppCompatSpinner {
        return fragment.spinner
    }
}
