/*
 * Runs the skip action of the get-to-know-you form as a two-argument coroutine. invoke casts its
 * arguments and calls start, which builds a fresh instance through create and runs invokeSuspend.
 * On its first run, invokeSuspend fetches the model's store through
 * GetToKnowYouFormViewModel.modelStore and emits an OnSkipSaveLambda reducer, suspending if emit
 * suspends. dispatchSkip, and its wrappers reduceSkip and applySkipState, return a copy of the
 * form state carrying a new SkipSaveGoals event. The companion counters branchSeed, branchStep,
 * decodeSeed and decodeStep are shared static state that most methods advance modulo 128, and
 * decode and decodeName rebuild strings at run time through methods resolved by MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormEvent
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState
import com.velberen.credittracker.shared.util.ConsumableEvent
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import runtime.CipherState
import runtime.MethodCache

/**
 * The SuspendLambda arity of 2 matches the (scope, continuation) pair that invoke receives; model
 * is the only captured value, and create passes it on to each new instance.
 */
internal class OnSkipContinuation(
    private val model: GetToKnowYouFormViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * This is the resume point: 0 before the first emit and 1 after resuming from a suspended
     * emit; any other value reaches the else branch.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = branchSeed + 117
        branchStep = entry % 128
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure delivered to the first run is rethrown before any work starts.
                result.throwOnFailure()
                val store = GetToKnowYouFormViewModel.modelStore(model)
                val reducer = OnSkipSaveLambda()
                // label is set before emit so that, if emit suspends and later resumes this
                // continuation, invokeSuspend enters case 1 instead of emitting again.
                label = 1
                // Returning COROUTINE_SUSPENDED hands control back to the caller; if emit finishes
                // at once, execution falls through to return Unit.
                if (store.emit(reducer, this) === suspended) {
                    val step = branchSeed + 115
                    branchStep = step % 128
                    return suspended
                }
            }
            // This branch resumes after a suspended emit; result carries emit's outcome, and
            // throwOnFailure propagates any exception emit raised.
            1 -> {
                val step = branchStep + 111
                branchSeed = step % 128
                if (step % 2 != 0) {
                    result.throwOnFailure()
                    throw NullPointerException()
                }
                result.throwOnFailure()
            }
            else -> {
                // The exception message is built by decode, which writes its String into out[0].
                val out = arrayOfNulls<Any>(1)
                decode(
                    46 - ImageFormat.getBitsPerPixel(0),
                    (43 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                    charArrayOf(),
                    out
                )
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        val exit = branchSeed + 17
        branchStep = exit % 128
        return Unit
    }

    /**
     * Each call gets its own instance, and so its own label starting at 0, which then runs
     * synchronously until it finishes or suspends; the result is Unit or COROUTINE_SUSPENDED.
     */
    private fun start(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val entry = branchStep + 77
        branchSeed = entry % 128
        val outcome = (create(scope, continuation) as OnSkipContinuation).invokeSuspend(Result.success(Unit))
        val exit = branchStep + 17
        branchSeed = exit % 128
        return outcome
    }

    /**
     * This entry expects a CoroutineScope and a Continuation, and the casts throw
     * ClassCastException for other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = branchSeed + 11
        branchStep = entry % 128
        val outcome = start(p1 as CoroutineScope, p2 as Continuation<Unit>)
        val exit = branchSeed + 37
        branchStep = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * The value argument is not used; only model is copied, so the new instance's label starts at
     * 0 whatever this instance's state is.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = OnSkipContinuation(model, completion) as Continuation<Unit>
        val step = branchSeed + 85
        branchStep = step % 128
        if (step % 2 == 0) {
            // always throws ArithmeticException
            26 / 0
        }
        return created
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 108
        private var decodeSeed = 0
        private var decodeStep = 1
        private var branchSeed = 0
        private var branchStep = 1
        private var alphabet: CharArray? = charArrayOf()
        /**
         * The code of this char is passed through the reflective Char-returning method in decode
         * to produce the grid width.
         */
        private var tableKey: Char = '\ucfcf'

        @JvmStatic
        fun dispatchSkip(args: Array<Any?>, salt: Int, check: Int, stamp: Int): Any? {
            val s = args[0] as GetToKnowYouFormState
            val entry = branchStep + 121
            branchSeed = entry % 128
            val updated = s.copy(
                saveGetToKnowYouEvent = ConsumableEvent.dispatch(
                    arrayOf<Any?>(GetToKnowYouFormEvent.SkipSaveGoals),
                    139616436,
                    -139616436,
                    System.currentTimeMillis().toInt()
                ) as ConsumableEvent<GetToKnowYouFormEvent>
            )
            val exit = branchSeed + 125
            branchStep = exit % 128
            return updated
        }

        /**
         * This does the same reduction as applySkipState without touching the counters; the two
         * constants sum to zero and dispatchSkip ignores them.
         */
        private fun reduceSkip(state: GetToKnowYouFormState): GetToKnowYouFormState {
            return dispatchSkip(arrayOf(state), 104266312, -104266312, System.currentTimeMillis().toInt())
                as GetToKnowYouFormState
        }

        @JvmStatic
        fun applySkipState(f: GetToKnowYouFormState): GetToKnowYouFormState {
            val entry = branchStep + 73
            branchSeed = entry % 128
            val updated = dispatchSkip(arrayOf(f), 104266312, -104266312, System.currentTimeMillis().toInt())
                as GetToKnowYouFormState
            val exit = branchStep + 1
            branchSeed = exit % 128
            if (exit % 2 != 0) {
                // always throws ArithmeticException
                49 / 0
            }
            return updated
        }

        // Decodes an obfuscated string pairwise through the lookup table; out[0] receives the result.
        private fun decode(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
            // The state object carries the current pair index, the two chars and their row and
            // column positions between this method and the reflective helpers that receive it as
            // arguments.
            val state = CipherState()
            var table = alphabet
            // When alphabet is set, each of its chars is mapped through the reflective
            // Char-returning method to build the working table; otherwise table stays null.
            if (table != null) {
                val step = decodeSeed + 73
                decodeStep = step % 128
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    decodedTable[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        // MethodCache.lookup is tried first, and only on a miss is the method
                        // resolved through MethodCache.resolve with a name built by decodeName.
                        var method = MethodCache.lookup(-1302920988)
                        if (method == null) {
                            val nameLength = 41 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val nameOffset = 1218 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val salt = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            val first = nameBytes!!.size.toByte()
                            val second = (first - 4).toByte()
                            method = MethodCache.resolve(
                                nameLength, nameOffset, salt, 1453215924, false,
                                decodeName(first.toInt(), second, second.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception, so rethrowing its cause
                        // brings the callee's own error to the caller.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val keyChar = tableKey
            // width is the row length used in every row * width + column index below.
            val width: Char = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MethodCache.lookup(-1302920988)
                if (method == null) {
                    val nameLength = 41 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1218
                    val salt = TextUtils.indexOf("", "", 0, 0).toChar()
                    val first = nameBytes!!.size.toByte()
                    val second = (first - 4).toByte()
                    method = MethodCache.resolve(
                        nameLength, nameOffset, salt, 1453215924, false,
                        decodeName(first.toInt(), second, second.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last char has no partner, so it is only shifted down by
            // shift and pairing stops one short. For example, length 5 gives pairEnd 4, pairs at 0
            // and 2, and index 4 decoded alone.
            if (length % 2 != 0) {
                val step = decodeStep + 93
                decodeSeed = step % 128
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    val step = decodeSeed + 35
                    decodeStep = step % 128
                    run pair@{
                        if (step % 2 == 0) {
                            state.first = encoded[state.index]
                            // always throws ArithmeticException
                            state.second = encoded[state.index / 0]
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        } else {
                            // Two identical chars are decoded without the table by subtracting
                            // shift from each.
                            state.first = encoded[state.index]
                            state.second = encoded[state.index + 1]
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        }
                        // The branches below read row and column fields of state that this method
                        // never sets, so those values come from the helpers that receive state as
                        // an argument.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodCache.lookup(655524774)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val nameLength = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 22
                                val nameOffset = 1926 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val salt = (4345 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                val first = nameBytes!![0]
                                val second = (first - 1).toByte()
                                method = MethodCache.resolve(
                                    nameLength, nameOffset, salt, -1009003530, false,
                                    decodeName(first.toInt(), second, second.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the column matches secondColumn, the first index comes from another
                        // reflective helper and the second from secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val next = decodeSeed + 67
                            decodeStep = next % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodCache.lookup(41266691)
                                if (method == null) {
                                    val nameLength = KeyEvent.getDeadChar(0, 0) + 68
                                    val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1150
                                    val salt = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41096).toChar()
                                    val first = (nameBytes!![0] - 1).toByte()
                                    val second = first
                                    method = MethodCache.resolve(
                                        nameLength, nameOffset, salt, -423821741, false,
                                        decodeName(first.toInt(), second, second.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, both columns move one step left and wrap around.
                            // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows. With width
                            // 5, a pair at (1,2) and (3,4) maps to indexes 1*5+4 = 9 and 3*5+2 =
                            // 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The final pass XORs every char, including an odd trailing one, with one constant
            // before the String is built.
            for (i in 0 until length) {
                val step = decodeStep + 35
                decodeSeed = step % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(offsetSeed: Int, lengthSeed: Byte, indexSeed: Int): String {
            val bytes = nameBytes
            // All three seeds feed in here. For example, offsetSeed 10, lengthSeed -2 and
            // indexSeed 0 give a first value of 101, a length of 9 and a start index of 4.
            var index = indexSeed * 3 + 4
            var value = 121 - offsetSeed * 2
            val length = 1 - lengthSeed * 4
            val out = ByteArray(length)
            var position: Int
            if (bytes == null) {
                index++
                value = -value + length
                position = 0
            } else {
                position = 0
            }
            // Each output byte is the running value, and the next value is that value minus the
            // next byte from bytes. The loop returns once length bytes are written, read as
            // ISO-8859-1, so a length of 1 returns only the initial value.
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes!![index]
                index++
                value = -b + value
                position = next
            }
        }
    }
}
