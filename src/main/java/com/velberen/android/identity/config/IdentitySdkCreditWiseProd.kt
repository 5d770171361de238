/*
 * Hands out a configured production IdentitySdkBuilder. prod() calls dispatch(), which ignores its
 * arguments and calls buildProd. buildProd sends a new builder through route with arguments
 * summing to 0, which selects the builder-configuration handler, and returns what comes back.
 */
package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdkBuilder
import kotlin.jvm.JvmStatic

object IdentitySdkCreditWiseProd {
    private var stackFrames: Int = 0
    private var debugState: Int = 1

    init {
        val seed = stackFrames + 45
        debugState = seed % 128
        if (seed % 2 == 0) {
            val trap = 67 / 0
        }
    }

    private fun buildProd(policy: Array<Any?>): Any? {
        val builder = route(arrayOf<Any?>(IdentitySdkBuilder()), -194026580, 194026580, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
        val previous = stackFrames
        // Equals stackFrames + 19, because xor plus twice the and is addition; with stackFrames at
        // 0, debugState becomes 19.
        val sum = (previous and 0x13.inv() or (previous.inv() and 0x13)) - ((previous and 0x13) shl 1).inv() - 1
        debugState = sum % 128
        return builder
    }

    @JvmStatic
    fun dispatch(policy: Array<Any?>, ledger: Int, fallback: Int, groups: Int): Any? {
        return buildProd(policy)
    }

    @JvmStatic
    fun prod(): IdentitySdkBuilder {
        return dispatch(arrayOf(), 1378133262, -1378133262, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
    }
}
