/*
 * Converts the success payload of a session-transfer generate response to and from JSON, carrying
 * a claims payload and a session transfer id. The JSON key strings are not literals: each is
 * produced at call time by the companion's decrypt routine. That routine turns pairs of encoded
 * ints into 64-bit blocks and runs each block through 16 rounds, using an unmasked copy of the key
 * schedule. Some of the steps are helper methods fetched through ReflectionCache, whose member
 * names reflectName builds from the seed bytes.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import java.lang.reflect.Method
import runtime.CipherState
import runtime.ReflectionCache
import org.json.JSONObject

/**
 * fromJson and toJson only delegate, so reading and writing pass the same length arguments (9 for
 * the claims key, 8 for the id key) to decrypt.
 */
internal class GenerateSuccessResponseJsonAdapter : JsonAdapter<SessionTransferGenerateResponse.Success> {
    override fun fromJson(json: String): SessionTransferGenerateResponse.Success = parseSuccess(json)

    override fun toJson(value: SessionTransferGenerateResponse.Success): String = buildJson(value)

    private fun buildJson(success: SessionTransferGenerateResponse.Success): String {
        val jsonObject = JSONObject().apply {
            // The length evaluates to 9: complexToFloat(0) is 0.0f, and compareTo between equal
            // floats returns 0.
            put(decrypt(9 - TypedValue.complexToFloat(0).compareTo(0.0f), intArrayOf()).intern(),
                success.claimsPayload)
            put(decrypt(KeyEvent.keyCodeFromString("") + 8, intArrayOf()).intern(), success.sessionTransferId)
        }
        // Serializes with an indent of 2 through the New Relic instrumented toString.
        return JSONObjectInstrumentation.toString(jsonObject, 2)
    }

    private fun parseSuccess(json: String): SessionTransferGenerateResponse.Success {
        val jsonObject = JSONObject(json)
        // getString throws JSONException when the key is absent, so a response without a claims
        // payload fails to parse.
        val claimsPayload = jsonObject.getString(decrypt(Gravity.getAbsoluteGravity(0, 0) + 9, intArrayOf()).intern())
        // optString returns an empty string for a missing key, so the session transfer id is
        // optional and defaults to empty.
        val sessionTransferId = jsonObject.optString(decrypt(Color.blue(0) + 8, intArrayOf()).intern()) ?: ""
        // The constructor takes the id first and the claims payload second, the reverse of the
        // order in which they are read.
        return SessionTransferGenerateResponse.Success(sessionTransferId, claimsPayload)
    }

    private companion object {
        /**
         * Byte deltas that reflectName subtracts one by one, starting at index offset * 2 + 4.
         */
        private val nameSeed = byteArrayOf()
        /**
         * Masked key words; each decrypt call unmasks a fresh copy before use.
         */
        private val keySchedule: IntArray? = intArrayOf()

        /** Decodes [length] characters from the 32-bit blocks in [encoded] using the key schedule. */
        private fun decrypt(length: Int, encoded: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each encoded int yields two 16-bit chars, so the buffer holds two chars per int.
            val output = CharArray(encoded.size * 2)
            var unmasked = keySchedule
            if (unmasked != null) {
                unmasked = unmaskKeys(unmasked)
            }
            // The schedule is unmasked twice: once here to size the key array and once as the copy
            // source.
            val keyCount = unmasked!!.size
            val keys = IntArray(keyCount)
            var source = keySchedule
            if (source != null) {
                source = unmaskKeys(source)
            }
            System.arraycopy(source, 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                // Two consecutive ints form one 64-bit block, so encoded must have an even length.
                // Each int is split into its high and low 16 bits.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Recombines the four chars into the left and right 32-bit halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.prepareKey(keys)
                var round = 0
                // Each round XORs the left half with that round's key and applies the round
                // function. A reflective helper then produces the new right half, and the halves
                // swap.
                while (round < 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        var method = ReflectionCache.lookup(-359089511)
                        if (method == null) {
                            method = ReflectionCache.load(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 29,
                                1753 - TextUtils.indexOf("", '0', 0),
                                (1 - java.lang.Long.signum(SystemClock.elapsedRealtime())).toChar(),
                                240249545, false, reflectName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper exception so callers see the helper's own
                        // exception.
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // Undoing the final round's swap and then XORing with keys 16 and 17 means the
                // schedule needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.prepareKey(keys)
                // The four result chars are written starting at twice the current index, matching
                // the two-chars-per-int buffer layout.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Moves the state on to the next block
                try {
                    var method = ReflectionCache.lookup(-2047896294)
                    if (method == null) {
                        method = ReflectionCache.load(
                            24 - (ViewConfiguration.getTapTimeout() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 914,
                            (51741 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                            1629930826, false, reflectName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed twice the
            // encoded size.
            return String(output, 0, length)
        }

        /** Runs every key of [masked] through the reflective unmasking function. */
        private fun unmaskKeys(masked: IntArray): IntArray {
            // Unmasks element by element through a reflective int-to-int helper. The result has
            // the same size as the input and leaves the input untouched.
            val result = IntArray(masked.size)
            for (i in masked.indices) {
                result[i] = try {
                    // Takes the method from the cache by its id and loads it only on a miss.
                    var method = ReflectionCache.lookup(-1091570964)
                    if (method == null) {
                        method = ReflectionCache.load(
                            15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 597,
                            (Color.argb(0, 0, 0, 0) + 54782).toChar(),
                            1512481468, false, reflectName(0, 0, 6),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, masked[i]) as Int
                } catch (e: Throwable) {
                    // Rethrows the underlying cause so a failing unmask surfaces as its own
                    // exception.
                    throw e.cause ?: e
                }
            }
            return result
        }

        /** Builds the member name used for the reflective lookups from [nameSeed]. */
        private fun reflectName(count: Int, offset: Short, base: Byte): String {
            // The first char is 116 - base, and each later char is the previous value minus the
            // next seed byte.
            var value = 116 - base
            val seed = nameSeed
            var position = offset * 2 + 4
            // With count 0 the size is 1, so the loop stores the first char and returns before it
            // reads any seed byte.
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each byte to a char in 0..255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = seed[position]
                position++
                index = next
                value = -delta + value
            }
        }
    }
}
