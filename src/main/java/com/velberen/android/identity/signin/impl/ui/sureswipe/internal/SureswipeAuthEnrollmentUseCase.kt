/*
 * Runs three Sure Swipe operations against AltAuthEnrollmentRemote: device-only enrollment,
 * pattern enrollment and pattern reset. Each public method first builds a verbose log message with
 * the companion's decodeChars and logs it. It then awaits the remote call and, only when the
 * result is the matching Success type, asks a PersistedProfileAuthMethodUseCase to record
 * SureSwipe for the profile, returning the remote result unchanged. decodeChars fills a char
 * buffer, passes each char through a reflectively invoked Method obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt, then rotates and optionally reverses it. A DecodeState
 * object is the mutable cursor shared between decodeChars and those reflected calls.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult
import com.velberen.android.identity.signin.networking.internal.altauth.ResetPatternResult
import decoding.DecodeState
import java.lang.reflect.Method
import o.MediaBrowserCompat

/**
 * Use case dealing with enrollment in Sure Swipe. On success it records
 * Sure Swipe as the auth method in the user's persisted profile.
 */
internal class SureswipeAuthEnrollmentUseCase(
    logger: IdentityLogger,
    private val errorHandler: ErrorHandler,
    profileManager: PersistedProfileManager,
    private val remote: AltAuthEnrollmentRemote
) {
    /**
     * Logger scoped to this class through the classLogger extension; all three operations write
     * their verbose message through it.
     */
    private val classLogger: ClassLogger = logger.classLogger<SureswipeAuthEnrollmentUseCase>()

    /**
     * Built here from the constructor's profileManager, errorHandler and logger rather than
     * injected, so one instance serves all three methods.
     */
    private val profileUseCase: PersistedProfileAuthMethodUseCase =
        PersistedProfileAuthMethodUseCase(profileManager, errorHandler, logger)

    /**
     * Enroll in Sure Swipe with a single device; no pattern
     * is used. This adds the configuration of having
     * [PersistedProfileAuthMethodUseCase.PreferredAuthMethod.SureSwipe] as a
     * persisted profile auth method
     * if the enrollment is successful.
     *
     * @return [AltAuthEnrollmentResult]
     * @param [profileId] unique identifier for the profile needing Sure Swipe
     * enrollment.
     */
    suspend fun enrollDeviceInSureSwipe(profileId: String): AltAuthEnrollmentResult {
        val message = arrayOfNulls<Any>(1)
        // Each argument is a constant combined with a platform call made at runtime, so shift,
        // length and offset are not literal values in the source.
        decodeChars(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 41,
            charArrayOf(),
            AndroidCharacter.getMirror('0').code - 7,
            true,
            261 - Color.alpha(0),
            message
        )
        // decodeChars writes output[0] on every normal return, so the cast finds a String; intern
        // returns the pooled instance of that text.
        classLogger.verbose((message[0] as String).intern())

        // also hands back the remote result as is; only a Success triggers the profile update, and
        // any other result reaches the caller without touching the profile.
        return remote.enrollDevice().also {
            if (it is AltAuthEnrollmentResult.Success) {
                profileUseCase.resolveAuthMethod(
                    profileId,
                    PersistedProfileAuthMethodUseCase.PreferredAuthMethod.SureSwipe
                )
            }
        }
    }

    /**
     * Enroll in Sure Swipe using a pattern. This adds the configuration
     * of having [PersistedProfileAuthMethodUseCase.PreferredAuthMethod.SureSwipe]
     * as a persisted profile auth method if the enrollment is successful.
     *
     * @return [AltAuthEnrollmentResult]
     * @param [profileId] unique identifier for the profile needing Sure Swipe
     * enrollment.
     */
    suspend fun enrollInSureSwipe(profileId: String, pattern: String): AltAuthEnrollmentResult {
        val message = arrayOfNulls<Any>(1)
        // Same decoding step as in enrollDeviceInSureSwipe, with reverse false, so the buffer is
        // only rotated before it is stored.
        decodeChars(
            7 - ExpandableListView.getPackedPositionType(0L),
            charArrayOf(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
            false,
            262 - TextUtils.getCapsMode("", 0, 0),
            message
        )
        classLogger.verbose((message[0] as String).intern())

        // Unlike enrollDevice, the pattern string goes to the remote; the profile is updated only
        // on AltAuthEnrollmentResult.Success.
        return remote.enroll(pattern).also {
            if (it is AltAuthEnrollmentResult.Success) {
                profileUseCase.resolveAuthMethod(
                    profileId,
                    PersistedProfileAuthMethodUseCase.PreferredAuthMethod.SureSwipe
                )
            }
        }
    }

    /**
     * Reset the Sure Swipe pattern for a specific profile. If the
     * reset is successful, Sure Swipe is recorded as the persisted
     * profile auth method.
     *
     * @return [ResetPatternResult]
     * @param [profileId] unique identifier for the profile needing Sure Swipe pattern
     * reset.
     */
    suspend fun resetSureSwipePattern(
        profileId: String,
        oldPattern: String,
        newPattern: String
    ): ResetPatternResult {
        val message = arrayOfNulls<Any>(1)
        val shift = TextUtils.lastIndexOf("", '0', 0) + 6
        val maxVolume = AudioTrack.getMaxVolume()
        // The if-chain maps maxVolume to its sign, -1, 0 or 1, so length ends up 25, 26 or 27.
        val length = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 26
        val pointLength = PointF.length(0f, 0f)
        // Same sign mapping on the point length, subtracted this time: a positive length gives
        // 264, zero gives 265, a negative one 266.
        val offset = 265 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1)
        decodeChars(shift, charArrayOf(), length, true, offset, message)
        classLogger.verbose((message[0] as String).intern())

        // The reset result type is ResetPatternResult, so the check is against its own Success; on
        // success SureSwipe is recorded even though this is a reset rather than an enrollment.
        return remote.resetPattern(oldPattern, newPattern).also {
            if (it is ResetPatternResult.Success) {
                profileUseCase.resolveAuthMethod(
                    profileId,
                    PersistedProfileAuthMethodUseCase.PreferredAuthMethod.SureSwipe
                )
            }
        }
    }

    private companion object {
        /**
         * Passed with each char code as the second int argument to the per-char transform method.
         */
        const val decodeKey = 1474948586
        const val xorKey = 192
        /**
         * Byte source read by decodeText after its first byte.
         */
        val emptyBytes = ByteArray(0)

        /**
         * Produces a byte array of length 1 - lengthByte * 4, written as ISO-8859-1 text; the
         * first byte comes from seed and every later byte is the previous value plus the next
         * source byte, read from position 4 - offsetByte * 4.
         */
        fun decodeText(seed: Int, offsetByte: Byte, lengthByte: Byte): String {
            var value = 114 - seed * 2
            val source: ByteArray? = emptyBytes
            val scaledLength = lengthByte * 4
            var position = 4 - offsetByte * 4
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index: Int
            if (source == null) {
                var next = position
                index = 0
                next++
                value = position + last
                position = next
            } else {
                index = 0
            }
            while (true) {
                // The byte is written before the end check, so indices 0 through last are all
                // filled; since the array size is last + 1, the loop ends exactly at its final
                // slot. With lengthByte 0, as at every call here, the result is one character.
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val step = source!![position]
                position++
                value += step
            }
        }

        fun decodeChars(
            shift: Int,
            inputChars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            output: Array<Any?>
        ) {
            // Fresh cursor per call; its index, value and shift fields are read here and also
            // handed to the reflected helper, which mutates them.
            val obj = DecodeState()
            val result = CharArray(length)
            obj.index = 0
            while (obj.index < length) {
                obj.value = inputChars[obj.index]
                // The input char code plus offset is truncated to 16 bits by toChar.
                result[obj.index] = (offset + obj.value.code).toChar()
                val index = obj.index
                val current = result[index]
                // Each char is transformed by a reflectively resolved, cached helper
                val transformed = try {
                    val args = arrayOf<Any?>(current.code, decodeKey)
                    // Looked up first with only an id; when that returns null, the seven-argument
                    // call below supplies the Method instead.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // Sign of maxVolume, -1, 0 or 1, plus 67.
                        val first = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 67
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // The comparison against -1 yields 1 for any thread time of zero or more,
                        // so second is 1150 in that case.
                        val second = 1151 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val marker = (41095 - TextUtils.indexOf("", '0', 0)).toChar()
                        val nameSeed: Byte = 1
                        val nameByte = (nameSeed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            marker,
                            -107704919,
                            false,
                            decodeText(nameSeed.toInt(), nameByte, nameByte),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (throwable: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw throwable.cause ?: throwable
                }
                result[index] = transformed
                // The helper advances the cursor of the state object
                try {
                    // The loop above has no increment of its own, so leaving the while depends on
                    // this call changing obj.index.
                    val args = arrayOf<Any?>(obj, obj)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33
                        val second = 2064 - TextUtils.indexOf("", "", 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = (20751 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        val nameByte: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            marker,
                            -108810886,
                            false,
                            decodeText(nameByte.toInt(), nameByte, nameByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Rotates the buffer left by shift, which must not exceed length or arraycopy throws.
            // Example: length 5, shift 2, buffer abcde: temp[0..2) goes to slots 3 and 4,
            // temp[2..5) to slots 0 to 2, giving cdeab.
            if (shift > 0) {
                obj.shift = shift
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                System.arraycopy(
                    temp,
                    0,
                    result,
                    length - obj.shift,
                    obj.shift
                )
                System.arraycopy(
                    temp,
                    obj.shift,
                    result,
                    0,
                    length - obj.shift
                )
            }
            // Reversal happens after rotation: with cdeab from the example above, the stored text
            // would be baedc.
            if (reverse) {
                val chars = CharArray(length)
                obj.index = 0
                while (obj.index < length) {
                    // Slot i takes the mirrored slot length - 1 - i; as in the first loop,
                    // advancing obj.index is left to the reflected call below.
                    chars[obj.index] = result[length - obj.index - 1]
                    try {
                        val args = arrayOf<Any?>(obj, obj)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val first = 33 - (Process.myPid() shr 22)
                            val second = 2064 - View.resolveSizeAndState(0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val marker = ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 20750).toChar()
                            val nameByte: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                marker,
                                -108810886,
                                false,
                                decodeText(nameByte.toInt(), nameByte, nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                // Either branch stores the final text in output[0], the only slot callers read.
                output[0] = String(chars)
            } else {
                output[0] = String(result)
            }
        }
    }
}
