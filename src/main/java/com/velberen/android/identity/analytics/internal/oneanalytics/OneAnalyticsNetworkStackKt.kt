/*
 * Wraps a NetworkStack so that each outgoing request carries one extra header whose value is the
 * device info's configValue. The header name is produced at request time by decryptString. The
 * interceptor awaits the suspend provider, builds the name, and then returns a delegating request
 * that differs from the original only in its header map. decryptString shifts each char, passes it
 * through a method fetched via MethodLoader, may rotate and reverse the buffer, and builds any
 * method name it needs through decodeName.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.networking.internal.InterceptorNetworkStack
import com.velberen.nucleus.net.NetworkStack
import decoding.CipherState
import decoding.MethodLoader
import java.lang.reflect.Method

private val NAME_TABLE = byteArrayOf()
private const val NAME_SEED = 251
private const val CHAR_KEY = 1474948439

/**
 * Creates a NetworkStack that intercepts the HTTP.
 * An interceptor will intercept the HTTP request and append the install id of "deviceInfo"
 * to the request headers before passing to the delegate.
 *
 * @param delegate the stack used to connect to the network.
 * @param deviceInfoProvider a provider to get deviceInfo.
 *
 * @return A [NetworkStack] that applies the interceptor.
 */
fun OneAnalyticsNetworkStack(delegate: NetworkStack, deviceInfoProvider: suspend () -> DeviceInfo): NetworkStack {
    return InterceptorNetworkStack.Builder(
        delegate
    ).addInterceptor { req ->
        val deviceInfo = deviceInfoProvider()
        // The sign of the maximum volume selects the rotation: 7 when positive, 8 when zero and 9
        // when negative.
        val maxVolume = AudioTrack.getMaxVolume()
        val extras = decryptString(
            8 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            charArrayOf(),
            8 - ImageFormat.getBitsPerPixel(0),
            false,
            (ViewConfiguration.getEdgeSlop() shr 16) + 121
        ).intern() to deviceInfo.configValue
        // Map.plus lets the entry from extras win, so an existing header with the same name is
        // replaced rather than duplicated; the cast assumes every header value is a String.
        @Suppress("UNCHECKED_CAST")
        copyHeaders(req, (req.headers as Map<String, String>) + extras)
    }.build()
}

private fun copyHeaders(req: NetworkStack.Request, headers: Map<String, String>) =
    object : NetworkStack.Request by req {
        // Every other Request member is forwarded to req by delegation, so only the headers
        // differ, and the map returned is the one built in the interceptor.
        override fun getHeaders(): MutableMap<String, String> = headers as MutableMap<String, String>
    }

/**
 * Decodes an obfuscated string constant: shifts each char by [offset], maps it through a
 * reflectively loaded transform, then optionally rotates and reverses the result.
 */
private fun decryptString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
    // state carries the loop index and the current char across the reflective calls, which receive
    // it as both of their arguments.
    val state = CipherState()
    var out = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = encoded[state.index]
        // Each output char starts as the encoded char plus offset and is then replaced below by
        // the transform's result.
        out[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val encodedChar = out[position]
        try {
            val args = arrayOf<Any?>(encodedChar.code, CHAR_KEY)
            // A cached Method is reused when present; otherwise one is loaded with a name from
            // decodeName and an (int, int) signature, and it receives the char code and CHAR_KEY.
            var method = MethodLoader.cachedMethod(492690937)
            if (method == null) {
                val seedByte = (NAME_SEED and 5).toByte()
                val nextByte = (seedByte - 1).toByte()
                method = MethodLoader.loadMethod(
                    -16777148 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1150,
                    (TextUtils.indexOf("", '0', 0) + 41097).toChar(),
                    -107704919,
                    false,
                    decodeName(seedByte.toShort(), nextByte.toShort(), (nextByte - 1).toByte()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            out[position] = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
            // surfaces the invoked method's own exception.
            throw e.cause ?: e
        }
        // Nothing else in this loop changes state.index, so ending the loop depends on this
        // reflective call advancing it.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLoader.cachedMethod(491453738)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val zeroByte = 0.toByte()
                val sameByte = zeroByte
                method = MethodLoader.loadMethod(
                    32 - ExpandableListView.getPackedPositionChild(0L),
                    View.resolveSizeAndState(0, 0, 0) + 2064,
                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 20751).toChar(),
                    -108810886,
                    false,
                    decodeName(zeroByte.toShort(), sameByte.toShort(), (sameByte - 1).toByte()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab. Rotation must
    // not exceed length, or the copies go out of bounds.
    if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(out, 0, copy, 0, length)
        System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        // As in the first loop, only the reflective call below can advance state.index; each step
        // takes chars from the end, so abc becomes cba.
        while (state.index < length) {
            reversed[state.index] = out[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLoader.cachedMethod(491453738)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val zeroByte = 0.toByte()
                    val sameByte = zeroByte
                    method = MethodLoader.loadMethod(
                        32 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getTouchSlop() shr 8) + 2064,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 20750).toChar(),
                        -108810886,
                        false,
                        decodeName(zeroByte.toShort(), sameByte.toShort(), (sameByte - 1).toByte()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out = reversed
    }
    return String(out)
}

/** Builds the name of a reflectively loaded method from [NAME_TABLE]. */
private fun decodeName(first: Short, second: Short, third: Byte): String {
    // result holds 1 - 3 * second bytes. The first byte is 114 - 2 * first, and each later byte
    // subtracts the next table entry, read from third + 5 onward. With second equal to 0, as in
    // both callers here, one byte is written and the table is never read.
    var value = 114 - first * 2
    var position = third + 4
    val tripled = second * 3
    val table = NAME_TABLE
    val result = ByteArray(1 - tripled)
    val end = 0 - tripled
    var index = -1
    while (true) {
        position++
        index++
        result[index] = value.toByte()
        if (index == end) {
            // The high-byte constructor sets every char's upper byte to 0, so each byte becomes a
            // char in the range 0 to 255.
            return java.lang.String(result, 0).toString()
        }
        value += -table[position]
    }
}
