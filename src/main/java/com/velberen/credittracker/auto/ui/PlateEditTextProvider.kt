/*
 * Provides the fragment's editText as a StandardEditText, looked up again at each invoke call.
 */
package com.velberen.credittracker.auto.ui

import com.velberen.core.ui.components.StandardEditText

class PlateEditTextProvider(private val fragment: ValueVehicleLicenseFragment) : () -> StandardEditText {
    override fun invoke(): StandardEditText {
        return fragment.editText
    }
}
