/*
 * Forwards each EnterCodeEvent2 it receives to dispatchEvent, along with the EnterCodeAction it
 * was built with.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

internal class EnterCodeCollectLambda(
    private val holder: EnterCodeAction,
) {
    suspend operator fun invoke(event: EnterCodeHost.EnterCodeEvent2) {
        dispatchEvent(holder, event)
    }
}
