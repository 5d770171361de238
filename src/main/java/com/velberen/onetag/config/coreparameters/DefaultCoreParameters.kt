/*
 * Supplies the CoreParameters values that describe the app, the device, the OS, the locale, the
 * network and the session, mostly read from Context, PackageManager, Build and system services.
 * The interface overrides near the end delegate to the get* functions above them, so each value is
 * actually computed in those functions. Several system-service names and returned constants are
 * built at run time by the companion's decodeString and decodeCharPairs, which in turn call helper
 * methods looked up through reflection. The service managers and the active-network snapshot are
 * captured once at construction, while the fallback device id and the session id are per-instance
 * state.
 */
package com.velberen.onetag.config.coreparameters

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import com.velberen.onetag.config.urlwrapper.PublishEnvironment
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@SuppressLint("PrivateApi", "HardwareIds")
open class DefaultCoreParameters(private val context: Context) : CoreParameters {
    /**
     * Random fallback id, created at most once per instance and only when the settings id is
     * unusable, so deviceId() and userId() return the same value for the life of this object.
     */
    private var cachedId: String? = null

    /**
     * Resolved once at construction using a decoded service name; the non-null cast makes
     * construction fail if the service is missing or of another type.
     */
    private val connectivityManager =
        context.getSystemService(
            decodeString(1627521695, 0, -907561802, 0, -97).intern(),
        ) as ConnectivityManager
    /**
     * Snapshot taken at construction, so later connectivity changes are not seen by
     * getNetworkManger; it is null when no network is active.
     */
    private val networkInfo = connectivityManager.activeNetworkInfo

    private val telephonyManager =
        context.getSystemService(
            decodeCharPairs(5, 107, charArrayOf()).intern(),
        ) as TelephonyManager

    @SuppressLint("MissingPermission")
    final fun getNetworkManger(): String? {
        return if (networkInfo?.isConnected == true &&
            telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA
        ) {
            telephonyManager.networkOperatorName!!
        } else {
            decodeString(1627521695, 0, -907561856, 0, -108).intern()
        }
    }

    fun getAgentType(): String {
        return Build.MODEL
    }

    /**
     * Reads a secure-settings string under a decoded key and returns it unless it is null or
     * equals a decoded sentinel value; in those two cases it returns the per-instance random UUID
     * instead, so one instance never reports two different fallback ids.
     */
    fun getDeviceId(): String {
        val settingsId =
            Settings.Secure.getString(
                context.contentResolver,
                decodeString(1627521706, 0, -907561804, 0, -99).intern(),
            )

        return if (decodeString(1627521680, 0, -907561844, 0, -93).intern() == settingsId ||
            settingsId == null
        ) {
            // Lazy creation: the first unusable read generates the UUID, and later calls reuse it.
            if (cachedId == null) {
                cachedId = UUID.randomUUID().toString()
            }
            cachedId!!
        } else {
            settingsId
        }
    }

    fun getAppName(): String {
        // Uses the label PackageManager resolves for this app, which may come from a resource and
        // follow the current locale.
        return context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    }

    final fun getAppVersion(): String {
        // When versionName is null, the nullable toString() gives the text "null" rather than
        // throwing.
        return context.packageManager
            .getPackageInfo(
                context.packageName,
                0,
            ).versionName
            .toString()
    }

    final fun getDeviceLanguage(): String {
        // BCP 47 tag of the default locale, such as "en-US", which locale() reports unchanged.
        return Locale.getDefault().toLanguageTag()
    }

    final fun getOS(): String {
        return decodeCharPairs(7, 12, charArrayOf()).intern()
    }

    fun getOSVersion(): String {
        // Reports the API level as text, so API 33 gives "33", not a release name; sdkVersion()
        // produces the same digits through getOSApi.
        return Build.VERSION.SDK_INT.toString()
    }

    final fun getOSApi(): Int {
        return Build.VERSION.SDK_INT
    }

    final fun getViewportType(): String {
        // The safe cast gives null when the service is unavailable, and a null manager falls
        // through to the else branch.
        val uiModeManager =
            context.getSystemService(decodeCharPairs(6, 79, charArrayOf()).intern()) as? UiModeManager

        // The choice depends only on night mode being set to yes; auto or custom night modes take
        // the else branch.
        return if (uiModeManager?.nightMode == UiModeManager.MODE_NIGHT_YES) {
            decodeString(1627521675, 0, -907561801, 0, -105).intern()
        } else {
            decodeString(1627521666, 0, -907561793, 0, -104).intern()
        }
    }

    fun getGrantedPermissions(): String? {
        // Returns null, which read() turns into an empty string through orEmpty.
        return null
    }

    final fun getDeclaredPermissions(): String? {
        return null
    }

    final fun getPermissions(): String? {
        return null
    }

    fun getDeviceInformation(): String? {
        return null
    }

    fun getPublicOS(): String? {
        return null
    }

    final fun getExtendedOS(): String {
        // The build's incremental identifier, a finer-grained value than the API level reported by
        // getOSVersion.
        return Build.VERSION.INCREMENTAL
    }

    final fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    final fun getPlugins(): String {
        return decodeString(1627521670, 0, -907561801, 0, -103).intern()
    }

    /**
     * Created when the instance is constructed, so every new DefaultCoreParameters starts a new
     * session id while one instance keeps the same id.
     */
    private val sessionId = UUID.randomUUID().toString()

    override fun packageName(): String = context.packageName

    /**
     * Same value as packageName(); both come from the Context package name.
     */
    override fun appId(): String = context.packageName

    override fun appVersion(): String = getAppVersion()

    override fun appName(): String = getAppName()

    override fun platform(): String = getOS()

    override fun osVersion(): String = getOSVersion()

    override fun deviceModel(): String = getAgentType()

    override fun deviceManufacturer(): String = getManufacturer()

    override fun deviceId(): String = getDeviceId()

    override fun sessionId(): String = sessionId

    // The user of an unsigned-in tracker is the device.
    override fun userId(): String = getDeviceId()

    override fun locale(): String = getDeviceLanguage()

    override fun timezone(): String = TimeZone.getDefault().id

    /**
     * The long version code is narrowed with toInt, which keeps its low 32 bits. With version-code
     * major 1 and versionCode 42, the long is 0x1_0000002A and the result is 42.
     */
    override fun buildNumber(): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    override fun read(): String = getGrantedPermissions().orEmpty()

    /**
     * Like read(), this maps a null from getDeclaredPermissions to an empty string.
     */
    override fun write(): String = getDeclaredPermissions().orEmpty()

    override fun sdkVersion(): String = getOSApi().toString()

    /**
     * A debuggable build reports INTEGRATION and any other build reports PRODUCTION, and the
     * enum's name is returned. For example, flags containing FLAG_DEBUGGABLE give "INTEGRATION".
     */
    override fun environment(): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            PublishEnvironment.INTEGRATION.name
        } else {
            PublishEnvironment.PRODUCTION.name
        }

    /**
     * Display scale factor, such as 2.0 on a 320 dpi screen.
     */
    override fun pixelDensity(): Float = context.resources.displayMetrics.density

    override fun screenLayout(): String = getViewportType()

    override fun radioInfo(): String? = getNetworkManger()

    /**
     * Holds the tables and integer keys the decoders consume; the keys are combined with XOR_KEY
     * or passed to the reflective helpers rather than used directly.
     */
    companion object {
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        private val reflectionNameData = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val gridKey = '\ucfcf'
        private val indexKey = -1794507847
        private val lengthKey = 200541866
        private val appendKey = 1038896490
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        // Rebuilds a string from the encoded byte or short table, one character after another.
        private fun decodeString(start: Int, shift: Short, appendArg: Int, mask: Byte, lengthArg: Int): String {
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The length argument is first passed through resolveInt with lengthKey; a result of
            // -1 means the real length must be read from a table, which fromTable records as 1 and
            // later adds to the start offset.
            var length = resolveInt(lengthArg, lengthKey)
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                val bytes = byteTable
                // The byte table is used when present; otherwise the short table is indexed and
                // the `!!` fails if it is also null.
                length = if (bytes != null) {
                    // Every byte of the table is passed through decodeByte before the length entry
                    // is read.
                    for (value in bytes) {
                        decodeByte(value)
                    }
                    val index = resolveInt(start, indexKey)
                    ((bytes[index].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all work and returns an empty string.
            if (length > 0) {
                // The starting table position comes from start, length, indexKey and fromTable;
                // reads then walk backward through the table because of the post-decrement.
                state.ArtificialStackFrames = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromTable
                // appendFirst receives the state and builder, and the state's current character is
                // appended to the builder it returns; that character becomes the base for the
                // following one.
                appendFirst(state, appendArg, builder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                val useBytes = byteTable != null
                state.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character is already written, so a
                // length of 4 runs this loop three times.
                while (state.ICustomTabsCallback < length) {
                    if (!useBytes) {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each new character is the previous character's code plus the table value
                        // after adding shift, narrowing and XOR with mask, so one wrong table
                        // entry shifts every later character.
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        // Rebuilds a string from character pairs looked up in the decoded character grid.
        private fun decodeCharPairs(length: Int, shift: Byte, input: CharArray): String {
            val state = ICustomTabsService()
            // The table is decoded into a fresh copy on each call; the companion's charTable
            // itself is never modified.
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (k in table.indices) {
                    decoded[k] = decodeChar(table[k])
                }
                table = decoded
            }
            // Grid width used to turn a row and a column into a table index as row * width +
            // column.
            val width = decodeChar(gridKey).code
            val out = CharArray(length)
            val pairsEnd: Int
            // With an odd length, the final character is outside every pair and is only shifted.
            // For length 5, pairs fill positions 0–1 and 2–3, and position 4 is input[4] minus
            // shift.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                out[pairsEnd] = (input[pairsEnd].code - shift).toChar()
            } else {
                pairsEnd = length
            }
            if (pairsEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairsEnd) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // Two identical characters are not looked up in the grid; both are just
                    // shifted.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        out[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        out[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                    } else if (matchIndex(state, width) == state.ICustomTabsService) {
                        val first = firstIndex(state, width)
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                        out[state.ICustomTabsCallbackStub] = table!![first]
                        out[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else if (state.a == state.ArtificialStackFrames) {
                        // Same-row case: both columns step back one with wraparound, so with width
                        // 5 column 0 becomes 4 and column 3 becomes 2.
                        state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width
                        state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width
                        val first = state.a * width + state.ICustomTabsCallbackStubProxy
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                        out[state.ICustomTabsCallbackStub] = table!![first]
                        out[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else {
                        // Remaining case: each output takes its own row with the other character's
                        // column, swapping the two columns.
                        val first = state.a * width + state.ICustomTabsService
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy
                        out[state.ICustomTabsCallbackStub] = table!![first]
                        out[state.ICustomTabsCallbackStub + 1] = table[second]
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // A final XOR runs over every position, including the shift-only ones, so grid and
            // shift results are intermediate values until this step.
            for (k in 0 until length) {
                out[k] = (out[k].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Gets a Method from MediaBrowserCompat.CoroutineDebuggingKt by integer id, falls back to
        // a lookup with a name built by methodName, and invokes it statically with the value and
        // key.
        private fun resolveInt(value: Int, key: Int): Int {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            41, 1218, '\u0000', 1993533228, false,
                            methodName(
                                reflectionNameData[2].toShort(),
                                reflectionNameData[2],
                                (reflectionNameData[2] - 1).toByte().toInt(),
                            ),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    ) as Method
                return method.invoke(null, value, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Same lookup-and-invoke pattern, with a one-int signature; the result is cast to Byte, so
        // any other return type fails the cast.
        private fun decodeByte(value: Byte): Byte {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            34, 1983, 8567.toChar(), -734731147, false,
                            methodName(
                                (reflectionNameData[2] + 1).toByte().toShort(),
                                reflectionNameData[2],
                                (reflectionNameData[2] - 1).toByte().toInt(),
                            ),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    ) as Method
                return method.invoke(null, value.toInt()) as Byte
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The helper receives the decoder state, the caller's argument, appendKey and the builder,
        // and its return value is what decodeString appends to.
        private fun appendFirst(state: ICustomTabsCallback_Parcel, appendArg: Int, builder: StringBuilder): StringBuilder {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            21, 2043, 12290.toChar(), -1074284560, false,
                            methodName(3, reflectionNameData[2], (reflectionNameData[2] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    ) as Method
                return method.invoke(null, state, appendArg, appendKey, builder) as StringBuilder
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Used both for every grid entry and for gridKey, so the grid contents and the grid width
        // come through the same helper.
        private fun decodeChar(value: Char): Char {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            41, 1218, '\u0000', 1453215924, false,
                            methodName(5, reflectionNameData[2], (reflectionNameData[2] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    ) as Method
                return method.invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The same state and width are passed repeatedly to fill a thirteen-parameter signature;
        // only the returned int is used directly.
        private fun matchIndex(state: ICustomTabsService, width: Int): Int {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            23, 1926, 4345.toChar(), -1009003530, false,
                            methodName(11, reflectionNameData[2], (reflectionNameData[2] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                            ),
                        )
                    ) as Method
                return method.invoke(
                    null,
                    state, state, width, state, state, width, state, state, width, state, state, width, state,
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Its return value is used as the first character's table index in the grid-lookup branch
        // of decodeCharPairs.
        private fun firstIndex(state: ICustomTabsService, width: Int): Int {
            try {
                val method = (
                    MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            68, 1150, 41096.toChar(), -423821741, false,
                            methodName(13, reflectionNameData[2], (reflectionNameData[2] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                Int::class.java, Any::class.java,
                            ),
                        )
                    ) as Method
                return method.invoke(
                    null,
                    state, state, width, width, state, state, width, width, state, width, state,
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively loaded helper method from the encoded name data.
        private fun methodName(first: Short, count: Byte, offset: Int): String {
            // Reading starts just after offset + 4, because index is incremented before each
            // subtraction.
            var index = offset + 4
            val data = reflectionNameData
            // The first output byte is first + 108, and each later byte subtracts the next data
            // entry from the running value.
            var value = first + 108
            // The loop stops when pos reaches count * 3, so the name has count * 3 + 1 bytes; a
            // count of 2 gives 7.
            val last = count * 3
            val out = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    // Each byte is masked to 0–255 before becoming a char, so negative byte values
                    // map to characters 128–255 instead of sign-extended codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -data[index]
            }
        }
    }
}
