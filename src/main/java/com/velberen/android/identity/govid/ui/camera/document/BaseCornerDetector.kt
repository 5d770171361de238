package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.imgproc.Imgproc
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

/**
 * Contains common functionality for corner detector implementations in this package.
 */
abstract class BaseCornerDetector {

    /**
     * Implements common pipeline for corner detection, which is split
     * into more basic steps that are implemented by specific subclasses
     */
    open suspend fun findCornersUsingRect(group: MatOfPoint2f,
                                          skipValidation: Boolean,
                                          sensitivity: Sensitivity = defaultSensitivity,
                                          adjustment: Adjustment = defaultAdjustment
    ): List<Point> = coroutineScope {

            // Find the bounding rect
            val boundingRect = Imgproc.minAreaRect(group)

            // Find the corresponding corner points
            // points[0] is always the bottom left, points[1] is top left, then top right and bottom right
            val boundingRectPoints = arrayOfNulls<Point>(4)
            boundingRect.points(boundingRectPoints)
            val allBoundingRectPoints = boundingRectPoints.map { it!! }

            // Validation checks that the contour fills its minimum area rectangle, rejecting
            // shapes whose side lengths are more than 25% off.
            if (!skipValidation) {
                // p1 is the top left corner, p2 is the top right, p3 is the bottom right, p4 is the bottom left.
                // The starting corner is the one with the minimum vertical distance to the next one,
                // the other corners follow as consecutive next corners

                var minVerticalDistanceIndex = 0
                // Starts at the largest double so the first compared edge always becomes the
                // current minimum.
                var minVerticalDistance = Double.MAX_VALUE
                // Only the edges 0-1 and 1-2 are compared; since opposite sides of the rectangle
                // are parallel, these two cover both edge directions.
                for (i in 0..1) {
                    val dist = abs(allBoundingRectPoints[i].y - allBoundingRectPoints[i + 1].y)
                    if (dist < minVerticalDistance) {
                        minVerticalDistance = dist
                        minVerticalDistanceIndex = i
                    }
                }

                // The modulo wraps indices past 3 back to 0; with a minimum at index 1, p1..p4 are
                // points 2, 3, 0 and 1.
                val p1 = allBoundingRectPoints[(minVerticalDistanceIndex + 1) % 4]
                val p2 = allBoundingRectPoints[(minVerticalDistanceIndex + 2) % 4]
                val p3 = allBoundingRectPoints[(minVerticalDistanceIndex + 3) % 4]
                val p4 = allBoundingRectPoints[minVerticalDistanceIndex]

                // For a contour of width 100, an average width outside 75..125 fails the check
                // below.
                val avgWidth = (p2.distanceTo(p3) + p1.distanceTo(p4)) / 2
                val avgHeight = (p2.distanceTo(p1) + p3.distanceTo(p4)) / 2

                // ensure some waggle room for whatever is acceptable as a "rectangle" when finding the bounding rect
                if (abs(avgWidth - boundingRect.size.width) > boundingRect.size.width * 0.25 ||
                    abs(avgHeight - boundingRect.size.height) > boundingRect.size.height * 0.25) {
                    // An empty list means the contour was rejected as a document outline.
                    return@coroutineScope emptyList<Point>()
                }
            }

            // Approximate the contour with a polygon
            val approximated = MatOfPoint2f()
            // A larger epsilon merges more vertices; the factor depends on sensitivity, so the
            // vertex count can differ from four.
            Imgproc.approxPolyDP(group,
                    approximated,
                    Imgproc.arcLength(group, true) * approximationEpsilon(sensitivity),
                    true)
            val lastFoundDocumentPointers: Array<Point> = approximated.toArray()

            // The bounding rectangle points are passed in their raw order, not the reordered
            // p1..p4, whether or not validation ran.
            val sortedCorners = sortCorners(lastFoundDocumentPointers, allBoundingRectPoints)

            return@coroutineScope adjustCorners(sortedCorners, adjustment)
    }

    /**
     * Factor of the contour length used as the polygon approximation accuracy.
     */
    protected abstract fun approximationEpsilon(sensitivity: Sensitivity): Double

    /**
     * Applies the given adjustment to the sorted corners.
     */
    protected abstract suspend fun adjustCorners(corners: List<Point>, adjustment: Adjustment): List<Point>

   /**
    * Takes the bounding rectangle corners in order and pairs each with the nearest approximated
    * polygon vertex that has not already been used, so no vertex appears twice.
    */
   private fun sortCorners(
        lastFoundDocumentPointers: Array<Point>,
        leftTopRightBottomRightPointOrdered: List<Point>
    ): ArrayList<Point> {
        val sorted = arrayListOf<Point>()

        leftTopRightBottomRightPointOrdered.forEach { boundingRectPoint ->
            // Find the closest doc point
            val closestLastFoundDocPointer =
                lastFoundDocumentPointers.map { lastFoundDocumentPointer ->
                    lastFoundDocumentPointer to (boundingRectPoint distanceTo lastFoundDocumentPointer)
                }.sortedBy { it.second }.firstOrNull { it.first !in sorted }?.first ?: return@forEach
            sorted.add(closestLastFoundDocPointer)
        }
        return sorted
    }

    /**
     * Sorts the lines in the order in which they appear in the confidence ordered list.
     */
    protected fun getMostConfidentGroupLinesSortedByConfidence(lines: List<LineP>,
                                                               linesByConfidence: List<LineP>): List<LineP> {
        // Lines missing from the confidence list get index -1 and sort before all others.
        return lines.sortedBy { linesByConfidence.indexOf(it) }
    }

    /**
     * Sorts the lines from left to right by the sum of their start and end x coordinates.
     */
    protected fun List<LineP>.sortedByLeftToRight(): List<LineP> {
        return sortedBy { it.start.x + it.end.x }
    }

    /**
     * Sorts the lines from top to bottom by the sum of their start and end y coordinates.
     */
    protected fun List<LineP>.sortedByTopToBottom(): List<LineP> {
        return sortedBy { it.start.y + it.end.y }
    }
}
