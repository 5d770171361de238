/*
 * Holds one Feature whose name is produced once, when the object initializes, and whose second
 * constructor argument is false. The name comes from running a stored character array through a
 * keyed routine that works on two-character blocks. Each block is mixed over 16 rounds by Method
 * objects fetched by id, and only the requested number of characters is kept. methodName supplies
 * the name used when a lookup by id returns null.
 */
package com.velberen.android.identity.internal

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.featureregistry.Feature
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.PairCursor

object AnalyticFeatures {

    /**
     * The keys are XORed with a long constant and then cut by toInt().toChar(), so only the low 16
     * bits of that XOR reach the mixing step.
     */
    private const val FIRST_KEY = '\ua0a3'
    private const val FIRST_MIX = '\u1ed0'
    private const val SECOND_KEY = '\u26df'
    private const val SECOND_MIX = '\u03b1'
    private val NAME_BYTES = byteArrayOf()

    @JvmStatic
    val feature: Feature

    /**
     * Runs once, on first access to the object, so the decoding cost and any exception from the
     * reflective calls surface at that moment.
     */
    init {
        val decoded = arrayOfNulls<Any>(1)
        // The first argument is how many decoded characters are kept.
        decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31, charArrayOf(), decoded)
        // Interned so the name is the pooled String instance.
        feature = Feature((decoded[0] as String).intern(), false)
    }

    // Decodes an obfuscated string literal into out[0], two chars per block over 16 rounds
    private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
        val cursor = PairCursor()
        val result = CharArray(encoded.size)
        cursor.index = 0
        val pair = CharArray(2)
        // Each block reads encoded[index + 1], so the array needs an even length, and an odd
        // length throws ArrayIndexOutOfBoundsException on the last block.
        while (cursor.index < encoded.size) {
            pair[0] = encoded[cursor.index]
            pair[1] = encoded[cursor.index + 1]
            // sum goes 58224, 17721, -22782 and so on, falling by 40503 after each round and
            // turning negative from the third round.
            var sum = 58224
            for (round in 0 until 16) {
                val first = pair[0]
                // The left char is mixed with sum and with its own left-shifted value plus the
                // derived key, and its ushr-5 value goes to the call as a separate argument.
                val firstMixed = (first.code + sum) xor
                        ((first.code shl 4) + (FIRST_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                // The left half updates the right half first, then the new right half updates the
                // left, so each round changes both chars in turn.
                pair[1] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            696 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (KeyEvent.keyCodeFromString("") + 10528).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, pair[1].code, firstMixed, first.code ushr 5, FIRST_MIX.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the target's own exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // Reads pair[1] after its update, so this step sees the value just computed in
                // this round.
                val second = pair[1]
                val secondMixed = (second.code + sum) xor
                        ((second.code shl 4) + (SECOND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                pair[0] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                            695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10528).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, pair[0].code, secondMixed, second.code ushr 5, SECOND_MIX.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sum -= 40503
            }
            // Both chars are stored only after all 16 rounds, and result keeps the input's length
            // until the final truncation.
            result[cursor.index] = pair[0]
            result[cursor.index + 1] = pair[1]
            // Nothing else in the outer loop changes cursor.index, so this call, which receives
            // the cursor, must move it past the block for the loop to end.
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        25 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        1809 - TextUtils.indexOf("", ""),
                        AndroidCharacter.getMirror('0') - 48,
                        -301187311,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps the first length chars, and a length above result.size throws
        // StringIndexOutOfBoundsException.
        out[0] = String(result, 0, length)
    }

    // Builds the name of a reflectively looked-up method
    private fun methodName(length: Short, start: Byte, seed: Byte): String {
        // Both calls pass length 0, so one seed-derived byte is written and NAME_BYTES is never
        // read, while longer names would subtract steps taken four positions apart.
        var value = seed + 98
        val count = length * 4
        var position = start * 4 + 4
        val result = ByteArray(1 - count)
        val last = 0 - count
        var index = 0
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            val step = NAME_BYTES[position]
            index++
            position++
            value -= step
        }
    }
}
