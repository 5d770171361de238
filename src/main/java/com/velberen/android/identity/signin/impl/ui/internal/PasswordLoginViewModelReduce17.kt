/*
 * A suspend lambda started by the password login view model's reduce step that ends in one of two
 * ways: it starts biometric enrollment, or it hands the enrollment session repository to
 * BiometricEnrollmentSessionRepo.invokeOutlined. invoke builds a fresh copy through create and
 * runs its first step at once. invokeSuspend may suspend on the view model's eligibility check,
 * and label carries the step across that resume. Enrollment starts only when the eligibility check
 * is skipped or passes and the state asks for enrollment; every other path ends in the repository
 * handoff. The companion's decodeString is called only to build the message for an invalid resume
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "DIVISION_BY_ZERO")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Coroutine body launched from the reduce step of [PasswordLoginViewModel]: either starts biometric
 * enrollment or hands the enrollment session repository to [BiometricEnrollmentSessionRepo.invokeOutlined].
 */
internal class PasswordLoginViewModelReduce17(
    @JvmField val currentState: PasswordLoginViewModel.State,
    @JvmField val viewModel: PasswordLoginViewModel,
    continuation: Continuation<in PasswordLoginViewModelReduce17>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started and 1 means suspended in the eligibility check; any other value is
     * treated as an invalid resume and throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Both branches do the same work: they cast the scope and the caller's continuation and run a
     * new instance through createAndResume.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unusedParity = 2 % 2
        val next = opaqueState + 115
        opaqueStateNext = next % 128
        val branch = next % 2
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Unit>
        val outcome: Any?
        if (branch == 0) {
            outcome = createAndResume(scope, continuation)
            val fault = 35 / 0
        } else {
            outcome = createAndResume(scope, continuation)
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unusedParity = 2 % 2
        val next = opaqueStateNext + 81
        opaqueState = next % 128
        val branch = next % 2
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = null
        // Cleared only when the state skips the check, which leaves outcome null; the && at the
        // Boolean cast below then short-circuits, so null is never cast.
        var eligibilityChecked = true
        if (label != 0) {
            if (label != 1) {
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 47
                val encoded = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(length, encoded, decoded)
                // The message comes from decodeString through a one-slot array and is interned
                // before being thrown as IllegalStateException.
                val message = (decoded[0] as String).intern()
                throw IllegalStateException(message)
            }
            // Resumed after the eligibility check: the result holds its Boolean verdict, or
            // getOrThrow rethrows the check's failure.
            outcome = result.getOrThrow()
        } else {
            // First entry: rethrows any failure the lambda was started with before doing any work.
            result.getOrThrow()
            if (currentState.isEligibilityCheckSkipped()) {
                eligibilityChecked = false
            } else {
                val eligibilityCheck = PasswordLoginViewModel.accessEligibilityCheck(viewModel) as (Any?) -> Any?
                label = 1
                // The check is called as a suspend function with this lambda as its continuation;
                // it returns either a Boolean or COROUTINE_SUSPENDED.
                outcome = eligibilityCheck.invoke(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
        }
        // A failed check ends here with the handoff and skips enrollment: a false verdict hands
        // off, while true or a skipped check goes on to the enrollment decision.
        if (eligibilityChecked && !(outcome as Boolean)) {
            val args = arrayOfNulls<Any>(1)
            // args[0] receives the repository inside also, so the array is filled before the call;
            // the repository's identity hash is passed with two fixed selector numbers.
            BiometricEnrollmentSessionRepo.invokeOutlined(args, 511460858, -511460856,
                System.identityHashCode(PasswordLoginViewModel.accessEnrollmentSessionRepo(viewModel).also { args[0] = it }))
            return Unit
        }
        // The current profile is tracked before the StartBiometricEnrollment side effect is
        // emitted, so tracking is done even if collectors of the side effect react at once.
        if (currentState.shouldStartEnrollment()) {
            val enrollNext = opaqueStateNext + 83
            opaqueState = enrollNext % 128
            val enrollBranch = enrollNext % 2
            PasswordLoginViewModel.accessEnrollmentTracker(viewModel)
                .track(PasswordLoginViewModel.accessProfileProvider(viewModel)
                    .currentProfile())
            PasswordLoginViewModel.accessEmitSideEffect(viewModel,
                PasswordLoginViewModel.SideEffect.StartBiometricEnrollment)
        } else {
            // Same handoff as the failed-eligibility path, used when the state does not ask for
            // enrollment.
            val args = arrayOfNulls<Any>(1)
            BiometricEnrollmentSessionRepo.invokeOutlined(args, 511460858, -511460856,
                System.identityHashCode(PasswordLoginViewModel.accessEnrollmentSessionRepo(viewModel).also { args[0] = it }))
        }
        return Unit
    }

    /**
     * Builds a new instance bound to the caller's continuation and runs its first step with
     * Result.success(Unit); the returned value is Unit or COROUTINE_SUSPENDED.
     */
    private fun createAndResume(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val unusedParity = 2 % 2
        val next = opaqueState + 57
        opaqueStateNext = next % 128
        val branch = next % 2
        val outcome = (create(scope, continuation) as PasswordLoginViewModelReduce17)
            .invokeSuspend(Result.success(Unit))
        if (branch == 0) {
            val fault = 15 / 0
        }
        val after = opaqueStateNext + 69
        opaqueState = after % 128
        val afterBranch = after % 2
        return outcome
    }

    /**
     * The value argument is ignored; the copy shares currentState and viewModel and starts with
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val unusedParity = 2 % 2
        val lambda = PasswordLoginViewModelReduce17(currentState, viewModel,
            completion as Continuation<in PasswordLoginViewModelReduce17>)
        val next = opaqueState + 41
        opaqueStateNext = next % 128
        val branch = next % 2
        return lambda
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_SEED: Int = 244

        // Opaque counters advanced on every call.
        private var decodeState: Int = 0
        private var decodeStateNext: Int = 1
        private var opaqueState: Int = 0
        private var opaqueStateNext: Int = 1

        /**
         * Key chars for decodeString's rounds: keys 0 and 2 are xored with a 64-bit constant and
         * narrowed to a Char before mixing, while keys 1 and 3 are passed to the round function as
         * ints.
         */
        private var cipherKey0: Char = '\ufc80'
        private var cipherKey1: Char = '\u0fed'
        private var cipherKey2: Char = '\ue4fd'
        private var cipherKey3: Char = '\u8be8'

        /**
         * Decodes [encoded] two chars at a time in 16 rounds, each half-round done by a reflectively
         * resolved function, and stores the first [length] chars in `out[0]`.
         */
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val unusedParity = 2 % 2
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            // cursor.a is the index of the current pair and is written only here in this file, so
            // the loop's progress depends entirely on the reflective advance call at the end of
            // each pass.
            cursor.a = 0
            val block = CharArray(2)
            val start = decodeState + 121
            decodeStateNext = start % 128
            val startBranch = start % 2
            // Reads encoded in pairs, so an odd length would read past the end of the array on the
            // last pair.
            while (cursor.a < encoded.size) {
                val next = decodeStateNext + 15
                decodeState = next % 128
                val nextBranch = next % 2
                block[0] = encoded[cursor.a]
                block[1] = encoded[cursor.a + 1]
                // sum starts at 58224 and drops by 40503 each round, for example 17721 after round
                // 1 and -22782 after round 2, so each of the 16 rounds mixes in a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left char plus sum is xored with left shifted by 4 plus a key-derived
                    // char; the Long xor is narrowed through toChar to 16 bits before it is added.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKey2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyHigh = cipherKey3
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyHigh.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The round function is looked up by a numeric id; only when that gives
                        // null is it resolved from lookup parameters and a name from buildName,
                        // and it takes four int arguments.
                        var roundFunction: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundFunction == null) {
                            val lookupLength = 35 - ExpandableListView.getPackedPositionGroup(0L)
                            val lookupOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 695
                            val lookupKey = (10528 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            val nameCount: Byte = 0
                            val nameOffset = (nameCount + 1).toByte()
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                436327759, false,
                                buildName(nameCount.toInt(), nameOffset.toInt(), (nameOffset - 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        // Called as a static method (null receiver), and its result must be a
                        // Char, which becomes the new right half.
                        newRight = (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps a reflective wrapper exception so that the underlying cause
                        // propagates; an exception with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-round, because that
                    // half-round mixes the new right char into the left.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (cipherKey0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyLow = cipherKey1
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLow.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var roundFunction: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundFunction == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val lookupLength = 36 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val lookupOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 695
                            val lookupKey = (ExpandableListView.getPackedPositionType(0L) + 10528).toChar()
                            val nameCount: Byte = 0
                            val nameOffset = (nameCount + 1).toByte()
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                436327759, false,
                                buildName(nameCount.toInt(), nameOffset.toInt(), (nameOffset - 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        // Second half-round: the new right char, shifted and mixed with sum and
                        // the keys, produces the new left char.
                        newLeft = (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves of a round, so both halves of one round
                    // use the same value.
                    sum -= 40503
                    round++
                }
                // The finished pair goes back to the positions it was read from, so the output
                // keeps the layout of encoded.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                try {
                    // The advance method receives the cursor in both argument slots.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (advance == null) {
                        val lookupLength = 25 - Color.blue(0)
                        val lookupOffset = 1809 - View.MeasureSpec.getSize(0)
                        val lookupKey = Color.blue(0).toChar()
                        val nameCount: Byte = 0
                        val nameOffset: Byte = nameCount
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                            -301187311, false,
                            buildName(nameCount.toInt(), nameOffset.toInt(), nameOffset),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars of the decoded buffer.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds count*2+1 bytes: the first is 99 - offset, and each next byte is the previous
         * value minus the next source byte. Every call here passes count 0, which gives size 1, so
         * the method returns after writing the first byte and never reads source.
         */
        private fun buildName(count: Int, offset: Int, start: Byte): String {
            val size = count * 2 + 1
            val source = nameBytes
            var value = 99 - offset
            var index = start * 4 + 4
            val bytes = ByteArray(size)
            var position: Int
            if (source == null) {
                value = -value + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // The String constructor that takes a high byte uses 0 here, so each byte
                    // becomes the char with that unsigned value, from 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each byte after the first depends on the one before it, so source must be read
                // in order starting at index.
                value = -source[index] + value
                index++
            }
        }
    }
}
