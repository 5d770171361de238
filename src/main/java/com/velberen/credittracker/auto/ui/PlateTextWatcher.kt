/*
 * Listens for text edits and, once each edit has been applied, asks the fragment to refresh its
 * submit state.
 */
package com.velberen.credittracker.auto.ui

import android.text.Editable
import android.text.TextWatcher

class PlateTextWatcher(private val fragment: ValueVehicleLicenseFragment) : TextWatcher {
    /**
     * Left empty, since only afterTextChanged reacts to edits.
     */
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        fragment.updateSubmitState()
    }
}
