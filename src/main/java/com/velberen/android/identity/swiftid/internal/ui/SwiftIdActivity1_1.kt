/*
 * Handles each SwiftIdUiViewModel.State it is given: invoke passes the state to showContentScreen,
 * which takes the state's content screen and, when there is one, waits for the activity's UI
 * deferred before showing it. The companion holds counters that every call advances modulo 128 and
 * that all instances share. It also holds a string decoder that maps a character table through
 * reflectively obtained Methods, then slices, chains, rotates, reverses and shifts the result.
 * decode places its string in out[0] rather than returning it.
 */
package com.velberen.android.identity.swiftid.internal.ui

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlinx.coroutines.CompletableDeferred

import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The class implements the suspend function type itself, so an instance can be passed anywhere a
 * suspend (State) -> Unit is accepted.
 */
internal class SwiftIdActivity1_1(private val activity: SwiftIdActivity) : suspend (SwiftIdUiViewModel.State) -> Unit {

    override suspend fun invoke(state: SwiftIdUiViewModel.State) {
        val unused = 2 % 2
        // Both branches call showContentScreen exactly once per state, and the counters only
        // select the branch. For example, counterB 1 gives entry 116, so counterA becomes 116 and
        // the even path runs.
        val entry = counterB + 115
        counterA = entry % 128
        val entryParity = entry % 2
        if (entryParity != 0) {
            showContentScreen(state)
            throw NullPointerException()
        }
        showContentScreen(state)
        val exit = counterB + 39
        counterA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Shows the state's content screen once the activity's UI is available.
    private suspend fun showContentScreen(state: SwiftIdUiViewModel.State) {
        val unused = 2 % 2
        // Both counterA + 11 and counterA + 121 are written to counterB, so only the second
        // survives. With counterA 0, counterB ends at 121.
        val entry = counterA + 11
        counterB = entry % 128
        val entryParity = entry % 2
        val created = counterA + 121
        counterB = created % 128
        val createdParity = created % 2
        // A null content screen skips the display step, but the counters below still advance.
        val screen = state.contentScreen()
        if (screen != null) {
            val before = counterB + 75
            counterA = before % 128
            val beforeParity = before % 2
            // await suspends this call, and therefore its caller, until the activity completes the
            // deferred. The value is then cast to SwiftIdActivity.Ui, so any other type fails with
            // ClassCastException.
            val deferred: CompletableDeferred<*> = SwiftIdActivity.`access$uiDeferred`(activity)
            (deferred.await() as SwiftIdActivity.Ui).showScreen(screen)
            val after = counterA + 121
            counterB = after % 128
            val afterParity = after % 2
        }
        val exit = counterB + 75
        counterA = exit % 128
        val exitParity = exit % 2
    }

    companion object {
        /**
         * This is the key table read by decodeName, where each step subtracts the next byte from a
         * running value.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private const val KEY_SEED: Int = 84
        /**
         * This counter pair is advanced only by decode, separately from the pair that invoke and
         * showContentScreen use.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * This is the character table that decode maps character by character before slicing it
         * with the offset and length from params.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes an obfuscated string from the encoded character table into out[0].
        @JvmStatic
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val unused = 2 % 2
            val cursor = IconCompatParcelizer()
            // params holds, in order, the start offset into the table, the output length, the
            // subtractive shift and the left-rotation count. offset + length must not exceed the
            // table size, or arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // A non-null table is mapped into a fresh array, so encodedChars itself is never
            // replaced. Each character goes through a single-argument static Method returned by
            // MediaBrowserCompat.CoroutineDebuggingKt.
            var chars = encodedChars
            if (chars != null) {
                val start = decodeCounterA + 89
                decodeCounterB = start % 128
                val size: Int
                val mapped: CharArray
                if (start % 2 == 0) {
                    size = chars.size
                    mapped = CharArray(size)
                } else {
                    size = chars.size
                    mapped = CharArray(size)
                }
                var index = 0
                while (index < size) {
                    val step = decodeCounterA + 19
                    decodeCounterB = step % 128
                    if (step % 2 == 0) {
                        val current = chars[index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    39 - ExpandableListView.getPackedPositionChild(0L),
                                    Gravity.getAbsoluteGravity(0, 0) + 118, (31112 - Color.red(0)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index %= 0
                        continue
                    }
                    val current = chars[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        // The Method is first requested by id alone. Only when that returns null
                        // is it requested again with the full lookup arguments and the int
                        // parameter type.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val lookupStart = 40 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val lookupEnd = 117 - TextUtils.lastIndexOf("", '0', 0)
                            val distance = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupStart, lookupEnd,
                                (31112 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the transform's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                chars = mapped
            }
            // This copies params[1] characters of the mapped table, starting at params[0], into
            // the working result.
            var result = CharArray(length)
            System.arraycopy(chars, offset, result, 0, length)
            // With a mask, each position is transformed by one of two two-argument Methods, chosen
            // by whether the mask byte there equals 1. Each receives the current character and the
            // previously decoded one, so every output depends on the one before it. The mask must
            // be at least length bytes long.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (true) {
                    // This check is the loop's only exit, so the loop depends on the reflective
                    // call at the bottom advancing cursor.ArtificialStackFrames.
                    if (cursor.ArtificialStackFrames >= length) {
                        result = decoded
                        break
                    }
                    if (bytes[cursor.ArtificialStackFrames] == 1.toByte()) {
                        val position = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val lookupStart = 35 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val lookupEnd = 532 - Color.blue(0)
                                val tag = TextUtils.indexOf("", "", 0, 0).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupEnd, tag, 1183427351, false,
                                    decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val lookupStart = TextUtils.getOffsetAfter("", 0) + 24
                                val lookupEnd = (ViewConfiguration.getJumpTapTimeout() shr 16) + 345
                                val tag = (3704 - TextUtils.indexOf("", '0')).toChar()
                                val zero: Byte = 0
                                val one: Byte = (zero + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupStart, lookupEnd, tag, -602303692, false,
                                    decodeName(zero.toShort(), one, (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The decoded value, not the input character, chains into the next position;
                    // for the first position, previous starts as the zero character.
                    previous = decoded[cursor.ArtificialStackFrames]
                    try {
                        // cursor is passed as both arguments, and this call is the only step in
                        // the loop that can move the position forward.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val lookupStart = View.getDefaultSize(0, 0) + 30
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupStart,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 253,
                                View.MeasureSpec.getSize(0).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This rotates the result left by rotation. With length 5 and rotation 2, "abcde"
            // gives split 3: copy[0..2) "ab" moves to the end and copy[2..5) "cde" moves to the
            // front, giving "cdeab". A rotation greater than length makes split negative and
            // arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so the order of these steps changes the output:
            // "cdeab" becomes "baedc".
            if (reverse) {
                val before = decodeCounterA + 117
                decodeCounterB = before % 128
                val beforeParity = before % 2
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                val after = decodeCounterB + 119
                decodeCounterA = after % 128
                val afterParity = after % 2
                result = reversed
            }
            // This subtracts params[2] from every character code; for example, a shift of 3 turns
            // 'd' into 'a'. A zero or negative shift leaves the characters unchanged.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    result[cursor.ArtificialStackFrames] = (result[cursor.ArtificialStackFrames].code - params[2]).toChar()
                    cursor.ArtificialStackFrames++
                }
            }
            // The string is handed back through out[0], which callers must read after the call.
            out[0] = String(result)
        }

        /**
         * The method builds count * 4 + 1 bytes, starting from 106 - base. Each later byte is the
         * running value minus the key byte at an index that starts at 3 - start * 4 and moves up
         * by one each step. The bytes are read as ISO-8859-1. With count 0, only the first byte is
         * written and keyBytes is never read.
         */
        private fun decodeName(count: Short, base: Byte, start: Int): String {
            val end = count * 4
            var index = 3 - start * 4
            val data = keyBytes
            var value = 106 - base
            val result = ByteArray(end + 1)
            var position = -1
            if (data == null) {
                value = -value + end
                position = -1
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -data[index] + value
            }
        }
    }
}
