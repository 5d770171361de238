/*
 * Converts PayloadInitiate values to and from JSON text, handing each of its three parts to an
 * injected adapter. fromJson parses the text into a JSONObject and reads a reference-id array, an
 * optional device object and a required request object, then builds the entity; toJson does the
 * reverse and pretty-prints the result. Every JSON key is built at run time by decode, whose seed
 * comes from platform calls. decode walks a CipherState through two methods fetched from
 * MethodCache.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString

import java.lang.reflect.Method

import kotlin.math.sign

import support.CipherState
import support.MethodCache

import org.json.JSONArray
import org.json.JSONObject

internal class PayloadInitiateJsonAdapter<T>(
    private val additionalReferenceIdAdapter: JsonAdapter<AdditionalReferenceId>,
    private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes>,
    private val initiateRequestAdapter: JsonAdapter<InitiateChallengeRequest<T>>,
    loggerFactory: IdentityLogger,
) : JsonAdapter<PayloadInitiate<T>> {

    /**
     * Each element is parsed inside a Result, so one malformed reference id can be skipped in
     * fromJson instead of throwing out of the map chain.
     */
    private val parseReferenceIdResult: (String) -> Result<AdditionalReferenceId> = { s ->
        runCatching {
            additionalReferenceIdAdapter.fromJson(s)
        }
    }
    /**
     * Used only to report reference ids that failed to parse.
     */
    private val logger: ClassLogger = loggerFactory.classLogger(PayloadInitiateJsonAdapter::class)

    override fun fromJson(
        data: String,
    ): PayloadInitiate<T> {
        // A parse failure here is not caught and propagates to the caller.
        val json = JsonObjectParser.parseObject(data, decode(TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(), data)
        // getJSONArray throws when the key is absent, so the array is required. Each element is
        // turned into a string and parsed on its own: three elements with a malformed second one
        // yield a two-item list and one error log.
        val referenceIds = json
            .getJSONArray(decode(TextUtils.indexOf("", "", 0), charArrayOf()).intern())
            .let { refIds ->
                (0 until refIds.length())
                    .map { index -> refIds.get(index).toString() }
                    .map(parseReferenceIdResult)
                    .mapNotNull { result ->
                        result.getOrElse { e ->
                            logger.error(e, decode(TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern())
                            // Returning null lets mapNotNull drop the failed element.
                            null
                        }
                    }
            }
        // optJSONObject yields null when the key is missing or not an object, and then a default
        // DeviceAttributes() is used instead of failing.
        val device = json
            .optJSONObject(decode(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf()).intern())
            ?.let { deviceJson ->
                JsonObjectEncoder.encode(
                    deviceJson,
                    decode(1 - SystemClock.elapsedRealtime().sign, charArrayOf()).intern(),
                    deviceAttributesAdapter,
                ) as DeviceAttributes
            } ?: DeviceAttributes()
        // getJSONObject throws when the key is missing, so unlike the device block the request is
        // mandatory.
        val requestJson = json.getJSONObject(decode(KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
        // The cast to InitiateChallengeRequest<T> cannot check T at run time because of type
        // erasure.
        val request = JsonObjectEncoder.encode(
            requestJson,
            decode(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
            initiateRequestAdapter,
        ) as InitiateChallengeRequest<T>
        return PayloadInitiate(referenceIds, device, request)
    }

    override fun toJson(
        entity: PayloadInitiate<T>,
    ): String {
        // Each id is serialized by its adapter and re-parsed into a JSONObject, so the array holds
        // nested objects rather than quoted strings.
        val referenceIds = entity.referenceIds
            .map { refId -> JSONObject(additionalReferenceIdAdapter.toJson(refId)) }
            .let { refIds -> JSONArray(refIds) }
        // A null deviceAttributes stays null through both let calls.
        val device = entity.deviceAttributes
            ?.let(deviceAttributesAdapter::toJson)
            ?.let { jsonString -> JSONObject(jsonString) }
        val request = initiateRequestAdapter
            .toJson(entity.request)
            .let { jsonString -> JSONObject(jsonString) }
        val json = JSONObject()
        json.put(decode(AndroidCharacter.getMirror('0').code - 48, charArrayOf()).intern(), referenceIds)
        // JSONObject.put with a null value removes the key, so a missing device leaves the field
        // out rather than writing JSON null.
        json.put(decode(TextUtils.indexOf("", "", 0), charArrayOf()).intern(), device)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Reduces the friction to 1, 0 or -1. The seed is then 1 - frictionSign, so a positive
        // friction gives seed 0.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        json.put(decode(1 - frictionSign, charArrayOf()).intern(), request)
        return json.toPrettyString()
    }

    private companion object {
        /**
         * Used twice in decode: xored with a second constant to prepare the characters, and passed
         * unchanged as the third argument of the per-character method.
         */
        private const val CIPHER_KEY = 236356496460931954L
        /**
         * Supplies the step values that methodName adds to build each following byte.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Decodes an encoded string constant. The decoding steps are looked up reflectively.
         */
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = CipherState()
            // The first four characters of the prepared array act as mixing material, and the text
            // proper starts at index 4.
            val chars = CipherState.prepare(CIPHER_KEY xor 0x2d7ad3d184ac39ceL, encoded, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Cycles through the four leading characters: position 5 mixes with chars[1] and
                // position 8 with chars[0].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                try {
                    // When nothing is cached under this id, the method is resolved from the
                    // arguments below.
                    var method: Any? = MethodCache.get(533475008)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = MethodCache.resolve(
                            View.combineMeasuredStates(0, 0) + 22,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            View.combineMeasuredStates(0, 0) + 1952,
                            -1974906827,
                            false,
                            methodName(b, b1.toInt(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    // Only the current index is overwritten, so the four leading characters stay
                    // intact for later positions.
                    chars[index] = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException so the caller sees the exception
                    // thrown inside the invoked method.
                    throw e.cause ?: e
                }
                // The loop has no increment of its own, so this call, given the CipherState, must
                // advance state.position or the while loop never ends.
                try {
                    var method: Any? = MethodCache.get(1815059025)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            29 - groupPosition.sign,
                            (keyTimeout.sign - 1).toChar(),
                            1529 - TextUtils.getOffsetBefore("", 0),
                            -106240860,
                            false,
                            methodName(b, b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading characters.
            return String(chars, 4, chars.size - 4)
        }

        /** Builds the name of a reflectively resolved decoding method. */
        private fun methodName(start: Byte, base: Int, length: Short): String {
            // The first output byte is base * 2 + 104, and each later byte adds source[index] to
            // the previous value. length 0 gives a single byte, so base 1 yields just 106.
            var value = base * 2 + 104
            val last = length * 3
            val source = nameBytes
            // index is incremented before each read, so the first value read is source[start + 5].
            var index = start + 4
            val out = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // Masking with 0xFF maps negative bytes to codes 128 to 255 rather than
                    // negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += source[index]
            }
        }
    }
}
