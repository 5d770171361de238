/*
 * Wraps a string as a value type whose equality, hash code and text all come from that string, and
 * builds a set of interned named instances when the class loads. Each name comes from decode,
 * which takes a seeded char array through CipherState and two reflectively resolved static
 * methods. The companion's fields initialize from top to bottom, so the instances are built in
 * declaration order.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import cipher.CipherState
import java.lang.reflect.Method
import o.MediaBrowserCompat

/**
 * value is a public mutable field, so changing it after an instance has been stored in a
 * hash-based set or map changes its hash code.
 */
class Application(@JvmField var value: String) {
    public override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Application) {
            return false
        }
        return value == other.value
    }

    public override fun toString(): String {
        return value
    }

    companion object {
        private const val CIPHER_KEY: Long = -2916063893952901316L
        private val NAME_BYTES: ByteArray = byteArrayOf()

        /**
         * The shift keeps only the bits above bit 23 of the cache size, so the seed is 0 whenever
         * that size is below 16,777,216.
         */
        @JvmField
        val DEFAULT: Application = Application(
            decode(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern()
        )

        init {
            Application(decode(TextUtils.lastIndexOf("", '0') + 1, charArrayOf()).intern())
        }

        /**
         * Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and shifting right by
         * 6 always yields 0.
         */
        @JvmStatic
        val PRIMARY: Application = Application(
            decode((Process.getThreadPriority(0) + 20) shr 6, charArrayOf()).intern()
        )

        @JvmStatic
        val SECONDARY: Application = Application(
            decode(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()
        )

        @JvmStatic
        val TERTIARY: Application = Application(
            decode(TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern()
        )

        /**
         * Positive friction maps to 1 and zero friction maps to 0 before 1 is subtracted, so the
         * seed is 0, -1 or -2.
         */
        @JvmStatic
        val QUATERNARY: Application = Application(
            decode(ViewConfiguration.getScrollFriction().let { scrollFriction ->
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
            }, charArrayOf()).intern()
        )

        // Decodes an encoded string; each character is transformed through reflectively resolved helpers.
        private fun decode(seed: Int, encoded: CharArray): String {
            // The loop only reads state.index and never increments it here, so it ends only when
            // the method invoked at the bottom moves that index past chars.size.
            val state = CipherState()
            // prepare receives CIPHER_KEY XORed with a fixed constant, while the transform below
            // receives CIPHER_KEY itself.
            val chars = CipherState.prepare(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                // offset is the position in the output string: index 4 gives 0 and index 9 gives
                // 5.
                state.offset = state.index - 4
                val target = state.index
                // The first four chars act as a repeating key, so index 6 is XORed with chars[2]
                // and index 8 with chars[0].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                try {
                    // A lookup by number is tried first, and only when it returns null is the
                    // Method resolved from the full descriptor, which ends with three long
                    // parameter types.
                    var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (transform == null) {
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0, 0) + 25,
                            TextUtils.indexOf("", '0') + 1835,
                            (38002 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            1668763518,
                            false,
                            methodName(-1, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    chars[target] = (transform as Method).invoke(null, mixed, state.offset.toLong(), CIPHER_KEY) as Char

                    // This method takes the state object twice, and it must advance state.index
                    // for the loop to make progress.
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            Color.alpha(0) + 436,
                            (31774 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            -2022676224,
                            false,
                            methodName(-1, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, which leaves chars.size - 4 output characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively looked-up method.
        private fun methodName(start: Byte, base: Byte, lengthSeed: Byte): String {
            // With lengthSeed 0, as at both call sites, length is 1, so the loop returns after
            // writing one character and never reaches NAME_BYTES.
            val length = 1 - lengthSeed * 2
            var sourceIndex = start + 4
            // base 0 gives a first value of 120 and base 1 gives 118, and only the low byte of the
            // value is kept when it is written.
            var value = 120 - base * 2
            val out = CharArray(length)
            var outIndex = 0
            while (true) {
                out[outIndex] = (value and 0xff).toChar()
                sourceIndex++
                if (++outIndex == length) {
                    return String(out)
                }
                // Each later character subtracts the next NAME_BYTES entry from the running value,
                // reading from index start + 5 onward.
                value += -NAME_BYTES[sourceIndex]
            }
        }
    }
}
