package com.velberen.android.identity.challenge.internal.obfuscate.util

/**
 * What a screen reader reads for the number shown on the sim swap check failed screen:
 * [description], then the number's digits one by one.
 */
fun String.buildAccessibleSimSwapText(description: String): String =
    "$description ${PhoneNumberFormatter.parseDigits(this).toList().joinToString(" ")}"
