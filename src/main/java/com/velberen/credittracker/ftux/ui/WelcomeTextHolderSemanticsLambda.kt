/*
 * When invoked, forwards the semantics receiver together with the Measurer2 it was built with to
 * ToolingUtilsKt.ICustomTabsCallback and returns nothing.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt

class WelcomeTextHolderSemanticsLambda(private val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.ICustomTabsCallback(
            semanticsPropertyReceiver,
            measurer
        )
    }
}
