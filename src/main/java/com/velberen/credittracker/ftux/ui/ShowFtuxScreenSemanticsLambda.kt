/*
 * A semantics lambda that, when invoked, passes the receiver and its stored Measurer2 to
 * ToolingUtilsKt.ICustomTabsCallback and keeps no other state.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt

class ShowFtuxScreenSemanticsLambda(private val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.ICustomTabsCallback(
            semanticsPropertyReceiver,
            measurer
        )
    }
}
