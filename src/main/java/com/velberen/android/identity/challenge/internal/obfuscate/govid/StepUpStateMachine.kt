/*
 * Records the incoming object, sets label's sign bit, and calls GovIdSelfieChallenge2.submitStepUp
 * with no config or callback, choosing the final flag from parity arithmetic on the shared
 * counters.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid

internal class StepUpStateMachine(
    internal val challengeFlow: GovIdSelfieChallenge2,
) {
    internal var effectiveConfig: Any? = null

    internal var determineStepUpRemainingVerifications: Any? = null

    internal var remainingChallengeAttempts: Boolean = false

    internal var sessionToken: Any? = null
    internal var label = 0
    internal var result_state: Int = 0
    suspend fun invokeSuspend(obj: Any): Any? {
        val seed = second
        // This equals seed + 0x47, so with second at 1, step is 72, which is even.
        val step = (seed and 0x47) - (seed or 0x47).inv() - 1
        first = step % 128

        sessionToken = obj
        label = label or Int.MIN_VALUE
        if (step % 2 != 0) {
            // An odd step throws ArithmeticException here.
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 73 / 0
        }

        // This equals seed + 0x6d, so 1 + 109 = 110, which is even and passes false.
        val next = ((seed or 0x6d) shl 1) - (seed xor 0x6d)
        first = next % 128
        val result = if (next % 2 != 0) {
            GovIdSelfieChallenge2.submitStepUp(challengeFlow, null, null, true)
        } else {
            GovIdSelfieChallenge2.submitStepUp(challengeFlow, null, null, false)
        }
        val counter = first
        // This equals counter + 21, so 110 + 21 = 131 leaves second at 3.
        val updated = (counter and 0x16) + (counter or 0x16) - 1
        second = updated % 128
        return result
    }

    companion object {
        private var first: Int = 0
        private var second: Int = 1
    }

}
