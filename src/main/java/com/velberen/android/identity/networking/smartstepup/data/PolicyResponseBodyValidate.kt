/*
 * Holds a prefix, an optional suffix and a validation response, and renders them in toString
 * between three label strings that are built at runtime instead of being stored as literals.
 * toString calls decryptChars three times. Each call adds a key to every char and passes each char
 * through a method looked up by reflection, together with stateC. It then optionally rotates and
 * reverses the chars and hands the String back through a one-element array. decryptChars steps the
 * companion counters cursorA and cursorB, which every call shares, and decodeString builds a
 * string argument for the reflective lookups.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.CharCursor
import o.MediaBrowserCompat

/**
 * The data class generates equals, hashCode and copy from all three properties. The out variance
 * on T lets a value typed with a subtype of T be used where the supertype is expected.
 */
public data class PolicyResponseBodyValidate<out T : Any>(val prefix: String, val suffix: String?, val validateResponse: ValidateResponse<T>) {
    override fun toString(): String {
        // This value is never read afterwards.
        val parityCheck = 2 % 2
        // The label pieces between the fields are decrypted at runtime
        val first = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so this label is 43 chars long. The other arguments are constants
        // adjusted by platform call results.
        decryptChars(
            (Process.myPid() shr 22) + 11,
            charArrayOf(),
            Color.red(0) + 43,
            true,
            199 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            first
        )
        // The label is read back from the one-element array and interned, so equal labels share
        // one String instance. The prefix follows the first label.
        val builder = StringBuilder((first[0] as String).intern()).append(prefix)
        val second = arrayOfNulls<Any>(1)
        // The second label goes between the prefix and the suffix, and is not reversed because its
        // reverse flag is false.
        decryptChars(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9,
            charArrayOf(),
            TextUtils.getOffsetAfter("", 0) + 12,
            false,
            View.getDefaultSize(0, 0) + 188,
            second
        )
        // StringBuilder.append writes a null suffix as the four letters null, so toString never
        // fails on a missing suffix.
        builder.append((second[0] as String).intern()).append(suffix)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume (-1, 0 or 1) is subtracted from 11, so a minimum of 0.0f
        // gives a rotation of 11.
        val thirdShift = 11 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val thirdLength = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val third = arrayOfNulls<Any>(1)
        // compareTo gives 1 when CPU time is positive, so the key is 194; zero time gives 195.
        decryptChars(
            thirdShift,
            charArrayOf(),
            thirdLength,
            false,
            195 - elapsedCpuTime.compareTo(0L),
            third
        )
        // validateResponse is appended through its own toString, and the closing parenthesis ends
        // the text.
        return builder.append((third[0] as String).intern()).append(validateResponse).append(')').toString()
    }

    companion object {
        /**
         * mask and 3 is 1 here. The second lookup uses that as the seed for decodeString and uses
         * 1 minus it, which is 0, as the length.
         */
        private val mask: Int = 165
        /**
         * It is passed with every char to the first reflective method, and nothing here writes it.
         */
        private var stateC: Int = 1474948397
        private val EMPTY_BYTES: ByteArray = byteArrayOf()
        /**
         * cursorA and cursorB are shared counters, kept in 0..127 by the mod-128 steps. Each step
         * writes one counter from the other, and the reverse step picks its start index and copy
         * rule from their parity.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1

        @JvmStatic
        private fun `decryptChars`(shift: Int, chars: CharArray, length: Int, reverse: Boolean, key: Int, out: Array<Any?>) {
            val parityCheck = 2 % 2
            val reader = CharCursor()
            val decoded = CharArray(length)
            reader.mark = 0
            // Nothing in this body changes reader.mark except possibly the second reflective call,
            // so the loop ends only if that call moves reader.mark forward.
            while (reader.mark < length) {
                val adv = cursorB + 59
                cursorA = adv % 128
                val parity = adv % 2
                reader.current = chars[reader.mark]
                // Adds the key to the raw char code. For example, key 195 and code 10 give 205
                // before the reflective step replaces it.
                decoded[reader.mark] = (key + reader.current.code).toChar()
                val index = reader.mark
                val shifted = decoded[index]
                val stateSnapshot = stateC
                // The reflective method receives the shifted char code first and the stateC
                // snapshot second, and must return a Char, since the result is cast.
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = stateSnapshot
                    args[0] = shifted.code
                    // If the one-argument lookup returns null, the seven-argument overload is
                    // called instead. Either result is cast to Method and invoked with a null
                    // receiver, so it must be static.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupOffset = 68 - packedPositionForGroup.compareTo(0L)
                        val lookupLength = 1150 - TextUtils.getOffsetBefore("", 0)
                        val lookupKey = (TextUtils.indexOf("", '0') + 41097).toChar()
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupOffset, lookupLength, lookupKey, -107704919,
                            false,
                            decodeString(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort()),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // This unwraps the wrapper that Method.invoke puts around failures, so callers
                    // see the exception the invoked method threw.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                // The same reader is passed as both arguments.
                try {
                    val args = arrayOf<Any?>(reader, reader)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val lookupOffset = View.getDefaultSize(0, 0) + 33
                        val lookupLength = View.MeasureSpec.getSize(0) + 2064
                        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
                        val lookupKey = (20750 - bitsPerPixel).toChar()
                        val nameSeed = (mask and 3).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupOffset, lookupLength, lookupKey, -108810886,
                            false,
                            decodeString(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by shift: copy[shift until length] moves to the front and copy[0
            // until shift] to the end. With length 5 and shift 2, abcde becomes cdeab.
            if (shift > 0) {
                val adv = cursorA + 13
                cursorB = adv % 128
                val parity = adv % 2
                reader.offset = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - reader.offset, reader.offset)
                System.arraycopy(
                    copy,
                    reader.offset,
                    decoded,
                    0,
                    length - reader.offset
                )
            }
            // The parity of cursorB + 105 chooses whether filling starts at index 0 or 1.
            if (reverse) {
                val adv = cursorB + 105
                cursorA = adv % 128
                val reversed: CharArray
                if (adv % 2 != 0) {
                    reversed = CharArray(length)
                    reader.mark = 1
                } else {
                    reversed = CharArray(length)
                    reader.mark = 0
                }
                while (reader.mark < length) {
                    val adv2 = cursorA + 77
                    cursorB = adv2 % 128
                    val e: Throwable
                    if (adv2 % 2 == 0) {
                        reversed[reader.mark] = decoded[length - reader.mark + 1]
                        try {
                            val args = arrayOf<Any?>(reader, reader)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val timeoutSign = actionKeyTimeout.compareTo(0L)
                                val nameSeed = (mask and 3).toByte()
                                val nameLength = (nameSeed - 1).toByte()
                                val lookupOffset = timeoutSign + 32
                                val lookupLength = 2064 - View.getDefaultSize(0, 0)
                                val scrollBarSize =
                                    ViewConfiguration.getScrollBarSize()
                                val lookupKey = ((scrollBarSize shr 8) + 20751).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupOffset, lookupLength, lookupKey, -108810886,
                                    false,
                                    decodeString(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args)
                            // On success, continue skips the rethrow below and moves to the next
                            // index.
                            continue
                        } catch (caught: Throwable) {
                            e = caught
                        }
                    } else {
                        // This mirrors the index: with length 4, mark 0 takes decoded[3] and mark
                        // 3 takes decoded[0].
                        reversed[reader.mark] = decoded[length - reader.mark - 1]
                        try {
                            val args = arrayOf<Any?>(reader, reader)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val nameSeed = (mask and 3).toByte()
                                val nameLength = (nameSeed - 1).toByte()
                                val lookupOffset = Drawable.resolveOpacity(0, 0) + 33
                                val lookupLength =
                                    2064 - ExpandableListView.getPackedPositionType(0L)
                                val indexOf = TextUtils.indexOf("", '0', 0, 0)
                                val lookupKey = (20752 + indexOf).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupOffset, lookupLength, lookupKey, -108810886,
                                    false,
                                    decodeString(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (caught: Throwable) {
                            e = caught
                        }
                    }
                    // This is reached only when a reflective call failed, and it rethrows the
                    // underlying cause just as the main loop does.
                    throw e.cause ?: e
                }
                // The early return keeps the unreversed decoded text from overwriting out[0].
                out[0] = String(reversed)
                return
            }
            out[0] = String(decoded)
        }

        @JvmStatic
        public fun `hashDispatch`(args: Array<Any?>, key: Int, negatedKey: Int, identity: Int): Any {
            // Only args[0] is used, and it must be a PolicyResponseBodyValidate. The key,
            // negatedKey and identity arguments are ignored.
            return (args[0] as PolicyResponseBodyValidate<*>).`hashCode`()
        }

        @JvmStatic
        private fun `decodeString`(base: Short, halfLength: Int, position: Short): String {
            // The output is halfLength * 2 + 1 bytes long, and the first byte is base * 2 + 112.
            // Each later byte adds the table entry at the advancing cursor to the previous value.
            val length = (halfLength shl 1) + 1
            var cursor = 3 - position * 2
            val table = EMPTY_BYTES
            var value = (base * 2) + 112
            val result = ByteArray(length)
            val start: Int
            if(table == null) {
                value = length + value
                start = 0
            } else {
                start = 0
            }
            var index = start
            while(true) {
                val next = index + 1
                cursor++
                result[index] = value.toByte()
                // The loop ends right after writing the last byte, so the table is read only
                // length - 1 times.
                if(next == length) {
                    // String(bytes, 0) uses 0 as the high byte of each char, so each byte becomes
                    // one char in the range 0..255.
                    return java.lang.String(result, 0).toString()
                }
                value += table[cursor].toInt()
                index = next
            }
        }
    }
}
