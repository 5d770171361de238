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
        if (end - start > maxLength) {
            // Passes the whole source, not only the start-to-end slice.
            onFiltered(source.toString())
            // Returning the replaced range unchanged leaves the field as it was.
            return dest.subSequence(dstart, dend) // Keep the original text
        }

        // Count only the data characters already in the field.
        val length = dest.toString().replace(ignoredCharacters, "").length
        val isDeletion = dend - dstart > 0 && source == ""
        // "12-34-56" counts as six, so typing or replacing a selection is rejected; only deletions
        // pass.
        if (length >= maxLength && !isDeletion) {
            return "" // The field is full: reject the new input
        }

        return null // Keep the new text, including any ignored characters
    }

}
