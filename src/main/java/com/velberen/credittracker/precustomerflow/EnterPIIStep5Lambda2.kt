/*
 * Passes a compound button's new checked state to EnterPIIStep5.onToggleChanged for the captured
 * step.
 */
package com.velberen.credittracker.precustomerflow

import android.widget.CompoundButton

class EnterPIIStep5Lambda2(private val step: EnterPIIStep5) : CompoundButton.OnCheckedChangeListener {
    /**
     * The button argument is ignored, so one instance behaves the same on any button.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        EnterPIIStep5.onToggleChanged(step, isChecked)
    }
}
