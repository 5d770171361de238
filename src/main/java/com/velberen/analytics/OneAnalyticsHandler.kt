/*
 * Turns analytic events into JSON maps filled with app, device, session and customer fields,
 * collects them in spoolers, and posts each batch as one JSON request. The handler's send builds a
 * flat map when settings.enabled is true and a nested map otherwise, then stores ids taken from
 * the caller's data in fields. The shared spoolerAction reads those fields when a batch is
 * flushed, so the ids reflect the last send before the flush. Device and app fields are filled
 * once by loadSettings during construction. Several keys and values come from the companion
 * decoders, which call helper methods looked up through MethodCache and invoked by reflection.
 */
package com.velberen.analytics

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.velberen.analytics.analytic.Analytic
import com.velberen.analytics.analytic.AnalyticsHandler
import com.velberen.core.utils.Log
import com.velberen.environment.di.EnvironmentHolder
import com.velberen.nucleus.net.NetworkStack
import com.velberen.oneanalytics.mapping.CoreAnalyticMapper
import decoding.BlockCursor
import decoding.CharCursor
import decoding.IndexCursor
import decoding.MethodCache
import java.io.InputStream
import java.lang.reflect.Method
import java.net.URI
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor requires a non-null client and fails fast if it is missing. When background is
 * true, the client must also carry an application and an app version. maxEvents, minEvents and
 * periodSeconds configure only the primary spooler.
 */
class OneAnalyticsHandler(
    client: AnalyticsClient? = null,
    maxEvents: Int = 10,
    minEvents: Int = 10,
    periodSeconds: Int = 60,
    background: Boolean = false
) : AnalyticsHandler {

    companion object {
        /**
         * canonicalName is null for local and anonymous classes, so the tag falls back to an empty
         * string instead of failing.
         */
        private val TAG: String = OneAnalyticsHandler::class.java.canonicalName ?: ""

        // Encoded character table, key and method-name bytes used by the string decoders
        private val charTable = charArrayOf()
        /**
         * Passed unchanged as the second argument to the per-character helper in decodeShifted, so
         * every string decoded there is combined with the same key.
         */
        private const val charKey = 1474948419
        private val nameBytes = byteArrayOf()

        @JvmStatic
        fun generateTime(): String {
            // The pattern's length and rotation arguments are constants adjusted by runtime calls
            // whose results do not change during a run, such as compareTo against zero on a value
            // that is always positive.
            val pattern = decodeShifted(
                charArrayOf(),
                29 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                true,
                AudioTrack.getMaxVolume().compareTo(0.0f) + 24,
                92 - (android.os.Process.myTid() shr 22)
            ).intern()
            // A new formatter is created on each call because SimpleDateFormat holds mutable state
            // and is unsafe to share across threads.
            val formatter: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            // UTC keeps timestamps independent of the device's time zone. The default locale still
            // controls how digits and names are rendered.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(Date())
        }

        // Wraps a mapped payload in the Snowplow payload_data schema
        private fun String.passThrough(): String =
            "{\n  \"schema\" : \"iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-3\",\n  \"data\" : $this\n}"

        // Runs a reflective decoder step, rethrowing the underlying cause of a failure
        private fun <T> unwrapped(block: () -> T): T =
            try {
                // Reflective invoke wraps a helper's exception in InvocationTargetException. The
                // block's result is returned unchanged when no exception occurs.
                block()
            } catch (e: Throwable) {
                // The wrapped cause is rethrown so callers see the helper's own exception. A
                // throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Builds the name of a reflectively resolved decoder method
        private fun methodName(lengthSeed: Short, valueSeed: Int, indexSeed: Byte): String {
            // The first output byte is 114 minus valueSeed. Each later byte subtracts nameBytes at
            // a pre-incremented index that starts at indexSeed + 4.
            var value = 114 - valueSeed
            // Every call in this class passes lengthSeed 0, which gives a size of 1. The loop
            // therefore returns after storing the first byte and never reads nameBytes.
            val size = 1 - lengthSeed * 2
            val bytes = nameBytes
            var index = indexSeed + 4
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char in the range 0 to 255, so the
                    // string length equals size.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -bytes[index] + value
                position = next
            }
        }

        // Decodes a string from the shared character table using a per-character mask
        private fun decodeMasked(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The cursor is handed to reflective helpers. In the masking loop, the helper call is
            // the only thing that advances cursor.index.
            val cursor = IndexCursor()
            // params are read in the order offset, length, subtract, rotation. Four entries are
            // needed.
            val offset = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // The whole shared table is decoded on every call before a slice is taken, so the cost
            // grows with the table size rather than with the result's length.
            var table = charTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                val encoded = table[i]
                decodedTable[i] = unwrapped {
                    // The cached entry for the numeric id is tried first. resolve is called only
                    // when that lookup returns null.
                    val method = MethodCache.cached(1596916003) ?: MethodCache.resolve(
                        40 - KeyEvent.keyCodeFromString(""),
                        KeyEvent.normalizeMetaState(0) + 118,
                        (View.combineMeasuredStates(0, 0) + 31112).toChar(),
                        -1142533773, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, encoded.code) as Char
                }
            }
            table = decodedTable
            var chars = CharArray(length)
            // Takes the length characters that start at offset. offset + length must lie within
            // the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            // Without flags, characters skip masking. With flags, each character is passed to one
            // of two helpers, chosen by whether its flag is 1, along with the previously produced
            // character.
            if (flags != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (flags[cursor.index].toInt() == 1) {
                        masked[position] = unwrapped {
                            val method = MethodCache.cached(-1572799673) ?: MethodCache.resolve(
                                36 - View.getDefaultSize(0, 0),
                                532 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                                1183427351, false, methodName(0, 8, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapped {
                            val method = MethodCache.cached(953205604) ?: MethodCache.resolve(
                                -16777192 - Color.rgb(0, 0, 0),
                                345 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                (3705 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                -602303692, false, methodName(0, 9, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The chain uses the masked output, not the original input character, as the
                    // next character's partner.
                    previous = masked[cursor.index]
                    // The loop body never increments cursor.index itself. The reflective call,
                    // which receives the cursor, has to move it forward or the loop would not end.
                    unwrapped {
                        val method = MethodCache.cached(-898039892) ?: MethodCache.resolve(
                            30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 252,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            783396860, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = masked
            }
            // Left rotation by rotation places. For example, length 5 with rotation 2 turns abcde
            // into cdeab. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the two steps are not interchangeable.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // The same amount, params[2], is subtracted from every character. Zero or negative
            // values skip this step.
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes a string by offsetting, keying, rotating and optionally reversing its characters
        private fun decodeShifted(source: CharArray, length: Int, reverse: Boolean, shift: Int, offset: Int): String {
            // CharCursor holds the current index, character and shift, and is shared with the
            // reflective helpers.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // Each source character is first raised by offset, then combined with charKey by a
            // helper. source must hold at least length characters.
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val value = chars[position]
                val key = charKey
                chars[position] = unwrapped {
                    val method = MethodCache.cached(492690937) ?: MethodCache.resolve(
                        69 - AudioTrack.getMaxVolume().compareTo(0.0f),
                        1149 - TextUtils.lastIndexOf("", '0'),
                        (41096 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        -107704919, false, methodName(0, 2, -1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, value.code, key) as Char
                }
                // As in decodeMasked, this helper call is what advances cursor.index. The loop has
                // no increment of its own.
                unwrapped {
                    val method = MethodCache.cached(491453738) ?: MethodCache.resolve(
                        34 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 2065,
                        (20751 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        -108810886, false, methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Left rotation by shift. For example, length 4 with shift 1 turns abcd into bcda.
            // shift must not exceed length.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    // The reversal loop also depends on this helper to advance the index. It uses
                    // the same method id as the first loop.
                    unwrapped {
                        val method = MethodCache.cached(491453738) ?: MethodCache.resolve(
                            34 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            TextUtils.getTrimmedLength("") + 2064,
                            (20751 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            -108810886, false, methodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }
    }

    /**
     * Assigned in init before anything reads it. An access before init finishes would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var client: AnalyticsClient
    /**
     * Replaced on every send from the caller's data. It becomes null when that key is missing, and
     * the context builders then use an empty string.
     */
    private var deviceId: String? = ""

    private var profileReferenceId: String? = ""
    private var sessionIdOverride: String? = ""
    /**
     * The device and app fields are written once by loadSettings during construction and are not
     * refreshed afterwards.
     */
    private var appId: String = ""
    private var deviceName: String = ""
    private var osType: String = ""
    private var osVersion: String = ""
    private var carrier: String = ""
    private var language: String = ""
    private var resolution: String = ""
    private var packageName: String = ""
    private var appVersion: String = ""
    private var deviceModel: String = ""

    /**
     * Starts as the background constructor flag. It decides whether events carry sessionIdValue
     * and whether trackAppLaunch sends anything.
     */
    @JvmField
    var sessionInitiatedFlag: Boolean = false

    /**
     * Receives every event from send and applies the constructor's batching limits.
     */
    internal var spooler: AnalyticsSpooler? = null
    /**
     * Built with default limits and the same action. flush() drains it alongside the primary
     * spooler.
     */
    private var fallbackSpooler: AnalyticsSpooler? = null

    /**
     * A UTC timestamp taken once at construction, which serves as the session marker placed in
     * events.
     */
    @JvmField
    var sessionIdValue: String = ""

    /**
     * Shared by both spoolers, so batches from either one go through the same serialization,
     * endpoint choice and listener.
     */
    private val spoolerAction = object : AnalyticsSpooler.SpoolerAction {
        // Key material and method-name bytes used by decodeBlocks
        private val blockKeys = intArrayOf()
        private val blockNameBytes = byteArrayOf()
        // Used in decodeBlocks as blockNameSeed and 5. Since 91 is binary 1011011, that gives 1.
        private val blockNameSeed = 91

        // One listener instance is created for this handler and reused for every request.
        val listener: NetworkStack.ResponseListener = SendAnalyticsListener(this@OneAnalyticsHandler)

        override fun onFlush(spooled: List<AnalyticsSpooler.SpoolerEvent>) {
            val events = spooled ?: emptyList()
            // An empty batch sends no request.
            if (events.isEmpty()) return
            val json = JSONArray()
            // JSONObject payloads are added as they are, and Map payloads are converted. Anything
            // else is logged, reported and dropped, so the array can be shorter than the batch.
            events.forEach { unit ->
                when (unit?.payload) {
                    is JSONObject -> {
                        json.put(unit?.payload)
                    }
                    is Map<*, *> -> {
                        json.put(
                            JSONObject(unit?.payload as Map<*, *>)
                        )
                    }
                    else -> {
                        Log.warn()
                        monitoring?.reportSpoolerConversionFailure()
                    }
                }
            }
            val req = JSONObject()
            // If the put fails, the failure is reported and flushing continues, so the request
            // body lacks the events array.
            try {
                req.put("events", json)
            } catch (t: JSONException) {
                Log.warn()
                monitoring?.reportSaveFailure(t.localizedMessage ?: "")
            }

            // Exactly one header, whose name and value both come from decodeBlocks.
            val headers = HashMap<String, String>().apply {
                put(
                    decodeBlocks(12 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern(),
                    decodeBlocks(Color.alpha(0) + 16, intArrayOf()).intern()
                )
            }
            // This is the same enabled flag that makes buildEvent produce flat events. A missing
            // client or missing settings counts as false.
            val isV1 = client?.settings?.enabled ?: false
            // The provider is invoked on every flush, so the choice of mapper and endpoint can
            // change from one batch to the next.
            val isFallback = client?.settings?.enabledProvider?.invoke() ?: false
            lateinit var string: String
            // In the mapped branch, the batch JSON goes through CoreAnalyticMapper with a v1 or v2
            // context fragment and is then wrapped in the payload_data schema. Otherwise the
            // request JSON is sent as built.
            when (isFallback) {
                true -> {
                    val mapper = CoreAnalyticMapper()
                    val mapperString = req.toString()
                    if (isV1) {
                        string = mapper.mapV1(mapperString, v1ContextData())
                    } else {
                        string = mapper.mapV2(mapperString, v2ContextData())
                    }

                    string = string.passThrough()
                }
                else -> string = req.toString()
            }

            // The mapped branch posts to settings.endpoint as given. Otherwise a version path is
            // appended to proxyHost with no separator, so proxyHost needs a trailing slash to
            // yield a path ending in /v2/events.
            val uri: URI = when (isFallback) {
                true -> URI(client?.settings?.endpoint)
                else -> {
                    val endPoint = when (isV1) {
                        true -> {
                            "v1/events"
                        }
                        else -> {
                            "v2/events"
                        }
                    }
                    val uriString = client?.settings?.proxyHost + endPoint
                    URI(uriString)
                }
            }
            // Kotlin's toByteArray encodes as UTF-8 by default.
            val content = string.toByteArray()
            val edgeRequest = EdgeRequest("POST", uri, headers, content)

            // If the client or its networkStack is null, the batch is discarded without a request.
            client?.networkStack?.performRequest(edgeRequest, listener)
        }

        // Builds the name of a reflectively resolved block decoder method
        private fun blockMethodName(start: Byte, offset: Int, lengthSeed: Int): String {
            // The first byte is 116 minus start. Each later byte adds blockNameBytes[index], with
            // index starting at offset * 2 + 4.
            val bytes = blockNameBytes
            var value = 116 - start
            var index = offset * 2 + 4
            // Every call here passes lengthSeed 0, which gives a size of 1. The loop returns
            // before reading blockNameBytes.
            val size = lengthSeed * 3 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                position = next
            }
        }

        // Decodes a string stored as pairs of encrypted 32-bit blocks
        private fun decodeBlocks(length: Int, input: IntArray): String {
            // BlockCursor carries the block position and the left and right halves, and is passed
            // to the round and advance helpers.
            val block = BlockCursor()
            val quad = CharArray(4)
            // Each input int yields two 16-bit chars, so n ints produce 2n chars.
            val output = CharArray(input.size * 2)
            var keys = blockKeys
            val decodedKeys = IntArray(keys.size)
            for (i in keys.indices) {
                val key = keys[i]
                decodedKeys[i] = unwrapped {
                    val method = MethodCache.cached(-1091570964) ?: MethodCache.resolve(
                        KeyEvent.getDeadChar(0, 0) + 15,
                        Color.rgb(0, 0, 0) + 16777813,
                        (Color.green(0) + 54782).toChar(),
                        1512481468, false, blockMethodName(6, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, key) as Int
                }
            }
            keys = decodedKeys
            // Only the size of the first decoded key array is used. The schedule itself is copied
            // from a second decode of blockKeys.
            val keyCount = keys.size
            val schedule = IntArray(keyCount)
            var source = blockKeys
            val decodedSource = IntArray(source.size)
            for (i in source.indices) {
                val key = source[i]
                decodedSource[i] = unwrapped {
                    val method = MethodCache.cached(-1091570964) ?: MethodCache.resolve(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 15,
                        ExpandableListView.getPackedPositionChild(0L) + 598,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 54783).toChar(),
                        1512481468, false, blockMethodName(6, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, key) as Int
                }
            }
            source = decodedSource
            System.arraycopy(source, 0, schedule, 0, keyCount)
            block.position = 0
            // Input is consumed as pairs of ints, so its size must be even. block.position is
            // moved forward by the helper at the end of each pass, not by the loop.
            while (block.position < input.size) {
                // Splitting into high and low 16-bit chars and then rejoining gives back the
                // original ints. For example, 0x12345678 becomes 0x1234 and 0x5678, then
                // 0x12345678 again.
                quad[0] = (input[block.position] shr 16).toChar()
                quad[1] = input[block.position].toChar()
                quad[2] = (input[block.position + 1] shr 16).toChar()
                quad[3] = input[block.position + 1].toChar()
                block.left = (quad[0].code shl 16) + quad[1].code
                block.right = (quad[2].code shl 16) + quad[3].code
                // The schedule goes to BlockCursor.shuffleKeys before and after each pair, so
                // successive pairs may see it in different orders.
                BlockCursor.shuffleKeys(schedule)
                // Sixteen Feistel-style rounds. Each round XORs a subkey into left, runs it
                // through mix and the round helper, then moves right into left and the helper's
                // result into right.
                for (round in 0 until 16) {
                    block.left = block.left xor schedule[round]
                    val mixed = BlockCursor.mix(block.left)
                    val result = unwrapped {
                        val method = MethodCache.cached(-359089511) ?: run {
                            val first = (blockNameSeed and 5).toByte()
                            val second = (first - 1).toByte()
                            MethodCache.resolve(
                                View.resolveSize(0, 0) + 29,
                                1754 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                View.resolveSize(0, 0).toChar(),
                                240249545, false, blockMethodName(first, second.toInt(), second.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    }
                    block.left = block.right
                    block.right = result
                }
                // Undoes the last round's swap, then XORs in subkeys 16 and 17. The schedule
                // therefore needs at least 18 entries.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor schedule[16]
                block.left = block.left xor schedule[17]
                // ushr keeps the high half free of sign extension when the int is negative.
                quad[0] = (block.left ushr 16).toChar()
                quad[1] = block.left.toChar()
                quad[2] = (block.right ushr 16).toChar()
                quad[3] = block.right.toChar()
                BlockCursor.shuffleKeys(schedule)
                // Pair p writes output[2p] to output[2p+3], and p advances by two, so pairs never
                // overlap.
                output[block.position * 2] = quad[0]
                output[block.position * 2 + 1] = quad[1]
                output[block.position * 2 + 2] = quad[2]
                output[block.position * 2 + 3] = quad[3]
                unwrapped {
                    val method = MethodCache.cached(-2047896294) ?: MethodCache.resolve(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 24,
                        Color.argb(0, 0, 0, 0) + 914,
                        (51742 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        1629930826, false, blockMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, block, block)
                }
            }
            // Only the first length chars are returned. length must not exceed 2 × input.size.
            return String(output, 0, length)
        }
    }

    /**
     * Stays null until the end of init. Every use goes through ?., so reports are skipped while it
     * is null.
     */
    internal var monitoring: OneAnalyticsMonitoring? = null

    /**
     * Order matters here. client must be set before loadSettings reads client.settings, and
     * spoolerAction, declared earlier, is already initialized when the spoolers receive it.
     */
    init {
        // After checkNotNull, the parameter is smart-cast to non-null, so the later
        // client.application and client.settings reads need no safe calls.
        checkNotNull(client) { "An analytic client is required to create an instance of OneAnalyticsHandler" }
        this.client = client
        // For lifecycle tracking, missing application or appVersion throws IllegalStateException
        // before any spooler exists.
        if (background && (client.application == null || client.settings.appVersion == null)) {
            throw IllegalStateException("An application and application version must be provided in the analytic client in order to track life cycle")
        }
        sessionInitiatedFlag = background
        loadSettings(client.context)
        spooler = AnalyticsSpooler(maxEvents, minEvents, periodSeconds, spoolerAction)
        fallbackSpooler = AnalyticsSpooler(action = spoolerAction)
        sessionIdValue = generateTime()
        // Lifecycle callbacks are registered only in background mode, and each one holds a
        // reference to this handler.
        if (background) {
            client.application?.registerActivityLifecycleCallbacks(AnalyticsLifeCycleCallback(this))
        }

        // let is called without ?., so a null context reaches the block. The is-check then fails
        // and monitoring wraps null.
        monitoring = OneAnalyticsMonitoring(client.application?.applicationContext.let {
            if (it is EnvironmentHolder)
                it.environment.monitoring
            else null
        })
    }

    /**
     * The event is built before the ids are stored, and the ids go into fields rather than into
     * the event. They travel only in the context fragment added at flush time.
     */
    override fun send(analytic: Analytic, data: Map<String, String>) {
        val ev = buildEvent(analytic)
        loadAnalyticsIds(data)
        spooler?.add(ev)
    }

    fun flush() {
        spooler?.flush()
        fallbackSpooler?.flush()
    }

    /**
     * The stored version is overwritten before the flag check, so it advances even when nothing is
     * sent. A later call then no longer detects a first launch or an upgrade.
     */
    fun trackAppLaunch() {
        val preferences: SharedPreferences = client.context
            .getSharedPreferences("com.velberen.sharedpreferences.APPLICATION_PREFERENCES", 0)
        val previousVersion = preferences.getString("appVersion", null)
        val currentVersion = client.settings.appVersion
        preferences.edit().putString("appVersion", currentVersion).apply()
        val session = JSONObject()
        try {
            // The early return inside try still leaves the new version saved. apply writes to disk
            // asynchronously.
            if (!sessionInitiatedFlag) return
            // No stored value means a first launch. Previous 1.0 with current 1.1 sends upgrade,
            // then appLaunch. An equal or empty previous value sends only appLaunch.
            if (previousVersion == null) {
                session.put("firstLaunch", true)
                send(Analytic("STATE", customers = mapOf("session" to session)))
            } else if (previousVersion.isNotEmpty() && previousVersion != currentVersion) {
                session.put("upgrade", true)
                send(Analytic("STATE", customers = mapOf("session" to session)))
            }
            val launch = JSONObject()
            launch.put("appLaunch", true)
            send(Analytic("STATE", customers = mapOf("session" to launch)))
        } catch (t: JSONException) {
            Log.warn()
            monitoring?.addAppForegroundData(t.localizedMessage ?: "")
        }
    }

    private fun buildEvent(analytic: Analytic): Map<String, Any> =
        if (!client.settings.enabled) buildNestedEvent(analytic) else addStateFields(analytic)

    /**
     * Starts from a copy of the analytic's data. Each put that follows replaces any caller value
     * under the same key.
     */
    private fun addStateFields(analytic: Analytic): Map<String, Any> {
        val map = HashMap<String, Any>(analytic.getData()).apply {
            put("appId", appId)
            put("time", generateTime())
            put("language", language)
            // pageName is added only when non-empty, so an empty page name leaves the key absent.
            val pageName = analytic.getSpecificAnalytic().ifEmpty { "" }
            if (pageName != "") put("pageName", pageName)
            client.settings?.applicationName?.let { put("applicationName", it) }
            if (sessionInitiatedFlag) put("sessionInitiated", sessionIdValue)
            put("deviceName", deviceName)
            put(decodeMasked(byteArrayOf(), true, intArrayOf()).intern(), deviceModel)
            put("osVersion", osVersion)
            put("carrier", carrier)
            put("resolution", resolution)
            // Adds a type-dependent value under a decoded key. Types other than ERROR, STATE and
            // ACTION add nothing.
            when (analytic.getType()) {
                "ERROR" -> put(
                    decodeMasked(byteArrayOf(), false, intArrayOf()).intern(),
                    decodeShifted(
                        charArrayOf(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                        true,
                        4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        View.MeasureSpec.getSize(0) + 122
                    ).intern()
                )
                "STATE" -> put(decodeMasked(byteArrayOf(), false, intArrayOf()).intern(), "pageview")
                "ACTION" -> put(
                    decodeMasked(byteArrayOf(), false, intArrayOf()).intern(),
                    decodeShifted(
                        charArrayOf(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        true,
                        3 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        118 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ).intern()
                )
                else -> {}
            }
            // The map being built is passed in, so a customer JSONObject supplied in the data is
            // extended rather than replaced.
            put("customer", buildCustomer(this))
        }

        return map
    }

    /**
     * Builds the nested format. App, device and event-type groups supplied by the caller are kept
     * or extended rather than overwritten.
     */
    private fun buildNestedEvent(analytic: Analytic): Map<String, Any> {
        val map = HashMap<String, Any>(analytic.getData()).apply {
            put("appId", appId)
            put("time", generateTime())
            put("language", language)
            val pageName = analytic.getSpecificAnalytic().ifEmpty { "" }
            if (pageName != "") put("pageName", pageName)
            // A caller-supplied app entry wins, and appInfo is built only when it is absent.
            if (!containsKey("app")) put("app", appInfo())
            if (sessionInitiatedFlag) {
                var session = JSONObject()
                // A caller's session JSONObject is modified in place. A value of any other type is
                // replaced by a new object.
                if (containsKey("session") && get("session") is JSONObject) session = get("session") as JSONObject
                try {
                    session.put("sessionInitiated", sessionIdValue)
                } catch (t: JSONException) {
                    Log.warn()
                }
                put("session", session)
            }
            // The device group is added only when the data lacks that key, so a caller-supplied
            // device group is kept as it is.
            val deviceKey = decodeMasked(byteArrayOf(1, 1, 1, 1, 0, 0), false, intArrayOf()).intern()
            if (!containsKey(deviceKey)) {
                put(decodeMasked(byteArrayOf(1, 1, 1, 1, 0, 0), false, intArrayOf()).intern(), deviceInfo())
            }
            // eventTypeInfo receives the map under construction so it can extend an existing
            // JSONObject under the same key.
            put(decodeMasked(byteArrayOf(), false, intArrayOf()).intern(), eventTypeInfo(this, analytic))
            put("customer", buildCustomer(this))
        }
        return map
    }

    /**
     * All three ids are reassigned on each call. A key that is missing from data sets its field to
     * null instead of keeping the previous value.
     */
    private fun loadAnalyticsIds(data: Map<String, String>) {
        deviceId = data[decodeShifted(
            charArrayOf(),
            8 - (ViewConfiguration.getScrollBarSize() shr 8),
            true,
            Drawable.resolveOpacity(0, 0) + 3,
            110 - android.os.Process.getGidForName("")
        ).intern()]
        profileReferenceId = data[decodeMasked(
            byteArrayOf(1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1),
            false,
            intArrayOf()
        ).intern()]
        sessionIdOverride = data[decodeShifted(
            charArrayOf(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 9,
            true,
            6 - (android.os.Process.myPid() shr 22),
            MotionEvent.axisFromString("") + 118
        ).intern()]
    }

    /**
     * The name entry appears only when applicationName is non-null. The version and package
     * entries are always written.
     */
    private fun appInfo(): JSONObject {
        val json = JSONObject()
        val applicationName = client.settings.applicationName
        try {
            if (applicationName != null) {
                json.put(
                    decodeShifted(
                        charArrayOf(),
                        4 - (KeyEvent.getMaxKeyCode() shr 16),
                        false,
                        ExpandableListView.getPackedPositionType(0L) + 2,
                        TextUtils.lastIndexOf("", '0') + 117
                    ).intern(),
                    applicationName
                )
            }
            json.put(decodeMasked(byteArrayOf(0, 1, 1, 1, 0, 0, 1), false, intArrayOf()).intern(), appVersion)
            json.put("package", packageName)
        } catch (t: JSONException) {
            Log.warn()
            monitoring?.addAppMetadata(t.localizedMessage ?: "")
        }
        return json
    }

    /**
     * A JSONException aborts the remaining puts, so a partly filled object is returned after the
     * failure is reported.
     */
    private fun deviceInfo(): JSONObject {
        val json = JSONObject()
        try {
            json.put("deviceName", deviceName)
            json.put(decodeMasked(byteArrayOf(), true, intArrayOf()).intern(), deviceModel)
            json.put("osVersion", osVersion)
            json.put("osType", osType)
            json.put("carrier", carrier)
            json.put("resolution", resolution)
        } catch (t: JSONException) {
            Log.warn()
            monitoring?.addDeviceMetadata(t.localizedMessage ?: "")
        }
        return json
    }

    /**
     * Reuses and modifies a JSONObject already stored under the decoded key. Any other value type,
     * or a missing key, gets a new object.
     */
    private fun eventTypeInfo(data: Map<String, Any>, analytic: Analytic): JSONObject {
        var json = JSONObject()
        if (data.containsKey(decodeMasked(byteArrayOf(), false, intArrayOf()).intern()) &&
            data[decodeMasked(byteArrayOf(), false, intArrayOf()).intern()] is JSONObject
        ) {
            json = data[decodeMasked(byteArrayOf(), false, intArrayOf()).intern()] as JSONObject
        }
        try {
            when (analytic.getType()) {
                "ERROR" -> json.put(
                    decodeMasked(byteArrayOf(), false, intArrayOf()).intern(),
                    decodeShifted(
                        charArrayOf(),
                        5 - KeyEvent.normalizeMetaState(0),
                        true,
                        3 - KeyEvent.getDeadChar(0, 0),
                        123 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                    ).intern()
                )
                "STATE" -> json.put(decodeMasked(byteArrayOf(), false, intArrayOf()).intern(), "pageview")
                "ACTION" -> json.put(
                    decodeMasked(byteArrayOf(), false, intArrayOf()).intern(),
                    decodeShifted(
                        charArrayOf(),
                        TextUtils.indexOf("", '0') + 7,
                        true,
                        View.MeasureSpec.getMode(0) + 2,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 119
                    ).intern()
                )
                else -> {}
            }
        } catch (t: JSONException) {
            Log.warn()
            monitoring?.addInteractionMetadata(t.localizedMessage ?: "")
        }
        return json
    }

    /**
     * Each field takes the settings value first, then a platform value, then a decoded default.
     */
    private fun loadSettings(context: Context?) {
        val settings = client.settings
        val osVersionFallback = decodeMasked(byteArrayOf(), false, intArrayOf()).intern()
        deviceName = settings?.deviceName ?: Build.MODEL ?: decodeMasked(byteArrayOf(), false, intArrayOf()).intern()
        deviceModel = settings?.deviceModel ?: Build.MODEL ?: decodeMasked(byteArrayOf(), false, intArrayOf()).intern()
        osVersion = settings?.osVersion ?: Build.VERSION.RELEASE ?: osVersionFallback
        osType = settings?.osType ?: decodeMasked(byteArrayOf(), false, intArrayOf()).intern()
        // Without a locale setting, the language name is lowercased in the default locale, for
        // example English becomes english.
        language = settings?.locale ?: Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        resolution = settings?.resolution ?: screenResolution()
        // An empty result from either source falls back to a decoded default, so carrier is never
        // left empty.
        carrier = (settings?.networkType ?: carrierName(context)).ifEmpty {
            decodeShifted(
                charArrayOf(),
                ImageFormat.getBitsPerPixel(0) + 16,
                true,
                View.resolveSizeAndState(0, 0, 0) + 8,
                111 - TextUtils.getOffsetBefore("", 0)
            ).intern()
        }
        // Without an appId setting, the installed package's version name is used.
        appId = settings?.appId ?: passThroughPackage(context)
        appVersion = settings?.appVersion ?: "1.0"
        packageName = settings?.packageName ?: ""
    }

    /**
     * Without a context or without READ_PHONE_STATE, an empty string is returned and nothing is
     * reported.
     */
    private fun carrierName(context: Context?): String {
        if (context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            val manager = context.getSystemService(decodeMasked(byteArrayOf(0, 0, 1, 1, 1), false, intArrayOf()).intern())
            // !! throws if the platform returns a null operator name.
            if (manager is TelephonyManager) {
                return manager.networkOperatorName!!
            }
            // Reached only when the system service is not a TelephonyManager.
            monitoring?.reportCarrierFailure()
        }
        return ""
    }

    private fun screenResolution(): String {
        // If display metrics are null, the failure is reported and an empty resolution is
        // returned.
        val dm = Resources.getSystem().displayMetrics ?: run {
            monitoring?.reportDisplayMetricsFailure()
            return ""
        }
        return String.format(Locale.US, "", dm.widthPixels, dm.heightPixels)
    }

    /**
     * Returns the installed package's versionName. A null context, manager or versionName falls
     * through to a warning and a decoded default.
     */
    private fun passThroughPackage(context: Context?): String {
        val versionName = context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        if (versionName != null) return versionName
        Log.warn()
        return decodeMasked(byteArrayOf(1, 0), false, intArrayOf()).intern()
    }

    private fun buildCustomer(data: Map<String, Any>): JSONObject {
        var json = JSONObject()
        if (data.containsKey("customer") && data["customer"] is JSONObject)
            json = data["customer"] as JSONObject

        // Falls back to Unavailable when settings, the reference info or the id itself is missing.
        val str = client.settings?.customerReferenceIdInfo
            ?.customerReferenceId()
            ?: "Unavailable"
        try {
            json.put(
                decodeShifted(
                    charArrayOf(),
                    18 - TextUtils.lastIndexOf("", '0', 0, 0),
                    false,
                    10 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 115
                ).intern(),
                str
            )
        } catch (t: JSONException) {
            Log.warn()
            monitoring?.addCustomerMetadata(t.localizedMessage ?: "")
        }

        return json
    }

    /**
     * A new random UUID is created on each flush. The result starts with the UUID and its closing
     * quote and ends with a brace, so it is a tail fragment that is passed to mapV1 as is.
     */
    private fun v1ContextData(): String {
        val uuid = UUID.randomUUID()
        val id = deviceId ?: ""
        return "$uuid\",\n  \"deviceId\" : \"$id\"\n}"
    }

    /**
     * Uses the same fragment shape as the v1 version plus profile and session ids. Any null id is
     * written as an empty string.
     */
    private fun v2ContextData(): String {
        val uuid = UUID.randomUUID()
        val id = deviceId ?: ""
        val profile = profileReferenceId ?: ""
        val session = sessionIdOverride ?: ""
        return "$uuid\",\n  \"deviceId\" : \"$id\",\n  \"profileReferenceId\" : \"$profile\",\n  \"sessionId\" : \"$session\"\n}"
    }
}
