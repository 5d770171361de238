/*
 * Runs ML Kit face detection on camera frames and maps each detected face to the app's own Face
 * model. Raw NV21 byte buffers and Bitmaps enter through separate overrides, are wrapped as an
 * InputImage by an injectable factory, and meet in detectImage. detectImage runs one shared
 * detector and waits for its result through provideResult. Each MLFace then gets its bounding box
 * rescaled and widened before it is packed into a Face. Any failure is logged, reported and
 * rethrown. The companion object builds the detector and input images, and assembles the log and
 * report messages through reflectively loaded helpers.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.Face as MLFace
import com.google.mlkit.vision.face.FaceDetector as MLFaceDetector
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodLoader

/**
 * Every collaborator that touches ML Kit can be passed in as a lambda, so tests can swap detector
 * creation, image wrapping and task waiting. The defaults use the real library.
 */
internal class MLKitFaceDetector(
    utils: OpenCvImageUtils,
    private val errorHandler: ErrorHandler,
    private val dataLayer: DataLayer,
    logger: IdentityLogger,
    faceDetectorCreator: () -> MLFaceDetector = ::createFaceDetector,
    private val provideInputImageFromByteArray: (
        input: ByteArray,
        width: Int,
        height: Int,
        rotationDegrees: Int
    ) -> InputImage = { input, width, height, rotationDegrees ->
        createInputImageFromBytes(input, width, height, rotationDegrees)
    },
    private val provideInputImageFromBitmap: (
        bitmap: Bitmap,
        rotation: Int
    ) -> InputImage = { bitmap, rotationDegrees ->
        InputImage.fromBitmap(bitmap, rotationDegrees)
    },
    private val provideResult: (
        task: Task<List<MLFace>>
    ) -> List<MLFace> = { task ->
        Tasks.await(task)
    }
) : BaseFaceDetector(utils) {
    // Lazy, so the class logger is created on first use rather than during construction.
    private val logger: ClassLogger by lazy { logger.classLogger(this::class) }
    // Created once per instance in the initializer and shared by every detection call on it.
    private val detector: MLFaceDetector = faceDetectorCreator()

    // The data layer keeps no scaled capture or preview area, so the box keeps its own scale.
    private fun rectScale(rotation: Boolean): Double = 1.0

    // The buffer is wrapped as NV21 by the default factory, so it must hold an NV21 frame of width
    // by height. The scale is passed on so boxes can be mapped back by 1/scale.
    override fun detectFromPixels(
        pixels: ByteArray, width: Int, height: Int, rotationDegrees: Int, scale: Double
    ): List<Face> {
        val image = provideInputImageFromByteArray(pixels, width, height, rotationDegrees)
        return detectImage(image, false, scale)
    }

    // Bitmaps are taken at their own size, so a scale of 1.0 leaves the boxes unchanged.
    override fun detectFaces(bitmap: Bitmap, rotationDegrees: Int): List<Face> {
        val inputImage = provideInputImageFromBitmap(bitmap, rotationDegrees)
        return detectImage(inputImage, true, 1.0)
    }

    // The rotation flag only reaches rectScale, and rectScale returns 1.0 either way, so both
    // entry points get the same box widening.
    private fun detectImage(
        inputImage: InputImage,
        rotation: Boolean,
        scale: Double
    ): List<Face> {
        val result = try {
            // The default provideResult uses Tasks.await, which blocks the calling thread until ML
            // Kit finishes. That call rejects the main thread, so detection has to run off it.
            provideResult(detector.process(inputImage)).map { selected ->
                selected.toFace(1.0 / scale, rotation)
            }
        } catch (e: Exception) {
            // The exception is logged, then reported, then rethrown, so callers still see the
            // failure and no partial list is returned.
            logger.verbose(e, decrypt(-TextUtils.indexOf("", '0'), charArrayOf()).intern())
            errorHandler.report(
                decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern(),
                e = e
            )
            throw e
        }

        return result
    }

    // revertScale is the inverse of the frame's scale, so a frame passed with scale 0.5 gives 2.0
    // here.
    private fun MLFace.toFace(revertScale: Double, rotation: Boolean): Face {
        // ML Kit gives integer pixel bounds. They are turned into a double-based Rect before
        // scaling and widening.
        val faceBounds = Rect(
            boundingBox.left.toDouble(),
            boundingBox.top.toDouble(),
            boundingBox.right.toDouble(),
            boundingBox.bottom.toDouble()
        ).run {
            // The box is scaled first and then widened by expandRect, so the margin grows with the
            // rescaled size.
            expandRect(scale(revertScale), rectScale(rotation))
        }

        // Values that ML Kit can leave null fall back to zero. For example, trackingId is null
        // when tracking is not enabled.
        return Face(
            faceBounds,
            ICustomTabsCallback(),
            -ICustomTabsCallbackStub(),
            -ArtificialStackFrames(),
            ICustomTabsService() ?: 0f,
            CoroutineDebuggingKt() ?: 0f,
            (MLFace.ArtificialStackFrames(
                arrayOf<Any>(this), -672633866, 672633867, System.identityHashCode(this)
            ) as Float?) ?: 0f,
            trackingId ?: 0
        )
    }

    companion object {
        /**
         * The options chain is built once per detector. FaceDetection.getClient returns the client
         * that detectImage reuses.
         */
        private fun createFaceDetector(): MLFaceDetector {
            val options = FaceDetectorOptions.Builder()
                .ICustomTabsCallbackStubProxy()
                .ArtificialStackFrames()
                .a()
                .ICustomTabsCallbackStub()
                .CoroutineDebuggingKt()
                .ICustomTabsCallback()
            return FaceDetection.getClient(options)
        }

        private fun createInputImageFromBytes(
            input: ByteArray, width: Int, height: Int, rotationDegrees: Int
        ): InputImage {
            // Always tags the buffer as NV21, so any other pixel layout would be read wrongly.
            return InputImage.fromByteArray(input, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        }

        private fun expandRect(rect: Rect, scale: Double): Rect {
            // Enlarges the rect by a fixed margin; the horizontal bounds are derived from the
            // enlarged size multiplied by the given scale
            val marginScale = 1.15

            // With width 100 and scale 1.0, w is 115 and dw is (100 - 115) / 2 = -7.5. Left then
            // moves out by 7.5 and right by 7.5, so the width grows to 115.
            val w = (rect.width * marginScale)
            val dw = ((rect.width - scale * w) / 2.0)
            val dh = ((rect.width - w) / 2.0)
            return Rect(rect.left + dw, rect.top + dh, rect.right - dw, rect.bottom - dh)
        }

        // Decodes an obfuscated string; each character is resolved through reflectively loaded helpers.
        private fun decrypt(offset: Int, chars: CharArray): String {
            val state = DecoderState()
            // The first four decoded characters serve as a repeating key. They are dropped from
            // the returned string.
            val decoded = DecoderState.decode(keySeed xor 0xfd7ea5f3076c89feuL.toLong(), chars, offset)
            state.position = 4
            // The loop has no step of its own. It ends only because the second helper call moves
            // state.position forward.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each character from position 4 on is XORed with one of the four key characters,
                // chosen by position % 4. That value, its offset past the key and keySeed go to
                // the first helper.
                val value = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val position = state.offset.toLong()
                val seed = keySeed
                val charValue = try {
                    // The method is looked up in MethodLoader's cache first and loaded only on a
                    // miss. Later characters then skip the load.
                    var method = MethodLoader.cached(-2017583314)
                    if (method == null) {
                        val nameSeedByte = (nameSeed and 5).toByte()
                        val nameStart = (nameSeedByte - 1).toByte()
                        method = MethodLoader.load(
                            25 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.blue(0) + 1834,
                            (View.MeasureSpec.getSize(0) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(nameSeedByte, nameStart.toInt(), nameStart.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, value, position, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception. The cause is rethrown so
                    // callers see the original error.
                    throw e.cause ?: e
                }
                // The helper's result overwrites the character in place. The loop then continues
                // over the same array.
                decoded[index] = charValue
                try {
                    var method = MethodLoader.cached(1673083216)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            31 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 436,
                            (31774 - KeyEvent.keyCodeFromString("")).toChar(),
                            -2022676224,
                            false,
                            methodName(nameByte, nameByte.toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters and returns the rest.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of a reflectively loaded helper method from the name table.
        private fun methodName(seed: Byte, start: Int, length: Short): String {
            // Each output byte is the running value before the next table byte is added. The first
            // byte is therefore seed * 2 + 118, taken before any table read.
            val table = nameTable
            var value = seed * 2 + 118
            var index = 3 - start * 4
            // The size is 1 - 2 * length. A length of 0 gives one byte, which is written and
            // returned before the table is read.
            val size = 1 - length * 2
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table[index]
                pos = next
            }
        }

        private val nameTable: ByteArray = byteArrayOf()

        private const val nameSeed: Int = 147

        private const val keySeed: Long = 4332859187787636411L
    }
}
