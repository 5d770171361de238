package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The keys typed into a code input (written from the enter-code screen, its one caller). */
internal object PhoneKeypadInput {

    /**
     * The [input]'s done actions (the keyboard's done or enter key); each other character typed
     * goes to [onKey] as it is released.
     */
    fun keyPresses(input: TextView, onKey: (String) -> Unit): Flow<Unit> = callbackFlow {
        input.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    trySend(Unit)
                } else if (event.unicodeChar != 0) {
                    onKey(event.unicodeChar.toChar().toString())
                }
            }
            false
        }
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) trySend(Unit) }
        }
        awaitClose {
            input.setOnKeyListener(null)
            input.setOnEditorActionListener(null)
        }
    }
}
