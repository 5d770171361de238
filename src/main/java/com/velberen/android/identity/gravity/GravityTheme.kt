/*
 * Holds a theme's label, two sizes and a type as a value, with equality and hashing over all four
 * fields and a toString built from four strings recovered at runtime. Each string comes from
 * decryptStrings, which prepares a char buffer from a seed and the companion key. It then rewrites
 * each char after the first four through one reflectively found Method and moves its CipherState
 * cursor through a second. The companion's init block sets key through initKeys before any
 * decryption reads it.
 */
package com.velberen.android.identity.gravity

import android.app.Activity
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.velberen.gravity.compose.theme.GravityThemeType

import java.lang.reflect.Method

import o.CipherState
import o.MediaBrowserCompat

/**
 * label is a mutable JvmField, so Java code reads and writes it as a plain field, and changing it
 * changes the results of equals and hashCode.
 */
class GravityTheme(@JvmField var label: String, val width: Int, val height: Int, val type: GravityThemeType) {
    companion object {
        private var key = 0L
        private val keyBytes = byteArrayOf()
        private val keyLength = 176
        private const val KEY_MASK = -0x2815a0cf8937602L

        init { initKeys() }

        internal fun initKeys() { key = 4762279028734856708L }

        fun applyTheme(context: Activity, theme: GravityTheme) {
            // Activity.setTheme takes a style resource id, so width is used as that id here.
            context.setTheme(theme.width)
        }

        // Decrypts one embedded string and stores it in out[0].
        private fun decryptStrings(seed: Int, data: CharArray, out: Array<Any?>) {
            val ret = CipherState()
            val buff = CipherState.prepare(key xor KEY_MASK, data, seed)
            // Starting at 4 keeps the first four chars of the buffer as a prefix that every later
            // char is mixed with, and the loop decodes only from there to the end.
            ret.index = 4

            while (ret.index < buff.size) {
                ret.offset = ret.index - 4
                val position = ret.index
                // The prefix char is chosen by index % 4; for example, index 6 is mixed with
                // buff[2] and index 7 with buff[3].
                val mixed = (buff[ret.index].code xor buff[ret.index % 4].code).toLong()
                val offset = ret.offset.toLong()
                val currentKey = key

                val decoded = try {
                    // The lookup is by a numeric id; on null the Method is built from the
                    // descriptor arguments, then invoked with three longs and its result used as
                    // the decoded Char.
                    var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (transform == null) {
                        val zero: Byte = 0
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 25,
                            1834 - View.resolveSize(0, 0),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 38002).toChar(),
                            1668763518, false, buildKeyString(zero, zero.toInt(), zero),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, mixed, offset, currentKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the cause is rethrown to surface the
                    // original exception.
                    throw e.cause ?: e
                }
                buff[position] = decoded

                try {
                    // The loop changes ret.index nowhere else, so this call, which receives ret
                    // twice, is what advances the cursor and lets the loop end.
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val zero: Byte = 0
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - java.lang.Long.signum(zoomControlsTimeout),
                            437 - java.lang.Long.signum(elapsedCpuTime),
                            (31774 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            -2022676224, false, buildKeyString(zero, zero.toInt(), (zero + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, ret, ret)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four prefix chars are dropped, and out[0] serves as the return slot for the
            // caller.
            val enc = String(buff, 4, buff.size - 4)
            out[0] = enc
        }

        // Builds a short lookup name from the embedded key bytes.
        private fun buildKeyString(
            start: Byte,
            middle: Int,
            end: Byte
        ): String {
            // ret holds 1 - 3 * middle bytes; the first is value, and each later byte adds
            // source[index] to a running sum. With middle = 0, ret has one byte and the loop
            // returns at counter 0 before reading source.
            var index = 4 - start * 3
            var value = 120 - end * 2
            val scaled = middle * 3
            val source = keyBytes
            val ret = ByteArray(1 - scaled)
            val last = 0 - scaled
            var counter: Int
            if (source == null) {
                counter = 0
                value = index++ + value
            } else {
                counter = 0
            }
            while (true) {
                ret[counter] = value.toByte()
                if (counter == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(ret, Charsets.ISO_8859_1)
                }
                counter++
                val step = source[index]
                index++
                value += step
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GravityTheme) return false
        // All four fields take part, matching the fields hashed in hashCode.
        if (label != other.label) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return type == other.type
    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // Each call passes its own seed, computed from platform calls, and its interned result
        // precedes label, width, height and type in turn.
        decryptStrings(-1 - TextUtils.indexOf("", '0'), charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(label)

        val widthLabel = arrayOfNulls<Any>(1)
        decryptStrings(View.combineMeasuredStates(0, 0), charArrayOf(), widthLabel)
        builder.append((widthLabel[0] as String).intern()).append(width)

        val heightLabel = arrayOfNulls<Any>(1)
        decryptStrings(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), heightLabel)
        builder.append((heightLabel[0] as String).intern()).append(height)

        val typeLabel = arrayOfNulls<Any>(1)
        decryptStrings(Color.blue(0), charArrayOf(), typeLabel)
        return builder.append((typeLabel[0] as String).intern()).append(type).append(')').toString()
    }

    override fun hashCode(): Int {
        // Fields are combined with multiplier 31 in the same order as equals, so equal themes get
        // equal hashes.
        val ret = ((this.label.hashCode().times(31) + this.width.hashCode()) * 31 + this.height.hashCode()) * 31 + this.type.hashCode()
        return ret
    }
}
