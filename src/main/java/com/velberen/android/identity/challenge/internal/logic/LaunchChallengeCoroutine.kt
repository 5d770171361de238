// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.extensions.ClassLogger

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

import kotlinx.coroutines.Deferred

import runtime.CipherPairState
import runtime.MethodCache

/**
 * Runs one step of a suspend lambda that takes Unit. The step logs a decoded message through the
 * starter's ClassLogger and then calls a() on challengeNoLongerInProgressJob. invoke hands off to
 * createAndRun, which uses create to build a fresh instance bound to the caller's continuation and
 * then drives invokeSuspend with a successful Unit result. The companion object holds counters
 * that every entry point reads and rewrites, so all instances share them. It also holds
 * decodeString, which turns encoded char arrays into strings through static methods that
 * MethodCache looks up by key or loads by a name that buildName produces from dataBytes.
 */
internal class LaunchChallengeCoroutine(
    private val starter: ChallengeStarter,
    private val challengeNoLongerInProgressJob: Deferred<Unit>,
    continuation: Continuation<in LaunchChallengeCoroutine>?,
) :
    SuspendLambda(
        2, @Suppress("UNCHECKED_CAST") (continuation as Continuation<Any?>?)
    ), Function2<Unit, Continuation<Unit>, Any?> {

    /**
     * State-machine label read by invokeSuspend: 0 runs the logging step, and any other value
     * leads straight to the IllegalStateException path.
     */
    var label = 0

    /**
     * Function2 entry point; it does no work itself and returns whatever createAndRun produces,
     * which is the result of the new instance's first invokeSuspend.
     */
    override fun invoke(p1: Unit, p2: Continuation<Unit>): Any? {
        2 % 2
        // Each counter update adds a constant and reduces modulo 128, so with non-negative inputs
        // the counters stay in 0..127; for example a mirror of 1 plus 39 gives 40, which is stored
        // in flowCounter.
        val next = flowCounterMirror + 39
        flowCounter = next % 128
        if (next % 2 != 0) {
            createAndRun(p1, p2)
            throw NullPointerException()
        }
        val result = createAndRun(p1, p2)
        val after = flowCounterMirror + 93
        flowCounter = after % 128
        if (after % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Returns Unit after the single step, never a suspension marker, so the coroutine completes as
     * soon as it is started.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        val next = flowCounterMirror + 51
        flowCounter = next % 128
        next % 2
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows the exception if this step was resumed with a failed Result, so nothing is
            // logged and the job is left untouched in that case.
            result.throwOnFailure()
            // ClassLogger.dispatch takes its arguments packed into one array: slot 0 is the
            // logger, slot 1 the interned message and slot 2 an empty array of format arguments.
            val logArgs = arrayOfNulls<Any>(3)
            val logger: ClassLogger = ChallengeStarter.getLogger(starter)
            logArgs[0] = logger
            val args = arrayOfNulls<Any>(0)
            // View.resolveSizeAndState(0, 0, 0) and MeasureSpec.makeMeasureSpec(0, 0) both
            // evaluate to 0, so the length passed to decodeString is 97 and the offset byte is 42.
            val length = View.resolveSizeAndState(0, 0, 0) + 97
            val offset = (View.MeasureSpec.makeMeasureSpec(0, 0) + 42).toByte()
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, encoded, decoded)
            // decodeString leaves its result in decoded[0], so the cast to String relies on that
            // call filling the slot.
            logArgs[1] = (decoded[0] as String).intern()
            logArgs[2] = args
            // The logger's identity hash code is passed along with the two integer constants, so
            // the dispatch is tied to this particular logger instance.
            ClassLogger.dispatch(logArgs, -365448766, 365448773, System.identityHashCode(logger))
            // Runs only after the log call returns; an exception thrown by dispatch would skip
            // this call.
            challengeNoLongerInProgressJob.a()
            val done = Unit
            val after = flowCounterMirror + 67
            flowCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return done
        }
        // Any label other than 0 means the lambda is being resumed after its only step, so a
        // decoded message is built and thrown as IllegalStateException.
        val length = 47 - TextUtils.getCapsMode("", 0, 0)
        val offset = ((ViewConfiguration.getScrollBarSize() shr 8) + 63).toByte()
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, encoded, decoded)
        val message = (decoded[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Starts a suspend lambda without dispatching: create makes an instance whose label is 0 and
     * that completes into continuation, and invokeSuspend is then called directly with
     * Result.success(Unit).
     */
    private fun createAndRun(unit: Unit, continuation: Continuation<Unit>): Any? {
        2 % 2
        val next = flowCounterMirror + 83
        flowCounter = next % 128
        next % 2
        val result = (create(unit, continuation) as LaunchChallengeCoroutine)
            .invokeSuspend(Result.success(Unit))
        val after = flowCounter + 97
        flowCounterMirror = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The value argument is ignored because the lambda's input is Unit. Each call gives a new
     * object that shares starter and challengeNoLongerInProgressJob, so every invocation has its
     * own label while still acting on the same job.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        2 % 2
        @Suppress("UNCHECKED_CAST")
        val copy = LaunchChallengeCoroutine(
            starter, challengeNoLongerInProgressJob,
            completion as Continuation<in LaunchChallengeCoroutine>
        )
        val next = flowCounter + 79
        flowCounterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return copy
    }

    /**
     * Companion state is static, so every instance and every thread reads and writes the same
     * counters and key fields.
     */
    companion object {
        /**
         * Source of the byte deltas that buildName adds up; its size also feeds one of the
         * buildName calls in decodeString.
         */
        private val dataBytes = byteArrayOf()
        private val dataSeed = 37

        // Counters that steer the branches below.
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        /**
         * invoke and invokeSuspend read flowCounterMirror and write flowCounter, while
         * createAndRun and create read flowCounter and write flowCounterMirror, so each call
         * shifts the value the next call will read.
         */
        private var flowCounter = 0
        private var flowCounterMirror = 1

        /**
         * Key table that decodeString maps character by character before using it as the grid for
         * pair decoding; when it is null, the mapping step is skipped.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Mapped through the same static method as the table to give keyValue, which decodeString
         * uses as the grid row width.
         */
        private var keyChar = '\uCFCC'

        // Decodes an encoded string through a pair cipher over the key table and stores it in out[0].
        private fun decodeString(length: Int, offset: Byte, encoded: CharArray, out: Array<Any?>) {
            2 % 2
            // Holds the current position, the pair of encoded characters and their row and column
            // values while the pair loop runs.
            val state = CipherPairState()
            var table = keyChars
            if (table != null) {
                val next = decodeCounter + 39
                decodeCounterMirror = next % 128
                val size: Int
                val mapped: CharArray
                var index: Int
                if (next % 2 == 0) {
                    size = table.size
                    mapped = CharArray(size)
                    index = 1
                } else {
                    size = table.size
                    mapped = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    val step = decodeCounterMirror + 97
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val c = table[index]
                        val mappedChar: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodCache.cached(-1302920988)
                            if (method == null) {
                                val nameLength = 41 - View.getDefaultSize(0, 0)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val classOffset = 1219 - (if (threadTime < -1L) -1
                                    else if (threadTime == -1L) 0 else 1)
                                val seedChar = View.resolveSizeAndState(0, 0, 0).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = MethodCache.load(
                                    nameLength, classOffset, seedChar, 1453215924, false,
                                    buildName(zero.toInt(), same, same.toShort()), arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            mappedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                        continue
                    }
                    // Each table character is passed as its int code to the static method cached
                    // under key -1302920988. On a cache miss the method is loaded with a built
                    // name and a single int parameter, and its Char result replaces the character.
                    val c = table[index]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.cached(-1302920988)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 40
                            val classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218
                            val seedChar = Color.alpha(0).toChar()
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = MethodCache.load(
                                nameLength, classOffset, seedChar, 1453215924, false,
                                buildName(zero.toInt(), same, same.toShort()), arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the callee's exception, so the cause is rethrown
                        // when there is one and callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                // From here on, table refers to the mapped copy; the pair cases below index into
                // it with row * keyValue + column.
                table = mapped
            }
            val keyValue: Char
            // keyValue is keyChar passed through the same mapping method as the table, so the
            // width matches the mapped grid.
            try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MethodCache.cached(-1302920988)
                if (method == null) {
                    val nameLength = 41 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val classOffset = KeyEvent.normalizeMetaState(0) + 1218
                    val seedChar = TextUtils.indexOf("", "").toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = MethodCache.load(
                        nameLength, classOffset, seedChar, 1453215924, false,
                        buildName(zero.toInt(), same, same.toShort()), arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                keyValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val end: Int
            // An odd length leaves one unpaired trailing character, which is decoded by
            // subtracting offset alone. For length 7, end becomes 6, decoded[6] is set here, and
            // the loop handles pairs 0-1, 2-3 and 4-5.
            if (length % 2 != 0) {
                val step = decodeCounterMirror + 39
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    end = length + 97
                    decoded[end] = (encoded[end].code - offset).toChar()
                } else {
                    end = length - 1
                    decoded[end] = (encoded[end].code - offset).toChar()
                }
            } else {
                // An even length is decoded entirely in pairs.
                end = length
            }
            // At least two characters are needed to form a pair; with end at 0 or 1 only the final
            // XOR pass runs.
            if (end > 1) {
                val step = decodeCounterMirror + 45
                decodeCounter = step % 128
                step % 2
                state.position = 0
                while (state.position < end) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // Two identical characters cannot be located as a distinct pair, so each one
                    // is only shifted back by offset.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - offset).toChar()
                        decoded[state.position + 1] = (state.second.code - offset).toChar()
                    } else {
                        val located: Int
                        // The result of this reflective call is compared with state.col2 to choose
                        // one of three cases, and those cases read state.row1, row2, col1 and
                        // col2, so those fields must hold values for the current pair at this
                        // point.
                        try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state
                            )
                            var method = MethodCache.cached(655524774)
                            if (method == null) {
                                val nameLength = 23 - View.resolveSizeAndState(0, 0, 0)
                                val uptime = SystemClock.uptimeMillis()
                                val classOffset = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1925
                                val seedChar = (4345 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                val zero: Byte = 0
                                val three = (zero + 3).toByte()
                                method = MethodCache.load(
                                    nameLength, classOffset, seedChar, -1009003530, false,
                                    buildName(zero.toInt(), three, (three - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            located = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first index comes from another reflective call, and the
                        // second is row2 * width + col2; with width 5, row2 3 and col2 2 it is 17.
                        if (located == state.col2) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state
                                )
                                var method = MethodCache.cached(41266691)
                                if (method == null) {
                                    val nameLength = 67 - TextUtils.indexOf("", '0', 0)
                                    val classOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1150
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val seedChar = ((if (degrees > 0.0) 1
                                        else if (degrees == 0.0) 0 else -1) + 41096).toChar()
                                    val sizeByte = dataBytes.size.toByte()
                                    method = MethodCache.load(
                                        nameLength, classOffset, seedChar, -423821741, false,
                                        buildName(0, sizeByte, (sizeByte - 4).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * keyValue.code + state.col2
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            state.col1 = (state.col1 + keyValue.code - 1) % keyValue.code
                            state.col2 = (state.col2 + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.row1 * keyValue.code + state.col1
                            val secondIndex = state.row2 * keyValue.code + state.col2
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            // Pair in different rows and columns: the two columns are swapped.
                            // With width 5, (row 1, col 0) and (row 2, col 4) give indices 1*5+4=9
                            // and 2*5+0=10.
                            val firstIndex = state.row1 * keyValue.code + state.col2
                            val secondIndex = state.row2 * keyValue.code + state.col1
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair, so the loop stops exactly at end, which is always
                    // even.
                    state.position += 2
                }
            }
            // Every character, including an unpaired trailing one, is XORed with the same 16-bit
            // constant as a last step after the pair decoding.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds a member name from the data bytes.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun buildName(index: Int, base: Byte, count: Short): String {
            // The first output byte is base * 2 + 113, and size is count * 3 + 1. For base 0 and
            // count 0, size is 1, so the result holds only that starting value and dataBytes is
            // never read.
            var value = base * 2 + 113
            val bytes = dataBytes
            val size = count * 3 + 1
            var position = index * 3 + 4
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                value += size
                position++
                written = 0
            } else {
                written = 0
            }
            // Writes the running value, stops once size bytes are written, and otherwise adds the
            // next byte of dataBytes starting at index * 3 + 4. Each output byte is therefore the
            // start value plus a prefix sum of those bytes.
            while (true) {
                val nextWritten = written + 1
                result[written] = value.toByte()
                if (nextWritten == size) {
                    break
                }
                value += bytes[position]
                position++
                written = nextWritten
            }
            // The deprecated String(byte[], hibyte) constructor uses 0 as the high byte, so each
            // byte becomes a char in 0..255, with negative bytes mapping to 128..255.
            return java.lang.String(result, 0).toString()
        }
    }
}
