/*
 * Fills a UDO with device, session and SDK values from the config's core parameters, stamps event
 * metadata and timing, and turns it into a Snowplow-style JSON payload. populate must run before
 * toJson, because buildUdoMap reads the eventId and eventDate that populate sets. toJson passes
 * the result of buildUdoMap to AnySerializer. buildUdoMap Base64-encodes the JSON from
 * contextsJson. contextsJson gets that JSON from buildContexts, which scrubs udo.data and nests it
 * under two schemas. Several map keys are built at runtime by the companion's transform, which
 * hands back its string in slot 0 of a one-element array, and buildPayload wraps
 * already-serialized messages in a payload_data envelope.
 */
package com.velberen.onetag.utils

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.config.OneTagConfig
import com.velberen.onetag.generated.UDO
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Keeps no state of its own between calls; each call reads values through the config's methods.
 */
class PayloadGenerator(private val config: OneTagConfig) {

    /**
     * Reads every core parameter into locals, then writes in two ways. Customer-overridable fields
     * are set only when the matching udo.data entry is null or empty and the config value is
     * non-empty. SDK identity and event metadata are always overwritten. For example, if udo.data
     * already holds a non-empty pageLanguage, the locale from config is ignored.
     */
    fun populate(udo: UDO) {
        val sdkVersion = config.coreParameters.sdkVersion()
        val sdkName = config.coreParameters.sdkName()
        val trackerTagVersion = config.coreParameters.trackerTagVersion()
        val trackerTagName = config.coreParameters.trackerTagName()
        val sdkTagName = config.coreParameters.sdkTagName()
        val onetagAppName = config.name
        val onetagOrgId = config.coreParameters.onetagOrgId()
        val pixelDensity = config.coreParameters.pixelDensity()
        val screenLayout = config.coreParameters.screenLayout()
        config.coreParameters
        // trackingId and clientCorrelationId both come from sessionId, so when both are applied
        // they carry the same value.
        val trackingId = config.coreParameters.sessionId()
        val clientCorrelationId = config.coreParameters.sessionId()
        val radioInfo = config.coreParameters.radioInfo()
        val androidOsVersion = config.coreParameters.osVersion()
        val appLanguage = config.coreParameters.locale()
        val onetagUserId = config.coreParameters.userId()
        val isdkVersion = config.coreParameters.isdkVersion()
        val deviceFamily = config.coreParameters.deviceManufacturer()
        val model = config.coreParameters.deviceModel()

        // transform writes its result into slot 0, so the String cast and intern() below read that
        // slot after the call returns.
        val layoutKey = arrayOfNulls<Any>(1)
        transform(Process.myPid() shr 22, charArrayOf(), ((KeyEvent.getMaxKeyCode() shr 16) + 30155).toChar(),
            charArrayOf(), charArrayOf(), layoutKey)
        // Both tests must pass: an existing non-empty value wins, and an empty config value never
        // replaces anything.
        if ((udo.data[(layoutKey[0] as String).intern()] as String?).isNullOrEmpty() && !screenLayout.isNullOrEmpty()) {
            udo.apply {
                udo.screenLayout = screenLayout
            }
        }

        if ((udo.data["onetagUserId"] as String?).isNullOrEmpty() && !onetagUserId.isNullOrEmpty()) {
            udo.apply {
                udo.onetagUserId = onetagUserId
            }
        }

        val secondaryKey = arrayOfNulls<Any>(1)
        transform(Color.green(0) - 888943710, charArrayOf(),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 26492).toChar(),
            charArrayOf(), charArrayOf(), secondaryKey)
        udo.data[(secondaryKey[0] as String).intern()] as String?

        val trackingKey = arrayOfNulls<Any>(1)
        transform(TextUtils.indexOf("", "", 0, 0) + 489792619, charArrayOf(), View.MeasureSpec.getMode(0).toChar(),
            charArrayOf(), charArrayOf(), trackingKey)
        // The prefix, suffix and CCID type are written only together with trackingId, so they
        // never appear without it.
        if ((udo.data[(trackingKey[0] as String).intern()] as String?).isNullOrEmpty() && !trackingId.isNullOrEmpty()) {
            udo.apply {
                udo.trackingId = trackingId
                udo.trackingIdPrefix = "_"
                udo.trackingIdSuffix = "_"
                udo.trackingIdType = "CCID"
            }
        }

        if ((udo.data["clientCorrelationId"] as String?).isNullOrEmpty() && !clientCorrelationId.isNullOrEmpty()) {
            udo.apply {
                udo.clientCorrelationId = clientCorrelationId
            }
        }
        if ((udo.data["pageLanguage"] as String?).isNullOrEmpty() && !appLanguage.isNullOrEmpty()) {
            udo.apply {
                udo.pageLanguage = appLanguage
            }
        }
        if ((udo.data["isdkVersion"] as String?).isNullOrEmpty() && !isdkVersion.isNullOrEmpty()) {
            udo.apply {
                udo.isdkVersion = isdkVersion
            }
        }

        // These writes are unconditional, so any values the customer placed in these fields are
        // replaced on every populate. pixelDensity is stored in its string form.
        udo.apply {
            udo.sdkVersion = sdkVersion
            udo.sdkName = sdkName
            udo.trackerTagVersion = trackerTagVersion
            udo.trackerTagName = trackerTagName
            udo.sdkTagName = sdkTagName
            udo.onetagAppName = onetagAppName
            udo.onetagOrgId = onetagOrgId
            udo.pixelDensity = pixelDensity.toString()
            udo.appName = config.coreParameters.appName()
            udo.channel = "android_mobile"
        }

        val collectorValue = arrayOfNulls<Any>(1)
        transform(-165015387 - TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf(),
            (Process.myPid() shr 22).toChar(), charArrayOf(), charArrayOf(), collectorValue)

        // These are set to overwrite anything the customer may have set
        udo.apply {
            // The collector type and the fields below are overwritten on every call, as the
            // comment above states.
            collectorType = (collectorValue[0] as String).intern()
            trackingLevel = "standard"
            referrer = ""
            // A new random UUID on each call means that two populate calls on the same UDO give
            // different eventIds.
            eventId = UUID.randomUUID().toString()
            // The formatter is pinned to UTC, so the date does not depend on the device's time
            // zone.
            eventDate = DateTimeFormatter.ofPattern("")
                .withZone(ZoneId.of("UTC")).format(Instant.now())
            udo.radioInfo = radioInfo
            udo.androidOsVersion = androidOsVersion
            udoVersion = "1.0.0"
            udo.deviceFamily = deviceFamily
            udo.model = model
            // contentId is rebuilt from the app name each time, with a fixed sampleapp scheme
            // prefix.
            contentId = "sampleapp://" + config.coreParameters.appName()
        }

        // Starts or reads the engagement timer and records the result on the UDO.
        this.addTimingFields(udo)
    }

    /**
     * Encodes the flat map from buildUdoMap with AnySerializer. Call populate first so that
     * eventId and eventDate hold values.
     */
    fun toJson(udo: UDO): String =
        Json.encodeToString(AnySerializer, this.buildUdoMap(udo))

    /**
     * Restarts the timer and records zero when udo.data contains the decoded key and pageName
     * equals page_view. Any other event records the time since the last start. Example: an elapsed
     * time of 2.75 s gives timeSpent 2750 and timeSpentSecs 2, because seconds drops the fraction.
     */
    private fun addTimingFields(udo: UDO) {
        var engagementTime = Duration.ZERO
        val pageKey = arrayOfNulls<Any>(1)
        transform((ViewConfiguration.getLongPressTimeout() shr 16) + 1613639397, charArrayOf(),
            (AndroidCharacter.getMirror('0').code - 48).toChar(), charArrayOf(), charArrayOf(), pageKey)
        if (udo.data.containsKey((pageKey[0] as String).intern()) && udo.pageName != "" && udo.pageName == "page_view") {
            EngagementTimer.markStart()
        } else {
            engagementTime = EngagementTimer.elapsed()
        }

        udo.apply {
            udo.timeSpent = engagementTime.toMillis().toInt()
            udo.timeSpentSecs = engagementTime.seconds.toInt()
        }
    }

    /**
     * Returns a flat string map whose last entry is the Base64 form of the contexts JSON, so the
     * nested UDO travels as a single string value.
     */
    private fun buildUdoMap(udo: UDO): Map<String, String?> {
        val idPair = Pair("", udo.eventId)
        val datePair = Pair("", udo.eventDate)
        val emptyPair = Pair("", "")
        val extraKey = arrayOfNulls<Any>(1)
        transform(-1576984311 - View.combineMeasuredStates(0, 0), charArrayOf('\ufaec'),
            (10133 - View.getDefaultSize(0, 0)).toChar(), charArrayOf(), charArrayOf(), extraKey)
        return mapOf(
            idPair,
            datePair,
            emptyPair,
            Pair((extraKey[0] as String).intern(), ""),
            Pair("", udo.appId),
            Pair("", AndroidBase64Util.encode(this.contextsJson(udo)))
        )
    }

    /**
     * Serializes the nested contexts map to a JSON string, which buildUdoMap then Base64-encodes.
     */
    private fun contextsJson(udo: UDO): String {
        val contexts = this.buildContexts(udo)
        return Json.encodeToString(AnySerializer, contexts)
    }

    /**
     * Delegates to buildUdoMap and returns the same map.
     */
    private fun udoMap(udo: UDO): Map<String, String?> = buildUdoMap(udo)

    companion object {
        // transform uses this value as decodeKey and 7, and 249 and 7 gives 1, so nameStart there
        // is 1 and nameOffset is 0.
        private const val decodeKey: Int = 249
        private val decodeSeed = byteArrayOf()
        // mask, keyInt and keyChar are each XORed with the same 64-bit constant in transform's
        // output step. Because all three are fixed, that combined term is the same for every
        // character.
        private val mask: Long = 7315200445259546282L
        private val keyChar: Char = '\ubaa0'
        private val keyInt: Int = -412632416

        /**
         * build the payload to contain an array of UDO json
         *
         */
        @JvmStatic
        fun buildPayload(messages: List<String>): String {
            // Messages are joined as they are, with commas inside brackets, so each must already
            // be a valid JSON value. An empty list gives an empty array.
            val messageStr = messages.joinToString(",", "[", "]")
            return """{"schema":"iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4","data":$messageStr}"""
        }

        // Decodes an encoded string and stores it in out[0]
        private fun transform(shift: Int, input: CharArray, seed: Char, key: CharArray, state: CharArray, out: Array<Any?>) {
            val cursor = ICustomTabsService_Parcel()
            val stateLength = state.size
            val stateCopy = CharArray(stateLength)
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            // Seeding changes only the copies made just above.
            stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift.toChar().code).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            // cursor.CoroutineDebuggingKt is the loop index and is also visible to the reflective
            // calls through cursor, so it is advanced only at the end of each pass.
            cursor.CoroutineDebuggingKt = 0
            while (cursor.CoroutineDebuggingKt < inputLength) {
                val keyIndex: Int
                val stateIndex: Int
                try {
                    val readKeyIndex = (MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getModifierMetaStateMask().toByte() + 17,
                            2247 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (59293 - Color.red(0)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                        )) as Method
                    keyIndex = readKeyIndex.invoke(null, cursor) as Int
                    val readStateIndex = (MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            AudioTrack.getMinVolume().compareTo(0.0f) + 15,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 597,
                            (View.MeasureSpec.getMode(0) + 54782).toChar(),
                            2052617870, false, decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java)
                        )) as Method
                    stateIndex = readStateIndex.invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Taking the index modulo 4 cycles through the first four state slots.
                val stateValue = stateCopy[cursor.CoroutineDebuggingKt % 4].code * 32718
                val keyValue = keyCopy[keyIndex]
                try {
                    val nameStart = (decodeKey and 7).toByte()
                    val nameOffset = (nameStart - 1).toByte()
                    val mixStep = (MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            802 - SystemClock.elapsedRealtime().compareTo(0L),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                            -1676170234, false,
                            decodeString(nameStart.toInt(), nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )) as Method
                    mixStep.invoke(null, cursor, stateValue, keyValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The same index now reads the slot chosen by stateIndex from the reflective call,
                // not the modulo-4 slot used before mixStep.
                val mixedState = stateCopy[stateIndex].code * 32718
                val currentKey = keyCopy[keyIndex]
                val nextKey: Char
                try {
                    val combine = (MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            View.getDefaultSize(0, 0) + 43,
                            1258 - TextUtils.lastIndexOf("", '0'),
                            (16854 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1857473474, false, decodeString(2, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )) as Method
                    nextKey = combine.invoke(null, mixedState, currentKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCopy[stateIndex] = nextKey
                // The state slot is replaced from cursor before it enters the output XOR, so each
                // output char depends on this pass's reflective calls.
                stateCopy[stateIndex] = cursor.ArtificialStackFrames
                val position = cursor.CoroutineDebuggingKt
                val current = input[cursor.CoroutineDebuggingKt]
                // The 64-bit XOR is narrowed to Int and then to Char, keeping only its low 16
                // bits.
                result[position] = ((stateCopy[stateIndex].code xor current.code).toLong() xor
                        (mask xor 0xe14dfb12e767baa0uL.toLong()) xor
                        (keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.CoroutineDebuggingKt++
            }
            // out[0] receives a string with the same length as input.
            out[0] = String(result)
        }

        // Builds a short name string from the seed bytes
        private fun decodeString(base: Int, offset: Int, count: Short): String {
            val doubled = count * 2
            var position = offset * 3 + 4
            var accumulator = base + 67
            val source = decodeSeed
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            result[index] = accumulator.toByte()
            while (index != last) {
                val step = source[position].toInt()
                position++
                accumulator += -step
                index++
                result[index] = accumulator.toByte()
            }
            // Masking with 0xff maps each signed byte to a char in 0..255 rather than a negative
            // value.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Scrubs udo.data through DataScrubber and drops tracker_tag_version. It encodes the rest as a
     * JsonElement, pairs that with the UDO schema and wraps the pair in a contexts-schema map.
     */
    private fun buildContexts(udo: UDO): Map<String, Any> {
        // Generate the iglu body based on the Snowplow standard issue
        // Create a context based on the provided payload metadata

        val udoMap = DataScrubber(config).scrubMap(udo.data).toMutableMap()
        // The removal acts on the copy made by toMutableMap, so udo.data itself keeps the key.
        udoMap.remove("tracker_tag_version")

        // On a SerializationException the error is recorded in config.metrics and Unit takes the
        // place of the UDO JSON. The exception does not propagate, so the payload is still built.
        val udoJson: Any = try {
            Json.encodeToJsonElement(AnySerializer, udoMap)
        } catch (e: SerializationException) {
            config.metrics.record("onetag_android_udo_json_formatting", e.toString())
            Unit
        }

        val contextsSchema = Pair("schema", "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-0")
        val udoSchema = Pair("schema", "iglu:com.velberen.snowplow/udo/jsonschema/1-0-0")
        val entryKey = arrayOfNulls<Any>(1)
        transform(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 4061).toChar(),
            charArrayOf(), charArrayOf(), entryKey)
        // Holds a single map that pairs the UDO schema with the scrubbed JSON under the decoded
        // key.
        val contexts = arrayOf(
            mapOf(
                udoSchema,
                Pair((entryKey[0] as String).intern(), udoJson)
            )
        )
        val contextsKey = arrayOfNulls<Any>(1)
        transform(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf(),
            ((Process.myPid() shr 22) + 4061).toChar(), charArrayOf(), charArrayOf(), contextsKey)

        // The returned map has the contexts schema and the array under the second decoded key,
        // ready for contextsJson to serialize.
        return mapOf(
            contextsSchema,
            Pair((contextsKey[0] as String).intern(), contexts)
        )
    }
}
