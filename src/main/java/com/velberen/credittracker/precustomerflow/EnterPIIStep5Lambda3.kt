/*
 * Forwards every click to EnterPIIStep5.onContinueClicked for the captured step, ignoring which
 * view was clicked.
 */
package com.velberen.credittracker.precustomerflow

import android.view.View

class EnterPIIStep5Lambda3(private val step: EnterPIIStep5) : View.OnClickListener {
    override fun onClick(view: View) {
        EnterPIIStep5.onContinueClicked(step)
    }
}
