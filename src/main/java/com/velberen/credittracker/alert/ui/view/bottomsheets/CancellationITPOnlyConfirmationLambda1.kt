/*
 * Holds a composable that draws the cancellation confirmation icon with its localized content
 * description. lambda and content step guardState and tickCounter before and after the Icon call;
 * neither those counters nor xorTable change what is drawn.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.text.TextUtils
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object CancellationITPOnlyConfirmationLambda1 {
    private var xorTable: IntArray = IntArray(0)
    private var guardState: Int = 0
    private var tickCounter: Int = 1

    /**
     * Field initializers run before this block, so guardState is 0, step is 117 and odd, and the
     * throw is skipped.
     */
    init {
        tickCounter = 1
        initXorTable()
        val step = guardState + 117
        tickCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Declared after init, so it is built once the counters are set; each call moves the counters
     * but draws the same Icon.
     */
    val lambda: @Composable () -> Unit = {
        val dummy = 2 % 2
        val step = tickCounter + 85
        guardState = step % 128
        content()
        val after = guardState + 59
        tickCounter = after % 128
    }

    @Composable
    private fun content() {
        val dummy = 2 % 2
        val step = guardState + 89
        tickCounter = step % 128
        TextUtils.indexOf("", '0', 0, 0)
        Icon(
            painter = painterResource(com.velberen.gravity.icons.R.drawable.cancellation_confirmation_icon),
            contentDescription = stringResource(com.velberen.credittracker.R.string.cancellation_confirmation_icon_description),
        )
        val after = tickCounter + 99
        guardState = after % 128
    }

    /**
     * Assigns a fixed 18-entry array to xorTable; it is called only from init.
     */
    private fun initXorTable() {
        xorTable = intArrayOf(
            -992248132,
            1486550623,
            815055679,
            -218328838,
            1280372175,
            22089317,
            270629481,
            -1530995705,
            694070600,
            148258836,
            829670070,
            -1024669172,
            -994897394,
            1236553018,
            67131929,
            1315100979,
            -363092032,
            -494070327,
        )
    }
}
