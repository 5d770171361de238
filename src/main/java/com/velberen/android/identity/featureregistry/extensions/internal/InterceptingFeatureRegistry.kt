/*
 * Wraps another IdentityFeatureRegistry so that a suspending interceptor can swap the feature
 * passed to isFeatureEnabled before delegating, while reset and get pass straight through. The
 * companion holds a private string decoder. decodeString runs DecodeState.decode over an encoded
 * char array, then rewrites each character after a four-character prefix through a reflectively
 * obtained method and advances a DecodeState through a second one. buildName produces the names
 * used to look those methods up from keyBytes. The key and counters are mutable companion fields
 * shared by every call.
 */
package com.velberen.android.identity.featureregistry.extensions.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import decoding.DecodeState
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.nio.charset.Charset

internal class InterceptingFeatureRegistry(
    private val registry: IdentityFeatureRegistry,
    private val interceptor: suspend (Feature) -> Feature,
) : IdentityFeatureRegistry {
    // Lets the interceptor replace the feature before the wrapped registry is asked.
    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        return registry.isFeatureEnabled(interceptor(feature))
    }

    override fun reset() {
        registry.reset()
    }

    /**
     * get bypasses the interceptor, so CustomFeature lookups always reach the wrapped registry
     * unchanged.
     */
    override suspend fun <T> get(feature: CustomFeature<T>): T {
        return registry.get(feature)
    }

    companion object {
        private val seed: Int = 57
        private val keyBytes: ByteArray = byteArrayOf()
        private var key: Long = -7515510274081218247L
        private var counterB: Int = 1
        private var counterA: Int = 0

        // Decodes an encoded string; each character step is done by a reflectively resolved method.
        @JvmStatic
        private fun decodeString(variant: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            // The key given to DecodeState.decode is the stored key XORed with a fixed constant.
            // The per-character method later receives the stored key itself, not the XORed value.
            val chars = DecodeState.decode(
                key xor 0xfd7ea5f3076c89feUL.toLong(),
                encoded,
                variant
            )
            // The first four characters act as a mixing prefix. Each later character is XORed with
            // chars[index % 4], and the output excludes them. For example, a 10-character array
            // has positions 4 to 9 rewritten and yields a 6-character string.
            state.index = 4
            // The loop never increments state.index itself, so termination depends on the
            // state-advancing method invoked further down.
            while (state.index < chars.size) {
                // Both counters stay in the range 0..127 because of the modulo.
                counterB = (counterA + 77) % 128
                // offset is the zero-based position within the decoded output.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val currentKey = key
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, currentKey)
                    // The method is first requested by a numeric id. Only when that returns null
                    // is it resolved from a built name and three primitive long parameter types.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val first = 26 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 1835 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val marker = (38001 - TextUtils.lastIndexOf("", '0')).toChar()
                        val base = keyBytes[0]
                        val baseByte = base
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1668763518, false,
                            buildName((base - 1).toByte().toInt(), baseByte.toInt(), (baseByte - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    // A null receiver means the resolved method must be static. Its result is cast
                    // to Char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This method receives the same DecodeState twice and returns nothing used.
                    // Its effect on state is what moves the loop forward.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = 32 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val second = 435 - KeyEvent.getModifierMetaStateMask().toByte()
                        val marker = (Color.red(0) + 31774).toChar()
                        val base = (keyBytes[0] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -2022676224, false,
                            buildName(base.toInt(), base.toInt(), base.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                counterA = (counterB + 69) % 128
            }
            // out is an output parameter, so the caller must pass an array of at least one
            // element.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the key bytes.
        @JvmStatic
        private fun buildName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            val source = keyBytes
            // Reading starts at offset 4 - 2 * indexSeed in keyBytes.
            var sourceIndex = 4 - indexSeed * 2
            var value = valueSeed * 2 + 118
            val scaled = lengthSeed * 4
            // The name length is 1 - 4 * lengthSeed. For example, lengthSeed = -1 gives 5 bytes,
            // with lastIndex 4 and four source bytes read.
            val result = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var resultIndex = -1
            if (source == null) {
                sourceIndex++
                value += -lastIndex
            }
            while (true) {
                resultIndex++
                result[resultIndex] = value.toByte()
                if (resultIndex == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(
                        result,
                        Charset.forName("ISO-8859-1")
                    )
                }
                // Each following byte equals the previous value minus the next source byte,
                // truncated to a byte when stored.
                val delta = -source[sourceIndex]
                sourceIndex++
                value += delta
            }
        }
    }
}
