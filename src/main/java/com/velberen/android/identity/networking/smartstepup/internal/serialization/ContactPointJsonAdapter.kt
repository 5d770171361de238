/*
 * Converts ContactPoint values to and from JSON text, and hands the nested delivery medium to the
 * injected DeliveryMediums adapter in both directions. Reading parses the text into an object,
 * reads four entries (a string value, a nested medium object, a string label and an integer) and
 * builds a ContactPoint from them. Writing puts the same four entries into a JSONObject, with the
 * medium embedded as an object, and passes that object to serializeDispatch. Each entry key is
 * produced at run time by decode from a numeric seed, so the reader and the writer must reach the
 * same seed for each entry. Companion counters are stepped modulo 128 on each call and are shared
 * by every instance.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ContactPoint
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * deliveryMediumsAdapter must produce JSON object text from toJson, because serialize parses that
 * text back into a JSONObject.
 */
internal class ContactPointJsonAdapter(private val deliveryMediumsAdapter: JsonAdapter<DeliveryMediums>) : JsonAdapter<ContactPoint> {
    /**
     * Returns the text built by serialize, after callIndex is set from callParity.
     */
    override fun toJson(value: ContactPoint): String {
        val step = callParity + 77
        callIndex = step % 128
        if (step % 2 != 0) {
            serialize(value)
            throw NullPointerException()
        }
        return serialize(value)
    }

    /**
     * Delegates to parseContactPoint and steps both companion counters around it; a JSONException
     * or a failed cast during parsing propagates unchanged.
     */
    override fun fromJson(json: String): ContactPoint {
        val step = callParity + 19
        callIndex = step % 128
        val contactPoint = parseContactPoint(json)
        val next = callIndex + 65
        callParity = next % 128
        return contactPoint
    }

    private fun parseContactPoint(json: String): ContactPoint {
        val parseKey = arrayOfNulls<Any>(1)
        // Color.alpha(0) is 0, so the seed is 11047; the key it yields is passed to
        // JsonObjectParser together with the input text.
        decode(Color.alpha(0) + 11047, charArrayOf(), parseKey)
        val jsonObject = JsonObjectParser.parseObject(json, (parseKey[0] as String).intern(), json)

        val complexToFloat = TypedValue.complexToFloat(0)
        val valueKey = arrayOfNulls<Any>(1)
        // complexToFloat(0) is 0.0, so the sign term is 0 and the seed is 12451, the same seed
        // serialize reaches for this entry.
        decode(12451 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), charArrayOf(), valueKey)
        // getString throws JSONException when the key is absent, so a missing value fails the
        // whole parse instead of yielding null.
        val value = jsonObject.getString((valueKey[0] as String).intern())

        val mediumKey = arrayOfNulls<Any>(1)
        // getSize(0) is 0, which gives seed 35897, matching the medium key written by serialize.
        decode(View.MeasureSpec.getSize(0) + 35897, charArrayOf(), mediumKey)
        val mediumObject = jsonObject.getJSONObject((mediumKey[0] as String).intern())
        val adapterKey = arrayOfNulls<Any>(1)
        decode(39541 - Color.alpha(0), charArrayOf(), adapterKey)
        // The nested object is read through JsonObjectEncoder with the injected adapter; the cast
        // throws ClassCastException if a different type comes back.
        val medium = JsonObjectEncoder.encode(mediumObject, (adapterKey[0] as String).intern(), deliveryMediumsAdapter) as DeliveryMediums

        val nicknameKey = arrayOfNulls<Any>(1)
        // uptimeMillis is positive while the device runs, so compareTo gives 1 and the seed is
        // 35869, the label seed serialize uses.
        decode(35870 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), nicknameKey)
        val nickname = jsonObject.getString((nicknameKey[0] as String).intern())

        val maxVolume = AudioTrack.getMaxVolume()
        val accessibilityKey = arrayOfNulls<Any>(1)
        // AudioTrack.getMaxVolume() is 1.0, so the sign term adds 1 and the seed is 31687,
        // matching serialize.
        decode((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 31686, charArrayOf(), accessibilityKey)
        // getInt accepts a number or a numeric string and throws JSONException for anything else.
        val accessibilityID = jsonObject.getInt((accessibilityKey[0] as String).intern())

        // The constructor order is value, medium, label, priority, which mirrors the four puts in
        // serialize.
        val contactPoint = ContactPoint(value, medium, nickname, accessibilityID)
        val step = callParity + 115
        callIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return contactPoint
    }

    private fun serialize(contactPoint: ContactPoint): String {
        // The medium is serialized and then reparsed so that it nests as an object rather than as
        // an escaped string; text that is not an object makes JSONObject throw JSONException.
        val mediumJsonObject = JSONObject(deliveryMediumsAdapter.toJson(contactPoint.medium))

        val jsonObj = JSONObject()
        val valueKey = arrayOfNulls<Any>(1)
        // getPackedPositionForChild(0, 0) sets the top bit, so the value is negative, compareTo
        // gives -1 and the seed is 12451.
        decode(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 12452, charArrayOf(), valueKey)
        jsonObj.put((valueKey[0] as String).intern(), contactPoint.address)
        val mediumKey = arrayOfNulls<Any>(1)
        // resolveOpacity returns the shared value when both arguments are equal, so the result
        // here is 0 and the seed is 35897.
        decode(Drawable.resolveOpacity(0, 0) + 35897, charArrayOf(), mediumKey)
        jsonObj.put((mediumKey[0] as String).intern(), mediumJsonObject)
        val nicknameKey = arrayOfNulls<Any>(1)
        // getMinimumFlingVelocity() is far below 65536, so shifting it right by 16 gives 0 and the
        // seed is 35869.
        decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 35869, charArrayOf(), nicknameKey)
        jsonObj.put((nicknameKey[0] as String).intern(), contactPoint.contactPointLabel)
        val accessibilityKey = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, which gives 31687; all four seeds must stay equal to those in
        // parseContactPoint, or written text cannot be read back.
        decode(Color.blue(0) + 31687, charArrayOf(), accessibilityKey)
        jsonObj.put((accessibilityKey[0] as String).intern(), contactPoint.priority)

        // The current time is truncated to Int for the last argument, and a result that is not a
        // String throws ClassCastException.
        val result = serializeDispatch(arrayOf<Any?>(jsonObj), 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
        val step = callIndex + 17
        callParity = step % 128
        return result
    }

    companion object {
        /**
         * decode combines opt with a fixed mask: ANDed with it on one branch and XORed with it on
         * the other.
         */
        private var opt: Long = 5053366546350753435L
        private var resolveSize: Int = 112

        /**
         * The byte table read by buildDecodedString.
         */
        private var resolveMode: ByteArray = byteArrayOf()

        /**
         * Stepped modulo 128 for each character in decode; the parity of decodeParity + 19 picks
         * that character's branch.
         */
        private var decodeIndex: Int = 0
        private var decodeParity: Int = 1
        /**
         * Stepped modulo 128 by the adapter methods; as companion fields, they are shared by all
         * instances.
         */
        private var callIndex: Int = 0
        private var callParity: Int = 1

        // Decodes an encoded string constant and stores it in out[0].
        private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The parcelizer carries the seed and, in field a, the loop position; the loops never
            // increment a themselves, so they rely on the reflected calls that receive the
            // parcelizer to move it forward.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = encoded.size
            val decoded = LongArray(length)
            parcelizer.a = 0
            // First pass: each character code goes through a reflected method that returns a Long,
            // which is then mixed with opt before it is stored.
            while (parcelizer.a < encoded.size) {
                val step = decodeParity + 19
                decodeIndex = step % 128
                val index = parcelizer.a
                val symbol = encoded[parcelizer.a]
                if (step % 2 != 0) {
                    val mixed = try {
                        val args = arrayOf<Any?>(symbol.code, parcelizer, parcelizer)
                        // The method is first looked up by a numeric key; when the lookup gives
                        // null, the longer overload supplies it with parameter types int, Object,
                        // Object.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - View.MeasureSpec.getMode(0),
                                283 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 871061962,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, and rethrowing
                        // the cause lets callers see the underlying exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed and (opt and 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = 22 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                            val second = Color.blue(0) + 660
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val third = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 23601).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildDecodedString(b.toInt(), b1.toInt(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val mixed = try {
                        val args = arrayOf<Any?>(symbol.code, parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                TextUtils.lastIndexOf("", '0', 0) + 284,
                                TextUtils.indexOf("", "", 0).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed xor (opt xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = 22 - SystemClock.elapsedRealtime().compareTo(0L)
                            val second = 660 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val third = (23600 - MotionEvent.axisFromString("")).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildDecodedString(b.toInt(), b1.toInt(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val next = decodeIndex + 95
                decodeParity = next % 128
            }
            // Second pass: toInt().toChar() keeps only the low 16 bits of each stored Long.
            val chars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 22
                        val second = Color.red(0) + 660
                        val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                            buildDecodedString(b.toInt(), b1.toInt(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through the array because the function returns Unit; callers
            // read out[0] and cast it to String.
            out[0] = String(chars)
        }

        // Builds a short name from the byte table; each byte becomes one char.
        private fun buildDecodedString(times: Int, length: Int, startToken: Byte): String {
            // With the arguments decode passes (-1, 0, 0), state starts at 100, position at 3 and
            // count at 1, so the loop stores one byte and returns before table is read.
            var state = startToken * 2 + 100
            var position = times + 4
            val count = 1 - length * 3
            val table = resolveMode
            val bytes = ByteArray(count)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                bytes[index] = state.toByte()
                if (next == count) {
                    // Masking with 0xff maps each signed byte to the range 0..255 before it
                    // becomes a char.
                    return String(CharArray(count) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous state plus the next table entry, accumulated as
                // an Int and truncated when stored.
                state += table[position]
                index = next
            }
        }
    }
}
