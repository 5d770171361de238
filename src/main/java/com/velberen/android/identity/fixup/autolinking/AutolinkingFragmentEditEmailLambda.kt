/*
 * Supplies an EditEmailFragment on demand through AutolinkingFragmentFactoryImpl.dispatch, called
 * with the held graph and factory. resolve checks the companion counters once before that call and
 * once after it, and either check can end the call with an exception; each check writes the
 * counter the other one reads.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment

internal class AutolinkingFragmentEditEmailLambda(
    private val graph: AutolinkingGraphImpl,
    private val factory: AutolinkingFragmentFactoryImpl
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1856611395, 1856611395, System.identityHashCode(this))
    }

    companion object {
        private var mixState = 1
        private var baseState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return resolve(args)
        }

        // Scrambles the shared state around the call; some results make it throw.
        private fun resolve(args: Array<Any?>): Any? {
            val lambda = args[0] as AutolinkingFragmentEditEmailLambda
            val state = mixState
            val low = state and 0x37
            val high = (state or 0x37) and low.inv()
            val doubled = low shl 1
            // high is mixState XOR 0x37 and doubled is twice their AND, so first is mixState +
            // 0x37. From the initial 1 that gives 56, which is even, so the else branch runs.
            val first = ((high or doubled) shl 1) - (high xor doubled)
            // Stored modulo 128. On the next call mixState is 105, so first is 160 and baseState
            // becomes 32.
            baseState = first % 128
            val fragment: EditEmailFragment
            if (first % 2 != 0) {
                fragment = AutolinkingFragmentFactoryImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.factory),
                        69855771, -69855766, System.currentTimeMillis().toInt()) as EditEmailFragment
                throw ArithmeticException("/ by zero")
            } else {
                fragment = AutolinkingFragmentFactoryImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.factory),
                        69855771, -69855766, System.currentTimeMillis().toInt()) as EditEmailFragment
            }
            val nextState = baseState
            val nextLow = nextState and 0x31
            val shifted = ((nextState xor 0x31) or nextLow) shl 1
            val negated = -((nextState or 0x31) and nextLow.inv())
            // AND plus OR sums the two parts, so second is baseState + 0x31. 56 + 49 = 105, which
            // is odd, so the fragment is returned and mixState keeps 105 for the next call.
            val second = (shifted and negated) + (negated or shifted)
            mixState = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return fragment
        }
    }
}
