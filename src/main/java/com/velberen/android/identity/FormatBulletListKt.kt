package com.velberen.android.identity

import android.text.SpannableString
import android.text.Spanned

internal fun CharSequence.formatBullets(
    delimiter: String,
    marker: Char? = null,
    gap: Int = 1
): SpannableString {
    val text = this

    val spannable = SpannableString(text)

    // Offset of the current item within the original text.
    var start = 0
    val items = text.split(delimiter)
    for (item in items) {

        // When a marker is given, only items starting with it get a bullet; every item still advances the offset.
        if (marker == null || item.firstOrNull() == marker) {
            val bullet = BulletSpanCompat()
            val len = item.length
            spannable.setSpan(bullet, start, start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The gap must equal the delimiter's length for spans to line up. For example, "ab;c" with
        // ";" and gap 1 gives spans 0..2 and 3..4.
        start += item.length + gap
    }
    return spannable
}
