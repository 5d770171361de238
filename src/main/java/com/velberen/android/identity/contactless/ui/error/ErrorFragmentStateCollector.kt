/*
 * Runs one state-rendering step as a two-argument suspend lambda. invoke casts its arguments,
 * create builds a fresh collector that holds the given ErrorViewModel.State in uiState, and
 * invokeSuspend passes ui and that state to render when label is 0. Any other label makes
 * invokeSuspend build a message with decodeString and throw it as an IllegalStateException.
 * decodeString turns encodedMessage into characters through three methods obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection, and decodeName builds their
 * lookup names. The companion counters are shared by all instances and feed the parity tests that
 * choose branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.contactless.ui.error

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import o.MediaBrowserCompat
import o.IntBox

/**
 * Each call through invoke runs on a new instance from create, so the uiState seen by
 * invokeSuspend is the state passed to that call.
 */
internal class ErrorFragmentStateCollector(
    @JvmField internal val ui: ErrorFragment.Ui,
    continuation: Continuation<in ErrorFragmentStateCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var uiState: Any? = null

    /**
     * Only read by invokeSuspend. A value of 0 selects the render path, and every other value
     * leads to the thrown exception.
     */
    @JvmField
    internal var label = 0

    /**
     * Creates a fresh collector for this state and runs it at once with a successful Unit result.
     * It returns what invokeSuspend returns, which is Unit on the render path.
     */
    private fun invokeTyped(state: ErrorViewModel.State, continuation: Continuation<in Unit>): Any? {
        val i = 2 % 2
        val i1 = callSeed + 49
        callCheck = i1 % 128
        val i2 = i1 % 2
        val collector = create(state, continuation) as ErrorFragmentStateCollector
        val unit = Unit
        // callSeed stays even (see invoke), so i1 is odd and this branch is not taken; the real
        // work is the call below.
        if (i2 == 0) {
            collector.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        val result = collector.invokeSuspend(Result.success(unit))
        val i3 = callSeed + 121
        callCheck = i3 % 128
        val i4 = i3 % 2
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        val i1 = callSeed + 9
        callCheck = i1 % 128
        // With callSeed even, callSeed + 9 is odd, so execution continues past this test.
        if (i1 % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            val i2 = callSeed + 71
            callCheck = i2 % 128
            val i3 = i2 % 2
            // Rethrows the failure if the coroutine was resumed with one, before any rendering
            // happens.
            result.getOrThrow()
            // create filled uiState with the value that was given to invoke.
            val state = uiState as ErrorViewModel.State
            render(arrayOf<Any?>(ui, state), -1137816774, 1137816775, System.currentTimeMillis().toInt())
            return Unit
        }
        val key = TextUtils.indexOf("", "", 0, 0).toChar()
        // View.combineMeasuredStates(0, 0) is 0, so the message is 47 characters long. Zero
        // quarter-seconds convert to 0.0 degrees, so offset is 0.
        val length = 47 - View.combineMeasuredStates(0, 0)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val out = arrayOfNulls<Any>(1)
        decodeString(key, length, offset, out)
        // decodeString leaves its result in out[0], and intern returns the canonical instance of
        // that string.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = 2 % 2
        val i1 = callSeed + 47
        callCheck = i1 % 128
        val i2 = i1 % 2
        // These are unchecked casts, so an argument that is not an ErrorViewModel.State fails here
        // with ClassCastException.
        val result = invokeTyped(p1 as ErrorViewModel.State, p2 as Continuation<in Unit>)
        val i3 = callCheck + 9
        // callCheck starts at 1, and every value stored in it is an even callSeed plus an odd
        // constant, reduced mod 128, so it is always odd and callSeed stays even. Starting from 0,
        // callCheck is 121 at this point and callSeed becomes (121 + 9) % 128 = 2.
        callSeed = i3 % 128
        val i4 = i3 % 2
        return result
    }

    /**
     * Passes the same ui to a new collector and stores the incoming value as that collector's
     * uiState, so each run gets its own state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        val collector = ErrorFragmentStateCollector(ui, completion as Continuation<in ErrorFragmentStateCollector>)
        collector.uiState = value
        val i1 = callSeed + 109
        callCheck = i1 % 128
        val i2 = i1 % 2
        return collector as Continuation<Unit>
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Serves as the byte seed in every decodeName call.
         */
        private const val NAME_SEED = 0
        /**
         * Each decoding step stores (decodeSeed + 19) % 128 in decodeCheck. Entering the second
         * phase stores (decodeCheck + 51) % 128 in decodeSeed.
         */
        private var decodeCheck = 0
        private var decodeSeed = 1
        /**
         * Shared by every instance; see invoke for why callSeed stays even.
         */
        private var callSeed = 0
        private var callCheck = 1
        private val encodedMessage = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-character decoding method.
         */
        private val messageKey = 3244785614041658633L

        // Decodes a string through helper methods resolved at runtime by reflection.
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val i2 = 2 % 2
            // index is a mutable box that is handed to the reflected (index, index) method. The
            // loops here only reset it to 0, so they move forward only as that call changes
            // index.value.
            val index = IntBox()
            // Holds one Long per output character. All of them are filled in the first phase
            // before any character is produced.
            val decoded = LongArray(length)
            index.value = 0
            // Set by whichever reflected call fails. Every break in either loop follows such an
            // assignment, so the rethrow at the end always has a value.
            lateinit var failure: Throwable
            while (true) {
                if (index.value >= length) {
                    // In the second phase each Long keeps only its low 16 bits as a Char. For
                    // example, 65601 (0x10041) becomes the character with code 0x41.
                    val chars = CharArray(length)
                    index.value = 0
                    val i3 = decodeCheck + 51
                    decodeSeed = i3 % 128
                    val i4 = i3 % 2
                    while (true) {
                        if (index.value >= length) {
                            out[0] = String(chars)
                            return
                        }
                        chars[index.value] = decoded[index.value].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(index, index)
                            // If the one-argument lookup returns null, the method is requested
                            // again with its full description: here two Object parameters and a
                            // name built by decodeName.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val i5 = 17 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val i6 = (Process.myTid() shr 22) + 2183
                                val c1 = (32849 - View.MeasureSpec.getSize(0)).toChar()
                                val seed = NAME_SEED
                                val b = seed.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1853807807, false,
                                    decodeName((seed - 1).toByte().toInt(), b, b.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                    }
                    break
                }
                // The parity of decodeSeed + 19 chooses which branch reads the next encoded
                // character. The branches differ in how the array index combines offset and
                // position, and in the platform calls that feed the lookups.
                val step = decodeSeed + 19
                decodeCheck = step % 128
                if (step % 2 != 0) {
                    val position = index.value
                    val encoded = encodedMessage[offset % position]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val i5 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 30
                            val i6 = 771 - TextUtils.getCapsMode("", 0, 0)
                            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                            val c2 = ((if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)
                                    + 38418).toChar()
                            val seed = NAME_SEED
                            val b = (seed - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                decodeName(b.toInt(), (-b).toByte(), seed.toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val positionValue = position.toLong()
                    val keyValue = messageKey
                    val decodedValue = try {
                        // The second step combines that Long with the position, messageKey and the
                        // key character's code. Its result is what later becomes the output
                        // character.
                        val args = arrayOf<Any?>(charValue, positionValue, keyValue, key.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt((KeyEvent.getMaxKeyCode() shr 16) + 32,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 192,
                                (65159 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    decoded[position] = decodedValue
                    try {
                        // The third step hands index to the reflected method twice. This call is
                        // the only thing in the first phase that can change index.value.
                        val args = arrayOf<Any?>(index, index)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val i5 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val i6 = 2184 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val c2 = (32849 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val seed = NAME_SEED
                            val b = seed.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                decodeName((seed - 1).toByte().toInt(), b, b.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                } else {
                    val position = index.value
                    val encoded = encodedMessage[offset + position]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val i5 = Gravity.getAbsoluteGravity(0, 0) + 30
                            val i6 = KeyEvent.normalizeMetaState(0) + 771
                            val c2 = (38418 - View.combineMeasuredStates(0, 0)).toChar()
                            val seed = NAME_SEED
                            val b = (seed - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                decodeName(b.toInt(), (-b).toByte(), seed.toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val positionValue = position.toLong()
                    val keyValue = messageKey
                    val decodedValue = try {
                        val args = arrayOf<Any?>(charValue, positionValue, keyValue, key.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            val i5 = 32 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                192 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (65160 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    decoded[position] = decodedValue
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val i5 = TextUtils.indexOf("", "", 0) + 17
                            val i6 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2183
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val c2 = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                    + 32850).toChar()
                            val seed = NAME_SEED
                            val b = seed.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                decodeName((seed - 1).toByte().toInt(), b, b.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                }
            }
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present. A failure without
            // a cause, such as a failed cast, is thrown as it is.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        // Builds a reflection lookup name from the running sum of NAME_BYTES.
        private fun decodeName(start: Int, base: Byte, length: Short): String {
            val bytes = NAME_BYTES
            // value starts at base * 52 + 65, and each later byte adds the next NAME_BYTES entry,
            // reading from start + 5 onward. A length of L gives 2L + 1 bytes. For example, base 1
            // and length 1 write 117, then 117 + bytes[start + 5], then that sum plus bytes[start
            // + 6].
            var value = base * 52 + 65
            val last = length * 2
            var position = start + 4
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so index last is filled before the method
                // returns.
                if (index == last) {
                    // The java.lang.String constructor with a high byte of 0 maps each byte to the
                    // char with the same low 8 bits, so a stored -1 becomes code 255.
                    return java.lang.String(result, 0).toString()
                }
                val delta = bytes[position]
                index = next
                value += delta
            }
        }
    }
}
