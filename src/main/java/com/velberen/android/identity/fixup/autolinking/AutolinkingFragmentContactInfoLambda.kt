/*
 * Supplies a ContactInfoFragment on demand. resolve passes the held graph and factory as a
 * two-element array to AutolinkingFragmentFactoryImpl.dispatch and casts the result. Whether the
 * call throws depends on mixState, a companion counter shared by all instances; resolve reads
 * mixState and writes baseState.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoFragment

internal class AutolinkingFragmentContactInfoLambda(
    private val graph: AutolinkingGraphImpl,
    private val factory: AutolinkingFragmentFactoryImpl
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1526715602, 1526715602, System.identityHashCode(this))
    }

    companion object {
        private var baseState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            // key, keyComplement and hash are unused; only args is forwarded.
            return resolve(args)
        }

        // Scrambles the shared state; an odd result makes the call throw.
        private fun resolve(args: Array<Any?>): Any? {
            val lambda = args[0] as AutolinkingFragmentContactInfoLambda
            val state = mixState
            val low = state and 5
            // The double negation cancels and the inverse adds the rest back, so next is mixState
            // + 5. mixState starts at 1 and is not written in this class, so next is 6, which is
            // even, and the second dispatch is returned.
            val next = ((state or 5) and low.inv()) - (-(-(low shl 1))).inv() - 1
            baseState = next % 128
            if (next % 2 != 0) {
                AutolinkingFragmentFactoryImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.factory),
                        -928745953, 928745955, System.currentTimeMillis().toInt()) as ContactInfoFragment
                throw NullPointerException()
            }
            return AutolinkingFragmentFactoryImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.factory),
                    -928745953, 928745955, System.currentTimeMillis().toInt()) as ContactInfoFragment
        }
    }
}
