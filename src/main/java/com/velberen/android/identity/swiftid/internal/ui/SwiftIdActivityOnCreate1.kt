// The coroutine base classes and Result helpers below are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.swiftid.internal.ui

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.gravity.GravityThemeRepo
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.IntBox
import runtime.ReflectionCache

/**
 * Runs, as a coroutine body, the step that applies the GravityThemeRepo theme to a
 * SwiftIdActivity. invoke builds a fresh copy through create and drives invokeSuspend from label
 * 0. That branch fetches the repo from SwiftIdActivity.component(), sets label to 1 and starts
 * applyToActivity. If that call suspends, the caller gets COROUTINE_SUSPENDED, and a later resume
 * re-enters invokeSuspend with label 1. The companion's decrypt and decodeName serve only the
 * invalid-label branch, building its exception message from the cipherChars table through methods
 * fetched by ReflectionCache.
 */
internal class SwiftIdActivityOnCreate1(
    private val swiftIdActivity: SwiftIdActivity,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Position in the state machine read by invokeSuspend: 0 before the repo call, 1 after it. It
     * is set before the call starts so that a resume lands in the right branch.
     */
    @JvmField
    var label = 0

    companion object {
        /**
         * Byte deltas that decodeName adds to its running value, read from index 4 - start * 4
         * onward.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val cipherChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the mixing method for every character.
         */
        private val cipherKey: Long = -8819386055992309987L

        // Decodes an obfuscated string by running each character through reflectively loaded helpers.
        private fun decrypt(keyChar: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Counter passed by reference to the reflective step method. Neither loop increments
            // it any other way, so both depend on that call to move index.value toward length.
            val index = IntBox()
            val decoded = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                val encoded = cipherChars[offset + position]
                // First stage: the encoded char's code goes to a static method found by cache id
                // 660603269 or, on a miss, loaded with arguments built from platform calls. The
                // Long it returns feeds the mixing stage.
                val encodedValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.getCachedMethod(660603269)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(
                            78 - AndroidCharacter.getMirror('0').code,
                            771 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (38418 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -1012313643,
                            false,
                            decodeName(1, 0, 0),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so its cause is rethrown instead; the same
                    // unwrapping follows each reflective call below.
                    throw e.cause ?: e
                }
                // Second stage combines the first-stage value with the character's position,
                // cipherKey and keyChar, so the same encoded char can give different output at
                // different positions.
                val mixedValue: Long = try {
                    val args = arrayOf<Any?>(encodedValue, position.toLong(), cipherKey, keyChar.code)
                    var method = ReflectionCache.getCachedMethod(-2045371220)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val uptimeMillis2 = SystemClock.uptimeMillis()
                        method = ReflectionCache.loadMethod(
                            32 - View.getDefaultSize(0, 0),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 191,
                            ((if (uptimeMillis2 < 0L) -1 else if (uptimeMillis2 == 0L) 0 else 1) + 65159).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixedValue
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.getCachedMethod(-1967682321)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(
                            KeyEvent.keyCodeFromString("") + 17,
                            -16775033 - Color.rgb(0, 0, 0),
                            (AndroidCharacter.getMirror('0').code + 32801).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass narrows each Long to Int and then to Char, keeping the low 16 bits, and
            // advances index through the same reflective step method starting again from 0.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = decoded[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.getCachedMethod(-1967682321)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(
                            17 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2183,
                            (ExpandableListView.getPackedPositionType(0L) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds a reflective member name from the name byte table.
        private fun decodeName(seed: Short, start: Byte, halfLength: Short): String {
            // The running value starts at seed * 52 + 65, and each later byte is the previous one
            // plus the next delta from nameBytes.
            var value = seed * 52 + 65
            var position = 4 - start * 4
            val bytes = nameBytes
            val doubled = halfLength * 2
            // The array holds 1 - 2 * halfLength bytes and the loop stops after writing index
            // last, so halfLength 0 gives one byte and returns before nameBytes is read.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes 0 as the high byte, so each char carries only
                    // the byte's low eight bits.
                    return java.lang.String(result, 0).toString()
                }
                val delta = bytes[position]
                position++
                value += delta
            }
        }
    }

    /**
     * Casts the two arguments and hands them to createAndInvokeSuspend, which runs a fresh
     * instance rather than this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return createAndInvokeSuspend(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failed Result.
                result.throwOnFailure()
                val repo: GravityThemeRepo = SwiftIdActivity.component().gravityThemeRepo()
                label = 1
                // If applyToActivity suspends, this continuation is resumed later with its outcome
                // and re-enters at label 1; otherwise control falls through to return Unit.
                if ((suspend { repo.applyToActivity(swiftIdActivity) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Resumed after applyToActivity: a failure from that call is rethrown here, and
            // success ends the coroutine with Unit.
            1 -> result.throwOnFailure()
            else -> {
                // Any other label is an invalid state; the IllegalStateException message is
                // produced by decrypt into this one-slot array.
                val out = arrayOfNulls<Any>(1)
                decrypt(
                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 47,
                    Color.red(0),
                    out
                )
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        return Unit
    }

    private fun createAndInvokeSuspend(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Starts the new instance at label 0 with a successful Unit result, since a first
        // invocation carries no value.
        return (create(scope, continuation) as SwiftIdActivityOnCreate1).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call yields a separate instance with its own label, bound to the same activity and
        // the given completion.
        return SwiftIdActivityOnCreate1(swiftIdActivity, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
