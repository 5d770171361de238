/*
 * Collects the settings for an analytics graph through chained setters and turns them into an
 * IdentityOneAnalytics in build. Each setter stores one value in a private field and returns the
 * same builder, so the setters can be called in any order and a repeated call replaces the earlier
 * value. build checks the required fields one at a time and throws IllegalArgumentException for
 * the first one still unset. It then passes the resolved values, together with the optional logger
 * and id providers, to IdentityOneAnalyticsGraphImpl. The companion's decryptMessage produces the
 * exception texts from embedded tables, calling helper routines it looks up through MethodCache by
 * reflection, with names built by decodeName.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.nucleus.net.NetworkStack
import guard.CipherBlock
import guard.MethodCache
import java.lang.reflect.Method

public class IdentityOneAnalyticsBuilder {

    /**
     * Required by build, but only its applicationContext is passed on.
     */
    private var context: Context? = null
    private var appId: String? = null
    private var dispatchers: IdentityDispatchers? = null
    private var networkStack: NetworkStack? = null
    private var profileRef: String? = null
    /**
     * Filled only by setAppName, which wraps the given name with appNameProvider; build throws
     * while it is still null.
     */
    private var appNameProvider: (() -> String)? = null
    /**
     * Optional: if setLogger is never called, the graph gets a NoOpIdentityLogger.
     */
    private var logger: IdentityLogger = NoOpIdentityLogger()
    /**
     * Optional, like profileRefIdProvider below: the default lambda yields null, so build never
     * rejects a builder that skipped setCcidProvider.
     */
    private var ccidProvider: suspend () -> String? = { null }
    private var profileRefIdProvider: suspend () -> String? = { null }
    /**
     * Unlike the two providers above it is nullable, because build requires it and throws if
     * setDeviceInfoProvider was never called.
     */
    private var deviceInfoProvider: (suspend () -> DeviceInfo)? = null

    public fun setContext(context: Context): IdentityOneAnalyticsBuilder {
        this.context = context
        return this
    }

    public fun setAppId(appId: String): IdentityOneAnalyticsBuilder {
        this.appId = appId
        return this
    }

    public fun setDispatchers(dispatchers: IdentityDispatchers): IdentityOneAnalyticsBuilder {
        this.dispatchers = dispatchers
        return this
    }

    public fun setNetworkStack(networkStack: NetworkStack): IdentityOneAnalyticsBuilder {
        this.networkStack = networkStack
        return this
    }

    public fun setProfileRef(profileRef: String): IdentityOneAnalyticsBuilder {
        this.profileRef = profileRef
        return this
    }

    public fun setLogger(logger: IdentityLogger): IdentityOneAnalyticsBuilder {
        this.logger = logger
        return this
    }

    public fun setAppName(appName: String): IdentityOneAnalyticsBuilder {
        this.appNameProvider = appNameProvider(appName)
        return this
    }

    public fun setProfileRefIdProvider(provider: suspend () -> String?): IdentityOneAnalyticsBuilder {
        this.profileRefIdProvider = provider
        return this
    }

    public fun setCcidProvider(provider: suspend () -> String?): IdentityOneAnalyticsBuilder {
        this.ccidProvider = provider
        return this
    }

    public fun setDeviceInfoProvider(provider: suspend () -> DeviceInfo): IdentityOneAnalyticsBuilder {
        this.deviceInfoProvider = provider
        return this
    }

    /**
     * Checks run in a fixed order: appId, app name, context, network stack, profileRef, device
     * info provider, dispatchers. When several are missing, only the first in that order is
     * reported. Every call builds a new graph from the current field values.
     */
    internal fun build(): IdentityOneAnalytics {
        // The message comes from decryptMessage, whose first argument sets how many decoded
        // characters the message keeps. TextUtils.indexOf finds no '0' in an empty string and
        // returns -1, so the length is 14 - (-1) = 15.
        val resolvedApp_Id = appId
            ?: throw IllegalArgumentException(decryptMessage(14 - TextUtils.indexOf("", '0'), intArrayOf()).intern())
        val resolvedIdentityOneAppName = appNameProvider
            ?: throw IllegalArgumentException(
                decryptMessage(17 - (ViewConfiguration.getEdgeSlop() shr 16), intArrayOf()).intern()
            )
        val resolvedContext = context
            ?: throw IllegalArgumentException(decryptMessage(17 - View.getDefaultSize(0, 0), intArrayOf()).intern())
        // Only the application context reaches the graph, never the Context given to setContext.
        val resolvedApplicationContext = resolvedContext.applicationContext
        // The run block folds the sign of AudioTrack.getMinVolume (-1, 0 or 1) into the message
        // length before throwing; with a minimum volume of 0.0 the length is 22.
        val resolvedNetworkStack = networkStack ?: run {
            val minVolume = AudioTrack.getMinVolume()
            throw IllegalArgumentException(
                decryptMessage(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
                    intArrayOf()
                ).intern()
            )
        }
        // Same pattern as above: convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0
        // and the length is 17.
        val resolvedProfile_Ref = profileRef ?: run {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            throw IllegalArgumentException(
                decryptMessage(
                    17 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    intArrayOf()
                ).intern()
            )
        }
        // ImageFormat.getBitsPerPixel returns -1 for format 0, which gives a length of 28.
        val resolvedDeviceInfoProvider = deviceInfoProvider
            ?: throw IllegalArgumentException(
                decryptMessage(ImageFormat.getBitsPerPixel(0) + 29, intArrayOf()).intern()
            )
        // Color.argb(0, 0, 0, 0) is 0, so the length here is 21.
        val resolvedDispatchers = dispatchers
            ?: throw IllegalArgumentException(decryptMessage(21 - Color.argb(0, 0, 0, 0), intArrayOf()).intern())

        // The providers are passed on as lambdas and are not evaluated here, so build itself never
        // calls any provider. Only the graph's identityOneAnalytics is returned.
        return IdentityOneAnalyticsGraphImpl(
            resolvedApp_Id,
            resolvedIdentityOneAppName,
            resolvedApplicationContext,
            resolvedDeviceInfoProvider,
            resolvedProfile_Ref,
            logger,
            ccidProvider,
            profileRefIdProvider,
            resolvedDispatchers,
            resolvedNetworkStack,
        ).identityOneAnalytics
    }

    private companion object {
        /**
         * Source bytes for decodeName: each name byte after the first is the previous byte plus
         * the next byte read from here.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Input to both key passes in decryptMessage; every entry goes through the same
         * reflectively obtained one-int method.
         */
        private val KEY_TABLE = intArrayOf()

        // Decrypts an embedded message with a 16-round block cipher keyed by KEY_TABLE.
        private fun decryptMessage(length: Int, data: IntArray): String {
            // block holds the cipher state (left, right and index) and is passed whole to the
            // reflective round and step routines below.
            val block = CipherBlock()
            val chunk = CharArray(4)
            val output = CharArray(data.size * 2)
            val firstPass = IntArray(KEY_TABLE.size)
            // Each KEY_TABLE entry is passed to the method cached under -1091570964. When
            // MethodCache.get returns null, the method comes from MethodCache.resolve, with a
            // parameter list of one int.
            for (index in KEY_TABLE.indices) {
                firstPass[index] = try {
                    var method = MethodCache.get(-1091570964)
                    if (method == null) {
                        val seed = (-1).toByte()
                        val start = (seed + 1).toByte()
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 16,
                            596 - Process.getGidForName(""),
                            (54782 - KeyEvent.keyCodeFromString("")).toChar(),
                            1512481468,
                            false,
                            decodeName(seed, start, start),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, KEY_TABLE[index]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to bring back the original exception; other
                    // failures are rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            val keys = IntArray(firstPass.size)
            val decodedKeys = IntArray(KEY_TABLE.size)
            // A second pass over KEY_TABLE through the same cached method id; these are the
            // results the rounds use.
            for (index in KEY_TABLE.indices) {
                decodedKeys[index] = try {
                    var method = MethodCache.get(-1091570964)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val seed = (-1).toByte()
                        val start = (seed + 1).toByte()
                        method = MethodCache.resolve(
                            15 - TextUtils.getCapsMode("", 0, 0),
                            597 - Color.green(0),
                            (54781 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            1512481468,
                            false,
                            decodeName(seed, start, start),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, KEY_TABLE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(decodedKeys, 0, keys, 0, firstPass.size)
            block.index = 0
            // The loop condition depends on block.index, which nothing in this body assigns
            // directly; only the reflective calls, which receive block, can move it.
            while (block.index < data.size) {
                // Each step reads two ints and splits each into a high and a low 16-bit char,
                // giving four chars per step.
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                // Joining the halves gives back the original int: 0x12345678 splits into 0x1234
                // and 0x5678, and (0x1234 shl 16) + 0x5678 is 0x12345678 again. For negative ints
                // the overflow in the addition wraps to the same bits.
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                CipherBlock.prepareKeys(keys)
                // Feistel-style rounds: left is xored with the round key and a round value is
                // computed from it. Then the halves shift, so the old right becomes left and the
                // round value becomes right.
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = CipherBlock.mix(block.left)
                    // The round value comes from the method cached under -359089511, called with
                    // block three times and the mixed left value.
                    val next = try {
                        var method = MethodCache.get(-359089511)
                        if (method == null) {
                            val seed = (-1).toByte()
                            val start = (seed + 1).toByte()
                            method = MethodCache.resolve(
                                Color.green(0) + 29,
                                1754 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                240249545,
                                false,
                                decodeName(seed, start, (start + 5).toByte()),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                ),
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // After the last round the halves are swapped back, then keys[16] and keys[17] are
                // xored into right and left, so keys must hold at least 18 entries.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                // ushr keeps sign bits out of the high half, although toChar keeps only the low 16
                // bits either way.
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                CipherBlock.prepareKeys(keys)
                // The four chars of a step are written starting at block.index * 2, which matches
                // two chars for each input int.
                output[block.index * 2] = chunk[0]
                output[block.index * 2 + 1] = chunk[1]
                output[block.index * 2 + 2] = chunk[2]
                output[block.index * 2 + 3] = chunk[3]
                // Called once per step, after the output is written, with block as both arguments;
                // its result is ignored.
                try {
                    var method = MethodCache.get(-2047896294)
                    if (method == null) {
                        val seed = (-1).toByte()
                        val start = (seed + 1).toByte()
                        method = MethodCache.resolve(
                            23 - TextUtils.lastIndexOf("", '0', 0, 0),
                            913 - ExpandableListView.getPackedPositionChild(0L),
                            (51742 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1629930826,
                            false,
                            decodeName(seed, start, (start.toInt() or 6).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed output.size, which is data.size * 2, or the String
            // constructor throws.
            return String(output, 0, length)
        }

        // Rebuilds a reflective method name from NAME_BYTES.
        private fun decodeName(offset: Byte, halfLength: Byte, base: Byte): String {
            val bytes = NAME_BYTES
            // Every call here passes halfLength 0, so length is 1: the loop writes base + 110 once
            // and returns before reading NAME_BYTES.
            val length = halfLength * 2 + 1
            var value = base + 110
            // source starts at offset + 4 and is incremented before each read, so the first byte
            // read is NAME_BYTES[offset + 5].
            var source = offset + 4
            val name = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                source++
                name[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly length
                    // characters.
                    return String(name, Charsets.ISO_8859_1)
                }
                // The sum grows as an Int; toByte at the write keeps only the low eight bits, so
                // values past 127 wrap.
                value += bytes[source]
                position = next
            }
        }
    }

}
