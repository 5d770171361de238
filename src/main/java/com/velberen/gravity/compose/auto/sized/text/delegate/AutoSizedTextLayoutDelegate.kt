package com.velberen.gravity.compose.auto.sized.text.delegate

import androidx.compose.ui.text.TextLayoutResult
import com.velberen.gravity.compose.auto.sized.text.AutoSizedTextState

/**
 * A delegate to handle text layout wrapping within [AutoSizedText].
 *
 * This is an extension point where you can customize how the text should be sized and laid out
 */
interface AutoSizedTextLayoutDelegate {
    /**
     * callback that is invoked whenever there is a [TextLayoutResult]
     * @param state the currently composed state of the parent [AutoSizedText]
     * @param textLayoutResult the [TextLayoutResult] from measuring the text with the current [AutoSizedTextState]
     */
    fun onTextLayout(
        state: AutoSizedTextState,
        textLayoutResult: TextLayoutResult,
    )
}
