/*
 * Wraps two layout references as a ConstrainScope callback that forwards them to the activity's
 * dispatch method.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Action: applies the activity's constraints relating two references to a ConstrainScope.
 */
class ConstrainBetweenAction (private val first : ConstrainedLayoutReference, private val second : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Argument order is first, second, scope; dispatch must return Unit, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(constrain: ConstrainScope) =
        FTUXSingleScreenActivity.dispatch(arrayOf<Any?>(first, second, constrain), -1609820508, 1609820516,
            System.currentTimeMillis().toInt()) as Unit
}
