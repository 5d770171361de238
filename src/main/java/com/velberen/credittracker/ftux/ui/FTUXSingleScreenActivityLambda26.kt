/*
 * Holds no state: forwards each ConstrainScope to constrainContent and returns that call's result.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope

class FTUXSingleScreenActivityLambda26 : (ConstrainScope) -> kotlin.Any? {
    override fun invoke(p0: ConstrainScope) = FTUXSingleScreenActivity.constrainContent(p0)
}
