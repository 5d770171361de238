/*
 * Wraps a LoginLifecycleUiGraph and also poses as an MviViewModel whose intent, state and
 * side-effect types are all Unit. sureSwipeUi, passwordLoginViewModel and getDelegateGraph pass
 * through to the delegate, while dispatch, states and sideEffects never yield a value: each throws
 * an Exception whose message decode builds at runtime. decode rewrites a char array one position
 * at a time, calling helper methods through reflection. An ICustomTabsService_Parcel instance
 * carries the loop index and intermediate values between those calls. Companion counters, shared
 * by every instance, are stepped modulo 128 on most accesses.
 */
package com.velberen.android.identity.signin.impl.ui

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginViewModel
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Every real UI object comes from delegate; the class keeps no per-instance state beyond that
 * reference.
 */
internal class WrapperViewModelWithGraph(
    private val delegate: LoginLifecycleUiGraph
) : LoginLifecycleUiGraph, MviViewModel<Unit, Unit, Unit> {

    /**
     * Control never returns from rejectIntent, whose type is Nothing. Only the first counter step
     * runs: with rollingCounter at 0, rollingCounterPeer becomes 65.
     */
    override fun dispatch(intention: Unit) {
        val next = rollingCounter + 65
        rollingCounterPeer = next % 128
        rejectIntent(intention)
        val after = rollingCounterPeer + 29
        rollingCounter = after % 128
    }

    /**
     * Returns the constructor's delegate unchanged. Both writes to rollingCounterPeer derive from
     * a single read of rollingCounter, so starting from 0 the peer ends at 15, not 24.
     */
    fun getDelegateGraph(): LoginLifecycleUiGraph {
        val current = rollingCounter
        rollingCounterPeer = (current + 9) % 128
        val graph = this.delegate
        rollingCounterPeer = (current + 15) % 128
        return graph
    }

    override val states: StateFlow<Unit> get() {
        val minVolume = AudioTrack.getMinVolume()
        // The sign of minVolume picks the adjustment: positive subtracts 1, zero leaves 99779525,
        // negative adds 1.
        val offset = 99779525 - if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        // The key code is shifted right by 16 before 44517 is added, and the sum is narrowed to a
        // Char mask.
        val mask = ((KeyEvent.getMaxKeyCode() shr 16) + 44517).toChar()
        throw Exception(decode(offset, charArrayOf(), mask, charArrayOf(), charArrayOf()).intern())
    }

    override val sideEffects: Flow<Unit> get() {
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 99779525
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        // A packed position of zero adds nothing to 44518; a negative one subtracts 1 and a
        // positive one adds 1.
        val mask = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 44518).toChar()
        throw Exception(decode(offset, charArrayOf(), mask, charArrayOf(), charArrayOf()).intern())
    }

    /**
     * Counter example: rollingCounter 0 gives peer 51, then 51 + 9 gives rollingCounter 60 before
     * the delegate's Ui is returned.
     */
    override val sureSwipeUi: SureSwipePatternEntrySdk.Ui get() {
        val next = rollingCounter + 51
        rollingCounterPeer = next % 128
        val ui = this.delegate.sureSwipeUi
        val after = rollingCounterPeer + 9
        rollingCounter = after % 128
        return ui
    }

    override val passwordLoginViewModel: PasswordLoginViewModel get() {
        val next = rollingCounter + 69
        rollingCounterPeer = next % 128
        val parity = next % 2
        // The model is fetched from delegate before the parity check runs.
        val model = this.delegate.passwordLoginViewModel
        if (parity == 0) {
            73 / 0
        }
        return model
    }

    companion object {
        /**
         * Read only by decodeName, starting at index seed * 3 + 4.
         */
        private val NAME_TABLE = byteArrayOf()

        // Rolling counters updated on each call
        private var rollingCounter = 0
        private var rollingCounterPeer = 1
        /**
         * These step only inside decode, separately from the rolling counters above.
         */
        private var decodeCounter = 0
        private var decodeCounterPeer = 1

        /**
         * The four constants below are folded into each output char together with KEY_MASK.
         */
        private const val CIPHER_KEY = -2211835783358727520L
        private const val CIPHER_SALT = -412632416
        private const val CIPHER_CHAR = '\u27d3'
        private val KEY_MASK = 0xe14dfb12e767baa0UL.toLong()

        /**
         * Throws on every call without reading intent, so callers such as dispatch need no return
         * path.
         */
        private fun rejectIntent(intent: Unit): Nothing {
            val offset = View.MeasureSpec.getSize(0) + 99779525
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val mask = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 44517).toChar()
            throw Exception(decode(offset, charArrayOf(), mask, charArrayOf(), charArrayOf()).intern())
        }

        // Decodes an obfuscated message through reflectively resolved helper methods
        private fun decode(offset: Int, data: CharArray, mask: Char, keyTable: CharArray, keyState: CharArray): String {
            // The parcel's CoroutineDebuggingKt field serves as the loop index, and
            // ArtificialStackFrames carries a value back from the reflected calls.
            val parcel = ICustomTabsService_Parcel()
            val state = CharArray(keyState.size)
            val table = CharArray(keyTable.size)
            // Working copies keep the caller's keyState and keyTable unchanged. The writes below
            // need keyState to hold at least one element and keyTable at least three.
            System.arraycopy(keyState, 0, state, 0, keyState.size)
            System.arraycopy(keyTable, 0, table, 0, keyTable.size)
            state[0] = (state[0].code xor mask.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val result = CharArray(data.size)
            parcel.CoroutineDebuggingKt = 0
            val entry = decodeCounter + 101
            decodeCounterPeer = entry % 128
            // The output has the same length as data, so an empty data array skips the loop and
            // yields an empty string.
            while (parcel.CoroutineDebuggingKt < data.size) {
                val step = decodeCounterPeer + 75
                decodeCounter = step % 128

                val first: Int
                val second: Int
                try {
                    // The lookup by a single int is tried first. Only when it gives null is the
                    // longer overload called with a parameter-type array.
                    val firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16,
                            2246 - TextUtils.indexOf("", '0', 0, 0),
                            (View.resolveSize(0, 0) + 59293).toChar(), 937076039, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    // The returned Int is later used as an index into table.
                    first = (firstMethod as Method).invoke(null, parcel) as Int
                    val secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        ?: run {
                            val base: Byte = 0
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTapTimeout() shr 16) + 15,
                                597 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (54782 - KeyEvent.normalizeMetaState(0)).toChar(), 2052617870, false,
                                decodeName(base, base.toInt(), base), arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                    // This Int indexes both state and table, and it also picks the slot rewritten
                    // at the end of the step.
                    second = (secondMethod as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so its cause is rethrown to surface
                    // the original error. A failure with no cause is rethrown as is.
                    throw e.cause ?: e
                }

                // The parcel index modulo 4 cycles the read through state slots 0 to 3.
                val stateValue = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = table[first]
                try {
                    val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val base: Byte = 0
                            val shift = (base + 1).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                19 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                800 - TextUtils.indexOf("", '0', 0),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                -1676170234, false, decodeName(base, shift.toInt(), (shift - 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                    (advanceMethod as Method).invoke(null, parcel, stateValue, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The mix call runs after the advance call, so it sees any parcel changes that
                // call made.
                val mixedState = state[second].code * 32718
                val mixedTable = table[first]
                val charValue = try {
                    val mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        ?: run {
                            val base: Byte = 0
                            val shift = (base + 2).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                Drawable.resolveOpacity(0, 0) + 43,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1259,
                                (16854 - TextUtils.lastIndexOf("", '0')).toChar(), 1857473474, false,
                                decodeName(base, shift.toInt(), (shift - 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                    (mixMethod as Method).invoke(null, mixedState, mixedTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The writes back into table and state feed later iterations, so each output char
                // depends on every step before it.
                table[second] = charValue
                state[second] = parcel.ArtificialStackFrames
                val index = parcel.CoroutineDebuggingKt
                val dataChar = data[parcel.CoroutineDebuggingKt]
                // The long expression is narrowed to Int and then to Char, so only the low 16 bits
                // reach the result.
                val mixed = (state[second].code xor dataChar.code).toLong() xor (CIPHER_KEY xor KEY_MASK) xor
                    (CIPHER_SALT.toLong() xor KEY_MASK).toInt().toLong() xor
                    (CIPHER_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                result[index] = mixed.toInt().toChar()
                parcel.CoroutineDebuggingKt++
            }
            return String(result)
        }

        // Builds a reflective method name from the name table
        private fun decodeName(seed: Byte, start: Int, size: Byte): String {
            // The string has size * 3 + 1 chars. The first has code start + 67, and each later
            // char adds the next NAME_TABLE byte. With size 0 the loop returns after one write and
            // never reads NAME_TABLE.
            var index = seed * 3 + 4
            val length = size * 3 + 1
            var value = start + 67
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff maps each signed byte to a char code from 0 to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = NAME_TABLE[index]
                index++
                value += next
            }
        }
    }
}
