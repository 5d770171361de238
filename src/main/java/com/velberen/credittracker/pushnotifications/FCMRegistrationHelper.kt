/*
 * Gets a Firebase Cloud Messaging token and registers the device with the app's backend, then
 * subscribes it for push alerts or unsubscribes it. One shared helper instance, which
 * resetInstance can replace, holds four resource strings and a RestClient. Its suspend functions
 * turn Google Play services and RestClient callbacks into coroutine continuations, so callers wait
 * for a Boolean. registerAndSubscribeForAlerts runs three steps in order: fetch the token after a
 * Play services check, get a subscription id, then subscribe with that id. Log tags and texts are
 * built at run time by companion decoders that use MethodCache to look up the helper methods they
 * call.
 */
package com.velberen.credittracker.pushnotifications

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoder.CharDecoderState
import decoder.CipherState
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helper class to get FCM token. This token further can be used to subscribe for push alerts.
 */
class FCMRegistrationHelper private constructor() {

    /**
     * The application is fetched once, and the four strings below are read from its resources when
     * the helper is built. A fresh instance from resetInstance reads them again.
     */
    private val application = CreditTrackerApplication.getInstance()
    /**
     * In the shown code, these four fields are read only through the companion accessors
     * defaultErrorTitle, defaultErrorContent, updateTokenErrorCodeKey and unsubscribeErrorCodeKey.
     */
    private val fcmTagValue = application.getString(R.string.ViewPropertyAnimatorCompatSet)
    private val senderIdValue = application.getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
    private val writeValue = application.getString(R.string.MediaSessionCompat)
    private val readValue = application.getString(R.string.MediaControllerCompatApi21Callback)

    // The builder's result is obtained through its static dispatcher.
    private val restClient = RestClient.Builder.create()

    /**
     * Holds the singleton, the constant data and key for the string decoders, and the accessors
     * that the server-call callbacks use.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val keyOffset = 6
        private val encodedBytes = byteArrayOf()
        private const val charKeyOffset = 89
        private const val charKey = -4181183549321431945L
        // Stays null until initCipherKey runs. decodeInts uses key!! on it, so no string may be
        // decoded before the init block below has run.
        private var cipherKey: IntArray? = null

        // Kotlin runs companion initializers in textual order, so this block runs after
        // cipherKey's null initializer. If it were moved above that declaration, the initializer
        // would wipe the key, and decoding TAG and the other strings would fail.
        init {
            initCipherKey()
            // The decoded result is thrown away. The first argument to decodeString is the number
            // of characters kept from the decoded buffer.
            decodeString(21 - TextUtils.indexOf("", "", 0, 0), intArrayOf())
        }

        // Tag for every log call in resetInstance and checkPlayServices.
        private val TAG: String = decodeString(21 - Color.argb(0, 0, 0, 0), intArrayOf())
        private val statusMessage: String =
            decodeString(13 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)), intArrayOf())
        // These codes reach callers only through successStatusCode and alternateSuccessStatusCode.
        private val HTTP_OK = 200
        private val HTTP_NO_CONTENT = 204
        private val subscribeMessage: String =
            decodeString((ViewConfiguration.getScrollBarSize() shr 8) + 39, intArrayOf())
        private val tokenMessage: String = run {
            val complexToFloat = TypedValue.complexToFloat(0)
            decodeString(36 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), intArrayOf())
        }
        // Built eagerly, after TAG and the messages above. Building it reads the application's
        // resource strings.
        private var instance: FCMRegistrationHelper = FCMRegistrationHelper()

        fun getInstance(): FCMRegistrationHelper {
            return instance
        }

        // Logs the current instance, swaps in a new one, and then logs the new one. Callers that
        // kept the old reference still hold the old instance.
        fun resetInstance() {
            LogInstrumentation.d(TAG, decodeCharString(42221 - TextUtils.indexOf("", "", 0, 0), charArrayOf()) + getInstance())
            instance = FCMRegistrationHelper()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seed = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 19841
            LogInstrumentation.d(TAG, decodeCharString(seed, charArrayOf()) + getInstance())
        }

        // Installs the key that decodeInts reads both for its size and for its words.
        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        // decodeInts returns its result through the one-slot array. Interning makes equal decoded
        // texts share one String object.
        private fun decodeString(length: Int, data: IntArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeInts(length, data, out)
            return (out[0] as String).intern()
        }

        // Same pattern as decodeString, but backed by decodeChars and a numeric seed.
        private fun decodeCharString(seed: Int, data: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeChars(seed, data, out)
            return (out[0] as String).intern()
        }

        // Treats data as pairs of ints, each pair being one 64-bit block, and writes four chars
        // per block into a buffer of data.size * 2 chars. Because data[index + 1] is read, data
        // needs an even size.
        private fun decodeInts(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key word goes through the method resolved under id -1091570964. Only the size
            // of the result is used later, at keySize.
            var key = cipherKey
            if (key != null) {
                val transformed = IntArray(key.size)
                for (i in key.indices) {
                    val word = key[i]
                    val value = try {
                        // A Method is looked up by numeric id first and resolved from the given
                        // arguments only when the lookup finds nothing. It is then invoked
                        // statically with a null receiver.
                        var method = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.lastIndexOf("", '0') + 16,
                                598 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 54781).toChar(),
                                1512481468, false,
                                decodeMethodName(keyOffset.toByte(), 0, 0.toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause gives the caller the
                        // original exception.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                key = transformed
            }
            // keySize comes from the transformed key, but the round key words themselves come from
            // sourceKey below.
            val keySize = key!!.size
            val roundKeys = IntArray(keySize)
            var sourceKey = cipherKey
            if (sourceKey != null) {
                val transformed = IntArray(sourceKey.size)
                var i = 0
                while (i < sourceKey.size) {
                    val word = sourceKey[i]
                    val value = try {
                        var method = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodCache.resolve(
                                15 - Drawable.resolveOpacity(0, 0),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 597,
                                (54782 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
                                1512481468, false,
                                decodeMethodName(keyOffset.toByte(), 0, 0.toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i++
                }
                sourceKey = transformed
            }
            // Copies keySize words into roundKeys. The rounds read indices 0 to 17, so the key
            // needs at least eighteen words.
            System.arraycopy(sourceKey, 0, roundKeys, 0, keySize)
            state.index = 0
            // state.index walks through data one block at a time. Each block is decrypted and
            // stored at chars[index * 2] through chars[index * 2 + 3].
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting into 16-bit chars and joining again gives back the original words. For
                // example, data[i] = 0x00410042 gives block[0] = 0x41 and block[1] = 0x42, so left
                // = 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is passed to transformKey before the rounds and again after them, once
                // for each block.
                CipherState.transformKey(roundKeys)
                var round = 0
                // Sixteen Feistel-style rounds. In each round, left is mixed with a round key and
                // run through roundFunction, the resolved method builds the new right half from
                // it, and the old right half becomes left.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = MethodCache.lookup(-359089511)
                        if (method == null) {
                            val nameSeed = (keyOffset - 5).toByte()
                            val nameIndex = (nameSeed - 1).toByte()
                            method = MethodCache.resolve(
                                TextUtils.indexOf("", '0') + 30,
                                1754 - TextUtils.indexOf("", ""),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                240249545, false,
                                decodeMethodName(nameSeed, nameIndex.toInt(), nameIndex),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // Swapping the halves back undoes the last round's exchange. Words 16 and 17 of
                // roundKeys then mask the two halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr here and shr on the input give the same chars, because toChar keeps only
                // the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformKey(roundKeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // advances the block index
                try {
                    var method = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        method = MethodCache.resolve(
                            java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 23,
                            MotionEvent.axisFromString("") + 915,
                            (TextUtils.getCapsMode("", 0, 0) + 51742).toChar(),
                            1629930826, false,
                            decodeMethodName(0.toByte(), 0, 0.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars of the buffer, so length must not be more than
            // data.size * 2. For example, 4 ints give 8 chars, and a length of 6 keeps the first
            // 6.
            out[0] = String(chars, 0, length)
        }

        // Builds a name byte by byte, starting from 116 - seed and adding deltas read from
        // methodNameBytes. Every call in this file passes index 0, so size is 1, and the loop
        // returns after the first byte without reading the table.
        private fun decodeMethodName(seed: Byte, index: Int, offset: Byte): String {
            var position = offset * 2 + 4
            val source = methodNameBytes
            var value = 116 - seed
            val size = 1 - index * 3
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                position++
                value += size
            }
            while (true) {
                bytes[count] = value.toByte()
                if (++count == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source[position]
                position++
                value += delta
            }
        }

        // Makes two passes with the same state. The first turns each input char into a Long
        // through a resolved method, and the second keeps the low 16 bits of each Long as an
        // output char.
        private fun decodeChars(seed: Int, data: CharArray, out: Array<Any?>) {
            val state = CharDecoderState()
            // seed goes to the resolved methods only through state, which is passed to both of its
            // parameters.
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                val character = data[state.index]
                val value = try {
                    var method = MethodCache.lookup(-685635174)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(
                            36 - TextUtils.lastIndexOf("", '0'),
                            283 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each Long is masked with the xor of the two constants. Only its low 16 bits
                // survive the toInt().toChar() conversion below.
                values[position] = value xor (charKey xor 0x63ac783c8156cb00L)
                // advances the character index
                try {
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.resolve(
                            21 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            660 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 23601).toChar(),
                            -930504990, false,
                            decodeEncoded(0.toByte(), 0, (0 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Restarts the index and uses the same advancing method (742444722) as the first pass,
            // so both passes visit the same positions.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.alpha(0) + 21,
                            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 659,
                            (23601 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -930504990, false,
                            decodeEncoded(0.toByte(), 0, (0 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Every call in this file passes seed 0, so size is 1. The loop writes 100 - index * 3 and
        // returns before it reads encodedBytes.
        private fun decodeEncoded(seed: Byte, index: Int, offset: Byte): String {
            val size = 1 - seed * 4
            var position = offset + 4
            val source = encodedBytes
            var value = 100 - index * 3
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                value = size + -position
            }
            while (true) {
                position++
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[position]
                count = next
            }
        }

        // What the helper's server-call callbacks (UpdatePushNotificationTokenCallback,
        // UnsubscribeFromPushNotificationsCallback) read of it: the statuses that count as done, the
        // texts a failure without its own reports, and the message of a call that found no connection.
        fun successStatusCode(): Int = HTTP_OK

        // Callers accept this status as well as the one from successStatusCode.
        fun alternateSuccessStatusCode(): Int = HTTP_NO_CONTENT

        // These take an instance because the strings are instance fields read at construction, so
        // each result follows the helper passed in.
        fun defaultErrorTitle(helper: FCMRegistrationHelper): String = helper.fcmTagValue

        fun defaultErrorContent(helper: FCMRegistrationHelper): String = helper.senderIdValue

        fun updateTokenErrorCodeKey(helper: FCMRegistrationHelper): String = helper.writeValue

        fun unsubscribeErrorCodeKey(helper: FCMRegistrationHelper): String = helper.readValue

        // Only first + second matters, and args and third are ignored. For example, 5 and -3 sum
        // to 2 and return statusMessage, while 1 and 0 throw IllegalArgumentException("1").
        fun dispatch(args: Array<Any>, first: Int, second: Int, third: Int): Any = when (first + second) {
            2 -> statusMessage
            else -> throw IllegalArgumentException((first + second).toString())
        }
    }


    /**
     * Failures from fetchGcmToken reach the caller as exceptions, while later steps report failure
     * by returning false.
     */
    suspend fun registerAndSubscribeForAlerts(): Boolean {

        //get FCM token
        val fcmToken = fetchGcmToken()
        // The arguments of this dispatch call add up to 5, and the third is the current time cut
        // to an Int. If the result is non-null and not a String, the cast throws.
        val ssoId = SharedPreferenceUtils.dispatch(arrayOf<Any?>(), 1106945603, -1106945598, System.currentTimeMillis().toInt()) as String?
        val subscriptionId = updatePushNotificationToken(ssoId, fcmToken)
        return subscribeForPushNotification(subscriptionId)
    }

    suspend fun unsubscribeFromAlerts(): Boolean {
        // The value from the same dispatch call is passed on as the token to unsubscribe.
        return unsubscribeFromPushNotifications(
            SharedPreferenceUtils.dispatch(arrayOf<Any?>(), 1106945603, -1106945598, System.currentTimeMillis().toInt()) as String?
        )
    }

    //function to unsubscribe from existing push notification subscription
    private suspend fun unsubscribeFromPushNotifications(fcm_token: String?): Boolean {
        return suspendCancellableCoroutine { cancellableContinuation ->
            if (fcm_token?.isEmpty() == true) {
                cancellableContinuation.resume(false)
            } else {
                // The callback is given the continuation. The caller stays suspended until that
                // callback resumes it.
                restClient.unsubscribePush(fcm_token, UnsubscribeFromPushNotificationsCallback(cancellableContinuation, this))
            }
        }
    }

    private suspend fun fetchGcmToken(): String {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val resultCode = checkPlayServices()
            // a non-zero code means Google Play services are not usable
            if (resultCode != 0) {
                // The caller sees the Play services error text for this code as the exception
                // message.
                val errorString = GoogleApiAvailability.getInstance().getErrorString(resultCode)
                cancellableContinuation.resumeWithException(RuntimeException(errorString))
            } else {
                // The token arrives asynchronously, and the listener resumes the waiting coroutine
                // exactly once.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(OnCompleteListener<String> { task ->
                        if (task.isSuccessful) {
                            cancellableContinuation.resume(task.result)
                        } else {
                            // A cancelled Task is unsuccessful but has no exception, so in that
                            // case a plain RuntimeException is thrown.
                            cancellableContinuation.resumeWithException(task.exception ?: RuntimeException())
                        }
                    })
            }
        }
    }

    private suspend fun updatePushNotificationToken(ssoId: String?, fcmToken: String): String {
        // Unlike the token fetch, this wait cannot be cancelled.
        return suspendCoroutine { continuation ->
            val packageName = CreditTrackerApplication.getInstance().packageName
            // Resumes right away with a non-empty ssoId. Only a null or empty ssoId makes the
            // updateAlertToken call, which also receives that null or empty value.
            if (!ssoId.isNullOrEmpty()) {
                continuation.resume(ssoId)
            } else {
                // The callback gets fcmToken and this helper, and it must resume the continuation
                // with the subscription id.
                restClient.updateAlertToken(fcmToken, ssoId, packageName, UpdatePushNotificationTokenCallback(fcmToken, continuation, this))
            }
        }
    }

    private suspend fun subscribeForPushNotification(subscriptionId: String): Boolean {
        return suspendCoroutine { continuation ->
            restClient.subscribePush(subscriptionId, object : ApiCallback<Void> {
                override fun onSuccess(response: ApiResponse<Void>) {
                    // Only 2xx counts as success. A 304 delivered to onSuccess, for example, gives
                    // false.
                    continuation.resume(response.statusCode in 200..299)
                }

                override fun onError(response: ApiResponse<Void>) {
                    // A failed call returns false instead of throwing, unlike a failed token
                    // fetch.
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * Logs the library version code, the availability result with its error text, and whether the
     * error is user-resolvable. It returns the raw result code for fetchGcmToken to check.
     */
    private fun checkPlayServices(): Int {
        val tag = TAG
        val versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        val versionPrefix = decodeString(MotionEvent.axisFromString("") + 48, intArrayOf())
        LogInstrumentation.d(tag, StringBuilder(versionPrefix).append(versionCode).toString())
        // Availability is checked against the application context fetched when the helper was
        // built.
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
        val errorString = GoogleApiAvailability.getInstance().getErrorString(resultCode)
        val resultPrefix = decodeString(View.MeasureSpec.getMode(0) + 40, intArrayOf())
        val builder = StringBuilder(resultPrefix).append(resultCode)
        val errorPrefix = decodeString(15 - View.combineMeasuredStates(0, 0), intArrayOf())
        LogInstrumentation.d(tag, builder.append(errorPrefix).append(errorString).toString())
        // Resolvability is only logged. No dialog or fix flow is started from here.
        val resolvable = GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)
        val resolvablePrefix = decodeString(AndroidCharacter.getMirror('0').code - 1, intArrayOf())
        LogInstrumentation.d(tag, StringBuilder(resolvablePrefix).append(resolvable).toString())
        return resultCode
    }
}
