/*
 * Wraps a host's event handler as a three-argument suspend function reference. invoke casts its
 * arguments to the state, event and continuation types and passes them through handle to
 * EnterCodeHost.handleEvent on the bound receiver. The reference's name and signature strings are
 * built each time an instance is constructed. decodeString produces them by running a permuted
 * char array through two reflectively resolved static methods and keeping what follows the first
 * four chars. decodeBytes builds the descriptor handed to the method resolver, and the companion
 * fields hold the key and the counters these steps write.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost.EnterCodeEvent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost.EnterCodeState
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import o.MediaBrowserCompat
import runtime.DecoderState

/**
 * Arity 3 matches state, event and continuation. The receiver must be an EnterCodeHost, because
 * handle casts it to one.
 */
internal class EnterCodeSuspendReference(receiver: Any?) : AdaptedFunctionReference(3, receiver, EnterCodeHost::class.java, signatureName(), signatureType(), 4), Function3<Any?, Any?, Any?, Any?>, SuspendFunction {
    /**
     * Each argument is cast without a check, so an argument of another type raises
     * ClassCastException before handleEvent runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val i = 2 % 2
        // With counterIn at its initial 1 the sum is 116: counterOut becomes 116 and parity is 0,
        // so the else branch returns result.
        val counter = counterIn + 115
        counterOut = counter % 128
        val parity = counter % 2
        val result = handle(p1 as EnterCodeState, p2 as EnterCodeEvent, p3 as Continuation<EnterCodeState>)
        return if (parity != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        } else {
            result
        }
    }

    /**
     * Only the receiver, state and event reach handleEvent. The continuation p3 is not forwarded,
     * and the handler's return value is passed straight back.
     */
    private fun handle(p1: EnterCodeState, p2: EnterCodeEvent, p3: Continuation<in EnterCodeState>): Any? {
        val i = 2 % 2
        val counter = counterIn + 77
        counterOut = counter % 128
        val parity = counter % 2
        val obj = EnterCodeHost.handleEvent(
            receiver as EnterCodeHost,
            p1,
            p2
        )
        // This update only writes counterOut and leaves obj untouched.
        val nextCounter = counterIn + 23
        counterOut = nextCounter % 128
        val nextParity = nextCounter % 2
        return obj
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private var tempIndexA: Int = 0
        private var counterOut: Int = 0
        private val tableSeed = 119
        private var counterIn: Int = 1
        /**
         * XORed with a fixed constant to form the permutation key, and also passed unchanged as
         * the third argument to the first resolved method.
         */
        private var keyMask = -3414062344869316178L
        private var tempIndexB: Int = 1

        @JvmStatic
        private fun signatureName(): String {
            // Int.sign is 1 for a positive timeout, which makes the variant 0. A zero timeout
            // gives a variant of 1.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out = arrayOfNulls<Any>(1)
            decodeString(1 - zoomControlsTimeout.sign, charArrayOf(), out)
            // Interning makes equal decoded strings share one instance.
            return (out[0] as String).intern()
        }

        @JvmStatic
        private fun signatureType(): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.keyCodeFromString(""), charArrayOf(), out)
            return (out[0] as String).intern()
        }

        @JvmStatic
        private fun decodeString(variant: Int, encoded: CharArray, objectArray: Array<Any?>) {
            val i = 2 % 2
            val data = DecoderState()
            // The first four permuted chars act as a rolling key: position 4 is XORed with
            // result[0], 5 with result[1], 8 again with result[0], and so on.
            val result = DecoderState.permute(EnterCodeSuspendReference.keyMask xor 0xFD7EA5F3076C89FEuL.toLong(), encoded, variant)
            data.position = 4
            while (data.position < result.size) {
                val counter = EnterCodeSuspendReference.tempIndexB + 15
                EnterCodeSuspendReference.tempIndexA = counter % 128
                val parity = counter % 2
                // offset is the zero-based index of the char within the final string and is passed
                // as the second argument.
                data.offset = data.position - 4
                val position = data.position
                val mixed = (result[data.position].code xor result[data.position % 4].code).toLong()
                val offset = data.offset.toLong()
                val mask = EnterCodeSuspendReference.keyMask

                // The method is cached; it is resolved on first use
                val invokeResult = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The method is resolved with three long parameter types, matching the
                        // mixed, offset and mask values passed to it below.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25,
                            1834 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            Char(38003 - elapsedRealtime.sign),
                            1668763518, false, decodeBytes(0.toByte(), 0.toShort(), 0.inv().toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, mask) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException, and
                    // rethrowing the cause brings back the original exception.
                    throw e.cause ?: e
                }

                // The decoded char overwrites the permuted one in place. Positions below 4 are
                // never written, so the key chars stay intact for later XORs.
                result[position] = invokeResult

                try {
                    // The loop stops only when data.position reaches result.size, and nothing else
                    // in the loop changes position, so this call, which receives the DecoderState
                    // as both arguments, must advance it.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (android.os.Process.myTid() shr 22) + 31,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 436,
                            Char(31774 - (ViewConfiguration.getKeyRepeatDelay() shr 16)),
                            -2022676224,
                            false,
                            decodeBytes(0.toByte(), (0 + 1).toShort(), (-(0 + 1)).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, data, data)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val nextCounter = EnterCodeSuspendReference.tempIndexB + 125
                EnterCodeSuspendReference.tempIndexA = nextCounter % 128
                val nextParity = nextCounter % 2
            }
            val start = 4
            val end = result.size
            // The four key chars are dropped, so an array of exactly four chars yields an empty
            // string.
            objectArray[0] = String(result, start, end - start)
        }

        @JvmStatic
        private fun decodeBytes(b: Byte, s: Short, s2: Short): String {
            // length is b*4+1, so b of 0 yields a single byte. The first byte is 120 minus twice
            // s.
            var cursor = 4 + s2
            val length = b * 4 + 1
            val table = encodedBytes
            var value = 120 - s * 2
            val output = ByteArray(length)
            var index: Int
            if (table == null) {
                value = cursor + length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                output[index] = value.toByte()
                if (next == length) {
                    // The hibyte-0 String constructor maps each byte to the char with its unsigned
                    // value.
                    return java.lang.String(output, 0).toString()
                }
                // The cursor advances before each table read, so the first index read is 5 + s2.
                cursor++
                value += table[cursor]
                index = next
            }
        }
    }
}
