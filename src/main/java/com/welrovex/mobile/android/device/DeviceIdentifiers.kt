package com.welrovex.mobile.android.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import runtime.MethodCache
import runtime.PairIndex
import java.lang.reflect.Method

class DeviceIdentifiers : InfoProvider {
    /**
     * Secure Android ID and a flag derived from the build product name
     */
    override fun collect(context: Context): Map<String, String?> {
        val extras: MutableMap<String, String?> = LinkedHashMap()
        extras["AMID"] =
            try {
                Settings.Secure.getString(
                    context.contentResolver,
                    "android_id"
                )
            } catch (throwable: Throwable) {
                null
            }
        var simId = "0"
        if (Build.PRODUCT.contains(decodeOrSomething(3, charArrayOf()).intern())) {
            simId = decodeOrSomething(1, charArrayOf('\uf480', '\ud50c')).intern()
        }
        extras["SIM"] = simId
        return extras
    }

    override val label: String
        get() = ""

    companion object {
        private const val FIRST_MIX_KEY = '\uf857'
        private const val FIRST_ROUND_KEY = '\ud64e'
        private const val SECOND_MIX_KEY = '\u688a'
        private const val SECOND_ROUND_KEY = '\uf2ec'
        private val NAME_BYTES = byteArrayOf()

        /**
         * Builds the name of a reflectively loaded method.
         */
        private fun methodName(start: Short, count: Short, seed: Byte): String {
            val source = NAME_BYTES
            val last = 0 - count * 4
            var offset = start + 4
            var value = 99 - seed
            val out = ByteArray(1 - count * 4)
            var pos = 0
            while (true) {
                offset++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source[offset]
                pos++
                value = -next + value
            }
        }

        /**
         * Decrypts the given pairs of chars and returns the first [num] of them.
         */
        private fun decodeOrSomething(num: Int, alphabet: CharArray): String {
            val cursor = PairIndex()
            val chars = CharArray(alphabet.size)
            cursor.index = 0
            val chunk = CharArray(2)
            while (cursor.index < alphabet.size) {
                chunk[0] = alphabet[cursor.index]
                chunk[1] = alphabet[cursor.index + 1]
                var count = 58224
                // 16 rounds per pair, each half mixed through a reflectively loaded method
                for (j in 0..15) {
                    val right = chunk[1]
                    val left = chunk[0]
                    val mixed = (left.code + count) xor ((left.code shl 4) +
                        (FIRST_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    chunk[1] = try {
                        val method = MethodCache.cached(-20413153)
                            ?: MethodCache.load(
                                35, 695, '\u2920', 436327759, false, methodName(-1, 0, 1),
                                arrayOf(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        (method as Method).invoke(null, right.code, mixed, left.code ushr 5, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val updated = chunk[1]
                    val first = chunk[0]
                    val mixedAgain = (updated.code + count) xor ((updated.code shl 4) +
                        (SECOND_MIX_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    chunk[0] = try {
                        val method = MethodCache.cached(-20413153)
                            ?: MethodCache.load(
                                35, 695, '\u2920', 436327759, false, methodName(-1, 0, 1),
                                arrayOf(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        (method as Method).invoke(null, first.code, mixedAgain, updated.code ushr 5, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count -= 40503
                }
                chars[cursor.index] = chunk[0]
                chars[cursor.index + 1] = chunk[1]
                // moves the cursor to the next pair
                try {
                    val method = MethodCache.cached(180711233)
                        ?: MethodCache.load(
                            25, 1809, '\u0000', -301187311, false, methodName(-1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 0, num)
        }
    }
}
