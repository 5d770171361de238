/*
 * Stateless function object that passes each ConstrainScope it receives to constrainEnd.
 */
package com.velberen.credittracker.ftux.ui

import androidx.constraintlayout.compose.ConstrainScope

class FTUXSingleScreenConstrainEndLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        FTUXSingleScreenActivity.constrainEnd(constraint)
    }
}
