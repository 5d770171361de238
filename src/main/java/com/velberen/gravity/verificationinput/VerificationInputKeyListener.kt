package com.velberen.gravity.verificationinput

import android.view.KeyEvent
import android.view.View

internal class VerificationInputKeyListener(
    private val input: VerificationInput
) : View.OnKeyListener {

    /**
     * Passes a key event detected on a [VerificationInput] to
     * [VerificationInput.handleKeyEvent], which decides whether the event is consumed.
     *
     * @return whether this event was consumed by the view.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Key code and source view are ignored; the decision rests only on the event, which may be
        // null.
        return event != null && input.handleKeyEvent(event)
    }
}
