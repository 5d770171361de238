/*
 * Holds fixed dp sizes for standard buttons; each size step uses the same value for height and
 * width.
 */
package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.ui.unit.dp

internal object Constants{
    val smallHeight = 40.dp
    val mediumHeight = 56.dp
    val largeHeight = 64.dp
    val extraLargeHeight = 96.dp
    val smallWidth = 40.dp
    val mediumWidth = 56.dp
    val largeWidth = 64.dp
    val extraLargeWidth = 96.dp
    val smallSpacing = 16.dp
    val iconSize = 24.dp
}
