/*
 * Converts an InitiateChallengeRequest wrapping a GovIdInitiateChallengeRequest to and from JSON
 * with org.json. toJson writes a challenge type at the top level and puts the challenge string in
 * a nested object. fromJson reads that same shape back and turns the type string into a
 * ChallengeType through ChallengeType.fromString. Every JSON key is rebuilt at call time by
 * decodeString, which maps stored characters through static methods found with ReflectionCache,
 * and methodName supplies names for those lookups. The companion's tables and long key are shared
 * by all instances.
 */
package com.velberen.android.identity.govid.core.net.ssu

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.govid.common.internal.data.model.GovIdInitiateChallengeRequest
import com.velberen.android.identity.govid.core.utils.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest

import java.lang.reflect.Method

import runtime.ReflectionCache
import o.IntBox

import org.json.JSONObject

/**
 * JSON adapter for [GovIdInitiateChallengeRequest] and [InitiateChallengeRequest]
 */
internal class GovIdInitiateChallengeRequestJsonAdapter :
    JsonAdapter<InitiateChallengeRequest<GovIdInitiateChallengeRequest>> {

    /**
     * Throws JSONException when the text is not a JSON object or a key is missing, because
     * getString and getJSONObject throw rather than return null.
     */
    override fun fromJson(jsonText: String): InitiateChallengeRequest<GovIdInitiateChallengeRequest> {
        val root = JSONObject(jsonText)
        val challenge = root.getString(decodeString((713 - MotionEvent.axisFromString("")).toChar(), 13 - View.resolveSizeAndState(0, 0, 0), (Process.getThreadPriority(0) + 20) shr 6).intern())
        // The type string goes through ChallengeType.fromString, while the nested challenge string
        // below is kept unchanged.
        val challengeType = ChallengeType.fromString(challenge)
        val uptimeMillis = SystemClock.uptimeMillis()
        val complexToFloat = TypedValue.complexToFloat(0)
        // The key character here folds in the sign of the uptime and float values read just above.
        val request = root.getJSONObject(decodeString((38025 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(), 29 - KeyEvent.keyCodeFromString(""), 13 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).intern())
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val _challenge = request.getString(decodeString((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(), 16 - Process.getGidForName(""), 41 - MotionEvent.axisFromString("")).intern())
        return InitiateChallengeRequest(challengeType, GovIdInitiateChallengeRequest(_challenge))
    }

    /**
     * Thin pass-through, so serialize is the single place that decides the output layout.
     */
    override fun toJson(data: InitiateChallengeRequest<GovIdInitiateChallengeRequest>): String {
        return this.serialize(data)
    }

    private fun serialize(data: InitiateChallengeRequest<GovIdInitiateChallengeRequest>): String {
        val root = JSONObject()

        // The ChallengeType object itself is stored, so its text in the output is whatever
        // JSONObject writes for that value, and fromJson later feeds that text back to
        // ChallengeType.fromString.
        root.put(decodeString((TextUtils.indexOf("", '0', 0, 0) + 715).toChar(), 13 - (ViewConfiguration.getJumpTapTimeout() shr 16), KeyEvent.keyCodeFromString("")).intern(), data.challengeType)
        val restriction = JSONObject()
        // The challenge string goes into a separate object, mirroring the nested read in fromJson.
        restriction.put(decodeString((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), TextUtils.indexOf("", '0', 0, 0) + 18, ExpandableListView.getPackedPositionType(0L) + 42).intern(), data.request.challenge)

        val minVolume = AudioTrack.getMinVolume()
        // The nested object is attached only after it is filled, and toPrettyString then renders
        // the whole tree.
        root.put(decodeString((38024 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), 29 - (ViewConfiguration.getTouchSlop() shr 8), 13 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern(), restriction)
        return root.toPrettyString()
    }

    /** Rebuilds an encoded string constant from [keyChars] through reflectively resolved helpers. */
    private fun decodeString(key: Char, len: Int, offset: Int): String {
        // The counter is a mutable box rather than a local Int because the loop increment happens
        // inside a reflective call that receives the box itself, and an Int passed by value would
        // never change.
        val counter = IntBox()
        // Holds one Long per output character, so a len of zero yields an empty string and a
        // negative len makes this allocation throw.
        val codes = LongArray(len)
        counter.value = 0
        while (counter.value < len) {
            val index = counter.value
            // Requires offset + len to stay within keyChars, otherwise this read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = keyChars[offset + index]
            val mixed = try {
                // Looks up a Method by id and resolves it only when the lookup returns null; it is
                // invoked statically with the character code, and its result must be a Long or the
                // cast throws.
                var method = ReflectionCache.cached(660603269)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = ReflectionCache.resolve(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 30,
                        770 - TextUtils.lastIndexOf("", '0', 0),
                        (TextUtils.getOffsetBefore("", 0) + 38418).toChar(),
                        -1012313643,
                        false,
                        methodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; failures without a cause are rethrown as they are.
                throw e.cause ?: e
            }
            // Second step per character: passes the first result, the index, stringKey and the key
            // character's code, in that order, matching the four parameter types given to resolve.
            codes[index] = try {
                var method = ReflectionCache.cached(-2045371220)
                if (method == null) {
                    val sizeOffset = View.MeasureSpec.getSize(0) + 32
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = ReflectionCache.resolve(
                        sizeOffset,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 192,
                        (65160 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixed, index.toLong(), stringKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Advances the counter
            try {
                // Without this call counter.value never changes and the loop would not end; the
                // second loop uses the same cache id.
                var method = ReflectionCache.cached(-1967682321)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        16 - ImageFormat.getBitsPerPixel(0),
                        -16775033 - Color.rgb(0, 0, 0),
                        (32849 - Color.argb(0, 0, 0, 0)).toChar(),
                        1853807807,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(len)
        // Reset because the first loop leaves the counter at len.
        counter.value = 0
        while (counter.value < len) {
            // Only the low 16 bits of each Long survive the Int-to-Char conversion.
            chars[counter.value] = codes[counter.value].toInt().toChar()
            // Advances the counter
            try {
                var method = ReflectionCache.cached(-1967682321)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        Color.blue(0) + 17,
                        KeyEvent.getDeadChar(0, 0) + 2183,
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32849).toChar(),
                        1853807807,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    /** Rebuilds a reflective method name from [methodNameBytes]. */
    private fun methodName(start: Short, index: Short, lengthKey: Byte): String {
        // The read position starts at index * 2 + 4, so a larger index starts further into the
        // source bytes.
        var position = index * 2 + 4
        // Gives 1 for lengthKey 0 and 5 for lengthKey -1; a positive lengthKey gives a size of
        // zero or less, which throws either when allocating or on the first write.
        val length = 1 - lengthKey * 4
        val source = methodNameBytes
        var current = start * 52 + 65
        val out = ByteArray(length)
        var filled = 0
        // The first byte comes straight from start, so with length 1 the loop below never reads
        // source.
        out[filled++] = current.toByte()
        while (filled != length) {
            // Each following byte is the previous value minus the next source byte, a running
            // difference kept in an Int and cut to a byte when stored.
            current -= source[position].toInt()
            position++
            out[filled++] = current.toByte()
        }
        // Each byte becomes a char with a zero high byte
        return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
    }

    /**
     * These values are static, so the tables are built once and read by decodeString and
     * methodName on every instance.
     */
    companion object {
        // Encoded bytes of the reflective method names
        private val methodNameBytes: ByteArray = byteArrayOf()

        // Encoded characters of the string constants
        private val keyChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument of the per-character call for every string
         * decodeString rebuilds.
         */
        private val stringKey: Long = -7646396574134891837L
    }

}
