/*
 * Runs one suspendable step of biometric enrollment: it asks the BiometricSdk from
 * BiometricEnrollmentManager whether biometrics are registered, reports to a
 * BiometricAnalyticDelegate, and shows the matching screen on BiometricEnrollmentUi.
 * EnrollInBiometricCoroutine is a hand-written state machine: invoke builds a fresh instance
 * through create and runs invokeSuspend, which uses label to resume after observeResults suspends.
 * The companion holds the analytics callbacks handed to the manager. It also holds decodeText, a
 * character decoder that builds the error message for an invalid resume state by calling methods
 * looked up at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.HasRegisteredBiometricsResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Holds manager and ui for the whole run; the arity 2 given to SuspendLambda matches the
 * (CoroutineScope, Continuation) pair taken by invoke.
 */
internal class EnrollInBiometricCoroutine(
    private val manager: BiometricEnrollmentManager,
    private val ui: BiometricEnrollmentUi,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before observeResults is started, 1 once it has been started; any other
     * value reaches the throwing branch.
     */
    var label: Int = 0

    /**
     * Called once at start and again on each resume; result carries the value or failure from the
     * step that last suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_SUSPENDED_SENTINEL = COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
                0 -> {
                    // Rethrows any failure passed in at start instead of carrying on with it.
                    result.getOrThrow()
                    val sdk = BiometricEnrollmentManager.getHardware(manager)
                    // Set before the call so that a suspended observeResults resumes this object
                    // in branch 1 rather than starting over.
                    label = 1
                    val observe: suspend BiometricSdk.() -> HasRegisteredBiometricsResult = BiometricSdk::observeResults
                    // Runs observeResults on sdk with this object as its continuation and no
                    // dispatcher; it returns either the result directly or the suspension marker.
                    outcome = observe.startCoroutineUninterceptedOrReturn(
                        sdk,
                        this as Continuation<HasRegisteredBiometricsResult>
                    )
                    // On suspension control returns to the caller, and the result later arrives as
                    // result in branch 1.
                    if (outcome === coroutine_SUSPENDED_SENTINEL) {
                        return coroutine_SUSPENDED_SENTINEL
                    }
                }
            // Resumed path: getOrThrow surfaces a failure from observeResults as an exception
            // here.
            1 -> outcome = result.getOrThrow()
            else -> {
                // Any other label is an invalid resume state; decodeText fills out[0] with the
                // message text for the IllegalStateException.
                val out = arrayOfNulls<Any>(1)
                decodeText(47 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        // A null outcome or any result other than Registered falls into the else branch.
        val hasRegisteredBiometricsResult: HasRegisteredBiometricsResult? = outcome as HasRegisteredBiometricsResult?
        if (hasRegisteredBiometricsResult is HasRegisteredBiometricsResult.Registered) {
            // Argument array for invokeMember: the manager, the analytics delegate obtained from
            // the manager, and a callback taking that delegate.
            val args = arrayOfNulls<Any>(3)
            args[0] = manager
            args[1] = BiometricEnrollmentManager.invokeMember(
                arrayOf<Any?>(manager), -553027703, 553027706, System.currentTimeMillis().toInt()
            ) as BiometricAnalyticDelegate?
            args[2] = { delegate: BiometricAnalyticDelegate -> onAnalyticsFlush(delegate) }
            // Hands the three arguments over; the callback in args[2] calls onAnalyticsFlush,
            // which runs flushStep and then flushDone.
            BiometricEnrollmentManager.invokeMember(args, -1976263467, 1976263477, System.currentTimeMillis().toInt())
            // The registered screen is shown only after the analytics call returns.
            ui.showRegistered()
        } else {
            // Same argument layout as the registered branch, but the callback ends the delegate
            // through onAnalyticsEnd.
            val args = arrayOfNulls<Any>(3)
            args[0] = manager
            args[1] = BiometricEnrollmentManager.invokeMember(
                arrayOf<Any?>(manager), -553027703, 553027706, System.currentTimeMillis().toInt()
            ) as BiometricAnalyticDelegate?
            args[2] = { delegate: BiometricAnalyticDelegate -> onAnalyticsEnd(delegate) }
            BiometricEnrollmentManager.invokeMember(args, -1976263467, 1976263477, System.currentTimeMillis().toInt())
            // The config for the no-registered screen is fetched from the manager through another
            // invokeMember call and cast to NoRegisteredBiometricConfig.
            ui.showNoRegistered(
                BiometricEnrollmentManager.invokeMember(
                    arrayOf<Any?>(manager), 231135764, -231135760, System.currentTimeMillis().toInt()
                ) as NoRegisteredBiometricConfig
            )
        }
        // Unit is the final value passed on to the caller's continuation.
        return Unit
    }

    companion object {
        /**
         * Used in the second half of each decodeText round, XORed with a fixed 64-bit constant and
         * masked to 16 bits.
         */
        private var secondMixKey: Char = '\u80e6'

        private var secondRoundKey: Char = '\u682b'

        private var firstMixKey: Char = '\ub714'

        /**
         * Passed as the fourth argument when computing each new right char.
         */
        private var firstRoundKey: Char = '\u4987'

        private val stringKeyBytes: ByteArray = byteArrayOf()

        /**
         * Ignores key, check and seed and forwards args to endAnalytics, so args[0] must be a
         * BiometricAnalyticDelegate.
         */
        @JvmStatic
        fun dispatchAnalytics(args: Array<Any?>, key: Int, check: Int, seed: Int): Any {
            return endAnalytics(args)
        }

        private fun endAnalytics(args: Array<Any?>): Any {
            val delegate = args[0] as BiometricAnalyticDelegate
            delegate.onEnd()
            return Unit
        }

        /**
         * Calls flushStep before flushDone on the same delegate.
         */
        private fun flushAnalytics(delegate: BiometricAnalyticDelegate): Unit {
            delegate.flushStep()
            delegate.flushDone()
            return Unit
        }

        /**
         * Same path as onAnalyticsEnd: wraps the delegate in an array and goes through
         * dispatchAnalytics.
         */
        private fun reportEnd(delegate: BiometricAnalyticDelegate): Unit {
            return dispatchAnalytics(
                arrayOf<Any?>(delegate), 2132440950, -2132440950, System.currentTimeMillis().toInt()
            ) as Unit
        }

        @JvmStatic
        fun onAnalyticsFlush(delegate: BiometricAnalyticDelegate): Unit {
            return flushAnalytics(delegate)
        }

        /**
         * Callback for the not-registered branch; the delegate reaches onEnd via dispatchAnalytics
         * and endAnalytics.
         */
        @JvmStatic
        fun onAnalyticsEnd(delegate: BiometricAnalyticDelegate): Unit {
            return dispatchAnalytics(
                arrayOf<Any?>(delegate), 2132440950, -2132440950, System.currentTimeMillis().toInt()
            ) as Unit
        }

        // Decodes the encoded chars two at a time in 16 reflective rounds and stores the first `length` chars in out[0].
        private fun decodeText(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Its field a is the shared index into encoded and decoded; only the reflective call
            // at the end of each pass changes it, so the outer loop ends only if that call moves
            // it on.
            val cursor = ICustomTabsCallbackStubProxy()
            // Output has the same size as the input, so length must not exceed encoded.size for
            // the final String constructor.
            val decoded = CharArray(encoded.size)
            cursor.a = 0
            val pair = CharArray(2)
            while (cursor.a < encoded.size) {
                pair[0] = encoded[cursor.a]
                // Reads two chars per pass, so encoded needs an even size; an odd size makes this
                // read go past the end.
                pair[1] = encoded[cursor.a + 1]
                // Drops by 40503 after each of the 16 rounds, for example from 58224 to 17721
                // after the first round and to -589824 after the last.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // First-half mix: the left char plus sum, XORed with the left char shifted
                    // left by 4 plus the low 16 bits of firstMixKey XORed with the constant.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + ((firstMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val shifted = left.code ushr 5
                    val roundKey = firstRoundKey
                    // The new right char comes from a reflected static method taking four ints:
                    // old right, the mixed value, left shifted right by 5, and firstRoundKey.
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        // A null from the one-argument lookup leads to the seven-argument lookup,
                        // whose result is then invoked as a Method.
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - KeyEvent.keyCodeFromString(""),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 695,
                                (10528 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                436327759,
                                false,
                                decodeName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    // The second half is built from the new right char just computed, so the two
                    // halves must stay in this order.
                    val currentLeft = pair[0]
                    val mixedLeft = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((secondMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val shiftedLeft = newRight.code ushr 5
                    val leftKey = secondRoundKey
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = currentLeft.code
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.getTrimmedLength("") + 35,
                                695 - TextUtils.getOffsetAfter("", 0),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                decodeName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back at the same positions it was read from.
                decoded[cursor.a] = pair[0]
                decoded[cursor.a + 1] = pair[1]
                // Advances the cursor to the next pair.
                try {
                    // The cursor object is passed as both arguments; exceptions are unwrapped as
                    // in the rounds above.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (ViewConfiguration.getTapTimeout() shr 16),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1810,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            -301187311,
                            false,
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of decoded become the string.
            out[0] = String(decoded, 0, length)
        }

        // Builds a member name from stringKeyBytes, one byte per step.
        private fun decodeName(start: Int, count: Short, seed: Byte): String {
            // index is incremented before each read, so the first byte taken from stringKeyBytes
            // is at start + 5.
            var index = start + 4
            var value = seed + 98
            val scaled = count * 4
            val source = stringKeyBytes
            // Length is 1 - 4*count, so count must be zero or negative; a count of -2 gives 9
            // bytes, and the loop returns after writing position 8.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // Both branches start at position 0; only the null case offsets the starting value by
            // last.
            if (source == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                // Each pass writes the running value first and stops once position reaches last,
                // so the final write is never followed by a read from source.
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char with the same code.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next source byte, truncated to 8
                // bits when stored.
                value += source[index]
                position = next
            }
        }
    }

    /**
     * Starts the coroutine: builds a fresh instance through create and runs it from label 0 with a
     * successful Unit input.
     */
    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        return (create(
            p1,
            p2
        ) as EnrollInBiometricCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The CoroutineScope in value is not kept; the new instance shares this one's manager and ui
     * and takes completion as its continuation.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val coroutine =
            EnrollInBiometricCoroutine(manager, ui, completion as Continuation<Any?>)
        return coroutine as Continuation<Unit>
    }
}
