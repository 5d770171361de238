package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Action: applies the activity's constraints to a ConstraintSetScope.
 */
class ConstrainSetEndAction : (ConstraintSetScope) -> Unit {
    /**
     * Holds no state, so one instance can serve every constraint set.
     */
    override fun invoke(constrain: ConstraintSetScope) =
        FTUXSingleScreenActivity.constrainSetEnd(constrain)
}
