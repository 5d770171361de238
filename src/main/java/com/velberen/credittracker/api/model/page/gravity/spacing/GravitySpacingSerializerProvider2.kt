/*
 * Returns GravitySpacingConfig.serializerThree() as a function object; two companion counters feed
 * each other across calls, and the call throws instead of returning when either parity check
 * fails.
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import kotlinx.serialization.KSerializer

class GravitySpacingSerializerProvider2 : (() -> KSerializer<*>) {
    companion object {
        private var stubSeed = 0
        private var callbackSeed = 1
    }

    override fun invoke(): KSerializer<*> {
        // Counter updates only; they have no effect on the returned serializer.
        val combo = callbackSeed + 115
        // From callbackSeed 1, combo is 116, so stubSeed becomes 116 and the even branch runs.
        stubSeed = combo % 128
        val serializer: KSerializer<*>
        if (combo % 2 != 0) {
            serializer = GravitySpacingConfig.serializerThree()
            throw ArithmeticException("/ by zero")
        } else {
            serializer = GravitySpacingConfig.serializerThree()
        }
        val stub = stubSeed
        val blend = (stub xor 10) + ((stub and 10) shl 1)
        // blend is stub + 10 = 126, and ~126 + 252 gives 125, an odd value, so the serializer is
        // returned.
        val next = blend.inv() + (blend shl 1)
        callbackSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return serializer
    }
}
