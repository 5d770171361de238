/*
 * Sends a spoken accessibility announcement with the given text through a system service whose
 * name decodeString builds at runtime. decodeString uses one RemoteActionCompatParcelizer instance
 * as shared state: its field a is the loop index, and both reflected methods receive it. The first
 * pass maps each input char to a long and XORs it with a fixed mask. The second pass keeps the low
 * 16 bits of each long as a char and stores the joined String in os[0]. unpackName builds a short
 * ISO-8859-1 string used as a lookup argument.
 */
package com.velberen.android.identity.fixup.autolinking.ui.accessibility

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

private val nameBytes = byteArrayOf()

private val decodeKey = -465663443260102320L

fun Context.announceForAccessibility(text: String) {
    val serviceName = arrayOfNulls<Any>(1)
    decodeString(59611 + (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), serviceName)
    // intern() returns the pooled copy of the built name, and the cast throws ClassCastException
    // if the returned service is not an AccessibilityManager.
    val accessibilityService = getSystemService(
        (serviceName[0] as String).intern()
    ) as AccessibilityManager

    // The event is sent only while accessibility is enabled, because sendAccessibilityEvent throws
    // IllegalStateException when it is disabled.
    if (accessibilityService.isEnabled) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        accessibilityService.sendAccessibilityEvent(event)
    }
}

// Decodes an obfuscated string into os[0]; failures of the reflective helpers rethrow their cause.
private fun decodeString(x: Int, cs: CharArray, os: Array<Any?>) {
    // Neither loop increments im.a itself, so the second reflected call in each pass must advance
    // it or the loop never ends.
    val im = RemoteActionCompatParcelizer()
    im.ArtificialStackFrames = x
    val n = cs.size
    val ms = LongArray(n)
    im.a = 0
    while (im.a < cs.size) {
        val index = im.a
        val ch = cs[im.a]
        val value = try {
            // The Method is first looked up by its id, and it is built from the listed parameters
            // only when that lookup returns null.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (method == null) {
                val longPressShift = 37 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    longPressShift,
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 282,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, ch.code, im, im) as Long
        } catch (e: Throwable) {
            // Reflective invoke wraps the target's exception, so the cause is rethrown to surface
            // the real error.
            throw e.cause ?: e
        }
        // The reflected result is XORed with decodeKey combined with a second constant, which
        // gives one fixed 64-bit mask for every char.
        ms[index] = value xor (decodeKey xor 0x63ac783c8156cb00L)
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val pidShift = (Process.myPid() shr 22) + 21
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    pidShift,
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 659,
                    (23600 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                    -930504990,
                    false,
                    unpackName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, im, im)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val c = CharArray(n)
    im.a = 0
    while (im.a < cs.size) {
        // Only the low 16 bits are kept, so a value of 0x10041 becomes char 0x0041.
        c[im.a] = ms[im.a].toInt().toChar()
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    21 - View.combineMeasuredStates(0, 0),
                    660 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (23601 - Color.red(0)).toChar(),
                    -930504990,
                    false,
                    unpackName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, im, im)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    os[0] = String(c)
}

/**
 * The result holds 1 - 2 * name bytes. Each byte after the first equals the previous value minus
 * the next nameBytes entry, starting from index s + 5.
 */
private fun unpackName(s: Int, name: Byte, name2: Short): String {
    var value = 100 - name2 * 3
    val data = nameBytes
    val doubled = name * 2
    var i = s + 4
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = -1
    if (data == null) {
        value = -value + last
        index = -1
    }
    while (true) {
        index++
        result[index] = value.toByte()
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return result.toString(Charsets.ISO_8859_1)
        }
        i++
        value = -data[i] + value
    }
}
