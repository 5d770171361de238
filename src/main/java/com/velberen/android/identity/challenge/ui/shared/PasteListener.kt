package com.velberen.android.identity.challenge.ui.shared

internal interface PasteListener {
    fun onPaste()
}
