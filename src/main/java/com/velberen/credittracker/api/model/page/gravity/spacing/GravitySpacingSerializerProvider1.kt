/*
 * Returns GravitySpacingConfig.serializerTwo() as a function object, updating a shared companion
 * counter around the lookup.
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import kotlinx.serialization.KSerializer

class GravitySpacingSerializerProvider1 : (() -> KSerializer<*>) {
    companion object {
        private var lastSequence = 1
        private var stackFrameSeed = 0
    }

    override fun invoke(): KSerializer<*> {
        // Counter updates only; they have no effect on the returned serializer.
        val tmp = stackFrameSeed
        val masked = tmp and 121
        // With stackFrameSeed at 0 this is 121 + 0 = 121, which the later assignment overwrites.
        lastSequence = (((tmp or 121) and masked.inv()) + (masked shl 1)) % 128
        val serializer = GravitySpacingConfig.serializerTwo()

        val combined = stackFrameSeed
        // Equals seed + 19, so 38 - 19 = 19; stackFrameSeed stays 0 because nothing here assigns
        // it.
        lastSequence = (((combined or 19) shl 1) - (combined xor 19)) % 128
        return serializer
    }
}
