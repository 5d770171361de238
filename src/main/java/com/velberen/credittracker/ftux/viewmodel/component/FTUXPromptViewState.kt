/*
 * Holds whether the FTUX prompt is active together with a ConsumableEvent, and formats both
 * through a toString whose fixed text is rebuilt on each call. toString fetches three text pieces
 * from the companion's decryptString, putting active after the first, event after the second, and
 * the third last. decryptString repeats the action type's steps: a permute seeded from keyMask, a
 * per-character rewrite through reflected methods, and dropping the first four characters. create
 * is a static factory that only calls the constructor.
 */
package com.velberen.credittracker.ftux.viewmodel.component

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.shared.util.ConsumableEvent
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.StringCipher

/**
 * View state of the FTUX prompt.
 *
 * @param active whether the prompt is active
 * @param event consumable prompt event
 */
data class FTUXPromptViewState(val active: Boolean = false, val event: ConsumableEvent<FTUXPromptEvent> = ConsumableEvent()) {

    override fun toString(): String {
        val active = active
        val event = event
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        // Each piece gets its own empty array and one-slot result array; the index argument is
        // computed from a platform call and passed on to permute.
        decryptString(-TextUtils.indexOf("", '0', 0), cs, os)
        // Interning makes repeated toString calls reuse one String instance per piece.
        val builder = StringBuilder((os[0] as String).intern()).append(active)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decryptString(1 - Color.argb(0, 0, 0, 0), cs1, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(event)
        val cs2 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decryptString(1 - View.MeasureSpec.getSize(0), cs2, os2)
        return builder1.append((os2[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Companion-level key, set once when the class loads and shared by every instance's
         * toString.
         */
        private var keyMask: Long = -8637898740735674653L
        private val encodedStrings: ByteArray = byteArrayOf()

        /**
         * Creates a [FTUXPromptViewState] from the given values.
         * @param active whether the prompt is active
         * @param event consumable prompt event
         *
         * @return FTUXPromptViewState
         */
        @JvmStatic
        fun create(active: Boolean, event: ConsumableEvent<FTUXPromptEvent>): FTUXPromptViewState {
            return FTUXPromptViewState(active, event)
        }

        // Decodes an encrypted string constant and stores the result in os[0].
        private fun decryptString(index: Int, cs: CharArray, os: Array<Any?>) {
            val buffer = StringCipher()
            val cs1 = StringCipher.permute(keyMask xor 0xfd7ea5f3076c89feUL.toLong(), cs, index)
            buffer.index = 4
            // Termination depends on the second reflected call moving buffer.index forward,
            // because the body never changes it.
            while (buffer.index < cs1.size) {
                buffer.position = buffer.index - 4
                val target = buffer.index
                // The character is mixed with one of the four leading characters, so index 6 uses
                // slot 2, before the reflected call turns it, its offset and keyMask into the new
                // character.
                val l = (cs1[buffer.index].code xor cs1[buffer.index % 4].code).toLong()
                val l1 = buffer.position.toLong()
                val l2 = keyMask
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    // The full lookup runs only when the short lookup by number returns null, so a
                    // returned method is used directly.
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 25,
                            Drawable.resolveOpacity(0, 0) + 1834,
                            (TextUtils.indexOf("", "") + 38002).toChar(),
                            1668763518,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, l, l1, l2) as Char
                } catch (th: Throwable) {
                    // Unwraps the exception that Method.invoke wraps around failures, so callers
                    // see the original one.
                    throw th.cause ?: th
                }
                cs1[target] = charValue
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            436 - KeyEvent.getDeadChar(0, 0),
                            (31774 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -2022676224,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, buffer, buffer)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Only characters from offset 4 onward form the result; the leading four serve as
            // mixing input.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        private fun buildName(s: Short, i: Int, b: Byte): String {
            var value = i * 2 + 118
            var index = b * 3 + 4
            val bs = encodedStrings
            // With s of 0 the length is 1, so only the first byte, i*2+118, is written, and the
            // method returns before reading encodedStrings.
            val length = 1 - s * 2
            val buffer = ByteArray(length)
            var pos = 0
            if (bs == null) {
                value += length
                index++
            }
            while (true) {
                buffer[pos] = value.toByte()
                if (pos + 1 == length) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += bs[index]
                index++
                pos++
            }
        }
    }
}
