/*
 * Holds an enrollment profile's name, status, description, enabled flag, decision reason and
 * shared flag as read-only values. Its toString joins the field values with label fragments that
 * the companion's decryptString rebuilds at run time from lengths computed with platform calls.
 * decryptString runs sixteen Feistel rounds over pairs of ints, using key words and round
 * functions reached through reflectively resolved helper methods. decodeMethodName rebuilds those
 * helpers' names from a byte table. Equality compares only three of the six fields.
 */
package com.velberen.android.identity.enrollment.core.internal.data.model

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.enrollment.core.internal.data.model.enums.DecisionReason
import com.velberen.android.identity.enrollment.core.internal.data.model.enums.ProfileStatus

import java.lang.reflect.Method

import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * enabled is nullable, and a null value is appended to toString's output as the text null.
 */
class Profile(
    val name: String,
    val status: ProfileStatus,
    val description: String,
    val enabled: Boolean?,
    val decisionReason: DecisionReason,
    val shared: Boolean
) {
    override fun toString(): String {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the friction selects 1, 0 or -1, so a positive friction gives a fragment
        // length of 34 and zero friction gives 33.
        val prefixLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 33
        // Each later fragment length is a constant shifted by a platform value: Color.argb(0, 0,
        // 0, 0) is 0, and a timeout below 65536 shifted right by 16 is 0, so those lengths come
        // out as 19, 21, 16, 11 and 10; interning lets equal fragments share one String instance.
        return StringBuilder(decryptString(prefixLength, intArrayOf()).intern())
            .append(decisionReason)
            .append(decryptString(TextUtils.getOffsetBefore("", 0) + 19, intArrayOf()).intern())
            .append(shared)
            .append(decryptString(21 - Color.argb(0, 0, 0, 0), intArrayOf()).intern())
            .append(name)
            .append(decryptString(16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf()).intern())
            .append(status)
            .append(decryptString((ViewConfiguration.getJumpTapTimeout() shr 16) + 11, intArrayOf()).intern())
            .append(description)
            .append(decryptString((ViewConfiguration.getLongPressTimeout() shr 16) + 10, intArrayOf()).intern())
            .append(enabled)
            .append(')')
            .toString()
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Only name, description and enabled decide equality; two profiles that differ only in status,
     * decisionReason or shared compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Profile) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Byte table that decodeMethodName adds to its running value; it is read only when that
         * method's size argument is nonzero.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Callers pass only the low four bits, 246 and 0xf giving 6, as the seed.
         */
        private const val METHOD_NAME_SEED = 246
        /**
         * decryptString passes these key words through a reflective helper twice, once for the
         * working key and once for the round-key source.
         */
        private val cipherKey: IntArray? = intArrayOf()

        /** Deciphers [length] characters from the encrypted blocks in [data]. */
        private fun decryptString(length: Int, data: IntArray): String {
            // The same state object carries the block position and the two block halves, and it is
            // handed to every reflective helper in the loop.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each pair of ints yields four chars, so the buffer holds two chars per input int.
            val output = CharArray(data.size * 2)
            var keyWords = cipherKey
            if (keyWords != null) {
                val decodedWords = IntArray(keyWords.size)
                // Each key word is replaced by the helper's result for it; when the
                // single-argument lookup returns null, the seven-argument form is called and its
                // result is invoked.
                for (index in keyWords.indices) {
                    decodedWords[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                -16777201 - Color.rgb(0, 0, 0),
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 596,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeMethodName(METHOD_NAME_SEED and 0xf, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, keyWords[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own error.
                        throw e.cause ?: e
                    }
                }
                keyWords = decodedWords
            }
            // keySize comes from the first decoded array while the copy reads the second; both are
            // built from cipherKey and have its length.
            val keySize = keyWords!!.size
            val roundKeys = IntArray(keySize)
            var sourceWords = cipherKey
            if (sourceWords != null) {
                val decodedWords = IntArray(sourceWords.size)
                for (index in sourceWords.indices) {
                    decodedWords[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ExpandableListView.getPackedPositionType(0L) + 15,
                                597 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (54782 - TextUtils.indexOf("", "", 0)).toChar(),
                                1512481468,
                                false,
                                decodeMethodName(METHOD_NAME_SEED and 0xf, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, sourceWords[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceWords = decodedWords
            }
            // roundKeys must hold at least 18 words, since the rounds read indices 0 to 15 and the
            // final step reads 16 and 17.
            System.arraycopy(sourceWords, 0, roundKeys, 0, keySize)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Each int gives two 16-bit chars, high half first, and two consecutive ints form
                // one 64-bit block.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // The left half is rebuilt from the first int and the right half from the second;
                // for example, 0x00010002 splits into chars 1 and 2 and reassembles as 0x00010002.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                // This call receives roundKeys before and after each block, and its return value
                // is not used.
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen Feistel rounds over the two halves of the block
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    // The helper's result, computed from the mixed left half and the state,
                    // becomes the new right half while the old right half becomes the new left.
                    val roundResult = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 29,
                                1754 - TextUtils.getCapsMode("", 0, 0),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                240249545,
                                false,
                                decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = roundResult
                }
                // Swapping back cancels the last round's exchange, then key words 16 and 17 are
                // xored into the two halves to finish the block.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Chars go at twice the int position, so a block starting at int 2 fills output
                // slots 4 to 7.
                output[state.ICustomTabsCallback * 2] = block[0]
                output[state.ICustomTabsCallback * 2 + 1] = block[1]
                output[state.ICustomTabsCallback * 2 + 2] = block[2]
                output[state.ICustomTabsCallback * 2 + 3] = block[3]
                // The loop body never increments state.ICustomTabsCallback itself, so whether the
                // loop ends depends on the state after this helper call.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTapTimeout() shr 16) + 24,
                            914 - TextUtils.getTrimmedLength(""),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 51742).toChar(),
                            1629930826,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String throws if length exceeds the buffer, so length must not exceed twice
            // data.size.
            return String(output, 0, length)
        }

        /** Rebuilds the name of a reflectively resolved helper method. */
        private fun decodeMethodName(seed: Int, offset: Int, size: Int): String {
            // The output length is 1 minus four times size, so size 0 yields one byte, and the
            // loop returns when position reaches last.
            var index = 3 - offset * 4
            var value = 116 - seed
            val scaledSize = size * 4
            val source = methodNameBytes
            val result = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var position = 0
            if (source == null) {
                value += last
            }
            while (true) {
                // Incrementing before the first read means table reads start at index 4 minus four
                // times offset.
                index++
                result[position] = value.toByte()
                val next = position + 1
                // With size 0, last is 0, so the single byte, 116 minus seed, is written and the
                // string returned before the table is read.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                    // chars as the array has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the running value plus the next table entry, so every char
                // depends on all the entries before it.
                value += source[index]
                position = next
            }
        }
    }
}
