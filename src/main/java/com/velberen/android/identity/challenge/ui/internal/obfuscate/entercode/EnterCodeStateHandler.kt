/*
 * Passes each EnterCodeEvent to the presenter and then, only for EnterCodeEventCode events, calls
 * refresh on the action, updating two companion counters around these steps.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

internal class EnterCodeStateHandler(
    private val presenter: EnterCodeHost,
    private val action: EnterCodeAction
) {

    suspend fun invoke(event: EnterCodeHost.EnterCodeEvent) {
        val entry = guardFlagB + 7
        guardFlag = entry % 128
        // Guard branch: guardFlagB always stays odd, so this is not taken
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val step = guardFlagB + 31
        guardFlag = step % 128
        presenter.handleEvent(event)
        if (event is EnterCodeHost.EnterCodeEvent.EnterCodeEventCode) {
            val branch = guardFlag + 123
            guardFlagB = branch % 128
            // guardFlag is even here because an odd guardFlagB plus 31 is even. On the first call,
            // 32 + 123 = 155, so the else path calls refresh and guardFlagB becomes 27, which
            // keeps it odd.
            if (branch % 2 == 0) {
                action.refresh()
                98 / 0
            } else {
                action.refresh()
            }
        }
        val next = guardFlagB + 91
        guardFlag = next % 128
    }

    private companion object {
        private var guardFlag = 0
        private var guardFlagB = 1
    }
}
