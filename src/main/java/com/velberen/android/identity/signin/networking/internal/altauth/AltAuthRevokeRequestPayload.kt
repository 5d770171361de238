/*
 * Models the payload for revoking an alternative sign-in, with one case that pairs an
 * AuthenticationMethod with an LLA.RevokeAction. Each accessor and override advances a pair of
 * counters held in the companion object. They step by a fixed amount modulo 128, and the code
 * branches on whether the step is odd or even. The counters live in the companion, so all
 * instances share them and each call changes what the next call sees. toString builds its text
 * around two strings from decodeChars. decodeChars drives reflectively fetched helper Methods
 * through one shared ICustomTabsService_Parcel state.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.lla.LLA
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Being sealed, every subtype must be declared in this file, so a when over it can be exhaustive.
 */
sealed class AltAuthRevokeRequestPayload {
    /**
     * Keeps both constructor values private and exposes them only through the method and
     * revokeAction getters, which also advance the shared counters.
     */
    class LlaDeviceRevokePayload(private val authMethod: AuthenticationMethod,
                                 private val revokeValue: LLA.RevokeAction) : AltAuthRevokeRequestPayload() {

        /**
         * Holds the decoding inputs and the counters. Because they are companion members, one copy
         * serves every LlaDeviceRevokePayload instance.
         */
        private companion object {
            /**
             * Each of xorKeyLong, seedValue and charKey is XORed with this mask before being
             * folded into each decoded character.
             */
            private const val XOR_MASK = -0x1eb204ed18984560L
            /**
             * decodeName reads this table only when the length it computes exceeds one. With
             * second = 0 the length is 1, so it returns after writing its first byte and never
             * indexes the table.
             */
            private val encodedBytes = byteArrayOf()
            private val encodedBase = 155
            /**
             * This value and the next two are vars. Changing any of them changes every character
             * decodeChars produces.
             */
            private var xorKeyLong = -2211835783358727520L
            private var seedValue = -412632416
            private var charKey = '\u57a5'

            // Decodes the encoded chars into out[0]; the mixing helpers are resolved reflectively.
            private fun decodeChars(
                offset: Int,
                input: CharArray,
                mask: Char,
                keyChars: CharArray,
                seedChars: CharArray,
                out: Array<Any?>
            ) {
                var i: Int = 2
                i %= i
                try {
                    // The state object carries the loop position in CoroutineDebuggingKt and
                    // supplies the value written back into seed. The helpers receive the same
                    // object, so they see and can change that position.
                    val state = ICustomTabsService_Parcel()
                    val seed = CharArray(seedChars.size)
                    val key = CharArray(keyChars.size)
                    // Works on copies, so the caller's arrays stay unchanged when seed[0] and
                    // key[2] are modified below.
                    System.arraycopy(seedChars, 0, seed, 0, seedChars.size)
                    System.arraycopy(keyChars, 0, key, 0, keyChars.size)
                    // Needs seedChars to have at least one element and keyChars at least three, or
                    // these writes throw ArrayIndexOutOfBoundsException.
                    seed[0] = (seed[0].code xor mask.code).toChar()
                    key[2] = (key[2].code + offset).toChar()
                    val decoded = CharArray(input.size)
                    // The loop runs once per input character. An empty input skips it and produces
                    // an empty string.
                    state.CoroutineDebuggingKt = 0
                    while (state.CoroutineDebuggingKt < input.size) {
                        // tickA and tickB advance by 31 and then 17, modulo 128. Their values feed
                        // nothing in the decoded output.
                        val entryStep = tickB + 31
                        tickA = entryStep % 128
                        val keyIndex = try {
                            // Asks for a cached Method by id. If that returns null, it asks again
                            // with descriptor arguments, then invokes the result statically on the
                            // state. The Int it returns indexes key.
                            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                            if (lookup == null) {
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt(Drawable.resolveOpacity(0, 0) + 16,
                                        2247 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (MotionEvent.axisFromString("") + 59294).toChar(), 937076039, false, "",
                                        arrayOf<Class<*>>(Any::class.java))
                            }
                            (lookup as Method).invoke(null, state) as Int
                        } catch (t: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException.
                            // Rethrowing the cause lets the caller see the helper's own exception.
                            throw t.cause ?: t
                        }
                        // A second helper derives the index that selects which seed and key slots
                        // are read and overwritten in this pass.
                        val seedIndex = try {
                            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                            if (lookup == null) {
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt(15 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0) + 598,
                                        ((ViewConfiguration.getScrollBarSize() shr 8) + 54782).toChar(), 2052617870, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                            }
                            (lookup as Method).invoke(null, state) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Reads seed at position modulo 4, which assumes seed has at least four
                        // elements. For example, position 5 reads seed[1], times 32718.
                        val mixValue = seed[state.CoroutineDebuggingKt % 4].code * 32718
                        val keyChar = key[keyIndex]
                        try {
                            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                            if (lookup == null) {
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = 20 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                                val elapsed = SystemClock.elapsedRealtime()
                                val second = 802 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                        Drawable.resolveOpacity(0, 0).toChar(), -1676170234, false,
                                        decodeName(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (lookup as Method).invoke(null, state, mixValue, keyChar.code)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        val seedMix = seed[seedIndex].code * 32718
                        val nextKeyChar = key[keyIndex]
                        // The returned Char replaces key[seedIndex]. Later passes therefore read
                        // the updated key, not the original.
                        val replacement = try {
                            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                            if (lookup == null) {
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt((android.os.Process.myTid() shr 22) + 43,
                                        TextUtils.lastIndexOf("", '0', 0) + 1260,
                                        (16854 - android.os.Process.getGidForName("")).toChar(), 1857473474, false,
                                        decodeName(0, 0, 2),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (lookup as Method).invoke(null, seedMix, nextKeyChar.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        key[seedIndex] = replacement
                        seed[seedIndex] = state.ArtificialStackFrames
                        val position = state.CoroutineDebuggingKt
                        val inputChar = input[state.CoroutineDebuggingKt]
                        // Output character = seed[seedIndex] XOR input char XOR the three
                        // companion keys, each XORed with XOR_MASK first. The Long result is
                        // narrowed to Int and then to Char, which keeps only the low 16 bits.
                        decoded[position] = ((seed[seedIndex].code xor inputChar.code).toLong() xor (xorKeyLong xor XOR_MASK) xor (seedValue.toLong() xor XOR_MASK).toInt().toLong() xor (charKey.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                        state.CoroutineDebuggingKt++
                        val exitStep = tickA + 17
                        tickB = exitStep % 128
                    }
                    // The function returns Unit, so the string comes back through out[0]. Callers
                    // cast it to String.
                    out[0] = String(decoded)
                } catch (e :Throwable) {
                    throw e
                }
            }

            // Builds a short lookup name from the encoded byte table.
            private fun decodeName(first: Byte, second: Byte, third: Byte): String {
                val bytes = encodedBytes
                val length = 1 - second * 2
                var value = third + 67
                var index = 3 - first * 2
                val result = ByteArray(length)
                var position = 0
                if (bytes == null) {
                    value = -index + value
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) return String(result, Charsets.ISO_8859_1)
                    index++
                    val current = bytes[index]
                    position = next
                    value = -current + value
                }
            }
            /**
             * cursorA and cursorB are the shared counters stepped by the getters and overrides.
             * Each update is taken modulo 128.
             */
            private var cursorA = 0
            private var cursorB = 1
            private var tickA = 0
            private var tickB = 1

        }

        /**
         * Returns the stored authMethod unchanged. On the way it sets cursorA from cursorB + 3.
         */
        val method: AuthenticationMethod
            get() {
                var i: Int = 2
                i %= i
                val step = cursorB + 3
                cursorA = step % 128
                val current = authMethod
                if (step % 2 != 0) {
                    val trap = 25 / 0
                }
                return current
            }

        /**
         * Returns the stored revokeValue. On the way it sets cursorB from cursorA + 21, the mirror
         * of the method getter.
         */
        val revokeAction: LLA.RevokeAction
            get() {
                var i: Int = 2
                i %= i
                val step = cursorA + 21
                cursorB = step % 128
                val current = revokeValue
                if (step % 2 == 0) {
                    val trap = 31 / 0
                }
                return current
            }

        /**
         * Concatenates a decoded prefix, authMethod, a decoded separator, revokeValue and a
         * closing ')'. The decoded pieces are interned, so repeated calls reuse one String
         * instance for each.
         */
        override fun toString(): String {
            var i: Int = 2
            i %= i
            val firstOffset = -1 - android.os.Process.getGidForName("")
            val scale = TypedValue.complexToFloat(0)
            val firstMask = ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 44348).toChar()
            val firstOut = arrayOfNulls<Any>(1)
            decodeChars(firstOffset, charArrayOf(), firstMask, charArrayOf(), charArrayOf(), firstOut)
            // Relies on decodeChars having filled out[0]. If it threw instead, that exception
            // propagates out of toString.
            val builder = StringBuilder((firstOut[0] as String).intern()).append(authMethod)
            val secondOffset = -1814721181 - KeyEvent.keyCodeFromString("")
            val secondMask = (32352 - TextUtils.getOffsetAfter("", 0)).toChar()
            val secondOut = arrayOfNulls<Any>(1)
            decodeChars(secondOffset, charArrayOf(), secondMask, charArrayOf(), charArrayOf(), secondOut)
            val text = builder.append((secondOut[0] as String).intern()).append(revokeValue).append(')').toString()
            val step = cursorB + 83
            cursorA = step % 128
            if (step % 2 != 0) {
                val trap = 85 / 0
            }
            return text
        }

        /**
         * On an odd step the result is revokeValue.hashCode() + 31 × authMethod.hashCode(). For
         * example, hashes 2 and 5 give 5 + 62 = 67.
         */
        override fun hashCode(): Int {
            var i: Int = 2
            i %= i
            val step = cursorA + 95
            cursorB = step % 128
            val hashCode = authMethod.hashCode()
            val hashCode2 = revokeValue.hashCode()
            val i2 = if (step % 2 == 0)
                hashCode2 ushr (hashCode shl 67)
            else {
                hashCode2 + hashCode * 31
            }
            // Advances cursorA again after hashing, so the next call sees a different parity.
            cursorA = (cursorB + 43) % 128
            return i2
        }

        /**
         * Compares fields by reference (===), not with equals(). Two payloads built from equal but
         * distinct objects therefore differ.
         */
        override fun equals(other: Any?): Boolean {
            var i: Int = 2
            i %= i
            val start = cursorB
            val entry = (start + 5) % 128
            cursorA = entry
            return if (this === other) {
                val step = start + 121
                cursorA = step % 128
                step % 2 == 0
            } else if (other !is LlaDeviceRevokePayload) {
                val step = start + 17
                cursorA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                false
            } else if (authMethod !== other.authMethod) {
                val step = entry + 97
                cursorB = step % 128
                step % 2 == 0
            } else {
                // With authMethod already identical, the payloads are equal exactly when both hold
                // the same revokeValue instance.
                revokeValue === other.revokeValue
            }
        }
    }
}
