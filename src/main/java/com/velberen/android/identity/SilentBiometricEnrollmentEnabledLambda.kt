/*
 * Implements a one-argument suspend lambda that resolves to a boxed false, along the same path as
 * the sign-in lambda. invoke passes the completion to createAndRun, which obtains a fresh instance
 * from create and calls its invokeSuspend with a successful Unit. With label 0 the body returns
 * false. Otherwise decryptInto builds a message and IllegalStateException is thrown with it. The
 * companion counters are shared by every instance and rewritten modulo 128 by most methods, and
 * decryptInto relies on key and on methods looked up through
 * MediaBrowserCompat.CoroutineDebuggingKt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CharCipher
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.boxBoolean
import kotlin.throwOnFailure
import o.MediaBrowserCompat

internal class SilentBiometricEnrollmentEnabledLambda(
    continuation: Continuation<in SilentBiometricEnrollmentEnabledLambda>
) : SuspendLambda(1, continuation as Continuation<Any?>), (Any?) -> Any? {

    /**
     * Suspension state checked by invokeSuspend; a new instance starts at 0, and this class only
     * reads it.
     */
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        val step = flagCounter + 1

        // Reducing modulo 128 keeps every shared counter within 0..127.
        stubCounter = step % 128

        val parity = step % 2

        // completion is cast to a Boolean continuation; an object that is not a Continuation fails
        // here with ClassCastException.
        val result = createAndRun(completion as Continuation<in Boolean>)

        if (parity != 0) {
            val trap = 59 / 0
        }

        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = stubCounter + 7

        flagCounter = step % 128

        if (label == 0) {
            val next = flagCounter + 55

            stubCounter = next % 128

            // A failed result rethrows its exception here instead of yielding false.
            result.throwOnFailure()

            val value = boxBoolean(false)

            val last = stubCounter + 49

            flagCounter = last % 128

            if (last % 2 == 0) {
                throw NullPointerException()
            }

            return value
        }

        // resolveOpacity returns op1 when both opacities match, so this is 0 and decryptInto gets
        // 0 as its length argument.
        val resolveOpacity = Drawable.resolveOpacity(0, 0)

        val encrypted = charArrayOf()

        val out = arrayOfNulls<Any>(1)

        decryptInto(resolveOpacity, encrypted, out)

        // The interned decrypted text is used as the exception message.
        val message = (out[0] as String).intern()

        throw IllegalStateException(message)
    }

    private fun createAndRun(continuation: Continuation<in Boolean>): Any? {
        val step = flagCounter + 25

        stubCounter = step % 128

        val parity = step % 2

        // The fresh instance from create, whose label is 0, runs the body rather than this one.
        val lambda = create(continuation) as SilentBiometricEnrollmentEnabledLambda

        val result: Any?

        if (parity != 0) {
            result = lambda.invokeSuspend(Result.success(Unit))

            val trap = 83 / 0
        } else {
            result = lambda.invokeSuspend(Result.success(Unit))
        }

        val next = stubCounter + 87

        flagCounter = next % 128

        return result
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        // Every call builds a new instance around the given continuation.
        val lambda = SilentBiometricEnrollmentEnabledLambda(
            continuation as Continuation<in SilentBiometricEnrollmentEnabledLambda>
        )

        val step = stubCounter + 43

        flagCounter = step % 128

        if (step % 2 == 0) {
            throw NullPointerException()
        }

        return lambda as Continuation<Unit>
    }

    // Decrypts [encrypted] into out[0]; each character step is resolved through reflection.
    private fun decryptInto(textLength: Int, encrypted: CharArray, out: Array<Any?>) {
        // The first four permuted characters serve as a repeating key for all later positions, and
        // the output omits them.
        val state = CharCipher()

        val chars = CharCipher.permute(key xor -0x02815a0cf8937602L, encrypted, textLength)

        state.frameIndex = 4

        // Nothing in this loop body increments frameIndex; termination depends on the second
        // reflected call advancing state.frameIndex to chars.size.
        while (state.frameIndex < chars.size) {
            val step = counterB + 103

            counterA = step % 128

            state.offset = state.frameIndex - 4

            val index = state.frameIndex

            // For frameIndex 6 the character is XORed with chars[2], and the offset passed with it
            // is 2.
            val mixed = (chars[state.frameIndex].code xor chars[state.frameIndex % 4].code).toLong()

            val offset = state.offset.toLong()

            val seed = key

            val charValue: Char = try {
                val args = arrayOfNulls<Any>(3)

                args[2] = seed

                args[1] = offset

                args[0] = mixed

                // When the lookup yields null, a Method taking three longs is built from the
                // values below and a name from decodeBytes.
                var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)

                if (lookup == null) {
                    // With a fling velocity below 65536 the shift leaves 0, so first is 25;
                    // PointF.length(0, 0) is 0, so second is 1834.
                    val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25

                    val length = PointF.length(0f, 0f)

                    val second = 1834 - length.compareTo(0f)

                    val marker = (38002 - KeyEvent.keyCodeFromString("")).toChar()

                    val base: Byte = 0

                    val same = base

                    // With count 0 the name is a single byte whose value is 118 + 2 * seed.
                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false, decodeBytes(base, same.toShort(), (same + 1).toByte()), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                }

                (lookup as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from Method.invoke so the original
                // exception propagates.
                throw (e.cause ?: e)
            }

            chars[index] = charValue

            try {
                val args = arrayOf<Any?>(state, state)

                var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)

                if (lookup == null) {
                    // makeMeasureSpec(0, 0) is 0, so first is 31; a thread priority in -20..19
                    // plus 20 lies in 0..39, and shifting right by 6 gives 0, so second is 436.
                    val first = 31 - View.MeasureSpec.makeMeasureSpec(0, 0)

                    val second = 436 - ((Process.getThreadPriority(0) + 20) shr 6)

                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)

                    // The packed position for group 0 is 0, so compareTo gives 0 and the marker
                    // code is 31774.
                    val marker = (packedPositionForGroup.compareTo(0L) + 31774).toChar()

                    val base: Byte = 0

                    val same = base

                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false, decodeBytes(base, same.toShort(), same), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }

                (lookup as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
        }

        // Keeps only characters after the four key positions; fewer than four chars make this
        // constructor throw.
        val decrypted = String(chars, 4, chars.size - 4)

        val step = counterA + 95

        counterB = step % 128

        if (step % 2 == 0) {
            val trap = 76 / 0

            out[0] = decrypted

            return
        }

        out[0] = decrypted
    }

    // Builds a name from the encoded byte table.
    private fun decodeBytes(
        start: Byte,
        count: Short,
        seed: Byte
    ): String {
        val table = encodedData

        // The array holds 4*count + 1 bytes: count 0 gives one byte and no table read, count 2
        // gives nine bytes and reads eight table entries.
        val size = (count * 4) + 1

        var current = (seed * 2) + 118

        // Table reading begins at 4 - 2*start, so start 0 begins at entry 4.
        var position = 4 - (start * 2)

        val bytes = ByteArray(size)

        var index = 0

        while (true) {
            bytes[index] = current.toByte()

            index++

            if (index == size) {
                return String(bytes, Charsets.ISO_8859_1)
            }

            // Each stored byte is the previous value plus the next table entry, truncated to a
            // byte by toByte.
            val delta = table[position]

            position++

            current += delta
        }
    }

    companion object {
        private val encodedData = byteArrayOf()

        private const val offsetSeed = 74

        private var counterA = 0

        private var counterB = 1

        private var flagCounter = 1

        /**
         * XORed with a fixed constant before permute, and passed as the third long to each
         * reflected character step.
         */
        private var key = 7562990573675027526L

        private var stubCounter = 0
    }
}
