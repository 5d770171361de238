/*
 * Describes a phone number with its type, primary flag and optional TCPA consent. Its toString
 * hides the digits and builds its labels from encoded text. decode rebuilds each label by
 * splitting pairs of ints into two 32-bit halves and running them through a 16-round keyed cipher.
 * transformKey, applyRound and advance each find a static helper through
 * MediaBrowserCompat.CoroutineDebuggingKt and call it by reflection, naming it with text built by
 * methodName.
 */
package com.velberen.android.identity.fixup.autolinking.internal.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.redacted.RedactedKey
import com.velberen.gravity.textformatter.TextFormatter
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The generated equals, hashCode and copy still use all four fields, including phoneNumber; only
 * toString leaves the digits out.
 */
data class PhoneNumber(
    /**
     * TCPA Consent given for this phone number.
     */
    val hasTcpaConsent: Boolean?,
    val phoneNumber: String,
    val phoneType: PhoneType,
    val isPrimary: Boolean
) {
    /**
     * Has no backing field, so each read makes a new formatter and normalizes phoneNumber again.
     */
    val normalizedNumber
        get() =
            TextFormatter.PhoneNumber().normalizeInput(phoneNumber)

    // The phone number itself is left out; the redaction marker stands in its place
    override fun toString(): String =
        StringBuilder(decode(25 - Color.alpha(0), intArrayOf()).intern())
            .append(RedactedKey.redactedName)
            .append(decode(ImageFormat.getBitsPerPixel(0) + 14, intArrayOf()).intern())
            .append(phoneType)
            .append(decode(12 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern())
            .append(isPrimary)
            .append(decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17, intArrayOf()).intern())
            .append(hasTcpaConsent)
            .append(')')
            .toString()

    /**
     * All helpers here serve toString; none of them reads the instance fields.
     */
    private companion object {
        /** Bytes from which [methodName] builds the names of the cipher's helper methods. */
        private val methodNameBytes = byteArrayOf()

        /** Key schedule of the string cipher used by [decode]. */
        private val cipherKey = intArrayOf()

        /** Decodes an encrypted string of [length] characters from [data]. */
        private fun decode(length: Int, data: IntArray): String {
            // state holds the input index (ICustomTabsCallback) and the two cipher halves
            // (ArtificialStackFrames and a), and is handed to the reflected helpers.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Two output chars for each input int, since every two-int block yields four 16-bit
            // chars.
            val decoded = CharArray(data.size * 2)
            // Every cipher key entry goes through transformKey, so one decode makes a reflective
            // call per key entry for each of the two passes.
            val firstPass = IntArray(cipherKey.size) { transformKey(cipherKey[it]) }
            val subkeys = IntArray(firstPass.size)
            val secondPass = IntArray(cipherKey.size) { transformKey(cipherKey[it]) }
            System.arraycopy(secondPass, 0, subkeys, 0, firstPass.size)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Splitting each int into high and low 16-bit chars and joining them again gives
                // back the int, so the halves equal data[i] and data[i + 1].
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(subkeys)
                // The 16 rounds use subkeys[0] to subkeys[15], and the steps after them read
                // subkeys[16] and subkeys[17], so the subkey array needs at least 18 entries.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor subkeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val result = applyRound(state, mixed)
                    // The old right half becomes the new left and the round result becomes the new
                    // right.
                    state.ArtificialStackFrames = state.a
                    state.a = result
                }
                // This swap undoes the exchange made by the last round, before the two final
                // subkeys are applied.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor subkeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor subkeys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(subkeys)
                // Output for a block starts at twice the index of its first int, matching the
                // two-chars-per-int size of decoded.
                decoded[state.ICustomTabsCallback * 2] = block[0]
                decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
                decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
                decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
                // The loop ends only once the reflected helper has moved the index to data.size or
                // beyond.
                advance(state)
            }
            // length must not exceed data.size * 2, or String throws.
            return String(decoded, 0, length)
        }

        private fun transformKey(value: Int): Int {
            try {
                // The one-argument lookup is tried first; the seven-argument form resolves the
                // helper only when that returns null.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    val first = (methodNameBytes[1] - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.MeasureSpec.getMode(0) + 15,
                        596 - TextUtils.indexOf("", '0', 0),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54782).toChar(),
                        1512481468,
                        false,
                        methodName(first.toInt(), first.toInt(), first),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // A null receiver means the helper is called as a static method, and its result
                // must be an Int.
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exceptions in InvocationTargetException, so
                // the cause is rethrown; when there is no cause, the caught throwable itself is
                // rethrown.
                throw e.cause ?: e
            }
        }

        private fun applyRound(state: ICustomTabsServiceStub, mixed: Int): Int {
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val first = (methodNameBytes[1] - 1).toByte()
                    val second = (first + 5).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        29 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1753,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        240249545,
                        false,
                        methodName(first.toInt(), second.toInt(), (second - 5).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                // The same state object fills all three Any parameters.
                return (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advance(state: ICustomTabsServiceStub) {
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    val base = methodNameBytes[1]
                    val first = (base - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.combineMeasuredStates(0, 0) + 24,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 914,
                        (51742 - TextUtils.indexOf("", "", 0)).toChar(),
                        1629930826,
                        false,
                        methodName(first.toInt(), (first.toInt() or 6).toByte().toInt(), (base - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds halfLength * 2 + 1 bytes. The first byte is seed + 110, and each later byte is
        // the previous one minus the next entry of methodNameBytes, read from index start * 4 + 4.
        // For example, halfLength 3 gives 7 bytes. Storing each byte truncates it to 8 bits.
        private fun methodName(start: Int, seed: Int, halfLength: Byte): String {
            val last = halfLength * 2
            val source = methodNameBytes
            var index = start * 4 + 4
            var value = seed + 110
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index++] + value
            }
        }
    }
}
