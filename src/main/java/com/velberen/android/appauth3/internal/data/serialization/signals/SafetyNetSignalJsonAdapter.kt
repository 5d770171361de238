/*
 * Turns a SafetyNet signal into a JSON object, with the Success or Failure details nested under
 * one key that is worked out when the adapter runs. toJson hands off to toJsonObject, which picks
 * the branch and gets its outer key from decodeString. decodeString runs every character through a
 * CipherState in two passes, using methods it looks up through MethodRegistry and calls by
 * reflection. Both nested builders fill their fields by position from keySignalFields().
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal
import dispatch.CipherState
import dispatch.MethodRegistry
import java.lang.reflect.Method
import org.json.JSONObject

class SafetyNetSignalJsonAdapter : JsonObjectAdapter<Signal.SafetyNet> {

    override fun toJson(model: Signal.SafetyNet): JSONObject {
        return model.toJsonObject()
    }

    private fun Signal.SafetyNet.toJsonObject(): JSONObject {
        val signalJsonObject = JSONObject()

        // Any SafetyNet subtype other than Success or Failure falls through and yields an empty
        // object.
        when(this) {
            is Signal.SafetyNet.Success -> {
                // decodeString returns nothing; it writes its string into slot 0 of this
                // one-element array, which is then cast and used as the key.
                val keyHolder = arrayOfNulls<Any>(1)
                decodeString(47189, charArrayOf('\u932e'), keyHolder)
                signalJsonObject.put(
                    (keyHolder[0] as String).intern(),
                    this.successToJson()
                )
            }
            is Signal.SafetyNet.Failure -> {
                val keyHolder = arrayOfNulls<Any>(1)
                decodeString(54829, charArrayOf('\u9338'), keyHolder)
                signalJsonObject.put(
                    (keyHolder[0] as String).intern(),
                    this.failureToJson()
                )
            }
            else -> Unit
        }

        return signalJsonObject
    }

    private fun Signal.SafetyNet.Success.successToJson(): JSONObject {
        val successJsonObject = JSONObject()

        with(successJsonObject) {
            // Success writes six values to positions 0 to 5 of keySignalFields(), so the order of
            // that list fixes which key each field gets.
            put(keySignalFields()[0], this@successToJson.jws)
            put(
                keySignalFields()[1],
                this@successToJson.basicIntegrity
            )
            put(keySignalFields()[2], this@successToJson.ctsProfileMatch)
            put(
                keySignalFields()[3],
                this@successToJson.certificateChain.toJsonArray()
            )
            put(
                keySignalFields()[4],
                this@successToJson.nonce
            )
            put(
                keySignalFields()[5],
                this@successToJson.apkPackageName
            )
        }

        return successJsonObject
    }

    private fun Signal.SafetyNet.Failure.failureToJson(): JSONObject {
        val failureJsonObject = JSONObject()

        with(failureJsonObject) {
            // The status enum is written by its constant name in lower case, so renaming a
            // constant changes the JSON value.
            put(
                keySignalFields()[0],
                this@failureToJson.status.name.lowercase()
            )
            put(
                keySignalFields()[1],
                this@failureToJson.rawErrorMessage
            )
            put(
                keySignalFields()[2],
                this@failureToJson.code
            )
        }

        return failureJsonObject
    }

    companion object {
        /**
         * decryptString reads its key bytes from this array, starting at key * 3 + 4.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val keySeed = 225
        /**
         * Declared var, so any reassignment changes every character that decodeString produces.
         */
        private var keyMask = -4535041217912484714L

        // Builds a short name from the encoded byte table, one byte at a time.
        private fun decryptString(iv: Int, key: Short, index: Short): String {
            var keyIndex = key * 3 + 4
            val ivScaled = iv * 3
            val source: ByteArray? = encodedData
            var current = index * 2 + 117
            // The output holds 1 - 3 * iv bytes, and lastIndex is its final slot.
            val output = ByteArray(1 - ivScaled)
            val lastIndex = 0 - ivScaled
            var outputIndex = -1
            if (source == null) {
                var nextKeyIndex = keyIndex
                nextKeyIndex++
                outputIndex = -1
                current = keyIndex + lastIndex
                keyIndex = nextKeyIndex
            }
            // Each pass stores the running byte, then adds the next source byte to it, until the
            // final slot has been written.
            while (true) {
                outputIndex++
                output[outputIndex] = current.toByte()
                if (outputIndex == lastIndex) {
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                val next = source!![keyIndex]
                keyIndex++
                current = next + current
            }
        }

        // Moves the cipher state on to the next character.
        private fun advance(state: CipherState) {
            try {
                // The method is looked up in the cache first and loaded only on a cache miss.
                var method: Any? = MethodRegistry.cachedMethod(-1318404086)
                if (method == null) {
                    method = MethodRegistry.loadMethod(
                        34, 0.toChar(), 92, 619691775, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when there is one.
                throw e.cause ?: e
            }
        }

        // Decodes the given characters and stores the resulting string in stateMarker[0].
        private fun decodeString(iv: Int, actions: CharArray, stateMarker: Array<Any?>) {
            val state = CipherState()
            state.seed = iv
            val length = actions.size
            val longStates = LongArray(length)
            state.index = 0
            // This loop ends only if the reflective call in advance moves state.index forward.
            while (state.index < actions.size) {
                val position = state.index
                val action = actions[state.index]
                val decoded: Long
                try {
                    val args = arrayOf<Any?>(action.code, state, state)
                    var method: Any? = MethodRegistry.cachedMethod(2141442286)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(
                            19, 61756.toChar(), 674, -366563813, false, decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each raw Long is XORed with keyMask combined with a fixed constant before it is
                // stored.
                longStates[position] = decoded xor (keyMask xor -0x4455986011402035L)
                advance(state)
            }
            val charStates = CharArray(length)
            // The first pass left the index at the end, so it is reset before the characters are
            // read back.
            state.index = 0
            while (state.index < actions.size) {
                // Only the low 16 bits of each stored Long survive the Int-to-Char conversion.
                charStates[state.index] = longStates[state.index].toInt().toChar()
                advance(state)
            }
            stateMarker[0] = String(charStates)
        }
    }
}
