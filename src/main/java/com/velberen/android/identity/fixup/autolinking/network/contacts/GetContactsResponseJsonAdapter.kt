/*
 * Converts between JSON text and GetContactsResult.Success, which holds a tracking id string and a
 * list of contact phone numbers. The two JSON key names are not literals. Before each use,
 * decodeString rebuilds one of them into a one-element array, and the result is interned and
 * passed to JSONObject. decodeString builds each character by calling three methods through
 * MethodCache, and decodeName supplies a name argument when one of those methods has to be loaded.
 * fromJson and putResult compute the same two keys with their own argument expressions, so both
 * sides must produce matching keys for toJson output to parse back.
 */
package com.velberen.android.identity.fixup.autolinking.network.contacts

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.fixup.autolinking.network.getStringOrEmpty
import com.velberen.android.identity.fixup.autolinking.network.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import org.json.JSONObject
import o.IntBox
import reflection.MethodCache

/**
 * Each contact entry is converted through PhoneNumberJsonAdapter's companion functions.
 */
internal class GetContactsResponseJsonAdapter constructor(private val phoneNumberAdapter: PhoneNumberJsonAdapter) : JsonAdapter<GetContactsResult.Success> {
    /**
     * Builds the object with putResult, then formats it with toPrettyString.
     */
    override fun toJson(input: GetContactsResult.Success): String = JSONObject().putResult(input).toPrettyString()

    override fun fromJson(input: String): GetContactsResult.Success {
        val obj = JSONObject(input)
        // decodeString returns its result through out[0], so each key needs its own one-slot
        // array.
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
            (18095 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 20,
            KeyEvent.normalizeMetaState(0),
            firstKey
        )
        // The tracking id is read with getStringOrEmpty under the first rebuilt key.
        val trackingID = obj.getStringOrEmpty((firstKey[0] as String).intern())
        val secondKey = arrayOfNulls<Any>(1)
        decodeString(
            (34620 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
            20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            19 - ImageFormat.getBitsPerPixel(0),
            secondKey
        )
        // getJSONArray throws JSONException if the key is absent or not an array;
        // GetContactsResponseDeserializer reports that as UnexpectedError.
        val contactsJSONArray = obj.getJSONArray((secondKey[0] as String).intern())
        // Each array element is turned back into JSON text and deserialized individually, keeping
        // the array's order.
        val contacts = (0 until contactsJSONArray.length()).map {
            PhoneNumberJsonAdapter.deserialize(contactsJSONArray[it].toString())
        }.toList()

        return GetContactsResult.Success(
            trackingID,
            contacts
        )
    }

    /**
     * Writes the same two fields that fromJson reads, in the same order: first the tracking id,
     * then the contact array.
     */
    private fun JSONObject.putResult(success: GetContactsResult.Success) = apply {
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
            (KeyEvent.normalizeMetaState(0) + 18095).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20,
            ViewConfiguration.getPressedStateDuration() shr 16,
            firstKey
        )
        put((firstKey[0] as String).intern(), success.trackingId)
        // Each contact is serialized to text, then reparsed into a JSONObject so the array holds
        // objects rather than strings.
        val contactsJSONArray = success.contacts.map {
            JSONObject(PhoneNumberJsonAdapter.serialize(it))
        }
        val secondKey = arrayOfNulls<Any>(1)
        decodeString(
            (34668 - AndroidCharacter.getMirror('0').code).toChar(),
            20 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            19 - TextUtils.lastIndexOf("", '0', 0, 0),
            secondKey
        )
        put((secondKey[0] as String).intern(), contactsJSONArray)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        private const val KEY = 755355328959352178L

        // Decodes an obfuscated string into out[0]; each step runs through reflectively loaded helpers.
        private fun decodeString(c: Char, length: Int, offset: Int, out: Array<Any?>) {
            // index is kept in an IntBox because the same box object is handed to a reflective
            // call that receives index twice.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            // Neither loop increments index itself. Each iteration ends with the reflective call
            // on index, and the loop finishes only once that call has moved index.value to length.
            while (index.value < length) {
                val i = index.value
                // Reads length consecutive entries of ENCODED_CHARS, starting at offset.
                val encoded = ENCODED_CHARS[offset + i]
                // First stage: the encoded char's code is passed to a method taking one Int, which
                // returns a Long.
                val longValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MethodCache.cached(660603269)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.load(
                            30 - AudioTrack.getMinVolume().compareTo(0.0f),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 772,
                            ((Process.myPid() shr 22) + 38418).toChar(),
                            -1012313643,
                            false,
                            decodeName(b, b1, b1 - 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and a throwable
                    // without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // Second stage: combines the first-stage value with the position i, KEY and the
                // code of c, and stores the Long result for position i.
                values[i] = try {
                    val args = arrayOf<Any?>(longValue, i.toLong(), KEY, c.code)
                    var method = MethodCache.cached(-2045371220)
                    if (method == null) {
                        method = MethodCache.load(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 32,
                            191 - ImageFormat.getBitsPerPixel(0),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 65161).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On a cache miss, this method is loaded with two Any parameters, matching the
                // two-element args array.
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MethodCache.load(
                            (KeyEvent.getMaxKeyCode() shr 16) + 17,
                            2183 - KeyEvent.keyCodeFromString(""),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A separate pass turns each computed Long into a char. Conversion through Int keeps
            // only the low 16 bits.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MethodCache.load(
                            17 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.MeasureSpec.getSize(0) + 2183,
                            (Drawable.resolveOpacity(0, 0) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished key is written to the caller's slot and read back as out[0].
            out[0] = String(chars)
        }

        /**
         * Builds a byte string one byte at a time: the first byte comes from b1, and each later
         * byte adds the next NAME_BYTES entry, starting at a position derived from i.
         */
        private fun decodeName(b: Byte, b1: Byte, i: Int): String {
            var value = b1 * 52 + 65
            var position = i * 4 + 4
            val bytes: ByteArray? = NAME_BYTES
            // The result length is 1 - 3*b and last is -3*b, which is always the final index. With
            // b = 0, one byte is written and the loop returns on its first pass without reading
            // NAME_BYTES.
            val result = ByteArray(1 - b * 3)
            val last = 0 - b * 3
            var index = -1
            if (bytes == null) {
                value = last + position
                position++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                // Returns once the last slot is filled, decoding the bytes as ISO-8859-1 so that
                // each byte maps to exactly one char.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next NAME_BYTES entry, truncated
                // to a byte when stored.
                value += bytes!![position]
                position++
            }
        }
    }
}
