/*
 * Converts PayloadEligibility values to and from JSON text and hands the nested reference ids,
 * device attributes and risk assessment to injected adapters. Serialization turns each nested
 * adapter's output back into a JSON value. It places these under keys produced at runtime by
 * decode, then pretty-prints the result. Parsing reads a root object, parses each reference-id
 * element on its own so a bad element is logged and dropped, and falls back to default
 * DeviceAttributes and RiskAssessment instances when those objects are absent. All keys and the
 * log message come from the companion's decode, which builds each character through methods found
 * by reflection.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import codec.DecodeIndex

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString

import java.lang.reflect.Method

import o.MediaBrowserCompat

import org.json.JSONArray
import org.json.JSONObject

/**
 * Json Adapter for Eligibility
 */
internal class PayloadEligibilityJsonAdapter(
    private val referenceIdAdapter: JsonAdapter<AdditionalReferenceId>,
    private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes>,
    private val riskAssessmentAdapter: JsonAdapter<RiskAssessment>,
    logger: IdentityLogger
) : JsonAdapter<PayloadEligibility> {

    /**
     * Wraps each element parse in runCatching, so a failure inside referenceIdAdapter becomes a
     * failed Result instead of an exception; parseEligibility relies on this to skip bad elements
     * without losing the rest of the list.
     */
    private val referenceIdParser = { adapted: String ->
        runCatching { referenceIdAdapter.fromJson(adapted) }
    }
    /**
     * Used only to report reference-id elements that failed to parse.
     */
    private val logger: ClassLogger = logger.classLogger(PayloadEligibilityJsonAdapter::class)

    override fun toJson(value: PayloadEligibility): String = value.toJsonString()

    /**
     * Exceptions from JsonObjectParser, the encoder casts or decode reach the caller unchanged;
     * only failures of single reference-id elements are caught.
     */
    override fun fromJson(adapted: String): PayloadEligibility = adapted.parseEligibility()

    /**
     * Each nested adapter returns JSON text, which is parsed into a JSONObject here so that it
     * nests as an object and not as a quoted string.
     */
    private fun PayloadEligibility.toJsonString(): String {
        // A null list stays null, while an empty list yields an empty JSONArray.
        val referenceIdsJsonArray =
            additionalReferenceIds?.map { adapter -> JSONObject(referenceIdAdapter.toJson(adapter)) }
                ?.run {
                    JSONArray().apply {
                        // Appends the converted objects in list order.
                        forEach(::put)
                    }
                }

        // Stays null when the value has no device attributes.
        val deviceAttributesObject =
            deviceAttributes?.run { JSONObject(deviceAttributesAdapter.toJson(this)) }

        val riskAssessmentObject =
            riskAssessment?.run { JSONObject(riskAssessmentAdapter.toJson(this)) }

        // With org.json, put with a null value removes the key, so absent fields are left out of
        // the output instead of being written as JSON null.
        return JSONObject().apply {
            // The key string comes from decode and is interned, and its arguments are computed
            // from platform calls.
            put(
                decode(
                    ((Process.myPid() shr 22) + 59442).toChar(),
                    22 - PointF.length(0f, 0f).compareTo(0f),
                    4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ).intern(),
                referenceIdsJsonArray
            )
            put(
                decode(
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    AudioTrack.getMaxVolume().compareTo(0f) + 15,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 72
                ).intern(),
                deviceAttributesObject
            )
            // labelValue is written as is, so a null label also leaves this key out.
            put(
                decode(
                    (57741 - Color.green(0)).toChar(),
                    7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    114 - Color.blue(0)
                ).intern(),
                labelValue
            )
            put(
                decode(
                    (6038 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    View.resolveSize(0, 0) + 14,
                    99 - TextUtils.indexOf("", '0')
                ).intern(),
                riskAssessmentObject
            )
        }.toPrettyString()
    }

    /**
     * Returns a fully built PayloadEligibility; only the reference-id list can be null in the
     * result.
     */
    private fun String.parseEligibility(): PayloadEligibility {
        // Produces the root JSONObject from the text; how malformed input is reported is decided
        // inside JsonObjectParser.
        val jsonObject = JsonObjectParser.parseObject(
            this,
            decode(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                3 - TextUtils.lastIndexOf("", '0'),
                ViewConfiguration.getWindowTouchSlop() shr 8
            ).intern(),
            this
        )

        // optJSONArray gives null when the key is missing or does not hold an array, so
        // referenceIds stays null rather than becoming an empty list.
        val referenceIds = jsonObject
            .optJSONArray(
                decode(
                    (59442 - Color.red(0)).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 23,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4
                ).intern()
            )
            ?.run {
                (0 until length()).map {
                    // Each element is turned back into JSON text and given to the adapter. For
                    // example, with three elements where the second is malformed, the result holds
                    // the first and third in order.
                    referenceIdParser.invoke(this[it].toString())
                }
            }
            ?.mapNotNull { result ->
                val exception = result.exceptionOrNull()

                if (exception == null) {
                    result.getOrNull()
                } else {
                    // Logs the failure with a decoded message, then returns null so mapNotNull
                    // drops the element.
                    logger.error(
                        exception,
                        decode(
                            (16433 - Color.green(0)).toChar(),
                            View.combineMeasuredStates(0, 0) + 45,
                            Process.getElapsedCpuTime().compareTo(0L) + 25
                        ).intern()
                    )

                    null
                }
            }

        // optJSONObject gives null when the key is missing or does not hold an object, and then a
        // default DeviceAttributes() is used.
        val deviceAttributes = jsonObject
            .optJSONObject(
                decode(
                    TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                    16 - Drawable.resolveOpacity(0, 0),
                    71 - Color.green(0)
                ).intern()
            )
            ?.run {
                // The result is cast, so an encoder that returns another type causes a
                // ClassCastException.
                JsonObjectEncoder.encode(
                    this,
                    decode(
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30200).toChar(),
                        13 - TextUtils.indexOf("", ""),
                        86 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ).intern(),
                    deviceAttributesAdapter
                ) as DeviceAttributes
            }
            ?: DeviceAttributes()

        // Follows the same pattern as the device attributes, written with let and if.
        val riskAssessment = jsonObject
            .optJSONObject(
                decode(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 6037).toChar(),
                    14 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 100
                ).intern()
            )
            .let { riskAssessmentObject ->
                if (riskAssessmentObject != null) {
                    JsonObjectEncoder.encode(
                        riskAssessmentObject,
                        decode(
                            (30200 - Drawable.resolveOpacity(0, 0)).toChar(),
                            13 - View.getDefaultSize(0, 0),
                            Color.rgb(0, 0, 0) + 16777303
                        ).intern(),
                        riskAssessmentAdapter
                    ) as RiskAssessment
                } else {
                    RiskAssessment()
                }
            }

        // optString returns an empty string when the key is missing, so the label is never null
        // after parsing.
        val sessionId = jsonObject.optString(
            decode(
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 57741).toChar(),
                SystemClock.elapsedRealtime().compareTo(0L) + 5,
                KeyEvent.getDeadChar(0, 0) + 114
            ).intern()
        )

        return PayloadEligibility(
            referenceIds = referenceIds,
            attributes = deviceAttributes,
            label = sessionId,
            assessment = riskAssessment
        )
    }

    private companion object {
        /**
         * Bytes summed by lookupKey to build argument strings.
         */
        private val lookupKeyBytes = byteArrayOf()
        /**
         * Table read by decode at offset + position for each output character.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged into the mixing step for every character.
         */
        private const val DECODE_KEY = 4882214000927577143L

        // Decodes a string from the encoded table through reflectively resolved helpers.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // Works in two passes: the first maps each table character to a long through three
            // resolved methods, and the second narrows those longs to characters.
            try {
                // The loop never increments index.position itself. Progress depends entirely on
                // the advance call changing it, so the loop only ends if that call moves the
                // position forward.
                val index = DecodeIndex()
                // A length of zero skips both loops and returns an empty string without any
                // reflective call.
                val values = LongArray(length)
                index.position = 0
                while (index.position < length) {
                    val position = index.position
                    val encoded = encodedChars[offset + position]
                    // The short lookup is tried first; when it returns null, the longer form is
                    // resolved with a parameter list of one int, which matches the invoke below.
                    val charMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 30,
                            View.resolveSizeAndState(0, 0, 0) + 771,
                            (TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 38418).toChar(),
                            -1012313643,
                            false,
                            lookupKey(-1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    // Invoked statically with a null receiver, passing the character's code and
                    // unboxing the result as Long.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    val mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.green(0) + 32,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 192,
                            (Process.getGidForName("") + 65161).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                        )
                    // The arguments match the resolved signature of three longs and an int: the
                    // character value, its position, DECODE_KEY and the key character's code.
                    values[position] = (mixMethod as Method).invoke(
                        null,
                        charValue,
                        position.toLong(),
                        DECODE_KEY,
                        key.code
                    ) as Long

                    // Takes two Object parameters; the same index object is passed as both.
                    val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 17,
                            TextUtils.indexOf("", "") + 2183,
                            (32848 - TextUtils.indexOf("", '0')).toChar(),
                            1853807807,
                            false,
                            lookupKey(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advanceMethod as Method).invoke(null, index, index)
                }

                val chars = CharArray(length)
                index.position = 0
                while (index.position < length) {
                    // toInt().toChar() keeps only the low 16 bits of each computed long.
                    chars[index.position] = values[index.position].toInt().toChar()
                    val advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (Process.myPid() shr 22),
                            2183 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                            (32849 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1853807807,
                            false,
                            lookupKey(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advanceMethod as Method).invoke(null, index, index)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap thrown errors in InvocationTargetException, so the cause
                // is rethrown to surface the underlying error. A throwable without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is 117 - seed * 52, and each later byte adds
         * the next lookupKeyBytes entry to the running value.
         */
        private fun lookupKey(start: Short, count: Byte, seed: Int): String {
            var index = start + 4
            // For example, count 0 gives size 1, so the loop returns after writing the first byte
            // and never reads lookupKeyBytes.
            val size = count * 4 + 1
            val source = lookupKeyBytes
            // The arithmetic is done in Int and only narrowed by toByte when stored, so values
            // wrap modulo 256.
            var value = 117 - seed * 52
            val result = ByteArray(size)
            var position = 0
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                // The index is incremented before any read, so the first byte read from source is
                // at start + 5.
                index++
                if (nextPosition == size) {
                    // ISO-8859-1 maps each byte to exactly one character in the range 0 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[index]
                position = nextPosition
            }
        }
    }
}
