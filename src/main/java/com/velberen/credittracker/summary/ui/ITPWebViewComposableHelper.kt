/*
 * Wraps a Compose state flag that show and hide flip to control visibility.
 */
package com.velberen.credittracker.summary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ITPWebViewComposableHelper {
    /**
     * Starts false, so content stays hidden until show is called.
     */
    val visible: MutableState<Boolean> = mutableStateOf(false)

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
