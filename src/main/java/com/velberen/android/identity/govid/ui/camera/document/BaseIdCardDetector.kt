package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.MatOfPoint2f
import org.opencv.core.RotatedRect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.absoluteValue
import kotlin.math.max
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point

// Fallback returned when a rect's angle is filtered out.
private val defaultRect = RotatedRect()

// Keeps only rects tilted by less than 10 degrees.
private fun keepIfLevel(rect: RotatedRect): RotatedRect =
    if (rect.angle.absoluteValue < 10) rect else defaultRect

/**
 * The angle of rect depends on the orientation of the document. A document in landscape has a small angle
 * (below 10 degrees), which is the degree the document is tilted. A document in portrait has an angle around 90
 * (above 75 degrees). Any other angle is filtered out and replaced by the default rect.
 */
private fun adjustAngleRange(rect: RotatedRect): RotatedRect = when {
    // Tilts under 10 degrees pass as landscape; exactly 10 through 75 fall through to the default
    // rect.
    rect.angle.absoluteValue < 10 -> rect
    rect.angle.absoluteValue > 75 -> rect
    else -> defaultRect
}

// Moves the angle by 90 degrees towards zero.
private fun Double.shiftAngle(): Double = if (this > 0.0) this - 90.0 else this + 90.0
/**
 * Turns a rect tilted past 45 degrees into one under 45 by swapping width and height and moving
 * the angle 90 degrees toward zero, e.g. 80 becomes -10. The input rect is changed in place.
 */
private fun limitTilt(rect: RotatedRect): RotatedRect {
    val r = rect
    if (rect.angle.absoluteValue > 45) {
        r.size = Size(rect.size.height, rect.size.width)
        r.angle = rect.angle.shiftAngle()
    }
    return r
}

/**
 * Cuts the same amount from width and height, clamped at zero, changing the input rect in place.
 */
private fun shrink(rect: RotatedRect, shrink: Int): RotatedRect {
    val r = rect
    r.size.width = max(0.0, r.size.width - shrink)
    r.size.height = max(0.0, r.size.height - shrink)
    return r
}

fun rectFromPoints(
    points: MatOfPoint2f,
    shrinkBy: Int,
    filterMode: FilterMode
): RotatedRect {
    // Shrinking runs before limitTilt, so the cut applies to the sides as minAreaRect reports
    // them; both sides are cut equally, so the order does not change the size.
    val rect = limitTilt(shrink(Imgproc.minAreaRect(points), shrinkBy))
    return when (filterMode) {
        FilterMode.LandscapeAndPortraitOnly -> adjustAngleRange(rect)
        FilterMode.LandscapeOnly -> keepIfLevel(rect)
        FilterMode.None -> rect
    }
}

fun rectFromPoints(points: MatOfPoint2f, filterMode: FilterMode): RotatedRect =
    rectFromPoints(points, 0, filterMode)

/**
 * Corner order is reversed alongside the tilt limit; null corners stay null.
 */
fun adjustCorners(corners: RotatedRectWithCorners) = RotatedRectWithCorners(
    limitTilt(corners.rect), corners.corners?.reverse(), corners.algorithm
)

/**
 * Finds the card in a frame: among the outlines of the pre-filtered (edge) image it takes the
 * largest one whose rotated rect has the card's aspect and fills enough of the frame (the outline
 * that won in the last frame, at [lastIdCardIdx], is kept while it still qualifies), and reads the
 * card's corners from that outline, or from the [cornerDetector] when the outline isn't a
 * quadrilateral. A frame without a card gives an empty rect.
 */
internal abstract class BaseIdCardDetector(
    private val errorHandler: ErrorHandler,
    private val cornerDetector: CornerDetector,
) : IdCardDetector {

    override fun detectRotatedRect(
        image: Mat,
        preFilteredImage: Mat,
        lastIdCardIdx: Int,
        algo: IdDetectionAlgorithm,
        logEverything: Boolean,
        idCardMaxArea: IdSize
    ): RotatedRectWithCorners {
        val contours = ArrayList<MatOfPoint>()
        try {
            val hierarchy = Mat()
            Imgproc.findContours(preFilteredImage, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)
            hierarchy.release()
            val frameArea = preFilteredImage.width().toDouble() * preFilteredImage.height()
            val cardAspect = idCardMaxArea.size.width.coerceAtLeast(idCardMaxArea.size.height) /
                idCardMaxArea.size.width.coerceAtMost(idCardMaxArea.size.height)
            val filterMode = if (algo == IdDetectionAlgorithm.V2) FilterMode.LandscapeAndPortraitOnly else FilterMode.LandscapeOnly
            val candidates = contours.mapIndexedNotNull { index, contour ->
                val area = Imgproc.contourArea(contour)
                if (area < MIN_AREA * frameArea || area > MAX_AREA * frameArea) return@mapIndexedNotNull null
                val points = MatOfPoint2f(*contour.toArray())
                val rect = rectFromPoints(points, filterMode)
                points.release()
                if (rect.size.width <= 0.0 || rect.size.height <= 0.0) return@mapIndexedNotNull null
                val aspect = max(rect.size.width, rect.size.height) / minOf(rect.size.width, rect.size.height)
                if ((aspect - cardAspect).absoluteValue > ASPECT_TOLERANCE * cardAspect) return@mapIndexedNotNull null
                Triple(index, contour, rect)
            }
            val found = candidates.firstOrNull { it.first == lastIdCardIdx }
                ?: candidates.maxByOrNull { it.third.size.area() }
                ?: return RotatedRectWithCorners(RotatedRect(), null, algo)
            val corners = quadrilateralCorners(found.second)
                ?: cornerDetector.detectCorners(image, algo == IdDetectionAlgorithm.V2, idCardMaxArea)
            return RotatedRectWithCorners(found.third, corners, algo)
        } catch (e: Exception) {
            errorHandler.report(BaseIdCardDetector::class.java.simpleName, e.message, if (logEverything) algo.name else null, e)
            return RotatedRectWithCorners(RotatedRect(), null, algo)
        } finally {
            contours.forEach { it.release() }
        }
    }

    // Nothing is carried between frames here: the caller hands in the last frame's card index.
    override fun reset() = Unit

    // The outline's corners when it simplifies to four points, in the order Corners keeps.
    private fun quadrilateralCorners(contour: MatOfPoint): Corners? {
        val curve = MatOfPoint2f(*contour.toArray())
        val approx = MatOfPoint2f()
        Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true)
        val points: List<Point> = approx.toList()
        curve.release()
        approx.release()
        return if (points.size == 4) Corners(points).extremeCorners() else null
    }

    private companion object {
        // The share of the frame a card's outline covers at the least and at the most.
        const val MIN_AREA = 0.15
        const val MAX_AREA = 0.98
        // How far the rect's long side over short side may stray from the card's.
        const val ASPECT_TOLERANCE = 0.2
    }
}
