package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel.NumberCheckFailure

/**
 * Internal class that wraps each received text in a [NumberCheckFailure.ValidationFailure]
 * and passes it on to the callback.
 */
internal class FailureEventForwarder(
    private val callback: (NumberCheckFailure) -> Unit
) : (String) -> Unit {

    override fun invoke(p1: String) = forwardFailure(p1)

    /**
     * The text is passed on unchanged; any checking happens before this is called.
     */
    private fun forwardFailure(phoneNumber: String) {
        callback(
            NumberCheckFailure.ValidationFailure(phoneNumber)
        )
    }
}
