/*
 * Defines a closed set of selfie quality problems, each a singleton object pairing a
 * SelfieImageFeedback value with an integer id and carrying a mutable flag that callers set and
 * clear between checks. Because the subclasses are objects, each flag is shared by everything that
 * references that characteristic. The companion holds a string decoder that maps characters
 * through reflectively resolved helper methods and then applies an optional per-character mask
 * chain, a left rotation, a reversal and a subtractive shift, in that order. toString appends the
 * decoder's output to the default object name.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Sealed so that a when over a characteristic can be exhaustive across the eight objects below;
 * feedback and characteristicId are fixed once at construction.
 */
internal sealed class SelfieImageCharacteristic(
    val feedback: SelfieImageFeedback,
    val characteristicId: Int,
) {
    /**
     * Three states: null means never set or cleared, true and false are explicit results from
     * setFlag.
     */
    private var flag: Boolean? = null
    /**
     * Null and false both read as false, so this property cannot tell a cleared flag from
     * setFlag(false).
     */
    val isFlag
        get() = flag == true

    /**
     * Resets to the unset state rather than to false, which matters only to code that reads the
     * flag field directly.
     */
    fun clearFlag() {
        flag = null
    }

    fun setFlag(value: Boolean) {
        flag = value
    }

    /**
     * Ids follow no declaration order (TooDark is 5, FaceAlignment is 1), so look a characteristic
     * up by object, not by position in this list.
     */
    object TooDark : SelfieImageCharacteristic(SelfieImageFeedback.TooDark, 5)
    object TooClose : SelfieImageCharacteristic(SelfieImageFeedback.TooClose, 2)
    object TooFar : SelfieImageCharacteristic(SelfieImageFeedback.TooFar, 3)
    object Blurry : SelfieImageCharacteristic(SelfieImageFeedback.Blurry, 6)
    object FaceAlignment : SelfieImageCharacteristic(SelfieImageFeedback.FaceAlignment, 1)
    object FaceAngle : SelfieImageCharacteristic(SelfieImageFeedback.FaceAngle, 4)
    object NoFaceDetected : SelfieImageCharacteristic(SelfieImageFeedback.NoFaceDetected, 7)
    object TooManyFaces : SelfieImageCharacteristic(SelfieImageFeedback.TooManyFaces, 8)

    /**
     * The decoded text is interned, so equal results share one String instance.
     */
    override fun toString(): String =
        super.toString() + decode(byteArrayOf(0), true, intArrayOf()).intern()

    private companion object {
        private val encodedChars = charArrayOf('\ua435')
        private val nameTable = byteArrayOf()

        // Builds the name of a reflectively resolved helper method from the name table.
        private fun methodName(seed: Short, sizeKey: Byte, offsetKey: Byte): String {
            var index = offsetKey * 4 + 4
            val doubled = sizeKey * 2
            var value = 106 - seed
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= nameTable[index]
                index++
                position++
            }
        }

        // Restores a protected string from encodedChars; params holds offset, length, shift and rotation.
        private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The state object's ArtificialStackFrames field is the loop index for the mask,
            // reverse and shift passes below.
            val state = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val encoded = encodedChars
            val source = CharArray(encoded.size)
            // Every encoded char passes through a one-int helper; a cached Method is reused when
            // available, otherwise one is looked up with arguments computed from platform calls.
            for (position in encoded.indices) {
                val item = encoded[position]
                source[position] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 41
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            118 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 31112).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, item.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so an InvocationTargetException from Method.invoke
                    // surfaces as the helper's own exception, or the throwable itself when there
                    // is no cause.
                    throw e.cause ?: e
                }
            }

            // Takes the window source[offset, offset+length); offset plus length must not exceed
            // the source size, or arraycopy throws.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)

            // Each char is combined with the previously decoded char by one of two two-int
            // helpers, picked by whether mask at that index is 1, so every output depends on all
            // earlier outputs; the first char is paired with code 0.
            if (mask != null) {
                val decoded = CharArray(length)
                state.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (state.ArtificialStackFrames < length) {
                    val index = state.ArtificialStackFrames
                    val current = result[index]
                    if (mask[index].toInt() == 1) {
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = 36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val second = 532 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val third = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = TextUtils.getOffsetAfter("", 0) + 24
                                val second = (ViewConfiguration.getTapTimeout() shr 16) + 345
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val third =
                                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3705).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    -602303692,
                                    false,
                                    methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded char is fed forward before the index moves; the loop never
                    // increments ArtificialStackFrames itself, the only step that can change it is
                    // the reflective call given state.
                    previous = decoded[state.ArtificialStackFrames]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                252 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The masked result replaces the sliced copy only when a mask was supplied;
                // otherwise the slice flows on unchanged.
                result = decoded
            }

            // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so abcde
            // becomes cdeab; rotation larger than length makes split negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Reversal runs after rotation, so for abcde with rotation 2 the output is baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames = state.ArtificialStackFrames + 1
                }
                result = reversed
            }

            // Subtracts params[2] from every char code, for example shift 3 turns code 100 into
            // 97; a code smaller than the shift wraps to a high char through toChar.
            if (shift > 0) {
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    result[state.ArtificialStackFrames] =
                        (result[state.ArtificialStackFrames].code - params[2]).toChar()
                    state.ArtificialStackFrames = state.ArtificialStackFrames + 1
                }
            }

            return String(result)
        }
    }
}
