package com.velberen.credittracker.goal.ui.view

import android.view.View

/**
 * Forwards every click to onSaveClicked; the clicked view is ignored.
 */
class SaveClickListener(private val layout: GoalSeekbarLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        layout.onSaveClicked()
    }
}
