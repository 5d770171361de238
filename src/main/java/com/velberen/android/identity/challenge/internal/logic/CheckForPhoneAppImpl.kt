/*
 * Works out whether the device has an app that can handle a dial intent, and exposes the answer
 * through invoke. checkPhoneApp first calls decode to build a string, then hands it to
 * PhoneDialerLauncher to make the intent. It finishes by asking isDialerReady. decode maps TABLE
 * through a reflectively loaded method, derives a key from KEY_SEED, then rebuilds characters by
 * reading the index array in reverse. Every reflective call goes through MethodCache, which is
 * consulted before any load.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.PhoneDialerLauncher
import decoding.DecodeCursor
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * Because the class is a function type, a caller can use an instance as a no-argument provider of
 * the Boolean result.
 */
class CheckForPhoneAppImpl(private val context: Context) : () -> Any? {
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 134
        private val TABLE: CharArray? = charArrayOf()
        /**
         * This seed goes into a reflective method, and the Int it returns is subtracted from every
         * decoded character.
         */
        private const val KEY_SEED = 1089839289
        /**
         * decode tests DECODE_FROM_BYTES before this flag, so the bytes branch wins whenever both
         * are true.
         */
        private val DECODE_FROM_CHARS = true
        private val DECODE_FROM_BYTES = true

        /**
         * Builds the method name used for the reflective lookups in [decode].
         */
        private fun decodeFragment(seed: Int, start: Byte, lastIndex: Short): String {
            // position rises by one before each read, so the first byte read from the source is at
            // 4 - start * 3.
            var position = 3 - start * 3
            // The result holds last + 1 bytes. For example, lastIndex 2 gives last 6 and a 7-byte
            // string.
            val last = lastIndex * 3
            var value = seed * 3 + 104
            val source = NAME_BYTES
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                position++
                val carrier = i + 1
                if (i == last) {
                    // ISO_8859_1 turns each byte into exactly one char, so the string length
                    // equals last + 1.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is a running sum of source bytes, and toByte keeps only the low
                // 8 bits when it overflows.
                value += source[position]
                i = carrier
            }
        }

        /**
         * Decodes a string from [TABLE] into [obj] at index 0, reading the indices
         * from [byteArray], [charArray] or [intArray] depending on the active mode.
         */
        private fun decode(i: Int, intArray: IntArray?, byteArray: ByteArray?, charArray: CharArray?, obj: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = TABLE
            // When TABLE is present, each of its chars is passed through the reflected method, and
            // the results replace the table for the lookups below.
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val original = table[index]
                    val charValue = try {
                        var method = MethodCache.cachedMethod(-266190856)
                        // The loader runs only on a cache miss, so later calls reuse the cached
                        // Method.
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                25 - TextUtils.indexOf("", '0'),
                                2200 - (Process.myPid() shr 22),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 55234).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors raised by the target, and rethrowing the
                        // cause lets the original exception propagate unchanged.
                        throw e.cause ?: e
                    }
                    converted[index] = charValue
                }
                table = converted
            }

            // Every branch below subtracts this key from the table char it looks up.
            val intValue = try {
                var method = MethodCache.cachedMethod(1596886212)
                if (method == null) {
                    method = MethodCache.loadMethod(
                        TextUtils.getOffsetAfter("", 0) + 40,
                        118 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31112).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, KEY_SEED) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (DECODE_FROM_BYTES) {
                cursor.length = byteArray!!.size
                val carrier = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Indices are read from the end. With length 3, slot 0 reads byteArray[2] and
                    // slot 2 reads byteArray[0]. Bytes are signed, so a negative byte plus i can
                    // land outside the table and throw.
                    carrier[cursor.index] =
                        (table!![byteArray[cursor.length - 1 - cursor.index] + i].code - intValue).toChar()
                    try {
                        var method = MethodCache.cachedMethod(-48914213)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodCache.loadMethod(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 34,
                                1983 - TextUtils.getOffsetBefore("", 0),
                                (8567 - View.getDefaultSize(0, 0)).toChar(),
                                433909899, false, decodeFragment(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // The loop relies on this call to move cursor.index forward
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // Callers pass a one-slot array and read the string back from index 0.
                obj[0] = String(carrier)
                return

            } else if (DECODE_FROM_CHARS) {

                cursor.length = charArray!!.size

                val carrier = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {

                    carrier[cursor.index] =
                        (table!![charArray[cursor.length - 1 - cursor.index].code - i].code - intValue).toChar()
                    try {
                        var method = MethodCache.cachedMethod(-48914213)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.loadMethod(
                                Color.green(0) + 34,
                                1983 - View.MeasureSpec.getSize(0),
                                (8567 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                433909899, false, decodeFragment(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // The loop relies on this call to move cursor.index forward
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                }

                obj[0] = String(carrier)
                return
            } else {

                cursor.length = intArray!!.size

                val carrier = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    carrier[cursor.index] =
                        (table!![intArray[cursor.length - 1 - cursor.index] - i].code - intValue).toChar()
                    cursor.index++
                }

                obj[0] = String(carrier)
                return
            }
        }
    }

    /**
     * The Boolean from checkPhoneApp is returned boxed as Any.
     */
    override fun invoke(): Any {
        return checkPhoneApp()
    }

    private fun checkPhoneApp(): Boolean {
        val args: Array<Any?>
        val decoded = arrayOfNulls<Any>(1)
        // The first argument is the table offset i that decode applies to every index.
        decode(126 - TextUtils.indexOf("", '0', 0, 0), null, byteArrayOf(), null, decoded)
        // intern returns the canonical pooled instance of the decoded string.
        val str = (decoded[0] as String).intern()
        args = arrayOfNulls(2)
        // The decoded string goes to PhoneDialerLauncher, whose buildDialIntent result is used as
        // an Intent below.
        args[0] = PhoneDialerLauncher(str).buildDialIntent()
        args[1] = context
        val intent = args[0] as Intent
        // The result is true only if at least one activity resolves for the intent under this
        // context's package manager.
        return intent.isDialerReady(args[1] as Context)

    }
}
