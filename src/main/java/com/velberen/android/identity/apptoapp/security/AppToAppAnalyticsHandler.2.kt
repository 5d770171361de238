/*
 * Supplies a suspend interceptor that takes an IdentityAnalytic, attaches an
 * InteractionAnalyticMetadata built from a decoded label and the repository's current payloadId,
 * and returns the analytic produced by two chained buildAnalytic calls. The label comes from
 * decodeChars. It maps the encoded char table through reflectively obtained methods, then applies
 * an optional chained per-position transform, a rotation, a reversal and a subtraction, in that
 * order. decodeString builds the short names passed to those reflective lookups, using
 * decodeTableBytes.
 */
package com.velberen.android.identity.apptoapp.security

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.common.internal.InteractionAnalyticMetadata
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Only its lowest bit is read, in decodeChars, where an odd value yields a seed byte of 1 and a
 * size byte of 0 for decodeString.
 */
private const val DECODE_BLOCK_SIZE: Int = 15

/**
 * Source bytes for decodeString; each byte read is added to the running seed to give the next
 * output byte.
 */
private val decodeTableBytes: ByteArray = ByteArray(0)

/**
 * Input to decodeChars; every element is mapped through a reflective call before slicing, so the
 * whole table is processed even when only a slice is kept.
 */
private val encodedChars: CharArray = CharArray(0)

// Rebuilds a protected string from the encoded table and stores it in out[0].
private fun decodeChars(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    // Its ArtificialStackFrames field serves as the loop index for the flag, reverse and shift
    // passes, and the instance is passed to the reflective call at the end of each flag iteration.
    val parcelizer = IconCompatParcelizer()
    // params must hold at least four ints: slice start, slice length, amount subtracted from each
    // char, and left rotation.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    val source = encodedChars
    val mapped = CharArray(source.size)
    for (index in source.indices) {
        mapped[index] = try {
            val callArgs = arrayOf<Any?>(source[index].code)
            // The one-argument call is tried first; only when it yields null is the seven-argument
            // form used to obtain the Method.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    40 - View.resolveSize(0, 0),
                    118 - KeyEvent.normalizeMetaState(0),
                    (AndroidCharacter.getMirror('0').code + 31064).toChar(),
                    -1142533773,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, *callArgs) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception, so the cause is rethrown to surface the
            // original failure; a failure with no cause is rethrown as is.
            throw e.cause ?: e
        }
    }
    var cs = CharArray(length)
    // Takes length chars starting at offset; offset plus length beyond the mapped table throws
    // IndexOutOfBoundsException.
    System.arraycopy(mapped, offset, cs, 0, length)
    // flags needs at least length entries; a value of 1 picks the first two-int transform, any
    // other value picks the second.
    if (flags != null) {
        val cs2 = CharArray(length)
        parcelizer.ArtificialStackFrames = 0
        // Each output char is computed from the current input and the previous output, so position
        // 0 uses the zero char and a change early in the slice alters every later char.
        var previous = '\u0000'
        while (parcelizer.ArtificialStackFrames < length) {
            val idx = parcelizer.ArtificialStackFrames
            val current = cs[parcelizer.ArtificialStackFrames]
            if (flags[parcelizer.ArtificialStackFrames] == 1.toByte()) {
                cs2[idx] = try {
                    val callArgs = arrayOf<Any?>(current.code, previous.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        val second = 532 - (ViewConfiguration.getTapTimeout() shr 16)
                        val key = View.resolveSizeAndState(0, 0, 0).toChar()
                        val seedByte = (DECODE_BLOCK_SIZE and 1).toByte()
                        val sizeByte = (seedByte - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            key,
                            1183427351,
                            false,
                            decodeString(seedByte.toShort(), sizeByte.toShort(), sizeByte.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                cs2[idx] = try {
                    val callArgs = arrayOf<Any?>(current.code, previous.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 25
                        val second = 345 - (KeyEvent.getMaxKeyCode() shr 16)
                        val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3705).toChar()
                        val seedByte: Byte = 0
                        val sizeByte: Byte = seedByte
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            key,
                            -602303692,
                            false,
                            decodeString(seedByte.toShort(), sizeByte.toShort(), sizeByte.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            previous = cs2[parcelizer.ArtificialStackFrames]
            // Nothing else in this loop changes the counter, so the loop ends only if this call
            // advances it.
            try {
                val callArgs = arrayOf<Any?>(parcelizer, parcelizer)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                if (method == null) {
                    val first = 29 - TextUtils.lastIndexOf("", '0')
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        zoomControlsTimeout.compareTo(0L) + 252,
                        (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                        783396860,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *callArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        cs = cs2
    }
    // Left rotation: with length 5, rotation 2 and chars abcde, i5 is 3, the first two chars go to
    // positions 3 and 4 and the rest move to the front, giving cdeab. rotation must not exceed
    // length.
    if (rotation > 0) {
        val cs2 = CharArray(length)
        System.arraycopy(cs, 0, cs2, 0, length)
        val i5 = length - rotation
        System.arraycopy(cs2, 0, cs, i5, rotation)
        System.arraycopy(cs2, rotation, cs, 0, i5)
    }
    // Runs after rotation, so the two steps do not commute; with length 3, abc becomes cba.
    if (reverse) {
        val cs2 = CharArray(length)
        parcelizer.ArtificialStackFrames = 0
        while (parcelizer.ArtificialStackFrames < length) {
            cs2[parcelizer.ArtificialStackFrames] = cs[length - parcelizer.ArtificialStackFrames - 1]
            ++parcelizer.ArtificialStackFrames
        }
        cs = cs2
    }
    // Each char is lowered by the shift; with shift 3, d becomes a. Going below zero wraps within
    // the 16-bit char range.
    if (shift > 0) {
        parcelizer.ArtificialStackFrames = 0
        while (parcelizer.ArtificialStackFrames < length) {
            cs[parcelizer.ArtificialStackFrames] = (cs[parcelizer.ArtificialStackFrames] - params[2]).toChar()
            ++parcelizer.ArtificialStackFrames
        }
    }
    // The result is handed back through out[0] rather than a return value.
    out[0] = cs.concatToString()
}

/**
 * Each call reads payloadId afresh, so the metadata carries the repository's value when the
 * analytic passes through, not when the interceptor was created.
 */
fun appToAppAnalyticsInterceptor(repo: AppToAppPayloadIdRepo): suspend (IdentityAnalytic) -> IdentityAnalytic = {
        analytic ->

    val page = repo.payloadId
    val decodedLast = ByteArray(0)
    val args = IntArray(0)
    val resultHolder = arrayOfNulls<Any>(1)
    decodeChars(decodedLast, true, args, resultHolder)
    val invokeArgs = arrayOfNulls<Any>(2).apply {
        this[0] = analytic
        // The decoded label is interned, so equal labels share one String instance.
        this[1] = InteractionAnalyticMetadata(
            (resultHolder[0] as String).intern(),
            page
        )
    }
    val copyArgs = arrayOfNulls<Any>(2).apply {
        this[0] = analytic
        // The first buildAnalytic result must be a Map; it is paired with the original analytic
        // for the second call. The last argument is the current time truncated to an Int.
        this[1] = buildAnalytic(invokeArgs, 1763922804, -1763922798, System.currentTimeMillis().toInt()) as Map<*, *>
    }
    buildAnalytic(copyArgs, 1569478582, -1569478580, System.currentTimeMillis().toInt()) as IdentityAnalytic
}

// Builds a short lookup name from the byte table.
private fun decodeString(s: Short, s1: Short, s2: Short): String {
    // Each step advances decodeIdx before reading, so with s2 = 0 the first table byte read is
    // index 4.
    var decodeIdx = 3 - s2 * 3
    var seed = s + 105
    // With s1 = 0 the length is 1: the starting seed is written once and the method returns
    // without reading the table. Each unit of negative s1 adds two bytes to the output.
    val length = 1 - s1 * 2
    val tableBytes = decodeTableBytes
    val result = ByteArray(length)
    var writeIdx = 0
    while (true) {
        val next = writeIdx + 1
        // Only the low eight bits of the running seed are kept.
        result[writeIdx] = seed.toByte()
        decodeIdx++
        if (next == length) {
            // ISO-8859-1 maps each byte to the char of the same value, so the string has exactly
            // length chars.
            return String(result, Charsets.ISO_8859_1)
        }
        seed += tableBytes[decodeIdx]
        writeIdx = next
    }
}
