package com.velberen.gravity.utils.extensions

import android.text.SpannableString

internal object TextUtils {

    private fun applyShift(sequence: CharSequence): SpannableString {
        return SpannableString(sequence)
            .apply {
                // The span covers the whole string, so an empty sequence yields a span of zero
                // length.
                setSpan(
                    ShiftBaselineSpan(),
                    0,
                    length,
                    0
                )
            }
    }

    /**
     * Returns a [SpannableString] with the baseline shifted downward by [ShiftBaselineSpan].
     */
    internal fun CharSequence.shiftBaseline() = applyShift(this)
}
