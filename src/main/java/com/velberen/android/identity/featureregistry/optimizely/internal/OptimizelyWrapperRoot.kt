/*
 * Supplies two helpers for the Optimizely wrapper: copyHeaders rebuilds a request with a new
 * header map, and environmentValue maps each environment to a string built at runtime by
 * decodeString. decodeString takes a character array from DecoderState.permute and rewrites each
 * character after the first four through a reflectively obtained Method. A second Method then
 * steps a shared DecoderState forward. getIntTwo builds a short string argument for both lookups,
 * and decodeKey feeds both the permute seed and every character call.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import java.net.URI
import kotlin.math.sign
import o.DecoderState
import o.MediaBrowserCompat

// Source bytes for the reflective method names
private val encodedBytes = byteArrayOf()

/**
 * The returned request reads uri, method and body from the receiver on each call; only the headers
 * come from newHeaders.
 */
fun NetworkStack.Request.copyHeaders(newHeaders: Map<String, String>) = object:
    NetworkStack.Request {
    override fun getUri(): URI = this@copyHeaders.uri
    override fun getMethod(): String = this@copyHeaders.method
    override fun getHeaders(): Map<String, String> = newHeaders as MutableMap<String, String>
    override fun getBody(): ByteArray = this@copyHeaders.body
}

fun environmentValue(environment: OptimizelyWrapperBuilder.Environment): String {
    return when (environment) {
        OptimizelyWrapperBuilder.Environment.DEV -> {
            val result = arrayOfNulls<Any>(1)
            decodeString(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), result)
            (result[0] as String).intern()
        }
        OptimizelyWrapperBuilder.Environment.QA -> {
            val maxVolume = AudioTrack.getMaxVolume()
            val result = arrayOfNulls<Any>(1)
            // The selector passed on is the sign of the maximum volume: 1, 0 or -1.
            decodeString(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, charArrayOf(), result)
            (result[0] as String).intern()
        }
        OptimizelyWrapperBuilder.Environment.PROD -> {
            val result = arrayOfNulls<Any>(1)
            // A measure spec of 0 has the unspecified mode, so resolveSize returns the size 0 and
            // the selector is 1.
            decodeString(View.resolveSize(0, 0) + 1, charArrayOf(), result)
            (result[0] as String).intern()
        }
    }
}

/* String rebuilder core */
// Seed for the character keystream
private var decodeKey = 7682310123336041455L

private fun decodeString(
    index: Int,
    state: CharArray,
    input: Array<Any?>
) {
    val writer = DecoderState()
    // Positions 0 to 3 of ks act as a four-character key; the output text is everything from
    // position 4 on.
    val ks = DecoderState.permute(decodeKey xor 0xFD7EA5F3076C89FEUL.toLong(), state, index)

    writer.index = 4
    // The loop never increments writer.index itself, so it depends on the advance call to move
    // forward and end.
    while (writer.index < ks.size) {
        writer.offset = writer.index - 4
        val position = writer.index
        // Each character is XORed with the key character at index % 4, so position 5 pairs with
        // ks[1].
        val mixed = (ks[writer.index].code xor ks[writer.index % 4].code).toLong()

        try {
            // Each character is produced by a reflectively loaded routine
            var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (charMethod == null) {
                charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    SystemClock.uptimeMillis().sign + 24,
                    View.MeasureSpec.getSize(0) + 1834,
                    ((Process.myTid() shr 22) + 38002).toChar(),
                    1668763518,
                    false,
                    getIntTwo(1, -1, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            // The result overwrites ks in place, so the final String is built from the rewritten
            // characters.
            ks[position] = (charMethod as Method).invoke(null, mixed, writer.offset.toLong(), decodeKey) as Char

            // Advances the writer to the next character
            var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (advanceMethod == null) {
                advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    31 - Color.blue(0),
                    View.getDefaultSize(0, 0) + 436,
                    (31774 - Color.red(0)).toChar(),
                    -2022676224,
                    false,
                    getIntTwo(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, writer, writer)
        } catch (e: Throwable) {
            // Method.invoke wraps what the called routine throws, so the underlying cause is
            // rethrown when present.
            throw e.cause ?: e
        }
    }

    // The result goes back through the one-slot array and skips the four key characters.
    input[0] = String(ks, 4, ks.size - 4)
}

private fun getIntTwo(a: Int, b: Short, c: Int): String {
    // With c = 0, last is 0, so the loop writes only buffer[0] and breaks before reading arr;
    // getIntTwo(1, -1, 0) yields one byte of value 120.
    var k: Int = a * 2 + 118
    var t: Int = b + 4
    val last = c * 3
    val buffer = ByteArray(last + 1)
    var i = 0
    val arr: ByteArray = encodedBytes

    while (true) {
        t++
        buffer[i] = k.toByte()

        if (i == last) break

        k -= arr[t]
        i++
    }

    return String(buffer, Charsets.ISO_8859_1)
}
