/*
 * Percent-encodes a string once with URLEncoder, using a charset name that decodeString builds at
 * run time. encode derives a key, a length and an offset from framework calls and receives the
 * name through a one-slot array. decodeString reads length characters of cipherText starting at
 * offset and maps each to a Long through one resolved method. It then mixes that value with its
 * position, CIPHER_KEY and key through a second method and stores the results. A shared IntBox
 * counter is advanced only through a third resolved method, and a second loop narrows each stored
 * Long to a char. All methods come from MethodCache by numeric key and are resolved on a miss,
 * with names from decodeName.
 */
package com.velberen.android.identity.signin.networking.internal.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.net.URLEncoder
import o.IntBox
import support.MethodCache

/**
 * Lets encode be used as a function value. A non-String argument fails the cast before encoding.
 */
class Utf8UrlEncoder : Function1<Any?, Any?> {
    override fun invoke(url: Any?): Any? {
        return encode(url as String)
    }

    companion object {

        private val nameData = byteArrayOf()

        private val cipherText = charArrayOf()

        /**
         * Fixed 64-bit value passed, together with the position and key, to the mixing call for
         * every character.
         */
        private const val CIPHER_KEY = -5110206923637977116L

        @JvmStatic
        fun encode(url: String): String {
            val key = Drawable.resolveOpacity(0, 0).toChar()
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 6
            val offset = ViewConfiguration.getTapTimeout() shr 16
            val charset = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, charset)
            // decodeString always sets slot 0 unless it throws, and intern returns the canonical
            // instance of the name.
            return URLEncoder.encode(url, (charset[0] as String).intern())
        }

        // Decodes a string from the cipher text; each character is mixed with the key
        // through reflectively resolved methods, and the counter is advanced the same way.
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The counter is shared with the advance method, which receives it twice per call.
            // Neither loop increments it directly, so they rely on that call to move it forward.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val position = counter.value
                // offset shifts the window into cipherText, so the array must hold at least offset
                // + length characters or this read throws ArrayIndexOutOfBoundsException.
                val encoded = cipherText[offset + position]
                val decoded = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MethodCache.lookup(660603269)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val nameKey: Byte = 0
                        val nameIndex: Byte = nameKey
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 30,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 770,
                            (38418 - TextUtils.indexOf("", "", 0)).toChar(),
                            -1012313643,
                            false,
                            decodeName(nameKey.toShort(), nameIndex.toInt(), nameIndex.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // The cause of the InvocationTargetException is rethrown so the caller sees
                    // the error raised inside the resolved method.
                    throw e.cause ?: e
                }
                val mixed = try {
                    // The position takes part in the mixing, so the same encoded char at two
                    // different positions can produce different values.
                    val args = arrayOf<Any?>(decoded, position.toLong(), CIPHER_KEY, key.code)
                    var method = MethodCache.lookup(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 32,
                            191 - ImageFormat.getBitsPerPixel(0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 65161).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values is indexed by the position captured before the advance call, so a counter
                // change during the call cannot shift where the result is stored.
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val nameKey: Byte = 1
                        val nameIndex = (nameKey - 1).toByte()
                        method = MethodCache.resolve(
                            17 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1),
                            2182 - TextUtils.indexOf("", '0'),
                            (TextUtils.lastIndexOf("", '0', 0) + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(nameKey.toShort(), nameIndex.toInt(), nameIndex.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The counter is reset so the second loop walks the same positions from 0.
            counter.value = 0
            while (counter.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so only the bottom 16 bits of
                // each mixed value survive. For example, 0x10041 becomes char 0x0041.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        val nameKey: Byte = 1
                        val nameIndex = (nameKey - 1).toByte()
                        method = MethodCache.resolve(
                            -16777199 - Color.rgb(0, 0, 0),
                            2183 - View.MeasureSpec.getMode(0),
                            (32849 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1853807807,
                            false,
                            decodeName(nameKey.toShort(), nameIndex.toInt(), nameIndex.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds the name passed to the method resolver from the encoded name bytes.
        private fun decodeName(valueKey: Short, lengthKey: Int, indexKey: Short): String {
            // index is incremented before each byte, so the first nameData read is at 4 -
            // indexKey*3. lastIndex = lengthKey*4 sets the name length to lastIndex + 1. With
            // lengthKey 0, as both callers pass, the name is a single byte derived from valueKey
            // and nameData is never read.
            var index = 3 - indexKey * 3
            val data = nameData
            var value = 117 - valueKey * 52
            val lastIndex = lengthKey * 4
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -data[index]
            }
        }
    }
}
