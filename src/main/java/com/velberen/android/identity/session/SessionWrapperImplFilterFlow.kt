/*
 * Passes on only ForgotsResult.Completed.SuccessPassword values from an upstream ForgotsResult
 * flow. collect wraps the downstream collector in a new Collector and collects the upstream
 * through it, so order and suspension follow the upstream. Collector's companion also holds two
 * private string helpers: decodeString builds bytes from encodedBytes, and decrypt builds chars
 * through methods looked up with MediaBrowserCompat.CoroutineDebuggingKt. Companion vars are
 * shared by every instance, and decrypt rewrites stateA and stateB on each pass.
 */
package com.velberen.android.identity.session

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.signin.forgots.ForgotsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

class SessionWrapperImplFilterFlow(
    private val flow: Flow<ForgotsResult>,
) : Flow<ForgotsResult> {
    companion object {
        private var counter = 0
        private var tempState = 1
    }

    /**
     * Each call starts a fresh collection of the upstream and suspends until it completes, with
     * exceptions from either side propagating to the caller.
     */
    override suspend fun collect(collector: FlowCollector<ForgotsResult>) {
        flow.collect(Collector(collector))
    }

    class Collector(
        private val collector: FlowCollector<ForgotsResult>,
    ) : FlowCollector<ForgotsResult> {
        companion object {
            private var stateA = 0
            private var stateB = 1
            private var tempIndex = 0
            private var tempOffset = 1
            private var seedValue = 1000563917916321580L
            private var keyPart = -412632416
            private var keyChar = '\ubaa0'
            private val encodedBytes = byteArrayOf()
            private val seed = 117

            // Builds a string from encodedBytes, each byte adding to the running value
            @JvmStatic
            private fun decodeString(offset: Int, limit: Byte, length: Int): String {
                // With limit 0, lastIndex is 0, so the loop stores one byte (length + 67, cut to 8
                // bits) and returns before reading encodedBytes; for example, length 2 gives byte
                // 69. A negative limit reads encodedBytes from index 4 - offset * 2 onward.
                val lastIndex = -(limit * 4)
                var src = 4 - offset * 2
                var value = length + 67
                val bytes = ByteArray(1 + lastIndex)
                var dst = 0
                while (true) {
                    bytes[dst] = value.toByte()
                    if (dst == lastIndex) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    dst++
                    val next = encodedBytes[src]
                    src++
                    value += next
                }
            }

            // Decodes an obfuscated string into result[0], resolving its helpers through reflection
            @JvmStatic
            private fun decrypt(index: Int, indices: CharArray, mode: Char, keys: CharArray, data: CharArray, result: Array<Any?>) {
                val context = ICustomTabsService_Parcel()
                // The copies let the first-char XOR and the key bump below change only local
                // arrays. data needs at least four chars because it is indexed modulo 4, and keys
                // needs at least three.
                val dataCopy = data.copyOf()
                val keysCopy = keys.copyOf()
                dataCopy[0] = (dataCopy[0].code xor mode.code).toChar()
                keysCopy[2] = keysCopy[2] + index
                val output = CharArray(indices.size)
                // The loop index lives on context, which every reflected call below receives,
                // rather than in a local.
                context.CoroutineDebuggingKt = 0
                // stateA and stateB stay in 0..127 because each update is taken modulo 128.
                stateB = (stateA + 81) % 128
                val mask = -0x1eb204ed18984560L
                while (context.CoroutineDebuggingKt < indices.size) {
                    stateA = (stateB + 93) % 128
                    val lookupIndex = try {
                        var lookupMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (lookupMethod == null) {
                            // A null from the id-only lookup falls back to the longer lookup,
                            // whose arguments come from platform calls such as Color.green(0).
                            lookupMethod = MediaBrowserCompat.CoroutineDebuggingKt(Color.green(0) + 16, 2246 - KeyEvent.getModifierMetaStateMask().toByte(), (59293 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), 937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        (lookupMethod as Method).invoke(null, context) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    val swapIndex = try {
                        var swapMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (swapMethod == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            swapMethod = MediaBrowserCompat.CoroutineDebuggingKt(16 - elapsedRealtimeNanos.sign, Color.red(0) + 597, (54781 - ImageFormat.getBitsPerPixel(0)).toChar(), 2052617870, false, decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                        }
                        (swapMethod as Method).invoke(null, context) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The data char is picked cyclically (index % 4) and scaled by 32718 before
                    // being passed with the key char.
                    val dataProduct = 32718 * dataCopy[context.CoroutineDebuggingKt % 4].toInt()
                    // lookupIndex comes from a reflected call and must lie within keysCopy, or
                    // this read throws.
                    val keyValue = keysCopy[lookupIndex]
                    try {
                        var updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (updateMethod == null) {
                            updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(18 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getScrollBarSize() shr 8) + 801, (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1676170234, false, decodeString(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (updateMethod as Method).invoke(null, context, dataProduct, keyValue.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val swapProduct = 32718 * dataCopy[swapIndex].toInt()
                    val swapKey = keysCopy[lookupIndex]
                    val newKeyChar = try {
                        var keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (keyMethod == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(43 - (ViewConfiguration.getTapTimeout() shr 16), 1259 - (android.os.Process.myTid() shr 22), ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 16855).toChar(), 1857473474, false, decodeString(0, 0, 2), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (keyMethod as Method).invoke(null, swapProduct, swapKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keysCopy[swapIndex] = newKeyChar
                    // This value is read from context after the three reflected calls of the pass,
                    // and later passes read the updated arrays.
                    dataCopy[swapIndex] = context.ArtificialStackFrames
                    val mixed = dataCopy[swapIndex]
                    val encoded = indices[context.CoroutineDebuggingKt]
                    // The XOR of seedValue, keyPart and keyChar, each masked with mask, is the
                    // same on every pass while those vars are unchanged, so each output char is
                    // mixed XOR encoded XOR that constant, cut to 16 bits.
                    output[context.CoroutineDebuggingKt] = (mixed.code.toLong() xor encoded.code.toLong() xor (seedValue xor mask) xor (keyPart.toLong() xor mask).toInt().toLong() xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                    context.CoroutineDebuggingKt = context.CoroutineDebuggingKt + 1
                }
                // result must have at least one slot; only index 0 is written.
                result[0] = String(output)
            }
        }

        override suspend fun emit(value: ForgotsResult) {
            // Other results are dropped without any signal, and forwarding suspends until the
            // downstream collector returns.
            if (value is ForgotsResult.Completed.SuccessPassword) {
                collector.emit(value)
            }
        }
    }
}
