/*
 * Queries the PackageManager once, at construction, for two system features whose names are built
 * at runtime by the companion's decode routine, and keeps both results. When a feature is absent
 * it logs a decoded message and tracks a matching analytics event. The two results are published
 * together as one CameraAvailability in a state flow, while a separate nullable resolution can be
 * set, read and cleared. The init blocks and every accessor also update counters held in the
 * companion object, so all instances share that state.
 */
package com.velberen.android.identity.govid.core.data.source

import android.content.pm.PackageManager
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import decoding.CharDecoder
import o.MediaBrowserCompat

/**
 * Store for holding flags as to what cameras are available
 */
internal class CameraFeaturesStore constructor(
    packageManager: PackageManager,
    identityAnalyticsHandler: IdentityAnalyticsHandler,
    identityLogger: IdentityLogger
) {

    private val logger = identityLogger.classLogger(CameraFeaturesStore::class)

    // Result of the first camera feature check
    private val hasCamera : Boolean

    // Result of the second camera feature check
    private val hasOtherCamera : Boolean

    init {
        // detect if the first camera feature is present
        val featureName = arrayOfNulls<Any>(1)
        // decode writes its output into slot 0 of the array it is given, which is why a
        // one-element array is passed and then read and cast to String.
        decode(1 - KeyEvent.normalizeMetaState(0), charArrayOf(), featureName)
        // Both flags must be assigned in this init block, which runs before the availability
        // initializer below because Kotlin runs initializers in declaration order; the flow
        // captures these values once and never sees later changes.
        hasCamera = packageManager.hasSystemFeature(
            (featureName[0] as String).intern()
        )

        // is the first camera feature present
        if (!hasCamera) {
            // send analytic if the feature is missing
            val message = arrayOfNulls<Any>(1)
            decode(TextUtils.indexOf("", "") + 1, charArrayOf(), message)
            logger.debug((message[0] as String).intern())
            // The event is tracked only when the feature is missing, and at most once for each
            // store that is built.
            identityAnalyticsHandler.track(AnalyticConstants.DeviceHasNoCamera.Page.noCameraEvent)
            // Derives parity from parityBase plus a fixed step, kept in 0..127 by the modulo.
            val next = parityBase + 93
            parity = next % 128
        }

        // detect if the second camera feature is present
        val otherFeatureName = arrayOfNulls<Any>(1)
        decode(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf(), otherFeatureName)
        hasOtherCamera = packageManager.hasSystemFeature(
            (otherFeatureName[0] as String).intern()
        )

        // is the second camera feature present
        if (!hasOtherCamera) {
            // send analytic if the feature is missing
            val message = arrayOfNulls<Any>(1)
            decode(1 - (Process.myPid() shr 22), charArrayOf(), message)
            logger.debug((message[0] as String).intern())
            identityAnalyticsHandler.track(AnalyticConstants.DeviceHasNoCamera.Page.noOtherCameraEvent)
            val next = parityBase + 51
            parity = next % 128
        }
    }

    // Reactive stream of information about available cameras
    internal val availability : Flow<CameraAvailability> = MutableStateFlow(CameraAvailability(
        hasCamera,
        hasOtherCamera
    ))
        get() {
            // base is read once, so both parity writes come from the same snapshot; for example,
            // parityBase 1 gives parity 12 and then 122, and the stored flow is returned
            // unchanged.
            val base = parityBase
            parity = (base + 11) % 128
            val flow = field
            parity = (base + 121) % 128
            return flow
        }

    init {
        // This block runs after the availability initializer; for example, starting from parity 0,
        // next is 125, which is odd, so parityBase becomes 125 and the division below is skipped.
        // An even sum throws ArithmeticException and construction fails.
        val next = parity + 125
        parityBase = next % 128
        if (next % 2 == 0) {
            val trap = 53 / 0
        }
    }

    // Backing variable for the resolution
    private var resolutionValue : Resolution? = null

    // Resolution held by this store
    internal var resolution : Resolution?
        get() {
            // The field is read before the check, but when next is even the division throws and
            // the value is never returned; for example, parity 0 gives 117, which is odd, so the
            // value is returned.
            val next = parity + 117
            parityBase = next % 128
            val value = resolutionValue
            if (next % 2 == 0) {
                val trap = 12 / 0
            }
            return value
        }
        set(value) {
            // The setter has no throwing branch; for example, parity 0 gives parityBase 33 and
            // then parity 76.
            val next = parity + 33
            val base = next % 128
            parityBase = base
            resolutionValue = value
            val after = base + 43
            parity = after % 128
        }

    // Sets resolution to null
    internal fun clearResolution() {
        // The field is cleared before the check, so it stays null even when the division throws;
        // for example, parityBase 1 gives 60, which is even, so no exception is raised.
        val next = parityBase + 59
        parity = next % 128
        resolutionValue = null
        if (next % 2 != 0) {
            val trap = 63 / 0
        }
    }

    companion object {
        private val lookupTable = byteArrayOf()
        private const val tableSeed = 223

        // Parity bookkeeping; an unexpected parity ends in a division by zero
        private var decodeParity = 0
        private var decodeParityBase = 1
        private var parity = 0
        private var parityBase = 1

        /**
         * cipherKey feeds both the key given to unpack and the third argument of each
         * per-character call.
         */
        private val cipherKey = 6311631692332103053L

        // Decodes the given characters and stores the resulting string in result[0]
        @JvmStatic
        private fun decode(mode: Int, encoded: CharArray, result: Array<Any?>) {
            val state = CharDecoder()
            // unpack receives a key derived from cipherKey, the encoded characters and the mode;
            // the first four characters of its output serve only as a prefix for mixing.
            val chars = CharDecoder.unpack(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, mode)
            state.index = 4
            // Nothing in this loop body changes state.index directly, so the loop only ends if the
            // second reflective call advances it.
            while (state.index < chars.size) {
                val step = decodeParityBase + 45
                decodeParity = step % 128
                state.offset = state.index - 4
                val position = state.index
                // Each character from index 4 onward is XORed with one of the four prefix
                // characters, chosen by index % 4, before it is passed on together with its offset
                // from the prefix and cipherKey.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val decodedChar: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The method is first looked up by an integer id; only when that lookup
                    // returns null is it resolved from the computed arguments, a name from
                    // lookupName and three long parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 25
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = 1835 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val marker = (KeyEvent.getDeadChar(0, 0) + 38002).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false,
                            lookupName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present; otherwise the caught Throwable itself propagates.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 31
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 436
                        val marker = (31773 - MotionEvent.axisFromString("")).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false,
                            lookupName(zero.toInt(), minusOne.toShort(), (-minusOne).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = decodeParityBase + 65
                decodeParity = after % 128
            }
            // The prefix is dropped from the result, so the unpacked array must hold at least four
            // characters or this constructor throws.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a lookup name from the lookup table
        @JvmStatic
        private fun lookupName(length: Int, start: Short, base: Byte): String {
            // The result has length * 2 + 1 bytes, the first being 120 - 2 * base and each later
            // one adding the next table entry. Both calls here pass length 0, so size is 1, a
            // single byte is returned and the table is never indexed.
            var index = start + 4
            val size = length * 2 + 1
            val table = lookupTable
            var current = 120 - base * 2
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                bytes[i] = current.toByte()
                i++
                index++
                if (i == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += table[index]
            }
        }
    }

}
