/*
 * Builds DeviceInfo snapshots for callers of actual by sending each request through a lazily
 * started coroutine actor. On first use the actor collects a fingerprint from MobileAPI, parses it
 * as JSON and computes values that stay fixed for the actor's lifetime. It then answers queued
 * requests one at a time, in arrival order, with a new DeviceInfo that joins those cached values
 * with values read fresh for that request. String constants such as property names, JSON keys and
 * locale fragments are rebuilt at run time by decryptString, which runs a 16-round cipher over
 * char pairs and calls helper methods reached through reflection.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import com.velberen.sdk.device.fingerprint.MobileAPI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Locale
import java.util.Properties
import kotlin.math.sign

/**
 * extraParam is only used as the monitor that serializes MobileAPI access, and enrich is applied
 * once, to the config value, when the actor starts.
 */
internal class AndroidDeviceInfoProvider(
    private val context: Context,
    scope: CoroutineScope,
    private val appNameWithVersion: AppNameWithVersion,
    private val enrich: suspend (String) -> String,
    private val stringSupplier: () -> String,
    private val configSource: suspend () -> String,
    private val telephonySupplier: () -> DeviceFingerprintTelephony,
    private val extraParam: Any,
    private val logger: IdentityLogger,
) {

    private val labelLogger: LabelLogger = logger.labelLogger(AndroidDeviceInfoProvider::class)

    /**
     * Actor for Android Device Info that collects the cached values once and then processes the intentions
     * in order.
     */
    private val intentions: SendChannel<Intention> = scope.actor(
        start = CoroutineStart.LAZY,
        capacity = Channel.UNLIMITED,
    ) {
        // A malformed fingerprint makes the JSONObject constructor throw, which fails the actor's
        // coroutine before any request is answered.
        val sdkInfoJson = JSONObject(getMobileSdkInfo(extraParam).info)
        val configValue = configSource()
        val deviceName = sdkInfoJson.readDeviceName()
        val sdkValue = sdkInfoJson.readOptionalValue()
        // Everything in this holder is computed once per provider, so configSource and enrich run
        // a single time no matter how many requests follow.
        val tmpCachedDeviceInfoValues = CachedDeviceInfoValues(
            configValue,
            deviceName,
            sdkValue,
            enrich(configValue),
            appNameWithVersion.appName,
            appNameWithVersion.version,
            Build.VERSION.RELEASE,
            Build.MODEL,
        )

        // this code will be called every time a message is received
        for (intention: Intention in channel) {
            // The fingerprint is passed as a lambda, so a new one is collected only when that
            // lambda is invoked. stringSupplier, localeTag and readBoard are read again on every
            // request.
            val tmpAndroidDeviceInfo = DeviceInfo(
                { getMobileSdkInfo(extraParam) },
                tmpCachedDeviceInfoValues.configValue,
                tmpCachedDeviceInfoValues.deviceName,
                stringSupplier(),
                tmpCachedDeviceInfoValues.enrichedValue,
                tmpCachedDeviceInfoValues.appName,
                tmpCachedDeviceInfoValues.sdkValue,
                tmpCachedDeviceInfoValues.appVersion,
                tmpCachedDeviceInfoValues.osVersion,
                localeTag(),
                tmpCachedDeviceInfoValues.model,
                readBoard(),
            )

            // Get is the only Intention subtype, so this when covers every case and each request's
            // deferred is completed exactly once.
            when (intention) {
                is Intention.Get -> intention.deferred.complete(tmpAndroidDeviceInfo)
            }
        }
    }

    /**
     * Each call makes its own deferred. Because the channel is unlimited, send does not wait for
     * space, and the first send also starts the lazy actor. await then suspends until the actor
     * reaches this request.
     */
    val actual: suspend () -> DeviceInfo = {
        val get = Intention.Get(CompletableDeferred())
        intentions.send(get)
        get.deferred.await()
    }

    /**
     * Requests carry their reply as a CompletableDeferred, so the caller waits only on its own
     * result while the actor handles the queue in order.
     */
    private sealed class Intention {
        data class Get(val deferred: CompletableDeferred<DeviceInfo> = CompletableDeferred()) :
            Intention()
    }

    /**
     * Reads the fingerprint from the mobile SDK while holding [lock] and combines it with the telephony data.
     */
    private fun getMobileSdkInfo(lock: Any): MobileSdkInfo {
        // Declared outside the synchronized block so the value can be used after the lock is
        // released.
        val fingerprint: String?
        synchronized(lock) {
            // Getting the instance, configuring it, collecting and releasing all happen under the
            // same lock, so two collections never overlap on one lock object.
            val mobileApi = MobileAPI.getInstance(context)
            // Both property names and values are decoded at call time rather than stored as plain
            // literals.
            val properties = Properties()
            properties.setProperty(
                decryptString(Color.green(0) + 17, charArrayOf()),
                decryptString(Process.getElapsedCpuTime().sign, charArrayOf('\ue878', '\ufe2e')),
            )
            properties.setProperty(
                decryptString(SystemClock.uptimeMillis().sign + 16, charArrayOf()),
                decryptString(-ImageFormat.getBitsPerPixel(0), charArrayOf('\ue878', '\ufe2e')),
            )
            val initializedApi = mobileApi.configure(properties)
            fingerprint = initializedApi.collectFingerprint()
            initializedApi.release()
        }
        // Telephony data is read after the lock is released, so a slow supplier does not hold up
        // other fingerprint collections.
        val telephony = telephonySupplier()
        // A null fingerprint ends here in a NullPointerException.
        return MobileSdkInfo(fingerprint!!.withTelephony(telephony))
    }

    /**
     * Reads the value that [decodeValue] derives from the context.
     */
    private fun readBoard(): String {
        // Delegates to networkOperator on every request, so this value is never cached.
        return networkOperator(context)
    }

    /**
     * Falls back to [Build.DEVICE] when the key is missing.
     */
    private fun JSONObject.readDeviceName(): String {
        return try {
            // getString throws JSONException for a missing key, which the catch turns into the
            // fallback.
            getString(decryptString(10 - Color.alpha(0), charArrayOf()))
        } catch (e: JSONException) {
            Build.DEVICE
        }
    }

    /**
     * Returns an empty string when the key is missing.
     */
    private fun JSONObject.readOptionalValue(): String {
        // The presence check and the read below decode their keys from separate expressions. A
        // value that is present but not a String makes the cast below throw ClassCastException.
        if (!has(decryptString(ExpandableListView.getPackedPositionForGroup(0).sign + 10, charArrayOf()))) {
            return ""
        }
        return get(decryptString(10 - (Process.myTid() shr 22), charArrayOf())) as String
    }

    private fun localeTag(): String {
        // The default locale's toString form is lowercased using the same locale before the
        // decoded fragment is replaced.
        val locale = Locale.getDefault().toString().lowercase(Locale.getDefault())
        return locale.replace(
            decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf('\ucbc1', '\u5db7')),
            decryptString(1 - Color.alpha(0), charArrayOf('\u0344', '\u2102')),
        )
    }

    /**
     * The four char keys feed the two halves of each cipher round in decryptString.
     */
    private companion object {
        private const val FIRST_MIX_KEY = '\u7025'
        private const val FIRST_ROUND_KEY = '\ub843'
        private const val SECOND_MIX_KEY = '\u68f1'
        private const val SECOND_ROUND_KEY = '\ud456'
        private val NAME_BYTES = byteArrayOf()

        /**
         * Decodes a string stored as enciphered char pairs and keeps its first [length] chars.
         */
        private fun decryptString(length: Int, data: CharArray): String {
            // cursor.a is the index of the current char pair, and output keeps the same size as
            // data.
            val cursor = ICustomTabsCallbackStubProxy()
            val output = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            // data must hold an even number of chars, because each pass reads the pair at cursor.a
            // and cursor.a + 1.
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                // sum drops by 40503 after each of the 16 rounds, so it goes from 58224 down to
                // 58224 - 16 * 40503 = -589824.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // The mix key is XORed with a 64-bit constant and cut back through Int to
                    // Char, so only its low 16 bits are used.
                    val leftMixed = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    // The reflected Method is invoked with a null receiver, so it must be static;
                    // it combines the right char, the mixed left value, the shifted left value and
                    // a round key into the new right char.
                    block[1] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - ((Process.getThreadPriority(0) + 20) shr 6),
                                695 - (ViewConfiguration.getTouchSlop() shr 8),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        (method as Method).invoke(null, right.code, leftMixed, leftShifted, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    val mixedRight = block[1]
                    val currentLeft = block[0]
                    val rightMixed = (mixedRight.code + sum) xor
                        ((mixedRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShifted = mixedRight.code ushr 5
                    block[0] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 35,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 695,
                                (10528 - PointF.length(0.0f, 0.0f).let {
                                    if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
                                }).toChar(),
                                436327759,
                                false,
                                lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        (method as Method).invoke(null, currentLeft.code, rightMixed, rightShifted, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // After all 16 rounds the finished pair is written back at the same position it
                // was read from.
                output[cursor.a] = block[0]
                output[cursor.a + 1] = block[1]
                try {
                    // This reflected call receives the cursor twice, and the loop depends on it to
                    // advance cursor.a, since nothing else here changes it.
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - View.MeasureSpec.getMode(0),
                            1809 - (ViewConfiguration.getTapTimeout() shr 16),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -301187311,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer are returned.
            return String(output, 0, length)
        }

        /**
         * Builds the name of the method that [decryptString] looks up.
         */
        private fun lookupName(start: Int, count: Int, base: Int): String {
            // index starts at 3 for start 0, and each byte after the first subtracts the next
            // entry of source from the running value.
            var index = 3 - start * 3
            var value = 99 - base
            // count sets how many bytes follow the first one. With count 0, last is 0, so the loop
            // writes one byte and returns before reading source.
            val last = count * 4
            val source = NAME_BYTES
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value += -last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1
                    // chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
            }
        }
    }
}
