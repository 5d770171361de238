/*
 * Fetches feature flags by POSTing a JSON document to a configured URL and turning the returned
 * list into a map keyed by flag key. makeApiCall first awaits every suspend provider, then builds
 * a JSON object whose key strings and some values come from the companion's decodeChars and
 * decodeBytes helpers. It sends that object through the SimpleStack and maps the response to a
 * Result. The decode helpers read key values, counters and tables held in the companion object, so
 * every instance shares that state, and they get their per-character transforms by reflection
 * through MethodCache.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.ByteCipherState
import cipher.CharCipherState
import cipher.MethodCache
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimplerRequest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The seven providers are suspend lambdas awaited again on every makeApiCall, so no provider value
 * is kept between calls; extraValue is sent only when it holds non-blank text.
 */
internal class FetchFeatureFlagsImpl(
    private val stack: SimpleStack,
    private val clientId: String,
    private val firstProvider: suspend () -> String,
    private val url: String,
    private val authStatus: AuthStatus,
    private val secondProvider: suspend () -> String,
    private val thirdProvider: suspend () -> String,
    private val fourthProvider: suspend () -> String,
    private val fifthProvider: suspend () -> String,
    private val sixthProvider: suspend () -> String,
    private val seventhProvider: suspend () -> Int,
    private val extraValue: String?,
    identityLogger: IdentityLogger,
    private val json: Json
) : FetchFeatureFlags {

    /**
     * Created for the FetchFeatureFlags interface type rather than for this implementation class.
     */
    private val logger: ClassLogger = identityLogger.classLogger(FetchFeatureFlags::class)

    /**
     * Failing providers, JSON building and exceptions thrown by stack.execute are not caught here
     * and reach the caller. Only decoding of a Complete response is wrapped in runCatching, and an
     * Error response becomes a failed Result carrying its exception.
     */
    override suspend fun makeApiCall(): Result<Map<String, FeatureFlag>> {
        val startTally = tallyOut + 123
        tallyIn = startTally % 128
        // Providers are awaited one after another in this order (first, third through seventh,
        // then second) before any JSON is built, so if one throws, the later ones are never
        // called.
        val firstValue = firstProvider()
        val thirdValue = thirdProvider()
        val fourthValue = fourthProvider()
        val fifthValue = fifthProvider()
        val sixthValue = sixthProvider()
        val seventhValue = seventhProvider()
        val secondValue = secondProvider()
        // The top-level object has three members: a nested object of request values, a second
        // nested object with one string entry, and an empty array. toString serializes it for the
        // request body.
        val finalJson: String = buildJsonObject {
            put(
                decodeBytes(
                    -46 - Gravity.getAbsoluteGravity(0, 0),
                    (Process.myTid() shr 22).toByte(),
                    (34 - AndroidCharacter.getMirror('0').code).toShort(),
                    -1235188645 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.getMode(0) + 1199113161
                ).intern(),
                buildJsonObject {
                    // Keys here come from decodeChars or decodeBytes, with arguments taken from
                    // platform calls on fixed inputs. intern makes equal decoded texts share one
                    // String instance.
                    put(decodeChars(SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern(), firstValue)
                    put(
                        decodeChars((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern(),
                        thirdValue
                    )
                    put(
                        decodeChars(((Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(),
                        clientId
                    )
                    // The value is describeStatus of the authStatus given at construction, so
                    // every call sends the same status text.
                    put(
                        decodeBytes(
                            View.MeasureSpec.getMode(0) - 46,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                            (View.getDefaultSize(0, 0) + 15).toShort(),
                            -1235188683 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            1182335949 - Color.rgb(0, 0, 0)
                        ).intern(),
                        describeStatus(authStatus)
                    )
                    // Both the key and the value are decoded strings, so this entry does not
                    // change with the providers.
                    put(
                        decodeChars(View.combineMeasuredStates(0, 0) + 1, charArrayOf()).intern(),
                        decodeChars(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern()
                    )
                    put(decodeChars(SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern(), fourthValue)
                    put(
                        decodeBytes(
                            TextUtils.getOffsetAfter("", 0) - 46,
                            (Process.myTid() shr 22).toByte(),
                            (TextUtils.lastIndexOf("", '0') - 31).toShort(),
                            -1235188674 - compareWithZero(TypedValue.complexToFraction(0, 0f, 0f)),
                            ExpandableListView.getPackedPositionType(0L) + 1199113169
                        ).intern(),
                        fifthValue
                    )
                    // compareWithZero returns 1, 0 or -1 by sign, so the count handed to
                    // decodeChars here is at most 1.
                    put(decodeChars(compareWithZero(AudioTrack.getMaxVolume()), charArrayOf()).intern(), sixthValue)
                    // seventhValue is an Int, so put stores it as a JSON number rather than a
                    // string.
                    put(
                        decodeBytes(
                            -16777262 - Color.rgb(0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign - 121).toShort(),
                            -1235188663 - TextUtils.lastIndexOf("", '0'),
                            1199113171 - TextUtils.indexOf("", "", 0)
                        ).intern(),
                        seventhValue
                    )
                    put(decodeChars(Color.alpha(0) + 1, charArrayOf()).intern(), secondValue)
                    // isNullOrBlank is false only for a non-null value with at least one
                    // non-whitespace character. Null or whitespace-only values leave this key out
                    // of the object entirely.
                    if (!extraValue.isNullOrBlank()) {
                        put(
                            decodeBytes(
                                TextUtils.getCapsMode("", 0, 0) - 46,
                                TextUtils.getOffsetBefore("", 0).toByte(),
                                (View.resolveSize(0, 0) - 65).toShort(),
                                -1235188652 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1199113177
                            ).intern(),
                            extraValue
                        )
                    }
                }
            )
            // The same decodeChars arguments produce this object's key and its inner entry's key.
            put(
                decodeChars(compareWithZero(AudioTrack.getMaxVolume()), charArrayOf()).intern(),
                buildJsonObject {
                    put(
                        decodeChars(compareWithZero(AudioTrack.getMaxVolume()), charArrayOf()).intern(),
                        decodeBytes(
                            -46 - View.MeasureSpec.getMode(0),
                            (48 - AndroidCharacter.getMirror('0').code).toByte(),
                            (-5 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
                            (Process.myPid() shr 22) - 1235188629,
                            KeyEvent.keyCodeFromString("") + 1199113143
                        ).intern()
                    )
                }
            )
            // An empty JSON array is sent under this key on every call.
            put(decodeChars(-TextUtils.indexOf("", '0'), charArrayOf()).intern(), buildJsonArray { })
        }.toString()
        // The debug message is decoded anew each time this line runs.
        logger.debug(decodeChars(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())
        // The request is a POST to url with finalJson as its body. The media type and the one
        // header's name and value are all decoded strings.
        val request = SimplerRequest.builder()
            .url(url)
            .post(
                SimplerRequest.Body.create(
                    MediaType.parse(
                        decodeChars(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern()
                    ),
                    finalJson
                )
            )
            .header(
                decodeChars(
                    compareWithZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1,
                    charArrayOf()
                ).intern(),
                decodeChars(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()
            )
            .build()
        // Anything execute throws escapes makeApiCall; only its returned SimpleResponse is mapped
        // below.
        val response = stack.execute(request)
        return when (response) {
            is SimpleResponse.Complete -> runCatching {
                // The body must be a JSON array of FeatureFlag objects. groupBy keeps list order
                // within each key, so flags a1, a2 and b with keys a, a, b give a map of a to a1
                // and b to b; the first occurrence wins. An empty array gives an empty map.
                // Malformed JSON makes decodeFromString throw, and runCatching turns that into a
                // failure.
                val grouped = json.decodeFromString<List<FeatureFlag>>(response.response.body)
                    .groupBy { flag -> flag.key }
                val tally = tallyOut + 103
                tallyIn = tally % 128
                grouped.mapValues { (_, values) -> values.first() }
            }.onFailure { error ->
                val tally = tallyOut + 55
                tallyIn = tally % 128
                // The failure is logged with a decoded message. onFailure then passes the same
                // Result through unchanged.
                logger.error(
                    error,
                    decodeBytes(
                        -47 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
                        ((Process.myTid() shr 22) + 102).toShort(),
                        -1235188622 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        Color.rgb(0, 0, 0) + 1215890377
                    ).intern()
                )
            }

            is SimpleResponse.Error -> {
                val tally = tallyIn + 75
                tallyOut = tally % 128
                // No logging on this path; the Error's exception becomes the failure as it is.
                Result.failure(response.exception)
            }
        }
    }

    /**
     * Decoding state lives here, so all instances and all threads read and write the same vars.
     */
    companion object {
        // two's-complement form of 0xd630b6129f60ae77
        private const val CIPHER_MASK = -0x29cf49ed609f5189L

        /**
         * Short-valued table that decodeBytes reads on the paths where cipherBytes is null.
         */
        private var cipherShorts: ShortArray? = null
        /**
         * Source table for decodeName. With a second argument of 0, decodeName returns before
         * reading it.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed = 230
        private var cipherTallyIn = 0
        private var cipherTallyOut = 1
        private var tallyIn = 0
        private var tallyOut = 1
        /**
         * byteKeyOffset XORed with CIPHER_MASK gives the table offset, and byteKeyBase XORed the
         * same way is added to lengths. Both, and byteKeyStep, are also passed unmasked to the
         * reflective helpers.
         */
        private var byteKeyOffset = -687876723
        private var byteKeyBase = -1621053862
        private var byteKeyStep = 669405931
        /**
         * Byte table for decodeBytes; when it is non-null, it is used instead of cipherShorts.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()
        /**
         * XORed with a constant before expand, and passed unmasked to the per-character helper.
         */
        private var charKey = -1644639818718436893L

        /**
         * NaN fails both tests and gives -1; negative zero equals 0f and gives 0.
         */
        private fun compareWithZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Same sign mapping for Double values from platform calls.
         */
        private fun compareWithZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes an encrypted string from the character table, using reflectively loaded helpers.
        private fun decodeChars(count: Int, chars: CharArray): String {
            // Nothing in this loop advances state.index. Progress depends on the second reflective
            // helper, which gets state twice, updating it until index reaches decoded.size.
            val state = CharCipherState()
            // The first four chars of the expanded buffer act as a repeating key and are left out
            // of the returned string.
            val decoded = CharCipherState.expand(charKey xor 0x2d7ad3d184ac39ceL, chars, count)
            state.index = 4
            while (state.index < decoded.size) {
                val tally = cipherTallyOut + 25
                cipherTallyIn = tally % 128
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the first four, cycling by index mod 4; index 6
                // pairs with index 2.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                val decodedChar = try {
                    // MethodCache.cached returns an already loaded Method for this id, or null. On
                    // null, the helper is loaded by the name from decodeName and the listed
                    // parameter types.
                    var method = MethodCache.cached(533475008)
                    if (method == null) {
                        method = MethodCache.load(
                            Process.getElapsedCpuTime().sign + 21,
                            compareWithZero(PointF.length(0f, 0f)).toChar(),
                            1951 - ExpandableListView.getPackedPositionChild(0L),
                            -1974906827,
                            false,
                            decodeName(-1, 0, 0x26),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing its cause surfaces the helper's own
                    // exception. Failures without a cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                // Written back in place. Only indexes 4 and up are overwritten, so later reads of
                // decoded[index % 4] still see the original key chars.
                decoded[position] = decodedChar
                try {
                    var method = MethodCache.cached(1815059025)
                    if (method == null) {
                        method = MethodCache.load(
                            TextUtils.indexOf("", '0', 0) + 30,
                            (1 - SystemClock.elapsedRealtime().sign).toChar(),
                            KeyEvent.keyCodeFromString("") + 1529,
                            -106240860,
                            false,
                            decodeName(-1, 0, 0x24),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextTally = cipherTallyIn + 103
                cipherTallyOut = nextTally % 128
            }
            // Drops the four key chars; a 9-char buffer yields a 5-char string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encrypted string from the byte or short table, using reflectively loaded helpers.
        private fun decodeBytes(seed: Int, mask: Byte, shift: Short, start: Int, step: Int): String {
            val state = ByteCipherState()
            val builder = StringBuilder()
            val base = byteKeyBase
            // The first helper maps seed and byteKeyBase to a length. A result of -1 selects the
            // table fallback below; any other value is used directly.
            var length = try {
                var method = MethodCache.cached(-729663040)
                if (method == null) {
                    method = MethodCache.load(
                        69 - AndroidCharacter.getMirror('0').code,
                        (1 - compareWithZero(ViewConfiguration.getScrollFriction())).toChar(),
                        1990 - ImageFormat.getBitsPerPixel(0),
                        1090996021,
                        false,
                        decodeName(-1, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, seed, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fallback is 1 or 0 and is later added to the start position, so reads shift by one
            // when the length came from a table.
            val fallback = if (length == -1) 1 else 0
            if (fallback != 0) {
                // Each byte goes through a one-argument reflective helper into a fresh copy.
                // cipherBytes itself stays unchanged, and the copy only decides which branch
                // follows.
                var bytes = cipherBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (i in 0 until bytes.size) {
                        copy[i] = try {
                            var method = MethodCache.cached(-427550175)
                            if (method == null) {
                                method = MethodCache.load(
                                    36 - (KeyEvent.getMaxKeyCode() shr 16),
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    View.combineMeasuredStates(0, 0) + 374,
                                    1929471188,
                                    false,
                                    decodeName(-1, 0, 3),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val keyOffset = byteKeyOffset
                    val index = try {
                        var method = MethodCache.cached(-729663040)
                        if (method == null) {
                            method = MethodCache.load(
                                20 - TextUtils.lastIndexOf("", '0', 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1991,
                                1090996021,
                                false,
                                decodeName(-1, 0, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, start, keyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The unmasked table byte is added to the unmasked base, and the sum is
                    // truncated to a signed byte. The length therefore lies in -128 to 127, and 0
                    // or below yields an empty string.
                    length = ((cipherBytes!![index].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (byteKeyBase.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    // Same sum in the short-table branch, truncated to a signed short instead.
                    length = ((cipherShorts!![start + (byteKeyOffset.toLong() xor CIPHER_MASK).toInt()].toLong()
                        xor CIPHER_MASK).toInt().toShort() +
                        (byteKeyBase.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            // Non-positive lengths skip decoding, and an empty string is returned.
            if (length > 0) {
                val tally = cipherTallyOut + 5
                cipherTallyIn = tally % 128
                // Reading starts here and moves backward, one table entry for each character after
                // the first.
                state.position = start + length - 2 + (byteKeyOffset.toLong() xor CIPHER_MASK).toInt() + fallback
                val stepKey = byteKeyStep
                // The helper gets state, step, byteKeyStep and builder and returns the builder.
                // Whatever it leaves in state.current is appended as the first character.
                val target = try {
                    var method = MethodCache.cached(-122676799)
                    if (method == null) {
                        method = MethodCache.load(
                            35 - TextUtils.indexOf("", '0'),
                            (SystemClock.uptimeMillis().sign - 1).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 338,
                            1832216372,
                            false,
                            decodeName(-1, 0, 2),
                            arrayOf(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, step, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // Masked copy of the table; only whether it is non-null is used, to choose between
                // cipherBytes and cipherShorts below.
                var bytes = cipherBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (i in 0 until bytes.size) {
                        val loopTally = cipherTallyOut + 65
                        cipherTallyIn = loopTally % 128
                        copy[i] = (bytes[i].toLong() xor CIPHER_MASK).toInt().toByte()
                    }
                    val endTally = cipherTallyIn + 111
                    cipherTallyOut = endTally % 128
                    bytes = copy
                }
                val fromBytes = bytes != null
                state.index = 1
                // Runs length - 1 times, since the first character came from the helper. Each
                // character is the previous code plus ((value + shift) XOR mask); with previous
                // 65, value 3, shift 2 and mask 1, that is 65 + (5 xor 1) = 69.
                while (state.index < length) {
                    if (fromBytes) {
                        // The post-decrement reads the current entry and then moves position down
                        // by one.
                        val value = (cipherBytes!![state.position--].toLong() xor CIPHER_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.position--].toLong() xor CIPHER_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        val loopTally = cipherTallyOut + 39
                        cipherTallyIn = loopTally % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively loaded helper method from the name table.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            val source = nameBytes
            // With second 0, the result holds one byte and last is 0, so the loop returns on its
            // first pass. The name is then a single character whose code is the low byte of third
            // + 68, and first has no effect.
            var value = third + 68
            val doubled = second * 2
            var position = first + 4
            // The size is 1 - 2 * second, so any positive second gives a negative size, and the
            // allocation throws.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value = position + -value
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO 8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // negative bytes become chars 128 and up.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later character is the previous value minus the next source byte.
                value += -source[position]
            }
        }
    }
}
