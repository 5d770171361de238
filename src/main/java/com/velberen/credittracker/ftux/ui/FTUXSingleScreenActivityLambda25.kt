/*
 * Holds no state: forwards each ConstrainScope to constrainEnd and returns that call's result.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope

class FTUXSingleScreenActivityLambda25 : (ConstrainScope) -> kotlin.Any? {
    override fun invoke(p0: ConstrainScope) = FTUXSingleScreenActivity.constrainEnd(p0)
}
