// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.DecodeCursor
import o.MediaBrowserCompat

// Suspend lambda that resumes with the captured Optimizely environment.
internal class OptimizelyEnvironmentContinuation(
    private val optimizelyEnvironment: IdentitySdk.OptimizelyEnvironment,
    continuation: Continuation<in OptimizelyEnvironmentContinuation>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), (Any?) -> Any? {
    /**
     * Checked by invokeSuspend, where 0 returns the environment. Nothing in this class changes it,
     * so each instance starts and stays at 0.
     */
    private var label = 0

    /**
     * Runs when the lambda is called with a continuation. It builds a fresh copy bound to that
     * continuation through createAndInvoke and returns what that copy's body returns. The step is
     * stored modulo 128 into flowTick. On a first call flowTock is 1, so step is 108 and odd is 0.
     */
    override fun invoke(p1: Any?): Any? {
        // Rolling counters; their parity selects the failing branches.
        val step = flowTock + 107
        flowTick = step % 128
        val odd = step % 2
        // The copy's invokeSuspend rewrites flowTock, so the check below reads the value that call
        // left behind.
        val result = createAndInvoke(p1 as Continuation<in IdentitySdk.OptimizelyEnvironment>)
        if (odd != 0) {
            0 / 0
        }
        // On a first call, flowTock is 107 by now: create leaves flowTick at 72, and invokeSuspend
        // adds 35. So after is 108, which is even, and the result is returned.
        val after = flowTock + 1
        flowTick = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The resumed value is used only to rethrow a failure. With label 0, the body completes at
     * once with the captured environment, so this lambda does not suspend.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = flowTick + 89
            flowTock = step % 128
            // A failed Result throws its exception here, before the environment is read.
            result.getOrThrow()
            val environment = optimizelyEnvironment
            val after = flowTick + 35
            flowTock = after % 128
            return environment
        }
        // Any other label builds an exception message with decodeString, using fixed numbers
        // shifted by platform calls. The decoded text is interned and thrown as
        // IllegalStateException.
        val rotation = TextUtils.getCapsMode("", 0, 0) + 25
        val encoded = charArrayOf()
        val length = 47 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val offset = 191 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, false, offset, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Makes a new instance bound to the continuation and runs its body with a Unit success result.
     * On a first call step is 82, which is even, so the plain return is taken.
     */
    private fun createAndInvoke(continuation: Continuation<in IdentitySdk.OptimizelyEnvironment>): Any? {
        val step = flowTock + 81
        flowTick = step % 128
        val fresh = create(continuation) as OptimizelyEnvironmentContinuation
        if (step % 2 != 0) {
            fresh.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return fresh.invokeSuspend(Result.success(Unit))
    }

    /**
     * SuspendLambda calls this to copy the lambda for a new completion. The copy keeps the same
     * environment and starts with label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val created = OptimizelyEnvironmentContinuation(
            optimizelyEnvironment,
            completion as Continuation<in OptimizelyEnvironmentContinuation>
        )
        val step = flowTock + 71
        flowTick = step % 128
        return created as Continuation<Unit>
    }

    /**
     * State shared by every instance. flowTick and flowTock are rewritten by each call path above,
     * and decodeTick and decodeTock by decodeString. Every write goes through modulo 128.
     */
    companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed = 147
        private var decodeTick = 0
        private var decodeTock = 1
        private var flowTick = 0
        private var flowTock = 1
        /**
         * Passed as the second int to the per-character transform helper in decodeString.
         */
        private var charKey = 1474948396

        // Decodes an obfuscated string; each character goes through reflectively resolved helpers.
        private fun decodeString(
            rotation: Int,
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>
        ) {
            // The cursor carries the index, current character and rotation to the reflective
            // helpers, which receive it as both arguments. The loops never increment cursor.index
            // themselves, so progress depends on the advance helper changing it.
            val cursor = DecodeCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (true) {
                // Once every position is filled, the buffer is rotated if rotation is positive,
                // reversed if asked, then stored.
                if (cursor.index >= length) {
                    if (rotation > 0) {
                        decodeTick = (decodeTock + 111) % 128
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        // The first rotation characters move to the end: for length 5 and rotation
                        // 2, "abcde" becomes "cdeab". A rotation larger than length makes
                        // arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                        System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                        decodeTick = (decodeTock + 5) % 128
                    }
                    // Reversal fills a new array from the end. Like the main loop, it relies on
                    // the advance helper to move cursor.index.
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            try {
                                var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (advance == null) {
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                        TextUtils.lastIndexOf("", '0', 0) + 34,
                                        View.resolveSizeAndState(0, 0, 0) + 2064,
                                        (TextUtils.getTrimmedLength("") + 20751).toChar(),
                                        -108810886,
                                        false,
                                        decodeName(zero.toInt(), one.toInt(), (one - 1).toByte()),
                                        arrayOf(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                // Method.invoke wraps a thrown exception in
                                // InvocationTargetException, so the underlying cause is rethrown
                                // when there is one.
                                throw e.cause ?: e
                            }
                        }
                        chars = reversed
                    }
                    val decoded = String(chars)
                    val step = decodeTick + 1
                    decodeTock = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    // Callers read the decoded string from out[0], not from a return value.
                    out[0] = decoded
                    return
                }
                decodeTick = (decodeTock + 1) % 128
                cursor.current = encoded[cursor.index]
                // Each encoded character is first shifted up by offset. For example, offset 191
                // turns code 10 into 201, and then the transform replaces it.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val original = chars[position]
                val key = charKey
                // The transform helper is looked up by a numeric id. If absent, it is created from
                // a generated name and two int parameter types. It takes the shifted code and
                // charKey and returns the replacement Char.
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = original.code
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val zero: Byte = 0
                        val same = zero
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 68,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1150,
                            (TextUtils.getTrimmedLength("") + 41096).toChar(),
                            -107704919,
                            false,
                            decodeName(zero.toInt(), same.toInt(), same),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwrapped for the same reason as the reversal loop's catch.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    // Resolved the same way as in the reversal loop, and called once per character
                    // after the transformed character is stored.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2064,
                            (View.resolveSize(0, 0) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeName(zero.toInt(), one.toInt(), (one - 1).toByte()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(start: Int, seed: Int, offset: Byte): String {
            // The result holds 1 - start*3 bytes. The first byte is seed*2+112. Each later byte
            // subtracts the next table entry from the previous one, reading from index 4 -
            // offset*4. Both callers pass start 0, so the length is 1 and the table is not read.
            val table = nameTable
            val length = 1 - start * 3
            var value = seed * 2 + 112
            var position = 4 - offset * 4
            val out = ByteArray(length)
            var step: Int
            var written: Int
            // With a null table, writing starts at index 0 from a value already lowered by length.
            if (table == null) {
                step = length
                written = 0
            } else {
                written = 1
                out[0] = value.toByte()
                if (written == length) {
                    // String(byte[], hibyte) with hibyte 0 maps each byte to the char with the
                    // same unsigned value, without any charset.
                    return java.lang.String(out, 0).toString()
                }
                step = table[position].toInt()
            }
            while (true) {
                value += -step
                position++
                out[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = table!![position].toInt()
            }
            return java.lang.String(out, 0).toString()
        }
    }
}
