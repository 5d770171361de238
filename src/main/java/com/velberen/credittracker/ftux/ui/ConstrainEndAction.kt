package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Action: applies the activity's constraints to a ConstrainScope.
 */
class ConstrainEndAction: (ConstrainScope) -> Unit {
    /**
     * Takes no state, so every instance applies identical constraints.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.constrainEnd(constrain)
}
