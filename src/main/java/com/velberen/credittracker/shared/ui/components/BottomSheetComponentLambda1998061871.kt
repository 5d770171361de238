/*
 * Invoked with no receiver and no parameters, it runs two static platform calls,
 * ViewConfiguration.getScrollDefaultDelay and View.resolveSize, and reads no composition state.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable

// Composable lambda from BottomSheetComponent.kt; it draws nothing
internal val `BottomSheetComponentLambda1998061871`: @Composable () -> Unit =
    @Composable {
        ViewConfiguration.getScrollDefaultDelay()
        View.resolveSize(0, 0)
    }
