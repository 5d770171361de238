/*
 * Provides a Function0 that passes itself to forward, which reads a Boolean from
 * OptimizelyGraph.dispatch and steps two shared counters around that call.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import kotlin.jvm.functions.Function0

class OptimizelyGraphExternalSyntheticLambda0 : Function0<Any?> {
    override fun invoke(): Any? {
        return forward(arrayOf<Any?>(this), 1022461645, -1022461645, System.identityHashCode(this))
    }

    companion object {
        private var counter = 0
        private var seed = 1

        @JvmStatic
        fun forward(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return readFlag(args)
        }

        // Reads the boolean flag through OptimizelyGraph, stepping the internal counters around the call.
        private fun readFlag(args: Array<Any?>): Any? {
            val lambda = args[0] as OptimizelyGraphExternalSyntheticLambda0
            val pad = 2 % 2
            val current = seed
            // ((s or b) shl 1) - (s xor b) equals s + b, so mixed is seed + 81. With seed 1 that
            // gives 82, which is stored in counter.
            val mixed = ((current or 0x52) shl 1) - (current xor 0x52) - 1
            counter = mixed % 128
            val parity = mixed % 2
            // The cast throws if dispatch returns anything but a Boolean.
            val flag: Boolean = OptimizelyGraph.dispatch(
                arrayOf<Any?>(), 2112269848, -2112269843,
                System.currentTimeMillis().toInt()
            ) as Boolean
            val stepped = counter
            val sum = ((stepped or 0x16) shl 1) - (stepped xor 0x16)
            // inv() gives -x - 1, so next is sum - 1. From counter 82, sum is 104 and seed becomes
            // 103.
            val next = sum.inv() + (sum shl 1)
            seed = next % 128
            val nextParity = next % 2
            return flag
        }
    }
}
