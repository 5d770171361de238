/*
 * Returns a KSerializer from Component on each call, after stepping a counter whose parity decides
 * between returning and throwing.
 */
package com.velberen.credittracker.api.model.page

import kotlinx.serialization.KSerializer

class ExternalSyntheticLambda1 : () -> Any? {

    override fun invoke(
    ): Any? {
        val modTwo = 2 % 2
        // Scrambled counter update; an even result makes the call fail
        val current = state
        val mixed = (current and 0x4d.inv()) or (current.inv() and 0x4d)
        val carry = (current and 0x4d) shl 1
        // Adds 0x4d to state, as the and plus the or of two values equals their sum; from state 0
        // this gives 77, odd, so no exception.
        val next = (mixed and carry) + (carry or mixed)
        highBit2 = next % 128
        val parity = next % 2
        val lambdaSerializerOne: KSerializer<*> = Component.childComponentsSerializer()
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return lambdaSerializerOne
    }

    companion object {
        private var highBit2: Int = 1
        private var state: Int = 0
    }
}
