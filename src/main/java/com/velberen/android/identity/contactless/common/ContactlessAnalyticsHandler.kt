/*
 * Wraps an IdentityAnalyticsHandler in an interceptor chain whose added interceptor is a
 * PrefixIdentityAnalyticInterceptor built from a name decoded at construction, then forwards every
 * tracked analytic to that chain. The constructor turns the incoming handler into a builder bound
 * to the coroutine scope, decodes the name with decodeInto and keeps the built handler, which
 * track uses from then on. decodeInto works through its input two characters at a time, running
 * each pair through sixteen rounds that mix the four companion keys via a method supplied by
 * reflection through MethodCache. The companion's counters live on the class, so all instances
 * share them.
 */
package com.velberen.android.identity.contactless.common

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import runtime.CipherCursor
import runtime.MethodCache

/**
 * Analytics handler that forwards analytics through a prefixing interceptor.
 */
internal class ContactlessAnalyticsHandler(
    coroutineScope: CoroutineScope,
    identityAnalyticsHandler: IdentityAnalyticsHandler
) : IdentityAnalyticsHandler {

    /**
     * Set once in init and never replaced, so every analytic that reaches track goes through the
     * chain built there.
     */
    private val interceptorHandler: InterceptorIdentityAnalyticsHandler

    init {
        val builder = identityAnalyticsHandler.toInterceptorBuilder(coroutineScope)
        val minVolume = AudioTrack.getMinVolume()
        // AudioTrack.getMinVolume() returns 0.0f, so the sign term is 0 and the requested length
        // is 11 characters.
        val length = 11 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        // The decoded text comes back in out[0] and is interned before the interceptor receives
        // it.
        decodeInto(length, charArrayOf(), out)
        interceptorHandler = builder
            .addInterceptor(PrefixIdentityAnalyticInterceptor((out[0] as String).intern()))
            .build()
    }

    /**
     * Passes the analytic on unchanged; any prefixing happens inside the interceptor chain, and
     * the counter updates around the call do not affect what is tracked.
     */
    override fun track(analytic: IdentityAnalytic) {
        val i1 = parcelIndex + 93
        serviceIndex = i1 % 128
        val i2 = i1 % 2
        interceptorHandler.track(analytic)
        val i3 = serviceIndex + 97
        parcelIndex = i3 % 128
        val i4 = i3 % 2
    }

    companion object {
        /**
         * decodeName adds from this table only for names longer than one byte; every call in this
         * class asks for one byte, so it is never read.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        private val seedValue: Int = 89

        private var cursorA: Int = 0

        private var cursorB: Int = 1

        /**
         * parcelIndex and serviceIndex are touched only by track, and the mod 128 keeps each in
         * 0..127.
         */
        private var parcelIndex: Int = 0

        private var serviceIndex: Int = 1

        /**
         * keyA and keyC are xored with a fixed 64-bit constant and narrowed to a char before being
         * added to a shifted half; keyB and keyD go unchanged as the fourth argument of the
         * reflected mixing call.
         */
        private var keyA: Char = '\u8d46'

        private var keyB: Char = '\u1c36'

        private var keyC: Char = '\ue740'

        private var keyD: Char = '\ub35a'

        // Decodes an obfuscated string of the given length into os[0].
        private fun decodeInto(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val i1 = 2 % 2
                val parcel = CipherCursor()
                // The output has the input's length and is filled two slots per pass, at the same
                // positions the pair was read from.
                val cs1 = CharArray(cs.size)
                parcel.value = 0
                val cs2 = CharArray(2)
                while (parcel.value < cs.size) {
                    val i2 = cursorA + 65
                    cursorB = i2 % 128
                    // The odd branch reads positions value and value + 1, so the input is expected
                    // to have an even length.
                    if (i2 % 2 == 0) {
                        cs2[0] = cs[parcel.value]
                        cs2[0] = cs[parcel.value]
                    } else {
                        cs2[0] = cs[parcel.value]
                        cs2[1] = cs[parcel.value + 1]
                    }
                    // i3 is the round constant: it starts at 58224 and drops by 40503 per round,
                    // reaching 58224 - 16 * 40503 = -589824 after the sixteenth.
                    var i3 = 58224
                    var i4 = 0
                    while (true) {
                        if (i4 < 16) {
                            val c = cs2[1]
                            val c1 = cs2[0]
                            // First half-round: the left character plus the round constant is
                            // xored with (left shl 4) plus the keyC-derived value; together with
                            // left ushr 5 and keyD, the reflected method turns the right character
                            // into its new value.
                            val i5 = (c1.code + i3) xor ((c1.code shl 4) +
                                    (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val i6 = c1.code ushr 5
                            val c2 = keyD
                            val charValue = try {
                                // Both half-rounds look up the same id with a signature of four
                                // ints; the two load paths compute their other arguments from
                                // different platform calls.
                                var method = MethodCache.cached(-20413153)
                                if (method == null) {
                                    val length = PointF.length(0.0f, 0.0f)
                                    val i7 = 35 - (if (length > 0.0f) 1
                                    else if (length == 0.0f) 0 else -1)
                                    val i8 = 694 - ImageFormat.getBitsPerPixel(0)
                                    val c5 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10528).toChar()
                                    method = MethodCache.load(
                                        i7,
                                        i8,
                                        c5,
                                        436327759,
                                        false,
                                        decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                (method as Method).invoke(null, c.code, i5, i6, c2.code) as Char
                            } catch (t: Throwable) {
                                // As with the other reflective calls, the cause of a wrapped
                                // failure is rethrown so callers see the original exception.
                                val cause = t.cause
                                if (cause != null) throw cause
                                throw t
                            }
                            cs2[1] = charValue
                            val c3 = cs2[0]
                            // The second half-round mirrors the first with the roles swapped:
                            // built from the new right character and keyA, it turns the left
                            // character into its new value using keyB.
                            val i7 = (charValue.code + i3) xor ((charValue.code shl 4) +
                                    (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val i8 = charValue.code ushr 5
                            val c4 = keyB
                            val charValue1 = try {
                                var method = MethodCache.cached(-20413153)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val i9 = (if (elapsedRealtimeNanos < 0L) -1
                                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 34
                                    val i10 = 695 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val c5 = (KeyEvent.getDeadChar(0, 0) + 10528).toChar()
                                    method = MethodCache.load(
                                        i9,
                                        i10,
                                        c5,
                                        436327759,
                                        false,
                                        decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                (method as Method).invoke(null, c3.code, i7, i8, c4.code) as Char
                            } catch (t: Throwable) {
                                val cause2 = t.cause
                                if (cause2 != null) throw cause2
                                throw t
                            }
                            cs2[0] = charValue1
                            i3 -= 40503
                            i4++
                            val i9 = cursorB + 33
                            cursorA = i9 % 128
                            val i10 = i9 % 2
                            continue
                        }
                        // After the sixteenth round the transformed pair goes back at the
                        // positions it was read from.
                        cs1[parcel.value] = cs2[0]
                        cs1[parcel.value + 1] = cs2[1]
                        try {
                            // Nothing else in the outer loop changes parcel.value, so moving
                            // through the input depends on this call, which gets parcel as both
                            // arguments.
                            var method = MethodCache.cached(180711233)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val i5 = (if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1) + 26
                                val i6 = KeyEvent.normalizeMetaState(0) + 1809
                                val c = (android.os.Process.myTid() shr 22).toChar()
                                method = MethodCache.load(
                                    i5,
                                    i6,
                                    c,
                                    -301187311,
                                    false,
                                    decodeName(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, parcel, parcel)
                        } catch (t: Throwable) {
                            val cause3 = t.cause
                            if (cause3 != null) throw cause3
                            throw t
                        }
                        // Leaves the round loop so the outer loop can take the next pair.
                        break
                    }
                }
                // Keeps the first i characters; i must not exceed the input length, or the String
                // constructor throws IndexOutOfBoundsException.
                val decoded = String(cs1, 0, i)
                val i11 = cursorA + 53
                cursorB = i11 % 128
                if (i11 % 2 == 0) {
                    throw NullPointerException()
                }
                os[0] = decoded
            } catch (th: Throwable) {
                throw th
            }
        }

        // Builds the name of a decoding method that is looked up by reflection.
        private fun decodeName(s: Short, i: Int, s1: Short): String {
            // The output length is s * 2 + 1; both calls in this class pass s = 0, so each name is
            // one byte long.
            val i1 = s * 2
            val bs: ByteArray? = encodedBytes
            var i2 = 3 - i * 2
            // The first byte is s1 + 98, so the two calls, with s1 of 0 and 1, get different
            // single bytes without touching the table.
            var i3 = s1 + 98
            val bs1 = ByteArray(i1 + 1)
            var i4 = -1
            if (bs == null) {
                i4 = -1
                i3 = i2 + i3
            }
            // Each later byte adds the next table byte, from position 4 onward, to the running
            // value; for one-byte output the loop returns on its first pass.
            while (true) {
                i4++
                bs1[i4] = i3.toByte()
                if (i4 == i1) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i2++
                i3 = bs!![i2] + i3
            }
        }
    }
}
