/*
 * Prepares camera frames and bitmaps for text recognition and grades the recognized text against
 * configured thresholds. readFrame shrinks a frame so that its oriented width is at most 320
 * pixels, hands it to the subclass's recognize, and logs the result. scaleBitmap caps bitmap width
 * at 640 and returns null if scaling throws. The companion's classify counts regex matches and
 * characters in a sample and maps them to NotUsed, Success or NotFound. Log messages and the regex
 * pattern are built at runtime by decodeString, which loads its per-character routines by
 * reflection through MethodCache.
 */
package com.velberen.android.identity.govid.ui.camera.document.ocr

import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.TextReadConfig
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method

import runtime.CipherState
import runtime.MethodCache

/**
 * Abstract base text reader providing configurable text processing.
 */
abstract class BaseTextReader(
    private val openCvImageUtils: OpenCvImageUtils,
    identityLogger: IdentityLogger
) : TextReader {

    /**
     * The logger is created on first use and tagged with the concrete subclass, because
     * this::class resolves to the runtime type.
     */
    private val logger: ClassLogger by lazy { identityLogger.classLogger(this::class) }

    /**
     * Scales the provided bitmap to a suitable size for OCR.
     *
     * @param bitmap The input bitmap.
     * @return A scaled bitmap or null if scaling fails.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap? {
        // The ratio is capped at 1.0, so images are only ever shrunk. For example, a width of 1280
        // gives 0.5 and a width of 480 gives 1.0. A width of 0 gives infinity, which the cap turns
        // into 1.0.
        val scale = Math.min(1.0, 640.0 / bitmap.width)
        logger.debug(
            decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(),
            scale
        )

        try {
            return OpenCvImageUtils.scaleBitmap(bitmap, scale)
        } catch (ex: Throwable) {
            // Any Throwable, including Errors, is logged and turned into null, so callers must
            // handle a null bitmap.
            logger.error(
                ex,
                decodeString(1 - Color.red(0), charArrayOf()).intern()
            )
            return null
        }
    }

    /**
     * Reads text from the given frame and maps it to a TextReadResult.
     *
     * @param frame The frame containing raw image data.
     * @param captureType The CaptureType used.
     * @return A TextReadResult indicating success, not found, or not used.
     */
    final override fun readFrame(frame: Frame, captureType: CaptureType): TextReadResult {
        // The scale uses the oriented width, so rotation is taken into account. For example, a
        // 1280x720 frame with frameIndex 90 has an oriented width of 720, giving a scale of about
        // 0.444.
        val scaledFrame = openCvImageUtils.scaleFrame(frame, Math.min(1.0, 320.0 / frame.getOrientedWidth()))
        // frameIndex is passed in the rotation slot, which matches how getOrientedWidth reads it.
        val result = recognize(
            scaledFrame.data,
            scaledFrame.resolution.width,
            scaledFrame.resolution.height,
            scaledFrame.frameIndex,
            captureType
        )
        logger.debug(
            decodeString(1 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern(),
            result
        )
        // readFrame is final, so subclasses can change behaviour only through recognize.
        return result
    }

    /**
     * Abstract method for performing OCR recognition.
     *
     * @param frameData Raw frame data as a byte array.
     * @param width The width of the frame.
     * @param height The height of the frame.
     * @param rotation The rotation angle of the frame.
     * @param captureType The current CaptureType.
     * @return A TextReadResult representing the outcome.
     */
    abstract fun recognize(
        frameData: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        captureType: CaptureType
    ): TextReadResult

    companion object {
        private val NAME_TABLE = byteArrayOf()
        private const val STRING_KEY = 2529982440186781167L

        @JvmStatic
        fun classify(sample: String, config: TextReadConfig, ignoreCase: Boolean): TextReadResult {
            // ignoreCase switches both the word threshold and the length threshold to their
            // alternate values together.
            val minWords =
                if (ignoreCase) config.alternateMinWordCount
                else config.minWordCount
            val minChars =
                if (ignoreCase) config.alternateMinLength
                else config.minLength

            // Counts are computed before the enabled check so that a NotUsed result still carries
            // them.
            val matches = countMatches(sample)
            val length = lengthOf(sample)
            val wordsOk = matches >= minWords
            val charsOk = length >= minChars

            // A disabled config overrides the thresholds: 10 matches on a disabled config still
            // yields NotUsed.
            if (!config.isEnabled) {
                return TextReadResult.NotUsed(matches, length)
            }
            // Both thresholds must pass. For example, with minWords 3 and minChars 20, a sample
            // with 4 matches and 15 characters returns NotFound(4, 15).
            if (wordsOk && charsOk) {
                return TextReadResult.Success(matches, length)
            }
            return TextReadResult.NotFound(matches, length)
        }

        private fun countMatches(sample: String): Int {
            // The pattern is decoded and a new Regex is compiled on every call.
            val pattern = decodeString(1 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()
            // findAll returns non-overlapping matches, so the count is the number of separate
            // matches.
            return Regex(pattern).findAll(sample).map { it.value }.toList().size
        }

        private fun lengthOf(sample: String): Int = sample.length

        // Rotated frames (90/270) swap width and height.
        private fun Frame.getOrientedWidth(): Int {
            // frameIndex is read as a rotation angle; any value other than 90 or 270, including
            // 180, keeps the width.
            val rotation = this.frameIndex
            if (rotation != 90 && rotation != 270) {
                return resolution.width
            }
            return resolution.height
        }

        // Decodes an encrypted string constant; the per-character steps are loaded by reflection.
        private fun decodeString(flag: Int, encoded: CharArray): String {
            val state = CipherState()
            val chars = CipherState.prepare(STRING_KEY xor 0xfd7ea5f3076c89feuL.toLong(), encoded, flag)
            // Decoding starts at 4 because the first four characters act as a repeating key and
            // are not part of the output.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with one of the first four characters, chosen by index
                // mod 4. Those four are never overwritten, so the key stays stable.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                try {
                    // The Method is looked up in the cache by id and loaded only on a miss.
                    var decodeChar = MethodCache.get(-2017583314)
                    if (decodeChar == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        decodeChar = MethodCache.load(
                            25 - KeyEvent.getDeadChar(0, 0),
                            1835 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (38002 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The decoded character is written back in place at the current position.
                    chars[position] = (decodeChar as Method).invoke(null, mixed, offset, key) as Char

                    // The loop ends only if this call moves state.index forward, because nothing
                    // else in the loop changes it.
                    var advance = MethodCache.get(1673083216)
                    if (advance == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        advance = MethodCache.load(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 31,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 435,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // The cause is rethrown when present, so a failure inside a reflective call
                    // surfaces as its original exception rather than as the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            // The result skips the four key characters.
            return String(chars, 4, chars.size - 4)
        }

        private fun methodName(base: Short, step: Byte, seed: Int): String {
            var value = seed * 2 + 118
            var index = 4 - step * 4
            val offset = base * 3
            val table: ByteArray? = NAME_TABLE
            // The output length is 1 - base*3, so a base of 0 yields a single byte.
            val out = ByteArray(1 - offset)
            val last = 0 - offset
            var position = -1
            if (table == null) {
                value += -index
                index++
            }
            // Each pass writes the current value and then stops once position reaches last. With a
            // base of 0 it returns after the first byte without reading the table.
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // The String constructor with a high byte of 0 maps each byte to a char from 0
                    // to 255 without using a charset.
                    return java.lang.String(out, 0).toString()
                }
                // Every further byte comes from subtracting the next table entry from the running
                // value.
                val next = table!![index]
                index++
                value += -next
            }
        }
    }
}
