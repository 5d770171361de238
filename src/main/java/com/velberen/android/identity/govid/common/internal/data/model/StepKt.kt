/*
 * Supplies the ordered list of capture steps and a text name for each Step. The private steps list
 * is built once when the file's properties are initialized, and initKey fills chars and key there
 * before decodeInto can read them. stepName works out three arguments for each step and hands them
 * to decodeInto. decodeInto turns a run of chars into a string by passing each character through
 * methods obtained from MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection, and
 * largeText builds one string argument for those lookups. All counters and tables are top-level
 * mutable properties shared by every caller.
 */
@file:JvmName("StepKt")

package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * Bytes that largeText subtracts one by one from its running value, starting at index 4 - 2 *
 * gamma.
 */
private val keyBytes: ByteArray = byteArrayOf()
/**
 * Only used as keyMask and 3, which is 1 for 173, so decodeInto passes b = 1 and b1 = 0 to
 * largeText.
 */
private val keyMask: Int = 173
private var sequence: Int = 0
private var sequenceNext: Int = 1
private var state: Int = 0
private var stateNext: Int = 1
/**
 * Encoded characters that decodeInto reads from offset onward; assigned by initKey.
 */
private var chars: CharArray = CharArray(0)
/**
 * Passed unchanged as the third argument of the per-character mixing method in decodeInto.
 */
private var key: Long = 0L

/**
 * Declared after chars and key so their initializers run first and the values set by initKey are
 * not overwritten. Holds Front and Back only; Selfie has a name but is not in this list.
 */
private val steps: List<Step> = run {
    initKey()
    val list = listOf(Step.Front, Step.Back)
    val i = state + 81
    stateNext = i % 128
    list
}

/**
 * Each branch derives a seed char, a length and an offset from platform calls and hands them to
 * decodeInto. For Front, Process.myPid() shr 22 is 0 for any pid below 2^22, and
 * TextUtils.indexOf("", "", 0) is 0, so length is 5 and offset is 10.
 */
public fun Step.stepName(): String {
    when (this) {
        Step.Front -> {
            val out = arrayOfNulls<Any>(1)
            decodeInto(
                (57845 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                5 - (Process.myPid() shr 22),
                10 - TextUtils.indexOf("", "", 0),
                out
            )
            // intern returns the pooled instance, so repeated calls for the same step yield the
            // same String object.
            return (out[0] as String).intern()
        }

        Step.Back -> {
            val i = state + 3
            stateNext = i % 128
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val out = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so this name is 4 characters long.
            decodeInto(
                (13775 - packedPositionForChild.compareTo(0L)).toChar(),
                Color.green(0) + 4,
                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                out
            )
            return (out[0] as String).intern()
        }

        Step.Selfie -> {
            var i = state
            stateNext = (i + 3) % 128
            i += 99
            stateNext = i % 128
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val out = arrayOfNulls<Any>(1)
            // lastIndexOf on an empty string returns -1, so the seed char has code 0.
            // getPackedPositionForGroup(0) is 0, so compareTo gives 0 and the length is 6.
            decodeInto(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                packedPositionForGroup.compareTo(0L) + 6,
                ViewConfiguration.getFadingEdgeLength() shr 16,
                out
            )
            val name = (out[0] as String).intern()
            val check = state + 49
            stateNext = check % 128
            // state is written only by getSteps and stays even there, so check is odd and this
            // branch does not throw for any state that code produces.
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return name
        }
    }
}

/**
 * Starting from state 0, i = 11 is odd, next becomes 11 + 9 = 20, and state is set to 20, which is
 * even, so the list is returned. Each call adds 20 to state modulo 128 and keeps it even, so
 * neither throw is reached. Every call returns the same list instance.
 */
public fun getSteps(): List<Step> {
    val i = state + 11
    var next = i % 128
    stateNext = next
    if (i % 2 == 0) {
        throw NullPointerException()
    }
    val list = steps
    next += 9
    state = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return list
}

// Decodes `length` characters of [chars] starting at `offset` and stores the resulting string in out[0].
private fun decodeInto(c: Char, length: Int, offset: Int, out: Array<Any?>) {
    // intBox.value is the index for both passes and is shared with the reflectively invoked
    // methods. No statement here increments it, so each loop ends only if the method invoked with
    // (intBox, intBox) advances it to length.
    val intBox = IntBox()
    val decoded = LongArray(length)
    intBox.value = 0
    while (true) {
        if (intBox.value >= length) {
            // In the second pass, each decoded Long is narrowed with toInt().toChar(), which keeps
            // its low 16 bits as one UTF-16 unit.
            val result = CharArray(length)
            // Reset so the second pass starts again at index 0.
            intBox.value = 0
            while (intBox.value < length) {
                result[intBox.value] = decoded[intBox.value].toInt().toChar()
                try {
                    var load = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (load == null) {
                        val b = (keyMask and 3).toByte()
                        val b1 = (b - 1).toByte()
                        load = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2183,
                            (32848 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1853807807,
                            false,
                            largeText(b.toInt(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (load as Method).invoke(null, intBox, intBox)
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, and
                    // rethrowing the cause brings out the original error. Other failures, such as
                    // a failed cast, have no cause and are rethrown as they are.
                    throw e.cause ?: e
                }
                sequence = (sequenceNext + 57) % 128
            }
            // Callers read out[0] back and cast it to String.
            out[0] = String(result)
            return
        }
        val counter = sequenceNext + 7
        sequence = counter % 128
        if (counter % 2 != 0) {
            val index = intBox.value
            val encoded = chars[offset ushr index]
            val charValue = try {
                var load = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (load == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    load = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.combineMeasuredStates(0, 0) + 30,
                        771 - pointLength.compareTo(0.0f),
                        ((Process.myTid() shr 22) + 38418).toChar(),
                        -1012313643,
                        false,
                        largeText(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (load as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixed = try {
                var load = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (load == null) {
                    load = MediaBrowserCompat.CoroutineDebuggingKt(
                        32 - Color.alpha(0),
                        191 - TextUtils.lastIndexOf("", '0'),
                        (65159 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (load as Method).invoke(null, charValue, index.toLong(), key, c.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[index] = mixed
            try {
                var load = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (load == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val b = (keyMask and 3).toByte()
                    val b1 = (b - 1).toByte()
                    load = MediaBrowserCompat.CoroutineDebuggingKt(
                        18 - zoomControlsTimeout.compareTo(0L),
                        2183 - KeyEvent.getDeadChar(0, 0),
                        (32849 - View.MeasureSpec.getMode(0)).toChar(),
                        1853807807,
                        false,
                        largeText(b.toInt(), b1, b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (load as Method).invoke(null, intBox, intBox)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            continue
        }
        // Reads the encoded char at offset + index, so offset + length must not exceed chars.size,
        // or an ArrayIndexOutOfBoundsException results.
        val index = intBox.value
        val encoded = chars[offset + index]
        val charValue = try {
            var load = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (load == null) {
                load = MediaBrowserCompat.CoroutineDebuggingKt(
                    30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getTapTimeout() shr 16) + 771,
                    (38418 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    -1012313643,
                    false,
                    largeText(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (load as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Combines the converted value with its index, key and the seed char code. The result is
        // stored in decoded at the same index.
        val mixed = try {
            var load = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (load == null) {
                load = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 32,
                    TextUtils.indexOf("", "") + 192,
                    (65160 - Color.blue(0)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (load as Method).invoke(null, charValue, index.toLong(), key, c.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[index] = mixed
        try {
            var load = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (load == null) {
                val b = (keyMask and 3).toByte()
                val b1 = (b - 1).toByte()
                load = MediaBrowserCompat.CoroutineDebuggingKt(
                    16 - KeyEvent.getModifierMetaStateMask().toByte(),
                    2183 - Color.argb(0, 0, 0, 0),
                    (TextUtils.getCapsMode("", 0, 0) + 32849).toChar(),
                    1853807807,
                    false,
                    largeText(b.toInt(), b1, b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (load as Method).invoke(null, intBox, intBox)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * Called from the steps initializer, so it runs before any stepName call can reach decodeInto.
 */
private fun initKey() {
    chars = charArrayOf()
    key = -2372691382998569950L
}

// Builds a lookup name from [keyBytes]; each byte becomes one character.
private fun largeText(beta: Int, alpha: Byte, gamma: Int): String {
    // keyIndex is incremented before each read, so the first byte taken from source is at 4 - 2 *
    // gamma.
    var keyIndex = 3 - gamma * 2
    var current = 117 - beta * 52
    // Output length is alpha * 2 + 1, and a negative alpha makes the ByteArray size negative and
    // throws. With alpha = 0, as every call here passes, the loop writes one byte and returns
    // without reading source.
    val last = alpha * 2
    val source = keyBytes
    val phi = ByteArray(last + 1)
    var pos: Int
    if (source == null) {
        current = keyIndex + -last
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        // toByte keeps only the low 8 bits of the running value.
        phi[pos] = current.toByte()
        val next = pos + 1
        keyIndex++
        if (pos == last) {
            return String(phi, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous running value minus the next source byte, so alpha * 2
        // bytes of source are consumed in all.
        current += -source[keyIndex]
        pos = next
    }
}
