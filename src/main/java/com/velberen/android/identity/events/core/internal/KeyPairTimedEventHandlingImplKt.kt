/*
 * Wraps a MutableTimedEvent so that creating, starting and stopping it also goes through logging.
 * createLoggingEvent builds a label with decodeLabel and registers it with the logger through
 * labelLogger. It then returns a delegate whose start and stop first run decodeEventChars and
 * LabelLogger.log, and only then forward to the wrapped event. The builders combine the masked
 * constants declared below with methods fetched and called by reflection through invokeHidden.
 * decodeStringFromShorts and decodeStringFromBytes produce short strings that are passed to the
 * method loader.
 */
package com.velberen.android.identity.events.core.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every table entry and key below is XORed with one of these masks and truncated before use, so
 * the stored constants are never the values the code works with.
 */
private const val LABEL_MASK = 0x386A4E3D0BF406C7L
private const val EVENT_MASK = -0x1EB204ED18984560L

private val labelNameBytes: ByteArray = byteArrayOf()
private const val labelIndexKey = -1932332100
private const val labelLengthKey = 200541850
private const val labelBuilderKey = 236236172
private val labelBytes: ByteArray? = byteArrayOf()
private val labelShorts: ShortArray? = null

private val eventNameBytes: ByteArray = byteArrayOf()
private const val eventLongKey = -2211835783358727520L
private const val eventIntKey = -412632416
private const val eventCharKey = '\ub792'

/**
 * The primitive int class, used in the parameter-type arrays given to the method loader so lookups
 * match int parameters rather than Integer.
 */
private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!

/**
 * Public entry point; all of the wrapping happens in createLoggingEvent.
 */
fun MutableTimedEvent.withLogging(logger: IdentityLogger): MutableTimedEvent = createLoggingEvent(this, logger)

private fun createLoggingEvent(event: MutableTimedEvent, logger: IdentityLogger): MutableTimedEvent {
    val name = event.name
    // Interned, so equal labels built on different calls share one String instance.
    val label = decodeLabel(
        (-70 - View.getDefaultSize(0, 0)).toByte(),
        2027489925 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
        -98609927 - android.os.Process.getGidForName(""),
        -94 - Color.argb(0, 0, 0, 0),
    ).intern()
    // Runs once per wrapper, when it is created, not on each start or stop.
    logger.labelLogger(label, name, 2)
    // Name and attributes are captured from the wrapped event once, at creation; start, stop and
    // setAttribute delegate to it.
    return object : MutableTimedEvent {
        override val name = event.name
        override val attributes = event.attributes

        override fun start() {
            // The decoded string is not used; this work and the log call run before the wrapped
            // start, so their cost comes just ahead of the event's own start.
            decodeEventChars(
                SystemClock.uptimeMillis().sign - 1,
                charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
            )
            LabelLogger.log(*arrayOfNulls<Any>(0))
            event.start()
        }

        override fun stop() {
            decodeEventChars(
                ViewConfiguration.getScrollDefaultDelay() shr 16,
                charArrayOf(),
                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                charArrayOf(),
                charArrayOf(),
            )
            LabelLogger.log(*arrayOfNulls<Any>(0))
            event.stop()
        }

        // Forwarded unchanged; unlike start and stop, nothing is logged here.
        override fun setAttribute(key: String, value: Event.Attribute) {
            event.setAttribute(key, value)
        }
    }
}

// Looks up a method in MediaBrowserCompat's cache (loading it when absent) and invokes it statically,
// rethrowing the underlying cause of any failure.
private fun invokeHidden(cacheKey: Int, args: Array<Any?>, load: () -> Any?): Any? {
    try {
        // On a cache miss the load lambda runs, and its result must be a Method or the cast
        // throws.
        val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheKey) ?: load()
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Unwraps the InvocationTargetException so callers see the invoked method's own exception;
        // a throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
}

// Builds a string whose chars are the low bytes of the given array (high byte zero).
private fun asciiString(bytes: ByteArray): String = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

/**
 * Builds the label one char at a time. Each char is the previous char's code plus a table entry
 * that is shifted by offset and XORed with xorKey, so every char depends on all earlier ones. The
 * length comes from a reflective call, and a result of -1 means it must be read from the tables
 * instead.
 */
private fun decodeLabel(xorKey: Byte, start: Int, offset: Short, builderSeed: Int, lengthSeed: Int): String {
    val parcel = ICustomTabsCallback_Parcel()
    val builder = StringBuilder()
    var length = invokeHidden(-1843677316, arrayOf<Any?>(lengthSeed, labelLengthKey)) {
        MediaBrowserCompat.CoroutineDebuggingKt(
            Color.rgb(0, 0, 0) + 16777257,
            1218 - Color.argb(0, 0, 0, 0),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
            1993533228,
            false,
            decodeStringFromShorts(0, 0, 0),
            arrayOf<Class<*>>(INT_TYPE, INT_TYPE),
        )
    } as Int
    // -1 is the marker that replaces the reflected length with one read from labelBytes or
    // labelShorts.
    val fromTables = length == -1
    if (fromTables) {
        var bytes = labelBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (index in bytes.indices) {
                // Each byte goes through the same reflective mapping, one call per byte.
                decoded[index] = invokeHidden(821933093, arrayOf<Any?>(bytes[index].toInt())) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        34 - Color.argb(0, 0, 0, 0),
                        TextUtils.getCapsMode("", 0, 0) + 1983,
                        (8567 - Color.alpha(0)).toChar(),
                        -734731147,
                        false,
                        decodeStringFromShorts(0, 1, 0),
                        arrayOf<Class<*>>(INT_TYPE),
                    )
                } as Byte
            }
            bytes = decoded
        }
        if (bytes != null) {
            val index = invokeHidden(-1843677316, arrayOf<Any?>(start, labelIndexKey)) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    41 - TextUtils.getTrimmedLength(""),
                    Color.green(0) + 1218,
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    1993533228,
                    false,
                    decodeStringFromShorts(0, 0, 0),
                    arrayOf<Class<*>>(INT_TYPE, INT_TYPE),
                )
            } as Int
            // The length is the unmasked table byte plus the unmasked length key, truncated to a
            // byte, so it falls in -128..127.
            length = ((labelBytes!![index].toLong() xor LABEL_MASK).toInt().toByte() +
                    (labelLengthKey.toLong() xor LABEL_MASK).toInt()).toByte().toInt()
        } else {
            // Same sum as the byte branch, but truncated to a short.
            length = ((labelShorts!![start + (labelIndexKey.toLong() xor LABEL_MASK).toInt()].toLong() xor LABEL_MASK).toInt().toShort() +
                    (labelLengthKey.toLong() xor LABEL_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips decoding and returns an empty string.
    if (length > 0) {
        // The read cursor starts at the end of the run and moves backwards one entry per char
        // after the first; for example, a length of 5 reads four entries.
        parcel.ArtificialStackFrames = start + length - 2 + (labelIndexKey.toLong() xor LABEL_MASK).toInt() + (if (fromTables) 1 else 0)
        // The first char is produced by the reflective call. The char then found in
        // parcel.ICustomTabsCallbackStub is appended to the builder and kept in parcel.a as the
        // running previous char.
        val result = invokeHidden(1530849184, arrayOf<Any?>(parcel, builderSeed, labelBuilderKey, builder)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                Color.argb(0, 0, 0, 0) + 21,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 2043,
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12290).toChar(),
                -1074284560,
                false,
                decodeStringFromShorts(0, 3, 0),
                arrayOf<Class<*>>(Any::class.java, INT_TYPE, INT_TYPE, Any::class.java),
            )
        }
        (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
        parcel.a = parcel.ICustomTabsCallbackStub
        val useBytes = labelBytes != null
        parcel.ICustomTabsCallback = 1
        // The counter starts at 1 because the first char already exists, so a length of 1 skips
        // the loop entirely.
        while (parcel.ICustomTabsCallback < length) {
            if (useBytes) {
                val value = (labelBytes!![parcel.ArtificialStackFrames--].toLong() xor LABEL_MASK).toInt().toByte()
                // The entry plus offset is truncated to a byte, XORed with xorKey, and added to
                // the previous char's code; converting to Char keeps only the low 16 bits.
                parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + offset).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
                val value = (labelShorts!![parcel.ArtificialStackFrames--].toLong() xor LABEL_MASK).toInt().toShort()
                parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + offset).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            parcel.ICustomTabsCallback++
        }
    }
    return builder.toString()
}

/**
 * Produces a string of length 1 - 3*s1. The first byte is s + 108, and each later byte adds
 * labelNameBytes[index] to the previous one, with index starting at 4 - 3*i. Every call here
 * passes s1 = 0, so the result is one char and the table is never read; for example, s = 3 gives
 * code 111.
 */
private fun decodeStringFromShorts(i: Int, s: Short, s1: Short): String {
    var value = s + 108
    val length = 1 - s1 * 3
    var index = 4 - i * 3
    val data = labelNameBytes
    val out = ByteArray(length)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        // Returns before touching the table when the length is 1.
        if (++position == length) {
            return asciiString(out)
        }
        value += data[index]
        index++
    }
}

/**
 * Output char p is chars[p] XORed with the key updated at keyIndex and with three unmasked
 * constants. Each step makes four reflective calls that read and change the state in parcel, and
 * the loop runs once per char in chars.
 */
private fun decodeEventChars(seed: Int, chars: CharArray, mask: Char, table: CharArray, keys: CharArray): String {
    val parcel = ICustomTabsService_Parcel()
    // Works on copies so that the mask and seed adjustments below leave the caller's arrays as
    // they were passed.
    val keyCopy = keys.copyOf()
    val tableCopy = table.copyOf()
    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + seed).toChar()
    val result = CharArray(chars.size)
    // parcel.CoroutineDebuggingKt is the loop position; the reflective calls read it through the
    // parcel.
    parcel.CoroutineDebuggingKt = 0
    while (parcel.CoroutineDebuggingKt < chars.size) {
        val tableIndex = invokeHidden(-753666793, arrayOf<Any?>(parcel)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16,
                16779463 + Color.rgb(0, 0, 0),
                (TextUtils.indexOf("", '0') + 59294).toChar(),
                937076039,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java),
            )
        } as Int
        val keyIndex = invokeHidden(-1634654498, arrayOf<Any?>(parcel)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                ExpandableListView.getPackedPositionGroup(0L) + 15,
                597 - (ViewConfiguration.getPressedStateDuration() shr 16),
                ((android.os.Process.myTid() shr 22) + 54782).toChar(),
                2052617870,
                false,
                decodeStringFromBytes(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java),
            )
        } as Int
        // The key is picked cyclically from the first four entries by position modulo 4; for
        // example, position 6 uses keyCopy[2].
        val mixedKey = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        invokeHidden(2027879510, arrayOf<Any?>(parcel, mixedKey, tableChar.code)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                19 - Drawable.resolveOpacity(0, 0),
                802 - android.os.Process.getElapsedCpuTime().sign,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                -1676170234,
                false,
                decodeStringFromBytes(0, 0, 1),
                arrayOf<Class<*>>(Any::class.java, INT_TYPE, INT_TYPE),
            )
        }
        val mixedIndex = keyCopy[keyIndex].code * 32718
        val nextChar = invokeHidden(-1971348590, arrayOf<Any?>(mixedIndex, tableCopy[tableIndex].code)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                43 - TextUtils.indexOf("", ""),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1259,
                (16855 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                1857473474,
                false,
                decodeStringFromBytes(0, 0, 0),
                arrayOf<Class<*>>(INT_TYPE, INT_TYPE),
            )
        } as Char
        // Both copies are changed in place at keyIndex, so later positions see the updated state,
        // and this order must hold.
        tableCopy[keyIndex] = nextChar
        // The key slot takes the char held in parcel.ArtificialStackFrames.
        keyCopy[keyIndex] = parcel.ArtificialStackFrames
        val position = parcel.CoroutineDebuggingKt
        val source = chars[parcel.CoroutineDebuggingKt]
        // The XORs are done on Long and then truncated through Int to Char, so only the low 16
        // bits reach the result.
        result[position] = (keyCopy[keyIndex].code.toLong() xor source.code.toLong() xor (eventLongKey xor EVENT_MASK) xor
                (eventIntKey.toLong() xor EVENT_MASK).toInt().toLong() xor
                (eventCharKey.code.toLong() xor EVENT_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        parcel.CoroutineDebuggingKt++
    }
    return String(result)
}

/**
 * Produces a string of length 1 - 2*b. Every call here passes b = 0, so the result is the single
 * char with code 69 - i, returned before eventNameBytes is read; i values of 0, 1 and 2 give codes
 * 69, 68 and 67.
 */
private fun decodeStringFromBytes(b: Byte, b1: Byte, i: Int): String {
    var value = 69 - i
    var index = 3 - b1 * 2
    val data = eventNameBytes
    val out = ByteArray(1 - b * 2)
    val last = 0 - b * 2
    var position = 0
    while (true) {
        index++
        out[position] = value.toByte()
        if (position == last) {
            return asciiString(out)
        }
        val next = data[index]
        position++
        value -= next
    }
}
