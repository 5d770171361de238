/*
 * Models an image load's outcome as two closed cases: Success, compared and hashed by its
 * drawable, and the singleton Failure. Success builds its text form at run time by turning a
 * stored character array into a prefix. A keyed loop does this, and its per-character steps are
 * Method objects fetched by id through MediaBrowserCompat.CoroutineDebuggingKt. When that lookup
 * returns null, a fuller call builds the Method, using a name from methodName.
 */
package com.velberen.android.identity.imageloading

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.CharCursor
import o.MediaBrowserCompat

// This is a wrapper for the image loading results.
// a loaded result has a drawable and a failed result carries nothing
sealed class LoadResult {

    /**
     * Success is final and its constructor protected, so only code inside Success itself can call
     * it.
     */
    class Success protected constructor() : LoadResult() {
        /**
         * Nullable, and equals, hashCode and toString each handle the null case.
         */
        val drawable: Drawable? = null

        /**
         * Success objects are equal when their drawables are equal by Drawable.equals, and Failure
         * is never equal to a Success.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            return drawable == other.drawable
        }

        /**
         * A null drawable hashes to 0, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = drawable?.hashCode() ?: 0

        /**
         * Result is the decoded prefix, then the drawable's text (or "null"), then a closing
         * parenthesis.
         */
        override fun toString(): String {
            // The one-slot array lets decode hand its string back through out[0] instead of a
            // return value.
            val decoded = arrayOfNulls<Any>(1)
            // A packed position of 0L has no group bits, so getPackedPositionGroup returns 0 and
            // decoding starts at offset 0.
            decode(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), decoded)
            // intern returns the pooled canonical instance, so repeated toString calls share one
            // prefix String.
            val prefix = (decoded[0] as String).intern()
            return StringBuilder(prefix).append(drawable).append(')').toString()
        }

        private companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * Seeds CharCursor.prepare after an XOR with a second constant, and is passed as the
             * third argument of every per-character call.
             */
            private const val KEY = -3248128850297832038L

            // Decodes an obfuscated string literal into out[0]
            private fun decode(offset: Int, encoded: CharArray, out: Array<Any?>) {
                val cursor = CharCursor()
                val chars = CharCursor.prepare(KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, offset)
                // The first four prepared chars act as a rotating key, so scanning starts at 4 and
                // each later char is XORed with chars[position % 4].
                cursor.position = 4
                while (cursor.position < chars.size) {
                    // offset is the char's index in the output text, e.g. position 4 gives offset
                    // 0.
                    cursor.offset = cursor.position - 4
                    // Captured before the reflective calls so the result goes back into the slot
                    // that was read.
                    val target = cursor.position
                    val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                    val decodedChar = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 24,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1834,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38002).toChar(),
                                1668763518,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, mixed, cursor.offset.toLong(), KEY) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing its cause surfaces the original
                        // exception, or e itself when there is no cause.
                        throw e.cause ?: e
                    }
                    chars[target] = decodedChar
                    // Nothing else in this loop changes cursor.position, so this call, which
                    // receives the cursor, is what lets the loop move on and end.
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                32 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                                -16776780 - Color.rgb(0, 0, 0),
                                (TextUtils.getCapsMode("", 0, 0) + 31774).toChar(),
                                -2022676224,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four key chars, so the output has chars.size - 4 characters.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds the name of a reflectively looked-up method
            private fun methodName(start: Int, length: Short, seed: Short): String {
                // Both calls pass length 0, so count and last are 0, the array has one slot, and
                // the loop writes one seed-derived byte and returns without reading NAME_BYTES.
                var value = seed * 2 + 118
                val count = length * 2
                var position = start * 2 + 4
                val result = ByteArray(1 - count)
                val last = 0 - count
                var index = 0
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO-8859-1 maps each byte to exactly one char, so the string length
                        // equals the array length.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    val step = NAME_BYTES[position]
                    position++
                    value += step
                }
            }
        }
    }

    /**
     * A failed load carries no data, so one shared instance serves every failure and can be
     * matched by identity.
     */
    object Failure : LoadResult()
}
