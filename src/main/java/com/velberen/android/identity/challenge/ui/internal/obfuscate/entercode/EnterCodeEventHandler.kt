/*
 * Forwards each EnterCodeItem event, together with the action given at construction, to
 * EnterCodeController.handleItem, updating two counters before and after the call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

internal class EnterCodeEventHandler(
    private val action: EnterCodeAction
) {

    suspend fun invoke(event: EnterCodeAction.EnterCodeItem) {
        val step = guardFlagB + 19
        guardFlag = step % 128
        EnterCodeController.handleItem(action, event)
        val next = guardFlagB + 45
        guardFlag = next % 128
        // Guard branch: guardFlagB is never changed, so this is not taken
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The counters live in the companion, so every handler instance shares and updates the same
     * values.
     */
    private companion object {
        private var guardFlag = 0
        private var guardFlagB = 1
    }
}
