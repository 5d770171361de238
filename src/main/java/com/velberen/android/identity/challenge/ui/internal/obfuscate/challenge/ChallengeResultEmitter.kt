/*
 * Reacts to each emitted ChallengeState by logging it through ClassLogger.dispatch. When the step
 * allows a retry, it also logs a decoded message and sends a ScreenHolder for the RETRY step to
 * onResult. Instances are suspend function values, so a collector can call them directly with each
 * state. Counters in the companion object are shared by every instance and advanced on each call,
 * and their parity decides whether a NullPointerException is thrown. Decoding the message runs
 * through helper methods that MediaBrowserCompat.CoroutineDebuggingKt looks up and that are then
 * called by reflection.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentHelper
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeStep
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import o.MediaBrowserCompat
import obfuscation.CharCursor

/**
 * Implements a suspend function type, so it can be passed wherever a suspend (ChallengeState) ->
 * Unit is expected. logger goes into every dispatch call, and onResult only ever receives the
 * retry screen request.
 */
internal class ChallengeResultEmitter(
    private val logger: ClassLogger,
    private val onResult: (ChallengeViewModel.SelectionState) -> Unit
) : suspend (ChallengeState) -> Unit {

    override suspend fun invoke(state: ChallengeState) {
        // entry holds the old index plus 39, and its parity is checked only at the end. Because
        // stateIndex starts at 0 and each call moves it by 40 modulo 128, it stays even. So entry,
        // resumed and finished are always odd. Example: on the first call entry is 39, stateIndex
        // becomes 40, resumed is 71 and finished is 109, and none of the three throws fire.
        val entry = stateIndex + 39
        stateCounter = entry % 128
        stateIndex = (stateCounter + 85) % 128
        // Only this assignment survives, so stateIndex ends as (entry % 128 + 1) % 128.
        stateIndex = (stateCounter + 1) % 128
        val resumed = stateIndex + 31
        stateCounter = resumed % 128
        if (resumed % 2 == 0) {
            throw NullPointerException()
        }
        // Logs the incoming state before any retry check, so every state is logged even when no
        // screen change follows.
        ClassLogger.dispatch(
            arrayOf<Any?>(logger, state, arrayOf<Any?>()),
            -365448766, 365448773, System.identityHashCode(logger)
        )
        // All three conditions must hold: ChallengeFragmentHelper must call the step retryable,
        // the state must carry an error or a success response, and allowsRetry must be true.
        // Otherwise onResult is not called.
        if (ChallengeFragmentHelper.isRetryable(state.step) &&
            (state.isErrorResponse || state.isSuccessResponse) && state.allowsRetry
        ) {
            // This one-slot array acts as an out parameter, because decode writes its result into
            // index 0 instead of returning it.
            val message = arrayOfNulls<Any>(1)
            // Color.argb with all components zero yields 0, which decode receives as its length.
            decode(Color.argb(0, 0, 0, 0), charArrayOf(), message)
            ClassLogger.dispatch(
                arrayOf<Any?>(logger, (message[0] as String).intern(), arrayOf<Any?>()),
                -365448766, 365448773, System.identityHashCode(logger)
            )
            onResult(ChallengeViewModel.SelectionState.ScreenHolder(ChallengeStep.RETRY))
            stateCounter = (stateIndex + 91) % 128
        }
        val finished = stateIndex + 69
        stateCounter = finished % 128
        if (finished % 2 == 0) {
            throw NullPointerException()
        }
        // entry was captured before the retry branch, so this check uses the counter state from
        // the start of the call.
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var stateCounter = 1
        private var sequenceIndex: Int = 0
        private var nextSequenceIndex: Int = 1
        private var stateIndex: Int = 0
        /**
         * decode combines this value with a fixed mask by xor before CharCursor.permute. It is
         * also passed unchanged as the third argument of the per-character helper.
         */
        private var baseValue: Long = 3913384086555964110L
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 36

        // Rebuilds an obfuscated string through helper methods resolved by reflection.
        private fun decode(inputLength: Int, inputChars: CharArray, outputArray: Array<Any?>) {
            val i = CharCursor()
            // The first four permuted characters serve as a key: each later character is xored
            // with the character at pos % 4.
            val decodedChars = CharCursor.permute(baseValue xor 0xfd7ea5f3076c89feUL.toLong(), inputChars, inputLength)
            // Starting at 4 skips the four key characters, which are also left out of the final
            // string.
            i.pos = 4
            nextSequenceIndex = (sequenceIndex + 65) % 128
            while (i.pos < decodedChars.size) {
                nextSequenceIndex = (sequenceIndex + 101) % 128
                i.start = i.pos - 4
                val index = i.pos
                val xorResult = (decodedChars[i.pos].code xor decodedChars[i.pos % 4].code).toLong()
                val position = i.start.toLong()
                val base = baseValue
                val t = try {
                    val args = arrayOf<Any?>(xorResult, position, base)
                    // Returns a cached Method for the id. When it returns null, the Method is
                    // resolved from the computed key values, a descriptor from decodeString and
                    // three long parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val keyCode1 = 25 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val keyCode2 = 1833 - TextUtils.lastIndexOf("", '0')
                        val keyCode3 = Color.argb(0, 0, 0, 0) + 38002
                        val codeParam = decodeTable[1]
                        val desc = decodeString(codeParam.toInt(), codeParam.toShort(), codeParam.toInt())
                        val paramTypes = arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )

                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            keyCode1, keyCode2, keyCode3.toChar(), 1668763518, false, desc, paramTypes
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                decodedChars[index] = t
                try {
                    // Nothing else in the loop changes i.pos, so this call, which gets the cursor
                    // twice, is what must advance it for the loop to end.
                    val args = arrayOf<Any?>(i, i)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val keyCode1 = (Process.myTid() shr 22) + 31
                        val keyCode2 = 435 - TextUtils.indexOf("", '0')
                        val keyCode3 = (ViewConfiguration.getTapTimeout() shr 16) + 31774
                        val codeParam = decodeTable[1]
                        val desc = decodeString(codeParam.toInt(), (codeParam + 1).toByte().toShort(), codeParam.toInt())
                        val paramTypes = arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )

                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            keyCode1, keyCode2, keyCode3.toChar(), -2022676224, false, desc, paramTypes
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading key characters, and the rest becomes the message.
            outputArray[0] = String(decodedChars, 4, decodedChars.size - 4)
        }

        /**
         * Each output byte is the running accumulator, which is then reduced by the next table
         * byte. For example, with acc 10 and a next table byte of 3, the bytes written are 10 and
         * then 7. The result is read as ISO-8859-1.
         */
        private fun decodeString(count: Int, seed: Short, start: Int): String {
            val table = decodeTable
            var decodeIndex = 4 - start * 4
            val scaled = count * 4
            var acc = 120 - seed * 2
            val dest = ByteArray(1 - scaled)
            val endIndex = 0 - scaled
            var pos = 0
            if (table == null) {
                val current = decodeIndex
                decodeIndex++
                acc = -acc + current
            }
            while (true) {
                dest[pos] = acc.toByte()
                if (pos == endIndex) {
                    return String(dest, Charsets.ISO_8859_1)
                }
                pos++
                val b = table[decodeIndex]
                decodeIndex++
                acc = -b + acc
            }
        }
    }
}
