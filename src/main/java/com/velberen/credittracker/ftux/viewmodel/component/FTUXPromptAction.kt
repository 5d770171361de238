/*
 * Gives the push-notification prompt action a toString whose text is rebuilt on each call instead
 * of stored as a literal. toString passes an index to decryptString, which seeds
 * StringCipher.permute from keyMask, rewrites every character after the first four through methods
 * looked up via MediaBrowserCompat.CoroutineDebuggingKt, and keeps only the rewritten tail.
 * buildName supplies the name for that lookup, and init must set keyMask before any decode.
 */
package com.velberen.credittracker.ftux.viewmodel.component

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.StringCipher

sealed interface FTUXPromptAction {
    data object EnablePushNotificationAction : FTUXPromptAction {
        /**
         * Shared key, set by init; it feeds both the permute seed and the third argument of every
         * per-character call.
         */
        private var keyMask: Long = 0L
        private val encodedStrings: ByteArray = byteArrayOf()

        init {
            initKeyMask()
        }

        private fun initKeyMask() {
            keyMask = 2034907548754180327L
        }

        // Decodes an encrypted string constant and stores the result in os[0].
        private fun decryptString(index: Int, cs: CharArray, os: Array<Any?>) {
            val buffer = StringCipher()
            // The seed mixes keyMask with a fixed constant, so changing keyMask changes both the
            // permutation and each rewritten character.
            val cs1 = StringCipher.permute(keyMask xor 0xfd7ea5f3076c89feUL.toLong(), cs, index)
            buffer.index = 4
            // The loop body never assigns buffer.index itself, so the loop ends only if the second
            // reflected call advances it.
            while (buffer.index < cs1.size) {
                buffer.position = buffer.index - 4
                val target = buffer.index
                // Each character is mixed with one of the four leading characters chosen by index
                // mod 4, so index 9 uses slot 1.
                val l = (cs1[buffer.index].code xor cs1[buffer.index % 4].code).toLong()
                val l1 = buffer.position.toLong()
                val l2 = keyMask
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    // The short lookup is tried first; the full lookup, with a name and three long
                    // parameter types, runs only when it returns null.
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.keyCodeFromString("") + 25,
                            1835 - SystemClock.uptimeMillis().compareTo(0L),
                            (ExpandableListView.getPackedPositionType(0L) + 38002).toChar(),
                            1668763518,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, l, l1, l2) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps failures, so the underlying cause is rethrown when
                    // present.
                    throw th.cause ?: th
                }
                cs1[target] = charValue
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - View.MeasureSpec.getSize(0),
                            View.resolveSizeAndState(0, 0, 0) + 436,
                            (31774 - ExpandableListView.getPackedPositionType(0L)).toChar(),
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
            // The four leading characters only feed the mixing and are left out of the result.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        override fun toString(): String {
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            this.decryptString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, cs, os)
            val str = (os[0] as String).intern()
            return str
        }

        private fun buildName(i: Int, b: Byte, s: Short): String {
            // With s of 0 the buffer holds one byte, so the loop returns after writing the start
            // value without reading encodedStrings.
            var i2 = b * 2 + 118
            val i1 = (s * 4 + 1)
            val bs = encodedStrings
            var i3 = 3 - i * 3
            val buffer = ByteArray(i1)
            var i4 = 0
            if (bs == null) {
                i2 += i3
            }

            while (true) {
                buffer[i4] = i2.toByte()

                i3 += 1
                i4 += 1

                if (i4 == i1) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                i2 += bs[i3]
            }
        }
    }

}
