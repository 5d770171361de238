/*
 * Turns a [ValidatePinNetworkRequestPayload] into a request body. The injected adapter writes the
 * payload as JSON, and decodeString rebuilds the media type string each time a body is built.
 * decodeString takes a slice of the companion's char table, passes each char through functions
 * looked up by reflection, and then rotates, reverses and shifts the result, storing the string in
 * the caller's one-slot array. decodeBytes builds the name strings passed to the longer lookup
 * when a function has to be resolved that way.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.ValidatePinNetworkRequestPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Request body serializer for [ValidatePinNetworkRequestPayload].
 */
internal class ValidatePinRequestBodySerializer constructor(
    private val adapter: JsonAdapter<ValidatePinNetworkRequestPayload>) :
    RequestBodySerializer<ValidatePinNetworkRequestPayload> {
    override fun toBody(item: ValidatePinNetworkRequestPayload): SimplerRequest.Body
    = buildBody(item)

    private fun buildBody(payload: ValidatePinNetworkRequestPayload): SimplerRequest.Body {
        // The adapter's JSON becomes the body content unchanged; only the media type comes from
        // the decoder.
        val json = adapter.toJson(payload)
        val decoded = arrayOfNulls<Any>(1)
        // Sixteen flags pick, position by position, which of two char functions is applied.
        // reverse is true, so the decoded chars are also flipped end to end.
        decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1), true, intArrayOf(), decoded)
        // The decoder leaves its result in decoded[0], which is cast to String and interned before
        // MediaType parses it.
        return SimplerRequest.Body.create(MediaType.parse((decoded[0] as String).intern()), json)
    }

    companion object {
        /**
         * Byte table that decodeBytes reads its running increments from.
         */
        private val lookupBytes = byteArrayOf()
        /**
         * Char table that decodeString slices. It is mapped into a new array, so the table itself
         * is not modified.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Decodes a string from [encodedChars] using the given flags and parameters
         * (offset, length, shift, rotation) and stores it in `out[0]`.
         */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, ints: IntArray, out: Array<Any?>) {
            val parcelizer = IconCompatParcelizer()
            // The four ints are read by position: offset, length, shift and rotation.
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // Each char goes through a one-int function. It is first looked up by a single
                // key, and when that returns null the longer overload of the same lookup supplies
                // the Method.
                for (index in 0 until size) {
                    val value = source[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(value.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(40 - Gravity.getAbsoluteGravity(0, 0),
                                118 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (31112 - TextUtils.getOffsetAfter("", 0)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in an
                        // InvocationTargetException, so rethrowing the cause surfaces the real
                        // error.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var result = CharArray(length)
            // Copies length chars starting at offset. arraycopy throws if offset plus length runs
            // past the table.
            System.arraycopy(source, offset, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                // The loop counter lives in the parcelizer's field, not in a local. The reflective
                // call at the end of each pass is what moves it forward.
                parcelizer.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (parcelizer.ArtificialStackFrames < length) {
                    // A flag of 1 selects one two-int function and any other value selects a
                    // second one. Both receive the current char and the previous output char.
                    if (flags[parcelizer.ArtificialStackFrames] == 1.toByte()) {
                        val index = parcelizer.ArtificialStackFrames
                        val current = result[parcelizer.ArtificialStackFrames]
                        mixed[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = Process.getGidForName("") + 37
                                val second = 532 - KeyEvent.getDeadChar(0, 0)
                                val third = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                // decodeBytes is called with count 0 here, so it returns a
                                // one-character name.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                    decodeBytes(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = parcelizer.ArtificialStackFrames
                        val current = result[parcelizer.ArtificialStackFrames]
                        mixed[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0') + 25
                                val second = TextUtils.indexOf("", '0') + 346
                                val third = (TextUtils.indexOf("", '0') + 3706).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                    decodeBytes(b.toShort(), b1.toInt(), b1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = mixed[parcelizer.ArtificialStackFrames]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(Color.green(0) + 30,
                                View.combineMeasuredStates(0, 0) + 253,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        // advances the parcelizer's position
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 give split 3, so
            // "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Writes the chars in the opposite order, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = result[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts the shift from every char code, so shift 3 turns 'd' into 'a'. A shift of
            // zero or less skips this step.
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    result[parcelizer.ArtificialStackFrames] = result[parcelizer.ArtificialStackFrames] - ints[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            // The result reaches the caller only through the out array; the method returns
            // nothing.
            out[0] = String(result)
        }

        /**
         * Builds a string from [lookupBytes], starting at the given value.
         */
        private fun decodeBytes(count: Short, start: Int, step: Byte): String {
            // scaled sets the output size to 1 - scaled and the last index to -scaled. With count
            // 0 the array holds one byte, and the loop returns right after writing it.
            val scaled = count * 3
            val source: ByteArray? = lookupBytes
            // index starts at 3 - step * 2. It is added to the starting value only when the table
            // is null, and is then used as the read position in the table.
            var index = 3 - step * 2
            var value = start + 105
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val position: Int
            if (source == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                // Each pass stores the current running value as one byte. Only the low eight bits
                // are kept.
                bytes[current] = value.toByte()
                if (current == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string is as long as
                    // the array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                current++
                value += source!![index]
            }
        }
    }
}
