/*
 * Builds an analytics handler lazily and supplies the settings and device id it is built from. The
 * class runs as the coroutine scope it is given, so the lazy async job that creates the handler is
 * a child of that scope. The first `getHandler` call starts the job, which runs
 * `provideAnalyticsClient`; that in turn calls `provideAnalyticSettings` to gather the app name,
 * package info, version name and device info. Some fixed strings are rebuilt at runtime by the
 * companion's `decodeString`, which works from the companion tables and reflective helper methods.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.analytics.AnalyticsClient
import com.velberen.analytics.AnalyticsSettings
import com.velberen.analytics.OneAnalyticsHandler
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Delegating `CoroutineScope` to `scope` means `async` and every coroutine started here inherit
 * that scope's context, including its cancellation.
 */
class OneAnalyticsProvider(
    private val appId: String,
    private val context: Context,
    private val networkStack: NetworkStack,
    private val baseUrl: String,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val applicationNameProvider: () -> String,
    scope: CoroutineScope
) : CoroutineScope by scope {

    /**
     * `CoroutineStart.LAZY` defers all work until the first await, and later awaits reuse the same
     * result. If creation throws, every await rethrows that failure.
     */
    private val oneAnalytics: Deferred<OneAnalyticsHandler> = async(start = CoroutineStart.LAZY) {
        provideAnalyticsClient().let {
            // The client is passed by name and the two integer settings are passed by position.
            OneAnalyticsHandler(
                client = it,
                1,
                0,
            )
        }
    }

    private suspend fun provideAnalyticsClient(): AnalyticsClient {
        // The cast to `Application` throws `ClassCastException` if `applicationContext` is some
        // other kind of `Context`. The version-name lambda uses `packageInfo.versionName` when
        // present and falls back to an interned decoded string only when it is null.
        return AnalyticsClient(
            context = context,
            application = context.applicationContext as Application,
            networkStack = networkStack,
            settings = provideAnalyticSettings(
                versionNameProvider = { packageInfo ->
                    packageInfo.versionName ?: decodeString(
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 34).toByte(),
                        Color.blue(0) + 316273189,
                        (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 831395804,
                        AndroidCharacter.getMirror('0').code - 143
                    ).intern()
                }
            )
        )
    }

    /**
     * The steps run in order: application name, package name, package info, version name, and
     * finally the suspending device-info lookup. If `getPackageInfo` throws, no device info is
     * requested.
     */
    suspend fun provideAnalyticSettings(versionNameProvider: (PackageInfo) -> String): AnalyticsSettings {
        val applicationName = applicationNameProvider()
        val packageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        val versionName = versionNameProvider(packageInfo)
        val deviceInfo = deviceInfoProvider()

        // `enabled` is passed as false while `enabledProvider` reports `isEnabled()`. The device
        // fields are read from the one `DeviceInfo` fetched above, with `deviceId` taken from
        // `configValue` and `buildNumber` from `sdkValue`.
        return AnalyticsSettings(
            endpoint = baseUrl,
            enabled = false,
            enabledProvider = { isEnabled() },
            deviceModel = deviceInfo.model,
            deviceName = deviceInfo.deviceName,
            customerId = decodeString(
                (SystemClock.elapsedRealtimeNanos().sign - 77).toByte(),
                316273255 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                TextUtils.getOffsetBefore("", 0) - 831395856,
                (KeyEvent.getMaxKeyCode() shr 16) - 95
            ).intern(),
            osVersion = deviceInfo.osVersion,
            buildNumber = deviceInfo.sdkValue,
            appId = appId,
            applicationName = applicationName,
            deviceId = deviceInfo.configValue,
            appVersion = versionName,
            packageName = packageName
        )
    }

    /**
     * This calls `deviceInfoProvider` again on every call rather than reusing the settings' copy.
     * It returns the same `configValue` field that the settings use as `deviceId`.
     */
    suspend fun provideDeviceId(): String {
        val deviceInfo = deviceInfoProvider()
        return deviceInfo.configValue
    }

    /**
     * The first caller starts handler creation, and all callers suspend until it completes.
     */
    suspend fun getHandler(): OneAnalyticsHandler {
        return oneAnalytics.await()
    }

    /**
     * This always returns true, so `enabledProvider` always reports enabled.
     */
    private fun isEnabled(): Boolean = true

    companion object {
        /**
         * `decodeName` reads `nameBytes` only when it emits more than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * The three keys are passed to the reflective helpers or XORed with the 64-bit constant
         * below to derive indices and lengths.
         */
        private val indexKey = -422442212
        private val lengthKey = 200541849
        private val charKey = 981081750
        /**
         * A non-null `byteTable` selects the byte branches in `decodeString`, and `shortTable` is
         * read only when `byteTable` is null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        // Rebuilds an obfuscated string from the lookup tables above.
        private fun decodeString(xorMask: Byte, start: Int, offset: Short, seed: Int, lengthSeed: Int): String {
            // `state` carries the read index, the loop counter, the previous character and the
            // current character across the reflective helper calls.
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The length comes from a reflective helper that is fetched by id and built with
            // `decodeName` when the lookup returns null.
            var length = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.red(0) + 41,
                        SystemClock.uptimeMillis().sign + 1217,
                        Color.red(0).toChar(),
                        1993533228,
                        false,
                        decodeName((-1).toByte(), 0.toByte(), 0.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // This rethrows the invoked method's own exception rather than the reflection
                // wrapper, falling back to the wrapper when it has no cause.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    var index = 0
                    while (index < table.size) {
                        // Each table byte is passed through a one-argument reflective helper into
                        // a fresh array, leaving `byteTable` itself unchanged.
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.indexOf("", '0', 0, 0) + 35,
                                    TextUtils.indexOf("", '0') + 1984,
                                    (8567 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                    -734731147,
                                    false,
                                    decodeName((-1).toByte(), 1.toByte(), 0.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    // A reflective helper maps `start` and `indexKey` to the position of the
                    // stored length.
                    val position = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 41,
                                1218 - Color.green(0),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                                1993533228,
                                false,
                                decodeName((-1).toByte(), 0.toByte(), 0.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is XORed and then shifted by a `lengthKey` term, and the sum
                    // is truncated to a byte. The length therefore lies in -128..127, and any
                    // non-positive result yields an empty string.
                    length = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // This is the same derivation as above, using `shortTable` and truncating to a
                    // short.
                    length = ((shortTable!![start + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                        xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // When the length is zero or negative, the empty builder is returned.
            if (length > 0) {
                // This sets the starting read index, adding one when the length was read from a
                // table. Reads then move downward from this index.
                state.ArtificialStackFrames = start + length - 2 +
                    (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + (if (fromTable == 0) 0 else 1)
                // The four-argument helper receives `state`, `seed`, `charKey` and `builder` and
                // returns the builder. The first character it leaves in `ICustomTabsCallbackStub`
                // is appended here.
                val appended = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - TextUtils.indexOf("", "", 0, 0),
                            2043 - View.MeasureSpec.getSize(0),
                            (12290 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            -1074284560,
                            false,
                            decodeName((-1).toByte(), 3.toByte(), 0.toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
                // `a` holds the previous character, because each later character is derived from
                // it.
                state.a = state.ICustomTabsCallbackStub
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        // Each byte is XORed with the 64-bit constant and truncated back to a
                        // byte. The decoded copy only decides `useBytes`, while the loop still
                        // reads `byteTable`.
                        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                // The counter starts at 1 because the first character is already appended, so the
                // loop adds length minus one more characters.
                state.ICustomTabsCallback = 1
                while (state.ICustomTabsCallback < length) {
                    if (useBytes != 0) {
                        // The element is read and the index is then decremented, so characters
                        // come from successively lower positions.
                        val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toByte()
                        // Each new character is the previous character code plus `((value +
                        // offset)` truncated, XORed with `xorMask)`. For example, a previous 'A'
                        // (65) plus a term of 3 gives 68, which is 'D'.
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + offset).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + offset).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    // The new character is appended and becomes the base for the next step.
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // The builder holds at most `length` characters.
            return builder.toString()
        }

        // Rebuilds a reflective lookup name from nameBytes.
        private fun decodeName(first: Byte, second: Byte, count: Short): String {
            val source = nameBytes
            // `index` tracks the position in `nameBytes`, and `value` is the running byte value.
            var index = first + 4
            var value = second + 108
            // The result holds `count * 2 + 1` bytes. With `count` 0, as in every call here, one
            // byte is written and returned before `nameBytes` is read.
            val last = count * 2
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                // When `source` is null, the starting value comes from `index` and `last` instead
                // of `second`.
                value = index + -last
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so a negative byte
                    // becomes a character in 128..255.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next `nameBytes` entry.
                position++
                value += -source!![index]
            }
        }
    }
}
