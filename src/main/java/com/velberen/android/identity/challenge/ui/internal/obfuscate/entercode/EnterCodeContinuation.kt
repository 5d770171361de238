/*
 * Resumes a suspended EnterCodeFlowCollector.handleFlow call by storing the resumed value, marking
 * flags and calling handleFlow again with itself. The file-level suppression lets it extend
 * ContinuationImpl and read Result.value, both internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [EnterCodeFlowCollector.handleFlow]: keeps the resumed result and calls back into the collector.
 */
internal class EnterCodeContinuation(
    private val collector: EnterCodeFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var value: Any? = null
    var counter: Int = 0
    /**
     * Set to the raw resumed value before handleFlow is re-entered.
     */
    var result: Any? = null
    /**
     * The sign bit is set on resume, before handleFlow runs again.
     */
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val arg0 = this
        val arg1 = result.value
        val intMod6: Int = 2 % 2

        val internal = callbackStub
        val vx1: Int = internal and 0x3f
        // callbackStub is mixed bitwise with a fixed mask; the result modulo 128 becomes
        // nextIndex.
        val step21 = ((internal xor 0x3f) or vx1) shl 1
        val step25 = -((internal or 0x3f) and (vx1.inv()))
        val step29 = (step21 xor step25) + ((step25 and step21) shl 1)
        val i2 = step29 % 128
        nextIndex = i2
        val i4 = step29 % 2

        arg0.result = arg1
        val flags = arg0.flags
        if (i4 == 0) {
            val i5 = 68 / 0
        }
        arg0.flags = flags or Int.MIN_VALUE
        // Passing null with this continuation re-enters handleFlow, and its return value is
        // returned unchanged.
        val invoke = collector.handleFlow(null, arg0)
        val i6 = nextIndex
        // nextIndex is mixed with another constant; the result modulo 128 is stored into
        // callbackStub.
        val step42 = ((i6 xor 0x4d) or (i6 and 0x4d)) shl 1
        val step46 = -((i6.inv() and 0x4d) or (i6 and 0x4d.inv()))
        val step50 = (step42 - step46.inv()) - 1

        val mod128 = step50 % 128
        callbackStub = mod128
        val isOdd = step50 % 2
        if (isOdd != 0) {
            throw NullPointerException()
        }
        return invoke
    }

    companion object {
        /**
         * Both counters are shared by all instances, each updated from the other during a resume.
         */
        private var callbackStub: Int = 0
        private var nextIndex: Int = 1
    }
}
