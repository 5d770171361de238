/*
 * Makes the window of a Compose dialog fill the screen. renderSpinner looks for the dialog window
 * through the parent of the current view and passes it, inside a SideEffect, to
 * applyFullScreenLayout, which sets both dimensions to MATCH_PARENT. Both methods also step shared
 * counters modulo 128.
 */
package com.velberen.credittracker.alert.ui.view

import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object CustomFullScreenLoadingSpinnerLambda1 {
    private var counterOne = 1
    private var counterTwo = 0

    private var cipherCharD: Char = '\u0000'

    private var cipherCharB: Char = '\u0000'

    private var cipherCharC: Char = '\u0000'

    private var cipherCharA: Char = '\u0000'

    /**
     * This block runs after the field initializers above, so the values it assigns are kept.
     */
    init {
        initCipherChars()
        counterTwo = (counterOne + 19) % 128
    }

    @Composable
    fun renderSpinner() {
        ExpandableListView.getPackedPositionGroup(0L)
        ViewConfiguration.getScrollBarSize()
        // Only a view hosted by a Compose Dialog has a DialogWindowProvider parent. Anywhere else
        // the safe cast yields null, and no window is resized.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        val window = dialogWindowProvider?.let {
            // This step runs only when a provider exists. With counterOne at 1, the result is (1 +
            // 75) % 128 = 76.
            counterTwo = (counterOne + 75) % 128
            it.window
        }
        ViewConfiguration.getFadingEdgeLength()
        // SideEffect runs after every successful composition, so the layout is applied again on
        // each recomposition.
        SideEffect {
            applyFullScreenLayout(window)
        }
    }

    /**
     * Makes the dialog window, if there is one, fill the screen.
     */
    @JvmStatic
    fun applyFullScreenLayout(window: Window?) {
        // This runs even when window is null. With counterTwo at 76, the result is (76 + 81) % 128
        // = 29.
        counterOne = (counterTwo + 81) % 128
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initCipherChars() {
        cipherCharD = '\u4bb3'
        cipherCharB = '\u8d59'
        cipherCharC = '\u557f'
        cipherCharA = '\u87b6'
    }
}
