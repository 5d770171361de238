/*
 * Builds a suspend function that yields DeviceInfo by wiring an application context, a coroutine
 * scope on the main dispatcher, a device-id seed, IP address and telephony providers, and storage
 * callbacks into AndroidDeviceInfoProvider. The public deviceInfoProvider only adds the scope and
 * delegates to the private overload. networkOperator reads the operator name from a system
 * service, and decryptString supplies both that service name and its fallback text. decryptString
 * walks its input one character at a time, changing copies of a key and a table through
 * reflectively found methods. It XORs each input character with values derived from the keys that
 * initXorKeys sets.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.logging.IdentityLogger

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Each of the three stored keys is XORed with this mask before decryptString uses it.
 */
private const val XOR_MASK = -0x1EB204ED18984560L

/**
 * These start at zero and get their real values only from initXorKeys. Top-level initializers run
 * in textual order, so staticInit has to stay below these declarations, or their zero initializers
 * would overwrite the keys after it runs.
 */
private var xorKeyLong: Long = 0
private var xorKeyInt: Int = 0
private var xorKeyChar: Char = '\u0000'
/**
 * decodeName reads from this array, but only when its s1 argument is above zero.
 */
private val encodedBytes = byteArrayOf()

/**
 * Runs once when the file's class is initialized, before any of its functions can run. Of these
 * calls, only initXorKeys has an effect the file depends on; the results of the platform calls are
 * discarded.
 */
private val staticInit: Unit = run {
    initXorKeys()
    ViewConfiguration.getTouchSlop()
    TextUtils.indexOf("", "", 0, 0)
    SystemClock.uptimeMillis()
    TextUtils.getCapsMode("", 0, 0)
    TextUtils.getOffsetAfter("", 0)
    Process.getElapsedCpuTime()
}

/**
 * Each call creates a new CoroutineScope on dispatchers.main. This function does not cancel it,
 * and the scope's lifetime is left to AndroidDeviceInfoProvider.
 */
fun deviceInfoProvider(
    context: Context,
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger,
    encryptor: Encryptor,
    clientDeviceId: Any,
    appNameWithVersion: AppNameWithVersion,
    writeDeviceIdToStorage: (String) -> String,
    deviceIdFromStorage: suspend () -> String
): suspend () -> DeviceInfo = deviceInfoProvider(
    context,
    dispatchers,
    CoroutineScope(dispatchers.main),
    logger,
    encryptor,
    clientDeviceId,
    appNameWithVersion,
    writeDeviceIdToStorage,
    deviceIdFromStorage
)

private fun deviceInfoProvider(
    context: Context,
    dispatchers: IdentityDispatchers,
    scope: CoroutineScope,
    logger: IdentityLogger,
    encryptor: Encryptor,
    clientDeviceId: Any,
    appNameWithVersion: AppNameWithVersion,
    writeDeviceIdToStorage: (String) -> String,
    deviceIdFromStorage: suspend () -> String
): suspend () -> DeviceInfo {
    // The info provider gets the application context, while the IP and telephony providers get the
    // context as passed in.
    val appContext = context.applicationContext
    val seedProvider = AuthenticationDeviceIdGeneratorImpl(encryptor, writeDeviceIdToStorage).initSeed()
    val ipAddressProvider = AndroidClientIpAddressProvider(context)
    val telephonyProvider = DeviceFingerprintTelephonyProviderImpl(context)

    // Both casts succeed only if these provider classes are function types; otherwise a
    // ClassCastException is thrown here.
    val infoProvider = AndroidDeviceInfoProvider(
        appContext,
        scope,
        appNameWithVersion,
        seedProvider,
        ipAddressProvider as () -> String,
        deviceIdFromStorage,
        telephonyProvider as () -> DeviceFingerprintTelephony,
        clientDeviceId,
        logger
    )
    return infoProvider.actual
}

/**
 * decryptString returns its text through a one-element array, which is why out-parameters are
 * allocated before each call.
 */
fun networkOperator(context: Context): String {
    val serviceName = arrayOfNulls<Any>(1)
    decryptString(
        -1622065896 - Process.getGidForName(""),
        charArrayOf(),
        (View.resolveSizeAndState(0, 0, 0) + 8355).toChar(),
        charArrayOf(),
        charArrayOf(),
        serviceName
    )
    val telephonyManager = context.getSystemService((serviceName[0] as String).intern()) as TelephonyManager?
    val operatorName = telephonyManager?.networkOperatorName
    // A missing telephony manager and a null or empty operator name all take the fallback path
    // below.
    if (!operatorName.isNullOrEmpty()) {
        return operatorName
    }
    // No telephony service or empty operator name: fall back to a default value
    val fallback = arrayOfNulls<Any>(1)
    decryptString(
        -80925537 - TextUtils.indexOf("", ""),
        charArrayOf(),
        (53527 - TextUtils.getOffsetBefore("", 0)).toChar(),
        charArrayOf(),
        charArrayOf(),
        fallback
    )
    return (fallback[0] as String).intern()
}

/**
 * Must run before decryptString, which staticInit guarantees through class initialization.
 */
private fun initXorKeys() {
    xorKeyLong = -2211835783358727520L
    xorKeyInt = 1284574948
    xorKeyChar = '\uBAA0'
}

// Decodes an obfuscated string into out[0]; the cipher steps are resolved reflectively.
private fun decryptString(
    offset: Int,
    input: CharArray,
    seed: Char,
    table: CharArray,
    key: CharArray,
    out: Array<Any?>
) {
    // The loop counter lives in this object's CoroutineDebuggingKt field, and the reflected step
    // methods receive the object. They can therefore read the index and leave a character in
    // ArtificialStackFrames.
    val state = ICustomTabsService_Parcel()
    // The key and table are copied so the caller's arrays stay unchanged while the loop rewrites
    // entries.
    val keyCopy = CharArray(key.size)
    val tableCopy = CharArray(table.size)
    System.arraycopy(key, 0, keyCopy, 0, key.size)
    System.arraycopy(table, 0, tableCopy, 0, table.size)
    // The seed is mixed only into the first key character, and the offset is added only to the
    // third table character, so key needs one entry and table needs three.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset).toChar()
    val output = CharArray(input.size)
    state.CoroutineDebuggingKt = 0
    while (state.CoroutineDebuggingKt < input.size) {
        val tableIndex: Int = try {
            // The single-int lookup is tried first; only when it returns null is the
            // seven-argument form called to obtain the Method.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
            if (method == null) {
                val position = ExpandableListView.getPackedPositionForGroup(0)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.indexOf("", '0') + 17,
                    2247 - (if (position < 0L) -1 else if (position == 0L) 0 else 1),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 59293).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
            // passes the step's own exception to the caller.
            throw e.cause ?: e
        }
        val keyIndex: Int = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    14 - TextUtils.indexOf("", '0', 0, 0),
                    Gravity.getAbsoluteGravity(0, 0) + 597,
                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 54782).toChar(),
                    2052617870,
                    false,
                    decodeName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The index is taken modulo 4, so any non-empty input needs a key of at least four
        // characters.
        val mixedKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
            if (method == null) {
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    19 - Gravity.getAbsoluteGravity(0, 0),
                    801 - (Process.myPid() shr 22),
                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                    -1676170234,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, state, mixedKey, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val mixedIndexKey = keyCopy[keyIndex].code * 32718
        val indexChar = tableCopy[tableIndex]
        val nextChar: Char = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    42 - ImageFormat.getBitsPerPixel(0),
                    1258 - MotionEvent.axisFromString(""),
                    ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 16855).toChar(),
                    1857473474,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, mixedIndexKey, indexChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into the table and key makes each character's result depend on every
        // earlier step.
        tableCopy[keyIndex] = nextChar
        keyCopy[keyIndex] = state.ArtificialStackFrames
        val position = state.CoroutineDebuggingKt
        val encrypted = input[state.CoroutineDebuggingKt]
        // The output character is the XOR of the updated key character, the input character and
        // the three masked keys. The int and char conversions cut each term before mixing, and the
        // final toInt().toChar() keeps only the low 16 bits.
        output[position] = (keyCopy[keyIndex].code.toLong()
                xor encrypted.code.toLong()
                xor (xorKeyLong xor XOR_MASK)
                xor (xorKeyInt.toLong() xor XOR_MASK).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        state.CoroutineDebuggingKt++
    }
    // The output has exactly one character per input character; an empty input produces an empty
    // string.
    out[0] = String(output)
}

// Builds the name of a reflectively resolved method from encodedBytes.
private fun decodeName(s: Short, s1: Short, s2: Short): String {
    // s picks the starting offset into encodedBytes, moving back three entries per unit.
    var index = 4 - s * 3
    val table = encodedBytes
    var value = 69 - s2
    // s1 sets the last byte index, so the result has s1 * 4 + 1 bytes. With s1 = 0 the loop
    // returns after the first byte and never reads the table.
    val last = s1 * 4
    val bytes = ByteArray(last + 1)
    var pos = 0
    while (true) {
        bytes[pos] = value.toByte()
        if (pos == last) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // byte count.
            return String(bytes, Charsets.ISO_8859_1)
        }
        pos++
        value += -table[index]
        index++
    }
}
