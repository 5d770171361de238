/*
 * Carries the state of ConfigurationRepo.createGovIdConfiguration across suspensions.
 * invokeSuspend hands itself and the resumed value to resumeWithState. That method records the
 * value in result, sets the label's sign bit and re-enters createGovIdConfiguration with the repo,
 * a null second argument and this continuation, then returns whatever that call returns. The typed
 * fields keep values stored on this object between those re-entries. The file-level suppression
 * gives access to the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.core.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateGovIdConfigurationContinuation(
    @JvmField internal val repo: ConfigurationRepo,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    internal var `I$0`: Int = 0

    @JvmField
    internal var `I$1`: Int = 0

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var `Z$0`: Boolean = false

    @JvmField
    internal var `Z$1`: Boolean = false

    @JvmField
    internal var `Z$2`: Boolean = false

    @JvmField
    internal var `Z$3`: Boolean = false

    @JvmField
    internal var `Z$4`: Boolean = false

    @JvmField
    internal var `Z$5`: Boolean = false

    @JvmField
    internal var `Z$6`: Boolean = false

    @JvmField
    internal var `Z$7`: Boolean = false

    /**
     * Resume state; its sign bit is set before each re-entry.
     */
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        resumeWithState(arrayOf<Any?>(this, result.value), -197585909, 197585909, System.identityHashCode(this))

    companion object {
        private var slot = 0
        private var stateSlot = 1

        /** Stores the result, flags the label and resumes [ConfigurationRepo.createGovIdConfiguration]. */
        @JvmStatic
        fun resumeWithState(args: Array<Any?>, tag: Int, tagCheck: Int, hash: Int): Any? {
            val continuation = args[0] as CreateGovIdConfigurationContinuation
            val value = args[1]
            val zero = 2 % 2
            val current = stateSlot
            // Works out to current + 65 and is stored mod 128 in slot. None of these counter steps
            // feeds the outcome.
            val step = (((current xor 65) or (current and 65)) shl 1) - ((current.inv() and 65) or (current and 65.inv()))
            val stepMod = step % 128
            slot = stepMod
            val stepParity = step % 2
            continuation.result = value
            val label = continuation.label
            // Sets the sign bit and keeps the rest. Label 2 becomes Int.MIN_VALUE or 2, and a
            // label that already has the bit set stays the same.
            val flipped = (Int.MAX_VALUE and label) or (label.inv() and Int.MIN_VALUE)
            val sign = label and Int.MIN_VALUE
            continuation.label = (sign and flipped) or (flipped xor sign)
            val next = (stepMod and 37) + (stepMod or 37)
            stateSlot = next % 128
            val nextParity = next % 2
            // The value is returned unchanged to the caller of invokeSuspend.
            val outcome = ConfigurationRepo.createGovIdConfiguration(continuation.repo, null, continuation)
            val last = stateSlot
            val shared = last and 101
            val end = ((last or 101) and shared.inv()) + (shared shl 1)
            slot = end % 128
            val endParity = end % 2
            return outcome
        }
    }
}
