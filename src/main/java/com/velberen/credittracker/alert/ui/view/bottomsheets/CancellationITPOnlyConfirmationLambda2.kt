/*
 * Provides a composable that draws the read icon with its localized description, stepping counterA
 * and counterB before and after it. initSeed sets seed once during init.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.widget.ExpandableListView
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object CancellationITPOnlyConfirmationLambda2 {
    private var seed: Long = 0L
    private var counterB: Int = 0
    private var counterA: Int = 1

    /**
     * counterB is 0 here, so step is 91 and odd, the throw is skipped, and counterA starts at 91.
     */
    init {
        counterA = 1
        initSeed()
        val step = counterB + 91
        counterA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    val lambda: @Composable () -> Unit = {
        val dummy = 2 % 2
        val step = counterA + 83
        counterB = step % 128
        content()
        val after = counterB + 125
        counterA = after % 128
    }

    @Composable
    private fun content() {
        val dummy = 2 % 2
        val step = counterA + 123
        counterB = step % 128
        // On the first call counterA is 91, so step is 214, which is even, and the 0L branch runs;
        // the result is discarded either way, and the Icon below is the same.
        if (step % 2 != 0) {
            ExpandableListView.getPackedPositionGroup(1L)
        } else {
            ExpandableListView.getPackedPositionGroup(0L)
        }
        Icon(
            painter = painterResource(com.velberen.gravity.icons.R.drawable.read),
            contentDescription = stringResource(com.velberen.credittracker.R.string.cancellation_read_icon_description),
        )
        val after = counterA + 101
        counterB = after % 128
    }

    private fun initSeed() {
        seed = 6802578442063229253L
    }
}
