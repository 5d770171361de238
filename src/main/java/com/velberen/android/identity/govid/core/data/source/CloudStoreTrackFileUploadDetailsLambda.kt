/*
 * Builds a suspending lambda that returns the configuration repository's load result, and holds a
 * private string decoder that never runs as part of that call. The decoder copies a slice of a
 * character table and transforms it in fixed steps: optional chained mixing driven by a mask
 * array, a left rotation, an optional reversal and a subtraction of a key offset. Every
 * character-level operation is a static method resolved through MethodCache by numeric key and
 * cached there. The two counters are shared mutable state, rewritten modulo 128 as the decoder
 * runs, and their parity picks branches in later steps.
 */
package com.velberen.android.identity.govid.core.data.source

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.AesUtilKt
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Wraps a CloudStore so that calling this object as a suspend function loads its configuration.
 */
internal class CloudStoreTrackFileUploadDetailsLambda(
    private val proxy: CloudStore
) : suspend () -> Boolean {
    /**
     * Running counter kept in 0..127, paired with counterA; the parity of their sums picks the
     * mixing start and the mask test.
     */
    private var counterB: Int = 1
    private var counterA = 0
    /**
     * Suspends until the configuration repository finishes loading and returns its Boolean
     * unchanged.
     */
    override suspend operator fun invoke(): Boolean {
            return proxy.configurationRepo.loadConfiguration()
    }
    /**
     * Reads offsets as [start, length, key offset, rotation] and puts the resulting String in
     * out[0] instead of returning it; offsets must hold at least four entries.
     */
    private fun decode(source: ByteArray?, mode: Boolean, offsets: IntArray, out: Array<Any?>) {
        val decoder = AesUtilKt()
        val posIndex = offsets[0]
        val length = offsets[1]
        val keyOffset = offsets[2]
        val rotateBy = offsets[3]
        var scrambledCopy = scrambled
        if (scrambledCopy != null) {
            var scrambledIndex = 0
            val copy = CharArray(scrambledCopy.size)
            // Every table char is mapped through a reflectively resolved method
            scrambledCopy.forEach { item ->
                val mapped = try {
                    // Resolution happens only on a cache miss, so later characters reuse the
                    // stored Method.
                    var mapper: Any? = MethodCache.lookup(1596916003)
                    if (mapper == null) {
                        mapper = MethodCache.resolve(
                            39 - TextUtils.lastIndexOf("", '0'),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 118,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 31112).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (mapper as Method).invoke(null, item.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the underlying
                    // cause is rethrown to keep the real failure type.
                    throw e.cause ?: e
                }
                copy[scrambledIndex++] = mapped
                counterA = (counterB + 17) % 128
            }
            scrambledCopy = copy
        }
        val rawChars = CharArray(length)
        // Only the slice [posIndex, posIndex + length) of the mapped table is used from here on.
        System.arraycopy(scrambledCopy, posIndex, rawChars, 0, length)
        if (source != null) {
            val start = counterA + 103
            counterB = start % 128
            val secretChars = CharArray(length)
            var previous: Char
            // An even start begins mixing at index 1 with seed 1; an odd start begins at index 0
            // with seed 0.
            if (start % 2 == 0) {
                decoder.index = 1
                previous = '\u0001'
            } else {
                decoder.index = 0
                previous = '\u0000'
            }
            // Chains each char with the previous result; the mask byte selects the mixing method
            while (decoder.index < length) {
                val parity = counterB + 19
                counterA = parity % 128
                val position = decoder.index
                val current = rawChars[position]
                // For odd parity a mask byte of 0 selects the first mixer, for even parity a byte
                // of 1 does; source must be at least as long as the slice.
                val maskSet = if (parity % 2 != 0) source[position] == 0.toByte() else source[position] == 1.toByte()
                secretChars[position] = try {
                    var mixer: Any?
                    if (maskSet) {
                        mixer = MethodCache.lookup(-1572799673)
                        if (mixer == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            mixer = MethodCache.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36,
                                ExpandableListView.getPackedPositionGroup(0L) + 532,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                1183427351,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                    } else {
                        mixer = MethodCache.lookup(953205604)
                        if (mixer == null) {
                            mixer = MethodCache.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24,
                                345 - View.MeasureSpec.getMode(0),
                                (3704 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                -602303692,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                    }
                    (mixer as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new char becomes the chaining input for the next position.
                previous = secretChars[position]
                // Moves the decoder to the next position
                try {
                    var advance: Any? = MethodCache.lookup(-898039892)
                    if (advance == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advance = MethodCache.resolve(
                            TextUtils.getOffsetAfter("", 0) + 30,
                            253 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(secretChars, 0, rawChars, 0, length)
        }
        // Left rotation: with length 5 and rotateBy 2, splitPoint is 3, so "abcde" becomes
        // "cdeab".
        if (rotateBy > 0) {
            val temp = CharArray(length)
            System.arraycopy(rawChars, 0, temp, 0, length)
            val splitPoint = length - rotateBy
            System.arraycopy(temp, 0, rawChars, splitPoint, rotateBy)
            System.arraycopy(temp, rotateBy, rawChars, 0, splitPoint)
        }
        // Reverses the whole slice, so "abc" becomes "cba".
        if (mode) {
            counterB = (counterA + 91) % 128
            val reversed = CharArray(length)
            for (i in 0 until length) {
                val reverseIndex = length - i - 1
                reversed[i] = rawChars[reverseIndex]
            }
            System.arraycopy(reversed, 0, rawChars, 0, length)
        }
        if (keyOffset > 0) {
            for (i in 0 until length) {
                counterA = (counterB + 15) % 128
                // Subtracts the key offset from each char code, so a code of 70 with offset 3
                // becomes 67.
                rawChars[i] = (rawChars[i].code - offsets[2]).toChar()
            }
        }
        out[0] = String(rawChars)
    }

    /**
     * Emits z * 4 + 1 bytes: the first is y + 105, and each later byte is the previous one minus
     * the next ENCODED_DATA entry, read from index 4 + x * 3; with z = 0 only the first byte is
     * written and the buffer is never read.
     */
    private fun decodeString(x: Short, y: Int, z: Byte): String {
        val rotation = 105
        var baseIndex = y + rotation
        var dataIndex = 4 + x * 3
        val length = z * 4 + 1
        val buffer = ENCODED_DATA
        val output = ByteArray(length)
        if (buffer == null) {
            baseIndex -= dataIndex
            dataIndex++
        }
        var outIndex = 0
        while (true) {
            output[outIndex] = baseIndex.toByte()
            if (++outIndex == length) {
                // ISO-8859-1 maps each byte to exactly one char, so the String length equals the
                // byte count.
                return String(output, Charsets.ISO_8859_1)
            }
            baseIndex -= buffer[dataIndex++]
        }
    }

    private companion object {
        private var scrambled: CharArray?
        private val ENCODED_DATA: ByteArray
        private const val DECODE_OFFSET: Int = 199
        init {
            scrambled = CharArray(0)
            ENCODED_DATA = byteArrayOf()
        }
    }
}
