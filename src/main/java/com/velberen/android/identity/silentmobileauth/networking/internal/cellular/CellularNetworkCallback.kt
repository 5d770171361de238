/*
 * Waits for the system's answer to a cellular network request and turns it into one
 * CellularNetworkResult on a CompletableDeferred. If a network becomes available, the provider
 * builds a NetworkStack for it. That stack is handed over with a lambda that unregisters this
 * callback, so the receiver decides when to let the network go. If none is available, the deferred
 * gets Unavailable.NetworkCallback and the callback unregisters itself at once. Both paths first
 * log a message whose text decodeString rebuilds at runtime from character data in the companion
 * object.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.graphics.ImageFormat
import android.net.ConnectivityManager
import android.net.Network
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CompletableDeferred
import o.MediaBrowserCompat
import o.IntBox
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The deferred is shared with whoever registered this callback, and startTime is only forwarded
 * unchanged to createStack.
 */
internal class CellularNetworkCallback(
    private val provider: SilentMobileAuthCellularNetworkProviderImpl,
    private val deferred: CompletableDeferred<CellularNetworkResult>,
    private val startTime: Long,
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

    /**
     * CompletableDeferred.complete only takes effect on its first call, so only the first result
     * reaching this callback is delivered; the callback stays registered after this method
     * returns.
     */
    override fun onAvailable(network: Network) {
        val logger = SilentMobileAuthCellularNetworkProviderImpl.loggerFor(provider)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // decodeString writes its text into this one-slot array, so message[0] is read right after
        // the call.
        val message = arrayOfNulls<Any>(1)
        decodeString(
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
            SystemClock.elapsedRealtimeNanos().sign + 48,
            ViewConfiguration.getTapTimeout() shr 16,
            message
        )
        // The decoded text is sent with an empty argument array.
        ClassLogger.dispatch(
            arrayOf<Any?>(logger, (message[0] as String).intern(), arrayOfNulls<Any>(0)),
            -926924458,
            926924464,
            System.identityHashCode(logger)
        )

        val stack: NetworkStack =
            SilentMobileAuthCellularNetworkProviderImpl.createStack(provider, network, startTime)

        // Capturing this lets the holder of Connected remove exactly this callback later; until it
        // is called, the network request stays registered.
        val releaseCallback = { connectivityManager.unregisterNetworkCallback(this) }

        deferred.complete(
            CellularNetworkResult.Connected(
                stack,
                releaseCallback
            )
        )
    }

    override fun onUnavailable() {
        val logger = SilentMobileAuthCellularNetworkProviderImpl.loggerFor(provider)
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (Process.getElapsedCpuTime().sign + 24146).toChar(),
            51 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 48,
            message
        )
        ClassLogger.dispatch(
            arrayOf<Any?>(logger, (message[0] as String).intern(), arrayOfNulls<Any>(0)),
            -1905568055,
            1905568056,
            System.identityHashCode(logger)
        )

        // Completing before unregistering resumes the waiting side even if
        // unregisterNetworkCallback throws.
        deferred.complete(CellularNetworkResult.Unavailable.NetworkCallback)

        connectivityManager.unregisterNetworkCallback(this)
    }

    companion object {
        /**
         * Read only by buildLookupName, starting at index third * 3 + 4.
         */
        private val lookupNameBytes = byteArrayOf()
        /**
         * decodeString reads length chars from here, starting at offset.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed with each position and the key argument to the second resolved method for every
         * char.
         */
        private const val DECODE_KEY = -3181400769095176668L

        // Decodes an obfuscated string from encodedChars into out[0].
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Neither loop increments index.value itself; each relies on the resolved method that
            // receives index twice to advance it.
            val index = IntBox()
            val decoded = LongArray(length)
            index.value = 0
            // Each char at offset + position goes through two resolved methods: the first maps its
            // code to a Long, and the second mixes that Long with the position, DECODE_KEY and
            // key.
            while (index.value < length) {
                val position = index.value
                val encoded = encodedChars[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // When the lookup by id yields null, the longer overload is called with a name
                    // and parameter types, and its result is used as the Method.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 30,
                            770 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (38418 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -1012313643,
                            false,
                            buildLookupName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so rethrowing its cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                val scrambled = try {
                    val args = arrayOf<Any?>(mixed, position.toLong(), DECODE_KEY, key.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 32,
                            193 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            (KeyEvent.getDeadChar(0, 0) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The full Long is kept here; only its low 16 bits survive the conversion in the
                // second loop.
                decoded[position] = scrambled
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0, 0) + 17,
                            2183 - TextUtils.getTrimmedLength(""),
                            (32849 - (Process.myTid() shr 22)).toChar(),
                            1853807807,
                            false,
                            buildLookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so for example 0x1_0000_0041L
                // becomes the char with code 0x41.
                chars[index.value] = decoded[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            2182 - ImageFormat.getBitsPerPixel(0),
                            (SystemClock.elapsedRealtimeNanos().sign + 32848).toChar(),
                            1853807807,
                            false,
                            buildLookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller's array is the only output; nothing is returned.
            out[0] = String(chars)
        }

        /**
         * Builds a string of 1 - 4 * first bytes whose first byte is second * 52 + 65; each
         * further byte adds the next entry of lookupNameBytes. With first = 0 the array has one
         * slot, so the loop stores one byte and returns before reading lookupNameBytes.
         */
        private fun buildLookupName(first: Int, second: Byte, third: Byte): String {
            var source = third * 3 + 4
            val bytes = lookupNameBytes
            var value = second * 52 + 65
            val shift = first * 4
            val result = ByteArray(1 - shift)
            val last = 0 - shift
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                // last is the final index of result, 0 when first is 0.
                if (position == last) {
                    // ISO-8859-1 maps every byte to the char with the same low eight bits
                    return String(result, Charsets.ISO_8859_1)
                }
                // Bytes are running sums of the deltas, and toByte wraps each one modulo 256.
                value += bytes[source]
                source++
            }
        }
    }
}
