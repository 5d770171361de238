/*
 * Checks camera frames and bitmaps for barcodes with an ML Kit scanner and reduces the outcome to
 * Success, NotFound or Error. Each public entry point converts its input to an InputImage and
 * passes it to decodeImage. decodeImage blocks on the scanner task and maps exceptions to an error
 * report. Log and report texts are rebuilt at runtime by the companion's decrypt. Each reflected
 * cipher step in decrypt is looked up by id and registered on a miss, with its name built by
 * methodName.
 */
package com.velberen.android.identity.govid.ui.camera.document.barcode

import android.graphics.Bitmap
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import decoder.CipherState
import decoder.MethodRegistry
import java.lang.reflect.Method

/**
 * The lambda defaults give a scanner with all potential barcodes enabled, NV21 frame conversion,
 * bitmaps tagged with a rotation of 90 degrees, and a blocking await; each can be injected.
 */
internal class MLKitBarcodeReader(
    openCvImageUtils: OpenCvImageUtils,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger,
    scannerProvider: () -> BarcodeScanner = {
        val options = BarcodeScannerOptions.Builder().enableAllPotentialBarcodes().build()
        BarcodeScanning.getClient(options)
    },
    private val decodeFn: (ByteArray, Int, Int, Int) -> InputImage = { data, width, height, rotation ->
        InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
    },
    private val bitmapFn: (Bitmap) -> InputImage = { bitmap -> InputImage.fromBitmap(bitmap, 90) },
    private val awaitFn: (Task<List<Barcode>>) -> List<Barcode> = { task -> Tasks.await(task) }
) : BaseBarcodeReader(openCvImageUtils, logger) {

    // Lazy because it needs this::class, and it shadows the constructor's logger parameter.
    private val logger: ClassLogger by lazy { logger.classLogger(this::class) }
    // Created once at construction and reused for every decode call.
    private val scanner: BarcodeScanner = scannerProvider()

    // The conversion runs before decodeImage's try, so an exception from decodeFn reaches the
    // caller instead of becoming Error.
    override fun decodeBytes(data: ByteArray, width: Int, height: Int, rotation: Int): BarcodeReadResult =
        decodeImage(decodeFn(data, width, height, rotation))

    override fun decodeBitmap(bitmap: Bitmap): BarcodeReadResult {
        val result = decodeImage(bitmapFn(bitmap))
        val maxVolume = AudioTrack.getMaxVolume()
        // length is the sign of the max volume: 1 when positive, 0 when zero, and -1 otherwise.
        val length = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        logger.verbose(decrypt(length, charArrayOf()).intern(), result)
        return result
    }

    private fun decodeImage(inputImage: InputImage): BarcodeReadResult =
        try {
            val task = scanner.process(inputImage)
            // The default Tasks.await blocks the calling thread and throws if called on the main
            // thread; that throw is caught below as Error.
            val readResults: List<Barcode> = awaitFn(task)

            // Only emptiness matters; the barcodes' contents and formats are not inspected.
            if (readResults.isNotEmpty()) BarcodeReadResult.Success else BarcodeReadResult.NotFound
        } catch (e: Exception) {
            logger.error(decrypt(View.getDefaultSize(0, 0) + 1, charArrayOf()).intern(), e)
            errorHandler.report(
                tag = decrypt(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
                e = e
            )
            // Scanner and await failures are logged, reported and returned as a value, so callers
            // of decodeImage never see them as exceptions.
            BarcodeReadResult.Error
        }


    companion object {

        private const val STRING_KEY = 7056876461870084345L
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Rebuilds an encoded string; each character passes through cipher steps looked up by reflection.
        private fun decrypt(length: Int, chars: CharArray): String {
            val state = CipherState()
            // The first four entries of buffer serve as a rolling key, and the decoded text
            // follows them.
            val buffer = CipherState.expand(STRING_KEY xor 0xfd7ea5f3076c89feuL.toLong(), chars, length)
            // Starts past the four key entries.
            state.index = 4
            while (state.index < buffer.size) {
                state.position = state.index - 4
                val current = state.index
                // Each character is XORed with one of the four leading entries, chosen by index
                // modulo 4.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = STRING_KEY
                val decoded = try {
                    // The method is found by id, and it is registered from the computed arguments
                    // only when the lookup returns null.
                    var method = MethodRegistry.find(-2017583314)
                    if (method == null) {
                        method = MethodRegistry.register(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                            1834 - ExpandableListView.getPackedPositionType(0L),
                            (38050 - AndroidCharacter.getMirror('0').code).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; the original
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
                // current was captured before the second call, which receives state; nothing in
                // this loop increments state.index, so moving to the next character relies on that
                // call.
                buffer[current] = decoded
                try {
                    var method = MethodRegistry.find(1673083216)
                    if (method == null) {
                        method = MethodRegistry.register(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 31,
                            436 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key entries and returns the rest.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of a reflected cipher method from the stored bytes.
        private fun methodName(start: Int, offset: Short, seed: Int): String {
            // Each offset step skips four source bytes, and reading starts after the first four.
            var index = offset * 4 + 4
            val source = METHOD_NAME_BYTES
            val doubled = start * 2
            var value = 120 - seed * 2
            // With start 0 the output is one byte long and last is 0, so the first byte is written
            // and returned before source is ever read. Each further byte would subtract the next
            // source byte from value.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // The AND with 0xff maps each byte to a char as an unsigned value, so negative
                    // bytes become chars 128 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = source[index]
                position++
                index++
                value += -step
            }
        }
    }
}
