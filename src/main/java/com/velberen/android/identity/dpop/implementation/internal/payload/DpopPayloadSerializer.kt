/*
 * Turns a DpopPayload into a JSONObject whose key names are rebuilt at run time by decryptString
 * from a character table held in the companion. toJson always writes entries for the id, nonce,
 * method, issued-at and URI, and adds the encrypted flag, access token, headers and claims only
 * when they are present. For each key, decryptString runs a fixed pipeline: it maps the whole
 * table through reflectively fetched methods, takes a slice, optionally mixes characters pairwise,
 * then rotates, reverses and shifts. The companion's init fills encodedChars before any key is
 * rebuilt, and methodName derives lookup names from nameTable.
 */
package com.velberen.android.identity.dpop.implementation.internal.payload

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import java.lang.reflect.Method

import o.IconCompatParcelizer
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Holds one payload, and each toJson call builds a new JSONObject from it, so no output state is
 * kept between calls.
 */
internal class DpopPayloadSerializer(
    private val payload: DpopPayload
) {

    fun toJson(): JSONObject {
        val json = JSONObject()

        // accumulate stores a value under a new key, but if that key already exists it wraps the
        // old and new values into a JSONArray instead of replacing them; intern returns the pooled
        // instance of each rebuilt key.
        json.accumulate(decryptString(null, true, intArrayOf()).intern(), payload.id)
        json.accumulate(decryptString(byteArrayOf(), false, intArrayOf()).intern(), payload.nonce)
        json.accumulate(decryptString(byteArrayOf(0, 1, 1), false, intArrayOf()).intern(), payload.httpMethod)
        json.accumulate(decryptString(byteArrayOf(0, 0, 1), false, intArrayOf()).intern(), payload.issuedAt)
        json.accumulate(decryptString(null, true, intArrayOf()).intern(), payload.httpUri)

        // The flag is written only when true, so readers must treat a missing entry as false.
        if (payload.isEncrypted) {
            json.accumulate(decryptString(byteArrayOf(), true, intArrayOf()).intern(), payload.isEncrypted)
        }

        // A null access token leaves its key out entirely rather than writing a JSON null.
        payload.accessToken?.let {
            json.accumulate(decryptString(byteArrayOf(1, 1, 1, 1, 1, 0), false, intArrayOf()).intern(), it)
        }
        // Headers are written as a nested JSONObject built from the map, and only when the map is
        // non-null and has at least one entry, so an empty map adds no key.
        payload.headers?.let {
            if (it.isNotEmpty()) {
                json.accumulate(
                    decryptString(byteArrayOf(1, 0), false, intArrayOf()).intern(),
                    JSONObject(payload.headers)
                )
            }
        }
        // Claims follow the same rule as headers: a null or empty map adds nothing.
        payload.claims?.let {
            if (it.isNotEmpty()) {
                json.accumulate(
                    decryptString(byteArrayOf(0, 0), true, intArrayOf()).intern(),
                    JSONObject(payload.claims)
                )
            }
        }

        return json
    }

    companion object {
        /**
         * Byte table read by methodName, where each step subtracts one entry from the running byte
         * value.
         */
        private val nameTable = byteArrayOf()
        /**
         * Character table that decryptString slices; it is nullable and is set only by
         * initEncodedChars.
         */
        private var encodedChars: CharArray? = null

        /**
         * Runs on first use of the companion, so the table is in place before toJson calls
         * decryptString.
         */
        init {
            initEncodedChars()
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        /**
         * Rebuilds a string from a slice of the encoded character table; the
         * per-character transforms are looked up reflectively.
         */
        private fun decryptString(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // A fresh cursor is created for each call, and its ArtificialStackFrames field serves
            // as the loop index for the mixing, reversing and shifting steps; it is reset to 0
            // before each of them.
            val cursor = IconCompatParcelizer()
            // params is read as offset, length, shift and rotation, so it needs at least four
            // entries, and offset plus length must fit inside the table.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val decoded = CharArray(source.size)
                // Every table character is mapped through a reflected one-int method into a new
                // array, which leaves encodedChars unchanged; source then points at the mapped
                // copy.
                for (i in 0 until source.size) {
                    decoded[i] = try {
                        // A lookup by a single key may return null, in which case a second lookup
                        // with more arguments supplies the Method, which is then invoked
                        // statically.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            // These results only feed the sign terms of the lookup arguments.
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                118 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (TextUtils.indexOf("", "", 0, 0) + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause passes the underlying exception up to callers.
                        throw e.cause ?: e
                    }
                }
                source = decoded
            }

            var chars = CharArray(length)
            // Only the slice that starts at offset and runs for length characters goes on through
            // the later steps.
            System.arraycopy(source, offset, chars, 0, length)

            // A null flags skips mixing; otherwise flags needs one entry per character, and
            // flags[i] == 1 selects one two-argument method while any other value selects the
            // other.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[cursor.ArtificialStackFrames]
                    if (flags[cursor.ArtificialStackFrames].toInt() == 1) {
                        mixed[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val millis = SystemClock.elapsedRealtime()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    nanos.compareTo(0L) + 531,
                                    (millis.compareTo(0L) - 1).toChar(),
                                    1183427351, false, methodName(0, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    KeyEvent.normalizeMetaState(0) + 24,
                                    TextUtils.indexOf("", "", 0) + 345,
                                    (Color.argb(0, 0, 0, 0) + 3705).toChar(),
                                    -602303692, false, methodName(0, -1, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = mixed[cursor.ArtificialStackFrames]
                    // The loop body never increments the index itself, so the loop ends only if
                    // this reflected call, which receives cursor twice, advances
                    // cursor.ArtificialStackFrames.
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 30,
                                View.MeasureSpec.getSize(0) + 253,
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }

            // This rotates left by rotation places, so rotation must not exceed length: for length
            // 5 and rotation 2, split is 3 and "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so with both set "abcde" ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                chars = reversed
            }

            // Runs last and lowers each character by shift code points, so 'd' with shift 3
            // becomes 'a'.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - shift
                    cursor.ArtificialStackFrames++
                }
            }

            return String(chars)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 3 * lengthKey bytes: the first byte is 106 -
         * valueKey, and each later byte subtracts the next nameTable entry, starting at index
         * offsetKey + 5, from the previous value; for example, lengthKey -1 gives 4 bytes and
         * reads entries offsetKey + 5 through offsetKey + 7.
         */
        private fun methodName(lengthKey: Byte, offsetKey: Byte, valueKey: Byte): String {
            var value = 106 - valueKey
            var offset = offsetKey + 4
            val table = nameTable
            val size = 1 - lengthKey * 3
            val result = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                // toByte keeps only the low eight bits, so running values outside -128..127 wrap.
                result[pos] = value.toByte()
                offset++
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                pos = next
                value = -table[offset] + value
            }
        }
    }
}
