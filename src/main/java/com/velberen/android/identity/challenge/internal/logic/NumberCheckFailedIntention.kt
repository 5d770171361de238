/*
 * Adapts a bound reference into a one-argument function that takes a NumberCheckFailure and hands
 * it, together with the bound receiver, to FailureEventChannel.dispatch. At construction, the
 * reference's name and signature strings come from the companion's decode routine. decode rebuilds
 * text from encoded characters using a per-character mapped alphabet, a width derived from
 * alphabetKey, pairwise lookups and a final XOR pass. The helpers it calls are obtained as
 * java.lang.reflect.Method objects and invoked statically, with their names assembled by
 * buildString from the decodeBytes table. The companion counters are shared by all instances and
 * updated on every call.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.FailureEventChannel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Extends Kotlin's FunctionReferenceImpl with arity 1, the given object as bound receiver,
 * FailureEventChannel as owner, a decoded name and signature, and flags 0. It is also a Function1,
 * so it can be passed wherever a NumberCheckFailure callback is expected.
 */
internal class NumberCheckFailedIntention(o1: Any?) : FunctionReferenceImpl(
    1,
    o1,
    FailureEventChannel::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * decode writes its result into slot 0 of the fresh one-element array, which is read back
         * and interned so that equal names share one String instance.
         */
        decode(6 - (ViewConfiguration.getTouchSlop() shr 8), (29 - TextUtils.indexOf("", "")).toByte(), charArrayOf(), it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // The same pattern produces the signature string, this time with a different length and
        // shift argument.
        decode(View.combineMeasuredStates(0, 0) + 129,
            (94 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), charArrayOf(), it)
    }[0] as String).intern(),
    0
), Function1<NumberCheckFailedViewModel.NumberCheckFailure, Unit> {
    companion object {
        /**
         * Byte table that buildString reads to assemble the names of the reflectively resolved
         * helpers.
         */
        private val decodeBytes: ByteArray = byteArrayOf()

        private val seedValue: Int = 88

        /**
         * decodeCounter and decodeIndex are updated alternately as (value + k) % 128, so each
         * stays in 0..127. decodeIndex also selects the constant and stride of the final XOR pass
         * in decode.
         */
        private var decodeCounter: Int = 0

        private var decodeIndex: Int = 1

        private var flowCounter: Int = 0

        private var flowIndex: Int = 1

        /**
         * Source alphabet. decode maps each character through a reflective helper before using the
         * result as a lookup table.
         */
        private var alphabet: CharArray? = charArrayOf()

        /**
         * decode maps this character through the same helper, and the resulting code serves as the
         * row width for every grid index in the pair loop.
         */
        private var alphabetKey: Char = '\ucfcc'

        // Decodes an encoded character sequence and stores the resulting string in os[0].
        private fun decode(i: Int, b: Byte, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            // Scratch object whose fields carry the pair position, the current two input
            // characters and the looked-up coordinates through the pair loop.
            val service = ICustomTabsService()
            var cs1: CharArray? = alphabet
            if (cs1 != null) {
                val i2 = decodeCounter + 11
                decodeIndex = i2 % 128
                val i3 = i2 % 2
                val length = cs1.size
                val cs2 = CharArray(length)
                for (i4 in 0 until length) {
                    val i5 = decodeIndex + 41
                    decodeCounter = i5 % 128
                    val i6 = i5 % 2
                    val c = cs1[i4]
                    val charValue: Char = try {
                        val os1 = arrayOf<Any?>(c.code)
                        // The one-argument call is tried first. When it yields null, the longer
                        // call with a descriptor and parameter types supplies the Method, which is
                        // then invoked statically with one int.
                        var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (o1 == null) {
                            val i7 = View.MeasureSpec.makeMeasureSpec(0, 0) + 41
                            val i8 = TextUtils.indexOf("", '0') + 1219
                            val c1 = TextUtils.indexOf("", "", 0).toChar()
                            val b1 = decodeBytes.size.toByte()
                            val b2 = (b1 - 4).toByte()
                            o1 = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, 1453215924, false,
                                buildString(b1.toInt(), b2, b2.toShort()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e1: Throwable) {
                        // Method.invoke wraps failures in an exception whose cause is the real
                        // error, so the cause is rethrown when present to surface the helper's own
                        // exception.
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                    cs2[i4] = charValue
                }
                cs1 = cs2
            }
            val c = alphabetKey
            val charValue: Char = try {
                val os1 = arrayOf<Any?>(c.code)
                var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (o1 == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val i2 = 41 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val i3 = 1218 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val c1 = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val b1 = decodeBytes.size.toByte()
                    val b2 = (b1 - 4).toByte()
                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, 1453215924, false,
                        buildString(b1.toInt(), b2, b2.toShort()), arrayOf<Class<*>>(Int::class.java))
                }
                (o1 as Method).invoke(null, *os1) as Char
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // Output buffer of exactly i characters. Every later step writes into it by index.
            val cs2 = CharArray(i)
            val i2: Int
            // For an odd length, one character is handled before the pair loop. In the else
            // branch, for example, i = 7 gives i2 = 6: the last character is shifted down by b,
            // and pairs (0,1), (2,3) and (4,5) are left for the loop.
            if (i % 2 != 0) {
                val i3 = decodeCounter + 55
                decodeIndex = i3 % 128
                if (i3 % 2 == 0) {
                    i2 = i + 3
                    cs2[i2] = (cs[i2].code shr b.toInt()).toChar()
                } else {
                    i2 = i - 1
                    cs2[i2] = (cs[i2].code - b).toChar()
                }
            } else {
                i2 = i
            }
            // Pairs are only processed when at least two characters remain. The loop advances by
            // 2, so every index below i2 is written once.
            if (i2 > 1) {
                service.ICustomTabsCallbackStub = 0
                val i3 = decodeCounter + 37
                decodeIndex = i3 % 128
                val i4 = i3 % 2
                while (service.ICustomTabsCallbackStub < i2) {
                    service.CoroutineDebuggingKt = cs[service.ICustomTabsCallbackStub]
                    service.ICustomTabsCallback = cs[service.ICustomTabsCallbackStub + 1]
                    // Two identical characters are not looked up. Both are simply shifted down by
                    // b.
                    if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                        cs2[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - b).toChar()
                        cs2[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - b).toChar()
                    } else {
                        // The first reflective call receives the scratch object and the width
                        // several times. Its int result is compared with a coordinate stored on
                        // the same object to choose among three ways of picking the output pair.
                        val intValue: Int = try {
                            val os1 = arrayOfNulls<Any>(13)
                            os1[12] = service
                            os1[11] = charValue.code
                            os1[10] = service
                            os1[9] = service
                            os1[8] = charValue.code
                            os1[7] = service
                            os1[6] = service
                            os1[5] = charValue.code
                            os1[4] = service
                            os1[3] = service
                            os1[2] = charValue.code
                            os1[1] = service
                            os1[0] = service
                            var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (o1 == null) {
                                val i5 = View.MeasureSpec.getSize(0) + 23
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val i6 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1925
                                val c1 = (KeyEvent.keyCodeFromString("") + 4345).toChar()
                                val b1 = 1.toByte()
                                val b2 = (b1 - 1).toByte()
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -1009003530, false,
                                    buildString(b1.toInt(), b2, b2.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e1: Throwable) {
                            val cause = e1.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e1
                        }
                        if (intValue == service.ICustomTabsService) {
                            val intValue1: Int = try {
                                val os1 = arrayOfNulls<Any>(11)
                                os1[10] = service
                                os1[9] = charValue.code
                                os1[8] = service
                                os1[7] = charValue.code
                                os1[6] = charValue.code
                                os1[5] = service
                                os1[4] = service
                                os1[3] = charValue.code
                                os1[2] = charValue.code
                                os1[1] = service
                                os1[0] = service
                                var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (o1 == null) {
                                    val i5 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 68
                                    val i6 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1150
                                    val c1 = (41096 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                    val b1 = 0.toByte()
                                    val b2 = b1
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -423821741, false,
                                        buildString(b1.toInt(), b2, b2.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                val cause = e1.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e1
                            }
                            // Grid positions are flattened as row * width + column. With width 5,
                            // row 2 and column 3 give index 13 into the mapped alphabet.
                            val i5 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                            cs2[service.ICustomTabsCallbackStub] = cs1!![intValue1]
                            cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i5]
                        } else if (service.a == service.ArtificialStackFrames) {
                            val i5 = decodeCounter + 61
                            decodeIndex = i5 % 128
                            val i6 = i5 % 2
                            // (x + w - 1) % w steps one column back and wraps around. With w = 5,
                            // column 3 becomes 2 and column 0 becomes 4.
                            service.ICustomTabsCallbackStubProxy = (service.ICustomTabsCallbackStubProxy + charValue.code
                                    - 1) % charValue.code
                            service.ICustomTabsService = (service.ICustomTabsService + charValue.code - 1) % charValue.code
                            val i7 = service.a * charValue.code + service.ICustomTabsCallbackStubProxy
                            val i8 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                            cs2[service.ICustomTabsCallbackStub] = cs1!![i7]
                            cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i8]
                        } else {
                            // In the remaining case, the two characters exchange column
                            // coordinates: each output uses its own row with the other character's
                            // column.
                            val i5 = service.a * charValue.code + service.ICustomTabsService
                            val i6 = service.ArtificialStackFrames * charValue.code +
                                    service.ICustomTabsCallbackStubProxy
                            cs2[service.ICustomTabsCallbackStub] = cs1!![i5]
                            cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i6]
                        }
                    }
                    // Advances to the next pair. The pair loop stops once the index reaches i2.
                    service.ICustomTabsCallbackStub += 2
                }
            }
            var i3 = 0
            // Final pass over the buffer. When the counter sum is odd, the character is XORed with
            // 0xb42 and the index jumps by 69. Otherwise it is XORed with 0x359a and the index
            // moves by one.
            while (i3 < i) {
                val i4 = decodeIndex + 51
                decodeCounter = i4 % 128
                if (i4 % 2 != 0) {
                    cs2[i3] = (cs2[i3].code xor 0xb42).toChar()
                    i3 += 69
                    continue
                }
                cs2[i3] = (cs2[i3].code xor 0x359a).toChar()
                i3++
            }
            // The decoded text is returned through os[0] rather than as a return value.
            os[0] = String(cs2)
        }

        // Builds a lookup name from the encoded byte table.
        private fun buildString(i: Int, b: Byte, s: Short): String {
            val bs: ByteArray? = decodeBytes
            val i1 = 1 - b * 4
            var i2 = 4 - s * 4
            var i3 = 121 - i * 2
            val bs1 = ByteArray(i1)
            var i4: Int
            if (bs == null) {
                i3 = i1 + i2
                i2++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i3.toByte()
                if (i5 == i1) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string has one
                    // character per accumulated byte.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i3 += bs!![i2]
                i2++
                i4 = i5
            }
        }
    }

    // Function1 entry point. The counter arithmetic around the call does not alter the failure,
    // which is forwarded unchanged.
    override fun invoke(c: NumberCheckFailedViewModel.NumberCheckFailure): Unit {
        val i = 2 % 2
        val i1 = flowCounter + 37
        flowIndex = i1 % 128
        val i2 = i1 % 2
        sendFailedIntention(c)
        val i3 = flowIndex + 117
        flowCounter = i3 % 128
        val i4 = i3 % 2
    }

    private fun sendFailedIntention(c: NumberCheckFailedViewModel.NumberCheckFailure) {
        val i = 2 % 2
        val i1 = flowIndex + 45
        flowCounter = i1 % 128
        val i2 = i1 % 2
        // Passes the failure and an empty string to an Intrinsics helper, keyed by two constants
        // and the current time truncated to an Int, before anything is dispatched.
        Intrinsics.ICustomTabsCallback(arrayOf<Any?>(c, ""), 904977976, -904977975, System.currentTimeMillis().toInt())
        val os = arrayOfNulls<Any>(2)
        // receiver is the object bound at construction. It is cast to a nullable
        // FailureEventChannel and packed with the failure into a two-slot argument array.
        val channel = receiver as FailureEventChannel?
        os[0] = channel
        os[1] = c
        // The channel's identity hash is passed along with the argument array and two constants to
        // the static dispatch entry.
        FailureEventChannel.dispatch(os, 573690471, -573690469, System.identityHashCode(channel))
        val i3 = flowCounter + 13
        flowIndex = i3 % 128
        val i4 = i3 % 2
    }
}
