/*
 * Implements JsonAdapter for AppAuthResponse in one direction only. fromJson reads a single string
 * field from a JSON object and wraps it in AppAuthResponse.Success, while toJson always throws
 * NotImplementedError. The error message comes from decodeChars, which keeps a working table and
 * key array. For each character, decodeChars asks reflectively invoked Methods, located through
 * MethodResolver, for indices and mixed values held in a CipherState. decodeString supplies name
 * arguments for those lookups from encodedBytes, and instance fields hold the key material and
 * per-call cursors.
 */
package com.velberen.android.appauth3.internal.data.serialization.network

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import kotlin.NotImplementedError
import org.json.JSONObject
import runtime.CipherState
import runtime.MethodResolver

internal class AppAuthResponseJsonAdapter : JsonAdapter<AppAuthResponse> {

    /**
     * Throws org.json JSONException when the body is not a JSON object or the field is missing.
     * Non-string values are coerced to strings by getString.
     */
    override fun fromJson(json: String): AppAuthResponse {
        return parseResponse(json)
    }

    override fun toJson(value: AppAuthResponse): String {
        return serializeResponse(value)
    }

    private fun parseResponse(responseBody: String) = AppAuthResponse.Success(
        JSONObject(responseBody).getString(decodedString())
    )

    /**
     * Every call throws, so this adapter cannot serialize an AppAuthResponse.
     */
    private fun serializeResponse(response: AppAuthResponse): String {
        throw NotImplementedError(
            decodeChars(
                1127241867 - TextUtils.indexOf("", '0', 0, 0),
                charArrayOf(),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
    }

    private var cursorA =
        0

    private var cursorB =
        1

    private val encodedLength =
        39

    private val encodedBytes =
        byteArrayOf()

    /**
     * keyLong, keyInt and keyChar are each xored with the same 64-bit constant inside decodeChars.
     * Only their low 16 bits can affect an output character.
     */
    private var keyLong: Long =
        3279749942394091396

    private var keyInt =
        -412632416

    private var keyChar: Char =
        '\ubaa0'

    /**
     * tableSource must hold at least four characters, since table[state.index % 4] is read, and
     * keySource at least three, since keys[2] is adjusted. Both are copied first, so the caller's
     * arrays are left unchanged.
     */
    private fun decodeChars(
        seed: Int,
        encoded: CharArray,
        mask: Char,
        keySource: CharArray,
        tableSource: CharArray
    ): String {
        val modulus = 2

        fun index(i: Int): Int {
            return i % modulus
        }

        index(2)
        val state = CipherState()
        val table: CharArray = tableSource.size.let {
            tableSource.copyOf(it)
        }
        val keys: CharArray = keySource.size.let {
            keySource.copyOf(it)
        }
        // mask is applied to the first table entry and seed to the third key once, before any
        // character is processed.
        table.get(0).let {
            table[0] = (it.code xor mask.code).toChar()
        }
        keys.get(2).let {
            keys[2] = (it.code + seed).toChar()
        }
        val decoded = CharArray(encoded.size)
        state.index = 0
        while (state.index < encoded.size) {
            cursorA = (cursorB + 81) % 128
            index(cursorA)
            // keyIndex and tableIndex come from two reflective calls on state and are used
            // directly as array indices, so they must fall inside keys and table.
            val keyIndex = try {
                val method = MethodResolver.cached(-753666793) ?: MethodResolver.resolve(
                    16 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    2247 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (59293 - (Color.alpha(0))).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf(Any::class.java)
                )
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tableIndex = try {
                val method = MethodResolver.cached(-1634654498) ?: MethodResolver.resolve(
                    15 - (Color.green(0)),
                    597 - (KeyEvent.normalizeMetaState(0)),
                    (54782 + ("".let { TextUtils.getCapsMode(it, 0, 0) })).toChar(),
                    2052617870,
                    false,
                    decodeString(0, 0, -1),
                    arrayOf(Any::class.java)
                )
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The largest char code gives 65535 * 32718 = 2144174130, which still fits in an Int.
            val scaled = table[state.index % 4].code * 32718
            val key = keys[keyIndex]
            // The result of this call is discarded. state is the only argument read again
            // afterwards, through state.output in the table update below.
            try {
                val method = MethodResolver.cached(2027879510) ?: run {
                    // Since encodedLength is 39, first is 1 and second is 0. decodeString
                    // therefore gets count 0 and returns one byte without reading encodedBytes.
                    val first = (encodedLength and 1).toByte()
                    val second = (first - 1).toByte()
                    MethodResolver.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 19,
                        KeyEvent.getDeadChar(0, 0) + 801,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        -1676170234,
                        false,
                        decodeString(first, second, (second - 1).toByte()),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, state, scaled, key.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledNext = table[tableIndex].code * 32718
            val nextKey = keys[keyIndex]
            val mixedKey = try {
                val method = MethodResolver.cached(-1971348590) ?: run {
                    // 39 and 0xa is 2, so first is 2 and second is 0, which again gives
                    // decodeString a count of 0.
                    val first = (encodedLength and 0xa).toByte()
                    val second = (first - 2).toByte()
                    MethodResolver.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 43,
                        ExpandableListView.getPackedPositionForChild(0, 0)
                            .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 1260,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 16856).toChar(),
                        1857473474,
                        false,
                        decodeString(first, second, (second - 1).toByte()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, scaledNext, nextKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both updates write at tableIndex, so later characters see the mixed key and the new
            // table entry.
            keys[tableIndex] = mixedKey
            table[tableIndex] = state.output
            val position = state.index
            val source = encoded[state.index]
            // The result is the updated table entry xored with the source character and the three
            // key fields. Only the low 16 bits of each term matter, because the xor result is
            // narrowed to a Char.
            decoded[position] =
                (table[tableIndex].code.toLong() xor source.code.toLong() xor (keyLong xor 0xe14dfb12e767baa0uL.toLong()) xor (keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor (keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
            // The index is advanced here directly, one character per pass.
            state.index++
            cursorA = (cursorB + 31) % 128
            index(cursorA)
        }
        var result = ""
            .plus(String(decoded))
        return result
    }

    /**
     * Builds a String of 1 - 4 * count ISO-8859-1 bytes starting from seed + 67, so count must be
     * zero or negative. Each further byte subtracts the next encodedBytes entry, read from offset
     * + 5 onward.
     */
    private fun decodeString(seed: Byte, count: Byte, offset: Byte): String {
        var value = seed + 67
        val source: ByteArray? = encodedBytes
        var position = offset + 4
        val size = 1 + (-(count * 4))
        val bytes = ByteArray(size)
        val last = 0 + (-(count * 4))
        var written = 0
        if (source == null) {
            written = 0
            value = position + -size
        }
        while (true) {
            bytes[written] = value.toByte()
            position++
            if (written == last) {
                break
            }
            value = (value + (-(source!![position])))
            written++
        }
        return String(bytes, Charsets.ISO_8859_1)
    }
}
