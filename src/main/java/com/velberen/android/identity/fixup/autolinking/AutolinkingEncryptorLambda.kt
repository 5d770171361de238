/*
 * Builds an AutolinkingEncryptorImpl on demand. resolve passes the held graph and params as a
 * two-element array to AutolinkingGraphImpl.dispatch; invoke and dispatch only route the instance
 * to resolve. Companion counters, shared by all instances, decide whether the call throws.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptorImpl

internal class AutolinkingEncryptorLambda(private val graph: AutolinkingGraphImpl, private val params: AutolinkingParams) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1221723304, 1221723304, System.identityHashCode(this))
    }

    companion object {
        private var mixState = 1
        private var baseState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return resolve(args)
        }

        // Scrambles the shared state; an even result makes the call throw.
        private fun resolve(args: Array<Any?>): Any? {
            val lambda = args[0] as AutolinkingEncryptorLambda
            val state = baseState
            val low = state and 0xd
            // Works out to baseState + 0xd. With baseState at 0, next is 13, which is odd, so
            // control goes on to the final dispatch.
            val next = (((state xor 0xd) or low) shl 1) - (-((state or 0xd) and low.inv())).inv() - 1
            mixState = next % 128
            if (next % 2 == 0) {
                AutolinkingGraphImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.params),
                        -1523751068, 1523751096, System.currentTimeMillis().toInt()) as AutolinkingEncryptorImpl
                throw NullPointerException()
            }
            // Nothing is cached in this class, so every invoke goes through
            // AutolinkingGraphImpl.dispatch again.
            return AutolinkingGraphImpl.dispatch(arrayOf<Any?>(lambda.graph, lambda.params),
                    -1523751068, 1523751096, System.currentTimeMillis().toInt()) as AutolinkingEncryptorImpl
        }
    }
}
