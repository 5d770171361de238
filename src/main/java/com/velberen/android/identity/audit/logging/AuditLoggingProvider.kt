/*
 * Collects app, device and SDK details into an AuditLoggingHeaders value for audit logging. The
 * public constructor wires Context-based readers for package name and app version, plus
 * Build-field readers, into suppliers that the private constructor stores. Two values are fixed
 * once per instance: one decoded from the companion's char table and one obtained from
 * IdentitySdkInfo.dispatch. Every buildHeaders call runs each supplier again and decodes two more
 * strings, so header values follow the supplier results of that moment.
 */
package com.velberen.android.identity.audit.logging

import android.content.Context
import com.velberen.android.identity.deviceinfo.android.appNameWithVersion
import android.os.Build
import com.velberen.android.identity.sdkinfo.IdentitySdkInfo
import o.MediaBrowserCompat
import o.IntBox
import java.lang.reflect.Method

class AuditLoggingProvider private constructor(
    private val platformNameSupplier: () -> String,
    private val packageNameSupplier: () -> String,
    private val appVersionSupplier: () -> String,
    private val modelSupplier: () -> String,
    private val sdkIntSupplier: () -> String,
    private val buildIdSupplier: () -> String,
    private val incrementalSupplier: () -> String,
    private val firstHeaderValue: String = decodeString(41067.toChar(), 6, 0).intern(),
    private val sdkVersionValue: String = IdentitySdkInfo.dispatch(
        arrayOf<Any?>(), -1341581855, 1341581855, System.currentTimeMillis().toInt(),
    ) as String,
) : AuditLogger {

    /**
     * The context is captured by the two lambdas, so package name and app version are read on
     * every buildHeaders call and the context lives as long as this provider.
     */
    constructor(
        context: Context,
        platformNameSupplier: () -> String,
        modelSupplier: () -> String = { readModel() },
        sdkIntSupplier: () -> String = { readSdkInt() },
        buildIdSupplier: () -> String = { readBuildId() },
        incrementalSupplier: () -> String = { readIncremental() },
    ) : this(
        platformNameSupplier,
        { readPackageName(context) },
        { readAppVersion(context) },
        modelSupplier,
        sdkIntSupplier,
        buildIdSupplier,
        incrementalSupplier,
    )

    companion object {
        private var encodedChars: CharArray = charArrayOf()
        // Passed unchanged to the mixing helper for every decoded char.
        private var encodedKey: Long = 7659712031578614334L
        private val encodedBytes: ByteArray = byteArrayOf()

        private fun readPackageName(context: Context): String = context.packageName

        private fun readIncremental(): String = Build.VERSION.INCREMENTAL

        private fun readBuildId(): String = Build.ID

        private fun readSdkInt(): String = Build.VERSION.SDK_INT.toString()

        private fun readModel(): String = Build.MODEL

        private fun readAppVersion(context: Context): String = context.appNameWithVersion().version

        // Decodes `length` chars of [encodedChars] starting at `offset`, using helpers resolved by reflection.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // A mutable box lets advanceCursor move the index through a reflective call; both
            // loops end only if that helper moves cursor.value forward.
            val cursor = IntBox()
            val mixed = LongArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                val position = cursor.value
                val encoded = encodedChars[offset + position]
                val seed = try {
                    // A lookup by id is tried first; the full descriptor is used only when it
                    // returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30, 771, 38418.toChar(), -1012313643, false,
                            decodeStringFromShorts(0, 0, 0), arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause so the helper's own exception escapes instead of a
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                // Mixes the seed with the char position, encodedKey and the caller's key to get
                // the output code.
                mixed[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, seed, position.toLong(), encodedKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advanceCursor(cursor)
            }
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                // Only the low 16 bits survive: a mixed value of 0x10041 becomes 0x0041.
                chars[cursor.value] = mixed[cursor.value].toInt().toChar()
                advanceCursor(cursor)
            }
            return String(chars)
        }

        // Moves the cursor on through a helper resolved by reflection.
        private fun advanceCursor(cursor: IntBox) {
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeStringFromShorts(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a short string from [encodedBytes]; each byte becomes one char.
        private fun decodeStringFromShorts(s: Short, s1: Short, s2: Short): String {
            // Length is 1 - 4s, so with s = 0 the loop stores only the starting value and returns
            // before it reads source.
            var index = 3 - s1 * 2
            var value = 117 - s2 * 52
            val source = encodedBytes
            val length = 1 - s * 4
            val result = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to the char with the same code, from 0 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later char is the previous value minus the next source byte.
                value += -source[index]
                position = next
            }
        }
    }

    fun buildHeaders(): AuditLoggingHeaders {
        val firstHeaderValue = firstHeaderValue
        val platformName = platformNameSupplier()
        val packageName = packageNameSupplier()
        val sdkVersionValue = sdkVersionValue
        val appVersion = appVersionSupplier()
        val sdkInt = sdkIntSupplier()
        val buildId = buildIdSupplier()
        val incremental = incrementalSupplier()
        val model = modelSupplier()
        // platformNameSupplier runs a second time here, so a supplier returning changing values
        // makes this differ from platformName.
        val builder = StringBuilder().append(platformNameSupplier())
        val suffixedPlatformName = builder.append(decodeString('\u0000', 8, 13).intern()).toString()
        // Decoded again on every call rather than cached like firstHeaderValue.
        val fixedValue = decodeString('\u0000', 7, 6).intern()
        // Arguments are positional, so this order must match the AuditLoggingHeaders constructor,
        // with fixedValue between sdkInt and buildId.
        return AuditLoggingHeaders(
            firstHeaderValue,
            platformName,
            packageName,
            sdkVersionValue,
            appVersion,
            sdkInt,
            fixedValue,
            buildId,
            incremental,
            model,
            suffixedPlatformName,
        )
    }
}
