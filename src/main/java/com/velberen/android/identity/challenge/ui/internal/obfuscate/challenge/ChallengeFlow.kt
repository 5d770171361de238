/*
 * Wraps a flow of challenge items so that collecting it forwards only the non-null items to the
 * caller's collector. The work happens in collect, which hands the source a ChallengeFlowCollector
 * around the downstream collector, and each emitted value is checked and passed on from there. The
 * nested collector's companion keeps counters shared by every instance and two private helpers
 * that build strings. decodeString takes a character table through a chain of steps run partly
 * through methods looked up by reflection, and decodeBytes builds strings from a start value plus
 * stored byte deltas.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeItem

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import o.IconCompatParcelizer
import o.MediaBrowserCompat

// Passes the non-null items of the source flow on to the collector.
class ChallengeFlow(private val source: Flow<ChallengeItem>) : Flow<ChallengeItem> {

    /**
     * Adapts a collector of any element type to the downstream ChallengeItem collector by casting
     * each value and dropping nulls, so the source's element type is only checked at the cast.
     */
    class ChallengeFlowCollector<T>(private val downstream: FlowCollector<ChallengeItem>) : FlowCollector<T> {

        /**
         * Suspends while the downstream collector handles the item, so the source producer waits
         * for each forwarded item to be consumed.
         */
        override suspend fun emit(value: T) {
            var step = emitStep + 13
            emitParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A value that is not a ChallengeItem fails this cast with a ClassCastException, while
            // null passes and is skipped below.
            val challengeItem = value as ChallengeItem?
            if (challengeItem != null) {
                step = emitStep + 49
                emitParity = step % 128
                downstream.emit(challengeItem)
            }
            step = emitParity + 3
            emitStep = step % 128
            if (step % 2 != 0) {
                val unused = 1 / 0
            }
        }

        companion object {
            /**
             * Delta table read by decodeBytes, one byte per output character after the first.
             */
            private val encodedData: ByteArray? = byteArrayOf()
            private const val seed = 84
            /**
             * Counters in the companion object, shared by all collector instances and changed on
             * each emit and each decodeString call; each is kept in 0..127 by the modulo.
             */
            private var decodeStep = 0
            private var decodeParity = 1
            private var emitStep = 0
            private var emitParity = 1
            /**
             * Character table that decodeString maps and slices; it stays unchanged because the
             * mapped copy is only held locally.
             */
            private var chars: CharArray? = charArrayOf()

            // Builds a string from the character table: slice, chain through the data flags, rotate, reverse and shift.
            private fun decodeString(bArr: ByteArray?, z: Boolean, iArr: IntArray, objArr: Array<Any?>) {
                val iconCompatParcelizer = IconCompatParcelizer()
                val i = iArr[0]
                val i2 = iArr[1]
                val i3 = iArr[2]
                val i4 = iArr[3]
                var cArr = chars
                // Every character of the whole table, not only the slice, is first passed through
                // a one-argument method obtained by reflection.
                if (cArr != null) {
                    val length = cArr.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        mapped[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            // When the lookup by number gives null, the method is requested again
                            // with the extra arguments.
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 40,
                                    118 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (View.resolveSize(0, 0) + 31112).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, cArr[index].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // target's own exception.
                            throw e.cause ?: e
                        }
                    }
                    cArr = mapped
                }
                var cArr2 = CharArray(i2)
                // Throws IndexOutOfBoundsException if the start plus the length goes past the
                // table.
                System.arraycopy(cArr, i, cArr2, 0, i2)
                if (bArr != null) {
                    val cArr3 = CharArray(i2)
                    iconCompatParcelizer.ArtificialStackFrames = 0
                    var c = '\u0000'
                    while (true) {
                        if (iconCompatParcelizer.ArtificialStackFrames >= i2) {
                            val step = decodeStep + 11
                            decodeParity = step % 128
                            cArr2 = cArr3
                            break
                        }
                        val step = decodeStep + 67
                        decodeParity = step % 128
                        // Which byte value counts as flagged follows the parity of the shared
                        // counter.
                        val flagged = if (step % 2 == 0) {
                            bArr[iconCompatParcelizer.ArtificialStackFrames] == 0.toByte()
                        } else {
                            bArr[iconCompatParcelizer.ArtificialStackFrames] == 1.toByte()
                        }
                        val index = iconCompatParcelizer.ArtificialStackFrames
                        val current = cArr2[iconCompatParcelizer.ArtificialStackFrames]
                        val previous = c
                        cArr3[index] = try {
                            if (flagged) {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 36,
                                        532 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 1183427351, false,
                                        decodeBytes(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } else {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        24 - ExpandableListView.getPackedPositionGroup(0L),
                                        346 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3705).toChar(), -602303692, false,
                                        decodeBytes(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Keeps this output as the previous character for the next position.
                        c = cArr3[iconCompatParcelizer.ArtificialStackFrames]
                        // Moves the parcelizer's position on to the next character.
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    30 - Gravity.getAbsoluteGravity(0, 0),
                                    253 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    View.resolveSize(0, 0).toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, iconCompatParcelizer, iconCompatParcelizer)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Rotates left by i4 positions: for "abcde" with i4 = 2, i6 = 3, the first two
                // characters move to indices 3..4 and the rest to 0..2, giving "cdeab".
                if (i4 > 0) {
                    val cArr4 = CharArray(i2)
                    System.arraycopy(cArr2, 0, cArr4, 0, i2)
                    val i6 = i2 - i4
                    System.arraycopy(cArr4, 0, cArr2, i6, i4)
                    System.arraycopy(cArr4, i4, cArr2, 0, i6)
                }
                // When z is set the slice is reversed, so "abc" becomes "cba", by writing index k
                // from index i2 - k - 1.
                if (z) {
                    val cArr5 = CharArray(i2)
                    iconCompatParcelizer.ArtificialStackFrames = 0
                    while (iconCompatParcelizer.ArtificialStackFrames < i2) {
                        val step = decodeStep + 107
                        decodeParity = step % 128
                        val next: Int
                        if (step % 2 == 0) {
                            cArr5[iconCompatParcelizer.ArtificialStackFrames] = cArr2[i2 % iconCompatParcelizer.ArtificialStackFrames]
                            next = iconCompatParcelizer.ArtificialStackFrames
                        } else {
                            cArr5[iconCompatParcelizer.ArtificialStackFrames] = cArr2[i2 - iconCompatParcelizer.ArtificialStackFrames - 1]
                            next = iconCompatParcelizer.ArtificialStackFrames + 1
                        }
                        iconCompatParcelizer.ArtificialStackFrames = next
                    }
                    cArr2 = cArr5
                }
                // Subtracts the shift amount from each character code, so a shift of 3 turns 'd'
                // into 'a'.
                if (i3 > 0) {
                    iconCompatParcelizer.ArtificialStackFrames = 0
                    while (iconCompatParcelizer.ArtificialStackFrames < i2) {
                        cArr2[iconCompatParcelizer.ArtificialStackFrames] = cArr2[iconCompatParcelizer.ArtificialStackFrames] - iArr[2]
                        iconCompatParcelizer.ArtificialStackFrames++
                    }
                }
                val decoded = String(cArr2)
                val step = decodeParity + 63
                decodeStep = step % 128
                if (step % 2 != 0) {
                    val unused = 49 / 0
                }
                objArr[0] = decoded
            }

            // Builds a string by adding up the deltas stored in encodedData.
            private fun decodeBytes(s: Short, b: Byte, i: Int): String {
                // The output length is 1 - 3s and the last index is -3s, so s = 0 gives one
                // character and s = -2 gives seven (i5 = 6).
                val i2 = s * 3
                val bArr = encodedData
                // The first character is i + 105 truncated to a byte, and reading of deltas starts
                // at index b + 5 because i4 is incremented before each read.
                var i3 = i + 105
                var i4 = b + 4
                val bArr2 = ByteArray(1 - i2)
                val i5 = 0 - i2
                var i6 = 0
                // With no delta table the start value is replaced by i4 + i5.
                if (bArr == null) {
                    i3 = i4 + i5
                }
                while (true) {
                    i4++
                    bArr2[i6] = i3.toByte()
                    val i7 = i6 + 1
                    // The loop returns right after writing the last index, so with s = 0 it
                    // returns before reading any delta and an empty encodedData is never indexed.
                    if (i6 == i5) {
                        // ISO-8859-1 maps each byte to the character with the same code.
                        return String(bArr2, Charsets.ISO_8859_1)
                    }
                    // Each delta is added to the running value, so output character k is the start
                    // value plus the first k deltas, kept modulo 256 by toByte.
                    val delta = bArr!![i4]
                    i6 = i7
                    i3 += delta
                }
            }
        }
    }

    /**
     * Nothing runs until this is called; each call collects the source again through a new
     * wrapper, and exceptions from the source or the downstream collector propagate to the caller.
     */
    override suspend fun collect(collector: FlowCollector<ChallengeItem>) {
        source.collect(ChallengeFlowCollector<ChallengeItem>(collector))
    }
}
