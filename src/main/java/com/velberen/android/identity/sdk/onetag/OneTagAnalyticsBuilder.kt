/*
 * Assembles a OneTagAnalytics factory from nine dependencies supplied through chained setters.
 * build checks that every dependency was set, throwing IllegalArgumentException if one is missing,
 * and returns a suspend lambda. Each call of that lambda asks the device info provider and then
 * the CCID provider, trims baseUrl to its scheme and host joined by a decoded separator, and
 * constructs a new OneTagAnalyticsImpl. The private companion holds the string decoders used for
 * the error message and the separator; they look helper methods up in MethodRegistry, load them on
 * a miss, invoke them reflectively and unwrap invocation exceptions.
 */
package com.velberen.android.identity.sdk.onetag

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.sdk.onetag.internal.OneTagAnalyticsImpl
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import java.net.URI
import runtime.CharCipherState
import runtime.MethodRegistry
import runtime.TextCipherState

public class OneTagAnalyticsBuilder {
    /**
     * Every field starts null and is filled only by its setter; build rejects the builder unless
     * all nine are set, and calling a setter again replaces the earlier value.
     */
    private var context: Context? = null
    private var appName: String? = null
    /**
     * Stored but not called here; the returned factory invokes it once per factory call, so a
     * fresh CCID is read each time an analytics instance is created.
     */
    private var ccidProvider: (suspend () -> String)? = null
    private var iSdkVersion: String? = null
    private var deviceInfoProvider: (suspend () -> DeviceInfo)? = null
    private var dispatchers: IdentityDispatchers? = null
    private var baseUrl: String? = null
    private var networkStack: NetworkStack? = null
    private var logger: IdentityLogger? = null

    public fun setContext(context: Context): OneTagAnalyticsBuilder {
        this.context = context
        return this
    }

    public fun setAppName(appName: String): OneTagAnalyticsBuilder {
        this.appName = appName
        return this
    }

    public fun setCcidProvider(provider: suspend () -> String): OneTagAnalyticsBuilder {
        this.ccidProvider = provider
        return this
    }

    public fun setISdkVersion(iSdkVersion: String): OneTagAnalyticsBuilder {
        this.iSdkVersion = iSdkVersion
        return this
    }

    public fun setDeviceInfoProvider(provider: suspend () -> DeviceInfo): OneTagAnalyticsBuilder {
        this.deviceInfoProvider = provider
        return this
    }

    public fun setDispatchers(dispatchers: IdentityDispatchers): OneTagAnalyticsBuilder {
        this.dispatchers = dispatchers
        return this
    }

    public fun setBaseUrl(baseUrl: String): OneTagAnalyticsBuilder {
        this.baseUrl = baseUrl
        return this
    }

    public fun setNetworkStack(networkStack: NetworkStack): OneTagAnalyticsBuilder {
        this.networkStack = networkStack
        return this
    }

    public fun setLogger(logger: IdentityLogger): OneTagAnalyticsBuilder {
        this.logger = logger
        return this
    }

    public fun build(): suspend () -> OneTagAnalytics {
        // The message is computed before any check, so build pays for it even when nothing is
        // missing, and every missing field reports the same text, which does not name the field.
        val message = decodeChars(View.resolveSize(0, 0), charArrayOf())
        // Checks run in the order written, so with both context and logger unset the context check
        // throws first; all checks happen in build, not when the factory runs.
        val context = this.context ?: throw IllegalArgumentException(message)
        val appName = this.appName ?: throw IllegalArgumentException(message)
        val ccidProvider = this.ccidProvider ?: throw IllegalArgumentException(message)
        val deviceInfoProvider = this.deviceInfoProvider ?: throw IllegalArgumentException(message)
        val networkStack = this.networkStack ?: throw IllegalArgumentException(message)
        val baseUrl = this.baseUrl ?: throw IllegalArgumentException(message)
        val logger = this.logger ?: throw IllegalArgumentException(message)
        val dispatchers = this.dispatchers ?: throw IllegalArgumentException(message)
        val iSdkVersion = this.iSdkVersion ?: throw IllegalArgumentException(message)
        // The lambda captures the local vals, so setter calls made on the builder after build
        // returns do not affect this factory.
        return suspend {
            // Device info is requested before the CCID.
            val deviceInfo = deviceInfoProvider()
            // Each factory call asks both providers again and builds a new instance; the CCID is
            // passed as an already resolved String even though the parameter is named
            // ccidProvider.
            val ccid = ccidProvider()
            // java.net.URI throws URISyntaxException for an unparseable baseUrl; only scheme and
            // host are kept below, so any port, path, query or fragment is dropped.
            val uri = URI(baseUrl)
            // The separator is recomputed on every factory call; its arguments are expressions
            // over platform clock and configuration values, passed into decodeTable.
            val separator = decodeTable(
                (SystemClock.elapsedRealtime().compareTo(0L) + 101).toByte(),
                -1109951977 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
                2056617083 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                Color.rgb(0, 0, 0) + 16777108,
            )
            OneTagAnalyticsImpl(
                context = context,
                appName = appName,
                ccidProvider = ccid,
                deviceInfo = deviceInfo,
                networkStack = networkStack,
                baseUrl = "${uri.scheme}$separator${uri.host}",
                logger = logger,
                dispatchers = dispatchers,
                iSdkVersion = iSdkVersion,
            )
        }
    }

    /**
     * Holds the string decoders with their tables and keys; each decoder resolves helper methods
     * through MethodRegistry by numeric id, loading them on a miss, and calls them reflectively as
     * static methods with a null receiver.
     */
    private companion object {
        private val BUILDER_NAME_TABLE = byteArrayOf()
        private const val NAME_SHIFT = 5
        private const val CHAR_KEY = -2836696714391626416L

        private val LAMBDA_NAME_TABLE = byteArrayOf()
        /**
         * A non-null BYTE_TABLE selects the byte path in decodeTable; SHORT_TABLE is read only
         * when BYTE_TABLE is null.
         */
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        private const val TABLE_KEY_A = 1239187679
        private const val TABLE_KEY_B = 200541864
        private const val TABLE_KEY_C = -1902213768
        /**
         * Applied by xor to TABLE_KEY_A, to TABLE_KEY_B and to every table entry read in
         * decodeTable.
         */
        private const val TABLE_MASK = 0x386a4e3d0bf406c7L

        // Runs a reflective call and rethrows the wrapped cause, if there is one.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original
                // exception; any throwable without a cause, including one thrown by the lookup
                // itself, is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string from the given char data; the first four chars are the key.
        private fun decodeChars(offset: Int, encoded: CharArray): String {
            val state = CharCipherState()
            val chars = CharCipherState.unpack(CHAR_KEY xor -0x2815a0cf8937602L, encoded, offset)
            state.index = 4
            // The body never advances state.index directly; the loop ends only because the second
            // reflective call, which receives state, moves it forward.
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                // Each char is xored with one of the four key chars, chosen cyclically: index 6
                // uses key char 2 and gets position 2.
                val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = CHAR_KEY
                // The reflective helper takes the xored value, the position and CHAR_KEY as longs
                // and returns the replacement Char, which is written in place over the same slot.
                chars[index] = unwrapCause {
                    // find returns a cached method for the id; on a miss, load resolves one named
                    // by decodeBuilderName with three long parameters.
                    val method = MethodRegistry.find(-2017583314) ?: run {
                        val start = (NAME_SHIFT - 5).toByte()
                        val next = (start - 1).toByte()
                        MethodRegistry.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 26,
                            1834 - View.resolveSize(0, 0),
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeBuilderName(start.toInt(), next.toInt(), (-next).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                        )
                    }
                    (method as Method).invoke(null, value, position, key) as Char
                }
                unwrapCause {
                    val method = MethodRegistry.find(1673083216) ?: run {
                        val start = (NAME_SHIFT - 5).toByte()
                        val next = (start - 1).toByte()
                        MethodRegistry.load(
                            32 - SystemClock.elapsedRealtime().compareTo(0L),
                            436 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeBuilderName(start.toInt(), next.toInt(), (next + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // The four key chars are skipped, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name for the reflective lookups in decodeChars.
        private fun decodeBuilderName(count: Int, start: Int, base: Int): String {
            // The name is built as a running sum: the first byte is base * 2 + 118, and each later
            // byte adds the next table entry. With count 0, as in both calls from decodeChars,
            // last is 0, so one byte is written and the method returns before the table is read.
            var value = base * 2 + 118
            var index = start + 4
            val last = count * 3
            val table = BUILDER_NAME_TABLE
            val out = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                index++
                out[i] = value.toByte()
                if (i == last) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so negative bytes
                    // become chars 128 to 255 rather than being dropped.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table[index]
            }
        }

        // Decodes an obfuscated string from the byte or short tables.
        private fun decodeTable(mask: Byte, start: Int, shift: Short, step: Int, lengthKey: Int): String {
            val state = TextCipherState()
            val builder = StringBuilder()
            val lengthSeed = TABLE_KEY_B
            // The helper turns lengthKey and TABLE_KEY_B into a length; -1 means the length must
            // instead be read from a table.
            var length = unwrapCause {
                val method = MethodRegistry.find(-1843677316) ?: MethodRegistry.load(
                    TextUtils.indexOf("", '0', 0) + 42,
                    1219 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    View.MeasureSpec.getMode(0).toChar(),
                    1993533228,
                    false,
                    decodeLambdaName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )
                (method as Method).invoke(null, lengthKey, lengthSeed) as Int
            }
            // adjust shifts the starting read index by one in the path where the length came from
            // a table.
            val adjust = if (length == -1) 1 else 0
            if (adjust == 1) {
                var bytes = BYTE_TABLE
                if (bytes != null) {
                    // Each entry is mapped through a reflective one-int helper into a fresh array,
                    // leaving BYTE_TABLE itself unchanged.
                    val mapped = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val current = bytes[i]
                        mapped[i] = unwrapCause {
                            val method = MethodRegistry.find(821933093) ?: MethodRegistry.load(
                                34 - KeyEvent.normalizeMetaState(0),
                                1982 - TextUtils.lastIndexOf("", '0', 0),
                                (((Process.getThreadPriority(0) + 20) shr 6) + 8567).toChar(),
                                -734731147,
                                false,
                                decodeLambdaName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                            (method as Method).invoke(null, current.toInt()) as Byte
                        }
                    }
                    bytes = mapped
                }
                // On the byte path the index into BYTE_TABLE comes from a reflective helper given
                // start and TABLE_KEY_A; the short path instead offsets start directly by
                // TABLE_KEY_A xor TABLE_MASK.
                length = if (bytes != null) {
                    val table = BYTE_TABLE
                    val keyA = TABLE_KEY_A
                    val index = unwrapCause {
                        val method = MethodRegistry.find(-1843677316) ?: MethodRegistry.load(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 41,
                            (Process.myTid() shr 22) + 1218,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1993533228,
                            false,
                            decodeLambdaName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                        (method as Method).invoke(null, start, keyA) as Int
                    }
                    ((table!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (TABLE_KEY_B.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![start + (TABLE_KEY_A.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (TABLE_KEY_B.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so the method returns an empty string.
            if (length > 0) {
                // Reading starts at the last slot and moves backwards: with start 10, length 4 and
                // adjust 1 the index is 13 plus the masked TABLE_KEY_A offset, and the loop reads
                // three entries downward from there.
                state.index = start + length - 2 + (TABLE_KEY_A.toLong() xor TABLE_MASK).toInt() + adjust
                val keyC = TABLE_KEY_C
                // The first char comes from a helper given state, step, TABLE_KEY_C and the
                // builder; it returns the builder, and state.current is then appended and becomes
                // the base for the chars that follow.
                val result = unwrapCause {
                    val method = MethodRegistry.find(1530849184) ?: MethodRegistry.load(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21,
                        TextUtils.getCapsMode("", 0, 0) + 2043,
                        (TextUtils.getCapsMode("", 0, 0) + 12290).toChar(),
                        -1074284560,
                        false,
                        decodeLambdaName(0, 0, 3),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, state, step, keyC, builder)
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = BYTE_TABLE
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        mapped[i] = (bytes[i].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                // useBytes depends only on whether BYTE_TABLE is non-null; the loop re-reads
                // BYTE_TABLE and applies TABLE_MASK to each entry itself.
                val useBytes = bytes != null
                // Count starts at 1 because the first char is already in the builder, so length -
                // 1 more chars are produced.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val current = (BYTE_TABLE!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Each char is the previous code plus the masked entry offset by shift,
                        // truncated to a byte and xored with mask: with shift and mask both 0, an
                        // entry of 3 turns previous code 100 into 103.
                        state.current = (state.previous.code + ((current + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val current = (SHORT_TABLE!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        // The short path does the same with the entry truncated to 16 bits instead
                        // of 8, so a single step can exceed the byte range.
                        state.current = (state.previous.code + ((current + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds a method name for the reflective lookups in decodeTable.
        private fun decodeLambdaName(count: Int, start: Int, base: Int): String {
            val table = LAMBDA_NAME_TABLE
            // Uses the same running-sum scheme as decodeBuilderName, but starts at base + 108 and
            // writes count * 2 + 1 bytes. Every call in decodeTable passes count 0, so each name
            // is a single byte that differs only by base.
            var value = base + 108
            var index = start * 3 + 4
            val last = count * 2
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = table[index]
                i++
                index++
                value = next + value
            }
        }
    }
}
