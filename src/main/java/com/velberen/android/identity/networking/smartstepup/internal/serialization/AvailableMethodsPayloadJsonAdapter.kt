/*
 * Converts between JSON text and AvailableMethodsPayload, which holds an optional on-demand object
 * plus optional lists of contact points and contactless card references. Parsing reads each field
 * under a key produced by the companion's decode routine and hands each nested value to the
 * matching injected adapter. List elements that fail to parse are logged at verbose level and
 * dropped. Serializing runs the other way: each element goes through its adapter, is re-parsed
 * into a JSONObject, and the three fields are put into one object rendered with toPrettyString.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AvailableMethodsPayload
import com.velberen.android.identity.networking.smartstepup.data.ContactPoint
import com.velberen.android.identity.networking.smartstepup.data.ContactlessCardReference
import com.velberen.android.identity.networking.smartstepup.data.OnDemand
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import o.MediaBrowserCompat
import protection.StringCipher
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Internal JsonAdapter for deserializing the availableMethods payload
 */
internal class AvailableMethodsPayloadJsonAdapter(
    private val onDemandAdapter: JsonAdapter<OnDemand>,
    private val contactPointAdapter: JsonAdapter<ContactPoint>,
    private val contactlessAdapter: JsonAdapter<ContactlessCardReference>,

    identityLogger: IdentityLogger
) : JsonAdapter<AvailableMethodsPayload> {
    /**
     * A missing list key yields a null list rather than an empty one, because optJSONArray returns
     * null and the safe-call chain stops there.
     */
    override fun fromJson(json: String): AvailableMethodsPayload {
        val jsonObject = JsonObjectParser.parseObject(
            json,
            decode(1 - (Process.myPid() shr 22), charArrayOf()).intern(),
            json
        )

        // Each element is turned back into text and parsed on its own, so one bad element is
        // isolated. For an array of three where the second throws, the result holds the first and
        // third in their original order.
        val contactPoints = jsonObject.optJSONArray(
            decode(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern()
        )
            ?.let { array -> (0 until array.length()).map { idx -> parseContactPoint(array[idx].toString()) } }
            ?.mapNotNull {
                // Logging and returning null lets mapNotNull discard the failed element instead of
                // failing the whole payload.
                it.getOrElse { exception ->
                    logger.verbose(
                        exception,
                        decode(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern()
                    )

                    null
                }
            }

        // Cards follow the same rule as contact points: a missing key gives null, and a failed
        // element is logged and skipped.
        val cards = jsonObject.optJSONArray(
            decode(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()
        )
            ?.let { array -> (0 until array.length()).map { idx -> parseCard(array[idx].toString()) } }
            ?.mapNotNull {
                it.getOrElse { exception ->
                    logger.verbose(
                        exception,
                        decode(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                    )

                    null
                }
            }

        // optJSONObject gives null when the key is absent or not an object, leaving demand null. A
        // non-OnDemand result from the encoder makes the cast throw ClassCastException.
        val demand = jsonObject.optJSONObject(
            decode(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()
        )
            ?.let {
                JsonObjectEncoder.encode(
                    it,
                    decode(-ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
                    onDemandAdapter
                ) as OnDemand
            }

        // Arguments are passed positionally in the order demand, contact points, cards.
        return AvailableMethodsPayload(
            demand,
            contactPoints,
            cards
        )
    }

    /**
     * A null list is written as an empty JSON array, so reading the output back gives an empty
     * list where the input had null.
     */
    override fun toJson(value: AvailableMethodsPayload): String {
        val contactPoints = JSONArray().apply {
            value.contactPoints?.forEach {
                // The adapter returns text, so it is re-parsed into a JSONObject to nest it as an
                // object rather than as a quoted string.
                put(JSONObject(contactPointAdapter.toJson(it)))
            }
        }

        val cards = JSONArray().apply {
            value.cards?.forEach {
                put(JSONObject(contactlessAdapter.toJson(it)))
            }
        }

        val demand = value.demand
            ?.let {
                JSONObject(onDemandAdapter.toJson(it))
            }

        return JSONObject().apply {
            // With org.json, putting a null value removes the key, so a null demand is simply left
            // out of the output.
            put(decode(SystemClock.uptimeMillis().compareTo(0L), charArrayOf()).intern(), demand)
            put(decode(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern(), contactPoints)
            put(decode(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), cards)
        }.toPrettyString()
    }

    /**
     * runCatching catches every Throwable from the adapter and returns it as a failed Result for
     * the caller to log.
     */
    private val parseContactPoint: (String) -> Result<ContactPoint> = {
        Result.runCatching { contactPointAdapter.fromJson(it) }
    }

    private val parseCard: (String) -> Result<ContactlessCardReference> = {
        Result.runCatching { contactlessAdapter.fromJson(it) }
    }

    private val logger = identityLogger.classLogger(AvailableMethodsPayloadJsonAdapter::class)

    private companion object {
        private val STRING_KEY = 3984688728406325889L

        private val NAME_DATA = byteArrayOf()

        /**
         * Decodes an obfuscated string literal; each character is transformed through
         * reflectively resolved helper methods.
         */
        private fun decode(seed: Int, data: CharArray): String {
            val cursor = StringCipher()
            // The first four decrypted characters act as a repeating key for the rest and are cut
            // off before returning.
            val chars = StringCipher.decrypt(STRING_KEY xor 0xfd7ea5f3076c89feUL.toLong(), data, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                val target = cursor.index
                // Each character from index 4 on is XORed with one of the first four, chosen by
                // index modulo 4, before the helper call below replaces it.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = STRING_KEY
                try {
                    // When the lookup by identifier returns null, a second lookup is made with a
                    // name from methodName and three long parameter types.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (transform == null) {
                        val nameSeed = NAME_DATA[3]
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 25,
                            1833 - ExpandableListView.getPackedPositionChild(0L),
                            (38002 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1668763518,
                            false,
                            methodName(nameSeed.toShort(), (nameSeed - 1).toByte(), (-nameSeed).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    chars[target] = (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps reflection's wrapper so callers see the
                    // helper's own exception; e itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                try {
                    // Nothing else in the loop body changes cursor.index, so the loop only
                    // advances through this call on the cursor.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        val nameSeed = NAME_DATA[3]
                        val start = (nameSeed - 1).toByte()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.getSize(0) + 31,
                            TextUtils.indexOf("", "", 0, 0) + 436,
                            (KeyEvent.normalizeMetaState(0) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(start.toShort(), start, (-nameSeed).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        /** Builds the name of a reflectively resolved helper method from [NAME_DATA]. */
        private fun methodName(start: Short, lengthSeed: Byte, offsetSeed: Short): String {
            // The first byte is start times 2 plus 118, and each later byte adds the next
            // NAME_DATA entry, starting at offsetSeed plus 5. Length is 1 minus twice lengthSeed;
            // for example, a lengthSeed of -2 gives 5 bytes.
            var position = offsetSeed + 4
            val data = NAME_DATA
            var value = start * 2 + 118
            val length = 1 - lengthSeed * 2
            val bytes = ByteArray(length)
            var filled = 0
            while (true) {
                position++
                val next = filled + 1
                bytes[filled] = value.toByte()
                if (next == length) {
                    // The high-byte String constructor with 0 maps each byte to a char from 0 to
                    // 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += data[position]
                filled = next
            }
        }
    }
}
