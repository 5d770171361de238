/*
 * Forwards every click to resetGoal on the layout; the clicked view is ignored.
 */
package com.velberen.credittracker.goal.ui.view

import android.view.View

class ResetClickListener(private val layout: GoalSeekbarLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        layout.resetGoal()
    }
}
