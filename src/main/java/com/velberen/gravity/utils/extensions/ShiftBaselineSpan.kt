package com.velberen.gravity.utils.extensions

import android.text.TextPaint
import android.text.style.SubscriptSpan

/**
 * A span that shifts the baseline of text by a given [shiftRatio].
 *
 * @param shiftRatio Amount to shift the baseline (negative value shifts text downward).
 */
internal class ShiftBaselineSpan(
    private var shiftRatio: Float = -.1f
) : SubscriptSpan() {

    /**
     * Applies baseline shift during text drawing.
     *
     * @param tp [TextPaint] to modify
     */
    override fun updateDrawState(tp: TextPaint) {
        // Ascent is negative, so the default ratio of -0.1 gives a positive shift that moves text
        // down; a 40px ascent gives a shift of 4px, truncated toward zero.
        tp.baselineShift = (tp.ascent() * shiftRatio).toInt()
    }

    /**
     * Applies baseline shift during text measurement.
     *
     * @param tp [TextPaint] to modify
     */
    override fun updateMeasureState(tp: TextPaint) {
        // Measuring with the same shift keeps the line height in step with the drawn position.
        updateDrawState(tp)
    }
}
