/*
 * Forwards every item selection from an adapter view to the owning ValueVehicleLicenseFragment so
 * it can recompute its submit state; clearing a selection triggers nothing.
 */
package com.velberen.credittracker.auto.ui

import android.view.View
import android.widget.AdapterView

class SetupViewItemSelectedListener(private val fragment: ValueVehicleLicenseFragment) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to update when the selection is cleared.
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.updateSubmitState()
    }

}
