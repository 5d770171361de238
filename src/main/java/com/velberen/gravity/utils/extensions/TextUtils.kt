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

    /**
     * The initials of [name]: the first letter of each of its words ("jane doe" gives "jd"); the
     * avatar upper-cases and shortens them to its size.
     */
    internal fun toInitials(name: String): String =
        name.split(' ').filter { it.isNotBlank() }.joinToString("") { it.first().toString() }
}
