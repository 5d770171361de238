/*
 * Holds a nullable name string and a non-null value string, and equality and hashing use both.
 * toString wraps the two fields in strings built at runtime by decryptString, which walks its
 * input one char at a time and gets per-char index and mixing results from methods looked up
 * through MediaBrowserCompat.CoroutineDebuggingKt. decodeBytes builds the string argument passed
 * to those lookups. The getters and overrides all move the companion counters stateA and stateB
 * forward modulo 128, so every instance shares that state.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

class NfcCardInitiateChallengeResponse(private val nameValue: String?, private val valueField: String) {
    val name: String?
        get() {
            // The step of 21 modulo 128 keeps stateA in 0..127; the name itself is returned
            // unchanged.
            val next = stateB + 21
            stateA = next % 128
            val nameResult = nameValue
            val following = stateA + 125
            stateB = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return nameResult
        }
    val value: String
        get() {
            // Only stateB moves here, by 79 modulo 128; valueField is returned as stored.
            val next = stateA + 79
            stateB = next % 128
            val valueResult = valueField
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return valueResult
        }

    override fun toString(): String {
        val prefixResult = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0 and indexOf of "" in "" from 0 is 0, so this call gets shift 0 and
        // mask char 0.
        decryptString(
            Color.blue(0),
            charArrayOf(),
            TextUtils.indexOf("", "", 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            prefixResult
        )
        // intern makes every call reuse one canonical copy of each decoded piece rather than
        // keeping new equal strings.
        val prefix = (prefixResult[0] as String).intern()
        val builder = StringBuilder(prefix).append(nameValue)
        val separatorResult = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is -16777216, so the shift is -16777216 - (-16777216) = 0; the mask
        // is 0 for any key repeat timeout below 65536 ms.
        decryptString(
            -16777216 - Color.rgb(0, 0, 0),
            charArrayOf(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            separatorResult
        )
        // Layout is prefix, name, separator, value, then a closing ')'; a null name is appended as
        // the text "null" by StringBuilder.
        val text = builder.append((separatorResult[0] as String).intern()).append(valueField).append(')').toString()
        val next = stateB + 109
        stateA = next % 128
        return text
    }

    override fun hashCode(): Int {
        // A null name hashes as 0, so for a null name the result equals valueField.hashCode().
        val nameHash = if (nameValue == null) {
            val next = stateB + 67
            stateA = next % 128
            0
        } else {
            nameValue.hashCode()
        }
        // The usual 31-multiplier combination: a name hash of 2 and a value hash of 5 give 5 + 2 *
        // 31 = 67.
        val result = valueField.hashCode() + nameHash * 31
        val next = stateA + 97
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        val next = stateB + 111
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Identity short-circuits before any field is read.
        if (this === other) {
            return true
        }
        if (other !is NfcCardInitiateChallengeResponse) {
            return false
        }
        // Kotlin's != here is null-safe equals, so two null names count as equal and the check
        // moves on to the values.
        if (nameValue != other.nameValue) {
            val mismatch = stateB + 39
            stateA = mismatch % 128
            return false
        }
        return valueField == other.valueField
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val reservedValue = 111
        private var decryptStateA = 0
        private var decryptStateB = 1
        private var stateA = 0
        private var stateB = 1
        private val keyLong = -2211835783358727520L
        private val keyInt = -412632416
        private val keyChar = '\ua3dd'

        // Same bits as 0xe14dfb12e767baa0
        private const val KEY_MASK = -0x1EB204ED18984560L

        /**
         * Writes its string into result[0] rather than returning it, so each caller passes a fresh
         * one-element array and casts the element afterwards.
         */
        private fun decryptString(
            shift: Int,
            input: CharArray,
            mask: Char,
            table: CharArray,
            keys: CharArray,
            result: Array<Any?>
        ) {
            // The per-call state object carries the loop position in CoroutineDebuggingKt and,
            // after each update call, the next key char in ArtificialStackFrames.
            val state = ICustomTabsService_Parcel()
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            // Copies are changed in place below, so the caller's keys and table arrays stay as
            // passed.
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // mask is folded into the first key char and shift into the third table char before
            // the loop reads either.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val output = CharArray(input.size)

            state.CoroutineDebuggingKt = 0
            val entry = decryptStateB + 35
            decryptStateA = entry % 128
            while (state.CoroutineDebuggingKt < input.size) {
                val step = decryptStateA + 9
                decryptStateB = step % 128
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // When the lookup by id gives null, the method is fetched through the longer
                    // overload with a descriptor, a flag, a name string and parameter types.
                    var tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (tableIndexMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - KeyEvent.getModifierMetaStateMask().toByte(),
                            2247 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (59294 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The index result picks the table char used for both the update call and the
                    // mix call.
                    tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int
                    var keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (keyIndexMethod == null) {
                        val base: Byte = 0
                        val offset = (base + 2).toByte()
                        keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            14 - TextUtils.lastIndexOf("", '0'),
                            ExpandableListView.getPackedPositionType(0L) + 597,
                            (54781 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            2052617870,
                            false,
                            decodeBytes(base, offset, (offset - 2).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures of the called method, so the cause is rethrown to
                    // surface the underlying exception; without a cause the wrapper itself is
                    // thrown.
                    throw e.cause ?: e
                }

                // Position modulo 4 cycles through the first four key chars, for example position
                // 6 reads keyCopy[2].
                val scaledKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (updateMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val base: Byte = 0
                        val offset = (base + 1).toByte()
                        updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0', 0) + 20,
                            801 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            -1676170234,
                            false,
                            decodeBytes(base, offset, (offset - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (updateMethod as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The second index selects both the key char scaled here and, below, the table and
                // key slots that get overwritten.
                val scaledEntry = keyCopy[keyIndex].code * 32718
                val entryChar = tableCopy[tableIndex]
                val mixed: Char
                try {
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (mixMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val base: Byte = 0
                        val offset = base
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            44 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0) + 1260,
                            (16855 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1857473474,
                            false,
                            decodeBytes(base, offset, offset),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mixed = (mixMethod as Method).invoke(null, scaledEntry, entryChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Order matters: keyCopy[keyIndex] is replaced from the state object before the
                // output line reads it, so each char uses the key produced by this step's update
                // call.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.ArtificialStackFrames
                // The last three terms come only from fixed companion values, and the int and char
                // terms are narrowed before widening, so for them only the low 32 or 16 bits
                // remain; the per-char variation comes from keyCopy[keyIndex].
                output[state.CoroutineDebuggingKt] = (input[state.CoroutineDebuggingKt].code.toLong()
                        xor keyCopy[keyIndex].code.toLong()
                        xor (keyLong xor KEY_MASK)
                        xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            // The output has exactly as many chars as input, so an empty input gives an empty
            // string.
            result[0] = String(output)
        }

        private fun decodeBytes(
            first: Byte,
            second: Byte,
            third: Byte
        ): String {
            // Each byte after the first is the previous byte minus the next step from
            // encodedBytes, read from index third * 2 + 4 onward.
            var current = 69 - second
            val encoded = encodedBytes
            // With first = 0 the length is 1, so the method returns after the first byte, 69 -
            // second, and encodedBytes is never read; every call in this class passes first = 0.
            val length = 1 - first * 2
            var index = third * 2 + 4
            val result = ByteArray(length)
            var i = 0

            result[i++] = current.toByte()
            if (i == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            var step = encoded[index].toInt()

            while (true) {
                // Arithmetic runs on Int and only the stored byte is narrowed, so values outside
                // -128..127 wrap when written.
                current += -step
                index++
                result[i++] = current.toByte()
                if (i == length) {
                    break
                }
                step = encoded[index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
