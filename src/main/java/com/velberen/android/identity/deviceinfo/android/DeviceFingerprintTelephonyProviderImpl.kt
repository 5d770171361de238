/*
 * Builds a DeviceFingerprintTelephony from the platform TelephonyManager. invoke delegates to
 * createTelephony, which obtains the service name from the companion's decodeString, then reads
 * and trims five network and SIM strings. decodeString maps encoded values through a per-call copy
 * of alphabet, each entry transformed by a reflective helper, and subtracts a shift derived from
 * offsetSeed; the companion's flags pick which input array it reads. The companion keeps its own
 * counters, separate from the same-named ones in the telephony file.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import reflection.MethodCache
import reflection.TableCursor

/**
 * Implements () -> DeviceFingerprintTelephony, so callers obtain the values by invoking the
 * instance; context is used only to fetch the telephony service.
 */
class DeviceFingerprintTelephonyProviderImpl(
    private val context: Context
) : () -> DeviceFingerprintTelephony {

    /**
     * callParityLow is never written in this class and stays 0, so the sums are 7 and 33, both
     * odd, and invoke makes one createTelephony call and returns its result.
     */
    override fun invoke(): DeviceFingerprintTelephony {
        val entryParity = callParityLow + 7
        callParityHigh = entryParity % 128
        if (entryParity % 2 == 0) {
            createTelephony()
            throw NullPointerException()
        }
        val telephony = createTelephony()
        val exitParity = callParityLow + 33
        callParityHigh = exitParity % 128
        if (exitParity % 2 == 0) {
            throw NullPointerException()
        }
        return telephony
    }

    private fun createTelephony(): DeviceFingerprintTelephony {
        // getPackedPositionChild(0L) is -1 because 0 packs a group position, so the seed is 127.
        val serviceSeed = ExpandableListView.getPackedPositionChild(0L) + 128
        val serviceName = arrayOfNulls<Any>(1)
        // decodeFromBytes starts true, so only the bytes argument is read; the null ints and chars
        // are not touched.
        decodeString(serviceSeed, null, byteArrayOf(), null, serviceName)
        // The decoded name is interned and the result is cast, so a service of another type throws
        // ClassCastException.
        val tm = context.getSystemService((serviceName[0] as String).intern()) as TelephonyManager

        // Values are trimmed here; withTelephony trims them again and replaces blank ones.
        val networkOperatorName = tm.networkOperatorName.trim()
        val networkOperator = tm.networkOperator.trim()
        val networkCountryIso = tm.networkCountryIso.trim()
        val simCountryIso = tm.simCountryIso.trim()
        val simOperatorName = tm.simOperatorName.trim()

        val telephony = DeviceFingerprintTelephony(
            networkOperatorName,
            networkOperator,
            networkCountryIso,
            simCountryIso,
            simOperatorName
        )
        val parity = callParityLow + 89
        callParityHigh = parity % 128
        return telephony
    }

    companion object {
        /**
         * Only decodeMethodName reads this, and only after its first byte, which the call sites
         * here never reach.
         */
        private val keyBytes = byteArrayOf()
        private const val KEY_SEED = 180
        /**
         * The companion's own counters; each write keeps a sum modulo 128.
         */
        private var loopParityLow = 0
        private var loopParityHigh = 1
        private var callParityLow = 0
        private var callParityHigh = 1
        /**
         * Source of the decoding table; each decodeString call converts every entry through a
         * helper into a local copy and leaves this array unchanged.
         */
        private var alphabet = charArrayOf()
        /**
         * Passed to a helper whose Int result is subtracted from every decoded char.
         */
        private var offsetSeed = 1089839122
        /**
         * decodeFromBytes takes precedence; when it is false, decodeFromChars set to false selects
         * the ints path and true selects the chars path.
         */
        private var decodeFromChars = true
        private var decodeFromBytes = true

        // Maps the encoded indices through the decoded alphabet and stores the result in out[0].
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // The cursor holds length and index and is passed to the helpers; in the bytes and
            // chars paths the loop advances only when a helper changes cursor.index.
            val cursor = TableCursor()
            var table = alphabet
            if (table != null) {
                val tableParity = loopParityLow + 73
                loopParityHigh = tableParity % 128
                val length = table.size
                val decodedTable = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.get(-266190856)
                        if (method == null) {
                            method = MethodCache.load(
                                25 - TextUtils.lastIndexOf("", '0', 0, 0),
                                2200 - Color.alpha(0),
                                (ImageFormat.getBitsPerPixel(0) + 55235).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = value
                }
                val doneParity = loopParityHigh + 63
                loopParityLow = doneParity % 128
                table = decodedTable
            }
            val seed = offsetSeed
            val shift = try {
                val args = arrayOf<Any?>(seed)
                val cached = MethodCache.get(1596886212)
                ((cached ?: MethodCache.load(
                    TextUtils.getOffsetAfter("", 0) + 40,
                    118 - Color.blue(0),
                    (31112 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                    -1142432620,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                val bytesParity = loopParityHigh + 77
                loopParityLow = bytesParity % 128
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val stepParity = loopParityLow + 45
                    loopParityHigh = stepParity % 128
                    // Input is read from the end: with length 3, output 0 takes bytes[2]. That
                    // signed byte plus offset indexes the table, and shift is subtracted from the
                    // entry's code; an index outside the table throws
                    // ArrayIndexOutOfBoundsException.
                    result[cursor.index] =
                        (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.get(-48914213)
                        if (method == null) {
                            // With a scroll bar size and touch slop below 256 this gives 34, 1983
                            // and char 8567; the chars path computes the same values from a
                            // non-negative thread time, so both fill cache id -48914213 alike.
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 34
                            val second = 1983 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val third = (TextUtils.indexOf("", "") + 8567).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.load(
                                first,
                                second,
                                third,
                                433909899,
                                false,
                                decodeMethodName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Only this path increments the index itself, and it subtracts offset from each int
            // before the table lookup.
            if (!decodeFromChars) {
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table[ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                out[0] = String(result)
                return
            }
            // Uses the same reversed lookup as the bytes path, with each char's code minus offset
            // as the table index.
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                if (cursor.index >= cursor.length) {
                    out[0] = String(result)
                    return
                }
                result[cursor.index] =
                    (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.get(-48914213)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val first = 35 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val second = View.resolveSize(0, 0) + 1983
                        val third = (Drawable.resolveOpacity(0, 0) + 8567).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.load(
                            first,
                            second,
                            third,
                            433909899,
                            false,
                            decodeMethodName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Starts at scale * 3 + 104 and subtracts the following keyBytes entries; length 0 gives
         * last 0 and a one-byte array, so it returns after writing the first byte.
         */
        private fun decodeMethodName(scale: Int, start: Int, length: Short): String {
            var current = scale * 3 + 104
            val last = length * 3
            var index = start + 4
            val source = keyBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                current += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // With hibyte 0, each char equals the byte's unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                position++
                current += -source[index]
            }
        }
    }
}
