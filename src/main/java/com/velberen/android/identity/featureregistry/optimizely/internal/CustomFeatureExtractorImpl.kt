/*
 * Turns a feature flag's variables into a typed custom feature value, returning null when that
 * fails. extract encodes the flag's variable map to a JSON string with kotlinx serialization,
 * parses it again as an org.json JSONObject and passes it to the feature's deserializer. On
 * failure it sends an error event carrying the auth status and feature name, logs an error whose
 * text comes from decodeString, and rethrows in debug builds. decodeString loops over its data
 * array with a ICustomTabsService_Parcel object as shared state, calling methods fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt through reflection. decodeName supplies names for those
 * lookups from NAME_BYTES.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebug
import com.velberen.android.identity.events.EventsConstants
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureRegistry.events.Optimizely
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * isDebug defaults to the build constant but can be passed in, which decides whether a
 * deserialization failure is rethrown or turned into null.
 */
internal class CustomFeatureExtractorImpl(
    private val json: Json,
    identityLogger: IdentityLogger,
    private val eventHandler: KeyPairEventHandler,
    private val authStatus: AuthStatus,
    private val isDebug: Boolean = BuildConfigConstants.isDebug(),
) : CustomFeatureExtractor {

    /**
     * The logger is keyed by the CustomFeatureExtractor interface type, not by this implementation
     * class.
     */
    private val logger: ClassLogger = identityLogger.classLogger(CustomFeatureExtractor::class)

    override fun <T> extract(feature: CustomFeature<T>, flag: FeatureFlag): T? {
        val variables = flag.variables.variables
        // The variables go through a string because the deserializer takes an org.json JSONObject,
        // not a kotlinx JsonObject.
        val jsonStr = JsonObject(variables)
            .let { json.encodeToString(it) }

        // runCatching catches any Throwable, including a parse failure in the JSONObject
        // constructor; the onFailure side effects run before getOrNull turns the failure into
        // null.
        return runCatching {
            (feature.deserializer(JSONObject(jsonStr)))
        }.onFailure { t ->
            eventHandler.handle(
                EventsConstants.getFeatureRegistry().Optimizely
                    .createErrorEvent(
                    status = authStatus.toOptimizelyAuthStatus(),
                    message = feature.name,
                    throwable = t
                )
            )

            // The decoded text is interned and used only as the log message for this failure.
            val message = decodeString(
                273285710 - Drawable.resolveOpacity(0, 0),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
            ).intern()
            logger.error(t, message)

            if (isDebug) {
                // Throwing inside onFailure leaves extract before getOrNull, so debug builds see
                // the exception while other builds get null.
                throw t
            }

        }.getOrNull()
    }

    /**
     * The four key constants are combined with XOR_MASK inside decodeString's per-character step.
     */
    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\u1136'
        private const val XOR_MASK = -0x1eb204ed18984560L

        // Decodes an obfuscated string; the per-character steps are resolved reflectively.
        private fun decodeString(key: Int, data: CharArray, mask: Char, table: CharArray, seed: CharArray): String {
            // The state object is shared by all reflective calls in the loop: its
            // CoroutineDebuggingKt field is the loop index and ArtificialStackFrames is read back
            // as the new seed entry.
            val state = ICustomTabsService_Parcel()
            val seedLength = seed.size
            // The seed and table are copied, so the caller's arrays are never changed.
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // seed needs at least one entry and table at least three; key is cut to its low 16
            // bits by toChar before being added.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + key.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            // The index lives in the state object rather than a local, so the reflectively called
            // methods can read it.
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < dataLength) {
                val first = try {
                    // When the lookup by numeric key gives null, the seven-argument overload is
                    // called with values computed from platform calls.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                            (Process.myPid() shr 22) + 2247,
                            (SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 59292).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to expose the original error.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 15,
                            View.resolveSizeAndState(0, 0, 0) + 597,
                            (54782 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            2052617870,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Index modulo 4 means seed must have at least four entries; a seed char code of 2
                // gives 65436.
                val scaled = seedCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val current = tableCopy[first]
                // This call's return value is not used; only the state object and the arguments
                // are passed.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val pointLength = PointF.length(0.0F, 0.0F)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 801,
                            (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar(),
                            -1676170234,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, scaled, current.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = seedCopy[second].code * 32718
                // This reads the table at first again, not at second.
                val currentSecond = tableCopy[first]
                val mixed = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val pointLength = PointF.length(0.0F, 0.0F)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            42 - ExpandableListView.getPackedPositionChild(0L),
                            (Process.myTid() shr 22) + 1259,
                            ((if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 16855).toChar(),
                            1857473474,
                            false,
                            decodeName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, scaledSecond, currentSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char and the state's ArtificialStackFrames are written back, so later
                // iterations see the updated table and seed.
                tableCopy[second] = mixed
                seedCopy[second] = state.ArtificialStackFrames
                // The index and data char are taken before the increment at the end of the loop
                // body.
                val index = state.CoroutineDebuggingKt
                val encoded = data[state.CoroutineDebuggingKt]
                // Only the low 16 bits of this long reach the result, because it is narrowed to
                // Int and then Char.
                val decoded = (seedCopy[second].code xor encoded.code).toLong() xor
                    (LONG_KEY xor XOR_MASK) xor
                    (INT_KEY.toLong() xor XOR_MASK).toInt().toLong() xor
                    (CHAR_KEY.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
                result[index] = decoded.toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            return String(result)
        }

        // Builds a reflective lookup name from NAME_BYTES.
        private fun decodeName(first: Byte, second: Byte, length: Short): String {
            // value starts at second + 67, and NAME_BYTES is read from 4 - first * 4 onward; with
            // length 0 the array holds that one byte and NAME_BYTES is never read.
            var value = second + 67
            var index = 4 - first * 4
            val last = length * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = NAME_BYTES[index]
                index++
                value += step
            }
        }
    }
}
