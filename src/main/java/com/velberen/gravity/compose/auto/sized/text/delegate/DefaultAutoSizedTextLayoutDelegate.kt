package com.velberen.gravity.compose.auto.sized.text.delegate

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velberen.gravity.compose.auto.sized.text.AutoSizedTextState

/**
 * A concrete implementation of [AutoSizedTextLayoutDelegate].
 * This implementation will automatically grow or shrink the font size until the textLayout fits within the parent
 *
 * @param minSize the amount by which the font size grows or shrinks on each layout pass
 * @param maxSize the largest font size to be used by [AutoSizedText]
 * @param defaultSize the smallest font size to be used when text layout must shrink
 * @param scaleFactor the amount to scale the [TextStyle.lineHeight] relative to the current [TextStyle.fontSize],
 *  represented as a ratio (ex. 1.2). If null, the original line height will be kept
 */
class DefaultAutoSizedTextLayoutDelegate(
    private val minSize: TextUnit,
    private val maxSize: TextUnit,
    private val defaultSize: TextUnit,
    private val scaleFactor: Double?,
    var onStateChanged: (AutoSizedTextState) -> Unit
) : AutoSizedTextLayoutDelegate {

    override fun onTextLayout(
        state: AutoSizedTextState,
        textLayoutResult: TextLayoutResult
    ) {
        // Each pass moves the size one step in a single direction. Shrinking and a successful grow
        // set isMeasured themselves; only a failed grow stops here.
        when {
            // if there is visual overflow, the text style is too large so shrink it
            textLayoutResult.hasVisualOverflow -> shrinkToFit(state)
            // otherwise, try to grow it
            !tryGrow(state, textLayoutResult) -> state.isMeasured = true
        }

        // This runs on every pass, including the final one, so the caller sees each new style and
        // the finished flag.
        onStateChanged(state)
    }

    /**
     * shrink the font size until there is no visual overflow
     */
    private fun shrinkToFit(state: AutoSizedTextState) {
        // This steps down by minSize. For example, 20sp with a 2sp step gives 18; with scaleFactor
        // 1.2 the line height becomes 21.6sp.
        val fontSize = state.textStyle.fontSize.value - minSize.value
        val lineHeight = scaleFactor?.let { fontSize.times(scaleFactor).sp}
            ?: state.textStyle.lineHeight
        // The size is clamped at defaultSize and never goes below it, and sizing stops even if the
        // text still overflows.
        if (fontSize <= defaultSize.value) {
            state.textStyle = state.textStyle.copy(fontSize = defaultSize, lineHeight = lineHeight)
            state.isMeasured = true
        }
        else{
            state.textStyle = state.textStyle.copy(fontSize = fontSize.sp, lineHeight = lineHeight)
            state.isMeasured = false
        }
    }

    /**
     * try to grow the font size, returning 'true' if it was able to grow, 'false' otherwise
     */
    private fun tryGrow(
        state: AutoSizedTextState,
        layoutResult: TextLayoutResult,
    ): Boolean {
        val newTextStyle: TextStyle
        // The candidate size is one step up, for example 18sp + 2sp = 20sp. The line height is
        // derived from the unclamped value, so it can exceed maxSize × scaleFactor.
        val fontSize = state.textStyle.fontSize.value + minSize.value
        val lineHeight = scaleFactor?.let { fontSize.times(scaleFactor).sp }
            ?: state.textStyle.lineHeight
        // allow font to grow until it reaches the max font size or its parent
        val result = with(layoutResult) {
            // The candidate is measured off-screen with the same layout input, so a grow is only
            // applied once it is known to fit. This avoids a frame that overflows.
            state.textMeasurer.measure(
                text = layoutInput.text,
                style = state.textStyle.copy(
                    fontSize = if (fontSize >= maxSize.value) maxSize else fontSize.sp,
                    lineHeight = lineHeight
                ),
                overflow = layoutInput.overflow,
                softWrap = layoutInput.softWrap,
                maxLines = layoutInput.maxLines,
                constraints = layoutInput.constraints,
                placeholders = layoutInput.placeholders,
                density = layoutInput.density,
                layoutDirection = layoutInput.layoutDirection,
                fontFamilyResolver = layoutInput.fontFamilyResolver
            )
        }
        if (!result.hasVisualOverflow) {
            // When the step reaches or passes maxSize, the size is clamped to maxSize and growth
            // ends.
            if (fontSize >= maxSize.value) {
                newTextStyle = state.textStyle.copy(fontSize = maxSize, lineHeight = lineHeight)
                state.isMeasured = true
            }
            else {
                newTextStyle = state.textStyle.copy(fontSize = fontSize.sp, lineHeight = lineHeight)
                state.isMeasured = false
            }
            state.textStyle = newTextStyle
            return true
        }
        // The style is left unchanged, so the current size is the largest that fits.
        return false
    }
}
