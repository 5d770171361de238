/*
 * Wraps the spinner from CustomFullScreenLoadingSpinnerLambda3 in a MaterialTheme, so that it
 * draws with Material 3 theming.
 */
package com.velberen.credittracker.alert.ui.view

import android.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object CustomFullScreenLoadingSpinnerLambda2 {
    private var counterB = 0
    private var stateCounter = 1

    private var intTable = intArrayOf()

    init {
        initIntTable()
        counterB = (stateCounter + 71) % 128
    }

    @Composable
    fun renderContent() {
        Color.rgb(0, 0, 0)

        val content: @Composable () -> Unit = { CustomFullScreenLoadingSpinnerLambda3.renderLoadingSpinner() }

        // No color scheme, shapes or typography are passed here. MaterialTheme therefore keeps the
        // values that an enclosing theme already provides, or the Material 3 defaults when there
        // is no enclosing theme.
        MaterialTheme(
            content = content
        )
    }

    private fun initIntTable() {
        intTable = intArrayOf(
            456665930, 1901382569, 112487212, -1615286121, -1956568297,
            1272634932, 1880812947, -644950697, -1418673682, 120707321,
            -637172559, 1564687383, 1571035129, -1842056288, -1169115589,
            757744032, 2128425501, 72663561
        )
    }
}
