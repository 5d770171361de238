/*
 * Sends a request that updates an alternative-authentication preference and turns the server's
 * answer into an update result. updateAltAuthPreferences first gets device info and wraps the
 * preference key and the device's configValue in a payload. It then builds a POST to the
 * configured url, has configure attach four header pairs, runs the request on the stack and
 * deserializes the response. The header names and values are not kept as literal text: configure
 * produces each one through the companion's decrypt, which reads encryptedChars and calls methods
 * looked up by reflection. The companion's counters are shared by every instance, and each
 * configure and decrypt call changes them without locking.
 */
package com.velberen.android.identity.signin.networking.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferenceRequestPayload
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesResponseDeserializer
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesUpdateResponseDeserializer
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesUpdateResult
import com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer
import com.velberen.android.identity.signin.networking.internal.utils.Utf8DoubleUrlEncoder

import java.lang.reflect.Method

import o.IntBox
import o.MediaBrowserCompat

/**
 * Holds the request stack, serializers and deserializers, and the endpoint url.
 * updateAltAuthPreferences uses the stack, deviceInfoProvider, url, bodySerializer and
 * updateResponseDeserializer for each update call.
 */
internal class AltAuthPreferencesRemote(
    private val stack: SimpleStack,
    identityLogger: IdentityLogger,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val encoder: Utf8DoubleUrlEncoder,
    private val preferencesDeserializer: AltAuthPreferencesResponseDeserializer,
    private val url: String,
    private val bodySerializer: JsonBodySerializer<AltAuthPreferenceRequestPayload>,
    private val updateResponseDeserializer: AltAuthPreferencesUpdateResponseDeserializer,
) {
    /**
     * A logger from identityLogger, scoped to this class.
     */
    private val logger: ClassLogger = identityLogger.classLogger(AltAuthPreferencesRemote::class)

    /**
     * Companion state is shared by all instances, so concurrent configure calls read and write the
     * same counters.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_BASE = 34
        // decryptParity and decryptSeed are used by decrypt. flowState and flowParity are updated
        // on entry to and exit from configure, and each update keeps the stored value in the range
        // 0 to 127.
        private var decryptParity = 0
        private var decryptSeed = 1
        private var flowState = 0
        private var flowParity = 1
        private val encryptedChars = charArrayOf()
        // Passed as the third long argument to the second reflective call for every decoded
        // character.
        private val charKey = 5184352930052568354L

        // Decodes [length] characters of [encryptedChars] around [offset] with [key]; the result is stored in out[0].
        private fun decrypt(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loop index lives in an IntBox so it can be handed to the third reflective call.
            // Nothing else inside the loop changes index.value.
            val index = IntBox()
            val decoded = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val step = decryptSeed + 87
                decryptParity = step % 128
                if (step % 2 != 0) {
                    val position = index.value
                    // In this branch characters are read backwards from offset, while the other
                    // branch reads forwards. For example, with offset 6 and length 3 this branch
                    // reads indices 6, 5, 4 and the other reads 6, 7, 8.
                    val encrypted = encryptedChars[offset - position]
                    // The first reflective call takes the character's code as an int and returns a
                    // Long, which feeds the second call.
                    val charValue = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        // When the lookup by id alone returns null, the call is retried with a
                        // full description, whose last argument lists a single int parameter. The
                        // result is cast to Method and invoked statically with a null receiver.
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.rgb(0, 0, 0) + 16777246,
                                771 - Gravity.getAbsoluteGravity(0, 0),
                                (AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 38418).toChar(),
                                -1012313643,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, encrypted.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException. Rethrowing the cause gives callers the
                        // original exception, and e itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    // The second call combines four values into the decoded long: the first call's
                    // result, the position, charKey and the key's char code.
                    val decodedValue = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 32,
                                192 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                                (View.combineMeasuredStates(0, 0) + 65160).toChar(),
                                1658801404,
                                false,
                                "",
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, charValue, position.toLong(), charKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // decoded is filled by position, so after the first loop each slot holds the
                    // value for that output character.
                    decoded[position] = decodedValue
                    // The same IntBox is passed as both arguments. Since nothing else in the loop
                    // changes index.value, only this call can move the while loop toward length.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTouchSlop() shr 8) + 17,
                                Color.blue(0) + 2183,
                                (Color.rgb(0, 0, 0) + 16810065).toChar(),
                                1853807807,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = index.value
                    val encrypted = encryptedChars[offset + position]
                    val charValue = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - TextUtils.lastIndexOf("", '0', 0),
                                KeyEvent.getModifierMetaStateMask().toByte() + 772,
                                (38418 - PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                                -1012313643,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, encrypted.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val decodedValue = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                32 - View.getDefaultSize(0, 0),
                                192 - (android.os.Process.myPid() shr 22),
                                (KeyEvent.getDeadChar(0, 0) + 65160).toChar(),
                                1658801404,
                                false,
                                "",
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, charValue, position.toLong(), charKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedValue
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2183,
                                (Color.green(0) + 32849).toChar(),
                                1853807807,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass turns each decoded long into a character and again relies on the
            // reflective call to advance index.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                val step = decryptSeed + 87
                decryptParity = step % 128
                // toInt().toChar() keeps only the low 16 bits. A decoded value of 65601, for
                // example, becomes char code 65, because 65601 − 65536 = 65.
                chars[index.value] = decoded[index.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - View.getDefaultSize(0, 0),
                            2182 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (SystemClock.uptimeMillis().compareTo(0L) + 32848).toChar(),
                            1853807807,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out rather than returned. Callers pass a one-slot
            // array and cast out[0] to String.
            out[0] = String(chars)
        }

        // Builds a method name for the reflective lookups from [nameBytes].
        private fun methodName(lengthSeed: Int, indexSeed: Byte, valueSeed: Byte): String {
            // position starts at 3 − 4·indexSeed and moves forward by one for each byte written.
            var position = 3 - indexSeed * 4
            var value = valueSeed * 52 + 65
            val scaledLength = lengthSeed * 4
            val source = nameBytes
            // The result holds 1 − 4·lengthSeed bytes. With lengthSeed 0, the size is 1 and last
            // is 0, so the loop writes result[0] and returns before reading anything from
            // nameBytes.
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var i = 0
            if (source == null) {
                value = -value + last
            }
            while (true) {
                result[i] = value.toByte()
                position++
                if (i == last) {
                    // One char per byte, with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                i++
                value = -source[position] + value
            }
        }
    }

    /**
     * Adds four header name/value pairs to builder and returns the same builder, so the caller can
     * keep chaining.
     */
    private fun configure(builder: SimplerRequest.Builder): SimplerRequest.Builder {
        val entryStep = flowState + 19
        flowParity = entryStep % 128

        // Each header name and value is decoded into its own one-slot array. The key, length and
        // offset arguments are computed from platform calls on constant inputs.
        val firstName = arrayOfNulls<Any>(1)
        decrypt(
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            android.os.Process.getGidForName("") + 7,
            1 - android.os.Process.getElapsedCpuTime().compareTo(0L),
            firstName,
        )
        val firstValue = arrayOfNulls<Any>(1)
        decrypt(
            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 64322).toChar(),
            20 - Color.green(0),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
            firstValue,
        )
        // Both strings are interned before use. The casts rely on decrypt always storing a String
        // in slot 0 when it returns normally.
        builder.header((firstName[0] as String).intern(), (firstValue[0] as String).intern())

        val secondName = arrayOfNulls<Any>(1)
        decrypt(
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            8 - TextUtils.indexOf("", '0', 0),
            26 - KeyEvent.keyCodeFromString(""),
            secondName,
        )
        val secondValue = arrayOfNulls<Any>(1)
        decrypt(
            AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toChar(),
            9 - View.resolveSizeAndState(0, 0, 0),
            35 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
            secondValue,
        )
        // This is the second header pair. Its arguments follow the same pattern of key, length,
        // offset and output slot as the first.
        builder.header((secondName[0] as String).intern(), (secondValue[0] as String).intern())

        val thirdName = arrayOfNulls<Any>(1)
        decrypt(
            (View.resolveSizeAndState(0, 0, 0) + 12985).toChar(),
            19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            KeyEvent.normalizeMetaState(0) + 44,
            thirdName,
        )
        val thirdValue = arrayOfNulls<Any>(1)
        decrypt(
            TextUtils.indexOf("", "").toChar(),
            9 - Color.alpha(0),
            36 - android.os.Process.getElapsedCpuTime().compareTo(0L),
            thirdValue,
        )
        // The third and fourth pairs are added in this fixed order after the first two.
        builder.header((thirdName[0] as String).intern(), (thirdValue[0] as String).intern())

        val fourthName = arrayOfNulls<Any>(1)
        decrypt(
            (MotionEvent.axisFromString("") + 1).toChar(),
            12 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            63 - (KeyEvent.getMaxKeyCode() shr 16),
            fourthName,
        )
        val fourthValue = arrayOfNulls<Any>(1)
        decrypt(
            ((ViewConfiguration.getTapTimeout() shr 16) + 64323).toChar(),
            KeyEvent.keyCodeFromString("") + 20,
            5 - TextUtils.lastIndexOf("", '0'),
            fourthValue,
        )
        builder.header((fourthName[0] as String).intern(), (fourthValue[0] as String).intern())

        // On exit, flowState is recomputed from flowParity, which was set on entry.
        val exitStep = flowParity + 83
        flowState = exitStep % 128
        return builder
    }

    /**
     * Returns the mapped result for the given key. Exceptions thrown by the device info provider,
     * the serializer, the stack or the deserializer are not caught here and reach the caller.
     */
    suspend fun updateAltAuthPreferences(preferenceKey: String): AltAuthPreferencesUpdateResult {
        // deviceInfoProvider is invoked on every call, and its configValue is sent as the device
        // id.
        val deviceInfo = deviceInfoProvider()
        val deviceId = deviceInfo.configValue

        val body = AltAuthPreferenceRequestPayload(preferenceKey, deviceId)

        // The url is set and configure runs before post and build, so the built request carries
        // all four headers.
        val builder = configure(SimplerRequest.builder().url(url))
        val request = builder.post(bodySerializer.toBody(body)).build()

        // The request runs synchronously on the stack from within this suspend function.
        val response: SimpleResponse = stack.execute(request)

        val networkResponse = updateResponseDeserializer.deserialize(response)

        // An Error is reduced to AltAuthPreferencesUpdateResult.Failure, so any detail it carries
        // is dropped. An Expected value is returned unchanged.
        return when (networkResponse) {
            is NetworkResponse.Expected -> networkResponse.value
            is NetworkResponse.Error -> AltAuthPreferencesUpdateResult.Failure
        }
    }
}
