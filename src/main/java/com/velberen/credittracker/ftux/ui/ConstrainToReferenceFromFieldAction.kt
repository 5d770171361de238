package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Action: applies the activity's constraints for the given reference to a ConstrainScope.
 */
class ConstrainToReferenceFromFieldAction (private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * The argument order is reference, then scope; dispatch also receives two constants and the
     * truncated current time.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.dispatch(arrayOf<Any?>(reference, constrain), 802509993, -802509980,
            System.currentTimeMillis().toInt()) as Unit
}
