/*
 * Converts an AdditionalReferenceId to and from a JSON object with two string fields, key and
 * name. Both directions get their field names at run time from decode. decode builds a char buffer
 * with CipherState.prepare, rewrites each char after a four-char header through static methods
 * called by reflection, and returns the text after the header. Those methods are looked up in
 * MethodCache first and resolved only on a miss, using names built by methodName.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache
import org.json.JSONObject

internal class AdditionalReferenceIdsJsonAdapter : JsonAdapter<AdditionalReferenceId> {

    override fun fromJson(
        rawValue: String,
    ): AdditionalReferenceId = parseReference(rawValue)

    override fun toJson(value: AdditionalReferenceId): String =
        buildReferenceString(value)

    private companion object {
        // This is mixed with a second constant before CipherState.prepare, and is also passed
        // unchanged as the third argument of every per-character method call in decode.
        private const val STRING_KEY = 3745024364966523104L

        private val methodNameData = byteArrayOf()

        fun parseReference(
            raw: String,
        ): AdditionalReferenceId {
            // Malformed input makes the JSONObject constructor throw JSONException to fromJson's
            // caller; a missing field gives an empty string from optString rather than null.
            val json: JSONObject = JSONObject(raw)
            return AdditionalReferenceId(
                key = json.optString(this.decode(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf())),
                name = json.optString(this.decode(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf())),
            )
        }

        fun buildReferenceString(
            reference: AdditionalReferenceId,
        ): String =
            JSONObject()
                .apply {
                    // The names written here must match the ones parseReference reads, or a round
                    // trip through toJson and fromJson loses the values.
                    put(this@Companion.decode(TextUtils.indexOf("", "", 0), charArrayOf()), reference.key)
                    put(this@Companion.decode(View.combineMeasuredStates(0, 0), charArrayOf()), reference.name)
                }
                .toPrettyString()

        // Decodes an obfuscated string literal; the first four characters of the decoded buffer are a header.
        private fun decode(offset: Int, data: CharArray): String {
            val state = CipherState()
            val chars = CipherState.prepare(STRING_KEY xor 0xfd7ea5f3076c89feUL.toLong(), data, offset)
            state.index = 4
            // Nothing in this loop assigns state.index except the second reflective call, which
            // receives state, so the loop ends only if that call moves the index up to chars.size.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char after the header is XOR-ed with one of the four header chars in turn
                // (index 5 uses header char 1). It is then passed with its offset past the header
                // to the resolved method, whose Char result replaces it.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val step = state.offset.toLong()
                try {
                    var method = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        method = MethodCache.resolve(
                            25 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1834,
                            (ExpandableListView.getPackedPositionType(0L) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                            ),
                        )
                    }
                    chars[position] = (method as Method).invoke(null, mixed, step, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a throwable from the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error; a throwable without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodCache.lookup(1673083216)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.red(0) + 31,
                            435 - TextUtils.lastIndexOf("", '0'),
                            (31773 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the chars from index 4 on, the ones the loop rewrote, form the returned string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Int, second: Byte, third: Int): String {
            // Every call here passes first and third as 0, so index starts at 4 and last is 0.
            // value is 120 for second 0 and 118 for second 1, and out holds one byte. The loop
            // therefore returns on its first pass, before methodNameData is read.
            var index = 4 - first * 3
            val data = methodNameData
            var value = 120 - second * 2
            val last = third * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 turns each byte into exactly one char, so the name has last + 1
                    // chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += data[index]
                index++
            }
        }
    }
}
