/*
 * Turns a value of type T into a request body by serializing it to JSON with the supplied adapter
 * and pairing the bytes with a media type. The media type text is not written out in the code;
 * toBody gets it from decodeString, which hands back its result through a one-slot array.
 * decodeString walks the input characters with a RemoteActionCompatParcelizer as shared state,
 * passing it to two methods looked up through MediaBrowserCompat and invoked by reflection.
 * buildName builds a name string from keyBytes, and that name is passed to one of the lookups.
 */
package com.velberen.android.identity.signin.networking.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Takes a type [T] and yields a working request body serializer, backed by a
 * supplied JSON adapter.
 */
internal class JsonBodySerializer<T>(private val adapter: JsonAdapter<T>) :
    RequestBodySerializer<T> {

    /**
     * The media type is rebuilt on every call; nothing is cached between calls.
     */
    override fun toBody(value: T): SimplerRequest.Body {
        val mediaTypeOut = arrayOfNulls<Any>(1)
        // View.MeasureSpec.makeMeasureSpec(0, 0) evaluates to 0 here, so the key passed is 64327.
        decodeString(64327 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), mediaTypeOut)
        // intern() returns the canonical pooled copy, so equal media type strings share one
        // instance.
        val mediaType = MediaType.parse((mediaTypeOut[0] as String).intern())
        return SimplerRequest.Body.fromBytes(mediaType, adapter.toJson(value).toByteArray())
    }

    companion object {
        /**
         * buildName reads this array only after writing its first byte, and with length 0 it
         * returns before that read.
         */
        private val keyBytes: ByteArray = ByteArray(0)

        /**
         * Used only at the XOR step in decodeString.
         */
        private val seedKey: Long = -141988571979520048L

        /**
         * Decodes an obfuscated string and stores the result in [out] at index 0.
         */
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            val parcelizer = RemoteActionCompatParcelizer()
            // Hands the key to the parcelizer, which both reflected calls receive as their state.
            parcelizer.ArtificialStackFrames = key
            val length = encoded.size
            val decoded = LongArray(length)
            parcelizer.a = 0
            // The loop body never increments the counter it tests; it depends on the second
            // reflected call to advance it.
            while (parcelizer.a < encoded.size) {
                // Captured before the reflected calls, so the result goes into the slot for this
                // character even if those calls move the counter.
                val index = parcelizer.a
                val c = encoded[parcelizer.a]
                val mixed: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = parcelizer
                    args[1] = parcelizer
                    args[0] = c.code
                    // A null result here leads to the longer overload with explicit parameter
                    // types, and the result is cast to Method either way.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            TextUtils.indexOf("", '0', 0) + 284,
                            TextUtils.getOffsetBefore("", 0).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps what the target throws in an InvocationTargetException,
                    // so its cause is rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each reflected result is XORed with one fixed mask that is built from seedKey.
                decoded[index] = mixed xor (seedKey xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // PointF.length(0f, 0f) is 0, so first evaluates to 21.
                        val first = 21 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val second = KeyEvent.getModifierMetaStateMask().toByte() + 661
                        val third = (23601 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // In this second pass the counter is reset and reused the same way, so it again relies
            // on the reflected call to step forward.
            val decodedChars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                decodedChars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val second = Color.rgb(0, 0, 0) + 16777876
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // currentThreadTimeMillis is never negative, so third is 23601, the same
                        // char that the first lookup at 80 computes.
                        val third = (23602
                                - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Result is written to slot 0 because out is the only channel back to the caller.
            out[0] = String(decodedChars)
        }

        /**
         * Builds a name from [keyBytes], used to look up the decoding step.
         */
        private fun buildName(length: Int, start: Int, seed: Int): String {
            // With the arguments (0, 0, 0), count and last are 0 and the result buffer holds one
            // byte.
            var value = seed * 3 + 100
            var index = 3 - start * 3
            val count = length * 2
            val source: ByteArray? = keyBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            val pos0: Int
            if (source == null) {
                value = -value + last
                pos0 = 0
            } else {
                pos0 = 0
            }
            var pos = pos0
            while (true) {
                index++
                result[pos] = value.toByte()
                // Returns as soon as pos reaches last, so for length 0 the loop runs once and
                // never indexes source.
                if (pos == last) {
                    // The two-argument java.lang.String constructor combines each byte with high
                    // byte 0 to form one char.
                    return java.lang.String(result, 0).toString()
                }
                pos++
                value = -source!![index] + value
            }
        }
    }
}
