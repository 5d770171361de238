@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.swiftid.internal.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import runtime.CipherState
import runtime.ReflectionCache

/**
 * Suspend lambda that hands a credential capture result over to [SwiftIdActivity].
 */
internal class CredentialCaptureHandler(
    private val activity: SwiftIdActivity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create and read by invokeSuspend at label 0, where it is cast to
     * CredentialCaptureResult; an instance made by the constructor alone keeps null here.
     */
    private var pendingResult: Any? = null

    /**
     * Moves from 0 to 1 just before the activity call, so that a later resume after suspension
     * takes the label-1 branch instead of calling the activity again.
     */
    private var label: Int = 0

    /**
     * Casts both arguments before doing any work, so a value that is not a CredentialCaptureResult
     * fails with ClassCastException; both parity branches pass the same arguments to handleResult.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val zero = 2 % 2
        // Advances the shared counter: with stackFrameIndex at 0, step is 99 and callbackIndex
        // becomes 99; the modulo keeps it within 0..127.
        val step = stackFrameIndex + 99
        callbackIndex = step % 128
        val parity = step % 2
        val result = value as CredentialCaptureResult
        val continuation = completion as Continuation<Unit>
        val outcome: Any?
        if (parity == 0) {
            outcome = handleResult(result, continuation)
            val trap = 26 / 0
        } else {
            outcome = handleResult(result, continuation)
        }
        return outcome
    }

    /**
     * Creates a fresh instance bound to the result and runs it.
     */
    private fun handleResult(result: CredentialCaptureResult, continuation: Continuation<Unit>): Any? {
        // Does not run this instance directly: create builds a new handler, and that handler's
        // invokeSuspend produces the outcome, which is either COROUTINE_SUSPENDED or Unit.
        val zero = 2 % 2
        val step = callbackIndex + 3
        stackFrameIndex = step % 128
        val parity = step % 2
        // Result.success(Unit) acts as the first resume value and is only checked by
        // throwOnFailure, so the label-0 path always reaches the activity call.
        val outcome = (create(result, continuation) as CredentialCaptureHandler).invokeSuspend(Result.success(Unit))
        val nextStep = callbackIndex + 47
        stackFrameIndex = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 14 / 0
        }
        return outcome
    }


    /**
     * Creates a new instance that will handle the supplied result.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        // The new handler shares the activity, and the passed continuation becomes the one it
        // completes when it finishes after a suspension.
        val handler = CredentialCaptureHandler(activity, continuation as Continuation<Any?>)
        handler.pendingResult = value
        val step = callbackIndex + 123
        stackFrameIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return handler as Continuation<Unit>
    }

    /**
     * On a first run, label 0 stores the resume point and calls the activity. On a resume, label 1
     * rethrows any failure and returns Unit.
     */
    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val zero = 2 % 2
        val suspended = COROUTINE_SUSPENDED
        // This local copy shadows the field, so the later write to this.label does not change
        // which branch this call has already taken.
        val label = this.label
        if (label != 0) {
            var counter = callbackIndex
            val step = counter + 115
            stackFrameIndex = step % 128
            val parity = step % 2
            if (label != 1) {
                val length = 47 - Drawable.resolveOpacity(0, 0)
                val shift = (20 - Color.blue(0)).toByte()
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                deobfuscateChars(length, shift, cs, os)
                val message = (os[0] as String).intern()
                throw IllegalStateException(message)
            }
            counter += 65
            stackFrameIndex = counter % 128
            val resumeParity = counter % 2
            // Rethrows the exception carried by a failed outcome, so an error from the suspended
            // activity call reaches this handler's caller.
            outcome.throwOnFailure()
            if (resumeParity != 0) {
                throw NullPointerException()
            }
        } else {
            outcome.throwOnFailure()
            val result = pendingResult as CredentialCaptureResult
            val owner = activity
            // Must come before the call: if the activity suspends and later resumes this
            // continuation, invokeSuspend has to find label 1.
            this.label = 1
            // Returning the marker tells the caller that the work is suspended; completion then
            // comes through a later invokeSuspend call on this same instance.
            if (SwiftIdActivity.handleCredentialCaptureResult(owner, result, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * These fields are plain statics shared by every instance and every thread; each counter
     * update takes modulo 128.
     */
    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val sizeHint: Int = 80
        private var rotorIndexA = 0
        private var rotorIndexB = 1
        private var stackFrameIndex = 0
        private var callbackIndex = 1
        private var decodedChars: CharArray = charArrayOf()
        /**
         * Its code goes through the reflected mapping method to produce the key, and that key's
         * code serves as the table's row width.
         */
        private var charKey: Char = '\ucfcf'

        /**
         * Builds bytes as a running sum. The first byte is start * 2 + 113, and each later byte
         * adds the next data entry, read from 3 - offset * 2 plus one onward. It stops when
         * outIndex reaches -count * 4, so count -1 yields five bytes. With start 0, the first byte
         * is 113.
         */
        private fun decodeString(start: Byte, offset: Short, count: Int): String {
            var value = start * 2 + 113
            val scaledCount = count * 4
            val data = encodedData
            var dataIndex = 3 - offset * 2
            val out = ByteArray(1 - scaledCount)
            val lastIndex = 0 - scaledCount
            var outIndex: Int
            if (data == null) {
                value = lastIndex + value
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                dataIndex++
                out[outIndex] = value.toByte()
                val nextIndex = outIndex + 1
                if (outIndex == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals the number of bytes written.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += data[dataIndex]
                outIndex = nextIndex
            }
        }

        /**
         * Decodes the given characters and stores the resulting string in output[0].
         */
        private fun deobfuscateChars(length: Int, shift: Byte, input: CharArray, output: Array<Any?>) {
            // Maps the table, derives the key and handles an odd trailing character. It then turns
            // each input pair into two table entries and XORs every result character.
            val zero = 2 % 2
            // Holds the pair index, the two current characters and their rows and columns; the
            // same object is passed to the reflected helpers, and the rows and columns are read
            // back from it.
            val state = CipherState()
            var table = decodedChars
            if (table != null) {
                val step = rotorIndexA + 5
                rotorIndexB = step % 128
                val parity = step % 2
                // Builds a local mapped copy without writing it back to decodedChars, so every
                // call maps the table again from the original entries.
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val source = table[index]
                    val mapped = try {
                        val args = arrayOf<Any?>(source.code)
                        // The resolved Method is cached under this id, so resolve runs only on a
                        // cache miss and later calls reuse the result.
                        var method: Any? = ReflectionCache.getCached(-1302920988)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777257
                            val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1218
                            val marker = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val start = (encodedData[3] - 1).toByte()
                            val offset = start
                            method = ReflectionCache.resolve(first, second, marker, 1453215924, false,
                                decodeString(start, offset.toShort(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException; rethrowing the cause exposes the target's own
                        // exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = mapped
                }
                table = decoded
            }
            // Runs the same mapping method on charKey; the resulting character's code is the row
            // width used in every position below.
            val key = try {
                val args = arrayOf<Any?>(charKey.code)
                var method: Any? = ReflectionCache.getCached(-1302920988)
                if (method == null) {
                    val first = 41 - (android.os.Process.myTid() shr 22)
                    val second = Color.rgb(0, 0, 0) + 16778434
                    val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                    val start = (encodedData[3] - 1).toByte()
                    val offset = start
                    method = ReflectionCache.resolve(first, second, marker, 1453215924, false,
                        decodeString(start, offset.toShort(), offset.toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            var count: Int
            // With odd lengths and an even counter step, the last character is just shifted down
            // by shift and count becomes length - 1, so the pair loop sees only full pairs.
            if (length % 2 != 0) {
                val step = rotorIndexB + 17
                rotorIndexA = step % 128
                if (step % 2 != 0) {
                    count = length + 13
                    result[count] = (input[count].code shl shift.toInt()).toChar()
                } else {
                    count = length - 1
                    result[count] = (input[count].code - shift).toChar()
                }
            } else {
                count = length
            }
            // Fewer than two characters leave nothing to pair; for example, length 1 on the length
            // - 1 path gives count 0 and skips the loop.
            if (count > 1) {
                val step = rotorIndexA + 105
                rotorIndexB = step % 128
                val parity = step % 2
                state.index = 0
                while (state.index < count) {
                    val pairStep = rotorIndexB + 71
                    rotorIndexA = pairStep % 128
                    run pair@{
                        if (pairStep % 2 != 0) {
                            state.first = input[state.index]
                            state.second = input[state.index + 1]
                            // A pair of equal characters skips the table entirely: each is reduced
                            // by shift, and return@pair goes straight to the index advance.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        } else {
                            state.first = input[state.index]
                            state.second = input[state.index + 1]
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        }
                        // The helper receives state and the key code in fixed argument slots; its
                        // Int result is compared with state.secondColumn to choose one of the
                        // three lookups.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = key.code
                            args[10] = state
                            args[9] = state
                            args[8] = key.code
                            args[7] = state
                            args[6] = state
                            args[5] = key.code
                            args[4] = state
                            args[3] = state
                            args[2] = key.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.getCached(655524774)
                            if (method == null) {
                                val first = View.resolveSize(0, 0) + 23
                                val second = Color.alpha(0) + 1926
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val marker = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4344).toChar()
                                val start = (encodedData[0] - 1).toByte()
                                val offset = (start - 3).toByte()
                                method = ReflectionCache.resolve(first, second, marker, -1009003530, false,
                                    decodeString(start, offset.toShort(), offset.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first position comes from a second reflected helper,
                        // while the second position is computed locally from the row and column in
                        // state.
                        if (column == state.secondColumn) {
                            val position = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = key.code
                                args[8] = state
                                args[7] = key.code
                                args[6] = key.code
                                args[5] = state
                                args[4] = state
                                args[3] = key.code
                                args[2] = key.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = ReflectionCache.getCached(41266691)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 68
                                    val second = 1150 - TextUtils.getTrimmedLength("")
                                    val marker = (41096 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                    val start = encodedData.size.toByte()
                                    val offset = (start - 4).toByte()
                                    method = ReflectionCache.resolve(first, second, marker, -423821741, false,
                                        decodeString(start, offset.toShort(), offset.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[position]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = rotorIndexA + 81
                            rotorIndexB = rowStep % 128
                            val rowParity = rowStep % 2
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstPosition = state.firstRow * key.code + state.firstColumn
                            val secondPosition = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            // Otherwise the columns are swapped between the two rows. With key
                            // code 5, (row 0, column 1) and (row 2, column 3) read indexes 3 and
                            // 11.
                            val firstPosition = state.firstRow * key.code + state.secondColumn
                            val secondPosition = state.secondRow * key.code + state.firstColumn
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Advances by a whole pair, including equal pairs that left the block early.
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // Applied after all pair steps and to every position up to length, including a
                // trailing odd character set before the loop.
                result[position] = (result[position].code xor 13722).toChar()
            }
            // Callers read output[0] and cast it to String.
            output[0] = String(result)
        }

    }
}
