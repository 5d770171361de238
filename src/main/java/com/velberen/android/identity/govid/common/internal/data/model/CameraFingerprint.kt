/*
 * Holds four camera settings (capture mode, preview and picture resolutions, focus mode) as an
 * immutable value with field-wise equality and hashing. The nested Builder starts from fixed
 * defaults and takes the settings one setter at a time; build() copies its current fields into a
 * new instance. toString builds its text from four label strings that decodeString produces on
 * each call. decodeString looks up two helper methods through MethodCache and resolves each one,
 * when not yet cached, by a name that methodName assembles.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.FocusMode
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import java.lang.reflect.Method
import protection.CipherState
import protection.MethodCache

class CameraFingerprint(
    val captureMode: CaptureMode,
    val previewResolution: Resolution,
    val pictureResolution: Resolution,
    val focusMode: FocusMode
) {

    /**
     * Each label comes back through a one-element array used as an out-parameter. decodeString
     * either fills slot 0 or throws, so the casts below read a filled slot.
     */
    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decodeString(Drawable.resolveOpacity(0, 0), charArrayOf(), first)
        val complexToFloat = TypedValue.complexToFloat(0)
        val second = arrayOfNulls<Any>(1)
        // Maps the sign of complexToFloat(0) to 1, 0 or -1 to form the selector argument.
        decodeString(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1, charArrayOf(), second)
        val third = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), third)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val fourth = arrayOfNulls<Any>(1)
        // The sign of the timeout gives -1, 0 or 1, and subtracting 1 shifts that to -2, -1 or 0.
        decodeString((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1, charArrayOf(), fourth)
        return (first[0] as String).intern() + captureMode + (second[0] as String).intern() + previewResolution +
            (third[0] as String).intern() + pictureResolution + (fourth[0] as String).intern() + focusMode + ')'
    }

    /**
     * Combines the same four fields that equals compares, so equal instances share a hash. With
     * field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int = ((captureMode.hashCode() * 31 + previewResolution.hashCode()) * 31 + pictureResolution.hashCode()) * 31 + focusMode.hashCode()

    /**
     * Two instances are equal only when the other is a CameraFingerprint and all four fields are
     * equal by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraFingerprint) return false

        if (captureMode != other.captureMode) return false
        if (previewResolution != other.previewResolution) return false
        if (pictureResolution != other.pictureResolution) return false
        if (focusMode != other.focusMode) return false

        return true
    }

    class Builder {
        /**
         * When no setter is called, build() gives auto full capture, 0x0 resolutions and
         * continuous picture focus.
         */
        private var captureMode: CaptureMode = CaptureMode.AUTO_CAPTURE_FULL
        private var previewResolution: Resolution = Resolution(0, 0)
        private var pictureResolution: Resolution = Resolution(0, 0)
        private var focusMode: FocusMode = FocusMode.ContinuousFocusPicture

        fun setCaptureMode(captureMode: CaptureMode) {
            this.captureMode = captureMode
        }

        fun setPreviewResolution(previewResolution: Resolution) {
            this.previewResolution = previewResolution
        }

        fun setPictureResolution(pictureResolution: Resolution) {
            this.pictureResolution = pictureResolution
        }

        fun setFocusMode(focusMode: FocusMode) {
            this.focusMode = focusMode
        }

        /**
         * captureMode is the only field the builder exposes for reading.
         */
        fun getCaptureMode(): CaptureMode {
            return captureMode
        }

        /**
         * Reads the builder's fields as they are at call time, so each call returns a new
         * instance.
         */
        fun build(): CameraFingerprint {
            return CameraFingerprint(captureMode,
                previewResolution,
                pictureResolution,
                focusMode)
        }
    }

    companion object {
        /**
         * Step table used to build reflective method names.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Subtracting 2 from nameBase gives the zero low byte that decodeString passes to
         * methodName.
         */
        private const val nameBase: Int = 2

        /**
         * Key for the string cipher.
         */
        private var cipherKey: Long = 6112469820327959568L

        /**
         * Decodes an encrypted string into `c[0]`.
         */
        private fun decodeString(a: Int, b: CharArray, c: Array<Any?>) {
            try {
                val state = CipherState()
                val chars = CipherState.decode(cipherKey xor -0x2815a0cf8937602L, b, a)
                // The first four decoded chars form a key block and are left out of the result.
                state.index = 4
                // Nothing in this method moves state.index after it is set, so the loop ends only
                // through the advance call below.
                while (state.index < chars.size) {
                    state.offset = state.index - 4
                    val position = state.index
                    // Each char at position i is XORed with the key char at i % 4 and then passed
                    // to transform, together with its offset i - 4 and cipherKey.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = cipherKey
                    try {
                        // The helper is resolved only when MethodCache has no entry for this id.
                        var transform = MethodCache.cached(-2017583314)
                        if (transform == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0) + 26
                            val second = Color.red(0) + 1834
                            val marker = (38001 - TextUtils.indexOf("", '0', 0)).toChar()
                            val low = (nameBase - 2).toByte()
                            val high = (low + 1).toByte()
                            transform = MethodCache.resolve(first, second, marker, 1668763518, false,
                                methodName(low.toShort(), high.toInt(), (high - 1).toByte()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                        }
                        chars[position] = (transform as Method).invoke(null, mixed, offset, key) as Char

                        var advance = MethodCache.cached(1673083216)
                        if (advance == null) {
                            val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 31
                            val second = 436 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val marker = (31773 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val low = (nameBase - 2).toByte()
                            val high = low
                            advance = MethodCache.resolve(first, second, marker, -2022676224, false,
                                methodName(low.toShort(), high.toInt(), high),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when there is one.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // For a decoded array of length 9, the result holds the five chars at indexes 4 to
                // 8.
                c[0] = String(chars, 4, chars.size - 4)
            } catch (t: Throwable) {
                throw t
            }
        }

        /**
         * Builds a method name by walking the step table.
         */
        private fun methodName(s: Short, i: Int, b: Byte): String {
            // Both callers pass s = 0, so the length is 1 and the step table is never read.
            val length = 1 - s * 4
            val source = nameBytes
            var index = 4 - b * 4
            // The first byte is i*2+118, so i = 1 gives 120 and i = 0 gives 118.
            var value = i * 2 + 118
            val out = ByteArray(length)
            var count = 0
            out[count++] = value.toByte()
            if (count != length) {
                // Each later byte equals the previous value minus the next step, read from index 4
                // - b*4 onward.
                var step = source[index].toInt()
                while (true) {
                    index++
                    value += -step
                    out[count++] = value.toByte()
                    if (count == length) {
                        break
                    }
                    step = source[index].toInt()
                }
            }
            // ISO-8859-1 maps each byte to exactly one char with codes 0 to 255, so the name's
            // length equals the byte count.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
