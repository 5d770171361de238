package com.velberen.android.identity

import android.text.InputFilter
import android.text.Spanned

/**
 * Filters input to accept no more than [maxLength] data characters, where the ignored characters
 * (dashes) will not be counted. Input longer than [maxLength] is rejected and handed to [onFiltered].
 */
internal class LengthIgnoringCharFilter(
    @Suppress("UNUSED_PARAMETER") length: Int,
    private val onFiltered: (String) -> Unit
) : InputFilter {
    private val maxLength = 6
    private val ignoredCharacters = "-"

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Too much text came in at once (e.g. a paste): report it and keep the original text.
        if (source.subSequence(start, end).toString().replace(ignoredCharacters, "").length > maxLength) {
            // Passes the whole source, not only the start-to-end slice.
            onFiltered(source.toString())
            // Returning the replaced range unchanged leaves the field as it was.
            return dest.subSequence(dstart, dend) // Keep the original text
        }

        // Count only the data characters the field would hold with the new text in place.
        val length = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
            dest.subSequence(dend, dest.length)).replace(ignoredCharacters, "").length
        val isDeletion = dend - dstart > 0 && source == ""
        // "12-34-56" counts as six, so input that would exceed six data characters is rejected;
        // deletions always pass.
        if (length > maxLength && !isDeletion) {
            return "" // The field is full: reject the new input
        }

        return null // Keep the new text, including any ignored characters
    }

}
