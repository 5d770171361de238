/*
 * Produces a single-step coroutine body keyed by an integer page. Depending on that page, it
 * either reports a session state to the host or throws an IllegalStateException. invoke calls
 * create for a fresh instance carrying the page, then runs invokeSuspend on it directly. Exception
 * texts come from decodeChars in the companion. decodeChars shifts each source character,
 * transforms it through reflectively fetched helpers, then may rotate and reverse the result. It
 * writes the string into a one-element holder array. Companion counters and seeds are shared by
 * every instance.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import o.DecoderState
import o.MediaBrowserCompat

/**
 * Two-argument suspend lambda: the host receives session states, and the collector is finished
 * only on page 6.
 */
internal class EnterCodeFlowLambda(
    private val outer: EnterCodeHost,
    private val collector: CipherHost,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * No step in invokeSuspend changes this, so a fresh instance runs the label-0 path; any other
     * value ends in the exception at the bottom.
     */
    private var label: Int = 0
    /**
     * Set only by create from the first invoke argument; it alone picks the branch taken.
     */
    private var page: Int = 0

    /**
     * Never suspends: it returns Unit or throws, so callers never see COROUTINE_SUSPENDED from
     * here.
     */
    override fun invokeSuspend(result: Any?): Any {
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows if the resumed value is a failure, following the Kotlin coroutine resume
            // convention.
            ResultKt.throwOnFailure(result)
            // Page 6 takes the first branch; any smaller value, including negatives such as -1,
            // takes the second; 7 or more falls through to the throw.
            if (page <= 6) {
                if (page == 6) {
                    // resolve receives an empty argument array, two constants and the current time
                    // truncated to Int; its result must be a SessionState or the cast fails.
                    outer.handleSessionState(
                        EnterCodeHost.EnterCodeEvent.SessionState.Companion.resolve(
                            arrayOfNulls<Any>(0),
                            1161761158,
                            -1161761157,
                            System.currentTimeMillis().toInt()
                        ) as EnterCodeHost.EnterCodeEvent.SessionState
                    )
                    // Runs after the state is handled, so the host sees the state before the
                    // collector is finished.
                    collector.finish()
                } else {
                    outer.handleSessionState(
                        EnterCodeHost.EnterCodeEvent.SessionState.Companion.resolve(
                            arrayOfNulls<Any>(0),
                            2049662048,
                            -2049662048,
                            System.currentTimeMillis().toInt()
                        ) as EnterCodeHost.EnterCodeEvent.SessionState
                    )
                }
                return Unit
            }
            // One-slot array because decodeChars hands back its string through outputHolder[0]
            // instead of a return value.
            val prefixHolder = arrayOfNulls<Any>(1)
            decodeChars(
                View.combineMeasuredStates(0, 0) + 32,
                charArrayOf(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 35,
                false,
                TextUtils.lastIndexOf("", '0', 0) + 279,
                prefixHolder
            )
            // The message is decoded prefix, then the page number, then decoded suffix; page 9
            // puts "9" between them.
            val builder = StringBuilder((prefixHolder[0] as String).intern()).append(page)
            val suffixHolder = arrayOfNulls<Any>(1)
            decodeChars(
                ImageFormat.getBitsPerPixel(0) + 16,
                charArrayOf(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 15,
                true,
                View.MeasureSpec.getSize(0) + 270,
                suffixHolder
            )
            // Thrown for every page above 6, after both decodes succeed.
            throw IllegalStateException(builder.append((suffixHolder[0] as String).intern()).toString())
        }
        // Reached only when label is not 0.
        val messageHolder = arrayOfNulls<Any>(1)
        decodeChars(
            30 - View.MeasureSpec.getMode(0),
            charArrayOf(),
            48 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            true,
            MotionEvent.axisFromString("") + 280,
            messageHolder
        )
        throw IllegalStateException((messageHolder[0] as String).intern())
    }

    /**
     * The first argument must be a Number and the second a Continuation, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = runCollection(
        (p1 as Number).toInt(), p2 as Continuation<Unit>
    )

    /**
     * A new instance per call keeps page and label per run instead of sharing them through this
     * receiver.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val entercodeFlowLambda = EnterCodeFlowLambda(outer, collector, p2)
        entercodeFlowLambda.page = (p1 as Number).toInt()
        return entercodeFlowLambda
    }

    /**
     * Unit is not a failure value, so throwOnFailure in invokeSuspend lets it pass.
     */
    private fun runCollection(p1: Int, p2: Continuation<Unit>): Any =
        (create(p1, p2) as EnterCodeFlowLambda).invokeSuspend(Unit)

    companion object {
        // Paired with callSeed: the reverse step sets callSeed = (callCounter + 11) % 128 and then
        // callCounter = (callSeed + 117) % 128, so 0 becomes 11 and then 128 % 128 = 0 again.
        private var callCounter = 0
        private var callSeed = 1
        // decodeString adds its entries starting at index baseIndex + 5.
        private val keyBytes = byteArrayOf()
        // Only the bits kept by "and 5" are used: 0xAB and 5 is 1, giving byte arguments 1 and 0.
        private val keyMask: Int =
            0xAB
        // Passed as the second int to the per-character helper on every character.
        private var seedC = 1474948596

        // Decodes an obfuscated string into outputHolder[0]; the per-character helpers are resolved reflectively.
        private fun decodeChars(
            blockSize: Int,
            source: CharArray,
            length: Int,
            switchSeed: Boolean,
            colIdx: Int,
            outputHolder: Array<Any?>
        ) {
            // Any Throwable from the body, including a rethrown cause, passes through rethrow to
            // the caller.
            try {
                val zero = 2 % 2
                // The helpers receive state twice; within the loops, mark changes only through
                // those reflected calls, so each loop ends only if a call advances it.
                val state = DecoderState()
                var outputArray = CharArray(length)
                state.mark = 0
                var throwable: Throwable? = null
                // Each pass transforms one character; once mark reaches length, the finishing
                // branch rotates, reverses and stores, then returns.
                outer@ while (true) {
                    if (state.mark >= length) {
                        // Rotates left by blockSize: with length 5 and blockSize 2, "abcde"
                        // becomes "cdeab"; blockSize must not exceed length, or arraycopy throws.
                        if (blockSize > 0) {
                            state.shift = blockSize
                            val tmpShift = CharArray(length)
                            System.arraycopy(outputArray, 0, tmpShift, 0, length)
                            System.arraycopy(
                                tmpShift,
                                0,
                                outputArray,
                                length - state.shift,
                                state.shift
                            )
                            System.arraycopy(
                                tmpShift,
                                state.shift,
                                outputArray,
                                0,
                                length - state.shift
                            )
                        }
                        // Reverses the buffer, so "cdeab" becomes "baedc", and updates the shared
                        // counters.
                        if (switchSeed) {
                            val next = callCounter + 11
                            callSeed = next % 128
                            val nextParity = next % 2
                            val tmpReverse = CharArray(length)
                            state.mark = 0
                            while (state.mark < length) {
                                tmpReverse[state.mark] = outputArray[length - state.mark - 1]
                                try {
                                    val advanceArgs = arrayOf<Any?>(state, state)
                                    // A null from the single-key call leads to the longer call
                                    // with a name built by decodeString and a two-Object
                                    // signature; its result is invoked as a static Method.
                                    var method =
                                        MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                    if (method == null) {
                                        val byteArg = (keyMask and 5).toByte()
                                        val secondByte = (byteArg - 1).toByte()
                                        val stringSize =
                                            decodeString(
                                                byteArg,
                                                secondByte.toInt(),
                                                (secondByte - 1).toByte().toShort()
                                            )
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            (View.resolveSize(0, 0) + 33),
                                            (ExpandableListView.getPackedPositionChild(0L) + 2065),
                                            (20751 - TextUtils.indexOf(
                                                "",
                                                "",
                                                0
                                            )).toChar(),
                                            -108810886,
                                            false,
                                            stringSize,
                                            arrayOf(
                                                Any::class.java,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *advanceArgs)
                                } catch (throwable2: Throwable) {
                                    // Stored failures leave the outer loop and are rethrown after
                                    // it.
                                    throwable = throwable2
                                    break@outer
                                }
                            }
                            val after = callSeed + 117
                            callCounter = after % 128
                            val afterParity = after % 2
                            outputArray = tmpReverse
                        }
                        // Publishes the finished string; the caller reads it from slot 0.
                        outputHolder[0] = String(outputArray)
                        return
                    }
                    state.currentChar = source[state.mark]
                    // Offsets the source character by colIdx: with colIdx 270, code 5 becomes 275
                    // before the helper runs.
                    outputArray[state.mark] = (colIdx + state.currentChar.code).toChar()
                    val index = state.mark
                    blockArgs@ while (true) {
                        try {
                            val helperArgs = arrayOfNulls<Any>(2)
                            // The helper takes the character code and seedC as ints, and its Char
                            // result replaces the offset character.
                            helperArgs[1] = seedC
                            helperArgs[0] = outputArray[index].code
                            var helperMethod =
                                MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                            if (helperMethod == null) {
                                val byteArg = 0.toByte()
                                val secondArg = (byteArg - 1).toByte()
                                val helperName =
                                    decodeString(byteArg, byteArg.toInt(), secondArg.toShort())
                                helperMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (116 - AndroidCharacter.getMirror(
                                        '0'
                                    ).code),
                                    (View.resolveSize(0, 0) + 1150),
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L)
                                            + 41095).toChar(),
                                    -107704919,
                                    false,
                                    helperName,
                                    arrayOf(
                                        Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            outputArray[index] = (helperMethod as Method).invoke(null, *helperArgs) as Char
                            break
                        } catch (e: Throwable) {
                            throwable = e
                            break@outer
                        }
                    }
                    // After each character, the state-advance helper runs, and then the next pass
                    // starts.
                    try {
                        val other = arrayOf<Any?>(state, state)
                        var cachedMethod =
                            MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (cachedMethod == null) {
                            val length: Byte = (keyMask and 5).toByte()
                            val reversed = (length - 1).toByte()
                            val decodex =
                                decodeString(length, reversed.toInt(), (reversed - 1).toByte().toShort())
                            cachedMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTouchSlop() shr 8) + 33,
                                (MotionEvent.axisFromString("") + 2065),
                                (20750 - ExpandableListView.getPackedPositionForChild(
                                    0,
                                    0
                                ).compareTo(0L)).toChar(),
                                -108810886,
                                false,
                                decodex,
                                arrayOf(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (cachedMethod as Method).invoke(null, *other)
                        continue@outer
                    } catch (throwable3: Throwable) {
                        throwable = throwable3
                        break@outer
                    }
                }
                // Every exit from the outer loop assigns throwable first. Method.invoke wraps
                // target exceptions in InvocationTargetException, so the cause is rethrown when
                // present.
                throw throwable?.cause ?: throwable!!
            } catch (throwable4: Throwable) {
                throw rethrow(throwable4)
            }
        }

        // Builds a Latin-1 string from a running sum over keyBytes.
        private fun decodeString(keyLength: Byte, keyOffset: Int, baseIndex: Short): String {
            // The buffer holds keyOffset * 2 + 1 bytes. Its first byte is keyLength * 2 + 112, and
            // each later byte adds the next keyBytes entry to the running sum. With keyOffset 0,
            // the buffer has one byte and no keyBytes entry is read.
            var keyIndex = keyOffset * 2 + 1
            var secondOffset = keyLength.toInt() * 2 + 112
            var targetIndex = baseIndex + 4
            val decodedBuffer = ByteArray(keyIndex)
            keyIndex = 0
            while (true) {
                targetIndex++
                decodedBuffer[keyIndex++] = secondOffset.toByte()
                if (keyIndex == decodedBuffer.size) break
                secondOffset += keyBytes[targetIndex]
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
            // buffer size.
            return String(decodedBuffer, Charsets.ISO_8859_1)
        }

        // The generic return type lets callers write "throw rethrow(e)", while the method itself
        // always throws its argument unchanged.
        @Throws(Throwable::class)
        private fun <T : Throwable> rethrow(throwable: Throwable): T {
            throw throwable
        }
    }
}
