/*
 * Receives a password-login side effect and passes it, together with the fragment's Ui, to
 * handleSideEffect. invoke casts its two arguments and hands them to execute, which builds a fresh
 * copy through create with the effect stored on it, then runs that copy's invokeSuspend with a
 * success result. At label 0 invokeSuspend rethrows any carried failure and dispatches the effect;
 * any other label builds a message through decodeString and throws IllegalStateException. invoke,
 * execute, create, invokeSuspend and decodeString update companion counters modulo 128, and their
 * parity picks branches. decodeString turns a stored char table into text through per-char
 * reflective transforms, slicing, rotation, reversal and a shift.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import kotlin.throwOnFailure
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Two-argument suspend lambda whose captured ui stays the same across every copy made by create,
 * while each copy carries its own effect.
 */
internal class OnViewCreatedSuspendLambda(
    private val ui: PasswordLoginFragment.Ui,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set only in create and read once in invokeSuspend; a null passes the nullable cast there,
     * but a non-null value of another type fails with ClassCastException.
     */
    private var effect: Any? = null
    /**
     * Nothing shown writes this, so it stays 0 and invokeSuspend takes the dispatch path.
     */
    private var label: Int = 0

    /**
     * Runs the body on a new instance from create rather than on this one, so the effect never
     * lands on a shared instance. For example, with flowCounter 0 the step is 63, which is odd, so
     * the path that returns the outcome is taken.
     */
    private fun execute(sideEffect: PasswordLoginViewModel.SideEffect?, continuation: Continuation<*>): Any? {
        val step = flowCounter + 63
        // Taking modulo 128 keeps the mirror in the range 0..127.
        flowCounterMirror = step % 128
        val lambda = create(sideEffect, continuation) as OnViewCreatedSuspendLambda
        if (step % 2 == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val outcome = lambda.invokeSuspend(Result.success(Unit))
        val next = flowCounter + 51
        flowCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = flowCounter + 11
            flowCounterMirror = step % 128
            // A failed result throws here, before any effect is dispatched.
            result.throwOnFailure()
            val sideEffect = effect as PasswordLoginViewModel.SideEffect?
            handleSideEffect(arrayOf<Any?>(ui, sideEffect), 116091758, -116091757, System.currentTimeMillis().toInt())
            if (step % 2 == 0) {
                // counter-guarded branch: divides by zero
                throw ArithmeticException("/ by zero")
            }
            // This writes flowCounter, which the next invoke, execute or create reads, so separate
            // calls are coupled through the shared counters.
            val next = flowCounterMirror + 73
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        // Labels other than 0 come here: decodeString is asked to fill message, and its first slot
        // is cast to String and interned for the exception text.
        val message = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), message)
        throw IllegalStateException((message[0] as String).intern())
    }

    /**
     * Entry point called by the coroutine machinery: p1 is cast to the side effect and p2 to a
     * Continuation. A p2 of another type fails the cast before execute runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowCounterMirror + 111
        flowCounter = step % 128
        val sideEffect = p1 as PasswordLoginViewModel.SideEffect?
        val continuation = p2 as Continuation<*>
        if (step % 2 != 0) {
            execute(sideEffect, continuation)
            throw NullPointerException()
        }
        val outcome = execute(sideEffect, continuation)
        val next = flowCounter + 35
        flowCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Each call builds a new instance that chains to completion and shares ui. apply stores value
     * as its effect before the instance is returned.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = OnViewCreatedSuspendLambda(ui, completion as Continuation<Any?>).apply {
            effect = value
        }
        val step = flowCounter + 105
        flowCounterMirror = step % 128
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    private companion object {
        /**
         * Byte deltas that decodeText adds in sequence to build each following byte.
         */
        @JvmField
        val textDeltas: ByteArray = byteArrayOf()

        /**
         * decodeString masks this with 5: 139 and 5 is 1, so that seed is 1 and the half length
         * passed with it is 0.
         */
        @JvmField
        val textSeed: Int = 139

        /**
         * Both decode counters are written only by decodeString, and every write is reduced modulo
         * 128.
         */
        private var decodeCounter: Int = 0

        private var decodeCounterMirror: Int = 1

        /**
         * The flow counters are shared by invoke, execute, create and invokeSuspend; most writes
         * add a constant to one counter and store the result modulo 128 in the other.
         */
        private var flowCounter: Int = 0

        private var flowCounterMirror: Int = 1

        /**
         * The table decodeString transforms char by char before slicing; when it is null, that
         * per-char pass is skipped.
         */
        private var encodedChars: CharArray? = CharArray(0)

        /**
         * Builds halfLength*2+1 bytes. It starts from 106 minus seed and adds deltas read from
         * offset*4+4 onward. For example, seed 1, halfLength 0 and offset 0 give one byte of 105
         * and return before any delta is read.
         */
        private fun decodeText(seed: Int, halfLength: Byte, offset: Short): String {
            val deltas: ByteArray? = textDeltas
            val last = halfLength * 2
            var index = offset * 4 + 4
            var value = 106 - seed
            val bytes = ByteArray(last + 1)
            var position: Int
            // With a null table the start value is replaced by the index plus last, and the index
            // moves one place further.
            if (deltas == null) {
                val previous = index
                index++
                value = previous + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                // Returns after writing position last, so all last+1 slots are filled.
                if (position == last) {
                    // each byte becomes the char with the same unsigned value
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += deltas!![index]
                index++
                position = next
            }
        }

        /**
         * Declared Nothing so it can stand in an expression position such as throw rethrow(th).
         */
        private fun rethrow(thrown: Throwable): Nothing {
            throw thrown
        }

        /**
         * Writes its text to out[0]; params holds start, length, shift and rotation in that order.
         * The steps run in a fixed order: per-char transform of the whole table, a slice of length
         * chars, an optional mask pass, rotation, reversal, then the shift. Any exception is
         * rethrown unchanged.
         */
        @JvmStatic
        private fun decodeString(
            mask: ByteArray?,
            reverse: Boolean,
            params: IntArray,
            out: Array<Any?>
        ) {
            try {
                // Its ArtificialStackFrames field is the loop index for the mask, reverse and
                // shift passes.
                val cursor = IconCompatParcelizer()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    for (index in 0 until size) {
                        val ch = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(ch.code)
                            // The seven-argument form is called only when the one-argument lookup
                            // returns null. The Method obtained is invoked statically with the
                            // char code and must return a Char.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    119 - nanos.sign,
                                    (31111 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    -1142533773,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Throws the cause when there is one, so the exception from the
                            // invoked method surfaces rather than its wrapper.
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    source = decoded
                }
                var buffer = CharArray(length)
                // Copies length chars starting at start; a range past the end of the table throws.
                System.arraycopy(source, start, buffer, 0, length)
                if (mask != null) {
                    val result = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    // The first char is transformed against a zero previous value.
                    var previous = '\u0000'
                    while (cursor.ArtificialStackFrames < length) {
                        // A mask value of 1 selects one transform and any other value selects the
                        // second. Both take the current char and the previous output char, so each
                        // result depends on the one before it.
                        if (mask[cursor.ArtificialStackFrames].toInt() == 1) {
                            val step = decodeCounterMirror + 77
                            decodeCounter = step % 128
                            val position = cursor.ArtificialStackFrames
                            val current = buffer[cursor.ArtificialStackFrames]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 36
                                    val second = View.MeasureSpec.getSize(0) + 532
                                    val minVolume = AudioTrack.getMinVolume()
                                    val volumeSign = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                    val seed: Byte = 0
                                    val half: Byte = seed
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first,
                                        second,
                                        volumeSign,
                                        1183427351,
                                        false,
                                        decodeText(seed.toInt(), half, half.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            result[position] = value
                            val after = decodeCounterMirror + 39
                            decodeCounter = after % 128
                        } else {
                            val position = cursor.ArtificialStackFrames
                            val current = buffer[cursor.ArtificialStackFrames]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val first = 23 - MotionEvent.axisFromString("")
                                    val second = ViewConfiguration.getGlobalActionKeyTimeout().sign + 344
                                    val third = (3705 - TextUtils.getOffsetAfter("", 0)).toChar()
                                    val seed = (textSeed and 5).toByte()
                                    val half = (seed - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first,
                                        second,
                                        third,
                                        -602303692,
                                        false,
                                        decodeText(seed.toInt(), half, half.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            result[position] = value
                        }
                        // The output just written becomes the previous value for the next
                        // position.
                        previous = result[cursor.ArtificialStackFrames]
                        // advances the cursor
                        try {
                            // Both arguments are the same cursor. No increment appears in this
                            // loop, so it ends only if the invoked method advances
                            // ArtificialStackFrames.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                val first = 30 - Color.blue(0)
                                val second = 253 - TextUtils.getOffsetAfter("", 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    783396860,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    buffer = result
                }
                // Rotates left by rotation. For example, length 5 and rotation 2 move chars 2..4
                // to positions 0..2 and chars 0..1 to positions 3..4.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(buffer, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, buffer, split, rotation)
                    System.arraycopy(copy, rotation, buffer, 0, split)
                }
                if (reverse) {
                    val step = decodeCounterMirror + 99
                    decodeCounter = step % 128
                    val reversed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        // Position i takes the char at length-1-i, so the first and last chars
                        // swap places.
                        reversed[cursor.ArtificialStackFrames] = buffer[length - cursor.ArtificialStackFrames - 1]
                        cursor.ArtificialStackFrames++
                        val next = decodeCounter + 81
                        decodeCounterMirror = next % 128
                    }
                    buffer = reversed
                }
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        // Subtracts params[2], the same value as shift, from each code; for
                        // example, shift 3 turns code 100 into 97.
                        buffer[cursor.ArtificialStackFrames] = buffer[cursor.ArtificialStackFrames] - params[2]
                        cursor.ArtificialStackFrames++
                    }
                }
                // The result is delivered through out[0] rather than as a return value.
                out[0] = String(buffer)
            } catch (th: Throwable) {
                // rethrow never returns, so the outer throw is never reached and the original
                // exception propagates.
                throw rethrow(th)
            }
        }
    }
}
