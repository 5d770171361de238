/*
 * Holds one string value, built once when the class loads and exposed through INSTANCE. The static
 * initializer first runs keyInit to set the long, int and char keys, then calls decodeChars, which
 * works through the encoded chars one at a time. For each char, decodeChars calls four methods
 * fetched through MethodCache and invokes them reflectively, and they share a DecoderState whose
 * index and output drive the mixing. The decoded text comes back in a one-slot array and is
 * interned. equals, hashCode and toString all work through that string.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoding.DecoderState
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * The constructor is private, so INSTANCE is the only value made here; two instances holding equal
 * strings still compare equal.
 */
internal class ServicingPlatformCode private constructor(val code: String) {

    override fun toString(): String {
        return code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServicingPlatformCode) return false
        return code == other.code
    }

    companion object {
        // Same bits as 0xe14dfb12e767baa0
        private const val XOR_MASK = -0x1eb204ed18984560L

        /**
         * Only its low two bits are used, to build the seed bytes passed to decodeString.
         */
        private val blockSize = 15

        /**
         * Source bytes for decodeString; a call with size 0 returns before reading them.
         */
        private val data = ByteArray(0)

        /**
         * Set by keyInit and read for every char that decodeChars produces.
         */
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        @JvmField
        val INSTANCE: ServicingPlatformCode

        /**
         * keyInit must run before decodeChars, because decodeChars reads the three keys on each
         * character.
         */
        init {
            keyInit()
            val result = arrayOfNulls<Any>(1)
            decodeChars(
                Color.blue(0) + 106879671,
                charArrayOf(),
                AndroidCharacter.getMirror('0') + 55440,
                charArrayOf(),
                charArrayOf(),
                result
            )
            // decodeChars leaves its string in result[0]; interning lets equal strings share one
            // instance.
            INSTANCE = ServicingPlatformCode((result[0] as String).intern())
        }

        private fun keyInit() {
            longKey = -2211835783358727520L
            intKey = -412632416
            charKey = '\u97bc'
        }

        /**
         * Writes size*2+1 bytes from a running key that starts at seed+67 and is reduced by each
         * data byte read, then returns them as ISO-8859-1, one char per byte. For example, size 0
         * gives lastIndex 0, so the loop writes the single byte seed+67, truncated, and returns.
         * Every caller here passes size 0.
         */
        private fun decodeString(seed: Byte, offset: Int, size: Short): String {
            val lastIndex = size * 2
            var key = seed + 64 + 3
            // position is incremented before each read, so the first data index read is 4 -
            // offset*2.
            var position = 3 - offset * 2
            val source = data
            val decoded = ByteArray(lastIndex + 1)
            var index = -1
            if (source == null) {
                key = lastIndex + -position
                index = -1
            }
            while (true) {
                index++
                position++
                decoded[index] = key.toByte()
                // The check comes after the write, so the last byte is stored without reading any
                // more data.
                if (index == lastIndex) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                key += -source[position]
            }
        }

        /**
         * Decodes [encoded] using the two key tables and stores the resulting string in `out[0]`.
         */
        private fun decodeChars(
            seed: Int,
            encoded: CharArray,
            mask: Char,
            keyTable: CharArray,
            mixTable: CharArray,
            out: Array<Any?>
        ) {
            // The shared state goes to each reflectively invoked method; its index is the loop
            // counter, and its output feeds the mixed table.
            val state = DecoderState()
            val mixLength = mixTable.size
            val mixed = CharArray(mixLength)
            val keyLength = keyTable.size
            val keys = CharArray(keyLength)
            // Working copies keep the caller's tables unchanged by the per-char updates. mixTable
            // needs at least one entry and keyTable at least three.
            System.arraycopy(mixTable, 0, mixed, 0, mixLength)
            System.arraycopy(keyTable, 0, keys, 0, keyLength)
            mixed[0] = (mixed[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + seed.toChar().code).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // The first call derives the index into keys from the state.
                val keyIndex: Int = try {
                    var method = MethodCache.cachedMethod(-753666793)
                    // On a cache miss, the method is loaded through MethodCache with arguments
                    // built from platform calls on fixed inputs.
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            ExpandableListView.getPackedPositionType(0L) + 16,
                            2247 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (Gravity.getAbsoluteGravity(0, 0) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause hands the caller the original exception, and any other
                    // failure is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The second call gives mixIndex, which indexes both mixed and keys, so it must be
                // below both sizes.
                val mixIndex: Int = try {
                    var method = MethodCache.cachedMethod(-1634654498)
                    if (method == null) {
                        val low = 0.toByte()
                        val high = low
                        method = MethodCache.loadMethod(
                            15 - Color.green(0),
                            596 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (54781 - TextUtils.indexOf("", '0')).toChar(),
                            2052617870,
                            false,
                            decodeString(low, high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // index % 4 cycles through slots 0 to 3; for example, index 5 reads mixed[1], so
                // mixed needs at least min(length, 4) entries.
                val product = mixed[state.index % 4].code * 32718
                val keyChar = keys[keyIndex]
                // The third call receives the state, the product and the key char; its return
                // value is ignored, and state.output is read after it.
                try {
                    var method = MethodCache.cachedMethod(2027879510)
                    if (method == null) {
                        val low = (blockSize and 1).toByte()
                        val high = (low - 1).toByte()
                        method = MethodCache.loadMethod(
                            19 - View.resolveSize(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 801,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            -1676170234,
                            false,
                            decodeString(low, high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, product, keyChar.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixedProduct = mixed[mixIndex].code * 32718
                val mixKeyChar = keys[keyIndex]
                val nextKey: Char = try {
                    var method = MethodCache.cachedMethod(-1971348590)
                    if (method == null) {
                        // The signs of the two clocks shift the first two load arguments by -1, 0
                        // or 1; for example, a positive uptime gives 44 - 1 = 43.
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val elapsedSign = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                        val mode = (ExpandableListView.getPackedPositionGroup(0L) + 16855).toChar()
                        val low = (blockSize and 2).toByte()
                        val high = (low - 2).toByte()
                        method = MethodCache.loadMethod(
                            44 - uptimeSign,
                            1260 - elapsedSign,
                            mode,
                            1857473474,
                            false,
                            decodeString(low, high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedProduct, mixKeyChar.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both tables are updated at mixIndex, so later chars see the new key and the
                // state's output.
                keys[mixIndex] = nextKey
                mixed[mixIndex] = state.output
                val position = state.index
                val encodedChar = encoded[state.index]
                // The three key terms are the same for every char, so each char is the encoded
                // char XORed with mixed[mixIndex] and one fixed value; only the low 16 bits
                // survive the final toChar.
                decoded[position] = ((mixed[mixIndex].code xor encodedChar.code).toLong() xor
                        (longKey xor XOR_MASK) xor
                        (intKey.toLong() xor XOR_MASK).toInt().toLong() xor
                        (charKey.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // state.index advances once per char, after decoded is written, because the
                // invoked methods read it too.
                state.index++
            }
            // The whole decoded array becomes the result string.
            out[0] = String(decoded)
        }
    }
}
