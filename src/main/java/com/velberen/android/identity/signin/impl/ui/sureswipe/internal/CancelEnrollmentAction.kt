/*
 * Sends a user-canceled failure to the enrollment manager from a two-argument suspend lambda, and
 * suspends if that send suspends. invoke casts its arguments to a scope and a continuation.
 * runCore then builds a fresh instance through create and starts it with a unit result.
 * invokeSuspend is a two-state machine keyed on label: state 0 sends the result and moves to state
 * 1, and state 1 only rethrows a failed resume result. Every instance shares the companion
 * counters, and decodeString builds the message used for an unknown state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.signin.SureSwipeEnrollmentResult

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Coroutine body that reports a user cancellation to the enrollment manager.
 */
internal class CancelEnrollmentAction(
    private val viewModel: SureSwipeEnrollmentViewModel,
    continuation: Continuation<Any?>
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 before the result is sent and 1 after. It is set to 1
     * before sendResult is called, so a resume after suspension lands in the completion branch.
     */
    var label: Int = 0

    /**
     * Each call adds 5 to the shared counter and wraps it mod 128, so 3 becomes 8, and the parity
     * of the sum picks the branch below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = currentScope + 5
        type = step % 128
        val parity = step % 2
        // These casts throw ClassCastException unless the caller passes a CoroutineScope and a
        // Continuation, in that order.
        val scope = p1 as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<Unit>
        if (parity == 0) {
            runCore(scope, continuation)
            throw NullPointerException()
        }
        // Returns what runCore returns, which is COROUTINE_SUSPENDED or Unit from invokeSuspend.
        return runCore(scope, continuation)
    }

    /**
     * Runs first with label 0 and again on resume after a suspension. It returns
     * COROUTINE_SUSPENDED to make the caller wait, and otherwise returns Unit once the result has
     * been delivered.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = type + 9
        currentScope = step % 128
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // A label other than 0 or 1 is a state this machine never enters, so it fails with a
        // message produced by decodeString.
        if (label != 0) {
            if (label != 1) {
                val out = arrayOfNulls<Any>(1)
                decodeString(47 - TextUtils.indexOf("", "", 0), charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
            // Rethrows if the resumed result is a failure. Otherwise the send has completed and
            // control falls through to return Unit.
            result.getOrThrow()
            val resumeStep = type + 101
            currentScope = resumeStep % 128
        } else {
            // On first entry a failed incoming result is rethrown before any work is done.
            result.getOrThrow()
            // The manager is looked up through the view model with fixed integer arguments plus
            // the current time truncated to an Int. The cast fails if the lookup returns any other
            // type.
            val manager = SureSwipeEnrollmentViewModel.lookupManager(
                arrayOf<Any>(viewModel),
                -2003953772, 2003953777, System.currentTimeMillis().toInt()
            ) as SureSwipeEnrollmentManager
            val canceled = SureSwipeEnrollmentResult.Failure.UserCanceled
            // The label is advanced before the call, so if sendResult suspends and later resumes
            // this continuation, invokeSuspend takes the label 1 branch instead of sending twice.
            this.label = 1
            // Passing this as the continuation lets sendResult resume the machine, and the
            // identity check against the marker detects that it suspended.
            if (manager.sendResult(canceled, this) === suspended) {
                val suspendStep = currentScope + 79
                type = suspendStep % 128
                if (suspendStep % 2 == 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        // Reached both when sendResult finished without suspending and after a successful resume.
        return Unit
    }

    /**
     * Builds a new instance bound to the given continuation and starts it at once with
     * Result.success(Unit), so the receiver's own label is never changed.
     */
    private fun runCore(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = currentScope + 23
        type = step % 128
        val parity = step % 2
        val outcome = (create(scope, continuation) as CancelEnrollmentAction).invokeSuspend(Result.success(Unit))
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val endStep = currentScope + 71
        type = endStep % 128
        return outcome
    }

    /**
     * The new instance shares the view model but completes into the given continuation; the value
     * argument is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val action = CancelEnrollmentAction(this.viewModel, completion as Continuation<Any?>)
        val step = type + 85
        currentScope = step % 128
        return action as Continuation<Unit>
    }

    companion object {
        /**
         * decodeName reads these entries one by one as amounts to subtract for each output byte
         * after the first.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        // Counters that only steer branches which are never taken.
        private var blockCounter: Int = 0
        private var roundCounter: Int = 1
        /**
         * currentScope and type are stepped alternately by the coroutine methods. Each update adds
         * a constant and reduces mod 128, so both stay within 0..127.
         */
        private var currentScope: Int = 0
        private var type: Int = 1

        /**
         * key2 and key0 are each XORed with the same 64-bit constant and truncated to a char
         * before being added into the mix. key3 and key1 go to the round function as they are.
         */
        private val key0: Char = '\ue923'
        private val key1: Char = '\ubc20'
        private val key2: Char = '\u865f'
        private val key3: Char = '\u387e'

        /**
         * Decrypts [input] two chars at a time in 16 rounds; the round function and the
         * cursor advance are resolved reflectively. Stores the first [length] chars in out[0].
         */
        private fun decodeString(length: Int, input: CharArray, out: Array<Any?>) {
            // cursor.a is the index into input. No line in the loop changes it except the
            // reflective call at the end of each block.
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(input.size)
            cursor.a = 0
            // The working block: block[0] is the left half and block[1] the right half of each
            // pair of chars.
            val block = CharArray(2)
            while (cursor.a < input.size) {
                val blockStep = roundCounter + 107
                blockCounter = blockStep % 128
                if (blockStep % 2 != 0) {
                    block[1] = input[cursor.a]
                    block[0] = input[cursor.a shl 1]
                } else {
                    // This path reads two consecutive chars at a and a+1, the same positions the
                    // decoded block is written back to.
                    block[0] = input[cursor.a]
                    block[1] = input[cursor.a + 1]
                }
                // sum drops by 40503 each round: 58224, then 17721, then -22782. It is an Int, so
                // it goes negative rather than wrapping at 16 bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = blockCounter + 23
                    roundCounter = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half plus sum is XORed with the left half shifted up 4 plus a key
                    // char. This value, the left half shifted down 5 and key3 go to the round
                    // function, which returns the new right half.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key3.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The round method is first fetched by an integer id. If that yields null,
                        // it is resolved from computed arguments and a name from decodeName, with
                        // four int parameters.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = View.MeasureSpec.getMode(0) + 35
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 695
                            val marker = (KeyEvent.getDeadChar(0, 0) + 10528).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, 436327759, false,
                                decodeName(b.toShort(), b1, (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown inside the invoked method, so the
                        // underlying cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // The previous left half is kept so the second half-round can mix the new
                    // right half into it, using key0 and key1 in place of key2 and key3.
                    val carried = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key1.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = carried.code
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = 35 - TextUtils.indexOf("", "")
                            val second = 695 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val value = TypedValue.complexToFloat(0)
                            val marker = (10528 - (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, 436327759, false,
                                decodeName(b.toShort(), b1, (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves are updated, so both half-rounds of one
                    // round use the same value.
                    sum -= 40503
                    round++
                    val endStep = blockCounter + 95
                    roundCounter = endStep % 128
                }
                // After 16 rounds the pair is stored at the positions it came from.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                try {
                    // The cursor is passed as both Object arguments to a reflectively resolved
                    // method, and that call is what moves the loop on to the next block.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val first = 25 - View.resolveSize(0, 0)
                        val second = 1808 - MotionEvent.axisFromString("")
                        val marker = Drawable.resolveOpacity(0, 0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -301187311, false,
                            decodeName(b.toShort(), b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded chars are kept, and out[0] is how the string reaches
            // the caller.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(start: Short, base: Byte, half: Byte): String {
            // Produces last+1 bytes, where last is half*2. The first byte is 99 minus base, and
            // each later byte subtracts the next nameBytes entry, starting at index start*3+4.
            val bytes = nameBytes
            var index = start * 3 + 4
            val last = half * 2
            var value = 99 - base
            val result = ByteArray(last + 1)
            var pos = -1
            // When nameBytes is null, the start index moves on by one and the first value is
            // lowered by last.
            if (bytes == null) {
                index++
                value += -last
            }
            while (true) {
                pos++
                result[pos] = value.toByte()
                // The end check runs before nameBytes is read, so when last is 0 the result is a
                // single byte and nameBytes is never touched.
                if (pos == last) {
                    // Each byte is read as unsigned, 0..255, so a negative byte such as -1 becomes
                    // the char with code 255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = bytes!![index]
                index++
                value += -delta
            }
        }
    }
}
