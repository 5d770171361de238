/*
 * Runs one encryption through CryptoUtils with the awaited key and returns the value of an
 * expected result; any other result becomes an IllegalStateException whose message decode builds.
 * decode reads the int array two ints at a time as a left and right half, and runs each pair
 * through 16 keyed rounds and a final key step. The keys come from methods looked up by
 * reflection, and buildName supplies the names for those lookups. The halves and the block index
 * live in one ICustomTabsServiceStub object, which is also passed to the reflected calls.
 */
package com.velberen.android.identity.fixup.autolinking.internal.encryptor

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

internal class AutolinkingEncryptorImplRsa2(
    private val impl: AutolinkingEncryptorImpl,
    private val stringToEncrypt: String) {

    /**
     * The first await starts the lazy key parse, and later calls reuse the PublicKey it produced.
     */
    suspend fun run() : String {
        val key = impl.keys.await()
        return when (val result = impl.cryptoUtils.encrypt(stringToEncrypt, key)) {
            is Result.Expected -> result.value
            else -> throw IllegalStateException(
                decode((ViewConfiguration.getScrollBarSize() shr 8) + 38, intArrayOf()).intern())
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val roundKeys = intArrayOf()

        // Unpacks the round keys through reflection, then runs the block rounds over the packed message
        private fun decode(length: Int, data: IntArray): String {
            // state is passed as an argument to the reflected calls below, so they can read and
            // change the halves and the index kept in it.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Two chars are written per int, so out holds data.size * 2 chars.
            val out = CharArray(data.size * 2)

            val unpacked = IntArray(roundKeys.size)
            for (index in roundKeys.indices) {
                unpacked[index] = try {
                    // A null result from this id lookup means the method is not cached yet, so the
                    // longer call resolves it from the given arguments.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 16,
                            597 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (54781 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1512481468, false, buildName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, roundKeys[index]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target, so the cause is rethrown to
                    // give callers the original exception.
                    throw e.cause ?: e
                }
            }

            val keys = IntArray(unpacked.size)
            val copy = IntArray(roundKeys.size)
            for (index in roundKeys.indices) {
                copy[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "") + 15,
                            (ViewConfiguration.getTapTimeout() shr 16) + 597,
                            (54782 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            1512481468, false, buildName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, roundKeys[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only unpacked.size entries are copied, and keys has that same length.
            System.arraycopy(copy, 0, keys, 0, unpacked.size)

            state.ICustomTabsCallback = 0
            // Nothing in the loop body changes state.ICustomTabsCallback except the reflected call
            // at the end, which receives state.
            while (state.ICustomTabsCallback < data.size) {
                // Each int splits into a high and a low 16-bit char; 0x00410042 gives 0x0041 and
                // 0x0042.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // These lines join the chars back into ints, so 0x0041 and 0x0042 give 0x00410042
                // again.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // The rounds use keys[0] to keys[15], and keys[16] and keys[17] follow after the
                // loop, so keys needs at least 18 entries.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - ExpandableListView.getPackedPositionType(0L),
                                1754 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                240249545, false, buildName(-1, 0, 5),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes the left half, and the round output becomes the
                    // new right half.
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // This swap reverses the exchange made by the last round before the final keys are
                // applied.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor keys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // The writes start at index * 2, so a block that starts at int i fills chars 2i to
                // 2i + 3.
                out[state.ICustomTabsCallback * 2] = block[0]
                out[state.ICustomTabsCallback * 2 + 1] = block[1]
                out[state.ICustomTabsCallback * 2 + 2] = block[2]
                out[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 24,
                            914 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (51742 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1629930826, false, buildName(-1, 0, 6),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so chars in the last block beyond that
            // count are dropped.
            return String(out, 0, length)
        }

        // Builds a lookup name from the packed name bytes
        private fun buildName(start: Byte, count: Int, seed: Short): String {
            // The loop writes count * 4 + 1 bytes, and only then does position reach last.
            val last = count * 4
            var index = start + 4
            // The first byte is seed + 110, and each later byte adds the next nameBytes entry,
            // starting at index start + 5; buildName(-1, 0, 5) gives one byte of value 115.
            var value = seed + 110
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has the same
                    // length as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += nameBytes[index]
                position++
            }
        }
    }
}
