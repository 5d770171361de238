/*
 * Adapts AppAuthRequest for the networking layer: toJson produces indented JSON text, while
 * fromJson throws NotImplementedError. Serialization copies the scopes into a JSONArray and stores
 * the name, the scopes, and the signal response prefix and suffix under four keys rebuilt by
 * decode, then formats the result through dispatch. decode builds each key string from a slice of
 * encodedChars by calling three helper methods through reflection, and methodName builds the
 * helper names from byteSeeds. Each call advances the companion counters, whose parity decides
 * whether a throwing branch is entered.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.serialization.dispatch
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import kotlin.NotImplementedError
import o.IntBox
import o.MediaBrowserCompat
import org.json.JSONArray
import org.json.JSONObject

@Suppress("ktlint:standard:trailing-comma-on-declaration-site")
internal class AppAuthRequestJsonAdapter : JsonAdapter<AppAuthRequest> {

    companion object {
        private val byteSeeds = byteArrayOf()
        private const val BYTE_SEED = 172
        /**
         * decodeCounter is only read, so the steps derived from it in decode are fixed.
         */
        private var decodeCounter = 0
        private var decodeCounterOut = 1
        private var evenState = 0
        private var oddState = 1
        private var encodedChars = charArrayOf()
        private var decodeKey = -1508385469809729663L

        /**
         * body is ignored: the message is rebuilt by decode and thrown in a NotImplementedError,
         * so this never returns normally.
         */
        private fun otparser(body: String): AppAuthRequest {
            val key = (46142 - View.resolveSizeAndState(0, 0, 0)).toChar()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 48
            val offset = Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decode(key, length, offset, out)
            val message = (out[0] as String).intern()
            throw NotImplementedError(message)
        }

        private fun otserialiser(request: AppAuthRequest): String {
            val array = JSONArray()
            // The scopes keep their iteration order, and an empty collection still produces the
            // key with an empty array.
            val iterator = request.scopes.iterator()
            val start = evenState + 113
            oddState = start % 128
            while (iterator.hasNext()) {
                array.put(iterator.next())
                // oddState does not change inside the loop, so every pass writes the same
                // evenState. From the initial state through toJson (evenState 120), start is 233,
                // oddState becomes 105 and evenState becomes 12.
                val next = oddState + 35
                evenState = next % 128
            }
            val json = JSONObject()
            // args is handed to dispatch only after all four puts, so the text contains every
            // entry.
            val args = arrayOf<Any?>(json)

            val firstKey = arrayOfNulls<Any>(1)
            // decode(key, length, offset) reads length characters of encodedChars starting at
            // offset and mixes key into each one.
            decode(
                (-1 - Process.getGidForName("")).toChar(),
                6 - Color.red(0),
                46 - Process.getGidForName(""),
                firstKey
            )
            json.put((firstKey[0] as String).intern(), request.name)

            val secondKey = arrayOfNulls<Any>(1)
            decode(
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 41464).toChar(),
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                View.resolveSize(0, 0) + 53,
                secondKey
            )
            json.put((secondKey[0] as String).intern(), array)

            val thirdKey = arrayOfNulls<Any>(1)
            decode(
                TextUtils.getTrimmedLength("").toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 7,
                TextUtils.indexOf("", "") + 59,
                thirdKey
            )
            json.put((thirdKey[0] as String).intern(), request.signalResponse.getPrefix())

            val fourthKey = arrayOfNulls<Any>(1)
            decode(
                (Drawable.resolveOpacity(0, 0) + 50008).toChar(),
                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (Process.myTid() shr 22) + 65,
                fourthKey
            )
            json.put((fourthKey[0] as String).intern(), request.signalResponse.getSuffix())

            // This is the same call that toJsonString makes, so the result is the object
            // pretty-printed with a two-space indent.
            return dispatch(args, -1532131799, 1532131799, System.currentTimeMillis().toInt()) as String
        }

        // Rebuilds a string of the given length from the encoded characters, using reflective helpers.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The third helper receives index twice. Neither loop increments index.value itself,
            // so each loop ends only because that helper advances it.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                // offset + position must stay inside encodedChars; otherwise the read throws
                // ArrayIndexOutOfBoundsException.
                val source = encodedChars[offset + position]
                val sourceValue: Long = try {
                    val params = arrayOf<Any?>(source.code)
                    // The helper is first looked up by number. Only if that lookup returns null is
                    // the longer overload called with lookup data, a name from methodName and the
                    // parameter types. The result is invoked as a static Method with a null
                    // receiver.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.combineMeasuredStates(0, 0) + 30,
                            771 - View.MeasureSpec.getMode(0),
                            (java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 38417).toChar(),
                            -1012313643,
                            false,
                            methodName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params) as Long
                } catch (e: Throwable) {
                    // A reflective call wraps the helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own error, or the wrapper if
                    // there is no cause.
                    throw e.cause ?: e
                }
                val mixedValue: Long = try {
                    val params = arrayOfNulls<Any>(4)
                    // The positional order must match the Long, Long, Long, Int parameter list:
                    // encoded value, position, decodeKey, key code.
                    params[3] = key.code
                    params[2] = decodeKey
                    params[1] = position.toLong()
                    params[0] = sourceValue
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - TextUtils.lastIndexOf("", '0', 0),
                            Process.getGidForName("") + 193,
                            (65160 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values keeps the full Long for each position; narrowing to a character happens
                // only in the second loop.
                values[position] = mixedValue
                try {
                    val params = arrayOf<Any?>(index, index)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val lookupOffset = 18 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout())
                        val lookupLength = java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 2182
                        val lookupKey = (32849 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupOffset,
                            lookupLength,
                            lookupKey,
                            1853807807,
                            false,
                            methodName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeCounter + 13
                decodeCounterOut = step % 128
            }
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // decodeCounter stays 0, so step is 85 and odd, and the branch ending in
                // NullPointerException is skipped on every pass.
                val step = decodeCounter + 85
                decodeCounterOut = step % 128
                if (step % 2 == 0) {
                    // toInt().toChar() keeps only the low 16 bits of each value.
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val params = arrayOf<Any?>(index, index)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 17
                            val lookupLength = 2183 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val lookupKey = (32849 - View.resolveSize(0, 0)).toChar()
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupOffset,
                                lookupLength,
                                lookupKey,
                                1853807807,
                                false,
                                methodName(first.toInt(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *params)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val params = arrayOf<Any?>(index, index)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        // This lookup computes its offset, length and key differently but passes
                        // the same number 1853807807 and the same (Any, Any) shape as the other
                        // index-advancing lookups.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17
                        val friction = ViewConfiguration.getScrollFriction()
                        val lookupLength = 2184 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                        val lookupKey = (32849 - TextUtils.indexOf("", "", 0)).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupOffset,
                            lookupLength,
                            lookupKey,
                            1853807807,
                            false,
                            methodName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is returned through out[0], and callers intern it before use.
            out[0] = String(chars)
        }

        // Builds the name of a reflective helper from the byte seeds.
        private fun methodName(selector: Int, start: Short, count: Int): String {
            // The output has count * 4 + 1 bytes. The first byte is 117 - 52 * selector, and each
            // later byte adds byteSeeds[index], with index starting at start * 3 + 4.
            val source = byteSeeds
            var index = start * 3 + 4
            var value = 117 - selector * 52
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                value = index + last
                index++
            } else {
                position = 0
            }
            // The loop exits only by returning once position reaches last; with count 0, that
            // happens right after the first byte.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one character, so the name is exactly as long
                    // as the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
                index++
            }
        }
    }

    override fun fromJson(responseBody: String): AppAuthRequest {
        // Every write keeps evenState even, so step is odd and the direct return runs. Either path
        // calls otparser, whose NotImplementedError escapes before any NullPointerException.
        val step = evenState + 83
        oddState = step % 128
        if (step % 2 == 0) {
            otparser(responseBody)
            throw NullPointerException()
        }
        return otparser(responseBody)
    }

    override fun toJson(request: AppAuthRequest): String {
        // oddState is only ever set to an even evenState + 113, so it stays odd, step is even and
        // the formatted string is returned. Starting from 1, step is 120 and evenState becomes
        // 120.
        val step = oddState + 119
        evenState = step % 128
        if (step % 2 != 0) {
            otserialiser(request)
            throw NullPointerException()
        }
        return otserialiser(request)
    }

}
