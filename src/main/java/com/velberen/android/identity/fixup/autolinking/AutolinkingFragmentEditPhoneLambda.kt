/*
 * Supplies an EditPhoneFragment on demand. resolve passes the held graph and factory as a
 * two-element array to AutolinkingFragmentFactoryImpl.dispatch. A check on the companion counters
 * then decides between returning the fragment and throwing.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment

internal class AutolinkingFragmentEditPhoneLambda(
    private val graph: AutolinkingGraphImpl,
    private val factory: AutolinkingFragmentFactoryImpl
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1709246112, 1709246112, System.identityHashCode(this))
    }

    companion object {
        private var mixState = 1
        private var baseState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return resolve(args)
        }

        // Scrambles the shared state around the call; an odd final result makes it throw.
        private fun resolve(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(2)
            val lambda = args[0] as AutolinkingFragmentEditPhoneLambda
            val state = baseState
            // Equals baseState + 0x5d, because AND plus OR is the sum; from 0 that is 93.
            val first = (state and 0x5d) + (state or 0x5d)
            mixState = first % 128
            callArgs[0] = lambda.graph
            callArgs[1] = lambda.factory
            val fragment = AutolinkingFragmentFactoryImpl.dispatch(callArgs,
                    -701177653, 701177653, System.currentTimeMillis().toInt()) as EditPhoneFragment
            val nextState = mixState
            val low = nextState and 0x63
            // Subtracting the inverse of the OR and then one adds the OR back, so second is
            // mixState + 0x63. 93 + 99 = 192, which is even, so the fragment is returned and
            // baseState becomes 192 % 128 = 64.
            val second = low - ((nextState xor 0x63) or low).inv() - 1
            baseState = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return fragment
        }
    }
}
