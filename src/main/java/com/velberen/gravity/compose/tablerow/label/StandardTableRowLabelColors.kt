/*
 * Holds an optional container color and content color for a table row label, both null by default.
 */
package com.velberen.gravity.compose.tablerow.label

import androidx.compose.ui.graphics.Color

public data class StandardTableRowLabelColors(
    val containerColor: Color? = null,
    val contentColor: Color? = null
) {
    override fun toString(): String =
        "StandardTableRowLabelColors(CoroutineDebuggingKt=$containerColor, ICustomTabsCallbackStub=$contentColor)"
}
