/*
 * Builds the HTTP request body for an AppAuthRequest. The injected adapter turns the request into
 * JSON, which is encoded to bytes. The body's media type text is built at run time by unpackString
 * instead of being written as a literal. unpackString first expands literalCodes into a key array
 * through helper methods found by reflection. It then passes each pair of packed words in its
 * input through a series of key-mixing rounds, producing four chars per pair. The helper method
 * names come from decodeLiteral, which builds them from literalTable. The companion counters are
 * mutable and shared by every instance, and both toBody and buildBody change them.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The adapter is the only per-instance state; the key material, the literal table and the counters
 * all live in the companion object and are shared.
 */
class AppAuthRequestRequestBodySerializer(private val adapter: JsonAdapter<AppAuthRequest>) :
    RequestBodySerializer<AppAuthRequest> {
    /**
     * Delegates the work to buildBody. The arithmetic around the call moves pendingIndex and
     * sequenceIndex by fixed steps modulo 128, which keeps both counters in 0..127.
     */
    override fun toBody(objectToSerialize: AppAuthRequest): SimplerRequest.Body {
        val zero = 2 % 2
        val next = sequenceIndex + 37
        pendingIndex = next % 128
        val parity = next % 2
        val body = buildBody(objectToSerialize)
        val after = sequenceIndex + 25
        pendingIndex = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return body
    }

    /**
     * Gets the media type text from unpackString, keeps its first length chars, then interns and
     * parses it. The adapter supplies the JSON payload.
     */
    private fun buildBody(objectToSerialize: AppAuthRequest): SimplerRequest.Body {
        val zero = 2 % 2
        val next = pendingIndex + 37
        sequenceIndex = next % 128
        val parity = next % 2
        // complexToFraction with data 0 gives 0.0, so the sign expression adds 0 and length comes
        // out as 16.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 16
        // unpackString hands back its result through this one-slot array rather than a return
        // value. After the call, slot 0 holds the String.
        val decoded = arrayOfNulls<Any>(1)
        unpackString(length, intArrayOf(), decoded)
        // The JSON text is encoded with Kotlin's default UTF-8 toByteArray. The decoded media type
        // string is the first argument.
        val fromBytes = SimplerRequest.Body.fromBytes(
            MediaType.parse((decoded[0] as String).intern()),
            adapter.toJson(objectToSerialize).toByteArray()
        )
        val after = pendingIndex + 107
        sequenceIndex = after % 128
        val afterParity = after % 2
        return fromBytes
    }

    companion object {
        /**
         * Byte deltas for decodeLiteral: each byte after the first in a built literal is the
         * previous byte plus the table entry at the current position.
         */
        private val literalTable = byteArrayOf()
        /**
         * Masking with 0x17 turns this into decodeLiteral's keyLength: 78 and 0x17 is 6.
         */
        private const val KEY_MASK = 78
        /**
         * Step counters that unpackString advances modulo 128. Their parity decides which branch
         * runs in its loops.
         */
        private var sequenceA = 0
        private var sequenceB = 1
        /**
         * toBody and buildBody advance these two alternately, and each stays in 0..127 because of
         * the modulo.
         */
        private var sequenceIndex = 0
        private var pendingIndex = 1
        /**
         * Source words for the key schedule. unpackString maps each word through a helper found by
         * reflection and writes the results into new arrays, so this array is only read.
         */
        private var literalCodes: IntArray? = intArrayOf()

        /**
         * Decodes the packed cipher words in [data] with the key schedule held in [literalCodes]
         * and stores the first [length] characters as a string in out[0].
         * Failures of the reflective helpers are rethrown as their cause when there is one.
         */
        private fun unpackString(length: Int, data: IntArray, out: Array<Any?>) {
            val zero = 2 % 2
            // Per-call working object. This method uses ICustomTabsCallback as the word index into
            // data, and ArtificialStackFrames and a as the two 32-bit halves of the current block.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each input Int yields two chars, so the buffer is twice data.size. If length is
            // larger than this buffer, String(decodedChars, 0, length) throws
            // StringIndexOutOfBoundsException.
            val decodedChars = CharArray(data.size * 2)
            // First pass: each key word is replaced by the result of a static one-int helper. The
            // helper is fetched by a numeric id and resolved on demand. If literalCodes is null,
            // keys stays null and the !! below throws NullPointerException.
            var keys = literalCodes
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val value = keys[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        // The cached lookup is tried first. Only when it returns null is the
                        // method found from a computed class index, method index and seed char, a
                        // constant, a name from decodeLiteral, and a single int parameter type.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15
                            val methodIndex = ImageFormat.getBitsPerPixel(0) + 598
                            val seed = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 54782).toChar()
                            // KEY_MASK and 0x17 is 6, and second is zero, so decodeLiteral returns
                            // a one-char name.
                            val first = (KEY_MASK and 0x17).toByte()
                            val second: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                classIndex, methodIndex, seed, 1512481468, false,
                                decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // Invoking with a null receiver requires a static method. The result is
                        // cast to Int, so any other return type fails with ClassCastException.
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the helper in
                        // InvocationTargetException. Rethrowing the cause passes the helper's own
                        // exception to the caller, and errors with no cause are rethrown
                        // unchanged.
                        throw e.cause ?: e
                    }
                    mapped[index] = result
                }
                keys = mapped
            }
            // Only the size of the first mapped array is used from here on. It sets keyCount,
            // while the words actually copied come from the second mapping below.
            val keyCount = keys!!.size
            val expandedKeys = IntArray(keyCount)
            // Second pass over literalCodes using the same helper id. These results, not those of
            // the first pass, become expandedKeys.
            var subkeys = literalCodes
            if (subkeys != null) {
                val step = sequenceB + 35
                sequenceA = step % 128
                val stepParity = step % 2
                val subkeyCount = subkeys.size
                val mappedSubkeys = IntArray(subkeyCount)
                var index = 0
                while (index < subkeyCount) {
                    val turn = sequenceA + 35
                    sequenceB = turn % 128
                    // Both branches map subkeys[index] through the same helper, but only the odd
                    // branch advances index.
                    if (turn % 2 == 0) {
                        val value = subkeys[index]
                        val result: Int
                        try {
                            val args = arrayOf<Any?>(value)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val classIndex = 16 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                val methodIndex = (ViewConfiguration.getTouchSlop() shr 8) + 597
                                val seed = ((ViewConfiguration.getTouchSlop() shr 8) + 54782).toChar()
                                val first = (KEY_MASK and 0x17).toByte()
                                val second: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    classIndex, methodIndex, seed, 1512481468, false,
                                    decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mappedSubkeys[index] = result
                        continue
                    }
                    val value = subkeys[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val classIndex = 15 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val methodIndex = 597 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val seed = (54781 - TextUtils.lastIndexOf("", '0')).toChar()
                            val first = (KEY_MASK and 0x17).toByte()
                            val second: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                classIndex, methodIndex, seed, 1512481468, false,
                                decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedSubkeys[index] = result
                    index++
                }
                subkeys = mappedSubkeys
            }
            // Copies keyCount words. Both mapped arrays come from literalCodes, so their lengths
            // match.
            System.arraycopy(subkeys!!, 0, expandedKeys, 0, keyCount)
            state.ICustomTabsCallback = 0
            val start = sequenceB + 55
            sequenceA = start % 128
            val startParity = start % 2
            // Each pass reads data[i] and data[i+1] at the current index i, so data needs an even
            // length or the second read goes out of bounds.
            while (state.ICustomTabsCallback < data.size) {
                // Each Int is split into a high and a low 16-bit char and then rejoined, so the
                // halves equal the input words. For example, 0x12345678 gives the chars 0x1234 and
                // 0x5678, which rejoin to 0x12345678.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(expandedKeys)
                var round = 0
                // Each round xors the left half with expandedKeys[round] and passes it through
                // ICustomTabsServiceStub.ICustomTabsCallback and then the four-argument helper.
                // The old right half moves into the left, and the helper's result becomes the new
                // right half.
                while (round < 16) {
                    val turn = sequenceA + 83
                    sequenceB = turn % 128
                    if (turn % 2 == 0) {
                        state.ArtificialStackFrames = state.ArtificialStackFrames xor expandedKeys[round]
                        val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                        val result: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            // This helper takes (state, int, state, state) and returns an Int. Its
                            // lookup id and constant differ from those of the key helper.
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val classIndex = 30 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val methodIndex = 1755 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val uptime = SystemClock.uptimeMillis()
                                val seed = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                                val first: Byte = 1
                                val second = (first - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    classIndex, methodIndex, seed, 240249545, false,
                                    decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.ArtificialStackFrames = state.a
                        state.a = result
                        round += 66
                        continue
                    }
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor expandedKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val classIndex = 30 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val methodIndex = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1754
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                classIndex, methodIndex, seed, 240249545, false,
                                decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = result
                    round++
                }
                // After the rounds the halves are swapped back. Then a is xored with
                // expandedKeys[16] and ArtificialStackFrames with expandedKeys[17], so
                // expandedKeys must hold at least 18 entries.
                val temp = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = temp
                state.a = state.a xor expandedKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor expandedKeys[17]
                val left = state.ArtificialStackFrames
                val right = state.a
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(expandedKeys)
                // The output position is twice the input word index, so input words i and i+1 fill
                // chars 2i to 2i+3. For example, i = 2 writes chars 4 to 7.
                decodedChars[state.ICustomTabsCallback * 2] = block[0]
                decodedChars[state.ICustomTabsCallback * 2 + 1] = block[1]
                decodedChars[state.ICustomTabsCallback * 2 + 2] = block[2]
                decodedChars[state.ICustomTabsCallback * 2 + 3] = block[3]
                // state is handed to this two-argument helper after every block. The loop
                // condition reads state.ICustomTabsCallback, so the loop ends only once that index
                // reaches data.size.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val classIndex = 25 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val methodIndex = 913 - ImageFormat.getBitsPerPixel(0)
                        val seed = ((Process.myTid() shr 22) + 51742).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            classIndex, methodIndex, seed, 1629930826, false,
                            decodeLiteral(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. For example, four input Ints give eight chars,
            // and a length of 6 drops the last two.
            out[0] = String(decodedChars, 0, length)
        }

        /**
         * Builds a literal of 1 - count*4 bytes. The first byte is 116 - keyLength, and each later
         * byte adds the next literalTable entry, starting from position 4 - start*2. Every call in
         * this class passes count 0 and start 0, so the result is one char with code 116 -
         * keyLength.
         */
        private fun decodeLiteral(keyLength: Int, count: Short, start: Int): String {
            var position = 4 - start * 2
            val table = literalTable
            val scaled = count * 4
            var current = 116 - keyLength
            val literal = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                index = 0
                current += last
                position++
            } else {
                index = 0
            }
            // Writes one byte per pass and returns once index equals last, which is -count*4. With
            // count 0 that happens on the first byte, before literalTable is read.
            while (true) {
                literal[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes one char in the range 0..255
                    return String(literal, Charsets.ISO_8859_1)
                }
                // Each later byte is the running sum of the first byte and the table entries read
                // so far, truncated to a byte by toByte.
                index++
                current += table[position]
                position++
            }
        }
    }
}
