package com.velberen.android.identity.challenge.ui.shared

/**
 * As a fun interface, a Kotlin lambda can implement onPaste.
 */
internal fun interface PasteListener {
    fun onPaste()
}
