/*
 * Reads text from camera frames or bitmaps with an ML Kit text recognizer and turns it into a
 * TextReadResult. Both entry points build an InputImage, then share one path that runs the
 * recognizer, blocks for its result and hands the text to the inherited classifiers: MRZ parsing
 * for back-of-document captures, general classification with a lazily loaded config otherwise. Any
 * exception on that path is logged, reported and turned into TextReadResult.Error. The companion
 * rebuilds log message strings at runtime through reflectively resolved helpers.
 */
package com.velberen.android.identity.govid.ui.camera.document.ocr

import android.graphics.Bitmap
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.TextReadConfig
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import o.MediaBrowserCompat
import runtime.DecodeState
import java.lang.reflect.Method

/**
 * The lambda parameters let callers swap the recognizer, image builders and result waiting. By
 * default frames are read as NV21 and bitmaps get a fixed rotation. Tasks.await blocks the calling
 * thread and throws if called on the main thread.
 */
internal class MLKitTextReader(
    openCvImageUtils: OpenCvImageUtils,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger,
    dataLayer: DataLayer,
    textRecognizerCreator: () -> TextRecognizer = {
        TextRecognition
            .getClient(
                TextRecognizerOptions.DEFAULT_OPTIONS,
            )
    },
    private val provideInputImageFromByteArray: (
        ByteArray,
        Int,
        Int,
        Int,
    ) -> InputImage =
        {
                array: ByteArray,
                width: Int,
                height: Int,
                rotation: Int,
            ->
            InputImage.fromByteArray(array, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
        },
    private val provideInputImageFromBitmap: (Bitmap) -> InputImage = {
            bitmap: Bitmap,
        ->
        InputImage.fromBitmap(bitmap, MLKIT_ROTATION)
    },
    private val provideResult: (Task<Text>) -> Text = { task: Task<Text>, -> Tasks.await(task) },
) : BaseTextReader(openCvImageUtils, logger) {
    private val classLoggerLazy: Lazy<ClassLogger> = lazy {
        logger.classLogger(this::class)
    }
    private val classLogger get() = classLoggerLazy.value
    // Read once on first use. A missing configuration or missing text-read section falls back to a
    // default TextReadConfig, and later changes in the data layer are not picked up.
    private val configLazy: Lazy<TextReadConfig> = lazy {
        dataLayer.getConfiguration()?.getTextReadConfig() ?: TextReadConfig()
    }
    private val config get() = configLazy.value

    // Created once at construction, so every recognize and readBitmap call shares this recognizer.
    private val textRecognizer: TextRecognizer = textRecognizerCreator()

    override fun recognize(
        array: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        type: CaptureType
    ): TextReadResult {
        val inputImage = provideInputImageFromByteArray(array, width, height, rotation)
        return inputImage.readResult(type)
    }

    override fun readBitmap(
        bmp: Bitmap,
        type: CaptureType
    ): TextReadResult {
        // A null from scaleBitmap returns Error before any recognition runs.
        val bitmapToUse = scaleBitmap(bmp) ?: return TextReadResult.Error

        // rotateBitmap only reaches classify; a DocBack capture goes to classifyMrz, which does
        // not receive it.
        return provideInputImageFromBitmap(bitmapToUse)
            .readResult(type, rotateBitmap = true)
    }

    private fun InputImage.readResult(
        type: CaptureType,
        rotateBitmap: Boolean = false
    ): TextReadResult {
        // Only Exception is caught, so Error subclasses still propagate to the caller.
        return try {
            val task = textRecognizer.process(this)
            // Waits until the recognizer task finishes. A failed task surfaces here as an
            // exception and ends in the catch block.
            val text = provideResult(task).text
            when (type) {
                CaptureType.DocBack -> classifyMrz(text)
                else -> classify(text, config, rotateBitmap)
            }.also {
                classLogger.verbose(decodeString(charArrayOf(), 27, false, 9, 230).intern(), it)
            }
        } catch (e: Exception) {
            classLogger.error(e, decodeString(charArrayOf(), 22, false, 20, 235).intern())
            errorHandler.report(decodeString(charArrayOf(), 15, true, 2, 238).intern(), e = e)
            TextReadResult.Error
        }
    }

    companion object {
        private const val MLKIT_ROTATION = 90
        private const val STRING_KEY = 1474948547
        private val METHOD_NAME_TABLE = byteArrayOf()

        // Rebuilds a string from its encoded characters: shift, per-character transform, rotation and optional reversal.
        private fun decodeString(
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
        ): String {
            // Each character is shifted by offset, passed through transformChar, and the loop
            // relies on advance moving state.index forward to end.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                chars[index] = transformChar(chars[index])
                advance(state)
            }
            // Rotates left by rotation positions: with length 5 and rotation 2, abcde becomes
            // cdeab, because copy[2..5) lands at the front and copy[0..2) at the end.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Mirrors the array, so cdeab becomes baedc; this runs after the rotation, so the
            // order of the two steps matters.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Looks up a cached Method by id and resolves it by name only when the lookup returns
         * null. It then invokes it statically with the character code and STRING_KEY. Rethrowing
         * the cause unwraps reflection wrappers so the original failure reaches readResult.
         */
        private fun transformChar(value: Char): Char = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    68,
                    1150,
                    41096.toChar(),
                    -107704919,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                )
            }
            (method as Method).invoke(null, value.code, STRING_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        /**
         * Same lookup-then-resolve pattern as transformChar, invoking the resolved method with the
         * state object as both arguments.
         */
        private fun advance(state: DecodeState) {
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        33,
                        2064,
                        20751.toChar(),
                        -108810886,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively looked-up method from the byte table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            val table = METHOD_NAME_TABLE
            // With second set to 0, last is 0, so the loop writes only this starting byte and
            // returns before reading the table. Both calls here pass second 0, giving one-byte
            // names that differ only through third.
            var value = third * 2 + 112
            // Only matters when second is above 0, where bytes are built by adding successive
            // table entries starting at this position.
            var position = 4 - first * 4
            val last = second * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += table[position]
                position++
            }
        }
    }
}
