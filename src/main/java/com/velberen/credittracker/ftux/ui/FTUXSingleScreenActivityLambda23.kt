/*
 * Stateless adapter that passes each ConstraintSetScope to buildConstraintSet and returns its
 * result unchanged.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstraintSetScope

class FTUXSingleScreenActivityLambda23 : (ConstraintSetScope) -> kotlin.Any? {
    override fun invoke(p0: ConstraintSetScope) = FTUXSingleScreenActivity.buildConstraintSet(p0)
}
