/*
 * Gathers the signal SDK's settings, checks that the required ones are present, and bundles them
 * into a SignalSdkParams that seeds a SignalGraphImpl, whose createGraph result is returned as the
 * SignalSdk. Setters only store values and can be chained in any order, and all checking happens
 * in build. The error-message text is produced at run time by the private decrypt routine. That
 * routine runs a 16-round Feistel-style cipher over packed character pairs, using helper methods
 * loaded reflectively through MethodCache, whose names decodeName builds from NAME_BYTES.
 */
package com.velberen.android.appauth3.signals

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.appauth3.common.internal.crypto.SignalKeys
import com.velberen.android.appauth3.signals.internal.SignalGraphImpl
import com.velberen.android.appauth3.signals.internal.SignalSdkParams
import com.velberen.android.appauth3.signals.internal.createGraph
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger

import java.lang.reflect.Method

import kotlin.coroutines.CoroutineContext
import kotlin.math.sign

import kotlinx.coroutines.Dispatchers

import cipher.CipherState
import cipher.MethodCache

/**
 * Builder For the SDK
 */
class SignalSdkBuilder {
    /**
     * Required: build throws IllegalArgumentException if this is still null.
     */
    private var appContext : Context? = null
    /**
     * Defaults to Dispatchers.Default and is passed on as the params' defaultContext unless
     * replaced.
     */
    private var workContext: CoroutineContext = Dispatchers.Default
    private var ioContext: CoroutineContext = Dispatchers.IO
    /**
     * Required like appContext and checked in build.
     */
    private var signalKeys : SignalKeys? = null
    /**
     * Optional: build substitutes a new NoOpIdentityLogger when this stays null.
     */
    private var identityLogger : IdentityLogger? = null

    /**
     * Each setter returns this builder through apply so calls chain; calling a setter twice keeps
     * only the last value.
     */
    fun setContext(context: Context) = apply {
        this.appContext = context
    }

    fun setWorkContext(context: CoroutineContext) = apply {
        this.workContext = context
    }

    fun setIoContext(context: CoroutineContext) = apply {
        this.ioContext = context
    }

    fun setSignalKeys(signalKeys : SignalKeys) = apply {
        this.signalKeys = signalKeys
    }

    fun setLogger(logger : IdentityLogger) = apply {
        this.identityLogger = logger
    }

    /**
     * The context is checked before the keys, so when both are missing the exception reports only
     * the context. Either failure happens here, before any params or graph exist.
     */
    fun build() : SignalSdk {

        // Fail during building.
        val context = appContext.checkNotNull(
                decrypt(Color.rgb(0, 0, 0) + 16777223, intArrayOf()).intern(),
                decrypt(SystemClock.uptimeMillis().sign + 12, intArrayOf()).intern()
        )
        // Read into locals so params carries the values as they stand at this call.
        val workContext = this.workContext
        val ioContext = this.ioContext

        val signalKeys = signalKeys.checkNotNull(
                decrypt((ViewConfiguration.getDoubleTapTimeout() shr 16) + 17, intArrayOf()).intern(),
                decrypt(Color.green(0) + 10, intArrayOf()).intern()
        )
        val identityLogger: IdentityLogger = identityLogger ?: NoOpIdentityLogger()
        val params = SignalSdkParams(
                context=context,
                defaultContext = workContext,
                ioContext = ioContext,
                keys = signalKeys,
                logger = identityLogger
        )

        // run makes the SignalGraphImpl the receiver for createGraph; the cast throws
        // ClassCastException if that result is not a SignalSdk.
        return SignalGraphImpl(params).run {
            createGraph()
        } as SignalSdk
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 215
        /**
         * decrypt reads this twice: once for the key length and once for the values copied into
         * roundKeys.
         */
        private var cipherKey: IntArray? = intArrayOf()

        /**
         * Returns the value, or throws an [IllegalArgumentException] naming the missing setting.
         */
        private fun <T : Any> T?.checkNotNull(name: String, suffix: String): T {
            // A present receiver is returned unchanged, with its type narrowed from T? to T.
            if (this != null) {
                return this
            }
            // The message is a decrypted prefix, then name, then a decrypted separator, then
            // suffix.
            val message = StringBuilder(decrypt(AndroidCharacter.getMirror('0').code - 46, intArrayOf(-711408969, 599942083)).intern())
                    .append(name)
                    .append(decrypt(93 - AndroidCharacter.getMirror('0').code, intArrayOf()).intern())
                    .append(suffix)
                    .toString()
            throw IllegalArgumentException(message)
        }

        /**
         * Decodes an encrypted string literal of the given length.
         */
        private fun decrypt(length: Int, data: IntArray): String {
            // state holds the current block halves and the position in data, shared across steps
            // and reflective calls.
            val state = CipherState()
            val block = CharArray(4)
            // Each int in data packs two 16-bit chars, so four ints give eight chars; length then
            // chooses how many are returned.
            val out = CharArray(data.size * 2)

            // Each cipherKey entry passes through a reflectively loaded static int method; after
            // the first lookup the method comes from MethodCache.
            var key = cipherKey
            if (key != null) {
                val transformed = IntArray(key.size)
                for (i in key.indices) {
                    transformed[i] = try {
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val seed = (NAME_BYTES[1] - 1).toByte()
                            val span = seed
                            method = MethodCache.load(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15,
                                    Color.alpha(0) + 597,
                                    (54781 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(seed, span.toShort(), span.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key[i]) as Int
                    } catch (e: Throwable) {
                        // A reflective invoke wraps a thrown exception in
                        // InvocationTargetException; rethrowing its cause surfaces the original
                        // error, and an exception without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                key = transformed
            }
            // Only this pass's size is used; the key values come from the second pass below.
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)

            // The same transform is applied to a fresh read of cipherKey, and these results fill
            // roundKeys.
            var source = cipherKey
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val seed = (NAME_BYTES[1] - 1).toByte()
                            val span = seed
                            method = MethodCache.load(
                                    TextUtils.getOffsetBefore("", 0) + 15,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 597,
                                    (54781 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(seed, span.toShort(), span.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            // The rounds use roundKeys[0] to [15] and the final XORs use [16] and [17], so the key
            // must hold at least 18 entries.
            System.arraycopy(source, 0, roundKeys, 0, keyLength)

            state.index = 0
            // Nothing in the loop body assigns state.index, so progress depends on the
            // state-taking call at the end of each block. A step of two ints writes four chars at
            // index*2, so the blocks fill out without gaps.
            while (state.index < data.size) {
                // Two ints are split into four chars and then rebuilt as the 32-bit left and right
                // halves, with their values unchanged.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is mixed before and after every block, so the schedule shifts from
                // block to block and the blocks must be processed in order.
                CipherState.mixKey(roundKeys)
                // Each round XORs the left half with that round's key and passes it through
                // CipherState.round and a helper that also receives state. The halves then shift,
                // and the helper's result becomes the new right half.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        var method = MethodCache.get(-359089511)
                        if (method == null) {
                            val seed = (NAME_BASE and 0xd).toByte()
                            val span = (seed - 5).toByte()
                            method = MethodCache.load(
                                    29 - TextUtils.getCapsMode("", 0, 0),
                                    1754 - View.resolveSizeAndState(0, 0, 0),
                                    (1 - SystemClock.elapsedRealtime().sign).toChar(),
                                    240249545,
                                    false,
                                    decodeName(seed, span.toShort(), span.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This undoes the last round's swap before the final key XORs, as in a Feistel
                // network.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKey(roundKeys)
                // The block's four chars are written at twice the data position, matching the
                // two-chars-per-int layout.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // This per-block helper receives state twice, and its return value is ignored.
                try {
                    var method = MethodCache.get(-2047896294)
                    if (method == null) {
                        val seed = (NAME_BASE and 0xe).toByte()
                        val span = (NAME_BYTES[1] - 1).toByte()
                        method = MethodCache.load(
                                24 - TextUtils.indexOf("", ""),
                                914 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (51742 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                1629930826,
                                false,
                                decodeName(seed, span.toShort(), span.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; a length above data.size * 2 makes the
            // String constructor throw.
            return String(out, 0, length)
        }

        /**
         * Builds the name of a reflectively loaded method from [NAME_BYTES].
         */
        private fun decodeName(seed: Byte, count: Short, offset: Int): String {
            // The result has 1 - count*4 bytes. The first byte is seed + 110, and each later byte
            // adds the next NAME_BYTES entry, starting at offset*2 + 4, to a running value. For
            // example, count = -1 and offset = 0 give 5 bytes that use NAME_BYTES[4] to [7].
            var value = seed + 110
            val bytes = NAME_BYTES
            val length = 1 - count * 4
            var position = offset * 2 + 4
            val out = ByteArray(length)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running sum.
                out[index] = value.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                position++
            }
        }
    }
}
