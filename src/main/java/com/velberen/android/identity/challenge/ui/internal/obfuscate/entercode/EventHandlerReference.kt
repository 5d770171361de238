/*
 * Builds a one-argument Kotlin function reference bound to an EnterCodeHost receiver that forwards
 * EnterCodeEvent2 values to EnterCodeHost.dispatchPhoneOrEmail. The reference's name and signature
 * strings are produced at construction time by decryptString, which maps each source char through
 * two reflectively obtained Method objects and an XOR with keyLong. The companion's counters are
 * shared by every instance and are advanced on each call, so the path dispatchEvent takes depends
 * on how many events came before.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * The superclass arguments are arity 1, the bound receiver, the owner class, the name, the
 * signature and flags 0; receiver is later cast to EnterCodeHost, so a target of any other type
 * fails with ClassCastException on the first event.
 */
internal class EventHandlerReference(
    target: Any?
) : FunctionReferenceImpl(
    1,
    target,
    EnterCodeHost::class.java,
    run {
        /**
         * decryptString writes its result into slot 0 of this array instead of returning it; with
         * a zero-length source both loops are skipped.
         */
        val result = arrayOfNulls<Any>(1)
        decryptString(View.MeasureSpec.getSize(0) + 18661, charArrayOf(), result)
        (result[0] as String).intern()
    },
    run {
        val result = arrayOfNulls<Any>(1)
        decryptString(Drawable.resolveOpacity(0, 0) + 4597, charArrayOf(), result)
        (result[0] as String).intern()
    },
    0
), Function1<Any?, Any?> {
    // A non-EnterCodeEvent2 argument throws ClassCastException before any dispatch happens; the
    // result is Unit.
    override fun invoke(event: Any?): Any? {
        // Trace from the initial values: first is 1 + 1 = 2, so state becomes 2, and dispatchEvent
        // then computes 59.
        val first = emissionCounter + 1
        state = first % 128
        dispatchEvent(event as EnterCodeEvent2)
        val unit = Unit
        // Continuing the trace, emissionCounter is 59 after dispatch, so state becomes 82 and the
        // next call starts from 60.
        val second = emissionCounter + 23
        state = second % 128
        return unit
    }

    // The branch depends on the parity of state + 57; the value is also stored in emissionCounter,
    // which invoke reads afterwards.
    private fun dispatchEvent(event: EnterCodeEvent2) {
        val next = state + 57
        emissionCounter = next % 128
        // In the even case the same two calls run and then a NullPointerException is thrown to the
        // caller.
        if (next % 2 == 0) {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any?>(event, ""),
                904977976,
                -904977975,
                System.currentTimeMillis().toInt()
            )
            EnterCodeHost.dispatchPhoneOrEmail(receiver as EnterCodeHost, event)
            throw NullPointerException()
        }
        Intrinsics.ICustomTabsCallback(
            arrayOf<Any?>(event, ""),
            904977976,
            -904977975,
            System.currentTimeMillis().toInt()
        )
        EnterCodeHost.dispatchPhoneOrEmail(receiver as EnterCodeHost, event)
    }

    companion object {
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keyMask: Int = 154

        // Counters updated by the control-flow padding.
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var state: Int = 0
        private var emissionCounter: Int = 1
        /**
         * XORed with a constant at each use; the product masks every Long returned by the first
         * reflective call.
         */
        private var keyLong: Long = -3731056510219249897L

        // Decodes a string through helpers resolved reflectively at run time.
        private fun decryptString(delta: Int, source: CharArray, dest: Array<Any?>) {
            // obj carries the loop index in field a and the delta in ArtificialStackFrames, and is
            // passed to both reflective methods.
            val obj = RemoteActionCompatParcelizer()
            obj.ArtificialStackFrames = delta
            val length = source.size
            val decoded = LongArray(length)
            obj.a = 0
            // Nothing in this body increments obj.a directly, so the loop advances only through
            // the reflective call that receives obj.
            while (obj.a < source.size) {
                val step = cursorB + 17
                cursorA = step % 128
                val index = obj.a
                val encoded = source[obj.a]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = obj
                    args[1] = obj
                    args[0] = encoded.code
                    var func = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    // When the keyed lookup yields null, the longer overload is asked for a method
                    // taking an int and two objects; the result is cast to Method and invoked
                    // statically.
                    if (func == null) {
                        func = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 37,
                            View.resolveSizeAndState(0, 0, 0) + 283,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    longValue = (func as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Storing by the index read before the call keeps each value in the slot of its
                // source char even if the call moves obj.a.
                decoded[index] = longValue xor (keyLong xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(obj, obj)
                    var func2 = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (func2 == null) {
                        val arg1 = 20 - TextUtils.indexOf("", '0')
                        val arg2 = TextUtils.getOffsetAfter("", 0) + 660
                        val arg3 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 23601).toChar()
                        val zero: Byte = 0
                        func2 = MediaBrowserCompat.CoroutineDebuggingKt(
                            arg1,
                            arg2,
                            arg3,
                            -930504990,
                            false,
                            decodeBytes(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (func2 as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val stepAfter = cursorB + 17
                cursorA = stepAfter % 128
            }

            val chars = CharArray(length)
            obj.a = 0
            while (obj.a < source.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[obj.a] = decoded[obj.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(obj, obj)
                    var func2 = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (func2 == null) {
                        val arg1 = Gravity.getAbsoluteGravity(0, 0) + 21
                        val arg2 = 660 - View.resolveSizeAndState(0, 0, 0)
                        val arg3 = (Color.green(0) + 23601).toChar()
                        val zero: Byte = 0
                        func2 = MediaBrowserCompat.CoroutineDebuggingKt(
                            arg1,
                            arg2,
                            arg3,
                            -930504990,
                            false,
                            decodeBytes(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (func2 as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The string has the source length, one char per decoded value.
            dest[0] = String(chars)
        }

        /**
         * With all three arguments zero, doubled and last are 0, the array holds one byte, and the
         * loop writes it and returns before any read of keyBytes.
         */
        private fun decodeBytes(byteCount: Short, offset: Byte, byteCount2: Byte): String {
            val doubled = byteCount * 2
            val array = keyBytes
            var index = 4 - offset * 3
            var num = 100 - byteCount2 * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            val index2Start: Int
            // keyBytes is initialized as non-null, so the else branch is the one taken here.
            if (array == null) {
                index2Start = 0
                num = index + last
                index++
            } else {
                index2Start = 0
            }
            var index2 = index2Start
            while (true) {
                // Each pass writes the running sum num as a byte, then adds the next table entry;
                // the loop ends once index2 reaches last.
                bytes[index2] = num.toByte()
                if (index2 == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index2++
                num = num + array[index]
                index++
            }
        }
    }
}
