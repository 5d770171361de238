/*
 * Converts a batch of tracked mobile events and a JSON string of mapping extras into a JSON array
 * of Snowplow-style payloads, one per event. mapEvent decodes both inputs leniently and
 * buildPayloadList walks the events. Each payload gets a contexts wrapper built from fifteen
 * per-feature builders and an unstruct-event wrapper around a mobile-interaction schema. Builders
 * that run inside runCatching return null when their required fields are absent, and those nulls
 * are dropped from the contexts list. fp, interceptFp and ttms supply the fallback names and
 * epoch-millisecond timestamps that several builders share, while the companion object builds some
 * string constants at run time through reflective calls.
 */
package com.velberen.oneanalytics.mapping

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.IOException
import java.lang.reflect.Method
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Holds no per-call state, so one instance can map any number of batches; every call decodes its
 * own inputs and builds fresh lists.
 */
class MapperV2 : Mapper {
    @Throws(IOException::class)
    override fun mapEvent(jsonPayload: String, mappingExtras: String): String {
        // isLenient accepts loosely quoted JSON, and ignoreUnknownKeys lets inputs carry extra
        // fields without failing the decode; malformed input still throws from decodeFromString
        // and is not caught here.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        // The extras are decoded before the events, so a malformed extras string fails the call
        // before the event payload is read.
        val extraInfo = json.decodeFromString(ExtraDataV2.serializer(), mappingExtras)
        val messages = json.decodeFromString(MappingV2.serializer(), jsonPayload)

        // Output uses a separate Json instance whose class discriminator key is a fixed literal;
        // the encoded text then passes through removeClassDiscriminator before it is returned.
        val format: StringFormat = Json {
            classDiscriminator = "classDiscriminator"
        }
        return format.encodeToString(ListSerializer(PayloadData.serializer()), buildPayloadList(messages, extraInfo)).removeClassDiscriminator()
    }

    @Throws(IOException::class)
    private fun buildPayloadList(messages: MappingV2, extraInfo: ExtraDataV2): List<PayloadData> {
        // Payloads keep the order of messages.events, and an empty events list encodes as an empty
        // JSON array.
        val payloads = mutableListOf<PayloadData>()
        messages.events.forEach {
            // Whitespace is stripped from the resolution, so "1080 x 1920" becomes "1080x1920",
            // and a missing device or resolution stays null. sessionId is filled from the
            // batch-level ipAddress and userAgent from the batch userAgent, so every payload in
            // one batch shares both, and stm comes from the extras key.
            payloads.add(
                PayloadData(
                    ttms(it),
                    fp(it),
                    it.language,
                    it.appId,
                    it.device?.resolution?.filterNot { char -> char.isWhitespace() },
                    buildMobileContextSchema(it, extraInfo),
                    buildUnstructEventSchema(it),
                    "",
                    "",
                    tnUrl = "",
                    stm = extraInfo.key,
                    sessionId = messages.ipAddress,
                    userAgent = messages.userAgent
                )
            )
        }
        return payloads
    }

    private fun buildMobileContextSchema(mappingEvent: MappingV2Event, extraDataV2: ExtraDataV2): ContextSchema {
        // The order of this list fixes the order of entries in the contexts array. The sdk, UI
        // features, notification, mobile app, lifecycle, customer and push builders have non-null
        // return types and always contribute an entry. The others can yield null and are removed
        // by filterNotNull.
        val mobileContext = listOf(
            buildSdkSchema(mappingEvent),
            buildUiFeaturesSchema(mappingEvent),
            buildNotificationSchema(mappingEvent),
            buildMobileAppSchema(mappingEvent),
            buildLifecycleSchema(mappingEvent),
            buildMobileContextSchemaPart(mappingEvent, extraDataV2),
            buildInterceptImpressionSchema(mappingEvent),
            buildInterceptClickSchema(mappingEvent),
            buildUiInteractionSchema(mappingEvent),
            buildCustomerAccountSchema(mappingEvent),
            buildApplicationSchema(mappingEvent),
            buildFieldTrackingSchema(mappingEvent),
            buildCustomerSchema(mappingEvent, extraDataV2),
            buildAppSchema(mappingEvent),
            buildPushNotificationSchema(mappingEvent)
        ).filterNotNull()

        return ContextSchema("iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-0", mobileContext)
    }

    private fun buildUnstructEventSchema(mappingEvent: MappingV2Event): UnstructEventSchema {
        return UnstructEventSchema(
            "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0",
            buildMobileInteractionSchema(mappingEvent)
        )
    }
    /**
     * When interaction is null, xpath, value and valueType are all null, but message still falls
     * back through interceptFp to the page name. Note that value is read from
     * interaction.pageName, not from the event's own pageName.
     */
    private fun buildMobileInteractionSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val message =  interceptFp(mappingEvent)
        val xpath = mappingEvent.interaction?.elementId
        val value = mappingEvent.interaction?.pageName
        val valueType = mappingEvent.interaction?.value

        val data = MobileInteractionData(
            message,
            xpath,
            value,
            valueType,
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/mobile_interaction/jsonschema/1-0-2", data)
    }

    /**
     * The platform field carries the page name from fp, with the version and name taken from the
     * sdk key and value.
     */
    private fun buildSdkSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val platform = fp(mappingEvent)
        val version = mappingEvent.sdk?.key
        val name = mappingEvent.sdk?.value

        val data = SdkData(
            platform,
            version,
            name
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/sdk/jsonschema/1-0-0", data)
    }

    /**
     * The id is the page name from fp, and the other two fields stay null when features is absent.
     */
    private fun buildUiFeaturesSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val id = fp(mappingEvent)
        val idSource = mappingEvent.features?.first
        val personalizationIndicator = mappingEvent.features?.elementPositions

        val data = UiFeaturesData(
            id,
            idSource,
            personalizationIndicator,
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/ui_features/jsonschema/1-0-3", data)
    }

    /**
     * The slot id is the page name, and the error code and message become null when the event has
     * no error.
     */
    private fun buildNotificationSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val slotId = fp(mappingEvent)
        val message = mappingEvent.error?.errorCode
        val error = mappingEvent.error?.errorMessage

        val data = NotificationData(
            slotId,
            message,
            error
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/notification/jsonschema/1-0-1", data)
    }

    /**
     * All three app fields become null when app is missing; featureID is always the non-null page
     * name from fp.
     */
    private fun buildMobileAppSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val appID = mappingEvent.app?.appName
        val environment = mappingEvent.app?.versionName
        val platform = mappingEvent.app?.packageName
        val featureID = fp(mappingEvent)

        val data = MobileAppData(
            appID,
            environment,
            platform,
            featureID,
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/mobile_app/jsonschema/1-0-1", data)
    }

    private fun buildLifecycleSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        // Comparing with true turns a missing session or a null flag into false, so the four
        // Boolean fields are never null, while the two initiated/terminated values stay nullable.
        val sessionID = mappingEvent.session?.sessionInitiated
        val sessionSource = mappingEvent.session?.sessionTerminated
        val userID = mappingEvent.session?.firstLaunch == true
        val buildCode = mappingEvent.session?.upgrade == true
        val installCode = mappingEvent.session?.appLaunch == true
        val fidMigrationCode = mappingEvent.session?.crash == true

        val data = LifecycleData(
            sessionID,
            sessionSource,
            userID,
            buildCode,
            installCode,
            fidMigrationCode,
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/lifecycle/jsonschema/1-0-1", data)
    }

    private fun buildMobileContextSchemaPart(mappingEvent: MappingV2Event, extraDataV2: ExtraDataV2): AnalyticSchema? {
        // The entry is built only when device model, osVersion, osType and the extras value are
        // all present. A missing model returns null directly; a missing osVersion, osType or
        // extras value makes the !! operator throw a NullPointerException, which runCatching
        // catches, and getOrNull turns into null. The carrier is optional. For example, a device
        // with a model but no osType gives no mobile_context entry.
        return runCatching {
            val library = mappingEvent.device?.model ?: return@runCatching null
            val id = mappingEvent.device!!.osVersion!!
            val firstLaunched = mappingEvent.device!!.osType!!
            val lastUpdated = mappingEvent.device?.carrier
            val serviceVersion = extraDataV2.value!!
            val designSystemInstance = fp(mappingEvent)

            val data = MobileContextData(
                library,
                id,
                firstLaunched,
                lastUpdated,
                serviceVersion,
                designSystemInstance
            )

            AnalyticSchema("iglu:com.velberen.snowplow/mobile_context/jsonschema/1-0-1", data)
        }.getOrNull()
    }

    private fun buildInterceptImpressionSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // A missing campaign or impression gives null; a present impression is wrapped as the
            // single element of a list.
            val campaignID = mappingEvent.campaign?.impression ?: return@runCatching null

            val data = InterceptImpressionData(
                listOf(campaignID)
            )

            AnalyticSchema("iglu:com.velberen.snowplow/intercept_impression/jsonschema/1-0-0", data)
        }.getOrNull()
    }

    private fun buildInterceptClickSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // Without an early return, a null campaign or select throws at !!, and getOrNull turns
            // that into a skipped context.
            val id = mappingEvent.campaign?.select!!

            val data = InterceptClickData(
                id,
            )

            AnalyticSchema("iglu:com.velberen.snowplow/intercept_click/jsonschema/1-0-0", data)
        }.getOrNull()
    }

    private fun buildUiInteractionSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // The name is required and returns null when absent. The !! on uiInteraction after
            // that is already proven non-null, while a missing type or details throws and is
            // turned into null; value may stay null.
            val maxValue = mappingEvent.uiInteraction?.name ?: return@runCatching null
            val value = mappingEvent.uiInteraction!!.value
            val id = mappingEvent.uiInteraction!!.type!!
            val intent = mappingEvent.uiInteraction!!.details!!

            val data = UiInteractionData(
                maxValue,
                value,
                id,
                intent
            )

            AnalyticSchema("iglu:com.velberen.snowplow/ui_interaction/jsonschema/1-0-0", data)
        }.getOrNull()
    }

    private fun buildCustomerAccountSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // The entry exists only when the customer account has an account id.
            val cxAuthenticationCodes = mappingEvent.customerAccount?.accountId ?: return@runCatching null

            val data = CustomerAccountData(
                cxAuthenticationCodes
            )

            AnalyticSchema("iglu:com.velberen.snowplow/customer_account/jsonschema/1-0-0", data)
        }.getOrNull()
    }

    /**
     * All twelve fields are read as nullable with no runCatching, so a missing application block
     * yields an all-null ApplicationData.
     */
    private fun buildApplicationSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        val isDeviceRooted = mappingEvent.application?.label
        val deviceCpu = mappingEvent.application?.productType
        val screenHeight = mappingEvent.application?.code
        val screenWidth = mappingEvent.application?.applicationStatus
        val devicePlatform = mappingEvent.application?.fundingStatus
        val operatingSystemVersion = mappingEvent.application?.fundingType
        val applicationVersion = mappingEvent.application?.fundAvailability
        val deviceLanguage = mappingEvent.application?.promoStatus
        val operatingSystem = mappingEvent.application?.applicationFlowVariation
        val deviceModel = mappingEvent.application?.landingPage
        val deviceManufacturer = mappingEvent.application?.marketingChannel
        val currencyCode = mappingEvent.application?.interactionId

        val data = ApplicationData(
            primaryId = isDeviceRooted,
            productType = deviceCpu,
            secondaryId = screenHeight,
            applicationStatus = screenWidth,
            fundingStatus = devicePlatform,
            fundingType = operatingSystemVersion,
            fundAvailability = applicationVersion,
            promoStatus = deviceLanguage,
            applicationFlowVariation = operatingSystem,
            landingPage = deviceModel,
            marketingChannel = deviceManufacturer,
            interactionId = currencyCode,
        )

        // Whether this entry appears is decided by takeIfValid, whose nullable result lets the
        // entry drop out of the contexts list.
        return AnalyticSchema("iglu:com.velberen.snowplow/application/jsonschema/1-0-4", data).takeIfValid()
    }

    private fun buildFieldTrackingSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // formId and formName are required, and a null for either throws and is caught, so the
            // entry is skipped. validationStatus and validationMessage may be null.
            val id = mappingEvent.fieldTracking?.formId!!
            val fieldName = mappingEvent.fieldTracking!!.formName!!
            val changedFlag = mappingEvent.fieldTracking!!.validationStatus
            val errorMessage = mappingEvent.fieldTracking?.validationMessage

            val data = FieldTrackingData(
                id,
                fieldName,
                changedFlag,
                errorMessage
            )

            AnalyticSchema("iglu:com.velberen.snowplow/field_tracking/jsonschema/1-0-1", data)
        }.getOrNull()
    }

    private fun buildCustomerSchema(mappingEvent: MappingV2Event, extraDataV2: ExtraDataV2): AnalyticSchema {
        // Customer ids come from the event, while label and extra come from the extras, so those
        // two are the same for every event in a batch.
        val cxId = mappingEvent.customer?.alternateCustomerId
        val cxStatus = mappingEvent.customer?.customerId
        val featureId = fp(mappingEvent)
        val attained = extraDataV2.label
        val customerFingerprintId = extraDataV2.extra

        val data = CustomerData(
            cxId,
            cxStatus,
            featureId,
            attained,
            customerFingerprintId
        )

        return AnalyticSchema("iglu:com.velberen.snowplow/customer/jsonschema/1-0-7", data)
    }

    private fun buildAppSchema(mappingEvent: MappingV2Event): AnalyticSchema? {
        return runCatching {
            // A missing abTest gives an empty key and an empty item list rather than null, so an
            // a_b_testing entry is still produced. The third field is always the fixed literal
            // passed below.
            val experienceId = mappingEvent.abTest?.key ?: ""
            val customerGroupID = mappingEvent.abTest?.sectionId
            val campaignIds = mappingEvent.abTest?.items ?: emptyList()
            val data = AbTestingData(
                experienceId,
                customerGroupID,
                "nifi_decom",
                campaignIds
            )

            AnalyticSchema("iglu:com.velberen.snowplow/a_b_testing/jsonschema/1-0-3", data)
        }.getOrNull()
    }

    private fun buildPushNotificationSchema(mappingEvent: MappingV2Event): AnalyticSchema {
        val notificationId = mappingEvent.pushNotification?.notificationId
        val notificationType = mappingEvent.pushNotification?.message
        val featureId = fp(mappingEvent)

        val data = PushNotificationData(
            notificationId,
            notificationType,
            featureId
        )

        // The schema URI is not a literal here; decodeString builds it at run time from the flag
        // table, and intern makes repeated calls share one String instance.
        val schema = decodeString(
            byteArrayOf(
                1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1, 1,
                1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1
            ),
            false,
            intArrayOf()
        ).intern()
        return AnalyticSchema(schema, data)
    }

    /**
     * A null or empty pageName is replaced by a constant built by decodeString, so every builder
     * that uses fp gets the same non-empty fallback.
     */
    private fun fp(p0: MappingV2Event): String {
        return if (p0.pageName.isNullOrEmpty()) decodeString(byteArrayOf(1, 1, 1, 1), false, intArrayOf()).intern() else p0.pageName!!
    }

    /**
     * With no interaction this is the page name from fp. With an interaction whose id is null or
     * empty, it is the decoded constant rather than the page name, so an event with pageName
     * "home" and an empty interaction id does not yield "home".
     */
    private fun interceptFp(p0: MappingV2Event): String {
        val interaction = p0.interaction ?: return fp(p0)
        return if (interaction.id.isNullOrEmpty()) decodeString(byteArrayOf(1, 1, 1, 1), false, intArrayOf()).intern()
        else interaction.id!!
    }

    /**
     * A null time stays null. A string that Instant.parse accepts as an ISO-8601 instant becomes
     * its epoch milliseconds as a decimal string. Any string that fails to parse is replaced by
     * the current system time in milliseconds, so a bad timestamp gives the mapping time instead
     * of failing the batch.
     */
    private fun ttms(p0: MappingV2Event): String? {
        return p0.time?.let { mappingEventTtms ->
            try {
                Instant.parse(mappingEventTtms).toEpochMilliseconds().toString()
            } catch (e: Exception) {
                Clock.System.now().toEpochMilliseconds().toString()
            }
        }
    }

    /**
     * Both tables are empty arrays as declared here; decodeString and decodeName read them as
     * their sources.
     */
    private companion object {
        private val cipherTable: CharArray = charArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes an encoded string constant: the table slice given by params is
        // transformed char by char (per the flag bytes), rotated, optionally
        // reversed and shifted.
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The parcelizer serves as the loop counter through its ArtificialStackFrames field
            // and is also handed to a reflective call inside the loop.
            val parcelizer = IconCompatParcelizer()
            // params needs at least four entries, in the order offset, length, shift and rotation;
            // fewer throws ArrayIndexOutOfBoundsException, and offset plus length must lie within
            // the table, or arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            val keys = CharArray(table.size)
            // First pass: each table char code is passed to a reflectively obtained static method,
            // and its Char result fills keys, which then replaces the table.
            for (index in table.indices) {
                val arguments = arrayOf<Any?>(table[index].code)
                keys[index] = try {
                    // A Method is looked up by a numeric id. If that gives null, it is requested
                    // again with arguments built from base constants plus the sign (-1, 0 or 1) of
                    // platform calls. The result is cast to Method and invoked with a null
                    // receiver.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39,
                            117 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (31113 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)).toChar(),
                            -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing
                    // the cause surfaces the original error to the caller.
                    throw e.cause ?: e
                }
            }
            table = keys

            // Only the slice of length chars starting at offset is worked on from here.
            var result = CharArray(length)
            System.arraycopy(table, offset, result, 0, length)
            // With a flag array, each char is transformed by one of two reflective methods, chosen
            // by whether its flag byte is 1. Both take the current char code and the previously
            // decoded char, so each output depends on the one before it, starting from NUL. The
            // flags must be at least length long.
            if (flags != null) {
                val decoded = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (parcelizer.ArtificialStackFrames < length) {
                    val index = parcelizer.ArtificialStackFrames
                    val current = result[parcelizer.ArtificialStackFrames]
                    val arguments = arrayOf<Any?>(current.code, previous.code)
                    if (flags[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 35
                                val second = 532 - TextUtils.getOffsetAfter("", 0)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val third = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, 1183427351, false,
                                    decodeName(zero.toShort(), one, (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = View.resolveSize(0, 0) + 24
                                val second = Color.blue(0) + 345
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val third = (3705 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                                val zero: Byte = 0
                                val same = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -602303692, false,
                                    decodeName(zero.toShort(), same, same.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[parcelizer.ArtificialStackFrames]
                    // After each char, a third reflective call receives the parcelizer twice.
                    // Within the loop the counter is not advanced anywhere else, so progress
                    // through the slice depends on this call.
                    try {
                        val arguments1 = arrayOf<Any?>(parcelizer, parcelizer)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30
                            val second = Gravity.getAbsoluteGravity(0, 0) + 253
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *arguments1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // This is a left rotation by rotation places, which must not exceed length. For length
            // 5 and rotation 2, "abcde" becomes "cdeab": the first two chars move to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = result[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames = parcelizer.ArtificialStackFrames + 1
                }
                result = reversed
            }
            // Each char code is lowered by shift, so a shift of 1 turns 'b' into 'a'.
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    result[parcelizer.ArtificialStackFrames] = result[parcelizer.ArtificialStackFrames] - shift
                    parcelizer.ArtificialStackFrames++
                }
            }
            return String(result)
        }

        // Builds a short name from nameBytes, one char per byte with a zero high byte.
        private fun decodeName(first: Short, second: Byte, third: Int): String {
            // The length is 1 - 2*first, so first 0 gives one char and first -1 gives three; a
            // first of 1 or more gives a zero or negative size, and the array write or allocation
            // throws.
            val length = 1 - first * 2
            // The first char code is second + 105, and each later one adds the next nameBytes
            // entry to the running value.
            var value = second + 105
            // Reading of nameBytes starts one past this index, because it is incremented before
            // use; third 0 reads from index 4 onward.
            var index = 3 - third * 3
            val source = nameBytes
            val out = ByteArray(length)
            var position = 0
            while (true) {
                // Trace for first -1, second 0, third 0: out[0] is 105, then out[1] is 105 +
                // nameBytes[4], then out[2] adds nameBytes[5]. With a length of 1, nameBytes is
                // never read.
                index++
                out[position] = value.toByte()
                if (++position == length) {
                    // Each byte is masked with 0xFF, so a value that wrapped when cast to a byte
                    // still maps to a char code between 0 and 255.
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[index]
            }
        }
    }
}
