package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velberen.android.identity.extensions.internal.coroutines.editorActionsFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** The keys typed into a code input (written from the enter-code screen, its one caller). */
internal object PhoneKeypadInput {

    /**
     * The [input]'s done actions (the keyboard's done or enter key); each other character typed
     * goes to [onKey] as it is released.
     */
    fun keyPresses(input: TextView, onKey: (String) -> Unit): Flow<Unit> = merge(
        callbackFlow {
            input.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter counts as a done action, like the keyboard's done button.
                        trySend(Unit)
                    } else if (event.unicodeChar != 0) {
                        // A unicodeChar of 0 means a key with no character, such as a shift key,
                        // so it is skipped.
                        onKey(event.unicodeChar.toChar().toString())
                    }
                }
                // Returning false lets the TextView still handle the key, so the typed text still
                // reaches the input.
                false
            }
            // A view holds one key listener, so this replaces any other and is removed when
            // collection ends.
            awaitClose { input.setOnKeyListener(null) }
        },
        input.editorActionsFlow { it == EditorInfo.IME_ACTION_DONE }.map { },
    )
}
