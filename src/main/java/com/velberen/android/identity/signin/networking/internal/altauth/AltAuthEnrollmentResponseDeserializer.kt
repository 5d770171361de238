/*
 * Turns a completed enrollment response into an AltAuthEnrollmentResult. A successful response is
 * parsed by the injected JSON adapter, and an unsuccessful one carrying an error key becomes an
 * ApiError. Anything else is reported to the ErrorHandler and wrapped as an UnknownError. Only
 * that last case needs text built at run time; it comes from decrypt, which fetches helper methods
 * by reflection through MediaBrowserCompat.CoroutineDebuggingKt, reads characters backward from
 * the companion's arrays into a StringBuilder and hands the result back in a one-element array.
 * The companion keeps two counters that decrypt updates, so their values carry over between calls
 * and instances.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.hasErrorKey
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The adapter and handler are captured by the lambda rather than stored as properties, so every
 * deserialization goes through the companion's static path.
 */
internal class AltAuthEnrollmentResponseDeserializer(
    jsonAdapter: JsonAdapter<AltAuthEnrollmentResult.Success>,
    errorHandler: ErrorHandler,
) : ResponseDeserializer<AltAuthEnrollmentResult>({ deserialize(jsonAdapter, errorHandler, it) }) {

    companion object {
        /**
         * Every use xors it with a widened value and then truncates with toInt, often further to a
         * byte or short, so only its low bits ever affect a result.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        private val cipherShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()
        private val cipherBytes: ByteArray? = byteArrayOf()
        /**
         * stepCounter and parityCounter are shared by all calls, and each update is a sum taken
         * modulo 128. The parity of stepCounter + 113 picks which formula recomputes count, so
         * that choice can differ from one call to the next.
         */
        private var stepCounter = 0
        private var parityCounter = 1
        private val offsetKey = 796387555
        private val lengthKey = 200541925
        private val seedKey = 343971234

        /**
         * isSuccessful is checked first, so hasErrorKey is consulted only for unsuccessful
         * responses.
         */
        private fun parseResult(jsonAdapter: JsonAdapter<*>, errorHandler: ErrorHandler, complete: SimpleResponse.Complete): AltAuthEnrollmentResult {
            val body = complete.response.body
            return if (complete.isSuccessful) {
                try {
                    // The cast sits inside the try, so a null or wrongly typed result throws here
                    // and ends up as UnknownError, like any parse exception.
                    jsonAdapter.fromJson(body) as AltAuthEnrollmentResult
                } catch (e: Exception) {
                    AltAuthEnrollmentResult.Failure.UnknownError(e)
                }
            } else if (complete.response.hasErrorKey()) {
                AltAuthEnrollmentResult.Failure.ApiError(complete.response)
            } else {
                // The message starts with the Class object's string form, "class " followed by the
                // fully qualified name, and decrypt's output is appended after it.
                val builder = StringBuilder().append(AltAuthEnrollmentResponseDeserializer::class.java)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val decoded = arrayOfNulls<Any>(1)
                // The sign of the scroll friction (1, 0 or -1) is subtracted from -34 to give the
                // length argument. decoded[0] is filled before decrypt returns.
                decrypt(
                    (View.resolveSize(0, 0) + 70).toByte(),
                    TextUtils.getOffsetBefore("", 0) - 612625956,
                    (-1 - TextUtils.indexOf("", "")).toShort(),
                    ImageFormat.getBitsPerPixel(0) - 527733572,
                    -34 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    decoded,
                )
                // The report is sent before the failure value is built, and intern() yields the
                // pooled copy of the decoded text.
                errorHandler.report(builder.append((decoded[0] as String).intern()).toString())
                // The raw body becomes the Throwable's message, so the caller still sees the body
                // text even though no parsing was attempted.
                AltAuthEnrollmentResult.Failure.UnknownError(Throwable(body))
            }
        }

        /**
         * Entry point for the lambda passed to the superclass. It only forwards, so all branching
         * lives in parseResult.
         */
        fun deserialize(jsonAdapter: JsonAdapter<*>, errorHandler: ErrorHandler, complete: SimpleResponse.Complete): AltAuthEnrollmentResult =
            AltAuthEnrollmentResponseDeserializer.parseResult(jsonAdapter, errorHandler, complete)

        // Runs a reflective step and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T = try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing its cause surfaces the target's own exception, and a Throwable with no
            // cause is rethrown as is.
            throw e.cause ?: e
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decrypt(key: Byte, offset: Int, shift: Short, seed: Int, length: Int, out: Array<Any?>) {
            // The parcel acts as a mutable holder. ArtificialStackFrames is the read position, a
            // holds the previous character, ICustomTabsCallbackStub holds the current one and
            // ICustomTabsCallback is the loop counter.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The first reflective call turns length and lengthKey into the character count. The
            // Method is looked up by an int id, and only when that returns null is it requested
            // again with a name from decodeName and an (int, int) signature.
            var count: Int = unwrapping {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = length
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - MotionEvent.axisFromString(""),
                        TextUtils.indexOf("", '0') + 1219,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        1993533228,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Int
            }
            val useBytes: Int
            // A count of -1 selects the array path, which derives count again from array data. Any
            // other value is used as the count directly.
            if (count == -1) {
                val step = parityCounter + 123
                stepCounter = step % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            if (useBytes != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decodedBytes = ByteArray(size)
                    // Each byte goes through its own reflective call, so the cost grows with the
                    // array length. The results land in a new array, and cipherBytes itself is not
                    // modified.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        decodedBytes[index] = unwrapping {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first = 33 - android.os.Process.getGidForName("")
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val second = 1984 - java.lang.Long.signum(uptimeMillis)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val third = (java.lang.Long.signum(elapsedRealtimeNanos) + 8566).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    -734731147,
                                    false,
                                    decodeName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        }
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    val step = stepCounter + 113
                    parityCounter = step % 128
                    val value: Int
                    // Step parity chooses between a division-based formula and an xor-based one.
                    // Both read one byte of cipherBytes at an index returned by a reflective call
                    // on offset and offsetKey.
                    if (step % 2 == 0) {
                        val source = cipherBytes
                        val index: Int = unwrapping {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val first = 41 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val second = 1219 - java.lang.Long.signum(elapsedCpuTime)
                                val third = KeyEvent.normalizeMetaState(0).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    1993533228,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        value = (source!![index] / 4065147637755807431L).toInt().toByte().toInt() /
                            (lengthKey * 4065147637755807431L).toInt()
                    } else {
                        val source = cipherBytes
                        val index: Int = unwrapping {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    41 - Color.blue(0),
                                    Color.argb(0, 0, 0, 0) + 1218,
                                    Color.red(0).toChar(),
                                    1993533228,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        value = (source!![index].toLong() xor XOR_KEY).toInt().toByte().toInt() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()
                    }
                    // Narrowing to a byte keeps this count between -128 and 127.
                    count = value.toByte().toInt()
                } else {
                    // Reached only when cipherBytes is null. The sum is narrowed back to a short,
                    // which keeps count between -32768 and 32767.
                    count = ((cipherShorts!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // With a zero or negative count nothing is appended, so out[0] ends up as the empty
            // string.
            if (count > 0) {
                // start is the index of the first element read. The loop moves it downward, so
                // characters come from the array in reverse order, and the byte path starts one
                // element higher.
                val start = offset + count - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (useBytes != 0) {
                    extra = 1
                } else {
                    val step = stepCounter + 99
                    parityCounter = step % 128
                    extra = 0
                }
                parcel.ArtificialStackFrames = start + extra
                // The seed-driven call receives the parcel and the builder. Its result is cast to
                // StringBuilder, and parcel.ICustomTabsCallbackStub, as it stands after the call,
                // is appended as the first character and becomes the base for the next one.
                val firstResult: Any? = unwrapping {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedKey
                    args[1] = seed
                    args[0] = parcel
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = View.resolveSizeAndState(0, 0, 0) + 21
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val second = 2044 - java.lang.Long.signum(uptimeMillis)
                        val third = (12290 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            -1074284560,
                            false,
                            decodeName(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                }
                (firstResult as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decodedBytes = ByteArray(size)
                    val step = stepCounter + 15
                    parityCounter = step % 128
                    for (index in 0 until size) {
                        decodedBytes[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decodedBytes
                }
                val fromBytes: Int
                // fromBytes fixes which array the loop reads for the whole string. It is set
                // whenever cipherBytes is non-null, whichever path produced count.
                if (bytes != null) {
                    val current = parityCounter
                    stepCounter = (current + 47) % 128
                    stepCounter = (current + 63) % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                // The counter starts at 1 because the first character is already in the builder,
                // so the loop adds count - 1 more. For count 5 it runs with the counter at 1, 2, 3
                // and 4.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < count) {
                    if (fromBytes != 0) {
                        // Each new character is the previous character's code plus the element
                        // (xored, shifted, truncated to a byte, then xored with key). Characters
                        // therefore depend on one another and must be produced strictly in order.
                        // The post-decrement moves the read position back one element.
                        val value = (cipherBytes!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // This is the same chaining for the short array, with 16-bit truncation
                        // instead of 8-bit.
                        val value = (cipherShorts!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // The result travels through the out array rather than a return value, and callers
            // cast out[0] to String.
            out[0] = builder.toString()
        }

        // Builds the obfuscated name used to look up a decoding method.
        private fun decodeName(sizeFactor: Int, start: Byte, base: Int): String {
            val source = nameBytes
            var index = 4 - start * 3
            var value = base + 108
            // The array length is 1 - 4 * sizeFactor. Every call here passes 0, so the array has
            // one element, the loop returns after writing the first byte, and source is never
            // read.
            val size = 1 - sizeFactor * 4
            val result = ByteArray(size)
            var position: Int
            // A null source lowers the starting value by size and skips one index. The first write
            // still happens before any read.
            if (source == null) {
                position = 0
                value += -size
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == size) {
                    // This String constructor takes a high byte of 0, so each byte maps to the
                    // char with the same unsigned value (0 to 255) without going through a
                    // charset.
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the previous value minus the next entry of source.
                value += -source!![index]
                index++
            }
        }
    }

}
