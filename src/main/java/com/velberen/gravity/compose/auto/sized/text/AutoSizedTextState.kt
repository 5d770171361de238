/*
 * Keeps the measured flag and the text style as Compose state, so readers recompose when either
 * changes. It also holds the text measurer used for sizing.
 */
package com.velberen.gravity.compose.auto.sized.text

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

class AutoSizedTextState(textStyle: TextStyle, val textMeasurer: TextMeasurer) {
    private val measured = mutableStateOf(false)
    var isMeasured: Boolean
        get() = measured.value
        set(value) {
            measured.value = value
        }

    private val mutableTextStyle = mutableStateOf(textStyle)
    var textStyle: TextStyle
        get() = mutableTextStyle.value
        set(value) {
            mutableTextStyle.value = value
        }

    /**
     * This reads the same state as textStyle.
     */
    val currentTextStyle: TextStyle
        get() = textStyle
}
