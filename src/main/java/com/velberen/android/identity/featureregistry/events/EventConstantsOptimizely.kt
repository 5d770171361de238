/*
 * Builds immutable Event objects that report an Optimizely authentication outcome, each carrying
 * some mix of a message, an OptimizelyAuthStatus, a success flag and a throwable. Every factory
 * follows the same path: it computes decoding parameters from constants and platform calls, has
 * decodeString produce the event name, passes that name to createMutableEvent with fixed numbers
 * and the truncated clock, sets attributes on the MutableEvent, and converts it with buildEvent.
 * createTaggedEvent goes through dispatch, which unpacks a positional argument array in
 * buildStatusEvent. The init block sets stubValue before any factory can run, and the four
 * counters are shared state rewritten on entry to and exit from each method.
 */
package com.velberen.android.identity.featureRegistry.events

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as createMutableEvent
import com.velberen.android.identity.events.extensions.setExceptionAttribute as attachThrowable
import com.velberen.android.identity.events.extensions.toImmutableEvent as buildEvent
import com.velberen.android.identity.featureRegistry.events.setBooleanAttribute as setOptimizelySucceeded
import com.velberen.android.identity.featureRegistry.events.setMessage as setOptimizelyMessage
import com.velberen.android.identity.featureRegistry.events.setStatusAttribute as setOptimizelyAuthStatus
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodCache

object EventConstantsOptimizely {
    /**
     * Second argument of the per-character reflective call in decodeString. It is 0 only until
     * init calls initStubValue, and init runs on first access to the object, so every factory sees
     * the set value.
     */
    private var stubValue = 0
    /**
     * decodeName reads this only after writing its first byte, so a call with count 0 returns a
     * one-character name without touching it.
     */
    private val keyBytes = byteArrayOf()
    /**
     * 211 is binary 11010011, so keyValue and 5 is 1; the second reflective lookup therefore
     * passes start 1 and count 0 to decodeName.
     */
    private val keyValue = 211

    // Counters only steer which branch the obfuscated code takes.
    private var counterA = 0
    /**
     * Each update takes a sum modulo 128, so the counters stay in 0..127; the reverse loop in
     * decodeString branches on the parity of such a sum.
     */
    private var counterB = 1
    private var counterC = 0
    private var counterD = 1

    /**
     * Error event with message, status and throwable. It is the only caller that passes reverse as
     * false, so its decoded name is rotated but not reversed.
     */
    @JvmStatic
    fun createErrorEvent(status: OptimizelyAuthStatus, message: String, throwable: Throwable): Event {
        val entryStep = counterD + 59
        counterC = entryStep % 128
        val rotation = 7 - (ViewConfiguration.getTapTimeout() shr 16)
        val encoded = charArrayOf()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The packed position is reduced to its sign, -1, 0 or 1, so length is 47, 46 or 45.
        val length = 46 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Same sign reduction as above, so base is 177, 178 or 179.
        val base = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 178
        val args = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, false, base, decoded)
        // intern() makes equal names share one String instance. The name is the only element of
        // the argument array that createMutableEvent receives.
        args[0] = (decoded[0] as String).intern()
        // The two constants and the millisecond clock truncated to Int are passed as they stand.
        // The cast throws ClassCastException if anything other than a MutableEvent comes back.
        val event = createMutableEvent(args, 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
        event.setOptimizelyMessage(message)
        event.setOptimizelyAuthStatus(status)
        event.attachThrowable(throwable)
        // buildEvent runs only after every attribute is set, so the returned Event holds all of
        // them.
        val result = event.buildEvent()
        val exitStep = counterC + 105
        counterD = exitStep % 128
        return result
    }

    /**
     * Error event without a message: the success flag is recorded as false, along with the status
     * and the throwable.
     */
    @JvmStatic
    fun createErrorEvent(status: OptimizelyAuthStatus, throwable: Throwable): Event {
        val entryStep = counterC + 43
        counterD = entryStep % 128
        val rotation = 14 - TextUtils.getOffsetBefore("", 0)
        val encoded = charArrayOf()
        // The empty string never contains '0', so indexOf returns -1 and length is 19.
        val length = 18 - TextUtils.indexOf("", '0', 0)
        // Color.red(0) is 0, so base is 176.
        val base = Color.red(0) + 176
        val args = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, true, base, decoded)
        args[0] = (decoded[0] as String).intern()
        val event = createMutableEvent(args, 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
        event.setOptimizelySucceeded(false)
        event.setOptimizelyAuthStatus(status)
        event.attachThrowable(throwable)
        val result = event.buildEvent()
        val exitStep = counterC + 93
        counterD = exitStep % 128
        return result
    }

    /**
     * seed, check and time are ignored. args must hold a String at index 0 and an
     * OptimizelyAuthStatus at index 1 for the casts in buildStatusEvent to succeed.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, seed: Int, check: Int, time: Int): Any? = buildStatusEvent(args)

    private fun buildStatusEvent(args: Array<Any?>): Any {
        // The cast to a non-null String throws when the first element is null.
        val message = args[0] as String
        val status = args[1] as OptimizelyAuthStatus
        val entryStep = counterD + 35
        counterC = entryStep % 128
        // indexOf finds no '0' in the empty string and returns -1, so rotation is 10.
        val rotation = 9 - TextUtils.indexOf("", '0')
        val encoded = charArrayOf()
        // A measure spec built from size 0 and mode 0 is 0, so length is 12.
        val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12
        val base = Process.getGidForName("") + 181
        val eventArgs = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, true, base, decoded)
        eventArgs[0] = (decoded[0] as String).intern()
        val event = createMutableEvent(eventArgs, 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
        // The status is set before the message here; createTaggedEvent returns the event with both
        // attributes and no success flag.
        event.setOptimizelyAuthStatus(status)
        event.setOptimizelyMessage(message)
        val result = event.buildEvent()
        val exitStep = counterD + 63
        counterC = exitStep % 128
        if (exitStep % 2 != 0) {
            val crash = 25 / 0
        }
        return result
    }

    /**
     * Event carrying only the message, with no status, success flag or throwable.
     */
    @JvmStatic
    @JvmName(name = "createMessageEvent")
    fun createMessageEvent(message: String): Event {
        val entryStep = counterD + 101
        counterC = entryStep % 128
        val rotation = (KeyEvent.getMaxKeyCode() shr 16) + 17
        val encoded = charArrayOf()
        // lastIndexOf returns -1 for the missing '0', so length is 25.
        val length = TextUtils.lastIndexOf("", '0') + 26
        val base = 175 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val args = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, true, base, decoded)
        args[0] = (decoded[0] as String).intern()
        val event = createMutableEvent(args, 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
        event.setOptimizelyMessage(message)
        val result = event.buildEvent()
        val exitStep = counterC + 69
        counterD = exitStep % 128
        return result
    }

    /**
     * Success counterpart of the two-argument createErrorEvent: the flag is true and the status is
     * set, with no throwable.
     */
    @JvmStatic
    fun createStatusEvent(status: OptimizelyAuthStatus): Event {
        val entryStep = counterD + 45
        counterC = entryStep % 128
        val rotation = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14
        val encoded = charArrayOf()
        val length = (ViewConfiguration.getScrollBarSize() shr 8) + 19
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and base is 176.
        val base = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 176
        val args = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(rotation, encoded, length, true, base, decoded)
        args[0] = (decoded[0] as String).intern()
        val event = createMutableEvent(args, 735653486, -735653485, System.currentTimeMillis().toInt()) as MutableEvent
        event.setOptimizelySucceeded(true)
        event.setOptimizelyAuthStatus(status)
        val result = event.buildEvent()
        val exitStep = counterD + 81
        counterC = exitStep % 128
        return result
    }

    // Decodes an encoded char array into out[0]; the per-character steps are resolved reflectively.
    private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, base: Int, out: Array<Any?>) {
        // state carries the index, the current char and the rotation between this method and the
        // reflective steps, which receive state as both of their arguments.
        val state = DecodeState()
        // chars is a var because the reverse pass replaces the array.
        var chars = CharArray(length)
        state.index = 0
        // No statement in this loop body changes state.index, so the loop ends only through the
        // second reflective call, which receives state. Each pass reads encoded at state.index, so
        // encoded needs at least length entries.
        while (state.index < length) {
            state.currentChar = encoded[state.index]
            // The first value is base plus the encoded code unit, for example 176 plus 10 gives
            // code 186. The reflective result written below then replaces it.
            chars[state.index] = (base + state.currentChar.code).toChar()
            val index = state.index
            val current = chars[index]
            val key = stubValue
            val charValue = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = current.code
                // Methods are cached by numeric id. Only on a miss is the Method resolved through
                // loadMethod, with a name from decodeName and two int parameters.
                var method = MethodCache.getCachedMethod(492690937)
                if (method == null) {
                    val nameLength = 67 - TextUtils.indexOf("", '0', 0)
                    val nameOffset = 1150 - Gravity.getAbsoluteGravity(0, 0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    // getMaxVolume is reduced to its sign before it is subtracted from the
                    // constant.
                    val nameKey = (41097 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    val start: Byte = 0
                    // start and count are both 0, so decodeName returns a one-character name
                    // without reading keyBytes.
                    val count: Byte = start
                    method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, -107704919, false,
                        decodeName(start.toShort(), count.toInt(), count),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and an exception without a cause is rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The reflective result overwrites the provisional char at the same index.
            chars[index] = charValue
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodCache.getCachedMethod(491453738)
                if (method == null) {
                    val nameLength = 32 - ImageFormat.getBitsPerPixel(0)
                    val nameOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2064
                    val nameKey = ((Process.getThreadPriority(0) + 20 shr 6) + 20751).toChar()
                    // keyValue and 5 is 1, so count is 0 and the name again has one character.
                    val start = (keyValue and 5).toByte()
                    val count = (start - 1).toByte()
                    method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, -108810886, false,
                        decodeName(start.toShort(), count.toInt(), count),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val step = counterB + 101
            counterA = step % 128
        }
        // Rotates left by state.rotation: with length 5 and rotation 2, abcde becomes cdeab.
        // Working from copy keeps the second arraycopy from reading chars the first one overwrote.
        // rotation must not exceed length, or the copy lengths turn negative.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // The reversed array is filled in a separate buffer so that chars stays unchanged while it
        // is read from both ends.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            val start = counterA + 75
            counterB = start % 128
            while (state.index < length) {
                val step = counterB + 79
                counterA = step % 128
                if (step % 2 != 0) {
                    reversed[state.index] = chars[0]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.getCachedMethod(491453738)
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so nameLength
                            // is 33.
                            val nameLength = Color.rgb(0, 0, 0) + 16777249
                            val nameOffset = 2064 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val nameKey = (Gravity.getAbsoluteGravity(0, 0) + 20751).toChar()
                            val nameStart = (keyValue and 5).toByte()
                            val nameCount = (nameStart - 1).toByte()
                            method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, -108810886, false,
                                decodeName(nameStart.toShort(), nameCount.toInt(), nameCount),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    // Mirror index: with length 5, index 0 takes chars[4] and index 4 takes
                    // chars[0].
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.getCachedMethod(491453738)
                        if (method == null) {
                            val nameLength = (Process.myPid() shr 22) + 33
                            val nameOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2064
                            val nameKey = (Color.alpha(0) + 20751).toChar()
                            val nameStart = (keyValue and 5).toByte()
                            val nameCount = (nameStart - 1).toByte()
                            method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, -108810886, false,
                                decodeName(nameStart.toShort(), nameCount.toInt(), nameCount),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            // From here on the reversed buffer replaces chars, so the string below is built from
            // it.
            chars = reversed
        }
        // The result is delivered through out[0] rather than returned; every caller reads and
        // casts that slot.
        out[0] = String(chars)
    }

    /**
     * Called only from init, before any factory can run.
     */
    private fun initStubValue() {
        stubValue = 1474948355
    }

    /**
     * Packs message and status positionally into the array that dispatch expects, then casts the
     * result back to Event.
     */
    @JvmStatic
    fun createTaggedEvent(message: String?, status: OptimizelyAuthStatus): Event =
        dispatch(arrayOf<Any?>(message, status), 1729522349, -1729522349, System.currentTimeMillis().toInt()) as Event

    // Builds a method name from keyBytes; each byte becomes one char.
    private fun decodeName(start: Short, count: Int, shift: Byte): String {
        val bytes: ByteArray? = keyBytes
        // value starts at start*2+112, index at 4-shift*2 and size at count*4+1. With start, count
        // and shift all 0, as in the first lookup, size is 1 and one byte is written.
        var value = start * 2 + 112
        var index = 4 - shift * 2
        val size = count * 4 + 1
        val result = ByteArray(size)
        var pos: Int
        if (bytes == null) {
            value = size + -index
            index++
            pos = 0
        } else {
            pos = 0
        }
        // Each pass writes the current value, then subtracts keyBytes[index] for the next byte.
        // The loop exits right after the size-th byte is written, before any further read.
        while (true) {
            val next = pos + 1
            result[pos] = value.toByte()
            if (next == size) {
                // ISO_8859_1 maps each byte to the char with the same unsigned value, so the name
                // has exactly size chars.
                return String(result, Charsets.ISO_8859_1)
            }
            value += -bytes!![index]
            index++
            pos = next
        }
    }

    /**
     * Runs once when the object is first accessed, so stubValue is set before decodeString reads
     * it.
     */
    init {
        initStubValue()
        val step = counterC + 37
        counterD = step % 128
    }
}
