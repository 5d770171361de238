package com.velberen.android.identity.challenge.ui.internal.obfuscate

/**
 * Holds checks on Navigation's back stack; an empty stack gives false.
 */
object EntryChecks {

    /** Whether the back stack holds any entry, i.e. a back press returns to an earlier screen. */
    fun hasEntries(entries: List<Navigation.Entry>): Boolean = entries.isNotEmpty()
}
