/*
 * Supplies a LandingScreenFragment on demand from AutolinkingFragmentFactoryImpl.dispatch, given
 * the held graph and factory. resolve updates baseState from mixState before the call and mixState
 * from baseState after it. The parity of the last value decides between returning and throwing.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenFragment

internal class AutolinkingFragmentLandingScreenLambda(
    private val graph: AutolinkingGraphImpl,
    private val factory: AutolinkingFragmentFactoryImpl
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 170934459, -170934459, System.identityHashCode(this))
    }

    companion object {
        private var mixState = 1
        private var baseState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return resolve(args)
        }

        // Scrambles the shared state around the call; an even final result makes it throw.
        private fun resolve(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(2)
            val lambda = args[0] as AutolinkingFragmentLandingScreenLambda
            val state = mixState
            val low = state and 0x15
            // The double negation cancels and the inverse step adds the OR back, so first is
            // mixState + 0x15; from 1 that is 22.
            val first = low - (-(-((state xor 0x15) or low))).inv() - 1
            baseState = first % 128
            callArgs[0] = lambda.graph
            callArgs[1] = lambda.factory
            val fragment = AutolinkingFragmentFactoryImpl.dispatch(callArgs,
                    1850751908, -1850751907, System.currentTimeMillis().toInt()) as LandingScreenFragment
            val nextState = baseState
            val nextLow = nextState and 0xf
            val mixed = -(-((nextState xor 0xf) or nextLow))
            // mixed is baseState OR 0xf, which makes second equal to baseState + 0xf. 22 + 15 =
            // 37, which is odd, so the fragment is returned.
            val second = ((nextLow or mixed) shl 1) - (mixed xor nextLow)
            mixState = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return fragment
        }
    }
}
