/*
 * Forwards every click to EnterPIIStep5.onBackClicked for the captured step, ignoring the view.
 */
package com.velberen.credittracker.precustomerflow

import android.view.View

class EnterPIIStep5Lambda4(private val step: EnterPIIStep5) : View.OnClickListener {
    override fun onClick(view: View) {
        EnterPIIStep5.onBackClicked(step)
    }
}
