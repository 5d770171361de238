/*
 * Wraps a Boolean flow so that collectors only ever receive true values. Calling collect
 * subscribes to the source through a fresh TrueFilterCollector, whose emit forwards true and drops
 * false. The collector's companion also holds a string builder. It maps a char table through
 * reflectively found methods, copies a slice, mixes each char with the previous output char, then
 * optionally rotates, reverses and shifts the slice. The counters sequenceA and sequenceB live in
 * the companion, so every call shares them.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Each collect call starts a separate collection of source, so a cold source runs once per
 * collector.
 */
class BooleanFlowWrapper(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        invokeCollect(collector)
    }

    private suspend fun invokeCollect(collector: FlowCollector<Boolean>) {
        // A new filter is built per collection, binding it to this collector only; the filter
        // suspends in step with the downstream emit.
        source.collect(TrueFilterCollector(collector))
    }

    // Passes only true values on to the downstream collector.
    class TrueFilterCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {

        companion object {
            /**
             * Read by createStringFromBytes as a run of byte deltas, indexed from its offset
             * argument plus five.
             */
            private val encodedBytes: ByteArray? = byteArrayOf()
            private val decodeKey = 49
            /**
             * The two counters feed each other: each step reads one, adds a constant and stores
             * the result mod 128 in the other, and the parity of the sum picks a branch.
             */
            private var sequenceA = 0
            private var sequenceB = 1
            private val charTable: CharArray? = charArrayOf()

            // Rebuilds a string from a slice of the char table, transforming the chars through
            // reflectively looked-up methods, then rotating, reversing and shifting them.
            private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any>) {
                val cursor = IconCompatParcelizer()
                // params must hold at least four ints in this order: offset, length, shift,
                // rotation; offset plus length must fit inside the char table.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var table = charTable
                // With a non-null table, every char is first passed through a one-int method. A
                // short lookup by key is tried first, and the longer overload is used only when
                // that returns null.
                if (table != null) {
                    val converted = CharArray(table.size)
                    for (index in table.indices) {
                        val c = table[index]
                        converted[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 40,
                                    117 - MotionEvent.axisFromString(""),
                                    (View.MeasureSpec.getMode(0) + 31112).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Unwraps the reflective wrapper so the callee's own exception reaches
                            // the caller.
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                var result = CharArray(length)
                // With a null table, System.arraycopy throws NullPointerException; a slice past
                // the table's end throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, result, 0, length)
                // Each output char is computed from the current input char and the previous output
                // char. A mask byte of 1 selects one two-int method and any other value selects
                // the other, so mask must be at least length long.
                if (mask != null) {
                    val mixed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    var previous = '\u0000'
                    while (true) {
                        if (cursor.ArtificialStackFrames >= length) {
                            result = mixed
                            break
                        }
                        if (mask[cursor.ArtificialStackFrames].toInt() == 1) {
                            val index = cursor.ArtificialStackFrames
                            val current = result[cursor.ArtificialStackFrames]
                            mixed[index] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val first = View.MeasureSpec.getMode(0) + 36
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val second = 533 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val third = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                    val keyLow = (decodeKey and 7).toByte()
                                    val keyNeg = (-keyLow).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                        createStringFromBytes(keyLow.toInt(), keyNeg.toInt(), (keyNeg + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val index = cursor.ArtificialStackFrames
                            val current = result[cursor.ArtificialStackFrames]
                            mixed[index] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 24
                                    val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 345
                                    val third = (3705 - (android.os.Process.myPid() shr 22)).toChar()
                                    val keyLow = 0.toByte()
                                    val keyNeg = (keyLow - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                        createStringFromBytes(keyLow.toInt(), keyNeg.toInt(), (keyNeg + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        previous = mixed[cursor.ArtificialStackFrames]
                        // Advances the cursor.
                        try {
                            // The loop ends only because this call raises ArtificialStackFrames;
                            // if that stops happening, the while loop never exits.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(30 - ExpandableListView.getPackedPositionType(0L),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 253,
                                    TextUtils.getTrimmedLength("").toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                if (rotation > 0) {
                    // With sequenceB at its starting value of 1, this gives 88, which is even, so
                    // the plain left rotation below runs.
                    val counter = sequenceB + 87
                    sequenceA = counter % 128
                    if (counter % 2 != 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 1, length)
                        System.arraycopy(copy, 1, result, length shl rotation, rotation)
                        System.arraycopy(copy, rotation, result, 1, length * rotation)
                    } else {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        // Left rotation by rotation places: for "abcde" with rotation 2, split is
                        // 3, "ab" moves to the end and "cde" to the front, giving "cdeab".
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                }
                // The parity of sequenceB plus 75 picks the branch at each step, and the counters
                // are updated before and after the loop.
                if (reverse) {
                    val counter = sequenceA + 73
                    sequenceB = counter % 128
                    val reversed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        val step = sequenceB + 75
                        sequenceA = step % 128
                        val next: Int
                        if (step % 2 != 0) {
                            reversed[cursor.ArtificialStackFrames] = result[length % cursor.ArtificialStackFrames shl 1]
                            next = cursor.ArtificialStackFrames ushr 1
                        } else {
                            // The even branch mirrors the index, so "cdeab" becomes "baedc".
                            reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                            next = cursor.ArtificialStackFrames + 1
                        }
                        cursor.ArtificialStackFrames = next
                    }
                    val done = sequenceB + 37
                    sequenceA = done % 128
                    result = reversed
                }
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        // Kotlin Char minus Int yields a Char, so with shift 3, 'd' (100) becomes
                        // 'a' (97); a shift of zero or less skips this loop.
                        result[cursor.ArtificialStackFrames] = result[cursor.ArtificialStackFrames] - shift
                        cursor.ArtificialStackFrames++
                    }
                }
                // The result is returned through out, which must have at least one slot.
                out[0] = String(result)
            }

            /**
             * Builds count * 3 + 1 bytes: for count 2 that is 7. The first byte is start + 105,
             * and each following byte adds one entry of encodedBytes to the running value.
             */
            private fun createStringFromBytes(start: Int, offset: Int, count: Byte): String {
                val size = count * 3 + 1
                val source = encodedBytes
                var index = offset + 4
                var value = start + 105
                val bytes = ByteArray(size)
                var position: Int
                if (source == null) {
                    // The first byte is written before any read of source, so the non-null
                    // assertion below is reached only when size exceeds one.
                    value += index
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    bytes[position] = value.toByte()
                    if (++position == size) {
                        // The hibyte constructor turns each byte into a char whose high byte is
                        // zero, so negative bytes map to chars 128 to 255.
                        return java.lang.String(bytes, 0).toString()
                    }
                    value += source!![index]
                }
            }
        }

        /**
         * A false value is dropped without suspending, while a true value suspends until
         * downstream finishes its emit.
         */
        override suspend fun emit(value: Boolean) {
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
