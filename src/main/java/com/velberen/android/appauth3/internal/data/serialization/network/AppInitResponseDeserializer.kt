/*
 * Turns a completed network response into an AppInitResponse. A successful response's body goes to
 * the supplied JSON adapter. Any other response becomes an Unexpected failure wrapping an
 * exception whose message joins two decoded text pieces with the status code and body.
 * decodeString produces those pieces by running each input char through reflectively looked-up
 * methods that share one state object, and decodeName builds the name used for one of those
 * lookups from NAME_BYTES.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * The lambda passed to the superclass is the whole deserialization step; it reads body and code
 * once and branches only on isSuccessful.
 */
internal class AppInitResponseDeserializer(jsonAdapter: JsonAdapter<AppInitResponse>) :
    ResponseDeserializer<AppInitResponse>({ complete: SimpleResponse.Complete ->
        val body = complete.response.body
        val code = complete.response.code
        if (!complete.isSuccessful) {
            // The message is built in this order: decoded prefix, status code, decoded separator,
            // raw body.
            val message = StringBuilder(decodeString(12226 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
                .append(code)
                .append(decodeString(TextUtils.indexOf("", '0') + 654, charArrayOf()).intern())
                .append(body)
                .toString()
            AppInitResponse.Failure.Unexpected(Exception(message))
        } else {
            // Parsing a successful body is left entirely to the adapter, including whatever result
            // type it returns for that body.
            jsonAdapter.fromJson(body)
        }
    })

private const val STRING_KEY = -9137013283810088261L

private val NAME_BYTES = byteArrayOf()

// Decodes an encoded string through reflectively loaded helper methods.
private fun decodeString(seed: Int, encoded: CharArray): String {
    // The field a of state serves as the loop index, and the reflected methods receive state as
    // arguments, so they can read and change both a and the seed.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = seed
    val length = encoded.size
    val values = LongArray(length)
    val chars = CharArray(length)
    try {
        state.a = 0
        while (state.a < encoded.size) {
            val index = state.a
            val c = encoded[state.a]
            // A lookup with an explicit signature is made only when the short lookup returns null;
            // either way the result is cast to Method and invoked statically.
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (transform == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37,
                    283 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            // No line in this loop increments state.a; it moves only through the invoked advance
            // method, which is why the index is captured before any invocation.
            val value = (transform as Method).invoke(null, c.code, state, state) as Long
            values[index] = value xor (0x63ac783c8156cb00L xor STRING_KEY)
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                val nameSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 21
                val nameOffset = 660 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val nameChar = (23602 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameSeed, nameOffset, nameChar, -930504990, false,
                    decodeName(b.toShort(), b1, (b1 + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        }
        // The second pass resets the shared index and keeps the low 16 bits of each stored Long as
        // a char.
        state.a = 0
        while (state.a < encoded.size) {
            chars[state.a] = values[state.a].toInt().toChar()
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                val nameSeed = 21 - TextUtils.getOffsetAfter("", 0)
                val nameOffset = View.resolveSize(0, 0) + 660
                val nameChar = (View.MeasureSpec.getMode(0) + 23601).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameSeed, nameOffset, nameChar, -930504990, false,
                    decodeName(b.toShort(), b1, (b1 + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        }
    } catch (e: Throwable) {
        // Reflective invocation wraps failures of the called method, so rethrowing the cause
        // surfaces the original exception, or the throwable itself when it has no cause.
        throw e.cause ?: e
    }
    return String(chars)
}

// Builds a method name from NAME_BYTES.
private fun decodeName(start: Short, offset: Byte, count: Byte): String {
    // out holds count*4+1 bytes, and the loop returns as soon as index reaches last, so the final
    // byte is written without reading another source byte.
    val last = count * 4
    var value = start * 2 + 100
    var source = offset + 4
    val bytes = NAME_BYTES
    val out = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        source++
        out[index] = value.toByte()
        if (index == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each next byte is the previous value minus the next NAME_BYTES entry; because source is
        // incremented before use, the first entry read is at offset+5.
        value = -bytes[source] + value
    }
}
