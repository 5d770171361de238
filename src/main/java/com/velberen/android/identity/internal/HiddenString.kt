package com.velberen.android.identity.internal

/**
 * Stops where the code reads one of its own hidden names whose string table and decoder are not in
 * the source, as it stops at its emptied tables: [what] says which name.
 */
internal fun hiddenString(what: String): Nothing =
    throw IllegalStateException("$what (its string table is not in the source)")
