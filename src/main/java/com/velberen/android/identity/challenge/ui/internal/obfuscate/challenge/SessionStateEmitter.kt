/*
 * Runs as a coroutine body that turns a shown selection into a selected one carrying its fetched
 * ChallengeSession. On first entry it reads a flag from the SelectionShown, gets a fetch function
 * from the view model and calls it with itself as the continuation. If the fetch suspends, the
 * view model and flag are kept in fields and label 1 picks them up on resumption. Both paths then
 * dispatch SelectionState.Selected(flag, session). invoke goes through start, which runs a fresh
 * instance made by create. The companion's decode and methodName produce the message for an
 * invalid label through helpers resolved by MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel.SelectionState

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import o.IntBox
import runtime.MethodCache

/**
 * Fetches the [ChallengeSession] for a shown selection and hands it to the view model as
 * [SelectionState.Selected].
 */
internal class SessionStateEmitter(
    @JvmField internal val viewModel: ChallengeViewModel,
    @JvmField internal val selection: SelectionState,
    completion: Continuation<in SessionStateEmitter>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Holds the view model across the suspension, so the resumed branch can dispatch to it.
     */
    private var owner: Any? = null

    /**
     * Flag read from the shown selection at label 0, kept so it survives the suspension and goes
     * into Selected.
     */
    private var hasSession: Boolean = false

    /**
     * 0 before the fetch, 1 once the fetch has been started. Any other value leads to the decoded
     * IllegalStateException.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // With frameCounter 1, entry is 70, so stubCounter becomes 70.
        val entry = frameCounter + 69
        stubCounter = entry % 128
        if (entry % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        val suspended = COROUTINE_SUSPENDED
        val target: ChallengeViewModel
        val flag: Boolean
        val outcome: Any?
        when (label) {
            // First entry. A failed incoming result is rethrown before any work is done.
            0 -> {
                result.throwOnFailure()
                target = viewModel
                // The cast requires selection to be SelectionShown. Any other SelectionState fails
                // here with ClassCastException.
                flag = (selection as SelectionState.SelectionShown).frameCounterValue()
                // The returned value is cast to a function taking a continuation, so the fetch can
                // suspend and later resume this object.
                val fetchSession = ChallengeViewModel.fetchSession(
                    arrayOf<Any?>(viewModel),
                    186241635,
                    -186241614,
                    System.currentTimeMillis().toInt()
                ) as (Continuation<Any?>) -> Any?
                this.owner = target
                // owner and hasSession are set before the call, so a resumption of this
                // continuation finds them already in place.
                hasSession = flag
                // Label moves to 1 before invoking, so resumption enters the restore branch
                // instead of fetching again.
                label = 1
                val fetched = fetchSession.invoke(this)
                // Returning the marker parks this coroutine. The dispatch below runs later, when
                // the fetch resumes invokeSuspend.
                if (fetched === suspended) {
                    val step = frameCounter + 125
                    stubCounter = step % 128
                    return suspended
                }
                outcome = fetched
            }
            // Resumption path. It restores target and flag from the fields, rethrows a failed
            // result, and uses the delivered value as the session.
            1 -> {
                val step = stubCounter + 43
                frameCounter = step % 128
                flag = hasSession
                target = owner as ChallengeViewModel
                result.throwOnFailure()
                outcome = result.value
            }
            else -> {
                // Unknown label. The exception message is written by decode into a one-slot array,
                // then interned.
                val key = (13416 - View.MeasureSpec.getMode(0)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val length = 47 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val offset = -1 - TextUtils.lastIndexOf("", '0')
                val out = arrayOfNulls<Any?>(1)
                decode(key, length, offset, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        // Throws ClassCastException if the fetch yields anything but a ChallengeSession, null
        // included.
        val session = outcome as ChallengeSession
        // Both the direct and the resumed paths meet here, so the view model receives exactly one
        // Selected per completed run.
        target.dispatch(SelectionState.Selected(flag, session))
        val exit = stubCounter + 101
        frameCounter = exit % 128
        if (exit % 2 == 0) {
            88 / 0
        }
        return Unit
    }

    /**
     * Entry point for the two-argument lambda. It delegates to start and returns its result, which
     * may be COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = frameCounter + 3
        stubCounter = step % 128
        val parity = step % 2
        val started = start(scope, continuation)
        if (parity != 0) {
            18 / 0
        }
        return started
    }

    /**
     * Copies viewModel and selection into a new instance bound to completion and ignores value.
     * Each run therefore starts at label 0 with empty owner and hasSession.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val emitter = SessionStateEmitter(
            viewModel,
            selection,
            completion as Continuation<in SessionStateEmitter>
        )
        val step = frameCounter + 101
        stubCounter = step % 128
        return emitter as Continuation<Unit>
    }

    private fun start(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = stubCounter + 9
        frameCounter = step % 128
        // The first step runs on the new instance with a success Unit result, leaving this
        // object's label and fields untouched.
        val started = (create(scope, continuation) as SessionStateEmitter).invokeSuspend(Result.success(Unit))
        val next = frameCounter + 123
        stubCounter = next % 128
        return started
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_BASE: Int = 46
        /**
         * These decode counters, like stubCounter and frameCounter, sit in the companion and are
         * shared by all instances and calls.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var stubCounter: Int = 0
        private var frameCounter: Int = 1
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the combining helper for every character.
         */
        private var decodeKey: Long = -5032345868021453968L

        /**
         * Decodes an obfuscated string into `out[0]`; the helper methods it needs are resolved
         * reflectively through [MethodCache].
         */
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Mutable index. The loop has no increment of its own, so it relies on the helper
            // invoked with (index, index) to advance index.value.
            val index = IntBox()
            // One long per output character, filled at the current position.
            val codes = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val step = decodeCounterA + 95
                decodeCounterB = step % 128
                // Counter parity picks the branch. Both make the same three helper calls, but this
                // one reads encodedChars at offset - position and the other at offset + position.
                if (step % 2 == 0) {
                    val position = index.value
                    val encoded = encodedChars[offset - position]
                    // Maps the encoded character's code to a long through a helper taking one int.
                    val mapped: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // Looks the method up by id first. Only on a miss is it loaded, using
                        // computed name arguments and the lookup name from methodName.
                        var method = MethodCache.cached(660603269)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength = 30 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 771
                            val nameKey = (38418 - Color.argb(0, 0, 0, 0)).toChar()
                            val high = 0.toByte()
                            val low = high
                            method = MethodCache.load(
                                nameLength, nameOffset, nameKey, -1012313643, false,
                                methodName(high, low.toInt(), low.toShort()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, or the wrapper
                        // if there is no cause.
                        throw e.cause ?: e
                    }
                    val wideIndex = position.toLong()
                    val cipherKey = decodeKey
                    // Combines the mapped value, the position, decodeKey and the key's char code
                    // into the final code for this position.
                    val combined: Long = try {
                        // Slots are filled from the end, but the order matches the declared
                        // parameter types: long, long, long, int.
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = key.code
                        args[2] = cipherKey
                        args[1] = wideIndex
                        args[0] = mapped
                        var method = MethodCache.cached(-2045371220)
                        if (method == null) {
                            val nameLength = TextUtils.getTrimmedLength("") + 32
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            method = MethodCache.load(
                                nameLength,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 192,
                                (65160 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[position] = combined
                    // Moves to the next position by passing the IntBox as both arguments of the
                    // step helper.
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = MethodCache.cached(-1967682321)
                        if (method == null) {
                            val nameLength = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val nameOffset = View.MeasureSpec.getSize(0) + 2183
                            val nameKey = (MotionEvent.axisFromString("") + 32850).toChar()
                            val high = 1.toByte()
                            val low = (high - 1).toByte()
                            method = MethodCache.load(
                                nameLength, nameOffset, nameKey, 1853807807, false,
                                methodName(high, low.toInt(), low.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = index.value
                    val encoded = encodedChars[offset + position]
                    // Same mapping as above, but reading forward from offset. The name arguments
                    // come from different platform calls.
                    val mapped: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.cached(660603269)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameLength = 30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val nameOffset = 771 - (android.os.Process.myPid() shr 22)
                            val nameKey = (38418 - (android.os.Process.myTid() shr 22)).toChar()
                            val high = 0.toByte()
                            val low = high
                            method = MethodCache.load(
                                nameLength, nameOffset, nameKey, -1012313643, false,
                                methodName(high, low.toInt(), low.toShort()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val wideIndex = position.toLong()
                    val cipherKey = decodeKey
                    val combined: Long = try {
                        val args = arrayOfNulls<Any?>(4)
                        args[3] = key.code
                        args[2] = cipherKey
                        args[1] = wideIndex
                        args[0] = mapped
                        var method = MethodCache.cached(-2045371220)
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            method = MethodCache.load(
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 32,
                                192 - View.MeasureSpec.getSize(0),
                                (65160 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[position] = combined
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = MethodCache.cached(-1967682321)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameLength = 17 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val nameOffset = 2183 - View.resolveSizeAndState(0, 0, 0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameKey = (32850 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            val high = 1.toByte()
                            val low = (high - 1).toByte()
                            method = MethodCache.load(
                                nameLength, nameOffset, nameKey, 1853807807, false,
                                methodName(high, low.toInt(), low.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each long is narrowed to Int and then to Char, keeping its low 16 bits.
            val chars = CharArray(length)
            index.value = 0
            val step = decodeCounterA + 85
            decodeCounterB = step % 128
            while (index.value < length) {
                chars[index.value] = codes[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val nameLength = KeyEvent.keyCodeFromString("") + 17
                        val nameOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 2183
                        val nameKey = (AndroidCharacter.getMirror('0').code + 32801).toChar()
                        val high = 1.toByte()
                        val low = (high - 1).toByte()
                        method = MethodCache.load(
                            nameLength, nameOffset, nameKey, 1853807807, false,
                            methodName(high, low.toInt(), low.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes into the caller's one-slot array, since decode returns
            // nothing.
            out[0] = String(chars)
        }

        /** Builds the lookup name of a helper method from [nameBytes]. */
        private fun methodName(high: Byte, low: Int, extra: Short): String {
            // With high and low both 0, length is 1, current 117 and index 3. With high 1 and low
            // 0, length is still 1 and current is 65. So both callers get a one-byte name.
            val length = 1 - low * 4
            var current = 117 - high * 52
            var index = 3 - extra * 2
            val source = nameBytes
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                current = length + -index
                position = 0
            } else {
                position = 0
            }
            // Writes current at each position and stops once next reaches length. For length 1 it
            // returns after the first byte and never reads source.
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == length) {
                    // The two-argument byte constructor of java.lang.String sets each char's high
                    // byte to 0 and its low byte from the array.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                current += -source[index]
                position = next
            }
        }
    }
}
