/*
 * Models a contact point for a code-entry step: either a masked contact string with its channel
 * and pin type, or no contact point at all. MaskedContactPoint gives value-style equality and
 * hashing over its three fields. Its toString interleaves three strings produced by decode with
 * the field values and closes with ')'. decode expands a char array through write.decode and then
 * rewrites each char from index 4 on through reflectively fetched methods that share a mutable
 * cursor object.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.write

sealed class ContactPointInfo  {
    /**
     * Holds the masked string as given, together with its PhoneOrEmail and OneTimePinType.
     */
    class MaskedContactPoint(val maskedContactPoint : String, val phoneOrEmail: PhoneOrEmail, val oneTimePinType: OneTimePinType) : ContactPointInfo() {

        override fun toString(): String {
            val leading = arrayOfNulls<Any>(1)
            decode(TextUtils.indexOf("", ""), charArrayOf(), leading)
            val builder = StringBuilder((leading[0] as String).intern()).append(maskedContactPoint)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Reduces the timeout to its sign, so the offset passed to decode is zoomSign - 1, in
            // the range -2 to 0.
            val zoomSign = if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1
            val middle = arrayOfNulls<Any>(1)
            decode(zoomSign - 1, charArrayOf(), middle)
            builder.append((middle[0] as String).intern()).append(phoneOrEmail)
            val trailing = arrayOfNulls<Any>(1)
            decode(View.getDefaultSize(0, 0), charArrayOf(), trailing)
            return builder.append((trailing[0] as String).intern()).append(oneTimePinType).append(')').toString()
        }

        /**
         * Folds the same three fields that equals checks, each step multiplying by 31.
         */
        override fun hashCode(): Int {
            var result = maskedContactPoint.hashCode()
            result = 31 * result + phoneOrEmail.hashCode()
            result = 31 * result + oneTimePinType.hashCode()
            return result
        }

        /**
         * The string is compared by value, but phoneOrEmail and oneTimePinType are compared by
         * identity, so distinct instances with equal content make the whole comparison false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaskedContactPoint) return false
            if (maskedContactPoint != other.maskedContactPoint) return false
            if (phoneOrEmail !== other.phoneOrEmail) return false
            if (oneTimePinType !== other.oneTimePinType) return false
            return true
        }

        companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            /**
             * Feeds both the XOR that seeds write.decode and the third argument of every per-char
             * method call.
             */
            private val cipherKey = -4588910267023493522L

            // Decrypts the given chars via reflectively resolved helpers; the result is stored in out[0].
            private fun decode(offset: Int, data: CharArray, out: Array<Any?>) {
                // Its position and index fields are the cursor shared between this loop and
                // advanceMethod.
                val state = write()
                val chars = write.decode(cipherKey xor -0x2815a0cf8937602L, data, offset)
                state.position = 4
                // The first four chars are never rewritten; each later char is XORed with the one
                // at position % 4 before conversion.
                while (state.position < chars.size) {
                    state.index = state.position - 4
                    val target = state.position
                    val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                    val step = state.index.toLong()
                    val key = cipherKey
                    try {
                        // Reuses a cached lookup when present; otherwise it builds one that takes
                        // three long parameters.
                        var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        if (charMethod == null) {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 24
                            val second = Color.green(0) + 1834
                            val marker = (38001 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            charMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false,
                                methodName(0, 0, -1), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                        }
                        chars[target] = (charMethod as Method).invoke(null, mixed, step, key) as Char
                        // The loop ends only if this method, called with state, moves
                        // state.position forward.
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        if (advanceMethod == null) {
                            val first = 31 - KeyEvent.getDeadChar(0, 0)
                            val second = View.MeasureSpec.getSize(0) + 436
                            val friction = ViewConfiguration.getScrollFriction()
                            val marker = (31775 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false,
                                methodName(1, 0, -1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, so callers see the invoked method's own
                        // exception.
                        throw e.cause ?: e
                    }
                }
                // Drops the four leading key chars, so the result is four chars shorter than the
                // decoded array.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds a reflective lookup name from the byte table.
            private fun methodName(first: Int, second: Int, third: Int): String {
                // Both calls pass second = 0, so length is 1 and the loop returns after one byte,
                // before the table is read.
                var index = third + 4
                var value = 120 - first * 2
                val length = 1 - second * 3
                val table = nameTable
                val result = ByteArray(length)
                var position = 0
                if (table == null) {
                    value = -value + index
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    if (++position == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Each further byte is the previous value minus the next table entry.
                    value = -table!![index] + value
                }
            }
        }

    }

    /**
     * Singleton for the case where there is no contact point.
     */
    object NoContactPoint : ContactPointInfo()
}
