// Stand-in for ML Kit face detection's detector (com.google.mlkit:face-detection is not served): finds faces through the platform's android.media.FaceDetector.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.YuvImage
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/**
 * Finds the faces in an image with the platform's face detector: the image (a bitmap, or NV21
 * bytes) is turned upright, each face's box is drawn around the point between its eyes from the
 * eyes' distance, and its head angles are the platform's pose.
 */
class FaceDetector internal constructor() : OptionalModuleApi {

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()

    /** The faces in [image]; the work is done at once, on the caller's thread. */
    fun process(image: InputImage): Task<List<Face>> =
        try {
            Tasks.forResult(detect(upright(image)))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun detect(bitmap: Bitmap): List<Face> {
        // The platform detector takes RGB 565 bitmaps of even width.
        val width = bitmap.width and 1.inv()
        val source = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = android.media.FaceDetector(width, source.height, MAX_FACES).findFaces(source, found)
        // Boxes are estimated from the eyes: a midpoint (100, 100) with eyes 40 apart gives
        // Rect(60, 60, 140, 160). ML Kit measures the face itself.
        return found.take(count).filterNotNull().map { face ->
            val middle = PointF().also { face.getMidPoint(it) }
            val eyes = face.eyesDistance()
            Face(
                Rect(
                    (middle.x - eyes).roundToInt(),
                    (middle.y - eyes).roundToInt(),
                    (middle.x + eyes).roundToInt(),
                    (middle.y + eyes * 1.5f).roundToInt()
                ),
                face.pose(android.media.FaceDetector.Face.EULER_X),
                face.pose(android.media.FaceDetector.Face.EULER_Y),
                face.pose(android.media.FaceDetector.Face.EULER_Z)
            )
        }
    }

    private fun upright(image: InputImage): Bitmap {
        val bitmap = image.bitmapInternal ?: run {
            val buffer = image.byteBuffer ?: throw IllegalArgumentException("image without pixels")
            val bytes = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
            val jpeg = ByteArrayOutputStream()
            // The bytes are read as NV21 whatever format the image declares.
            YuvImage(bytes, ImageFormat.NV21, image.width, image.height, null)
                .compressToJpeg(android.graphics.Rect(0, 0, image.width, image.height), 100, jpeg)
            BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
        }
        if (image.rotationDegrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private companion object {
        const val MAX_FACES = 5
    }
}
