/*
 * Holds no state: hands each ConstraintSetScope to constrainSetEnd and returns whatever that call
 * yields.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstraintSetScope

class FTUXSingleScreenActivityLambda21 : (ConstraintSetScope) -> kotlin.Any? {
    override fun invoke(p0: ConstraintSetScope) = FTUXSingleScreenActivity.constrainSetEnd(p0)
}
