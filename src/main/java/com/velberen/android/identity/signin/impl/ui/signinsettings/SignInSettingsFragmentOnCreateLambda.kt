// SuspendLambda and Result.throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * A coroutine body that receives a SignInSettingsViewModel.State and passes it, together with the
 * held SignInSettingsUi, to render. create builds a fresh copy for a new completion and stores the
 * state in that copy's L$0. invoke and runWith then start the copy with a success result, and
 * invokeSuspend reads L$0 while label is 0. create, invoke and runWith each update the shared
 * companion counters callCounter and callState, and the parity of those counters picks the branch
 * taken. Any other label leads to decodeMessage, whose decoded text becomes the message of an
 * IllegalStateException.
 */
internal class SignInSettingsFragmentOnCreateLambda(
    private val ui: SignInSettingsUi,
    continuation: Continuation<in SignInSettingsFragmentOnCreateLambda>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value passed to create; invokeSuspend casts it back to
     * SignInSettingsViewModel.State on its first resume.
     */
    var `L$0`: Any? = null

    /**
     * Resume point; only 0 leads to rendering, and any other value goes to the exception path at
     * the end of invokeSuspend.
     */
    var label: Int = 0

    /**
     * Builds a fresh copy through create, so the state lands in the copy's L$0, then resumes it at
     * once with Unit; whatever invokeSuspend returns goes back to invoke.
     */
    private fun runWith(state: SignInSettingsViewModel.State, continuation: Continuation<in Unit>): Any? {
        // With callCounter 0, step is 63, so callState becomes 63 and the odd step skips the first
        // branch; the tail is then 63 + 67 = 130, so callCounter becomes 2 and the result is
        // returned.
        val step = callCounter + 63
        callState = step % 128
        val lambda = create(state, continuation) as SignInSettingsFragmentOnCreateLambda
        val unit = Unit
        if (step % 2 == 0) {
            lambda.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(Result.success(unit))
        val tail = callState + 67
        callCounter = tail % 128
        if (tail % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * The suspend marker is read but never returned, so this body finishes in a single resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label == 0) {
            val step = callState + 35
            callCounter = step % 128
            // Rethrows the exception held by a failed Result, so render only runs after a
            // successful resume.
            result.throwOnFailure()
            // render takes its inputs packed in an Object array, with ui first and the state
            // second, plus two constants and the current time cut to an Int.
            val args = arrayOfNulls<Any>(2)
            val state = `L$0` as SignInSettingsViewModel.State
            args[0] = ui
            args[1] = state
            render(args, -15126973, 15126974, System.currentTimeMillis().toInt())
            val tail = callState + 85
            callCounter = tail % 128
            if (tail % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return Unit
        }
        // For a long-press timeout below 65536 ms the shift yields 0, so length is 47;
        // decodeMessage writes the text into out[0], and the interned string becomes the exception
        // message.
        val length = 47 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeMessage(length, encoded, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Casts the untyped arguments to the state and a Unit continuation, then forwards both to
     * runWith.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val step = callCounter + 27
        callState = step % 128
        val state = value as SignInSettingsViewModel.State
        val continuation = completion as Continuation<in Unit>
        if (step % 2 == 0) {
            runWith(state, continuation)
            throw NullPointerException()
        }
        return runWith(state, continuation)
    }

    /**
     * The new instance shares the same ui and leaves this one untouched, so each invoke resumes
     * its own copy starting from label 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SignInSettingsFragmentOnCreateLambda(
            ui,
            completion as Continuation<in SignInSettingsFragmentOnCreateLambda>
        )
        lambda.`L$0` = value
        val step = callCounter + 31
        callState = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return lambda
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * decodeMessage counters; each loop step writes (decodeCounter + offset) % 128 into
         * decodeState.
         */
        private var decodeCounter: Int = 0

        private var decodeState: Int = 1

        // Rolling counters that pick the branch taken on each call.
        private var callCounter: Int = 0

        /**
         * Set to (callCounter + offset) % 128 in invoke, create and runWith, and read back into
         * callCounter by runWith and invokeSuspend.
         */
        private var callState: Int = 1

        /**
         * key0 and key2 are each widened to Long, XORed with one shared 64-bit constant and cut
         * back to a char before use; key1 and key3 go unchanged to the reflective round calls as
         * ints.
         */
        private val key2: Char = '\u8022'

        private val key3: Char = '\ud55d'

        private val key0: Char = '\uff9a'

        private val key1: Char = '\uec4d'

        // Decodes pairs of chars in 16 rounds; the round function and the
        // pair advance are looked up reflectively.
        private fun decodeMessage(length: Int, encoded: CharArray, out: Array<Any?>) {
            // proxy.a is the read and write position in encoded; this loop itself never advances
            // it.
            val proxy = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            proxy.a = 0
            val pair = CharArray(2)
            while (proxy.a < encoded.size) {
                val step = decodeCounter + 89
                decodeState = step % 128
                // With decodeCounter 0, step is 89, which is odd, so the else branch loads two
                // adjacent chars into pair[0] and pair[1].
                if (step % 2 == 0) {
                    pair[1] = encoded[proxy.a]
                    pair[1] = encoded[proxy.a shl 1]
                } else {
                    pair[0] = encoded[proxy.a]
                    pair[1] = encoded[proxy.a + 1]
                }
                // sum drops by 40503 after every round and stays an Int: it is 17721 after round
                // one and -22782 after round two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = decodeCounter + 105
                    decodeState = roundStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The left char plus sum, XORed with the left char shifted left by 4 plus the
                    // derived key; this value, the left char shifted right by 5 and key1 go with
                    // the right char to the reflected method, whose char result becomes the new
                    // pair[1].
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstKey = key1
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // A cached Method is looked up by id; only when it is missing is it
                        // resolved by name, with four int parameter types. Color.rgb(0, 0, 0) is
                        // -16777216, so nameLength is 35.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameLength = Color.rgb(0, 0, 0) + 16777251
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameOffset = 696 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val nameKey = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    + 10528).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 436327759, false,
                                buildName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces that original
                        // exception, and any other throwable is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // Mirrors the first half: it uses the new right char, key2 and key3, and its
                    // result replaces pair[0].
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = key3
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            // For an edge slop below 65536 the shift yields 0, so nameLength is
                            // again 35.
                            val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 35
                            val nameOffset = Color.red(0) + 695
                            val nameKey = (Drawable.resolveOpacity(0, 0) + 10528).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 436327759, false,
                                buildName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                    val tailStep = decodeCounter + 27
                    decodeState = tailStep % 128
                }
                // After 16 rounds, both chars are written back to the positions they were read
                // from.
                decoded[proxy.a] = pair[0]
                decoded[proxy.a + 1] = pair[1]
                // This call receives the proxy as both arguments; since proxy.a changes nowhere
                // else here, the outer loop depends on it to end.
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameLength = 26 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val nameOffset = 1809 - Color.red(0)
                        val nameKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, -301187311, false,
                            buildName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars become the string, so length must not exceed
            // encoded.size or the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 2*s bytes. The first byte is 99 - b, and each later
         * byte adds the next nameBytes entry, starting at index s1 + 5. For s of 0 the result is
         * one byte long and nameBytes is never read.
         */
        private fun buildName(b: Byte, s: Short, s1: Short): String {
            val length = 1 - s * 2
            var value = 99 - b
            var index = s1 + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (++pos == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += source[index]
            }
        }
    }
}
