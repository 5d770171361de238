/*
 * Hands out the fragment's nextButton through a function type, reading the property only when
 * invoked.
 */
package com.velberen.credittracker.auto.ui

import androidx.appcompat.widget.AppCompatButton

class NextButtonProvider(private val fragment: ValueVehicleLicenseFragment) : () -> AppCompatButton {
    override fun invoke(): AppCompatButton {
        return fragment.nextButton
    }
}
