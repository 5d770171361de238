package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Action: applies the activity's constraints for the given reference to a ConstrainScope.
 */
class ConstrainToReferenceCopyAction(private val reference: ConstrainedLayoutReference) : (ConstrainScope)-> Unit {
    /**
     * The cast to Unit fails with ClassCastException on any other result; the truncated current
     * time differs between calls.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.dispatch(arrayOf<Any?>(reference, constrain), 326234502, -326234490,
            System.currentTimeMillis().toInt()) as Unit
}
