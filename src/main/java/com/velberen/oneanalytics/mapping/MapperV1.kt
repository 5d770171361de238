/*
 * Converts a JSON mapping document plus a JSON extra-data document into a JSON array of
 * Snowplow-style payloads, one per mapped event. mapEvent decodes both inputs and hands them to
 * buildPayloads, which builds the fixed fields of each payload and calls buildContexts and
 * buildUnstructEvent. Each context builder either returns an AnalyticSchema or returns null so
 * that buildContexts can drop that context. A few schema URIs and fallback names are not literals;
 * they come from decodeString in the companion, which rebuilds text from a character table through
 * methods it looks up and invokes by reflection.
 */
package com.velberen.oneanalytics.mapping

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import o.DecodeCursor
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Stateless Mapper implementation; every call builds its own Json instances, so nothing is shared
 * between calls.
 */
internal class MapperV1 : Mapper {

    override fun mapEvent(mappingObj: String, extraDataObj: String): String {
        // Lenient parsing with ignoreUnknownKeys lets inputs carry fields that ExtraDataV1 or
        // MappingV1 do not declare without failing; malformed JSON still throws out of mapEvent.
        val jsonObj = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        // extract extra elements needed from ExtraData
        val extraData = jsonObj.decodeFromString<ExtraDataV1>(extraDataObj)

        // extract elements from Mapping Object
        val mapping = jsonObj.decodeFromString<MappingV1>(mappingObj)

        // Polymorphic values are written with a type key named classDiscriminator, and
        // removeClassDiscriminator is then applied to the encoded string.
        val outputJson = Json {
            classDiscriminator = "classDiscriminator"
        }

        // build out the list of events
        val payloads = buildPayloads(mapping, extraData)

        // return the built out data as a string
        return outputJson.encodeToString(payloads).removeClassDiscriminator()
    }

    /**
     * Produces one PayloadData per mapping event, in event order, so an empty events list yields
     * an empty JSON array.
     */
    private fun buildPayloads(
        mappingObj: MappingV1,
        extraData: ExtraDataV1
    ): List<PayloadData> {
        val results = ArrayList<PayloadData>()
        for (event in mappingObj.events) {
            // Besides the per-event values, each payload gets the fixed string "ease" and "UTC",
            // three empty strings, the appId from extraData and the tracker namespace and version
            // shared by all events; whitespace is stripped from trackingCode, so " AB C " becomes
            // "ABC", and a null code stays null.
            results.add(
                PayloadData(
                    eventTimestamp(event),
                    resolvePageName(event),
                    event.eventName,
                    "ease",
                    event.trackingCode?.filterNot { it.isWhitespace() },
                    buildContexts(event, extraData),
                    buildUnstructEvent(event),
                    "",
                    "",
                    "UTC",
                    "",
                    extraData.appId,
                    mappingObj.trackerNamespace,
                    mappingObj.trackerVersion,
                    event.sessionInitiated
                )
            )
        }
        return results
    }

    /**
     * Collects eleven optional contexts in a fixed order, then one uiFeatures context per entry;
     * the filtered list keeps that order.
     */
    private fun buildContexts(event: MappingV1Event, extraData: ExtraDataV1): ContextSchema {
        val contexts = mutableListOf(
            mobileAppSchema(event),
            mobileContextSchema(event, extraData),
            customerSchema(event),
            lifecycleSchema(event),
            uiInteractionSchema(event),
            interceptImpressionSchema(event),
            interceptClickSchema(event),
            customerAccountSchema(event),
            applicationSchema(event),
            abTestingSchema(event),
            pushNotificationSchema(event)
        )
        // A null uiFeatures list adds nothing; an empty one also adds nothing.
        event.uiFeatures?.forEach { contexts.add(uiFeaturesSchema(it)) }

        // contexts that could not be built are left out
        return ContextSchema(
            "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-0",
            contexts.filterNotNull()
        )
    }

    private fun buildUnstructEvent(
        mapping: MappingV1Event
    ): UnstructEventSchema {
        return UnstructEventSchema(
            "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0",
            mobileInteractionSchema(mapping)
        )
    }

    /**
     * The interaction name comes from resolveInteractionName, so it is never null even when the
     * event has no names.
     */
    private fun mobileInteractionSchema(event: MappingV1Event): AnalyticSchema {
        val data = MobileInteractionData(resolveInteractionName(event), event.interactionType)
        return AnalyticSchema("iglu:com.velberen.snowplow/mobile_interaction/jsonschema/1-0-1", data)
    }

    private fun mobileAppSchema(event: MappingV1Event): AnalyticSchema {
        val data = MobileAppData(event.appId)
        return AnalyticSchema("iglu:com.velberen.snowplow/mobile_app/jsonschema/1-0-0", data)
    }

    /**
     * deviceModel, osVersion, appId and deviceType are required: a null in any of them throws
     * inside runCatching and the context is dropped, while a null deviceId is kept. A failure in
     * decodeString is also swallowed here, unlike in pushNotificationSchema.
     */
    private fun mobileContextSchema(event: MappingV1Event, extraData: ExtraDataV1): AnalyticSchema? =
        runCatching {
            val data = MobileContextData(
                event.deviceModel!!,
                event.osVersion!!,
                event.appId!!,
                event.deviceId,
                extraData.deviceType!!
            )
            // The schema URI is rebuilt by decodeString from a key character, a length and a table
            // offset computed from platform calls.
            val schema = decodeString(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 60,
                4 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ).intern()
            AnalyticSchema(schema, data)
        }.getOrNull()

    /**
     * Always built: a missing customer object simply leaves both customer ids null.
     */
    private fun customerSchema(event: MappingV1Event): AnalyticSchema {
        val data = CustomerData(
            event.customer?.alternateCustomerId,
            event.customer?.secondaryCustomerId,
            event.customerSegment,
            event.customerType
        )
        return AnalyticSchema("iglu:com.velberen.snowplow/customer/jsonschema/1-0-2", data)
    }

    /**
     * Null flags become false through the == true checks, while the two session values are passed
     * through unchanged, nulls included.
     */
    private fun lifecycleSchema(event: MappingV1Event): AnalyticSchema {
        val data = LifecycleData(
            event.sessionInitiated,
            event.sessionTerminated,
            event.firstLaunch == true,
            event.upgrade == true,
            event.appLaunch == true,
            event.crash == true
        )
        return AnalyticSchema("iglu:com.velberen.snowplow/lifecycle/jsonschema/1-0-1", data)
    }

    /**
     * key, type and detail must be non-null and value may be null; if uiinteraction itself is
     * null, the first !! throws and the context is dropped.
     */
    private fun uiInteractionSchema(event: MappingV1Event): AnalyticSchema? =
        runCatching {
            val data = UiInteractionData(
                event.uiinteraction?.key!!,
                event.uiinteraction.value,
                event.uiinteraction.type!!,
                event.uiinteraction.detail!!
            )
            AnalyticSchema("iglu:com.velberen.snowplow/ui_interaction/jsonschema/1-0-0", data)
        }.getOrNull()

    private fun interceptImpressionSchema(event: MappingV1Event): AnalyticSchema? =
        runCatching {
            // The id list is split on commas with no trimming, so "a, b" gives "a" and " b"; a
            // null field makes ids null and the !! drops the context.
            val ids = event.intcampaignimpression?.split(",")?.toList()
            val data = InterceptImpressionData(ids!!)
            AnalyticSchema("iglu:com.velberen.snowplow/intercept_impression/jsonschema/1-0-0", data)
        }.getOrNull()

    private fun interceptClickSchema(event: MappingV1Event): AnalyticSchema? =
        runCatching {
            val data = InterceptClickData(event.intcampaignselect!!)
            AnalyticSchema("iglu:com.velberen.snowplow/intercept_click/jsonschema/1-0-0", data)
        }.getOrNull()

    /**
     * Dropped when either customerAccount or its accountId is null.
     */
    private fun customerAccountSchema(event: MappingV1Event): AnalyticSchema? =
        runCatching {
            val data = CustomerAccountData(event.customerAccount?.accountId!!)
            AnalyticSchema("iglu:com.velberen.snowplow/customer_account/jsonschema/1-0-0", data)
        }.getOrNull()

    /**
     * Every field is optional, so the data is always constructed; whether the schema survives is
     * left to takeIfValid.
     */
    private fun applicationSchema(event: MappingV1Event): AnalyticSchema? {
        val data = ApplicationData(
            event.application?.unnamedField,
            event.application?.productType,
            event.application?.unnamedField2,
            event.application?.applicationStatus,
            event.application?.fundingStatus,
            event.application?.fundingType,
            event.application?.fundAvailability,
            event.application?.promoStatus,
            event.application?.applicationFlowVariation,
            event.application?.landingPage,
            event.application?.marketingChannel,
            event.application?.interactionId
        )
        return AnalyticSchema("iglu:com.velberen.snowplow/application/jsonschema/1-0-4", data).takeIfValid()
    }

    /**
     * A missing abTest does not drop this context: name falls back to an empty string and labels
     * to an empty list, while sectionId stays null and the source is fixed to "nifi_decom".
     */
    private fun abTestingSchema(event: MappingV1Event): AnalyticSchema? =
        runCatching {
            val data = AbTestingData(
                event.abTest?.name ?: "",
                event.abTest?.sectionId,
                "nifi_decom",
                event.abTest?.labels ?: emptyList()
            )
            AnalyticSchema("iglu:com.velberen.snowplow/a_b_testing/jsonschema/1-0-3", data)
        }.getOrNull()

    /**
     * Unlike the runCatching builders, an exception from decodeString here propagates out of
     * mapEvent.
     */
    private fun pushNotificationSchema(event: MappingV1Event): AnalyticSchema {
        val data = PushNotificationData(
            event.pushNotification?.notificationId,
            event.pushNotification?.payload,
            resolveInteractionName(event)
        )
        val schema = decodeString(
            (62085 - Color.alpha(0)).toChar(),
            MotionEvent.axisFromString("") + 59,
            64 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        ).intern()
        return AnalyticSchema(schema, data)
    }

    /**
     * Called once per uiFeatures entry, so several entries give several contexts sharing this
     * schema URI.
     */
    private fun uiFeaturesSchema(features: MappingV1UiFeatures): AnalyticSchema {
        val data = UiFeaturesData(
            features.pageTitle,
            features.elementNames,
            features.elementPosition,
            features.segment,
            features.extra
        )
        return AnalyticSchema("iglu:com.velberen.snowplow/ui_features/jsonschema/1-0-3", data)
    }

    /**
     * Falls back when pageName is null or empty; the fallback comes from decodeString and is
     * interned.
     */
    private fun resolvePageName(event: MappingV1Event): String {
        if (!event.pageName.isNullOrEmpty()) {
            return event.pageName
        }
        return decodeString(
            (KeyEvent.normalizeMetaState(0) + 42813).toChar(),
            4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            View.resolveSize(0, 0)
        ).intern()
    }

    /**
     * Takes the first non-null of interactionName, actionName and pageName, so an event with
     * actionName "tap" and pageName "home" resolves to "tap". Unlike resolvePageName, an empty
     * string is accepted here.
     */
    private fun resolveInteractionName(event: MappingV1Event): String {
        if (event.interactionName != null) {
            return event.interactionName
        }
        if (event.actionName != null) {
            return event.actionName
        }
        if (event.pageName != null) {
            return event.pageName
        }
        return decodeString(
            (TextUtils.lastIndexOf("", '0', 0) + 42814).toChar(),
            4 - Color.green(0),
            1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
        ).intern()
    }

    // epoch milliseconds of the event time, or of now if it cannot be parsed
    private fun eventTimestamp(event: MappingV1Event): String? {
        // A missing time yields a null timestamp rather than the current time; only a present but
        // unparsable value falls back to now.
        val timestamp = event.time ?: return null
        return try {
            // Instant.parse expects an ISO-8601 instant, and the result is the epoch milliseconds
            // written as a decimal string.
            Instant.parse(timestamp).toEpochMilliseconds().toString()
        } catch (e: Exception) {
            Clock.System.now().toEpochMilliseconds().toString()
        }
    }

    /**
     * Holds the tables and constants read only by decodeString and decodeName.
     */
    companion object {
        private val lookupBytes = byteArrayOf()
        private const val LOOKUP_SEED = 23
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = 3883760954893015060L

        // decodes a string from the encoded character table through reflectively loaded helpers
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // Works in two passes over the same DecodeCursor: the first turns each table character
            // into a long, and the second narrows those longs to characters. The loops never step
            // cursor.index themselves, so they finish only if the invoked advance method changes
            // it.
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = encodedChars[offset + position]

                    // The helper is first asked with one number; when that returns null, it is
                    // asked again with the full description, and the result is used as a static
                    // Method.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charMethod == null) {
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 29,
                            771 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 38418).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // The table character's code is passed as an Int and the result is read back
                    // as a Long.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    var keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (keyMethod == null) {
                        keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            192 - (KeyEvent.getMaxKeyCode() shr 16),
                            (65160 - View.combineMeasuredStates(0, 0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    // Mixes the per-character value with its position, DECODE_KEY and the caller's
                    // key character; the result is kept until the second pass.
                    values[position] = (keyMethod as Method).invoke(
                        null, charValue, position.toLong(), DECODE_KEY, key.code
                    ) as Long

                    // Looked up again on every character, with the same null-fallback pattern as
                    // above; both arguments are the cursor.
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        val first = LOOKUP_SEED and 1
                        val second = first - 1
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - KeyEvent.keyCodeFromString(""),
                            2182 - ExpandableListView.getPackedPositionChild(0L),
                            (TextUtils.indexOf("", '0', 0) + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(first, second, second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }

                // Each long is cut to its low 16 bits by the Int and Char conversions before
                // becoming a character of the result.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()

                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        val first = LOOKUP_SEED and 1
                        val second = first - 1
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            AndroidCharacter.getMirror('0').code - 31,
                            2183 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (32850 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            1853807807,
                            false,
                            decodeName(first, second, second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective invoke wraps a callee's exception in another one, so the cause is
                // rethrown when present, otherwise the exception itself.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte array of size 1 - 3 * third and fills it starting from 117 - 52 * first,
         * adding lookupBytes entries for each later byte. Every call shown passes third = 0, so
         * the result is a single character and lookupBytes is never read.
         */
        private fun decodeName(first: Int, second: Int, third: Int): String {
            val source = lookupBytes
            val count = third * 3
            var sourceIndex = 4 - second * 3
            var value = 117 - first * 52
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is widened with 0xff, so values above 127 map to characters 128 to
                    // 255 rather than to negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
}
