/*
 * Supplies a CoroutineContext on demand. invoke wraps itself in an array, dispatch forwards that
 * array to resolve, and resolve passes the held graph to AutolinkingGraphImpl.dispatch and returns
 * the cast result.
 */
package com.velberen.android.identity.fixup.autolinking

import kotlin.coroutines.CoroutineContext

internal class AutolinkingCoroutineContextLambda(private val graph: AutolinkingGraphImpl) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 1308950494, -1308950494, System.identityHashCode(this))
    }

    companion object {
        private var baseState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return resolve(args)
        }

        // Scrambles the shared state around the call; the values only feed the state.
        private fun resolve(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as AutolinkingCoroutineContextLambda
            var state = baseState
            var low = state and 0x21
            // AND plus OR of two values equals their sum, so first is baseState + 0x21, which is
            // 33 while baseState stays 0.
            val first = low + ((state xor 0x21) or low)
            mixState = first % 128
            callArgs[0] = lambda.graph
            val context = AutolinkingGraphImpl.dispatch(callArgs, 1911299805, -1911299796,
                    System.currentTimeMillis().toInt()) as CoroutineContext
            state = baseState
            low = state and 0x67
            // This also reduces to baseState + 0x67, giving 103.
            val second = (((state xor 0x67) or low) shl 1) - ((state or 0x67) and low.inv())
            mixState = second % 128
            return context
        }
    }
}
