package com.velberen.android.identity.signin.transactional.ui

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, then sends a focus accessibility event for the password field.
 */
internal class PasswordEditTextCoroutine(
    private val textInput: TextInputEditText
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(800L)
        // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
        textInput.sendAccessibilityEvent(8)
    }
}
