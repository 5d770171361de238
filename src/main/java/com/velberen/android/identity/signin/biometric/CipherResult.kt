/*
 * Wraps the outcome of preparing a Cipher: either a Success holding the Cipher, or one of three
 * Failure kinds carrying the Throwable behind it. Success compares and hashes by its cipher, and
 * builds its toString text from a prefix produced by the private companion. The companion unpacks
 * character data from int pairs. It expands key words through reflectively resolved static
 * methods. It then runs each pair through sixteen Feistel-style rounds, with one
 * ICustomTabsServiceStub holding the shared mutable state, and writes the resulting characters
 * into result[0]. Any exception from a reflected call is rethrown with its
 * InvocationTargetException wrapper removed.
 */
package com.velberen.android.identity.signin.biometric

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.math.sign
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

sealed class CipherResult {
    class Success(val cipher: Cipher) : CipherResult() {
        override fun toString(): String {
            val result = arrayOfNulls<Any>(1)
            // getJumpTapTimeout() shr 16 is 0 for any timeout below 65536, so the requested prefix
            // length is 15. The decoded text is interned before the cipher and a closing
            // parenthesis are appended.
            encodedString(15 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf(), result)
            return StringBuilder((result[0] as String).intern()).append(cipher).append(')').toString()
        }

        /**
         * Equality and hash both defer to the wrapped Cipher, so two Success values match exactly
         * when their ciphers are equal under Cipher.equals.
         */
        override fun hashCode(): Int = cipher.hashCode()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (cipher != other.cipher) return false
            return true
        }
    }

    /**
     * Sealed so that a when over Failure must cover KeyInvalidException, IllegalBlockSizeException
     * and UnknownException; each carries only the throwable it was built with.
     */
    sealed class Failure(val throwable: Throwable) : CipherResult() {
        class KeyInvalidException(throwable: Throwable) : Failure(throwable)
        class IllegalBlockSizeException(throwable: Throwable) : Failure(throwable)
        class UnknownException(throwable: Throwable) : Failure(throwable)
    }

    private companion object {
        private val encodedBytes = byteArrayOf()
        private val keyWords = intArrayOf()

        /**
         * Builds the name of a looked-up method from [encodedBytes].
         */
        @JvmStatic
        private fun encodedString(count: Int, offset: Int, seed: Int): String {
            val data = encodedBytes
            // Each output byte is the running counter, which drops by the next data byte after
            // every write; result holds count * 4 + 1 bytes. With count 0, as at every call of
            // this overload below, the loop returns after its first write, so the string is one
            // byte derived from seed and data is never read.
            var charCounter = seed + 110
            var byteIndex = offset + 4
            val length = count * 4
            val result = ByteArray(length + 1)
            var index = -1

            while (true) {
                index++
                result[index] = charCounter.toByte()

                if (index == length) {
                    return String(result, Charsets.ISO_8859_1)
                }

                byteIndex++
                charCounter += -data[byteIndex]
            }
        }

        /**
         * Decodes the packed character pairs of [arg] and stores the first [length] characters in result[0].
         */
        @JvmStatic
        private fun encodedString(
            length: Int,
            arg: IntArray,
            result: Array<Any?>
        ) {
            // symmetric carries the loop state shared with the reflected calls:
            // ICustomTabsCallback indexes arg, while ArtificialStackFrames and a hold the two
            // 32-bit words of the current block.
            val symmetric = ICustomTabsServiceStub()
            val pairChars = CharArray(4)
            val pairBytes = CharArray(arg.size * 2)

            // The key words are transformed twice; the first pass only gives the key count.
            val firstPass = IntArray(keyWords.size) {
                try {
                    // The lookup keyed by this number is tried first; only when it yields null is
                    // the method resolved from the longer argument list.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.uptimeMillis().sign + 14,
                            596 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (54782 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1512481468,
                            false,
                            encodedString(0, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyWords[it]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
            }
            val keyCount = firstPass.size
            val expKeys = IntArray(keyCount)

            val secondPass = IntArray(keyWords.size) {
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.elapsedRealtime().sign + 14,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 597,
                            (View.MeasureSpec.getSize(0) + 54782).toChar(),
                            1512481468,
                            false,
                            encodedString(0, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyWords[it]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second pass feeds the rounds. expKeys must hold at least 18 words, since
            // indices 0 to 17 are read for each block.
            System.arraycopy(secondPass, 0, expKeys, 0, keyCount)

            symmetric.ICustomTabsCallback = 0

            while (symmetric.ICustomTabsCallback < arg.size) {
                // Each int packs two 16-bit chars, high half first, and rebuilding them is a round
                // trip: 0x00410042 gives chars 0x0041 and 0x0042, then the word 0x00410042 again.
                pairChars[0] = (arg[symmetric.ICustomTabsCallback] shr 16).toChar()
                pairChars[1] = arg[symmetric.ICustomTabsCallback].toChar()
                pairChars[2] = (arg[symmetric.ICustomTabsCallback + 1] shr 16).toChar()
                pairChars[3] = arg[symmetric.ICustomTabsCallback + 1].toChar()

                symmetric.ArtificialStackFrames = (pairChars[0].code shl 16) + pairChars[1].code
                symmetric.a = (pairChars[2].code shl 16) + pairChars[3].code

                // This static call on expKeys brackets each block, once before the rounds and once
                // after the output chars are taken.
                ICustomTabsServiceStub.ICustomTabsCallback(expKeys)

                // In each of the sixteen rounds, the left word is XORed with expKeys[i], passed
                // through the static ICustomTabsCallback overload and combined with the state by
                // the reflected call, and then the halves trade places.
                for (i in 0 until 16) {
                    symmetric.ArtificialStackFrames = symmetric.ArtificialStackFrames xor expKeys[i]

                    val temp = ICustomTabsServiceStub.ICustomTabsCallback(symmetric.ArtificialStackFrames)

                    val mixed = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.argb(0, 0, 0, 0) + 29,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1754,
                                View.resolveSize(0, 0).toChar(),
                                240249545,
                                false,
                                encodedString(0, -1, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, symmetric, temp, symmetric, symmetric) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    symmetric.ArtificialStackFrames = symmetric.a
                    symmetric.a = mixed
                }

                // The round loop always ends on a swap, so that last swap is undone before the
                // final XOR with expKeys[16] and expKeys[17].
                val temp = symmetric.ArtificialStackFrames

                symmetric.ArtificialStackFrames = symmetric.a
                symmetric.a = temp

                symmetric.a = symmetric.a xor expKeys[16]
                symmetric.ArtificialStackFrames = symmetric.ArtificialStackFrames xor expKeys[17]

                // Each word splits back into two chars, so 0x12345678 gives 0x1234 and then
                // 0x5678.
                pairChars[0] = (symmetric.ArtificialStackFrames ushr 16).toChar()
                pairChars[1] = symmetric.ArtificialStackFrames.toChar()
                pairChars[2] = (symmetric.a ushr 16).toChar()
                pairChars[3] = symmetric.a.toChar()

                ICustomTabsServiceStub.ICustomTabsCallback(expKeys)

                // The four chars land at twice the current arg index, so the output keeps the
                // order of the input ints.
                pairBytes[symmetric.ICustomTabsCallback * 2] = pairChars[0]
                pairBytes[symmetric.ICustomTabsCallback * 2 + 1] = pairChars[1]
                pairBytes[symmetric.ICustomTabsCallback * 2 + 2] = pairChars[2]
                pairBytes[symmetric.ICustomTabsCallback * 2 + 3] = pairChars[3]

                // Moves the state on to the next pair.
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - Color.alpha(0),
                            ExpandableListView.getPackedPositionType(0L) + 914,
                            (51743 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                            1629930826,
                            false,
                            encodedString(0, -1, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, symmetric, symmetric)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, which drops padding from the last pair; for
            // example, length 3 from one pair of ints (four chars) keeps three.
            result[0] = String(pairBytes, 0, length)
        }
    }
}
