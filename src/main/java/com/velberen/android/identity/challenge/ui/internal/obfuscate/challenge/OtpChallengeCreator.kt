/*
 * Builds a ChallengeState from a step, OTP options, a retry flag and a phone-or-email target, as a
 * suspend function value that callers invoke directly. Apart from building the state it only
 * advances counters in the companion object, which all instances share. The parity of those
 * counters decides whether a NullPointerException is thrown before the state is returned. The
 * companion also holds a decode routine that turns a slice of charTable into a string. Each
 * character goes through two helpers invoked by reflection, and a byte-string builder supplies
 * descriptors for resolving those helpers.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeStep
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.IntBox

/**
 * Takes its four inputs in the same order as invoke, so any call site passing a suspend function
 * of this shape can use an instance directly.
 */
internal class OtpChallengeCreator :
    suspend (ChallengeStep, OtpOptions, Boolean, PhoneOrEmail) -> ChallengeState {

    override suspend fun invoke(
        challengeStep: ChallengeStep, otpOptions: OtpOptions,
        retry: Boolean, phoneOrEmail: PhoneOrEmail
    ): ChallengeState {
        stateIndex = (stateCounter + 1) % 128
        stateIndex = (stateCounter + 115) % 128
        // The constructor takes the arguments in a different order from invoke: retry comes
        // second, before otpOptions.
        val state = ChallengeState(
            challengeStep, retry, otpOptions, phoneOrEmail
        )
        stateIndex = (stateCounter + 109) % 128
        // stateCounter is only read in this class and starts at 0, so created is always 79 and
        // returned always 61. Both are odd, so neither throw fires and the new state is returned.
        val created = stateCounter + 79
        stateIndex = created % 128
        if (created % 2 == 0) {
            throw NullPointerException()
        }
        val returned = stateCounter + 61
        stateIndex = returned % 128
        if (returned % 2 == 0) {
            throw NullPointerException()
        }
        return state
    }

    companion object {
        private var stateCounter = 0
        private var sequenceIndex: Int = 0
        private var nextSequenceIndex: Int = 1
        private var stateIndex: Int = 1
        private val charTable: CharArray = charArrayOf()
        private var baseValue: Long = -366749820886664290L
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 213

        // Rebuilds an obfuscated string through helper methods resolved by reflection.
        private fun decode(key: Char, length: Int, startPos: Int, outputArray: Array<Any?>) {
            // IntBox holds the loop index so the reflective helpers can read it. Only the helper
            // called with (i, i) advances it, and both loops rely on that call to end.
            val i = IntBox()
            // Holds each intermediate long result; the second pass narrows these to characters.
            val decodedChars = LongArray(length)
            i.value = 0
            while (i.value < length) {
                nextSequenceIndex = (sequenceIndex + 41) % 128
                val index = i.value
                // Reads length characters starting at startPos, so startPos + length must not
                // exceed the size of charTable.
                val source = charTable[startPos + index]
                val mixed = try {
                    // The first helper maps the character code, passed as an Int, to a Long.
                    val args = arrayOf<Any?>(source.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.getOffsetAfter("", 0) + 771,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 38418).toChar(),
                            -1012313643, false, decodeString(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val long = try {
                    // The second helper receives the mixed value together with the position,
                    // baseValue and the key's code. Its Long result is stored at the same index.
                    val args = arrayOf<Any?>(mixed, index.toLong(), baseValue, key.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val paramCount = 32 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val methodId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 192
                        val classCode = (Drawable.resolveOpacity(0, 0) + 65160).toChar()
                        val suffix = ""
                        val parameterTypes = arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )

                        // Resolved only when the cached lookup for -2045371220 returns null, with
                        // three long parameters and one int parameter.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            paramCount, methodId, classCode, 1658801404, false, suffix, parameterTypes
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decodedChars[index] = long
                try {
                    val args = arrayOf<Any?>(i, i)
                    // Advances the shared IntBox with the same helper id that the second loop
                    // uses.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val paramCount = 17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val methodId = TextUtils.indexOf("", '0') + 2184
                        val classCode = (ViewConfiguration.getGlobalActionKeyTimeout().sign + 32848).toChar()
                        val parameterTypes = arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )

                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            paramCount, methodId, classCode, 1853807807, false,
                            decodeString(0, 0, 0), parameterTypes
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Updates the shared sequence field once per character, after the index has been
                // advanced.
                nextSequenceIndex = (sequenceIndex + 17) % 128
            }
            // The second pass copies the long results into characters, so every reflective helper
            // has run before any character is produced.
            val charArray = CharArray(length)
            i.value = 0
            while (i.value < length) {
                // toInt followed by toChar keeps only the low 16 bits of each long.
                charArray[i.value] = decodedChars[i.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(i, i)
                    // The second loop reuses helper id -1967682321, so it advances i through the
                    // same method the first loop used.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val keyCode1 = (ViewConfiguration.getScrollBarSize() shr 8) + 17
                        val keyCode2 = TextUtils.getOffsetAfter("", 0) + 2183
                        val keyCode3 = 32849 - (Process.myTid() shr 22)
                        val paramTypes = arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )

                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            keyCode1, keyCode2, keyCode3.toChar(), 1853807807, false,
                            decodeString(0, 0, 0), paramTypes
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Writes the result into slot 0 of the caller's array instead of returning it.
            outputArray[0] = String(charArray)
        }

        /**
         * The accumulator starts at seed * 52 + 65 and grows by each table byte, read from index
         * start * 2 + 4, and count * 2 + 1 bytes are written. Example: count 1 gives last 2, so
         * three bytes are produced: the start value, then that value plus table[index], then that
         * sum plus table[index + 1].
         */
        private fun decodeString(count: Byte, start: Int, seed: Byte): String {
            val table = decodeTable
            var index = start * 2 + 4
            var acc = seed * 52 + 65
            val last = count * 2
            val dest = ByteArray(last + 1)
            // Starts at -1 because the pointer is incremented before each write, so the first byte
            // lands at 0.
            var dPtr = -1
            if (table == null) {
                val next = index + 1
                acc = index + acc
                index = next
            }
            while (true) {
                dPtr++
                dest[dPtr] = acc.toByte()
                // Returns once the byte at position last is written, so the table is read exactly
                // count * 2 times.
                if (dPtr == last) {
                    return String(dest, Charsets.ISO_8859_1)
                }
                val value = table[index]
                index++
                acc = value + acc
            }
        }
    }
}
