/*
 * Stateless adapter passing each ConstraintSetScope to buildPageConstraintSet and returning the
 * result unchanged.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstraintSetScope

class FTUXSingleScreenActivityLambda27 : (ConstraintSetScope) -> kotlin.Any? {
    override fun invoke(p0: ConstraintSetScope) = FTUXSingleScreenActivity.buildPageConstraintSet(p0)
}
