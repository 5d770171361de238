/*
 * Holds two layout references and, when invoked on a ConstrainScope, passes both plus the scope to
 * the activity's dispatch method.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Action: applies the activity's constraints relating two references to a ConstrainScope.
 */
class ConstrainBetweenWithBoundsAction (private val first : ConstrainedLayoutReference, private val second : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * The current time is truncated to Int; a non-Unit dispatch result makes the cast throw
     * ClassCastException.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.dispatch(arrayOf<Any?>(first, second, constrain), -158180790, 158180797,
            System.currentTimeMillis().toInt()) as Unit
}
