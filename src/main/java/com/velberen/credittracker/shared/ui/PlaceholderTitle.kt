/*
 * Builds a reflective property reference to PlaceholderType.title whose name and signature strings
 * are produced by decrypt when the object initializes. decrypt walks a char array with one shared
 * state object, passes each char code through a Method fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt, XOR-masks the Long result, then narrows every value to
 * a char. decodeName supplies a string argument for that method lookup.
 */
package com.velberen.credittracker.shared.ui

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.velberen.credittracker.api.model.page.PlaceholderType

import java.lang.reflect.Method

import kotlin.jvm.internal.PropertyReference1Impl

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Combined by XOR with a second constant in decrypt, so the two values together form the mask
 * applied to every decoded value.
 */
private const val DECRYPTION_KEY = -7988618748140444940L

private val NAME_DATA = byteArrayOf()

// Decodes an obfuscated string through the runtime's reflective helpers.
private fun decrypt(key: Int, chars: CharArray): String {
    // The key and the loop cursor a live on this object, which is passed to each reflective call
    // so that call can read and move them.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = key
    val length = chars.size
    val decoded = LongArray(length)
    state.a = 0
    // This loop never increments its own cursor; it ends only if the advance call below moves
    // state.a forward.
    while (state.a < chars.size) {
        val index = state.a
        val c = chars[state.a]
        val value: Long
        try {
            // Looks the transform up by id first and builds it from the longer argument list only
            // when that lookup returns null.
            var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (transform == null) {
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getTouchSlop() shr 8) + 37,
                    283 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                )
            }
            // Passes the char code and the state object, and the result must be a boxed Long or
            // the cast throws.
            value = (transform as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Rethrows the underlying cause when there is one, so a failure inside the invoked
            // method surfaces itself instead of its reflection wrapper.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        decoded[index] = value xor (DECRYPTION_KEY xor 0x63ac783c8156cb00L)
        try {
            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                val first = 20 - TextUtils.indexOf("", '0', 0, 0)
                val second = 660 - View.resolveSize(0, 0)
                val marker = (TextUtils.indexOf("", "", 0) + 23601).toChar()
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    first,
                    second,
                    marker,
                    -930504990,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    val result = CharArray(length)
    // Resets the cursor, because the first pass leaves it at the end.
    state.a = 0
    while (state.a < chars.size) {
        // Only the low 16 bits survive; for example, 0x10041 becomes char 0x0041.
        result[state.a] = decoded[state.a].toInt().toChar()
        try {
            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                val first = (android.os.Process.myTid() shr 22) + 21
                val second = AndroidCharacter.getMirror('0').code + 612
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val marker = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 23600).toChar()
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    first,
                    second,
                    marker,
                    -930504990,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    return String(result)
}

/**
 * The output length is 1 - 4*offset, so only offsets of 0 or less give a non-empty array. Each
 * later byte adds a NAME_DATA delta to the running value. With offset 0, start 0 and seed 0, the
 * array has one slot and last is 0, so the loop returns at once with byte 100 and never reads
 * NAME_DATA.
 */
private fun decodeName(offset: Int, start: Byte, seed: Short): String {
    val scaled = offset * 4
    var position = start * 4 + 4
    var value = seed * 2 + 100
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += NAME_DATA[position]
        position++
    }
}

internal object PlaceholderTitle : PropertyReference1Impl(
    PlaceholderType::class.java,
    decrypt(
        59208 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
        charArrayOf(),
    ).intern(),
    decrypt(463 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern(),
    0,
) {
    // Throws for a null receiver or any type other than PlaceholderType, and otherwise returns its
    // title.
    override fun get(receiver: Any?): Any? = (receiver as PlaceholderType).title
}
