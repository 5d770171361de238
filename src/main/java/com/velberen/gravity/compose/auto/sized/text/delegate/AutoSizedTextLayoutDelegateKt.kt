package com.velberen.gravity.compose.auto.sized.text.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import com.velberen.gravity.compose.auto.sized.text.AutoSizedTextState

/**
 * Creates a default [AutoSizedTextLayoutDelegate] for the current composable. See [DefaultAutoSizedTextLayoutDelegate] for custom implementations
 *
 * @param minSize the amount by which the font size grows or shrinks on each layout pass
 * @param maxSize the largest font size to be used by [AutoSizedText]
 * @param defaultSize the smallest font size to be used when text layout must shrink
 * @param scaleFactor the amount to scale the [TextStyle.lineHeight] relative to the current [TextStyle.fontSize],
 *  represented as a ratio (ex. 1.2). If null, the original line height will be kept
 */
@Composable
fun rememberAutoSizedTextLayoutDelegate(
    maxSize: TextUnit,
    defaultSize: TextUnit,
    minSize: TextUnit,
    scaleFactor: Double?,
    onStateChanged: (AutoSizedTextState) -> Unit
): AutoSizedTextLayoutDelegate {
    // Any change to these keys builds a new delegate, so a new lambda instance for onStateChanged
    // also replaces it.
    return remember(maxSize, defaultSize, minSize, scaleFactor, onStateChanged) {
        DefaultAutoSizedTextLayoutDelegate(
            minSize,
            maxSize,
            defaultSize,
            scaleFactor,
            onStateChanged
        )
    }
}
