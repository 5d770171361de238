/*
 * Semantics block that exposes its Measurer2 as the node's designInfoProvider when applied to a
 * SemanticsPropertyReceiver.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutLogoHolderInlinedConstraintLayout5(measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    private val measurer: Measurer2

    init {
        this.measurer = measurer
    }

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The cast throws ClassCastException if the Measurer2 instance does not implement
        // DesignInfoProvider.
        semanticsPropertyReceiver.designInfoProvider = measurer as DesignInfoProvider
    }
}
