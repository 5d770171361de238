/*
 * Runs one step-up request as a two-argument suspend lambda. invoke passes the scope and
 * continuation to runCoroutine, which creates a fresh copy holding the same token, account id,
 * clock and callback, then starts that copy with a successful Unit result. invokeSuspend is the
 * state machine. On its first pass it either submits a StepUpConfig through
 * CodeSentClock.submitStepUpConfig, or, when there is no token, reports an Unexpected failure
 * through the callback. The label field carries state across a suspension, and the companion's
 * counters are shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO")

package com.velberen.android.identity.challenge.internal.obfuscate.govid

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.govid.api.StepUpConfig

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

import helpers.CharCursor
import helpers.MethodCache

/**
 * create copies all four captured values into each new instance, so every run sees the same
 * inputs. The completion goes to SuspendLambda with arity 2, which matches the Function2 invoke
 * below.
 */
internal class StepUpCoroutine(
    private val tokenValue: String?,
    private val accountId: String?,
    private val clock: CodeSentClock,
    private val callback: (ChallengeResult, Boolean) -> Unit,
    completion: Continuation<in StepUpCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 for a fresh start and 1 after submitStepUpConfig has
     * suspended. Any other value reaches the else branch and throws.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = cursorEven + 79
        cursorOdd = step % 128
        // Compared by identity with the submit call's return value, to tell a real suspension
        // apart from an immediate result.
        val suspended: Any? = COROUTINE_SUSPENDED
        if (step % 2 == 0) {
            18 / 0
        }
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure, so a failed start never
                // submits a request.
                result.throwOnFailure()
                if (tokenValue != null) {
                    // The account id may be null here, because only the token decides which branch
                    // is taken.
                    val config = StepUpConfig(
                        accountId,
                        tokenValue
                    )
                    // Set before the call. If the submit suspends, this same object is resumed
                    // later, and label 1 sends it to the finishing branch instead of submitting a
                    // second request.
                    label = 1
                    // Passing this as the continuation lets submitStepUpConfig resume this
                    // coroutine; the callback and the true flag are forwarded unchanged.
                    if (CodeSentClock.submitStepUpConfig(
                            clock,
                            config,
                            callback,
                            true,
                            this
                        ) === suspended
                    ) {
                        // Returning the marker hands control back to the caller; the remaining
                        // steps run only on resumption.
                        return suspended
                    }
                } else {
                    // tokenValue is null on this path, so StringBuilder.append writes the text
                    // null between the two pieces of the message built from decodeString.
                    val prefix = decodeString(
                        126 - TextUtils.indexOf("", '0', 0),
                        null,
                        byteArrayOf(),
                        null
                    ).intern()
                    val builder = StringBuilder(prefix).append(tokenValue)
                    val suffix = decodeString(
                        (ViewConfiguration.getTapTimeout() shr 16) + 127,
                        null,
                        byteArrayOf(),
                        null
                    ).intern()
                    val message = builder.append(suffix).toString()
                    // The failure is reported through the callback rather than thrown, and the
                    // coroutine then finishes with Unit. The flag passed is false here, while the
                    // submit path passes true.
                    callback(ChallengeResult.Failure.Unexpected(Exception(message)), false)
                    val next = cursorOdd + 31
                    cursorEven = next % 128
                }
            }
            1 -> {
                // Reached on resumption after the submit suspended. A failed result is rethrown
                // here; otherwise control falls through to return Unit.
                result.throwOnFailure()
            }
            else -> {
                // The sign expression maps the fraction to -1, 0 or 1. For the zero complex value
                // passed here the fraction is 0, giving an offset of 127.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
                throw IllegalStateException(decodeString(offset, null, byteArrayOf(), null).intern())
            }
        }
        val after = cursorEven + 91
        cursorOdd = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * Both arguments arrive untyped and are cast before delegating. The counter updates around the
     * call do not affect the returned value.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val step = cursorOdd + 65
        cursorEven = step % 128
        val value = runCoroutine(scope as CoroutineScope?, continuation as Continuation<in Unit>)
        val next = cursorOdd + 123
        cursorEven = next % 128
        return value
    }

    private fun runCoroutine(scope: CoroutineScope?, continuation: Continuation<in Unit>): Any? {
        val step = cursorOdd + 107
        cursorEven = step % 128
        val parity = step % 2
        // Each call works on a new instance, so this object's label is never reused by a later
        // invocation.
        val coroutine: StepUpCoroutine = create(scope, continuation) as StepUpCoroutine
        if (parity != 0) {
            coroutine.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is ignored; only the completion differs from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val create: StepUpCoroutine =
            StepUpCoroutine(tokenValue, accountId, clock, callback, completion as Continuation<in StepUpCoroutine>)
        val step = cursorEven + 81
        cursorOdd = step % 128
        if (step % 2 == 0) {
            64 / 0
        }
        return create as Continuation<Unit>
    }

    companion object {
        /**
         * counterA, counterB, cursorEven and cursorOdd are each set to another counter plus a
         * constant, modulo 128, which keeps them in 0..127. Because they live in the companion,
         * every instance and call shares them.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var cursorEven: Int = 0
        private var cursorOdd: Int = 1
        /**
         * Passed to the reflectively resolved method in decodeString to obtain the key that is
         * subtracted from each character.
         */
        private var seed: Int = 1089839126
        /**
         * flagA selects the byte path of decodeString and flagB the char path; when neither is
         * set, the int array is read.
         */
        private var flagA: Boolean = true
        private var flagB: Boolean = true

        private val KEY_LENGTH: Int = 163
        private val keyBytes = byteArrayOf()
        private var charsBuffer: CharArray? = charArrayOf()

        // Maps the index array that applies (bytes, chars or ints) through the char table, shifted by offset and key.
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // The cursor holds the index and length. In the byte and char loops, the reflected
            // helper receives the cursor twice and is what moves the index forward, since those
            // loops never increment it themselves.
            val cursor = CharCursor()
            var table: CharArray? = charsBuffer
            // When a table is present, each of its characters is first replaced by the result of a
            // method fetched by MethodCache id, falling back to loadMethod when it is not cached.
            // The translated copy is used for every lookup below.
            if (table != null) {
                val length: Int = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    counterA = (counterB + 91) % 128
                    val entry: Char = table[position]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(entry.code)
                        val method = MethodCache.findMethod(-266190856)
                            ?: MethodCache.loadMethod(
                                Drawable.resolveOpacity(0, 0) + 26,
                                2200 - View.resolveSize(0, 0),
                                (TextUtils.getOffsetBefore("", 0) + 55234).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original error, and the throwable
                        // itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                table = decoded
            }
            // The key uses the same cached-or-loaded lookup, applied to seed. It is computed once
            // per call, before any character is produced.
            val key: Int = try {
                val args = arrayOf<Any?>(seed)
                val method = MethodCache.findMethod(1596886212)
                    ?: MethodCache.loadMethod(
                        40 - (android.os.Process.myPid() shr 22),
                        TextUtils.indexOf("", "", 0) + 118,
                        (TextUtils.getOffsetAfter("", 0) + 31112).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagA) {
                counterB = (counterA + 95) % 128
                // Reads bytes from last to first: for length 3, output positions 0, 1 and 2 take
                // bytes[2], bytes[1] and bytes[0]. Each byte plus offset indexes the table, and
                // the key is subtracted from the character found there.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        // The byte path and both char-path branches request the same method id
                        // with the key string from buildKeyString(0, 0, 0); only the arithmetic
                        // producing the other arguments differs.
                        val method = MethodCache.findMethod(-48914213)
                            ?: MethodCache.loadMethod(
                                34 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                1983 - TextUtils.getTrimmedLength(""),
                                (TextUtils.getOffsetBefore("", 0) + 8567).toChar(),
                                433909899,
                                false,
                                buildKeyString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            if (flagB) {
                val step = counterB + 105
                counterA = step % 128
                val decoded: CharArray
                if (step % 2 != 0) {
                    cursor.length = chars!!.size
                    decoded = CharArray(cursor.length)
                    cursor.index = 1
                } else {
                    cursor.length = chars!!.size
                    decoded = CharArray(cursor.length)
                    cursor.index = 0
                }
                while (cursor.index < cursor.length) {
                    val loopStep = counterA + 111
                    counterB = loopStep % 128
                    if (loopStep % 2 == 0) {
                        decoded[cursor.index] =
                            (table!![chars[cursor.length % 1 * cursor.index].code ushr offset].code * key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val method = MethodCache.findMethod(-48914213)
                                ?: MethodCache.loadMethod(
                                    MotionEvent.axisFromString("") + 35,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1983,
                                    (8567 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    433909899,
                                    false,
                                    buildKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Like the byte path, this reads chars in reverse order, but it subtracts
                        // offset from each char code before indexing the table.
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.findMethod(-48914213)
                            if (method == null) {
                                // The uptime sign term is 1 for any positive uptime, so 1984 minus
                                // 1 gives 1983, the same value the sibling calls pass.
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodCache.loadMethod(
                                    34 - Color.green(0),
                                    1984 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (TextUtils.getOffsetAfter("", 0) + 8567).toChar(),
                                    433909899,
                                    false,
                                    buildKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                return String(decoded)
            }
            // Int path, reached only when both flags are false. Unlike the other paths it advances
            // the index itself, and it subtracts offset from each entry before indexing.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index += 1
            }
            return String(decoded)
        }

        // Builds a string by subtracting successive key bytes from a running value.
        private fun buildKeyString(offsetArg: Short, lengthArg: Short, valueArg: Byte): String {
            // With all-zero arguments, as every call here passes, length is 1, start is 4 and
            // initial is 104. Only out[0] is written, and the method returns before reading
            // keyBytes.
            val length: Int = lengthArg * 4 + 1
            val start: Int = 4 - offsetArg * 2
            val initial: Int = 104 - valueArg * 2
            val source: ByteArray? = keyBytes
            val out = ByteArray(length)
            var current: Int
            var index: Int
            var step: Int
            var written: Int
            // Without a source array, the running value starts at start and the first step equals
            // length. Otherwise the initial value is written first, and steps come from source
            // beginning at index start.
            if (source == null) {
                current = start
                index = start
                step = length
                written = 0
            } else {
                index = start
                current = initial
                out[0] = current.toByte()
                written = 1
                if (written == length) {
                    return java.lang.String(out, 0).toString()
                }
                step = source[index].toInt()
            }
            while (true) {
                // Each round subtracts the current step, advances the index and stores the low
                // byte. The loop stops once length bytes are written, and otherwise reads the next
                // step from source.
                current += -step
                index++
                out[written++] = current.toByte()
                if (written == length) {
                    break
                }
                step = source!![index].toInt()
            }
            // This String constructor uses the second argument as each char's high byte. With 0
            // there, each char carries exactly one byte's value.
            return java.lang.String(out, 0).toString()
        }
    }
}
