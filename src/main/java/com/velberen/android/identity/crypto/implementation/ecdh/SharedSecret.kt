/*
 * Computes a key-agreement secret once, when the object is constructed, from a private key and a
 * peer public key, and returns the raw bytes through getSecret. The KeyAgreement comes from a
 * factory that defaults to createKeyAgreement, which gets its algorithm name at runtime from
 * decodeString rather than from a literal. The message thrown when the agreement fails is built
 * the same way. decodeString maps every char of the shared encodedChars buffer through a
 * reflectively looked-up method, copies a slice, optionally transforms each char against the
 * previous result, then rotates, reverses and shifts, in that fixed order. decodeName builds a
 * lookup name by accumulating byte deltas from encodedKeyBytes.
 */
package com.velberen.android.identity.crypto.implementation.ecdh

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.KeyAgreement
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The agreementFactory parameter lets a caller supply its own KeyAgreement source; the constructor
 * invokes it exactly once.
 */
internal class SharedSecret(
    privateKey: PrivateKey,
    publicKey: PublicKey,
    agreementFactory: () -> KeyAgreement = defaultAgreementFactory()
) {

    /**
     * The secret is computed eagerly in the property initializer, so any failure surfaces from the
     * constructor. Only IllegalStateException is caught and rewrapped; other exceptions, such as
     * InvalidKeyException from init, propagate unchanged.
     */
    private val sharedSecret: ByteArray = try {
        agreementFactory().run {
            // init must come before doPhase. Passing true to doPhase marks the single peer key as
            // the last phase, so generateSecret can run right after.
            init(privateKey)
            doPhase(publicKey, true)
            generateSecret()
        }
    } catch (e: IllegalStateException) {
        // The replacement message is decoded into a one-element out array and interned, and the
        // original exception is kept as the cause.
        val message = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), message)
        throw IllegalStateException((message[0] as String).intern(), e)
    }

    /**
     * Returns the same array instance held in the field, so a caller that writes into it changes
     * what later calls return.
     */
    fun getSecret() = sharedSecret

    companion object {

        /**
         * Returns a lambda rather than an agreement, so every invocation of the factory produces a
         * fresh KeyAgreement.
         */
        internal fun defaultAgreementFactory() =
            { createKeyAgreement() }

        private val encodedKeyBytes: ByteArray = byteArrayOf()
        private val stringKeyLength: Int = 200

        private fun newKeyAgreement(): KeyAgreement {
            val algorithm = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), true, intArrayOf(), algorithm)
            // getInstance throws NoSuchAlgorithmException when no installed provider supports the
            // decoded name.
            return KeyAgreement.getInstance((algorithm[0] as String).intern())
        }

        @JvmStatic
        fun createKeyAgreement(): KeyAgreement = newKeyAgreement()

        // Builds a name from encodedKeyBytes by summing successive byte deltas.
        private fun decodeName(base: Int, start: Byte, count: Short): String {
            // position is incremented before each write, so the first delta read is bytes[start +
            // 5]. The first output byte is value itself. Each later byte adds the next delta, and
            // toByte keeps only the low 8 bits. For example, base 0, start 0 and count 1 give
            // three bytes: 105, then 105 + bytes[5], then that plus bytes[6].
            var position = start + 4
            var value = base + 105
            val bytes = encodedKeyBytes
            val result = ByteArray(count * 2 + 1)
            var index = 0

            val isKeyByteArrayNull = bytes == null
            if (isKeyByteArrayNull) {
                value = position + result.size
            }

            while (true) {
                position++
                result[index++] = value.toByte()
                if (index == result.size) {
                    break
                }
                else {
                    value += bytes[position]
                }
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals
            // result.size.
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * One buffer is shared by every decodeString call. Each call remaps the whole buffer into
         * a new array and leaves encodedChars itself untouched.
         */
        private var encodedChars: CharArray = charArrayOf()

        // Decodes a slice of encodedChars; the resulting string is stored in out[0].
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The ArtificialStackFrames field of this object serves as the loop counter below, and
            // the object is also passed to the reflective call inside the flag loop.
            val index = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source: CharArray = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                var i = 0
                while (i < source.size) {
                    val ch = source[i]
                    mapped[i] = try {
                        // The one-key lookup is tried first, and the longer form is called only
                        // when it returns null. The longer form's last argument lists one int
                        // parameter, matching the ch.code argument passed to invoke.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - KeyEvent.keyCodeFromString(""),
                                118 - View.getDefaultSize(0, 0),
                                (31112 - KeyEvent.keyCodeFromString("")).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the underlying exception is rethrown,
                        // or the throwable itself when it has no cause.
                        throw e.cause ?: e
                    }
                    i++
                }
                source = mapped
            }
            val chars = CharArray(length)
            // Takes length chars starting at offset from the remapped buffer. arraycopy throws
            // IndexOutOfBoundsException if offset + length exceeds the buffer size.
            System.arraycopy(source, offset, chars, 0, length)
            var result = chars
            if (flags != null) {
                val decoded = CharArray(length)
                var previous: Char = '\u0000'
                index.ArtificialStackFrames = 0
                while (true) {
                    if (index.ArtificialStackFrames >= length) {
                        break
                    }

                    if (flags[index.ArtificialStackFrames] == 1.toByte()) {
                        decoded[index.ArtificialStackFrames] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameSeed: Byte = 1
                                val nameStart = (-nameSeed).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36,
                                    533 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    1183427351, false,
                                    decodeName(nameSeed.toInt(), nameStart, (nameStart + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, chars[index.ArtificialStackFrames].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index.ArtificialStackFrames] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val nameSeed: Byte = 0
                                val nameStart = (nameSeed - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - Drawable.resolveOpacity(0, 0),
                                    345 - TextUtils.indexOf("", "", 0),
                                    (3705 - View.MeasureSpec.getSize(0)).toChar(),
                                    -602303692, false,
                                    decodeName(nameSeed.toInt(), nameStart, (nameStart + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, chars[index.ArtificialStackFrames].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the decoded output, not the input char, so each step chains
                    // on the result of the step before it.
                    previous = decoded[index.ArtificialStackFrames]
                    // This loop never increments the counter itself, so it ends only if this
                    // reflective call, which receives the counter object twice, advances
                    // ArtificialStackFrames.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 30,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 252,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // Rotates left by rotation. With length 5, rotation 2 and "abcde", "ab" is copied to
            // positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(result, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, result, length - rotation, rotation)
                System.arraycopy(rotated, rotation, result, 0, length - rotation)
            }
            // Reverses the rotated chars, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                index.ArtificialStackFrames = 0
                while (true) {
                    if (index.ArtificialStackFrames >= length) {
                        break
                    }

                    reversed[index.ArtificialStackFrames] = result[(length - index.ArtificialStackFrames) - 1]
                    index.ArtificialStackFrames++
                }
                result = reversed
            }
            if (shift > 0) {
                index.ArtificialStackFrames = 0

                while (index.ArtificialStackFrames < length) {
                    // Char minus Int subtracts from the char code and wraps within 16 bits, so 'd'
                    // with shift 3 becomes 'a'.
                    result[index.ArtificialStackFrames] = result[index.ArtificialStackFrames] - params[2]
                    index.ArtificialStackFrames++
                }
            }
            // The result goes back through out[0]; the callers cast it to String and intern it.
            out[0] = String(result)
        }
    }
}
