package com.velberen.android.identity.challenge.internal.obfuscate.util

import com.velberen.android.identity.logging.IdentityLogger

/**
 * Formats the phone numbers the challenge screens show and read back: ten digits grouped 3-3-4
 * with dashes, the separators the phone field accepts.
 */
object PhoneNumberFormatter {

    private const val SEPARATOR = '-'
    /**
     * Stands in for each digit hidden before the last four.
     */
    private const val MASK = '•'

    /** The digits of [text] in order; everything else is dropped. */
    fun parseDigits(text: CharSequence): String = text.filter { it.isDigit() }.toString()

    /** The last four digits of [phoneNumber], or all of them when it has fewer. */
    fun extractLastFour(phoneNumber: String): String = parseDigits(phoneNumber).takeLast(4)

    /** The digits of [digits] grouped as the phone field shows them, e.g. 555-010-1234. */
    fun buildAccessibleText(digits: CharSequence): String = group(parseDigits(digits))

    /** [text] read out one character at a time: its characters joined by [separator]. */
    fun spellOut(text: CharSequence, separator: String): String = text.toList().joinToString(separator)

    /**
     * The masked form of [number]: a mask character for each digit but the last four, then the
     * last four, grouped as a phone number.
     */
    fun formatForDisplay(number: MaskedNumber, logger: IdentityLogger, isDebug: Boolean): String {
        // For example, 10 digits with last four "1234" give 6 masks and "•••-•••-1234". The floor
        // at zero keeps repeat from getting a negative count, which would throw.
        val hidden = (number.numberOfDigits - number.lastFour.length).coerceAtLeast(0)
        return group(MASK.toString().repeat(hidden) + number.lastFour)
    }

    /**
     * [phoneNumber] as a message shows it: its digits grouped as the phone field shows them. The
     * debug flag and the logger are [formatForDisplay]'s; a plain number needs neither.
     */
    fun format(phoneNumber: String, isDebug: Boolean, logger: IdentityLogger): String = buildAccessibleText(phoneNumber)

    /**
     * Dashes go before the 4th and 7th characters only. "5550101234" becomes "555-010-1234", and
     * "12345" becomes "123-45". Anything past ten characters stays in the last group.
     */
    private fun group(chars: String): String = buildString {
        chars.forEachIndexed { index, char ->
            if (index == 3 || index == 6) append(SEPARATOR)
            append(char)
        }
    }
}
