/*
 * Builds analytics events for the silent mobile auth flow, each with a decoded name plus a shared
 * set of attributes. Every public suspend factory advances a pair of rolling counters, uses their
 * parity to pick one of two argument sets, and turns the resulting text into an event name with
 * one of two decoders. It then hands that name to a single private builder, which adds decoded
 * keys, a session id, the feature config and the device system version. The counters, character
 * tables and byte table sit in the companion object, so every instance of the class shares them.
 * The decoders look up helper methods by reflection and pass them shared holder objects that carry
 * the loop index.
 */
package com.velberen.android.identity.silentmobileauth.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.mutableEventOf
import com.velberen.android.identity.events.extensions.setOptionalValue
import com.velberen.android.identity.events.extensions.setRequiredValue
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import decoding.DecodeState
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Each provider is called once per built event, not cached: a null session id or a null system
 * version leaves that attribute off. The config provider may suspend, and the whole event build
 * waits on it.
 */
class SilentMobileAuthEvents(
    private val sessionIdProvider: () -> String?,
    private val featureConfigProvider: suspend () -> SilentMobileAuthConfig,
    private val deviceSystemVersionProvider: () -> Int?
) {

    // Each factory below builds the SMA event whose name is decoded from the string table.
    suspend fun createEventAt50(): Event {
        // The mirror counter plus 117, reduced modulo 128, goes into the other counter, and its
        // parity picks the branch. For example, a mirror of 1 gives 118, which is even, so the
        // else branch runs and callCounter becomes 118.
        val counter = callCounterMirror + 117
        callCounter = counter % 128
        val name: Any?
        if (counter % 2 != 0) {
            val key = (31103 % ExpandableListView.getPackedPositionChild(1L)).toChar()
            val length = Color.rgb(1, 1, 1) * -16777208
            val offset = 89 shl View.resolveSize(0, 1)
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        } else {
            val key = (ExpandableListView.getPackedPositionChild(0L) + 31980).toChar()
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length here
            // works out to 8, and the decoder reads charTable positions 50 through 57.
            val length = -16777208 - Color.rgb(0, 0, 0)
            val offset = View.resolveSize(0, 0) + 50
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        }
        // The decoder returns its text through an Any? slot, so it is cast before use. Interning
        // gives every call the same canonical name string.
        val event = createSmaEvent((name as java.lang.String).intern())
        // The counters are stepped again after the name is built, so the next factory call sees a
        // different parity.
        val after = callCounterMirror + 5
        callCounter = after % 128
        if (after % 2 != 0) {
            val failure = 84 / 0
        }
        return event
    }

    suspend fun createEventAt38(): Event {
        val counter = callCounter + 35
        callCounterMirror = counter % 128
        val key = (-1 - MotionEvent.axisFromString("")).toChar()
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and the name length is 12; with the
        // offset of 38, positions 38 through 49 are decoded.
        val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 12
        val offset = 38 - View.MeasureSpec.getSize(0)
        val out = arrayOfNulls<Any>(1)
        decodeTable(key, nameLength, offset, out)
        val event = createSmaEvent((out[0] as java.lang.String).intern())
        val after = callCounterMirror + 63
        callCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    suspend fun createEventAt58(): Event {
        val counter = callCounterMirror + 43
        callCounter = counter % 128
        val name: Any?
        if (counter % 2 != 0) {
            val key = (ViewConfiguration.getWindowTouchSlop() shl 25).toChar()
            // TextUtils.indexOf on an empty string always returns -1, so this length is 35. The
            // else branch uses the same term to get 17.
            val length = TextUtils.indexOf("", 'G') + 36
            val offset = 21 shr MotionEvent.axisFromString("")
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        } else {
            val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val length = TextUtils.indexOf("", '0') + 18
            val offset = MotionEvent.axisFromString("") + 59
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        }
        // Both branches leave the decoded text in name, and that text then goes through the same
        // builder as every other factory.
        val event = createSmaEvent((name as java.lang.String).intern())
        val after = callCounter + 121
        callCounterMirror = after % 128
        return event
    }

    suspend fun createEventAt75(): Event {
        val counter = callCounter + 45
        callCounterMirror = counter % 128
        val name: Any?
        if (counter % 2 == 0) {
            val key = (ViewConfiguration.getTouchSlop() shr 94).toChar()
            val fraction = TypedValue.complexToFraction(1, 2.0f, 2.0f)
            val length = 53 shl (if (fraction > 1.0f) 1 else if (fraction == 1.0f) 0 else -1)
            val offset = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 101
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        } else {
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of 0 is 0, so the sign term is 0 and the length is 8. With a
            // positive global-action timeout, compareTo adds 1, giving an offset of 75.
            val length = 8 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val offset = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 74
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0]
        }
        // Unlike most factories, this one does not step the counters after building the event.
        return createSmaEvent((name as java.lang.String).intern())
    }

    /**
     * Builds its name with the shifting decoder instead of the table decoder. The parity branch
     * chooses the rotation amount, the length and the base, and also whether the decoded
     * characters are reversed.
     */
    suspend fun createReversedNameEvent(): Event {
        val counter = callCounter + 7
        callCounterMirror = counter % 128
        val name: Any?
        if (counter % 2 == 0) {
            // Color.alpha(1) takes the top byte of 1, which is 0, so the shift is 2 with no
            // reversal. The else branch gets a shift of 4 from Color.alpha(0) and turns reversal
            // on.
            val shift = 2 shr Color.alpha(1)
            val length = (ViewConfiguration.getFadingEdgeLength() shr 86) + 18
            val base = 122 ushr TextUtils.indexOf("", "", 1, 0)
            val out = arrayOfNulls<Any>(1)
            decodeShifted(shift, charArrayOf(), length, false, base, out)
            name = out[0]
        } else {
            val shift = Color.alpha(0) + 4
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
            val base = 127 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeShifted(shift, charArrayOf(), length, true, base, out)
            name = out[0]
        }
        val event = createSmaEvent((name as java.lang.String).intern())
        val after = callCounter + 61
        callCounterMirror = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    suspend fun createRotatedNameEvent(): Event {
        val counter = callCounterMirror + 31
        callCounter = counter % 128
        // View.getDefaultSize(0, 0) is 0 under an unspecified spec, so the shift is 5. The length
        // is 12 for the same reason as in the other 12-character names, and the base is 127
        // because resolveSizeAndState(0, 0, 0) is 0.
        val shift = 5 - View.getDefaultSize(0, 0)
        val length = PointF.length(0.0f, 0.0f)
        val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 12
        val base = 127 - View.resolveSizeAndState(0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        // This is decoded with a left rotation by 5 and no reversal.
        decodeShifted(shift, charArrayOf(), nameLength, false, base, out)
        val event = createSmaEvent((out[0] as java.lang.String).intern())
        val after = callCounter + 103
        callCounterMirror = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    suspend fun createEventAt24(): Event {
        val counter = callCounterMirror + 85
        callCounter = counter % 128
        val name: String
        if (counter % 2 != 0) {
            // This branch derives its key and length from the current thread and process ids, so
            // the arguments depend on the process at runtime.
            val key = (Process.myTid() - 92).toChar()
            val length = 32 shr (Process.myPid() shl 49)
            val offset = View.resolveSize(1, 0) + 88
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0] as String
        } else {
            val key = (Process.myTid() shr 22).toChar()
            val length = (Process.myPid() shr 22) + 14
            // View.resolveSize(0, 0) is 0, so the else branch reads from offset 24.
            val offset = View.resolveSize(0, 0) + 24
            val out = arrayOfNulls<Any>(1)
            decodeTable(key, length, offset, out)
            name = out[0] as String
        }
        val event = createSmaEvent((name as java.lang.String).intern())
        val after = callCounter + 93
        callCounterMirror = after % 128
        return event
    }

    /**
     * Every factory funnels into this builder. It creates a mutable event with the given name and
     * sets a required value and an optional value, each a decoded string. It then adds a fixed
     * decoded key/value pair, a session-id attribute when one exists, the stringified feature
     * config and, when known, the device system version. Finally it returns an immutable copy.
     */
    private suspend fun createSmaEvent(eventName: String): Event {
        val event: MutableEvent = mutableEventOf(eventName)

        val tagKey = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
        val tagLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2
        // MeasureSpec.getMode(0) is 0, so the tag is read from the start of charTable.
        val tagOffset = View.MeasureSpec.getMode(0)
        val tagOut = arrayOfNulls<Any>(1)
        decodeTable(tagKey, tagLength, tagOffset, tagOut)
        event.setRequiredValue((tagOut[0] as java.lang.String).intern())

        val labelKey = TextUtils.indexOf("", "", 0, 0).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Both the fraction sign and Color.blue(0) are 0, so the label is 3 characters read from
        // offset 3, which covers positions 3 through 5.
        val labelLength = 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val labelOffset = Color.blue(0) + 3
        val labelOut = arrayOfNulls<Any>(1)
        decodeTable(labelKey, labelLength, labelOffset, labelOut)
        event.setOptionalValue((labelOut[0] as java.lang.String).intern())

        val fixedShift = 2 - TextUtils.getCapsMode("", 0, 0)
        val pointLength = PointF.length(0.0f, 0.0f)
        val fixedKeyLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 8
        val fixedBase = ImageFormat.getBitsPerPixel(0) + 129
        val fixedKeyOut = arrayOfNulls<Any>(1)
        // The fixed key comes from the shifting decoder with reversal on, while its value comes
        // from the table decoder. Every event gets this pair, whatever factory built it.
        decodeShifted(fixedShift, charArrayOf(), fixedKeyLength, true, fixedBase, fixedKeyOut)
        val fixedKey = (fixedKeyOut[0] as java.lang.String).intern()
        val complexValue = TypedValue.complexToFloat(0)
        val fixedValueKey = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
        val fixedValueLength = 3 - TextUtils.getCapsMode("", 0, 0)
        val fixedValueOffset = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val fixedValueOut = arrayOfNulls<Any>(1)
        decodeTable(fixedValueKey, fixedValueLength, fixedValueOffset, fixedValueOut)
        val fixedValue = (fixedValueOut[0] as java.lang.String).intern()
        event.setAttribute(fixedKey, Event.Attribute.StringAttribute(fixedValue))

        val sessionId = sessionIdProvider()
        // A null session id skips the attribute entirely, and the key for it is only decoded when
        // there is a value to attach.
        if (sessionId != null) {
            val sessionKey = (-1 - Process.getGidForName("")).toChar()
            // Subtracting opaque black, -16777216, gives a length of 7. indexOf on the empty
            // string gives -1, so the offset is 9.
            val sessionLength = -16777209 - Color.rgb(0, 0, 0)
            val sessionOffset = TextUtils.indexOf("", '0') + 10
            val sessionOut = arrayOfNulls<Any>(1)
            decodeTable(sessionKey, sessionLength, sessionOffset, sessionOut)
            event.setAttribute((sessionOut[0] as java.lang.String).intern(), Event.Attribute.StringAttribute(sessionId))
        }

        val configShift = 4 - TextUtils.getCapsMode("", 0, 0)
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // getPackedPositionForChild sets the top bit of the long, so the packed value is negative,
        // compareTo gives -1, and the key length is 30.
        val configKeyLength = 29 - childPosition.compareTo(0L)
        val configBase = 123 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        val configKeyOut = arrayOfNulls<Any>(1)
        decodeShifted(configShift, charArrayOf(), configKeyLength, false, configBase, configKeyOut)
        val configKey = (configKeyOut[0] as java.lang.String).intern()
        // This is the only suspension point in the builder, and the config is fetched anew on each
        // event.
        val config = featureConfigProvider()
        val after = callCounterMirror + 109
        callCounter = after % 128
        // The whole config object is stored as a single string attribute using its toString form,
        // so its output format decides the attribute's value.
        event.setAttribute(configKey, Event.Attribute.StringAttribute(config.toString()))

        val deviceSystemVersion = deviceSystemVersionProvider()
        // As with the session id, a null version leaves the attribute out instead of writing a
        // placeholder.
        if (deviceSystemVersion != null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val versionKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24210).toChar()
            val versionLength = 8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            // The thread CPU time is never below -1, so compareTo yields 1 and the offset is 16.
            val versionOffset = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 15
            val versionOut = arrayOfNulls<Any>(1)
            decodeTable(versionKey, versionLength, versionOffset, versionOut)
            event.setAttribute(
                (versionOut[0] as java.lang.String).intern(),
                Event.Attribute.StringAttribute(deviceSystemVersion.toString())
            )
        }
        // The mutable builder is turned into an immutable event, so callers cannot change the
        // returned event's attributes.
        return event.toImmutableEvent()
    }

    companion object {
        /**
         * This byte table is read only by buildName, as the source of its running sums.
         */
        private val decodeBytes: ByteArray = byteArrayOf()

        // Rolling counters that select between the alternate code paths.
        private var decodeCounter = 0
        /**
         * Each update stores a non-negative sum modulo 128, so every counter stays within 0 to
         * 127. The two decode counters are the table and shifting decoders' own pair, kept apart
         * from the call counters.
         */
        private var decodeCounterMirror = 1
        private var callCounter = 0
        private var callCounterMirror = 1

        /**
         * charKey is passed into the character mapping in decodeShifted. charTable holds the
         * encoded characters that decodeTable slices by offset and length, and charTableKey is
         * mixed into each of those characters along with its position.
         */
        private var charKey = 1474948442
        private var charTable: CharArray = charArrayOf()
        private var charTableKey = -729489814651668644L

        // Decodes `length` chars of charTable starting at `offset` through runtime-resolved mixing methods.
        private fun decodeTable(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The box holds the loop index. Nothing in this method increments it, so the loop only
            // ends because the reflective call given the box advances it.
            val box = IntBox()
            // Each decoded character is first held as a Long, and the values are only narrowed to
            // characters in the second loop.
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val step = decodeCounterMirror + 27
                decodeCounter = step % 128
                val index = box.value
                // The caller must keep offset plus length within charTable, otherwise indexing
                // throws ArrayIndexOutOfBoundsException.
                val encoded = charTable[offset + index]
                val mixed = try {
                    // Methods are looked up by a numeric id first. Only if that returns null is
                    // the method resolved from the detailed arguments, which include a name from
                    // buildName and the expected parameter types.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = 30 - TextUtils.indexOf("", "", 0)
                        val second = TextUtils.getTrimmedLength("") + 771
                        val marker = (38418 - View.MeasureSpec.getSize(0)).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -1012313643, false,
                            buildName(zero.toInt(), zeroCopy.toShort(), (zeroCopy.toInt() or 0x34).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and any other failure
                    // is rethrown as-is.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val tableKey = charTableKey
                val mixedValue = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            33 - zoomControlsTimeout.compareTo(0L),
                            uptimeMillis.compareTo(0L) + 191,
                            (65160 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), 1658801404, false,
                            "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, position, tableKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixedValue
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 17
                        val second = 2184 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        val marker = (32849 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1853807807, false,
                            buildName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeCounter + 73
                decodeCounterMirror = next % 128
            }
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                // Only the low 16 bits of each mixed Long are kept, as a Char.
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = 17 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val second = Color.green(0) + 2183
                        val marker = (32848 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1853807807, false,
                            buildName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeCounterMirror + 79
                decodeCounter = next % 128
            }
            val result = String(chars)
            val next = decodeCounter + 11
            decodeCounterMirror = next % 128
            // The result goes out through the first slot of the caller's array rather than as a
            // return value.
            out[0] = result
        }

        // Decodes `length` chars of `source` offset by `base`, then rotates by `shift` and optionally reverses them.
        private fun decodeShifted(shift: Int, source: CharArray, length: Int, reverse: Boolean, base: Int, out: Array<Any?>) {
            // The state object carries the index, the current character and the shift, and the
            // reflective calls read and change it.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeCounter + 71
                decodeCounterMirror = step % 128
                state.current = source[state.index]
                // Each character is first offset by base, for example a base of 127 added to a
                // code of 1 gives 128, and then passed with charKey through the reflected mapping.
                chars[state.index] = (base + state.current.code).toChar()
                val index = state.index
                val shifted = chars[index]
                val keyValue = charKey
                val mapped = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 68
                        val second = TextUtils.indexOf("", "", 0, 0) + 1150
                        val marker = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 41096).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -107704919, false,
                            buildName(zero.toInt(), zero.toShort(), decodeBytes[1].toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, keyValue) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = mapped
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val first = 32 - TextUtils.indexOf("", '0', 0)
                        val second = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2063
                        val marker = (20799 - AndroidCharacter.getMirror('0').code).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -108810886, false,
                            buildName(zero.toInt(), zeroCopy.toShort(), (zeroCopy.toInt() or 0x31).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the characters left by shift: the first shift characters are moved to
            // the end. For example, "abcdef" with a shift of 2 becomes "cdefab". A shift larger
            // than length makes System.arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation. In the branch taken when the step is even, position i
            // takes chars[length - 1 - i], so a length of 4 maps index 0 to chars[3]. The step
            // parity is re-checked on every iteration.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounterMirror + 53
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val index = state.index
                        reversed[index] = chars[0]
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val first = View.resolveSizeAndState(0, 0, 0) + 33
                                val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 2064
                                val marker = (20751 - Color.argb(0, 0, 0, 0)).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, -108810886, false,
                                    buildName(zero.toInt(), zeroCopy.toShort(), (zeroCopy.toInt() or 0x31).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 33
                                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2064
                                val marker = ((ViewConfiguration.getTouchSlop() shr 8) + 20751).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, -108810886, false,
                                    buildName(zero.toInt(), zeroCopy.toShort(), (zeroCopy.toInt() or 0x31).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // When reversing, the reversed array replaces chars. Without reversal, the rotated
                // array is used as-is.
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds a lookup name from decodeBytes as running byte sums.
        private fun buildName(start: Int, halfLength: Short, base: Int): String {
            // The output is 2 * halfLength + 1 bytes. Every call in this class passes a halfLength
            // of 0, so the loop writes the single byte base + 65 and returns without reading the
            // source table.
            val last = halfLength * 2
            var index = start * 3 + 4
            var value = base + 65
            val source: ByteArray? = decodeBytes
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = index++ + value
            }
            // Each later byte is the previous value plus the next source byte, starting at index
            // start * 3 + 4. Each value is truncated to its low 8 bits when stored.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(byte[], hibyte) constructor with a hibyte of 0 turns
                    // each byte into a char from 0 to 255, with no charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                val step = source!![index]
                index++
                value += step.toInt()
            }
        }
    }
}
