/*
 * Builds a text-layout callback that writes a width into the given MutableFloatState through
 * setLabelWidth, computed as the result's a(0) minus ICustomTabsServiceStubProxy(0).
 */
package com.velberen.gravity.compose.checkbox

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult

internal class LabeledCheckboxTextLayoutLambda(private val width: MutableFloatState) : (TextLayoutResult) -> Unit {
    // Stores the extent of the first text line.
    override operator fun invoke(it: TextLayoutResult): Unit {
        return setLabelWidth(width, it.a(0) - it.ICustomTabsServiceStubProxy(0))
    }
}
