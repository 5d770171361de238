/*
 * Computes a two-entry list of interned strings once, while the file's top-level properties
 * initialize, and returns it from getLookupNames on every call. initCipher must run first because
 * decodeString reads the cipherChars and seedValue it sets. Each decodeString call does three
 * things in order. It remaps those values through methods fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively, with buildKeyString supplying
 * the name for each lookup. It rebuilds the source characters two at a time, using an
 * ICustomTabsService instance to hold the loop cursor and index fields. Finally it XORs every
 * output character.
 */
package com.velberen.android.identity.govid.common.internal.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Read byte by byte by buildKeyString, and its size, cast to a byte, becomes the first argument of
 * two buildKeyString calls in decodeString.
 */
private val cipherTable = ByteArray(0)
private val tableSeed: Int = 170
/**
 * Each update to these counters takes a sum mod 128, so their values stay in 0..127.
 */
private var toggleFirst = 0
private var toggleSecond = 1
private var stepBase = 0
private var stepState = 1
/**
 * Set by initCipher; decodeString maps it reflectively into charValue, whose code is the row width
 * for all index arithmetic on cs1.
 */
private var seedValue = '\u0000'
/**
 * Stays null until initCipher runs; when non-null, decodeString remaps every character into a
 * fresh array that serves as the alphabet indexed during pair decoding.
 */
private var cipherChars: CharArray? = null

private val lookupNames: List<String> = run {
    // Has to come before the decodeString calls below, since they read the state initCipher
    // assigns.
    initCipher()
    TextUtils.lastIndexOf("", '0', 0)
    ViewConfiguration.getKeyRepeatTimeout()
    ViewConfiguration.getLongPressTimeout()
    ViewConfiguration.getTapTimeout()
    ImageFormat.getBitsPerPixel(0)
    ViewConfiguration.getMaximumDrawingCacheSize()
    // Packed position 0L carries group 0, so count is 4 here.
    val count = 4 - ExpandableListView.getPackedPositionGroup(0L)
    // A double-tap timeout below 65536 ms shifts down to 0, giving a shift of 76.
    val shift = (76 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
    val src = CharArray(0)
    val out = arrayOfNulls<Any>(1)
    decodeString(count, shift, src, out)
    val first = (out[0] as String).intern()
    // Any pid below 4194304 shifts to 0, so count1 is 4.
    val count1 = 4 - (android.os.Process.myPid() shr 22)
    val shift1 = (TextUtils.indexOf("", "", 0, 0) + 103).toByte()
    val src1 = CharArray(0)
    val out1 = arrayOfNulls<Any>(1)
    decodeString(count1, shift1, src1, out1)
    val second = (out1[0] as String).intern()
    val names = listOf(first, second)
    val i2 = stepBase + 43
    stepState = i2 % 128
    val i3 = i2 % 2
    names
}

/**
 * Returns the list built at initialization without decoding again; the stepState arithmetic does
 * not touch the returned value.
 */
fun getLookupNames(): List<String> {
    val i = 2 % 2
    val i1 = stepBase
    val i2 = i1 + 43
    stepState = i2 % 128
    val i3 = i2 % 2
    val names = lookupNames
    val i4 = i1 + 65
    stepState = i4 % 128
    val i5 = i4 % 2
    return names
}

// Decodes an obfuscated character block and stores the resulting string in out[0].
private fun decodeString(count: Int, shift: Byte, src: CharArray, out: Array<Any?>) {
    val i1 = 2 % 2
    // The loop position lives in the ICustomTabsCallbackStub field, and the current character pair
    // in CoroutineDebuggingKt and ICustomTabsCallback.
    val service = ICustomTabsService()
    var cs1 = cipherChars
    // When cipherChars is null the remapping is skipped and cs1 remains null.
    if (cs1 != null) {
        val length = cs1.size
        val cs2 = CharArray(length)
        for (i2 in 0 until length) {
            val c = cs1[i2]
            val charValue: Char
            try {
                val os1 = arrayOf<Any?>(c.code)
                // Looks the method up by a numeric key; on null it builds the lookup from seven
                // arguments, with a single int parameter type and a name from buildKeyString.
                var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (o1 == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val i3 = (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 40
                    val i4 = TextUtils.getTrimmedLength("") + 1218
                    val c1 = (TextUtils.indexOf("", '0') + 1).toChar()
                    val b1 = cipherTable.size.toByte()
                    val b2 = (b1 - 4).toByte()
                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                        i3, i4, c1, 1453215924, false,
                        buildKeyString(b1, b2, b2.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                charValue = (o1 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures, so the cause is rethrown when present, letting
                // callers see the invoked method's own exception.
                throw e.cause ?: e
            }
            cs2[i2] = charValue
        }
        cs1 = cs2
    }
    // The seed goes through the same int-to-Char method, and the result is the modulus and row
    // width used below.
    val c = seedValue
    val charValue: Char
    try {
        val os1 = arrayOf<Any?>(c.code)
        var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
        if (o1 == null) {
            val i2 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val i3 = 1219 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val c1 = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val b1 = cipherTable.size.toByte()
            val b2 = (b1 - 4).toByte()
            o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                i2, i3, c1, 1453215924, false,
                buildKeyString(b1, b2, b2.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        charValue = (o1 as Method).invoke(null, *os1) as Char
    } catch (e1: Throwable) {
        throw e1.cause ?: e1
    }
    val cs2 = CharArray(count)
    val i2: Int
    // With an odd count the last character is handled on its own by subtracting shift, so pairs
    // cover only count-1 characters; for count 5, cs2[4] is set here and pairs start at 0 and 2.
    if (count % 2 != 0) {
        i2 = count - 1
        cs2[i2] = (src[i2].code - shift).toChar()
    } else {
        i2 = count
    }
    if (i2 > 1) {
        val i3 = toggleFirst + 99
        toggleSecond = i3 % 128
        val i4 = i3 % 2
        service.ICustomTabsCallbackStub = 0
        while (service.ICustomTabsCallbackStub < i2) {
            service.CoroutineDebuggingKt = src[service.ICustomTabsCallbackStub]
            service.ICustomTabsCallback = src[service.ICustomTabsCallbackStub + 1]
            // A pair of equal characters is only shifted down, without touching cs1.
            if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                cs2[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - shift).toChar()
                cs2[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - shift).toChar()
            } else {
                val intValue: Int
                try {
                    val os1 = arrayOfNulls<Any>(13)
                    os1[12] = service
                    os1[11] = charValue.code
                    os1[10] = service
                    os1[9] = service
                    os1[8] = charValue.code
                    os1[7] = service
                    os1[6] = service
                    os1[5] = charValue.code
                    os1[4] = service
                    os1[3] = service
                    os1[2] = charValue.code
                    os1[1] = service
                    os1[0] = service
                    // Thirteen arguments, the service and the charValue code interleaved, go to a
                    // second reflective method whose int result is compared with the service's
                    // ICustomTabsService field.
                    var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                    if (o1 == null) {
                        val i5 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23
                        val i6 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1926
                        val c1 = (4345 - Color.argb(0, 0, 0, 0)).toChar()
                        val b1 = 1.toByte()
                        val b2 = (b1 - 1).toByte()
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i5, i6, c1, -1009003530, false,
                            buildKeyString(b1, b2, b2.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    intValue = (o1 as Method).invoke(null, *os1) as Int
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
                // On a match, the first output index comes directly from a third reflective
                // method, and the second from row ArtificialStackFrames and column
                // ICustomTabsService.
                if (intValue == service.ICustomTabsService) {
                    val i5 = toggleSecond + 77
                    toggleFirst = i5 % 128
                    val i6 = i5 % 2
                    val intValue1: Int
                    try {
                        val os1 = arrayOfNulls<Any>(11)
                        os1[10] = service
                        os1[9] = charValue.code
                        os1[8] = service
                        os1[7] = charValue.code
                        os1[6] = charValue.code
                        os1[5] = service
                        os1[4] = service
                        os1[3] = charValue.code
                        os1[2] = charValue.code
                        os1[1] = service
                        os1[0] = service
                        var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                        if (o1 == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val i7 = (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 68
                            val i8 = View.resolveSize(0, 0) + 1150
                            val c1 = (View.resolveSizeAndState(0, 0, 0) + 41096).toChar()
                            val b1 = 0.toByte()
                            val b2 = b1
                            o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                i7, i8, c1, -423821741, false,
                                buildKeyString(b1, b2, b2.toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        intValue1 = (o1 as Method).invoke(null, *os1) as Int
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    val i7 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                    cs2[service.ICustomTabsCallbackStub] = cs1!![intValue1]
                    cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i7]
                } else if (service.a == service.ArtificialStackFrames) {
                    val i5 = toggleSecond + 31
                    toggleFirst = i5 % 128
                    val i6 = i5 % 2
                    service.ICustomTabsCallbackStubProxy =
                        (service.ICustomTabsCallbackStubProxy + charValue.code - 1) % charValue.code
                    service.ICustomTabsService = (service.ICustomTabsService + charValue.code - 1) % charValue.code
                    val i7 = service.a * charValue.code + service.ICustomTabsCallbackStubProxy
                    val i8 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                    cs2[service.ICustomTabsCallbackStub] = cs1!![i7]
                    cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i8]
                    val i9 = toggleSecond + 85
                    toggleFirst = i9 % 128
                    if (i9 % 2 != 0) {
                        val i10 = 2 % 4
                    }
                } else {
                    // Otherwise the two rows keep their own indices but trade columns: the first
                    // character takes row a with column ICustomTabsService, the second row
                    // ArtificialStackFrames with column ICustomTabsCallbackStubProxy.
                    val i5 = service.a * charValue.code + service.ICustomTabsService
                    val i6 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsCallbackStubProxy
                    cs2[service.ICustomTabsCallbackStub] = cs1!![i5]
                    cs2[service.ICustomTabsCallbackStub + 1] = cs1!![i6]
                }
            }
            // Moves on to the next pair; the loop ends once the cursor reaches i2.
            service.ICustomTabsCallbackStub += 2
        }
    }
    // Every slot, including an odd trailing character, is XORed with the same constant before the
    // string is built.
    for (i3 in 0 until count) {
        cs2[i3] = (cs2[i3].code xor 0x359a).toChar()
    }
    out[0] = String(cs2)
}

/**
 * Sets the two fields decodeString reads, so it must run before any decoding.
 */
private fun initCipher() {
    cipherChars = CharArray(0)
    seedValue = '\ucfcf'
}

// Builds the name used for the reflective method lookup from the key table.
private fun buildKeyString(b: Byte, b1: Byte, i: Int): String {
    // Output length is always odd, 2i+1; with i = 0 one byte is written and the loop returns
    // before reading the table.
    val i1 = i * 2 + 1
    var i2 = 121 - b * 2
    val bs = cipherTable
    // Start index into cipherTable, which moves back three places for each unit of b1.
    var i3 = 4 - b1 * 3
    val bs1 = ByteArray(i1)
    var i4: Int
    if (bs == null) {
        i2 = i1 + -i3
        i3++
        i4 = 0
    } else {
        i4 = 0
    }
    // Each later byte equals the previous running value minus the next table entry, with the table
    // index advancing by one and the value truncated to a byte when stored.
    while (true) {
        val i5 = i4 + 1
        bs1[i4] = i2.toByte()
        if (i5 == i1) {
            // ISO_8859_1 maps every byte to exactly one char, so the string length equals i1.
            return String(bs1, Charsets.ISO_8859_1)
        }
        i2 += -bs[i3]
        i3++
        i4 = i5
    }
}
