/*
 * Holds an optional name and Mobile for a risk assessment and gives it value-style equality,
 * hashing and a text form. toString gets its fixed label text from decrypt, which runs an
 * index-driven loop whose per-character steps are static methods fetched from ReflectionCache and
 * invoked by reflection. decodeName supplies the method names passed to those lookups. The
 * accessors and Any overrides also advance the companion counters flowState and flowNext, which
 * every instance shares. equals and hashCode read only name and mobile, so those counters never
 * change which instances compare equal.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.CipherState
import cipher.ReflectionCache
import java.lang.reflect.Method

class RiskAssessment(
    private val name: String? = null,
    private val mobile: Mobile? = null
) {
    fun getName(): String? {
        // Reads the shared counter and writes flowNext modulo 128, so flowNext stays in 0..127;
        // the returned field does not depend on it.
        val start = flowState
        val first = start + 91
        flowNext = first % 128
        val name = this.name
        val second = start + 109
        flowNext = second % 128
        if (second % 2 == 0) {
            val unused = 64 / 0
        }
        return name
    }

    fun getMobile(): Mobile? {
        var start = flowState
        val first = start + 91
        flowNext = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val mobile = this.mobile
        start += 75
        flowNext = start % 128
        if (start % 2 == 0) {
            throw NullPointerException()
        }
        return mobile
    }

    override fun toString(): String {
        // decrypt returns Unit and hands its string back through this one-slot array, so slot 0 is
        // read and cast right after the call.
        val prefix = arrayOfNulls<Any>(1)
        decrypt(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 821584820,
            charArrayOf(),
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            prefix
        )
        // intern() returns the canonical pooled instance of the decoded prefix before name is
        // appended; a null name appends as the text "null".
        val sb = StringBuilder((prefix[0] as String).intern()).append(name)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val separator = arrayOfNulls<Any>(1)
        decrypt(
            KeyEvent.normalizeMetaState(0) - 1751126210,
            charArrayOf(),
            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            separator
        )
        // The result is prefix, name, separator, mobile's own toString, then a closing
        // parenthesis.
        val result = sb.append((separator[0] as String).intern()).append(mobile).append(')').toString()
        val step = flowState + 117
        flowNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun hashCode(): Int {
        val name = this.name
        val nameHash: Int
        if (name == null) {
            val step = flowState + 13
            flowNext = step % 128
            nameHash = 0
        } else {
            nameHash = name.hashCode()
        }
        val mobile = this.mobile
        // Standard 31-based combination with 0 for null: name null and mobile null give 0. Equal
        // name and mobile give equal hashes, as long as Mobile's hashCode agrees with its equals.
        val result = nameHash * 31 + (mobile?.hashCode() ?: 0)
        val step = flowNext + 85
        flowState = step % 128
        return result
    }

    override fun equals(that: Any?): Boolean {
        if (this === that) {
            val step = flowState + 125
            flowNext = step % 128
            if (step % 2 == 0) {
                val unused = 6 / 0
            }
            return true
        }
        if (that !is RiskAssessment) {
            val step = flowState + 27
            flowNext = step % 128
            return step % 2 == 0
        }
        val they = that
        // Kotlin's != on String? compares contents and treats two nulls as equal.
        if (name != they.name) {
            val step = flowState + 77
            flowNext = step % 128
            return false
        }
        // Delegates to Mobile's equals; two null mobiles count as equal.
        if (mobile == they.mobile) {
            return true
        }
        val step = flowNext + 97
        flowState = step % 128
        return false
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 177
        private var cipherFlowIn = 0
        private var cipherFlowOut = 1
        /**
         * These counters live in the companion object, so all instances share them without
         * synchronization; each write takes a non-negative sum modulo 128.
         */
        private var flowState = 0
        private var flowNext = 1
        private var cipherLongKey = 7052338218565430803L
        private var cipherIntKey = -412632416
        private var cipherCharKey = '\ubaa0'

        // Decodes an encrypted string; the helper methods are looked up reflectively and the result goes to out[0].
        private fun decrypt(seed: Int, input: CharArray, mask: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
            // CipherState carries the loop position in index and is passed to every reflective
            // step, which can read it or update it.
            val state = CipherState()
            val keyLength = key.size
            // Works on copies so the caller's key and table arrays stay unchanged while slots are
            // rewritten during the loop.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed).toChar()
            val length = input.size
            val output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = cipherFlowIn + 123
                cipherFlowOut = step % 128
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // Tries the cached Method first; only on a null result is it resolved with the
                    // given arguments and the encoded name.
                    var method = ReflectionCache.lookup(-753666793)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", '0') + 17,
                            2247 - TextUtils.getTrimmedLength(""),
                            (TextUtils.getOffsetBefore("", 0) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // A null receiver means a static method; its boxed Int result picks the table
                    // slot for this position.
                    tableIndex = (method as Method).invoke(null, state) as Int
                    var nextMethod = ReflectionCache.lookup(-1634654498)
                    if (nextMethod == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        nextMethod = ReflectionCache.resolve(
                            15 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            597 - KeyEvent.getDeadChar(0, 0),
                            (View.combineMeasuredStates(0, 0) + 54782).toChar(),
                            2052617870,
                            false,
                            decodeName(b.toInt(), b1.toInt(), b1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause passes the original exception to the caller, and errors
                    // without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // state.index % 4 walks the first four key slots in turn, so position 5 reads
                // keyCopy[1].
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = product
                    args[0] = state
                    var method = ReflectionCache.lookup(2027879510)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = ReflectionCache.resolve(
                            -16777197 - Color.rgb(0, 0, 0),
                            801 - View.getDefaultSize(0, 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -1676170234,
                            false,
                            decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[keyIndex].code * 32718
                val nextTableChar = tableCopy[tableIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextTableChar.code
                    args[0] = keyProduct
                    var method = ReflectionCache.lookup(-1971348590)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = ReflectionCache.resolve(
                            43 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.MeasureSpec.getMode(0) + 1259,
                            (16855 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1857473474,
                            false,
                            decodeName(b.toInt(), b1.toInt(), (b1 + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The returned Char replaces the table slot chosen by keyIndex, so later
                    // positions read the updated table.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = charValue
                // The key slot is overwritten with state.lastChar before the output line reads it,
                // so each output character uses this new value rather than the original key.
                keyCopy[keyIndex] = state.lastChar
                val position = state.index
                val inputChar = input[state.index]
                // The XOR chain runs in Long, then toInt and toChar keep only the low 16 bits as
                // the output character.
                output[position] = ((keyCopy[keyIndex].code xor inputChar.code).toLong()
                        xor (cipherLongKey xor -0x1eb204ed18984560L)
                        xor (cipherIntKey.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (cipherCharKey.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing state.index here is what ends the loop once it reaches input.size; an
                // empty input skips the loop and yields an empty string.
                state.index++
            }
            val result = String(output)
            val step = cipherFlowOut + 13
            cipherFlowIn = step % 128
            // The decoded string goes to out[0] because the function has no return value.
            out[0] = result
        }

        // Builds a reflective method name from nameBytes.
        private fun decodeName(count: Int, offset: Int, base: Byte): String {
            // Each unit of count covers four bytes of source, and the first byte read sits four
            // bytes past offset * 4.
            var position = offset * 4 + 4
            var current = base + 67
            val source: ByteArray? = nameBytes
            // Every call here passes count 0, so last is 0 and the loop returns after storing one
            // byte without reading nameBytes.
            val last = count * 4
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                current = position + current
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                // Each byte is a running sum of the base value and the source bytes read so far,
                // truncated to 8 bits.
                result[index] = current.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val next = source!![position]
                position++
                current = next + current
            }
        }
    }
}
