/*
 * Binds one layout reference at construction and, on each invoke, passes it with the supplied
 * ConstrainScope to constrainToReference, returning that result.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FTUXSingleScreenActivityLambda20(private val layoutReference: ConstrainedLayoutReference) : (ConstrainScope) -> kotlin.Any? {
    override fun invoke(p0: ConstrainScope) = FTUXSingleScreenActivity.constrainToReference(layoutReference, p0)
}
