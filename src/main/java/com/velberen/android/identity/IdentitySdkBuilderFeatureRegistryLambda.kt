/*
 * Calls a supplied suspend provider for an IdentitySdk.OptimizelyEnvironment and maps DEV, QA or
 * PROD to the matching featureregistry OptimizelyEnvironment constant. invoke goes through
 * invokeWithContinuation, which gets a fresh instance from create and runs its invokeSuspend with
 * Unit. invokeSuspend uses label to continue after the provider suspends. The companion counters
 * are shared by every instance and updated modulo 128; their parity decides whether invoke,
 * invokeWithContinuation or create throw. An unexpected label throws with a message built by
 * decryptToString, which passes character pairs through reflectively looked-up methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.featureregistry.internal.OptimizelyEnvironment
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class IdentitySdkBuilderFeatureRegistryLambda(

    private val provideOptimizelyEnvironment: suspend () -> IdentitySdk.OptimizelyEnvironment,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), Function1<Continuation<*>, Any?> {

    /**
     * 0 means the provider has not been called yet, 1 means its value arrives through
     * invokeSuspend's result, and any other value reaches the throwing else branch.
     */
    internal var label = 0

    override fun invoke(p: Continuation<*>): Any? {
        val entry = stateB + 65
        stateA = entry % 128
        val result = invokeWithContinuation(p)
        val exit = stateA + 93
        stateB = exit % 128
        // With stateA at 0 the sum is 93, which is odd, so the result is returned; with stateA at
        // 1 it is 94, which is even, so a NullPointerException is thrown instead.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        when (this.label) {
            0 -> {
                // A failure passed in on the first entry is rethrown here before the provider is
                // ever called.
                result.getOrThrow()
                // Set before the call so that a resumption after suspension enters branch 1
                // instead of calling the provider again.
                this.label = 1
                // The cast lets the suspend provider be called with this lambda as its
                // continuation, and it returns either the environment or the suspension marker.
                value = (provideOptimizelyEnvironment as (Continuation<Any?>) -> Any?).invoke(this)
                if (value == suspended) {
                    stateA = (stateB + 79) % 128
                    return suspended
                }
            }

            // Resumed path: the provider's value, or its exception, comes in through result.
            1 -> value = result.getOrThrow()

            else -> {
                // The message is produced through a one-slot output array, because decryptToString
                // returns nothing.
                val output = arrayOfNulls<Any>(1)
                decryptToString(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 47,
                    CharArray(0),
                    output
                )
                throw IllegalStateException((output[0] as String).intern())
            }
        }

        // The cast throws ClassCastException if the value is not an
        // IdentitySdk.OptimizelyEnvironment, and the when covers all three constants handled here.
        return when (value as IdentitySdk.OptimizelyEnvironment) {
            IdentitySdk.OptimizelyEnvironment.DEV -> {
                val mapped = OptimizelyEnvironment.DEV
                stateB = (stateA + 49) % 128
                mapped
            }
            IdentitySdk.OptimizelyEnvironment.QA -> OptimizelyEnvironment.QA
            IdentitySdk.OptimizelyEnvironment.PROD -> OptimizelyEnvironment.PROD
        }
    }

    private fun invokeWithContinuation(p: Continuation<*>): Any? {
        val entry = stateA + 63
        stateB = entry % 128
        // create binds a new instance to p, so this instance's label is never changed here, and
        // that new instance starts at label 0.
        val result = (this.create(p) as IdentitySdkBuilderFeatureRegistryLambda).invokeSuspend(
            Result.success(Unit)
        )
        val exit = stateA + 93
        stateB = exit % 128
        // Same parity rule as invoke: an even stateA + 93 throws instead of returning.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // Decodes pairs of characters through reflectively resolved helpers and stores the string in target[0].
    private fun decryptToString(length: Int, chars: CharArray, target: Array<Any?>) {
        val proxy = ICustomTabsCallbackStubProxy()
        val result = CharArray(chars.size)
        proxy.a = 0
        // Holds one pair of characters, so chars needs an even length or chars[proxy.a + 1] goes
        // out of bounds.
        val block = CharArray(2)
        while (proxy.a < chars.size) {
            block[0] = chars[proxy.a]
            block[1] = chars[proxy.a + 1]
            // Starts at 58224 and drops by 0x9E37 (40503) after each of the 16 rounds, giving
            // 17721 after the first round.
            var multiplier = 58224
            var round = 0
            while (round < 16) {
                val second = block[1]
                val first = block[0]
                // Combines the first character with the round multiplier and a 64-bit mask applied
                // to cipherKeyC, truncated to a char.
                val transform = (first.code + multiplier) xor
                    ((first.code shl 4) + (cipherKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val shifted = first.code ushr 5
                val keyE = cipherKeyE
                val updatedSecond = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyE.code
                    args[2] = shifted
                    args[1] = transform
                    args[0] = second.code
                    // Looks up a cached method by id, and if none is returned, resolves it through
                    // the overload that takes these descriptor arguments and four int parameter
                    // types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - View.getDefaultSize(0, 0),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 694,
                            (10528 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            436327759,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Throws the cause when there is one, so an exception raised inside the
                    // reflected call is not surfaced wrapped by reflection.
                    throw e.cause ?: e
                }
                // Replaced before the second half of the round, which derives its values from this
                // updated character.
                block[1] = updatedSecond
                val firstAfter = block[0]
                val transformAfter = (updatedSecond.code + multiplier) xor
                    ((updatedSecond.code shl 4) + (cipherKeyB.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val shiftedAfter = updatedSecond.code ushr 5
                val keyD = cipherKeyD
                // Mirrors the first half with the roles of the two characters swapped, using
                // cipherKeyB and cipherKeyD.
                val updatedFirst = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyD.code
                    args[2] = shiftedAfter
                    args[1] = transformAfter
                    args[0] = firstAfter.code
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 34,
                            Color.red(0) + 695,
                            (TextUtils.getOffsetAfter("", 0) + 10528).toChar(),
                            436327759,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = updatedFirst
                multiplier -= 0x9E37
                round++
            }
            // After all 16 rounds, the pair is written at the same positions it was read from.
            result[proxy.a] = block[0]
            result[proxy.a + 1] = block[1]
            try {
                // Called once per pair with proxy as both arguments, after the pair has been
                // stored.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 25,
                        ImageFormat.getBitsPerPixel(0) + 1810,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        -301187311,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, proxy, proxy)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stackDepth = (stackBase + 29) % 128
        }
        // Only the first length characters become the string, so length must not exceed
        // chars.size.
        val decoded = String(result, 0, length)
        stackDepth = (stackBase + 99) % 128
        // The caller reads and interns target[0].
        target[0] = decoded
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(p: Continuation<*>): Continuation<Unit> {

        // The copy keeps the same provider but starts with label 0.
        val objectRef =
            IdentitySdkBuilderFeatureRegistryLambda(provideOptimizelyEnvironment, p as Continuation<Any?>)

        val next = stateB + 71
        stateA = next % 128
        // stateB starts at 1, so the first call computes 72, which is even, and returns the new
        // instance; an odd sum throws ArithmeticException.
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return objectRef as Continuation<Unit>
    }

    companion object {
        /**
         * Written by decryptToString from stackBase, and not read in the code here.
         */
        private var stackDepth = 0

        /**
         * stateA and stateB are read and written in turns across invoke, invokeSuspend,
         * invokeWithContinuation and create, always kept in 0 to 127.
         */
        private var stateA = 0
        private var stateB = 1
        private var stackBase = 1
        private val cipherKeyE = '\uf933'
        private val cipherKeyD = '\u5107'
        private val cipherKeyB = '\u7a7e'
        private val cipherKeyC = '\u879a'
        private val keyBytes = byteArrayOf()
        private const val keyLength = 55
        /**
         * Builds last + 1 = i * 4 + 1 bytes, starting at i2 + 98. Each following byte subtracts
         * keyBytes[i3] from the previous one, with i3 starting at i1 * 2 + 4. With i = 0 it
         * returns after one byte without reading keyBytes, so decodeString(0, 0, 1) yields the
         * single byte 99.
         */
        private fun decodeString(i: Byte, i1: Short, i2: Int): String {
            val bytes = keyBytes
            val last = i * 4
            var i4 = i2 + 98
            var i3 = i1 * 2 + 4
            val s = ByteArray(last + 1)
            var i5 = 0
            while (true) {
                s[i5] = i4.toByte()
                if (i5 == last) {
                    return String(s, charset = Charsets.ISO_8859_1)
                }
                i4 = -bytes[i3] + i4
                i3 += 1
                i5 += 1
            }
        }
    }
}
