package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Action: applies the activity's constraints for the given reference to a ConstrainScope.
 */
class ConstrainToReferenceAction (private val reference : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Delegates to the activity's static helper, so each layout pass applies the same constraints
     * for this reference.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.constrainToReference(reference, constrain)
}
