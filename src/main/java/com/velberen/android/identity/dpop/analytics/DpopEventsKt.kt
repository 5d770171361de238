/*
 * Builds analytics events. createEvent wraps buildEvent, which gets a MutableEvent from two nested
 * dispatch calls, sets three string attributes, and returns what toImmutableEvent makes of it.
 * Each attribute key, and the first value, comes from decodeChars. decodeChars passes every char
 * of a keyChars slice through reflectively resolved helpers, mixing it with longSeed, the char's
 * position in the slice, and a per-call key char. The static initializer must run first, because
 * initKeys fills longSeed and keyChars. The counters are unsynchronized integers that each entry
 * point advances.
 */
package com.velberen.android.identity.dpop.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Filled, together with keyChars, by initKeys during static initialization. decodeChars reads both
 * fields, so it depends on that order.
 */
private var longSeed: Long = 0L
private var keyChars: CharArray = CharArray(0)
private val stringTable: ByteArray by lazy { byteArrayOf() }
private val stringSeed: Int by lazy { 217 }

// Counters that drive the opaque branch conditions
private var decodeCounterA: Int = 0
private var decodeCounterB: Int = 1
private var flowCounterA: Int = 0
private var flowCounterB: Int = 1

/**
 * Runs initKeys first. The platform calls after it have their results discarded. The initializer
 * leaves flowCounterB at 89 (0 + 89), which is odd, and the parity of the counters in createEvent
 * and buildEvent follows from that.
 */
private val staticInit: Unit = run {
    initKeys()
    android.os.Process.myTid()
    CdmaCellLocation.convertQuartSecToDecDegrees(0)
    ExpandableListView.getPackedPositionChild(0L)
    android.os.Process.myPid()
    View.MeasureSpec.getMode(0)
    ViewConfiguration.getZoomControlsTimeout()
    ViewConfiguration.getJumpTapTimeout()
    PointF.length(0.0f, 0.0f)
    View.resolveSize(0, 0)
    AudioTrack.getMaxVolume()
    PointF.length(0.0f, 0.0f)
    ExpandableListView.getPackedPositionType(0L)
    ImageFormat.getBitsPerPixel(0)
    ExpandableListView.getPackedPositionForGroup(0)
    ViewConfiguration.getZoomControlsTimeout()
    TextUtils.indexOf("", '0', 0, 0)
    TextUtils.indexOf("", "")
    ViewConfiguration.getPressedStateDuration()
    val step = flowCounterA + 89
    flowCounterB = step % 128
    val parity = step % 2
}

private fun initKeys() {
    longSeed = -2278259587674541183
    keyChars = charArrayOf()
}

/**
 * The buffer length is 1 - size*4, so size must be 0 or negative. Each step adds the next
 * stringTable byte, reading from offset+5 onward. In decodeChars, first is 217 and 7 = 1, so
 * second and size are 0; the other calls pass 0 directly. Either way one byte is written and no
 * table byte is read.
 */
private fun decodeLiteral(start: Int, size: Short, offset: Int): String {
    val buffer = ByteArray(1 - size * 4)
    var bufIdx = 0
    var keyIdx = offset + 4
    val rawBytes = stringTable
    var kIdx = 65 + start * 52
    if (rawBytes == null) {
        kIdx += keyIdx
    }

    while (true) {
        val nextIdx = bufIdx + 1
        val nextKeyIdx = keyIdx + 1
        buffer[bufIdx] = kIdx.toByte()
        if (nextIdx == 1 - size * 4) break
        kIdx = kIdx + rawBytes[nextKeyIdx]
        bufIdx = nextIdx
        keyIdx = nextKeyIdx
    }

    return String(buffer, Charsets.ISO_8859_1)
}

// Decodes a slice of keyChars; the per-char helpers are resolved reflectively by id
private fun decodeChars(key: Char, length: Int, offset: Int, outArray: Array<Any?>) {
    // For each position in 0 until length, reads keyChars[offset + position] and turns its code
    // into a long through the method under id 660603269. It then combines that long with the
    // position, longSeed and key's code through id -2045371220. The loop never increments
    // dataPtr.value itself; the call under id -1967682321, which receives dataPtr twice, is what
    // moves it on.
    val zero = 2 % 2
    // A mutable index box, so the reflective helpers can read and advance the loop position.
    val dataPtr = IntBox()
    val data = LongArray(length)
    dataPtr.value = 0
    while (dataPtr.value < length) {
        val position = dataPtr.value
        val encodedChar = keyChars[offset + position]
        val scrambled = try {
            val args = arrayOf<Any?>(encodedChar.code)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                val nameLength = View.resolveSizeAndState(0, 0, 0) + 30
                val nameOffset = 771 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val nameKey = (38418 - (android.os.Process.myPid() shr 22)).toChar()
                val first = (stringSeed and 7).toByte()
                val second = (first - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, -1012313643, false,
                    decodeLiteral(first.toInt(), second.toShort(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // These values are boxed in the order scrambled, position, seed, key code. That order has
        // to match the (long, long, long, int) parameter list used to resolve the method.
        val positionLong = position.toLong()
        val seed = longSeed
        val mixed = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = key.code
            args[2] = seed
            args[1] = positionLong
            args[0] = scrambled
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                val nameLength = Gravity.getAbsoluteGravity(0, 0) + 32
                val nameOffset = View.resolveSizeAndState(0, 0, 0) + 192
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 65159).toChar(),
                    1658801404, false, "",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                    )
                )
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        data[position] = mixed
        try {
            val args = arrayOf<Any?>(dataPtr, dataPtr)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val nameLength = 17 - View.MeasureSpec.getMode(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val nameOffset = 2184 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val nameKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32849).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, 1853807807, false,
                    decodeLiteral(first.toInt(), second.toShort(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass narrows each mixed long to its low 16 bits. It again depends on the helper
    // to advance dataPtr.
    val charData = CharArray(length)
    dataPtr.value = 0
    while (dataPtr.value < length) {
        val step = decodeCounterB + 105
        decodeCounterA = step % 128
        val parity = step % 2
        charData[dataPtr.value] = data[dataPtr.value].toInt().toChar()
        try {
            val args = arrayOf<Any?>(dataPtr, dataPtr)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17
                val nameOffset = 2183 - TextUtils.getOffsetAfter("", 0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val nameKey = ((if (currentThreadTimeMillis < -1L) -1
                else if (currentThreadTimeMillis == -1L) 0 else 1) + 32848).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, 1853807807, false,
                    decodeLiteral(first.toInt(), second.toShort(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val exitStep = decodeCounterB + 13
        decodeCounterA = exitStep % 128
        val exitParity = exitStep % 2
    }
    // The string has exactly length chars, one per position of the slice.
    outArray[0] = String(charData)
}

/**
 * Every write keeps flowCounterA even and flowCounterB odd. flowCounterB starts at 89 and is then
 * set to A+13 or A+57, while A is set to B+89 or B+25, all taken mod 128. So exitStep = A + 57 is
 * odd and the throw is not reached. For example, the first call sets A to 50, buildEvent sets it
 * to 114, exitStep is 171, and flowCounterB becomes 43.
 */
fun createEvent(message: String, name: String): Event {
    val zero = 2 % 2
    val step = flowCounterB + 89
    flowCounterA = step % 128
    val parity = step % 2
    val result = buildEvent(message, name)
    val exitStep = flowCounterA + 57
    flowCounterB = exitStep % 128
    if (exitStep % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

private fun buildEvent(
    message: String,
    name: String
): Event {
    val zero = 2 % 2
    val step = flowCounterB + 25
    flowCounterA = step % 128
    val parity = step % 2
    // The inner dispatch receives a one-element array, and its result, cast to MutableEvent, is
    // the only element passed to the outer dispatch. Both casts throw ClassCastException if
    // dispatch returns another type. The last argument of each call is the current time truncated
    // to an Int.
    val event = dispatch(
        arrayOf<Any?>(
            dispatch(
                arrayOf<Any?>(""), 735653486, -735653485, System.currentTimeMillis().toInt()
            ) as MutableEvent
        ),
        -1242765862, 1242765862, System.currentTimeMillis().toInt()
    ) as MutableEvent

    val typeKey = TextUtils.getOffsetAfter("", 0).toChar()
    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so typeLength is 7.
    val typeLength = Color.rgb(0, 0, 0) + 16777223
    val typeOffset = TextUtils.indexOf("", "", 0)
    val typeOut = arrayOfNulls<Any>(1)
    decodeChars(typeKey, typeLength, typeOffset, typeOut)
    val typeName = (typeOut[0] as String).intern()
    val valueKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
    // indexOf finds no '0' in an empty string and returns -1, so valueLength is 3 - (-1) = 4.
    val valueLength = 3 - TextUtils.indexOf("", '0', 0, 0)
    // This is 7 while the key repeat timeout is below 65536 ms, because the shift by 16 then
    // yields 0.
    val valueOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7
    val valueOut = arrayOfNulls<Any>(1)
    decodeChars(valueKey, valueLength, valueOffset, valueOut)
    // The decoded type name becomes the key and the 4-char decoded slice becomes its value.
    // intern() returns the pooled instance of each string.
    event.setStringAttribute(typeName, (valueOut[0] as String).intern())

    val messageKey = (2970 - ExpandableListView.getPackedPositionChild(0L)).toChar()
    // Color.blue(0) is 0, and indexOf('0') on an empty string is -1. That gives length 4 at offset
    // 11, directly after the 4 chars at offset 7.
    val messageLength = 4 - Color.blue(0)
    val messageOffset = TextUtils.indexOf("", '0') + 12
    val messageOut = arrayOfNulls<Any>(1)
    decodeChars(messageKey, messageLength, messageOffset, messageOut)
    event.setStringAttribute((messageOut[0] as String).intern(), message)

    val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // elapsedRealtimeNanos is positive on a running device, so this is normally 5. resolveSize(0,
    // 0) returns 0, so nameOffset is 15, right after the slice at 11.
    val nameLength = 6 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
    val nameOffset = 15 - View.resolveSize(0, 0)
    val nameOut = arrayOfNulls<Any>(1)
    decodeChars(nameKey, nameLength, nameOffset, nameOut)
    event.setStringAttribute((nameOut[0] as String).intern(), name)

    // The exit step below changes no result. It only advances flowCounterB for the next call's
    // parity arithmetic.
    val result = event.toImmutableEvent()
    val exitStep = flowCounterA + 13
    flowCounterB = exitStep % 128
    val exitParity = exitStep % 2
    return result
}
