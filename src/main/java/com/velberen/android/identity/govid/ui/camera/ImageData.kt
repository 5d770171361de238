/*
 * Holds a bitmap with two integers, level and sampleSize, and compares and hashes instances by all
 * three. toString joins three labels from the private decrypt routine with the field values.
 * decrypt walks its data array with an index kept in a shared state object. For each index it runs
 * four steps resolved as reflected Methods, and their results rewrite copies of the table and key
 * arrays that later steps and the output character read. decodeName only supplies names for three
 * of those method lookups.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

class ImageData(
    val bitmap: Bitmap,
    val level: Int,
    val sampleSize: Int
) {
    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\ue4b9'
        private const val MASK = -0x1eb204ed18984560L

        // Builds the short method names used for the reflective lookups in decrypt
        private fun decodeName(start: Int, extra: Int, base: Int): String {
            val bytes = NAME_BYTES
            var index = 3 - start * 2
            // With extra 0, as in all three calls, length is 1, so the loop stores base + 67 once
            // and returns before reading NAME_BYTES; bases 0, 1 and 2 give codes 67, 68 and 69.
            val length = 1 - extra * 3
            var value = base + 67
            val out = ByteArray(length)
            var count = 0
            while (true) {
                index++
                out[count] = value.toByte()
                if (++count == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes[index]
            }
        }

        // Decodes an encrypted label; the cipher steps are resolved reflectively at runtime
        private fun decrypt(offset: Int, data: CharArray, seed: Char, table: CharArray, keys: CharArray): String {
            // The state object carries the loop index in CoroutineDebuggingKt and exposes
            // ArtificialStackFrames, which is read after the reflected steps.
            val state = ICustomTabsService_Parcel()
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Before the loop the first key char is XORed with seed and the third table char is
            // shifted by offset, wrapping to 16 bits, so one set of arrays yields different output
            // per call.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < data.size) {
                val tableIndex = try {
                    // Each step asks MediaBrowserCompat.CoroutineDebuggingKt for a Method by id,
                    // builds one from the descriptor arguments when that returns null, then
                    // invokes it statically; this one returns the table index.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        // For a touch slop under 256 the shift yields 0, so this argument is 16;
                        // the minimum volume adds only its sign, giving 2247 when it is 0.
                        val touchSlop = 16 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            touchSlop,
                            2247 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (59292 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so rethrowing the cause surfaces the original failure here and in the later
                    // steps.
                    throw e.cause ?: e
                }
                // Second step, same pattern, giving the slot that the write-back below updates.
                val keyIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15
                        val second = 597 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val third = (54783 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 2052617870, false,
                            decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char at position modulo 4, scaled by 32718, goes with the table char
                // into a step whose return value is discarded.
                val mixKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val mixTable = tableCopy[tableIndex]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 801,
                            Color.blue(0).toChar(), -1676170234, false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, state, mixKey, mixTable.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fourth step maps the scaled key char at keyIndex and the table char to the
                // char written back into the table.
                val mixValue = keyCopy[keyIndex].code * 32718
                val tableChar = tableCopy[tableIndex]
                val next = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val first = 44 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val second = 1259 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val third = (16855 - Color.green(0)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1857473474, false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, mixValue, tableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = next
                // The key slot takes ArtificialStackFrames, and the XOR below reads that slot, so
                // this write must come first.
                keyCopy[keyIndex] = state.ArtificialStackFrames
                val position = state.CoroutineDebuggingKt
                val encrypted = data[state.CoroutineDebuggingKt]
                // The output char is the new key char XOR the encrypted char XOR three constants,
                // each first XORed with MASK. The Int and Char constants are narrowed after that
                // XOR, so only their low 32 and 16 bits count. The final toInt().toChar() keeps
                // the low 16 bits.
                result[position] = (keyCopy[keyIndex].code.toLong()
                        xor encrypted.code.toLong()
                        xor (LONG_KEY xor MASK)
                        xor (INT_KEY.toLong() xor MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            return String(result)
        }
    }

    override fun toString(): String {
        // Each label's offset adds an environment term: for a fade duration under 65536 the shift
        // is 0, leaving the constant; intern() returns the pooled copy.
        val bitmapLabel = decrypt(
            -382222369 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf(),
            (36552 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        // The output order is first label, bitmap, second label, level, third label, sampleSize,
        // then a closing parenthesis.
        val builder = StringBuilder(bitmapLabel).append(bitmap)
        val minVolume = AudioTrack.getMinVolume()
        val levelLabel = decrypt(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 413337448,
            charArrayOf(),
            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        val levelBuilder = builder.append(levelLabel).append(level)
        val sampleSizeLabel = decrypt(
            -429397681 - (Process.myTid() shr 22),
            charArrayOf(),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        return levelBuilder.append(sampleSizeLabel).append(sampleSize).append(')').toString()
    }

    override fun hashCode(): Int {
        val bitmapHash = bitmap.hashCode()
        val levelHash = level.hashCode()
        // Computes (bitmapHash × 31 + level) × 31 + sampleSize in wrapping Int arithmetic, over
        // the same fields equals checks; hashes 1, 2, 3 give (31 + 2) × 31 + 3 = 1026.
        return sampleSize.hashCode() + (levelHash + bitmapHash * 31) * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageData) {
            return false
        }
        // The bitmap is compared with equals, and level and sampleSize by value; the first
        // mismatch returns false.
        if (bitmap != other.bitmap) {
            return false
        }
        if (level != other.level) {
            return false
        }
        if (sampleSize != other.sampleSize) {
            return false
        }
        return true
    }
}
