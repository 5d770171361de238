/*
 * Converts OtpInitiateChallengeRequest values to and from JSON text, handing the two nested
 * delivery-medium objects to the injected DeliveryMediums adapter. fromJson gets a JSONObject from
 * JsonObjectFactory.create, reads seven fields under keys that the companion's decode builds at
 * run time, and assembles the request. toJson builds the same shape with JSONObject.put and passes
 * it to serialize for the final string. decode reads the companion's keyChars table and applies
 * per-character transforms obtained from MethodCache, calling MethodCache.load only when lookup
 * returns null.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.smartStepUp.OtpInitiateChallengeRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import o.CharCursor
import o.MethodCache
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Because the adapter is typed as JsonAdapter<Any>, toJson casts its argument, and a null or any
 * other type makes that cast throw.
 */
public class OtpInitiateChallengeRequestJsonAdapter(
    private val mediumsAdapter: JsonAdapter<DeliveryMediums>,
): JsonAdapter<Any> {

    private
	 /**
	  * Every field is read with an opt accessor, so a missing key gives the JSONObject default (0,
	  * empty string or false) instead of an exception. A missing or non-object medium entry leaves
	  * that medium null.
	  */
	 fun parseRequest(json: String): OtpInitiateChallengeRequest {
        // The result of create is cast to JSONObject, so any other return type fails here with a
        // ClassCastException before any field is read.
        val obj = JsonObjectFactory.create(
            arrayOf<Any?>(json, decode(byteArrayOf(), false, intArrayOf()).intern(), json),
            612501907,
            -612501907,
            System.currentTimeMillis().toInt(),
        ) as JSONObject
        val primaryMedium = obj.optJSONObject(decode(byteArrayOf(), true, intArrayOf()).intern())
            ?.let {
                // The nested object is turned back into text so that the medium adapter alone
                // decides how a DeliveryMediums value is parsed.
                mediumsAdapter.fromJson(JSONObjectInstrumentation.toString(it))
            }

        val secondaryMedium = obj.optJSONObject(decode(byteArrayOf(), false, intArrayOf()).intern())
            ?.let {
                mediumsAdapter.fromJson(JSONObjectInstrumentation.toString(it))
            }
        // These seven fields match the seven puts in serializeRequest, so a change to one method
        // needs the same change to the other.
        return OtpInitiateChallengeRequest(
            attempts = obj.optInt(decode(byteArrayOf(), true, intArrayOf()).intern()),
            hint = obj.optString(decode(byteArrayOf(), false, intArrayOf()).intern()),
            reference = obj.optString(decode(byteArrayOf(), true, intArrayOf()).intern()),
            primaryMedium = primaryMedium,
            tag = obj.optString(decode(byteArrayOf(), true, intArrayOf()).intern()),
            secondaryMedium = secondaryMedium,
            isEnabled = obj.optBoolean(decode(byteArrayOf(), true, intArrayOf()).intern()),
        )
    }

    public override fun toJson(instance: Any?): String {
        return serializeRequest(instance as OtpInitiateChallengeRequest)
    }

    private
	 /**
	  * Each medium is serialized by mediumsAdapter and then parsed into a JSONObject, so it nests
	  * as an object rather than as a quoted string. A null medium is passed to put as null, and
	  * org.json's put then removes that key instead of writing it.
	  */
	 fun serializeRequest(request: OtpInitiateChallengeRequest): String {
        val baseObj = request.primaryMedium?.let {
            val json = mediumsAdapter.toJson(it)
            JSONObject(json)
        }
        val backupObj = request.secondaryMedium?.let {
            val json = mediumsAdapter.toJson(it)
            JSONObject(json)
        }
        val obj = JSONObject().apply {
            put(decode(byteArrayOf(), true, intArrayOf()).intern(), request.attempts)
            put(decode(byteArrayOf(), false, intArrayOf()).intern(), request.hint)
            put(decode(byteArrayOf(), true, intArrayOf()).intern(), request.reference)
            put(decode(byteArrayOf(), true, intArrayOf()).intern(), baseObj)
            put(decode(byteArrayOf(), true, intArrayOf()).intern(), request.tag)
            put(decode(byteArrayOf(), false, intArrayOf()).intern(), backupObj)
            // The enabled flag comes from OtpInitiateChallengeRequest.enabledOf, called with the
            // request wrapped in an array and its identity hash code, not from a property read.
            // Its result must be a Boolean or the cast throws.
            put(
                decode(byteArrayOf(), true, intArrayOf()).intern(),
                OtpInitiateChallengeRequest.enabledOf(
                    arrayOf<Any?>(request),
                    -1326842598,
                    1326842598,
                    System.identityHashCode(request),
                ) as Boolean,
            )
        }
        // serialize receives the finished object and must return a String, or the cast throws.
        return serialize(arrayOf<Any?>(obj), 571741040, -571741040, System.currentTimeMillis().toInt()) as String
    }

    /**
     * The request is returned as Any to match the adapter's declared type. Callers must cast it
     * back.
     */
    public override fun fromJson(json: String): Any = parseRequest(json)
    
    private companion object {
        // nameFrom reads this table as a list of byte offsets. When it is null, nameFrom starts
        // from a different value.
        private val nameBytes: ByteArray? = byteArrayOf()
        // This is the character table that decode slices from. When it is non-null, decode maps
        // every character through a loaded method before taking the slice.
        private val keyChars: CharArray? = charArrayOf()

        // params must hold at least four ints: start, length, shift and rotation. The steps run in
        // this order: map the table, copy length characters from start, transform them if bytes is
        // non-null, rotate left by rotation, reverse if asked, and subtract shift.
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray): String {
            val cursor = CharCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            var source = keyChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val current = source[index]
                    // Each table character goes through a one-argument method found by
                    // MethodCache.lookup. That method is loaded only when lookup returns null.
                    mapped[index] = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = MethodCache.lookup(1596916003)
                        if (method == null) {
                            val defaultSize = View.getDefaultSize(0, 0) + 40
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.load(
                                defaultSize,
                                119 - elapsedRealtime.sign,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Throwing the cause unwraps the reflection wrapper, so callers see the
                        // exception the invoked method actually raised.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var chars = CharArray(length)
            // This copy throws when start plus length runs past the table's end.
            System.arraycopy(source, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // Starting at the zero character means the first transform gets 0 as its second
                // argument. Each later call gets the previous decoded character, so every output
                // depends on the characters before it and the order cannot change.
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A flag byte of exactly 1 selects the first two-argument method, and any
                    // other value selects the second. bytes must be at least length long.
                    if (bytes[cursor.index] == 1.toByte()) {
                        decoded[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodCache.lookup(-1572799673)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = 36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                val second = KeyEvent.getDeadChar(0, 0) + 532
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val third = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                method = MethodCache.load(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    nameFrom(0, -1, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodCache.lookup(953205604)
                            if (method == null) {
                                method = MethodCache.load(
                                    24 - TextUtils.indexOf("", "", 0),
                                    345 - View.resolveSize(0, 0),
                                    (3705 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    -602303692,
                                    false,
                                    nameFrom(0, -1, 1),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded output, not the input character, is chained into the next step.
                    previous = decoded[cursor.index]
                    // Advances the cursor to the next character
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(-898039892)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodCache.load(
                                packedPosition.sign + 30,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 253,
                                (1 - uptimeMillis.sign).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotation moves the first rotation characters to the end. For length 5 and rotation
            // 2, "abcde" becomes "cdeab": copy[0..2) lands at position 3 and copy[2..5) lands at
            // position 0.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal happens after rotation, so swapping these two steps changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Each character is lowered by shift; for example, 'e' with shift 1 becomes 'd'. A
            // shift of zero or less is ignored.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Builds 1 - scale*4 bytes. The first byte is 106 - base, and each later byte subtracts
        // the next table entry, starting at offset + 5, from the running value. With scale 0, as
        // in both calls above, one byte is written and the loop breaks before it reads the table.
        // nameFrom(0, -1, 0) therefore gives code 106, and base 1 gives 105.
        private fun nameFrom(scale: Short, offset: Byte, base: Byte): String {
            val count = scale * 4
            var index = offset + 4
            val table = nameBytes
            var value = 106 - base
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            // With no table, the start value is raised by count. The loop still dereferences the
            // table if it needs more than one byte.
            if (table == null) {
                value += -last
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    break
                }
                position++
                value += -table!![index]
            }
            // Each byte becomes one character with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
     }
}
