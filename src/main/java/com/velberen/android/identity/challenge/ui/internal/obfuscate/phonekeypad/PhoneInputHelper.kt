package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.text.InputFilter
import android.widget.EditText
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter

// Helpers for the input filters and cursor handling of the phone number entry field.

private val allowedSeparators: List<Char> = listOf('-', '-')

/**
 * Return a list of accepted phone number separators.
 */
internal val separators: List<Char> get() = allowedSeparators

/**
 * A new array of all of the input filters needed for the phone number input.
 */
internal val filters: Array<InputFilter> get() = arrayOf(
    PhoneCharacterFilter(),

    // Phone length is 10 digits and separators.
    InputFilter.LengthFilter(allowedSeparators.size + 10)
)

/**
 * Places the cursor right after the last parsed digit, or at the end of the text when there is none.
 */
internal fun EditText.applyFormatting() {
    val originalText: String = text.toString()
    // If no digits are parsed, lastOrNull gives null and the cursor goes to the end.
    val digits: CharSequence = PhoneNumberFormatter.parseDigits(originalText)

    // lastIndexOf finds the last occurrence of that character in the raw text, so the cursor lands
    // just after it, e.g. "-5-" puts it at 2.
    digits.lastOrNull()
        ?.let { lastDigit ->
            val cursorPosition: Int = originalText.lastIndexOf(lastDigit) + 1
            setSelection(cursorPosition)
        } ?: moveCursorToEndBody()
}

/**
 * Move the cursor to the end of the body.
 */
private fun EditText.moveCursorToEndBody() {
    // Text length is the last valid selection index, so this never goes out of range.
    val endPosition: Int = text.length

    setSelection(endPosition)
}
