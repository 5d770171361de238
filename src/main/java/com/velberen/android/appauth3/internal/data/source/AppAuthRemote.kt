/*
 * Rebuilds two endpoint paths and the request header names and values at runtime from character
 * tables, and uses them in a client that sends serialized AppAuth init and auth requests. The
 * top-level decode and decodeName helpers produce the secondary and tertiary paths once, when the
 * file's top-level properties initialize, and the companion's decodeString and buildName produce
 * the header strings on every call. executeAppInit and executeAppAuth serialize a request, pick a
 * path and hand off to callApi. callApi builds a PUT with two headers, runs it on a SimpleStack
 * that is built once per instance, and returns the deserialized response, which the callers
 * convert with toResult.
 */
package com.velberen.android.appauth3.internal.data.source

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.view.Gravity
import android.view.View
import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.appauth3.internal.data.serialization.AppAuthSerialization
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.networking.internal.toResult
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import codec.DecodeCursor
import codec.MethodLookup
import kotlin.coroutines.CoroutineContext

/**
 * Source bytes for decodeName; each step after the first subtracts the next byte here from a
 * running value.
 */
private val nameTable: ByteArray = byteArrayOf()
private val keyChars: CharArray? = charArrayOf()
/**
 * Passed through a reflected method in decode; the returned keyValue is subtracted from every
 * looked-up character code.
 */
private val keyConstant: Int = 1089839207
/**
 * Together with hasBytes this picks the branch in decode: hasBytes true uses the byte input,
 * otherwise hasKey chooses between chars and indices.
 */
private val hasKey: Boolean = true
private val hasBytes: Boolean = true

private val secondary: String = run {
    // When the touch slop is below 256, shr 8 yields 0 and the shift is 127.
    val shift = (ViewConfiguration.getWindowTouchSlop() shr 8) + 127
    val bytes = byteArrayOf()
    val result = arrayOfNulls<Any>(1)
    // decode writes its string into result[0]; intern makes equal strings share one instance.
    decode(shift, null, bytes, null, result)
    (result[0] as String).intern()
}

private val tertiary: String = run {
    // When the repeat delay is below 65536, shr 16 yields 0 and the shift is again 127.
    val shift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127
    val bytes = byteArrayOf()
    val result = arrayOfNulls<Any>(1)
    decode(shift, null, bytes, null, result)
    (result[0] as String).intern()
}

internal fun tertiaryValue(): String = tertiary

internal fun secondaryValue(): String = secondary

/**
 * Rebuilds an encoded string from the key table, reading the indices from
 * [bytes], [chars] or [indices], and stores it in result[0].
 */
private fun decode(shift: Int, indices: IntArray?, bytes: ByteArray?, chars: CharArray?, result: Array<Any?>) {
    // The loops below use proxy.a as the input length and proxy.ICustomTabsCallback as the output
    // position.
    val proxy = ICustomTabsServiceStubProxy()
    // Each table char is first mapped through a reflected char-to-char method, and the mapped
    // array replaces the table, so all later lookups see transformed characters.
    var table = keyChars
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val c = table[index]
            val mappedChar = try {
                val args = arrayOf<Any?>(c.code)
                // The single-id lookup is tried first; the full lookup with its computed arguments
                // runs only when that returns null.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        26 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        TextUtils.getOffsetAfter("", 0) + 2200,
                        (TextUtils.indexOf("", "") + 55234).toChar(),
                        350973864, false, "", arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the exception thrown inside the invoked
                // method, or the original one when there is no cause.
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        table = mapped
    }
    val keyInput = keyConstant
    // keyValue is computed once per decode call, not once per character.
    val keyValue = try {
        val args = arrayOf<Any?>(keyInput)
        val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
        ((if (cached == null) MediaBrowserCompat.CoroutineDebuggingKt(
            40 - (android.os.Process.myTid() shr 22),
            (KeyEvent.getMaxKeyCode() shr 16) + 118,
            (31112 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            -1142432620, false, "", arrayOf<Class<*>>(Integer.TYPE)
        ) else cached) as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // With hasBytes true, control skips straight to the byte branch.
    if (!hasBytes) {
        if (hasKey) {
            proxy.a = chars!!.size
            val out = CharArray(proxy.a)
            proxy.ICustomTabsCallback = 0
            while (proxy.ICustomTabsCallback < proxy.a) {
                // Output position i reads input position a-1-i, so the result is reversed; with
                // length 3, out[0] comes from chars[2]. The input char code minus shift indexes
                // the table, and that entry's code minus keyValue is the output char.
                out[proxy.ICustomTabsCallback] =
                    (table!![chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - shift].code - keyValue).toChar()
                // Advances the proxy's position.
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        val first = 34 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val second = TextUtils.indexOf("", '0', 0, 0) + 1984
                        val c = (8567 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, c, 433909899, false,
                            decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
            return
        }
        proxy.a = indices!!.size
        val out = CharArray(proxy.a)
        proxy.ICustomTabsCallback = 0
        while (proxy.ICustomTabsCallback < proxy.a) {
            out[proxy.ICustomTabsCallback] =
                (table!![indices[proxy.a - 1 - proxy.ICustomTabsCallback] - shift].code - keyValue).toChar()
            // Unlike the other two branches, this one advances the position directly.
            proxy.ICustomTabsCallback++
        }
        result[0] = String(out)
        return
    }
    // Bytes are signed, so adding a shift of 127 maps byte values -127..127 to table indices
    // 0..254.
    proxy.a = bytes!!.size
    val out = CharArray(proxy.a)
    proxy.ICustomTabsCallback = 0
    // The only exit is the length check at the top, which stores the string once every position is
    // filled.
    while (true) {
        if (proxy.ICustomTabsCallback >= proxy.a) {
            result[0] = String(out)
            return
        }
        out[proxy.ICustomTabsCallback] =
            (table!![bytes[proxy.a - 1 - proxy.ICustomTabsCallback] + shift].code - keyValue).toChar()
        // Advances the proxy's position.
        try {
            val args = arrayOf<Any?>(proxy, proxy)
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val first = 33 - packedPositionForChild.sign
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val second = elapsedCpuTime.sign + 1982
                val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                val c = (8566 - packedPositionForChild1.sign).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, c, 433909899, false,
                    decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * The output holds 1 - seed*3 bytes. With seed 0 it has length one and the loop returns on its
 * first pass, so the table is never read.
 */
private fun decodeName(seed: Int, offset: Byte, start: Short): String {
    val scaled = seed * 3
    val table = nameTable
    // The first output byte comes only from offset, before any table byte is subtracted.
    var value = offset * 3 + 104
    var index = start + 4
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var pos = -1
    if (table == null) {
        value += -last
    }
    while (true) {
        pos++
        out[pos] = value.toByte()
        index++
        if (pos == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Every later byte is the previous value minus the next table byte, starting at start + 4
        // + 1.
        value += -table[index]
    }
}

/**
 * Handles communicating with the AppAuth API.
 */
internal class AppAuthRemote(
    private val serialization: AppAuthSerialization,
    networkStack: NetworkStack,
    urlProvider: () -> String,
    private val scope: CoroutineScope
) : CoroutineScope {

    /**
     * urlProvider is read once here, so later changes to the URL it returns do not affect this
     * instance.
     */
    private val stack: SimpleStack = SimpleStack.Builder().networkStack(networkStack).baseUrl(urlProvider()).build()
    /**
     * Coroutines launched on this instance run in the supplied scope's context and share its job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The !! throws a NullPointerException if the serializer returns no body.
     */
    suspend fun executeAppInit(request: AppInitRequest): Result<AppInitResponse> {
        return callApi(
            body = serialization.appInitRequestSerializer.toBody(request)!!,
            url = secondaryValue(),
            deserializer = serialization.appInitResponseDeserializer
        ).toResult()
    }

    /**
     * Mirrors executeAppInit but uses the auth serializer, path and deserializer.
     */
    suspend fun executeAppAuth(request: AppAuthRequest): Result<AppAuthResponse> {
        return callApi(
            body = serialization.appAuthRequestSerializer.toBody(request)!!,
            url = tertiaryValue(),
            deserializer = serialization.appAuthResponseDeserializer
        ).toResult()
    }

    private suspend fun <T> callApi(
        body: SimplerRequest.Body, url: String, deserializer: ResponseDeserializer<T>
    ): NetworkResponse<T> {
        // Both header names and values are rebuilt by decodeString on every call, and the body is
        // sent with PUT.
        val request = SimplerRequest.builder().url(url)
            .header(
                decodeString(byteArrayOf(0, 1, 0, 0, 0, 1), true, intArrayOf()).intern(),
                decodeString(byteArrayOf(), true, intArrayOf()).intern()
            )
            .header(
                decodeString(null, true, intArrayOf()).intern(),
                decodeString(byteArrayOf(), false, intArrayOf()).intern()
            )
            .put(body)
            .build()

        // The raw response goes straight to the deserializer; the public callers turn the
        // NetworkResponse into a Result.
        val response = stack.execute(request)

        // Deserialize the response to our expected object type
        return deserializer.deserialize(response)
    }

    /**
     * Tables for decodeString and buildName, separate from the top-level tables used by decode.
     */
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val keyChars: CharArray = charArrayOf()

        // Rebuilds a string from the key table: per-char transform, optional mixing, rotation, reversal and shift.
        private fun decodeString(flags: ByteArray?, reversed: Boolean, layout: IntArray): String {
            // layout must hold at least four entries: offset, length, shift and rotation, in that
            // order.
            val cursor = DecodeCursor()
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var chars = keyChars
            val mapped = CharArray(chars.size)
            // Every key char passes through a reflected int-to-char method before any slicing, so
            // offsets refer to the mapped table.
            for (i in chars.indices) {
                mapped[i] = try {
                    val method = MethodLookup.cached(1596916003) ?: run {
                        val len = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 40,
                            118 - (Process.myTid() shr 22),
                            ((if (len > 0.0f) 1 else if (len == 0.0f) 0 else -1) + 31112).toChar(),
                            -1142533773, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, chars[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = mapped
            var result = CharArray(length)
            // Copies length characters starting at offset; offset + length must stay within the
            // key table.
            System.arraycopy(chars, offset, result, 0, length)
            // Where flags has a 1, one reflected two-int method is applied; elsewhere another one
            // is. Both get the current char and the previous mixed output, and flags needs at
            // least length entries.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (flags[cursor.index] == 1.toByte()) {
                        val index = cursor.index
                        val current = result[cursor.index]
                        mixed[index] = try {
                            val method = MethodLookup.cached(-1572799673) ?: MethodLookup.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 36,
                                532 - (ViewConfiguration.getEdgeSlop() shr 16),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                1183427351, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.index
                        val current = result[cursor.index]
                        mixed[index] = try {
                            val method = MethodLookup.cached(953205604) ?: MethodLookup.resolve(
                                24 - Color.green(0),
                                345 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (3705 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                -602303692, false, buildName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeding the mixed output forward makes each character depend on all earlier
                    // ones, so the positions cannot be decoded independently.
                    previous = mixed[cursor.index]
                    // The cursor index advances only through this reflected call, which receives
                    // the cursor twice.
                    try {
                        val method = MethodLookup.cached(-898039892) ?: MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 30,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 253,
                            (Process.myPid() shr 22).toChar(),
                            783396860, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Left rotation: with length 5 and rotation 2, split is 3, copy[0..2) lands at
            // result[3..5) and copy[2..5) at result[0..3), so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so the order of these steps changes the result.
            if (reversed) {
                val flipped = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    flipped[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = flipped
            }
            // Subtracts the same layout[2] value from every character code as the last step.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = (result[cursor.index].code - layout[2]).toChar()
                    cursor.index++
                }
            }
            return String(result)
        }

        // Builds the name of a reflected method from the name table.
        private fun buildName(seed: Short, size: Byte, start: Short): String {
            // The output holds 1 - size*3 bytes; with size 0 it has length one and returns before
            // reading the table.
            val source = nameBytes
            val length = 1 - size * 3
            var value = 106 - seed
            var index = 4 - start * 3
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 turns each byte into the char with the same code, 0 to 255, so no
                    // multi-byte decoding happens.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Every later byte is the previous value minus the next table byte, starting at
                // index 4 - start*3.
                value += -source[index]
                index++
                position = next
            }
        }
    }
}
