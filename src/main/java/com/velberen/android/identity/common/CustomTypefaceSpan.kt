package com.velberen.android.identity.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A [MetricAffectingSpan] which applies a custom typeface to a text range.
 */
class CustomTypefaceSpan(
    /**
     * The typeface to be applied to the text range of this span.
     */
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateMeasureState(p0: TextPaint) {
        applyTypeface(p0)
    }

    override fun updateDrawState(p0: TextPaint) {
        applyTypeface(p0)
    }

    override fun hashCode(): Int {
        return typeface.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is CustomTypefaceSpan && other.typeface == typeface
    }

    private fun applyTypeface(paint: TextPaint) {
        paint.typeface = typeface
    }
}
