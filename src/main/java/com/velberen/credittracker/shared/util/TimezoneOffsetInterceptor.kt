/*
 * Adds a header with the device's current UTC offset to each request that passes through this
 * OkHttp interceptor. intercept reads the default time zone's offset for the current instant and
 * formats its hours and minutes using a format string that decodeText produces on each call. It
 * then decodes the header name the same way, sets the header on a rebuilt request and proceeds
 * down the chain. decodeText and decodeName share the companion's counters and key, and decodeText
 * finds its per-character helpers by reflection, caching them by numeric id.
 */
package com.velberen.credittracker.shared.util

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import protection.CharCipherState
import protection.ReflectionLoader

class TimezoneOffsetInterceptor : Interceptor {
    private companion object {
        @JvmStatic
        val emptyBytes: ByteArray = byteArrayOf()

        @JvmStatic
        val decodeSeed: Int = 34

        /**
         * These counters are kept modulo 128, and decodeText and intercept rewrite them, but no
         * value returned in this file depends on them.
         */
        var nextRotationIndex = 0
        var rotationIndex = 1
        var proceedCounter = 0
        var buildCounter = 1
        /**
         * XORed with a fixed constant before it reaches prepareBuffer, and passed unchanged as the
         * third argument of every per-character helper call.
         */
        var decodeKey = -1092445806267279240L

        // Decodes an encrypted string and stores it in s[0].
        @JvmStatic
        private fun decodeText(length: Int, ch: CharArray, s: Array<Any?>) {
            val state = CharCipherState()
            val chars = CharCipherState.prepareBuffer(decodeKey xor 0xfd7ea5f3076c89feUL.toLong(), ch, length)
            // The first four buffer chars act only as a key prefix: decoding starts at index 4,
            // each later char is XORed with one of them (index % 4), and they are left out of the
            // result.
            state.index = 4
            while (state.index < chars.size) {
                val nextChar = nextRotationIndex + 5
                rotationIndex = nextChar % 128
                state.relativeIndex = state.index - 4
                val target = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.relativeIndex.toLong()
                val key = decodeKey
                val decodedChar = try {
                    // The helper is looked up by id first, and loadMethod runs only when the cache
                    // returns null.
                    var method = ReflectionLoader.cachedMethod(-2017583314)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = ReflectionLoader.loadMethod(
                            26 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            1834 - View.getDefaultSize(0, 0),
                            (38002 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            1668763518,
                            false,
                            decodeName(b.toInt(), b1, (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exceptions, so rethrowing the cause gives
                    // callers the original exception, or the wrapper itself when it has no cause.
                    throw e.cause ?: e
                }
                chars[target] = decodedChar
                // Nothing else in the loop changes state.index, so the loop only ends if this call
                // moves it forward.
                try {
                    var method = ReflectionLoader.cachedMethod(1673083216)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = ReflectionLoader.loadMethod(
                            ExpandableListView.getPackedPositionChild(0L) + 32,
                            436 - View.combineMeasuredStates(0, 0),
                            (Drawable.resolveOpacity(0, 0) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeName(b.toInt(), b1, b1.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four prefix chars, so a prepared buffer of n chars yields a string of n -
            // 4.
            val decodedString = String(chars, 4, chars.size - 4)
            val k = rotationIndex + 17
            // Starting from nextRotationIndex 0, each char sets rotationIndex to 5 and this line
            // sets nextRotationIndex to 22, so the next call uses 27.
            nextRotationIndex = k % 128
            s[0] = decodedString
        }

        // Builds a name from the bytes in emptyBytes.
        @JvmStatic
        private fun decodeName(count: Int, seed: Byte, start: Int): String {
            val source = emptyBytes
            var value = seed * 2 + 118
            // Both callers pass count 0, so last is 0, the array holds one byte and the loop
            // returns on its first pass before source is read.
            val last = count * 2
            var index = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // getOffset for the current instant includes any daylight-saving shift, unlike the zone's
        // raw offset.
        val localOffsetMs: Int = TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis)
        val formatHolder = arrayOfNulls<Any>(1)
        decodeText(View.resolveSizeAndState(0, 0, 0), charArrayOf(), formatHolder)
        // For UTC+5:30 the offset is 19800000 ms, which gives 5 and 30. For UTC-3:30, Kotlin's
        // truncating division gives -3 and -30, so both parts carry the sign. Locale.US keeps the
        // digits ASCII.
        val timezoneOffset = String.format(
            Locale.US,
            (formatHolder[0] as String).intern(),
            localOffsetMs / 3600000,
            localOffsetMs / 1000 / 60 % 60
        )
        val builder = request.newBuilder()
        val headerHolder = arrayOfNulls<Any>(1)
        // The header name is decoded again on every request, like the format string, and intern()
        // lets the repeated results share one String instance.
        decodeText(TextUtils.getOffsetBefore("", 0), charArrayOf(), headerHolder)
        // header() replaces any value already set under that name rather than adding a second one.
        // The request is built through the New Relic OkHttp instrumentation hook before being
        // passed on.
        val response = chain.proceed(OkHttp3Instrumentation.build(builder
            .header((headerHolder[0] as String).intern(), timezoneOffset)))
        // buildCounter is written only at its declaration, so proceedCounter is set to 78 after
        // every response.
        val next = buildCounter + 77
        proceedCounter = next % 128
        return response
    }
}
