/*
 * Holds the suspended state of ConfigurationRepo.awaitConfigurationState between resumptions.
 * invokeSuspend passes itself and the incoming result to resumeWithState, which stores the result,
 * marks the label and calls the repo function again with this same continuation. The file-level
 * suppression lets invokeSuspend read Result.value, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.core.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AwaitGovIdConfigurationContinuation(
    @JvmField internal val repo: ConfigurationRepo,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Resume state; resumeWithState sets its sign bit before each re-entry.
     */
    @JvmField
    internal var label: Int = 0

    /**
     * The last value handed to invokeSuspend.
     */
    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        resumeWithState(arrayOf<Any?>(this, result.value), -756867980, 756867980, System.identityHashCode(this))

    companion object {
        private var slot = 0
        private var otherSlot = 1

        /** Stores the result, flags the label and resumes [ConfigurationRepo.awaitConfigurationState]. */
        @JvmStatic
        fun resumeWithState(args: Array<Any?>, tag: Int, tagCheck: Int, hash: Int): Any? {
            val continuation = args[0] as AwaitGovIdConfigurationContinuation
            val value = args[1]
            val zero = 2 % 2
            val current = slot
            // This equals current + 87. Like the other counter steps here, it only changes the
            // companion's counters, not the outcome.
            val step = ((current or 88) shl 1) - (current xor 88) - 1
            otherSlot = step % 128
            val stepParity = step % 2
            continuation.result = value
            val label = continuation.label
            val shared = current and 65
            val next = ((current or 65) and shared.inv()) - (shared shl 1).inv() - 1
            otherSlot = next % 128
            val nextParity = next % 2
            // Together with the next two lines, this sets the sign bit and keeps the other bits.
            // Label 1 becomes Int.MIN_VALUE or 1, and a label that is already negative stays
            // unchanged.
            val flipped = (Int.MAX_VALUE and label) or (label.inv() and Int.MIN_VALUE)
            val sign = label and Int.MIN_VALUE
            continuation.label = (sign and flipped) or (flipped xor sign)
            val outcome = continuation.repo.awaitConfigurationState(continuation)
            val last = slot
            val end = (last xor 77) + ((last and 77) shl 1)
            otherSlot = end % 128
            val endParity = end % 2
            return outcome
        }
    }
}
