/*
 * Runs a one-second suspension as a coroutine body. invoke casts its two arguments to a scope and
 * a continuation, and runInScope builds a fresh instance through create and drives its first step.
 * invokeSuspend is a state machine keyed on label: it calls delay with the lambda itself as the
 * continuation, and a later call only rethrows any failure. invoke, invokeSuspend, runInScope and
 * create each update the shared companion counters stateA and stateB modulo 128, and parity picks
 * their branches. An unknown label leads to decodeString, which builds an exception message from
 * companion tables through methods that MethodCache resolves by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.mvi.processing

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.utils.TestUtils
import decoding.DecodeState
import decoding.MethodCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.lang.reflect.Method

/**
 * A lambda representation of the initialization delay action.
 *
 * The delay is implemented as a suspending lambda that can be executed within a
 * coroutine scope. It suspends for one second and then completes.
 */
internal class InitializeDelayActionLambda(completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the delay and 1 after resuming from it. Any
     * other value reaches the else branch of invokeSuspend.
     */
    internal var label = 0

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     * stateB + 33 goes into stateA modulo 128: for example, stateB 1 gives 34, which is even, so
     * the final line returns runInScope's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = stateB + 33
        stateA = counter % 128
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Unit>
        if (counter % 2 != 0) {
            runInScope(scope, continuation)
            throw NullPointerException()
        }
        return runInScope(scope, continuation)
    }

    /**
     * runInScope first calls this with Result.success(Unit), and the delay machinery calls it
     * again once the second has passed. It returns COROUTINE_SUSPENDED while waiting and Unit when
     * done.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = stateA + 29
        stateB = counter % 128
        val coroutineSuspended: Any
        val currentLabel: Int
        if (counter % 2 == 0) {
            coroutineSuspended = COROUTINE_SUSPENDED
            currentLabel = this.label
            64 / 0
        } else {
            coroutineSuspended = COROUTINE_SUSPENDED
            currentLabel = this.label
        }
        when (currentLabel) {
            0 -> {
                // Any exception carried in result is rethrown before the delay starts.
                result.throwOnFailure()
                val testUtils = TestUtils
                // label is set before delay is called, so the resumed call lands in branch 1
                // instead of starting a second delay.
                this.label = 1
                // Calls the suspending delay directly with this lambda as its continuation
                val delayFunction: suspend (Long) -> Unit = ::delay
                // At the JVM level a suspend function takes its continuation as an extra argument,
                // so the reference is invoked with 1000 ms and this. The identity check against
                // the marker tells a real suspension apart from an immediate completion.
                if ((delayFunction as Function2<Long, Continuation<Unit>, Any?>)
                        .invoke(1000L, this as Continuation<Unit>) === coroutineSuspended
                ) {
                    // Returning the marker hands control back to the caller, and resumption
                    // re-enters invokeSuspend with label 1.
                    return coroutineSuspended
                }
            }

            // A failure delivered on resumption, such as a cancellation from delay, is rethrown.
            // Otherwise control falls through to return Unit.
            1 -> result.throwOnFailure()

            else -> {
                // Each argument mixes a fixed number with a platform query. MeasureSpec.getSize(0)
                // and getMode(0) give 0, and a ViewConfiguration value shifted right by 16 is 0
                // whenever it is below 65536.
                val mask = View.MeasureSpec.getSize(0).toByte()
                val index = 280379360 - (ViewConfiguration.getEdgeSlop() shr 16)
                val shift = (-124 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort()
                val seed = View.MeasureSpec.getMode(0) + 1488755393
                val lengthSeed = 40 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeString(mask, index, shift, seed, lengthSeed, out)
                // The decoded text becomes the exception message, and intern returns the pooled
                // copy of that string.
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        val next = stateB + 9
        stateA = next % 128
        return Unit
    }

    /**
     * Creates a new instance bound to continuation and runs its first step synchronously. The
     * result is either COROUTINE_SUSPENDED or Unit, and the scope only travels to create, which
     * does not use it.
     */
    private fun runInScope(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val counter = stateA + 27
        stateB = counter % 128
        // A fresh instance starts with label 0, so this receiver's own state is never advanced.
        val lambda = create(scope, continuation) as InitializeDelayActionLambda
        if (counter % 2 == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(Result.success(Unit))
        val next = stateA + 51
        stateB = next % 128
        if (next % 2 == 0) {
            32 / 0
        }
        return result
    }

    /**
     * value is ignored. completion becomes the new lambda's completion, which SuspendLambda
     * resumes with the final result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = InitializeDelayActionLambda(completion as Continuation<Any?>)
        val counter = stateA + 89
        stateB = counter % 128
        return lambda as Continuation<Unit>
    }

    companion object {
        /**
         * decodeMessage reads this array, but only when its lengthSeed is non-zero.
         */
        private val byteSeed = byteArrayOf()
        private const val seedB: Int = 159
        private var counterA = 0
        private var counterB = 1
        private var secretKey: Int = -457324825
        private var positionStore: Int = -1397267611
        private var keyStore: Int = 200541888
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        private var stateA = 0
        private var stateB = 1

        /**
         * Decodes an obfuscated string and stores it in the first element of [out].
         */
        private fun decodeString(
            mask: Byte,
            index: Int,
            shift: Short,
            seed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            // Gets a length from lengthSeed and keyStore through a reflective call. A result of -1
            // makes the length come from byteTable or shortTable instead. A positive length yields
            // one character from a second reflective call, and the loop below adds length - 1 more
            // characters.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = keyStore
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                var method: Any? = MethodCache.lookup(-1843677316)
                if (method == null) {
                    val first = TextUtils.indexOf("", '0', 0) + 42
                    val second = TextUtils.getTrimmedLength("") + 1218
                    val marker = Color.blue(0).toChar()
                    val nameStart = 0.toByte()
                    val nameValue = nameStart
                    method = MethodCache.resolve(
                        first, second, marker, 1993533228, false,
                        decodeMessage(nameStart, nameValue, (nameValue - 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
            val flag: Int
            // flag records the -1 case, and later it also adds one to the starting index.
            if (length == -1) {
                val next = counterB + 15
                counterA = next % 128
                flag = 1
            } else {
                flag = 0
            }
            if (flag != 0) {
                // Each byte passes through a resolved one-int method. The copy replaces only the
                // local variable, and byteTable itself is left unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (k in 0 until size) {
                        val element = bytes[k]
                        val decoded: Byte = try {
                            val args = arrayOf<Any?>(element.toInt())
                            var method: Any? = MethodCache.lookup(821933093)
                            if (method == null) {
                                val first = 34 - ExpandableListView.getPackedPositionGroup(0L)
                                val second = Drawable.resolveOpacity(0, 0) + 1983
                                val marker = (8567 - View.MeasureSpec.getSize(0)).toChar()
                                val nameStart = 0.toByte()
                                val nameValue = (nameStart + 1).toByte()
                                method = MethodCache.resolve(
                                    first, second, marker, -734731147, false,
                                    decodeMessage(nameStart, nameValue, (-nameValue).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[k] = decoded
                    }
                    bytes = copy
                }
                // The byte path is used when byteTable is present, and the short path otherwise.
                if (bytes != null) {
                    val table = byteTable
                    val tableKey = secretKey
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableKey
                        args[0] = index
                        var method: Any? = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            val first = AndroidCharacter.getMirror('0').code - 7
                            val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1218
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val marker = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                            val nameStart = 0.toByte()
                            val nameValue = nameStart
                            method = MethodCache.resolve(
                                first, second, marker, 1993533228, false,
                                decodeMessage(nameStart, nameValue, (nameValue - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and keyStore are each XORed with the same constant, added
                    // together, and cut to a byte, so the length lies in -128..127.
                    length = ((table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (keyStore.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Here the index into shortTable is offset by the XORed secretKey, and the sum
                    // is cut to a short.
                    length = ((shortTable!![index + (secretKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                        .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (keyStore.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // When length is zero or negative, nothing is appended and out[0] gets an empty
            // string.
            if (length > 0) {
                val next = counterA + 105
                counterB = next % 128
                val start: Int
                val extra: Int
                // The parity of counterA + 105 chooses between the two formulas for the starting
                // index. Both then add one when flag is set.
                if (next % 2 == 0) {
                    start = ((index + length) shl 5) % (secretKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    extra = if (flag == 0) 0 else 1
                } else {
                    start = index + length - 2 + (secretKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    extra = if (flag == 0) 0 else 1
                }
                state.index = start + extra
                val storedPosition = positionStore
                // The resolved method receives state, seed, positionStore and builder, and it must
                // return a StringBuilder. state.current is then appended to that builder.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = storedPosition
                    args[1] = seed
                    args[0] = state
                    var method: Any? = MethodCache.lookup(1530849184)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 21
                        val second = 2043 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val marker = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12290).toChar()
                        val nameStart = 0.toByte()
                        val nameValue = (nameStart + 3).toByte()
                        method = MethodCache.resolve(
                            first, second, marker, -1074284560, false,
                            decodeMessage(nameStart, nameValue, (nameValue - 4).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each character after the first is computed from the one before it, so the first
                // character seeds the chain.
                state.previous = state.current
                // Only whether this XORed copy is null matters afterwards, through hasBytes. The
                // loop reads byteTable directly.
                var bytes = byteTable
                if (bytes != null) {
                    val step = counterA + 43
                    counterB = step % 128
                    val size: Int
                    val copy: ByteArray
                    if (step % 2 == 0) {
                        size = bytes.size
                        copy = ByteArray(size)
                    } else {
                        size = bytes.size
                        copy = ByteArray(size)
                    }
                    for (k in 0 until size) {
                        copy[k] = (bytes[k].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = copy
                }
                val hasBytes = if (bytes != null) 1 else 0
                state.counter = 1
                // counter starts at 1, so with length 5 the loop appends four characters after the
                // first, five in all.
                while (state.counter < length) {
                    val loopStep = counterB + 113
                    var loopState = loopStep % 128
                    counterA = loopState
                    if (hasBytes != 0) {
                        loopState += 83
                        counterB = loopState % 128
                        val charValue: Int
                        // In the odd case, the new character code is the previous code plus
                        // (element + shift, cut to a byte) XOR mask. state.index then moves down
                        // one place, so the table is read backwards.
                        if (loopState % 2 == 0) {
                            val element = (byteTable!![state.index] / 4065147637755807431L).toInt().toByte()
                            charValue = state.previous.code / ((element + shift).toByte().toInt() xor mask.toInt())
                        } else {
                            val element = (byteTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            charValue = state.previous.code + ((element + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = charValue.toChar()
                    } else {
                        // The short path uses the same formula with a short element and always
                        // steps state.index down.
                        val element = (shortTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((element + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // out[0] is written on every path that returns normally, including when the builder is
            // empty.
            out[0] = builder.toString()
        }

        /**
         * Builds a method name used for reflective lookups from [byteSeed].
         */
        private fun decodeMessage(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Short): String {
            // Builds an ISO-8859-1 string of 1 - 4 × lengthSeed bytes. The first byte is valueSeed
            // + 108, and each later byte subtracts data[position] from the running value, with
            // position advanced once per byte. Every call in decodeString passes lengthSeed 0,
            // which gives exactly one byte and reads no element of data.
            val data = byteSeed
            val scaled: Int = lengthSeed * 4
            var value: Int = valueSeed + 108
            var position: Int = offsetSeed + 4
            // Only a lengthSeed of zero or below gives a positive size. For example, lengthSeed 0
            // makes one byte and -1 makes five.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i: Int
            if (data == null) {
                value = -value + position
                i = 0
            } else {
                i = 0
            }
            while (true) {
                position++
                bytes[i] = value.toByte()
                // The loop ends after writing index last, which is -scaled, so every slot of the
                // array is filled.
                if (i == last) {
                    // ISO-8859-1 maps each byte to one character from 0 to 255, so the string
                    // length equals the array size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value = -data[position] + value
            }
        }
    }
}
