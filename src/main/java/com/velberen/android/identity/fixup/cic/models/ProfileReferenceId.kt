/*
 * Holds a serializable kind/label pair with value equality, and builds its text form by joining
 * each field with a string piece produced at runtime. toString calls injectString twice, and each
 * call leaves its result in a one-slot array. injectString walks a character array, calling four
 * static methods that it fetches through MediaBrowserCompat.CoroutineDebuggingKt and invokes by
 * reflection. Those methods share one ICustomTabsService_Parcel object, which carries the loop
 * position. buildName supplies method names from nameBytes, and the companion's init block sets
 * the mixing keys before any decoding runs.
 */
package com.velberen.android.identity.fixup.cic.models

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.serialization.Serializable
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

@Serializable
public data class ProfileReferenceId(
    val kind: String,
    val label: String
)  {
    /**
     * The result is the first decoded piece, then kind, then the second decoded piece, then label,
     * then a closing parenthesis.
     */
    override fun toString(): String {
        val firstResult = arrayOfNulls<Any>(1)
        // Every argument is computed from platform calls rather than written as a literal, and the
        // decoded text comes back through firstResult[0].
        injectString(
            ExpandableListView.getPackedPositionChild(0L) - 257345023,
            charArrayOf(),
            (SystemClock.elapsedRealtimeNanos().sign + 26377).toChar(),
            charArrayOf(),
            charArrayOf(),
            firstResult
        )
        // The cast depends on injectString always storing a String in out[0] before it returns.
        val firstPart: String = firstResult[0] as String
        val builder: StringBuilder = StringBuilder(firstPart.intern()).append(kind)

        // The sign of each of these two values selects 1, 0 or -1, which becomes the seed offset
        // and an adjustment to the seed character for the second piece.
        val complexToFloat = TypedValue.complexToFloat(0)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val secondResult = arrayOfNulls<Any>(1)
        injectString(
            if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1,
            charArrayOf(),
            (37085 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            secondResult
        )
        val secondPart: String = secondResult[0] as String

        // Appending in this order gives, for example, first piece, "A", second piece, "B", then
        // ")".
        return builder.append(secondPart.intern()).append(label).append(')').toString()
    }

    /**
     * Both fields feed the hash, matching equals. For example, hash values of 2 for kind and 5 for
     * label give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        val i = kind.hashCode()
        return i * 31 + label.hashCode()
    }

    /**
     * The reference check comes first, then the type check, then kind and label are compared by
     * string content. Equality holds only when both fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileReferenceId) {
            return false
        }

        val `this$kind`: String = this.kind
        val `other$kind`: String = other.kind
        if (`this$kind` != `other$kind`) {
            return false
        }

        val `this$label`: String = this.label
        val `other$label`: String = other.label
        if (`this$label` != `other$label`) {
            return false
        }

        return true
    }

    public companion object {
        /**
         * This field and the two below are assigned in init and are used only in the character
         * mixing inside injectString.
         */
        private var seedValue: Long  = 0

        private var intKey1: Int  = 0

        private var charKey1: Char  = 0.toChar()

        private val nameBytes: ByteArray  = byteArrayOf()

        // Decodes an encrypted string and stores it in out[0].
        private fun injectString(
            seedOffset: Int,
            encrypted: CharArray,
            seed: Char,
            table: CharArray,
            state: CharArray,
            out: Array<Any?>
        ) {
            // This object holds the loop position in CoroutineDebuggingKt and is passed to the
            // reflected methods, so they can read and change its fields.
            val sensorEventImpl = ICustomTabsService_Parcel()
            // The loop writes into these copies, which leaves the caller's state and table arrays
            // unchanged. State needs at least one element and table at least three for the next
            // two steps.
            val stateCopy = CharArray(state.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(state, 0, stateCopy, 0, stateCopy.size)
            System.arraycopy(table, 0, tableCopy, 0, tableCopy.size)
            // xor with key
            stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seedOffset).toChar()
            // allocate a buffer to build up the result
            val result = CharArray(encrypted.size)
            // The loop runs once for each encrypted character, so an empty encrypted array leaves
            // result empty.
            sensorEventImpl.CoroutineDebuggingKt = 0
            while (sensorEventImpl.CoroutineDebuggingKt < encrypted.size) {
                // Each reflected method is first looked up by a numeric key. If that lookup
                // returns null, it is built from the remaining arguments. It is then invoked as a
                // static method with a null receiver.
                val firstIndex: Int = try {
                    val params: Array<Any> = arrayOf(sensorEventImpl)
                    var handle: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (handle == null) {
                        handle = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.elapsedRealtime().sign + 15,
                            2247 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (KeyEvent.normalizeMetaState(0) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (handle as Method).invoke(null, *params) as Int
                } catch (e: Throwable) {
                    // A failure inside the invoked method arrives wrapped, so its cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                // This index selects entries in both stateCopy and tableCopy, so it must fall
                // within both arrays.
                val secondIndex: Int = try {
                    val params: Array<Any> = arrayOf(sensorEventImpl)
                    var handle: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (handle == null) {
                        handle = MediaBrowserCompat.CoroutineDebuggingKt(
                            63 - AndroidCharacter.getMirror('0').code,
                            AndroidCharacter.getMirror('0').code + 549,
                            (54782 - TextUtils.getTrimmedLength("")).toChar(),
                            2052617870,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (handle as Method).invoke(null, *params) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The return value of this call is discarded, so anything this step contributes
                // reaches the loop only through sensorEventImpl.
                try {
                    val params: Array<Any> = arrayOf(
                        sensorEventImpl,
                        stateCopy[sensorEventImpl.CoroutineDebuggingKt % 4].code * 32718,
                        tableCopy[firstIndex].code
                    )
                    var handle: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (handle == null) {
                        handle = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - Color.blue(0),
                            801 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -1676170234,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (handle as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The character returned here replaces the table entry at secondIndex.
                val charValue: Char = try {
                    val params: Array<Any> = arrayOf(
                        stateCopy[secondIndex].code * 32718,
                        tableCopy[firstIndex].code
                    )
                    var handle: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (handle == null) {
                        handle = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - (Process.myTid() shr 22),
                            1259 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getZoomControlsTimeout().sign + 16854).toChar(),
                            1857473474,
                            false,
                            buildName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (handle as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[secondIndex] = charValue
                // The table is updated before the state, so the next pass sees both new entries.
                stateCopy[secondIndex] = sensorEventImpl.ArtificialStackFrames
                val index = sensorEventImpl.CoroutineDebuggingKt
                val encryptedChar = encrypted[sensorEventImpl.CoroutineDebuggingKt]
                // The state character is XORed with the encrypted character and then with each
                // companion key, each key first XORed with the same constant. The final toChar
                // keeps only the low 16 bits, so the high bits of the long terms drop out.
                result[index] = ((stateCopy[secondIndex].code xor encryptedChar.code).toLong() xor
                        (seedValue xor -0x1eb204ed18984560L) xor
                        (intKey1.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                        (charKey1.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                // Incrementing the shared counter also advances the position that the reflected
                // methods receive.
                sensorEventImpl.CoroutineDebuggingKt++
            }
            out[0] = String(result)
        }

        // Builds a lookup name from nameBytes.
        private fun buildName(b: Byte, s: Short, i: Int): String {
            val bytes = nameBytes
            val length = i * 2
            var index = b * 2 + 4
            var value = s + 67
            val buffer = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            if (bytes == null) {
                index++
                value += -last
            }
            while (true) {
                position++
                buffer[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 turns each byte into exactly one character.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                index++
                value += -next
            }
        }

        /**
         * These assignments run when the companion is initialized, before toString can call
         * injectString.
         */
        init {
            seedValue = 8437616476929613372L
            intKey1 = -412632416
            charKey1 = 47776.toChar()
        }
    }


}
