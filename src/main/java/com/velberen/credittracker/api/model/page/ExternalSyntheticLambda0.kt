/*
 * Returns a KSerializer from Component on each call, stepping a counter held in companion fields
 * that all instances share and that carries over between calls.
 */
package com.velberen.credittracker.api.model.page

import kotlinx.serialization.KSerializer

class ExternalSyntheticLambda0 : () -> Any? {

    override fun invoke(
    ): Any? {
        val modTwo = 2 % 2
        // Scrambled counter updates; an even result after the call makes it fail
        val current = state
        val andMask = current and 0x53
        val orShifted = ((current xor 0x53) or andMask) shl 1
        val negated = -((current or 0x53) and andMask.inv())
        // Equals state plus 0x53; from state 1 this gives 84.
        val next = ((orShifted or negated) shl 1) - (negated xor orShifted)
        currentMid = next % 128
        val parity = next % 2
        val serializer: KSerializer<*> = Component.placementSerializer()
        val debugState = currentMid
        // Xor plus shifted carry adds 0x19: 84 becomes 109, odd, so the first call returns.
        val updated = ((debugState and 0x19.inv()) or (debugState.inv() and 0x19)) + ((debugState and 0x19) shl 1)
        state = updated % 128
        if (updated % 2 == 0) {
            throw NullPointerException()
        }
        return serializer
    }

    companion object {
        private var state: Int = 1
        private var currentMid: Int = 0
    }
}
