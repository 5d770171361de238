/*
 * Semantics block, written with an explicit constructor and operator invoke, that assigns its
 * Measurer2 to the receiver's designInfoProvider.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutLogoHolderInlinedConstraintLayout7 constructor(
    measurer: Measurer2
) :
    Function1<SemanticsPropertyReceiver, Unit> {
    private val measurer: Measurer2

    init {
        this.measurer = measurer
    }

    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The cast is unchecked, so a Measurer2 that does not implement DesignInfoProvider makes
        // this throw ClassCastException.
        semanticsPropertyReceiver.designInfoProvider = measurer as DesignInfoProvider
    }
}
