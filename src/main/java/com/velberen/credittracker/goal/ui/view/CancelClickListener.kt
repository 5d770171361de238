package com.velberen.credittracker.goal.ui.view

import android.view.View

/**
 * Forwards every click to cancelEditing; the clicked view is ignored.
 */
class CancelClickListener(private val layout: GoalSeekbarLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.cancelEditing()
    }
}
