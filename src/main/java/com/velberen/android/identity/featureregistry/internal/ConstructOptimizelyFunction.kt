/*
 * Wraps a bound receiver, expected to be a zero-argument String provider, as a one-argument
 * suspend function reference whose name and JVM signature are built at construction by a
 * char-table decoder in the companion. invoke casts its argument to a Continuation and passes
 * control to callDecode, which hands the receiver to IdentityFeatureRegistryBuilder.invokeProvider
 * and returns whatever that yields. Both methods advance the shared flowCounter and flowState pair
 * modulo 128. The decoder reads encodedChars, runs each entry through methods looked up
 * reflectively, and narrows the results to chars.
 */
package com.velberen.android.identity.featureregistry.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.IntBox
import o.MediaBrowserCompat

/**
 * Arity 1 matches the Function1 contract, and the receiver given here is kept by
 * FunctionReferenceImpl and read back as this.receiver in callDecode; the final 0 is the flags
 * argument, and the name and signature are computed once per construction.
 */
internal class ConstructOptimizelyFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, Intrinsics.Kotlin::class.java, decodeFunctionName(), decodeFunctionSignature(), 0), Function1<Any?, Any?>, SuspendFunction {
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        val i1 = flowCounter + 23
        flowState = i1 % 128
        val i2 = i1 % 2
        // The cast is unchecked for the type argument, so only the Continuation interface is
        // verified at runtime; any other argument type fails here with ClassCastException before
        // callDecode runs.
        @Suppress("UNCHECKED_CAST")
        val result = callDecode(p1 as Continuation<String>)
        val i3 = flowState + 75
        flowCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun callDecode(continuation: Continuation<String>): Any? {
        val i = 2 % 2
        val i1 = flowCounter + 25
        flowState = i1 % 128
        val i2 = i1 % 2
        // Erasure means only Function0 is checked here, not that it returns String; a receiver of
        // another function type throws ClassCastException at this point.
        @Suppress("UNCHECKED_CAST")
        val result = IdentityFeatureRegistryBuilder.invokeProvider(this.receiver as Function0<String>)
        val i3 = flowCounter + 65
        flowState = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte table read by decodeMemberName; each entry is subtracted from a running value to
         * form the next output byte.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val keyOffset = 242
        /**
         * decodeCounter and decodeState are updated by decodeString, each computed from the other
         * plus a constant and reduced modulo 128, so both stay in 0..127.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Shared by invoke and callDecode, reduced modulo 128 the same way.
         */
        private var flowCounter = 0
        private var flowState = 1
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the key argument of the per-character mixing method in decodeString.
         */
        private var decodeKey = -8329918023235428578L

        // Name of the referenced function, decoded from the encoded table.
        private fun decodeFunctionName(): String {
            val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val length = 18 - Drawable.resolveOpacity(0, 0)
            val offset = ViewConfiguration.getEdgeSlop() shr 16
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, out)
            return (out[0] as String).intern()
        }

        // JVM signature of the referenced function, decoded from the encoded table.
        private fun decodeFunctionSignature(): String {
            val len = PointF.length(0.0f, 0.0f)
            val seed = (if (len > 0.0f) 1 else if (len == 0.0f) 0 else -1).toChar()
            val length = TextUtils.indexOf("", "", 0) + 118
            val offset = Drawable.resolveOpacity(0, 0) + 18
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, out)
            return (out[0] as String).intern()
        }

        // Decodes `length` chars starting at `offset` through reflectively resolved helpers;
        // the counter is advanced by a reflective call as well.
        private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            try {
                val i2 = 2 % 2
                // The index lives in an IntBox rather than a local so the reflectively invoked
                // advance method can update it; it is passed as both arguments of that call.
                val counter = IntBox()
                val values = LongArray(length)
                counter.value = 0
                while (counter.value < length) {
                    val step = decodeState + 19
                    decodeCounter = step % 128
                    val stepParity = step % 2
                    val index = counter.value
                    val encoded = encodedChars[offset + index]

                    // A lookup by numeric id is tried first, and the full lookup by parameters,
                    // member name and argument types runs only when it returns null.
                    var charLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charLookup == null) {
                        val i6 = 29 - ImageFormat.getBitsPerPixel(0)
                        val i7 = 771 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val c2 = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 38418).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        charLookup = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -1012313643, false,
                                decodeMemberName(b, b1, (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    // encoded.code is the UTF-16 value of the table char as an Int, matching the
                    // single int parameter of the resolved method, whose result is cast to Long.
                    val longValue = (charLookup as Method).invoke(null, encoded.code) as Long

                    val position = index.toLong()
                    val key = decodeKey
                    var mixLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixLookup == null) {
                        mixLookup = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getScrollDefaultDelay() shr 16)
                                + 32, KeyEvent.getDeadChar(0, 0) + 192, (65160 - Color.argb(0, 0, 0, 0)).toChar(),
                                1658801404, false, "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    // Each value is combined with its position, decodeKey and the seed char's
                    // code, so the same table char decodes differently at different positions or
                    // seeds.
                    val mixed = (mixLookup as Method).invoke(null, longValue, position, key, seed.code) as Long
                    values[index] = mixed

                    // Advancing the index only through this call means the loop ends only if the
                    // resolved method raises counter.value toward length.
                    var advanceLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceLookup == null) {
                        val i6 = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                        val i7 = 2183 - TextUtils.getTrimmedLength("")
                        val c2 = (Color.blue(0) + 32849).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, 1853807807, false,
                                decodeMemberName(b, b1, (-b1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceLookup as Method).invoke(null, counter, counter)
                }

                // Second pass turns the mixed longs into chars, using the same reflective advance
                // to step the index from 0 again.
                val chars = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    // toInt then toChar keeps only the low 16 bits; for example 0x10041L becomes
                    // 65601, then 65601 & 0xFFFF = 65, which is 'A'.
                    chars[counter.value] = values[counter.value].toInt().toChar()

                    var advanceLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceLookup == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val i3 = 18 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val threadMillis = SystemClock.currentThreadTimeMillis()
                        val i4 = 2184 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c1 = (32850 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, 1853807807, false,
                                decodeMemberName(b, b1, (-b1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceLookup as Method).invoke(null, counter, counter)

                    // Writes decodeState from decodeCounter, the reverse of the first loop's
                    // update, so the two fields alternate as they advance.
                    val step = decodeCounter + 117
                    decodeState = step % 128
                    val stepParity = step % 2
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the called method in InvocationTargetException,
                // so rethrowing the cause surfaces the original exception to the caller.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Builds a member name from the byte table; each byte becomes one char.
        private fun decodeMemberName(b: Byte, b1: Byte, s: Short): String {
            // Output length is 1 - 2 * b bytes; every call in decodeString passes b = 0, giving a
            // single byte.
            val bs = keyBytes
            val i = b * 2
            var i1 = 117 - s * 52
            var i2 = b1 + 4
            val bs1 = ByteArray(1 - i)
            // The loop stops once the write index reaches -2 * b; with b = 0 that is the first
            // write, so keyBytes is not read on those calls.
            val i3 = 0 - i
            var i4 = -1
            if (bs == null) {
                i1 = i2 + -i1
            }
            while (true) {
                i2++
                i4++
                bs1[i4] = i1.toByte()
                if (i4 == i3) {
                    // ISO_8859_1 maps each byte to the char with the same value 0..255, so the
                    // string has exactly one char per byte.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i1 += -bs[i2]
            }
        }
    }
}
