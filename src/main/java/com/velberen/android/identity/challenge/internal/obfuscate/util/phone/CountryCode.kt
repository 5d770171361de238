package com.velberen.android.identity.challenge.internal.obfuscate.util.phone

/** The country calling code a new phone number was entered with. */
data class CountryCode(val code: String)
