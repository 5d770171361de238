/*
 * A suspend lambda that calls ProcessingViewModel.handleSideEffect with the view model, side
 * effect and state it captured, then completes with Unit. invoke goes through combinedInvoke,
 * which builds a fresh copy with create and starts it by passing a successful Unit result to
 * invokeSuspend. invokeSuspend uses label as a two-step state machine. Label 0 is the first run.
 * Label 1 is the resume after handleSideEffect has suspended. The companion decodes the error
 * message for an unexpected label by calling reflective Methods that
 * MediaBrowserCompat.CoroutineDebuggingKt returns for integer ids, building each Method first when
 * that lookup returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.mvi.processing

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import o.MediaBrowserCompat
import o.IntBox

/**
 * SuspendLambda arity 2 matches the (scope, continuation) shape of Function2. The three captured
 * values are copied into every instance that create builds.
 */
internal class `ProcessingViewModel$processSideEffect$1$combinedSideEffect$1`(
    private val viewModel: ProcessingViewModel,
    private val sideEffect: ProcessingSideEffect,
    private val currentState: ProcessingViewState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * This is the byte source that decodeName walks with a cursor, adding each byte it reads
         * to a running value.
         */
        private val encodedData = byteArrayOf()
        /**
         * Only the low two bits are read. 165 and 3 gives 1, so the advance-method lookups pass a
         * name key of 1 and a name length of 0 to decodeName.
         */
        private val seed = 165

        // Obfuscation counters; they never change the returned value.
        private var counterA = 0
        private var counterB = 1
        private var stateIndex = 0
        private var nextStateIndex = 1
        /**
         * Holds the encoded characters. decodeString reads charTable[offset + position] for every
         * position below length, so offset + length must not exceed its size.
         */
        private var charTable = CharArray(0)
        /**
         * Passed unchanged as the third argument of the per-character mixing method.
         */
        private var longSeed = -7317798985242864951L

        /**
         * Decodes length characters into out[0], because the function itself returns nothing. For
         * each position it does three things: it turns the encoded char into a Long through one
         * reflective method, mixes that Long with the position, longSeed and key through a second,
         * and stores the result. A third method receives the IntBox twice. The code never
         * increments index itself, so progress depends on that call. Once index reaches length,
         * the values are narrowed to chars and joined into a String.
         */
        @JvmStatic
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val zero = 2 % 2
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            // Every break out of the loop happens right after this is assigned, so the rethrow
            // after the loop always finds it set.
            lateinit var error: Throwable
            outer@ while (true) {
                if (index.value >= length) {
                    val chars = CharArray(length)
                    index.value = 0
                    while (index.value < length) {
                        chars[index.value] = values[index.value].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(index, index)
                            // A non-null result is a Method already built for this id. On null,
                            // the arguments are computed from platform calls and a name from
                            // decodeName, and a Method taking two Objects is built instead.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = 18 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = 2184 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val marker = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 32849).toChar()
                                val nameKey = (seed and 3).toByte()
                                val nameLength = (nameKey - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, 1853807807, false,
                                    decodeName(nameKey, nameLength, nameLength.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            error = e1
                            break@outer
                        }
                        val step = counterA + 97
                        counterB = step % 128
                        if (step % 2 == 0) {
                            val quotient = 5 / 4
                        }
                    }
                    // The result goes through the single-slot array, because callers read out[0]
                    // after the call returns.
                    out[0] = String(chars)
                    return
                }
                val step = counterA + 75
                counterB = step % 128
                val parity = step % 2
                val position = index.value
                // Reads the encoded char; offset shifts the window into the shared table.
                val encoded = charTable[offset + position]
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = 29 - TextUtils.indexOf("", '0')
                        val second = (ViewConfiguration.getTouchSlop() shr 8) + 771
                        val marker = (38418 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        val nameKey = 0.toByte()
                        val nameLength = nameKey
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -1012313643, false,
                            decodeName(nameKey, nameLength, nameLength.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The method is invoked statically (null receiver), and its boxed result must
                    // be a Long or the cast throws into the catch below.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                val positionLong = position.toLong()
                val salt = longSeed
                val decoded: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = salt
                    args[1] = positionLong
                    args[0] = longValue
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val first = 32 - Drawable.resolveOpacity(0, 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            192 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (View.getDefaultSize(0, 0) + 65160).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // This is the decoded code point for this position; it is narrowed to a Char
                    // only after every position is filled.
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                // Each position is written once, in index order, before the IntBox is advanced.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val first = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 16
                        val second = 2182 - android.os.Process.getGidForName("")
                        val marker = (View.resolveSizeAndState(0, 0, 0) + 32849).toChar()
                        val nameKey = (seed and 3).toByte()
                        val nameLength = (nameKey - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1853807807, false,
                            decodeName(nameKey, nameLength, nameLength.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                    // A successful advance restarts the outer loop with the new index. A failure
                    // falls through to the break below.
                    continue@outer
                } catch (e1: Throwable) {
                    error = e1
                }
                break@outer
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the real cause is rethrown when there is one.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Builds length * 3 + 1 bytes. It starts from a value derived from key and writes it.
         * Then, for each further byte, it adds encodedData[cursor] to the running value, with the
         * cursor starting at start * 2 + 4. The String(bytes, hibyte = 0) constructor maps each
         * byte to a char whose high byte is zero. For example, length 0 gives size 1, so only the
         * start value is written and encodedData is never read.
         */
        @JvmStatic
        private fun decodeName(key: Byte, length: Byte, start: Int): String {
            val bytes = encodedData
            var current = 117 - key * 52
            val size = length * 3 + 1
            var cursor = start * 2 + 4
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                current = size + cursor
                cursor++
                written = 0
            } else {
                written = 0
            }
            // The first byte is written before any table read, so the loop reads exactly size - 1
            // table bytes.
            while (true) {
                result[written] = current.toByte()
                if (++written == size) {
                    return java.lang.String(result, 0).toString()
                }
                current += bytes[cursor]
                cursor++
            }
        }
    }

    /**
     * 0 means handleSideEffect has not been called yet. It is set to 1 just before that call so
     * that a resume takes the other branch.
     */
    @JvmField
    internal var label = 0

    /**
     * This is the Function2 entry point used to start the coroutine. The casts require a
     * CoroutineScope and a Continuation, or they throw ClassCastException.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val zero = 2 % 2
        val step = stateIndex + 95
        nextStateIndex = step % 128
        val parity = step % 2
        val outcome = combinedInvoke(scope as CoroutineScope, continuation as Continuation<Unit>)
        val next = stateIndex + 117
        nextStateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Returns COROUTINE_SUSPENDED when handleSideEffect suspends and Unit once it has finished,
     * either directly or on resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val zero = 2 % 2
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            val step = stateIndex + 99
            nextStateIndex = step % 128
            if (if (step % 2 == 0) currentLabel != 0 else currentLabel != 1) {
                // Unexpected resume state; the message is decoded at runtime.
                val key = View.MeasureSpec.getMode(0).toChar()
                val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                // The message is produced into the one-element array and then interned before it
                // is thrown.
                decodeString(key, length, offset, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // On resume, a failure reported by handleSideEffect is rethrown here instead of being
            // swallowed.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val model = viewModel
            val effect = sideEffect
            val state = currentState
            // The label must change before the call, because handleSideEffect may resume this
            // continuation before it returns.
            this.label = 1
            // Suspension hands control back to the caller; the coroutine machinery later calls
            // invokeSuspend again with the outcome.
            if (ProcessingViewModel.handleSideEffect(model, effect, state, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val unit = Unit
        val step = stateIndex + 7
        nextStateIndex = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    /**
     * The scope value is dropped because the body never uses it. Only the completion and the three
     * captured values carry over to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        val lambda = `ProcessingViewModel$processSideEffect$1$combinedSideEffect$1`(
            viewModel,
            sideEffect,
            currentState,
            completion as Continuation<Any?>
        )
        val step = nextStateIndex + 77
        stateIndex = step % 128
        val parity = step % 2
        return lambda as Continuation<Unit>
    }

    /**
     * Follows the usual start sequence for a suspend lambda: create a fresh instance, then resume
     * it with success(Unit). The result is either Unit or COROUTINE_SUSPENDED.
     */
    private fun combinedInvoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any? {
        val zero = 2 % 2
        val step = nextStateIndex + 67
        stateIndex = step % 128
        val parity = step % 2
        val lambda = create(scope, continuation) as `ProcessingViewModel$processSideEffect$1$combinedSideEffect$1`
        val unit = Unit
        if (parity != 0) {
            lambda.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(unit))
    }
}
