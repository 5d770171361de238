/*
 * Runs as a coroutine lambda whose first step builds an intent for DownForMaintenanceActivity from
 * the application context and starts it as a new task that clears any existing one. invoke casts
 * its two arguments to a scope and a continuation, create builds a fresh instance bound to that
 * continuation, and invokeSuspend then runs it with a Unit result. invoke, invokeOnScope, create
 * and invokeSuspend each update the shared counters sequenceCounter and stateA, and each throws
 * instead of returning when the new step has the wrong parity. A label other than zero throws an
 * IllegalStateException whose message comes from decryptChars, which resolves its helper methods
 * by reflection through MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.credittracker.coreapp.repository

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.shared.ui.DownForMaintenanceActivity
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import runtime.DecryptState
import runtime.MethodCache

/**
 * Coroutine body that opens the down-for-maintenance screen as a new, cleared task.
 */
internal class MaintenanceRedirect(continuation: Continuation<MaintenanceRedirect>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Only zero leads to the redirect, and nothing in this class assigns it.
     */
    private var label: Int = 0


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Example: with sequenceCounter 0 the step is 83, stateA becomes 83, and since 83 is odd
        // execution goes on to the label check.
        val step = sequenceCounter + 83
        stateA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        when (label) {
            0 -> {
                val intent = Intent(
                    CreditTrackerApplication.getAppContext(),
                    DownForMaintenanceActivity::class.java
                )
                // NEW_TASK is needed because the application context is not an activity, and
                // CLEAR_TASK removes any activities already in that task so the maintenance screen
                // stands alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                CreditTrackerApplication.getAppContext().startActivity(intent)
                stateA = (sequenceCounter + 31) % 128
                // Returning Unit rather than suspending means the coroutine finishes in this
                // single step.
                return Unit
            }
            else -> {
                val decoded = arrayOfNulls<Any>(1)
                // TextUtils.indexOf finds nothing in an empty string and returns -1, so the first
                // argument is 60251, which seeds the helper's key in decryptChars.
                decryptChars(60250 - TextUtils.indexOf("", '0', 0), charArrayOf(), decoded)
                throw IllegalStateException((decoded[0] as String).intern())
            }
        }
    }

    /**
     * Example: with sequenceCounter 0 the step is 43, which is odd, so the value from
     * invokeOnScope is returned.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val step = sequenceCounter + 43
        stateA = step % 128
        if (step % 2 == 0) {
            invokeOnScope(o1 as CoroutineScope, o2 as Continuation<Unit>)
            throw NullPointerException()
        }
        val value = invokeOnScope(o1 as CoroutineScope, o2 as Continuation<Unit>)
        stateA = (sequenceCounter + 65) % 128
        return value
    }

    /**
     * create builds a new instance bound to the given continuation, then invokeSuspend runs it
     * with a success Unit result. Example: with sequenceCounter 0 stateA becomes 105 here, and
     * create then sees a step of 132.
     */
    private fun invokeOnScope(o1: CoroutineScope, o2: Continuation<Unit>): Any? {
        stateA = (sequenceCounter + 105) % 128
        val value = (create(o1, o2) as MaintenanceRedirect).invokeSuspend(Result.success<Any?>(Unit))
        val step = sequenceCounter + 27
        stateA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Example: stateA 105 gives a step of 132, which is even, so sequenceCounter becomes 4 and the
     * new instance is returned.
     */
    override fun create(o1: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val created = MaintenanceRedirect(continuation as Continuation<MaintenanceRedirect>)
        val step = stateA + 27
        sequenceCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    private companion object {
        private val encodedBytes: ByteArray = byteArrayOf()

        private val seed: Int = 77

        /**
         * These counters are shared by all instances, and every update reduces them modulo 128, so
         * each stays in 0..127.
         */
        private var sequenceCounter = 0
        /**
         * Combined with a fixed mask and XORed into every mixed value in decryptChars.
         */
        private var key: Long = 4594168458557388819L
        private var stateA: Int = 1
        private var opIndex: Int = 0
        private var opStep: Int = 1

        private fun rethrow(thrown: Throwable): Nothing {
            throw thrown
        }

        /**
         * Decodes in two passes. First, each char and the shared DecryptState go to a reflectively
         * loaded method, and its Long result is XORed with the masked key. Then the Longs are
         * narrowed to chars and joined into a String, which is written to result[0]. The loops
         * read the helper's second field as their index and change it only through the reflected
         * calls.
         */
        private fun decryptChars(
            lineNumber: Int,
            encoded: CharArray,
            result: Array<Any?>
        ) {
            try {
                val helper = DecryptState()
                helper.key = lineNumber

                val decodedLongs = LongArray(encoded.size)
                helper.second = 0
                opIndex = (opStep + seed) % 128

                while (helper.second < encoded.size) {
                    opIndex = (opStep + 5) % 128

                    val index = helper.second
                    val value = encoded[helper.second]

                    // Each char is mixed by a method resolved at runtime, then unmasked with the key.
                    val mixed = try {
                        // The cache is tried first, and load runs only when lookup returns null,
                        // so the platform-call arguments are evaluated only on that path.
                        var method = MethodCache.lookup(-685635174)
                        if (method == null) {
                            method = MethodCache.load(
                                TextUtils.getCapsMode("", 0, 0) + 37,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 283,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code, helper, helper) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the target throws in an
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // error; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decodedLongs[index] = mixed xor (key xor 0x63ac783c8156cb00L)

                    // Advances the helper's index.
                    try {
                        var method = MethodCache.lookup(742444722)
                        if (method == null) {
                            val sizeArg = View.MeasureSpec.getSize(0) + 21
                            val offsetArg = 659 - ImageFormat.getBitsPerPixel(0)
                            val charArg = (23601 - TextUtils.getTrimmedLength("")).toChar()
                            val nameByte = encodedBytes[1]
                            method = MethodCache.load(
                                sizeArg,
                                offsetArg,
                                charArg,
                                -930504990,
                                false,
                                decryptString(nameByte.toShort(), nameByte, nameByte),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, helper, helper)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                val decodedChars = CharArray(decodedLongs.size)
                // The first pass left second at or past the end, so it is reset to start the
                // narrowing pass at index zero.
                helper.second = 0

                while (helper.second < encoded.size) {
                    // toInt followed by toChar keeps only the low 16 bits of each decoded Long.
                    decodedChars[helper.second] = decodedLongs[helper.second].toInt().toChar()

                    try {
                        var method = MethodCache.lookup(742444722)
                        if (method == null) {
                            val sizeArg = 21 - Color.green(0)
                            val offsetArg = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 660
                            val charArg = (View.MeasureSpec.getSize(0) + 23601).toChar()
                            val nameByte = encodedBytes[1]
                            method = MethodCache.load(
                                sizeArg,
                                offsetArg,
                                charArg,
                                -930504990,
                                false,
                                decryptString(nameByte.toShort(), nameByte, nameByte),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, helper, helper)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                result[0] = String(decodedChars)
            } catch (thrown: Throwable) {
                rethrow(thrown)
            }
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun decryptString(
            base: Short,
            offset: Byte,
            count: Byte
        ): String {
            // Builds an array of length 1 - count*4 as a running sum: each slot gets the current
            // key, then source[startEE] is added and startEE advances, and the loop stops after
            // writing index -count*4. Example: count 0 gives a one-byte array holding 100 - base*3
            // truncated to a byte, and source is never read.
            var startEE = 4 - offset * 2
            val endEE = count * 4

            val source = encodedBytes
            var key = 100 - base * 3
            val out = ByteArray(1 - endEE)
            val last = 0 - endEE

            var index = 0

            if (source == null) {
                key += startEE
                startEE++
            }
            while (true) {
                out[index] = key.toByte()
                val next = index + 1
                if (index == last) {
                    // Bytes are widened to chars with a zero high byte.
                    return java.lang.String(out, 0).toString()
                }
                key += source[startEE]
                startEE++
                index = next
            }
        }
    }


}
