/*
 * Implements a one-argument suspend lambda whose body yields a boxed false. invoke hands the
 * caller's continuation to createAndRun, which gets a fresh instance from create and drives its
 * invokeSuspend directly with a successful Unit result. invokeSuspend returns false when label is
 * 0. Any other label builds a message through decryptInto and throws IllegalStateException. Most
 * methods also rewrite counters held in the companion object, so every instance of this class
 * shares and changes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ExpandableListView
import cipher.CharCipher
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.boxBoolean
import kotlin.throwOnFailure
import o.MediaBrowserCompat

/**
 * Arity 1 tells SuspendLambda the lambda takes one argument, the completion continuation.
 */
internal class IdentitySignInSessionEnabledLambda(
    continuation: Continuation<in IdentitySignInSessionEnabledLambda>
) : SuspendLambda(1, continuation as Continuation<Any?>), (Any?) -> Any? {

    /**
     * Suspension state read by invokeSuspend; a new instance starts at 0, and this class only
     * reads it.
     */
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        // Each counter update is reduced modulo 128, so the companion counters stay in 0..127.
        val step = tempCounter + 27
        stubCounter = step % 128
        // completion must be a Continuation; any other object fails this cast with
        // ClassCastException.
        val result = createAndRun(completion as Continuation<in Boolean>)
        val next = stubCounter + 113
        tempCounter = next % 128
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = tempCounter + 21
        stubCounter = step % 128
        if (label == 0) {
            val next = stubCounter + 47
            tempCounter = next % 128
            // Rethrows the exception carried by a failed result before any value is produced.
            result.throwOnFailure()
            val value = boxBoolean(false)
            val last = tempCounter + 19
            stubCounter = last % 128
            return value
        }
        // complexToFloat(0) is 0.0, so sign is 0 and decryptInto receives 0 as its length
        // argument.
        val complexToFloat = TypedValue.complexToFloat(0)
        val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptInto(sign, encrypted, out)
        // intern returns the pooled copy of the decrypted text, which becomes the exception
        // message.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    private fun createAndRun(continuation: Continuation<in Boolean>): Any? {
        val step = tempCounter + 27
        stubCounter = step % 128
        // The body runs on the instance from create, not on this one, so its label is 0 and the
        // false branch is taken.
        val result = (create(continuation) as IdentitySignInSessionEnabledLambda)
            .invokeSuspend(Result.success(Unit))
        val next = tempCounter + 3
        stubCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        // Each call returns a new instance wrapping the given continuation and leaves this
        // instance unchanged.
        val lambda = IdentitySignInSessionEnabledLambda(
            continuation as Continuation<in IdentitySignInSessionEnabledLambda>
        )
        val step = stubCounter + 85
        tempCounter = step % 128
        return lambda as Continuation<Unit>
    }

    // Decrypts [encrypted] into out[0]; each character step is resolved through reflection.
    private fun decryptInto(textLength: Int, encrypted: CharArray, out: Array<Any?>) {
        // The first four permuted characters act as a repeating key: each later character is XORed
        // with chars[index % 4], then a reflected call maps it to its final value.
        val state = CharCipher()
        val chars = CharCipher.permute(key xor -0x02815a0cf8937602L, encrypted, textLength)
        state.frameIndex = 4
        val entry = counterA + 79
        counterB = entry % 128
        // The loop body never advances frameIndex itself; the loop ends only once the second
        // reflected call moves state.frameIndex up to chars.size.
        while (state.frameIndex < chars.size) {
            val step = counterA + 15
            counterB = step % 128
            state.offset = state.frameIndex - 4
            val index = state.frameIndex
            val mixed = (chars[state.frameIndex].code xor chars[state.frameIndex % 4].code).toLong()
            val offset = state.offset.toLong()
            val seed = key
            val decoded: Char = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = seed
                args[1] = offset
                args[0] = mixed
                // A null lookup means no Method is available yet, so one is built from the
                // computed values and the name from decodeBytes; it takes three long arguments.
                var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                if (lookup == null) {
                    // The packed position for group 0 is 0 and getMirror('0') returns '0' (code
                    // 48), so first is 25 and second is 1834.
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val first = 25 - packedPositionForGroup.compareTo(0L)
                    val second = 1882 - AndroidCharacter.getMirror('0').code
                    val marker = (TextUtils.getOffsetBefore("", 0) + 38002).toChar()
                    val base = (offsetSeed - 4).toByte()
                    val next = (base + 1).toByte()
                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false, decodeBytes(base.toInt(), next, next.toShort()), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                }
                (lookup as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException; rethrowing its cause
                // lets the original exception reach the caller.
                throw (e.cause ?: e)
            }
            chars[index] = decoded
            try {
                val args = arrayOf<Any?>(state, state)
                var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                if (lookup == null) {
                    // lastIndexOf on an empty string gives -1, so first is 31; with the sign of
                    // 0.0 being 0, second is 436.
                    val first = 30 - TextUtils.lastIndexOf("", '0', 0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = 436 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val marker = (31774 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val base = (offsetSeed - 4).toByte()
                    val next = (base + 1).toByte()
                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false, decodeBytes(base.toInt(), next, (next + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (lookup as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
        }
        // Drops the four key characters; with fewer than four chars the String constructor throws.
        out[0] = String(chars, 4, chars.size - 4)
    }

    // Builds a name from the encoded byte table.
    private fun decodeBytes(start: Int, count: Byte, seed: Short): String {
        val table = encodedData
        // The array holds 1 - 4*count bytes: count 0 gives one byte, count -2 gives nine.
        val scaled = count * 4
        var position = start + 4
        var current = 120 - seed * 2
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = -1
        while (true) {
            index++
            bytes[index] = current.toByte()
            // With count 0 last is 0, so the method returns after the first write without reading
            // the table; otherwise each further byte adds the next table entry, starting at start
            // + 5, to the previous value.
            if (index == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            current = table[position] + current
        }
    }

    companion object {
        private val encodedData = byteArrayOf()

        /**
         * offsetSeed - 4 gives -1, the start passed to decodeBytes by both lookups.
         */
        private const val offsetSeed = 3

        private var counterA = 0

        private var counterB = 1

        private var stubCounter = 0

        private var tempCounter = 1

        /**
         * XORed with a fixed constant before permute, and also passed as the third long to each
         * reflected character step.
         */
        private var key = 923779825251454554L
    }
}
