/*
 * Deserializes a PolicyResponseBodyValidate from JSON text through a static entry point.
 * deserialize packs itself and the text into an array, and invokeDeserialize passes only that
 * array on. deserializeArgs then unpacks it and calls fromJson on the delegate adapter. All
 * instances share the two companion counters.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyValidate

class PolicyResponseBodyValidateDeserializer<T : Any>(private val delegate: JsonAdapter<PolicyResponseBodyValidate<T>>) {

    /**
     * invokeDeserialize does not read the three int arguments.
     */
    fun deserialize(arg: String): PolicyResponseBodyValidate<T> =
        invokeDeserialize(arrayOf(this, arg), 1474580249, -1474580249,
            System.identityHashCode(this)) as PolicyResponseBodyValidate<T>

    companion object {
        // Rolling counters kept in step by every call.
        private var index: Int = 0
        private var indexB: Int = 1

        private fun deserializeArgs(args: Array<Any?>): Any? {
            val deserializer = args[0] as PolicyResponseBodyValidateDeserializer<*>
            val json = args[1] as String
            val first = indexB
            // The expression equals first + 35, so with indexB at 1, index becomes 36.
            val next = -2 - (((first or 0x24) shl 1) - (first xor 0x24)).inv()
            index = next % 128
            val adapter = deserializer.delegate
            val current = index
            // Equals current + 5, so an index of 36 gives indexB 41.
            val updated = (current xor 5) + ((current and 5) shl 1)
            indexB = updated % 128
            val parity = updated % 2
            val validate = adapter.fromJson(json)
            if (parity == 0) {
                throw NullPointerException()
            }
            return validate
        }

        @JvmStatic
        fun invokeDeserialize(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return deserializeArgs(args)
        }
    }
}
