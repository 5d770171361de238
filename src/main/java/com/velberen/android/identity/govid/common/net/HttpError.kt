/*
 * Models an HTTP failure as an exception that carries a numeric error code, an optional raw JSON
 * error body and an optional sub-status code. The exception message, and the text pieces toString
 * puts around each field, come from decryptString. decryptString turns a slice of a companion char
 * table into text by calling three methods that it gets from
 * MediaBrowserCompat.CoroutineDebuggingKt and invokes by reflection. equals and hashCode look only
 * at the three fields.
 */
package com.velberen.android.identity.govid.common.net

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * The constructor is internal, so only this module creates instances. The superclass message is
 * built from errorCode by messageFor when the instance is constructed.
 */
public class HttpError internal constructor(
	public val errorCode: Int,
	public val rawErrorBodyJson: String? = null,
	public val subStatusCode: Int? = null,
) : Exception(messageFor(errorCode)) {

    /**
     * Builds the text in this order: a decoded piece, errorCode, a decoded piece,
     * rawErrorBodyJson, a decoded piece, subStatusCode, then ')'. A null body or sub-status is
     * written as the text null, because StringBuilder.append writes that for a null String or
     * object.
     */
    override fun toString(): String {
        val head = decryptString(
            (14828 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 21,
            28 - TextUtils.getOffsetAfter("", 0),
        ).intern()
        val builder = StringBuilder(head).append(errorCode)
        val cpuTime = Process.getElapsedCpuTime()
        val complexValue = TypedValue.complexToFloat(0)
        // The key is 1 minus the sign of the elapsed CPU time. A positive time gives key char 0,
        // zero gives 1 and a negative time gives 2.
        val middle = decryptString(
            (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
            19 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
            TextUtils.getOffsetBefore("", 0) + 48,
        ).intern()
        builder.append(middle).append(rawErrorBodyJson)
        val tail = decryptString(
            TextUtils.indexOf("", "", 0, 0).toChar(),
            TextUtils.indexOf("", "") + 16,
            67 - ExpandableListView.getPackedPositionType(0L),
        ).intern()
        return builder.append(tail).append(subStatusCode).append(')').toString()
    }
    /**
     * Combines the fields with the usual multiply-by-31 scheme and uses 0 for a null body or
     * sub-status. It uses the same fields as equals, so equal errors get equal hashes.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + (rawErrorBodyJson?.hashCode() ?: 0)
        result = 31 * result + (subStatusCode?.hashCode() ?: 0)
        return result
    }
    /**
     * Value equality on errorCode, rawErrorBodyJson and subStatusCode only. The message, cause and
     * stack trace are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpError) return false
        if (errorCode != other.errorCode) return false
        if (rawErrorBodyJson != other.rawErrorBodyJson) return false
        if (subStatusCode != other.subStatusCode) return false
        return true
    }

    private companion object {
        /**
         * Step increments that decodeName adds to its running value after the first byte.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Source chars that decryptString reads at offset plus position.
         */
        private val encryptedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflective call, for every char.
         */
        private const val CIPHER_KEY: Long = -2215188633036698398L

        /**
         * Takes the code as a parameter because it runs during the superclass constructor call,
         * before any property of the instance is set. The message is a decoded prefix followed by
         * the code and ')'.
         */
        private fun messageFor(code: Int): String {
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val pointLength = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the offset sign term here is 0. The length is 28 plus
            // the sign of the converted degrees.
            val prefix = decryptString(
                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 28,
                if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
            ).intern()
            val msg = StringBuilder(prefix).append(code).append(')').toString()
            return msg
        }

        // Runs the block and rethrows the cause of a failure, if it has one.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the callee in an
                // InvocationTargetException whose cause is that exception, so unwrapping rethrows
                // the callee's own error. A throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes [length] chars of [encryptedChars] from [offset] with reflectively loaded helpers.
        private fun decryptString(key: Char, length: Int, offset: Int): String {
            // IntBox holds the loop counter so it can be passed to the third reflective method.
            // Neither loop increments index.value itself, so each loop only moves forward through
            // that call.
            val index = IntBox()
            // One Long per output char. With length 0 both loops are skipped, no reflective call
            // is made and the result is an empty string.
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                // Requires offset + length to be at most encryptedChars.size.
                val encrypted = encryptedChars[offset + position]
                val loaded = rethrowingCause {
                    // The lookup is tried first with a single id. Only a null result leads to the
                    // longer call, which also supplies a name from decodeName and the parameter
                    // types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                            View.getDefaultSize(0, 0) + 771,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 38418).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, encrypted.code) as Long
                }
                // The second step receives the first step's Long, the position, CIPHER_KEY and the
                // key char's code, in that order.
                val decrypted = rethrowingCause {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - ImageFormat.getBitsPerPixel(0),
                            Color.green(0) + 192,
                            (65159 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, loaded, position.toLong(), CIPHER_KEY, key.code) as Long
                }
                values[position] = decrypted
                rethrowingCause {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "") + 17,
                            (Process.myPid() shr 22) + 2183,
                            (32848 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, index, index)
                }
            }
            // The second pass resets index to 0 and narrows each Long to a char through Int. This
            // keeps only the low 16 bits, so for example 0x10041 becomes 0x41, the char 'A'.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = values[index.value].toInt().toChar()
                rethrowingCause {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0) + 17,
                            KeyEvent.normalizeMetaState(0) + 2183,
                            (32849 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, index, index)
                }
            }
            return String(chars)
        }

        // Builds a method name from [nameBytes], each byte taken as one char.
        private fun decodeName(lengthSeed: Byte, offsetSeed: Byte, startSeed: Byte): String {
            // current starts at startSeed * 52 + 65 and length is 1 - lengthSeed * 4. Every call
            // here passes lengthSeed 0, so length is 1.
            var current = startSeed * 52 + 65
            var source = 3 - offsetSeed * 3
            val length = 1 - lengthSeed * 4
            val bytes = ByteArray(length)
            var position = 0
            // With length 1, the loop writes the first byte and returns before it reads nameBytes.
            // For longer names, each later byte is the running sum after nameBytes[source] is
            // added.
            while (true) {
                bytes[position] = current.toByte()
                source++
                if (++position == length) {
                    // Masking with 0xff maps each byte into 0 to 255, so a negative byte does not
                    // sign-extend into a high char.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                current += nameBytes[source]
            }
        }
    }
}
