/*
 * Returns the serializer from GravitySpacingConfig.serializerOne() as a no-argument function
 * object, stepping two shared companion counters before and after the lookup.
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import kotlinx.serialization.KSerializer

class GravitySpacingSerializerProvider0 : (() -> KSerializer<*>) {
    companion object {
        private var STACK_FRAME_MASK = 1
        private var CALLBACK_MASK = 0
    }

    override fun invoke(): KSerializer<*> {
        // Counter updates only; they have no effect on the returned serializer.
        val seed = STACK_FRAME_MASK
        val shared = seed and 17
        val doubled = ((seed xor 17) or shared) shl 1
        val negated = -((seed or 17) and shared.inv())
        // Works out to seed + 17 modulo 128; from the initial seed 1 this is 34 + (-16) = 18.
        CALLBACK_MASK = ((doubled and negated) + (negated or doubled)) % 128
        val serializer = GravitySpacingConfig.serializerOne()

        val aBit = CALLBACK_MASK
        val orBits = (aBit or 97) shl 1
        val andBits = -((aBit.inv() and 97) or (aBit and 97.inv()))
        // Likewise adds 97 modulo 128, so 18 becomes 115, which seeds the next call.
        STACK_FRAME_MASK = ((orBits and andBits) + (andBits or orBits)) % 128
        return serializer
    }
}
