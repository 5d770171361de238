/*
 * Finds the four corners of an ID card in a frame by detecting straight lines with the Hough
 * transform and intersecting them. detectCornersAsync awaits a rough rotated-rect estimate and
 * first tries refineCorners. That step keeps lines aligned with the estimate, intersects them in a
 * band around its outline and snaps the points to the rect's corners. If that fails, detect pairs
 * confident vertical lines with horizontal pairs spaced by the card's aspect ratio, then checks
 * frame bounds, line ranks and rounded corners in the pixels. The Hough output mat and the three
 * frame rects are instance state, so updateFrameRects must run before anything reads them.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.RotatedRect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import com.velberen.android.identity.govid.ui.camera.BaseImageUtils
import com.velberen.android.identity.govid.ui.camera.MatrixData
import com.velberen.android.identity.govid.ui.camera.hasRoundedCorner
import org.opencv.core.MatOfPoint2f
import kotlinx.coroutines.Deferred
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * tuner supplies the Hough vote threshold and turns line counts into a Status; the per-frame
 * fields make one instance's calls depend on the frame last passed in.
 */
internal abstract class BaseCornerDetector(private val tuner: AlgorithmTuner) : CornerDetector {

    // output of the line detection, reused between frames
    private val mat = Mat()

    // whole frame
    private var rectA = Rect()
    // frame inset by 1% on each side
    private var rectB = Rect()
    // frame inset by 0.5% on each side
    private var rectC = Rect()


    final override suspend fun detectCornersAsync(
        mat: Mat,
        isSameSide: Boolean,
        deferredAngle: Deferred<Pair<Long, RotatedRectWithCorners?>>?,
        idSize: IdSize
    ): RotatedRectWithCorners? {
        // A null deferred, or a null second value, gives a null estimate and so a null result.
        var estimate = deferredAngle?.await()?.second
        // An estimate that already carries corners skips refinement and goes straight to
        // adjustCorners.
        if (estimate != null && estimate.corners == null) {
            estimate = refineCorners(mat, isSameSide, estimate, idSize)
        }
        return estimate?.let { adjustCorners(it) }
    }

    private fun pointAngleGap(edgeA: LineP, edgeB: LineP): Point? {
        // Corners need a gap strictly between 1.0 and pi minus 1.0 rad: angles 0.1 and 1.6 give
        // 1.5 and intersect, while 0.1 and 3.1 give 3.0, which is a near-parallel pair because
        // directions wrap at pi.
        val angleGap = abs(edgeA.angle - edgeB.angle)
        // only lines crossing at a clear angle give a corner
        return when {
            !(angleGap > 1.0) -> null
            !(angleGap < 2.141592653589793) -> null
            else -> edgeA.intersect(Line(edgeB.midpoint, edgeB.p2))
        }
    }


    private fun buildCorners(
        points: List<Point>,
        rect: RotatedRect,
        isSameSide: Boolean
    ): Corners? {
        // nearestRectCornerPoints also returns an empty list below four points, so this guard
        // keeps Corners from being built from it.
        if (points.size < 4) {
            return null
        }
        val corners = Corners(nearestRectCornerPoints(points, rect))
        // Corner points that fail the size and frame checks are dropped rather than returned
        // partly fitting.
        if (matchesRect(corners, rect, isSameSide)) {
            return corners
        }
        return null
    }

    /**
     * Returns the first line in lines whose midpoint lies within 15 px of edge's; with maxAngle
     * left at 0 the angle test in isNear is skipped, and no match throws NoSuchElementException.
     */
    private fun findNearestLine(lines: List<LineP>, edge: LineP, newAngle: Double) =
        lines.first {
            isNear(edge, it)
        }

    private fun isWithinCorners(it: Corners, rect: Rect) =
        it.bottomLeft.inside(rect) && it.topLeft.inside(rect) && it.topRight.inside(rect) &&
            it.bottomRight.inside(rect)

    /**
     * Same test as isWithinCorners: all four corners must lie inside rect.
     */
    private fun isCornersWithin(corners: Corners, rect: Rect) = isWithinCorners(corners, rect)

    private fun findLines(mat: Mat): List<LineP> {
        val lines = mutableListOf<LineP>()
        // HoughLines writes one row per line; rows that yield no element, or no two-value entry,
        // are skipped.
        for (i in 0 until mat.rows()) {
            val line = lineFromArray(mat[i, 0] ?: continue) ?: continue
            lines.add(line)
        }
        return lines
    }

    private fun lineFromArray(values: DoubleArray): LineP? {
        // The two values are rho and theta from HoughLines, passed to LineP in that order.
        if (values.size == 2) {
            return LineP(values[0], values[1])
        }
        return null
    }

    private fun Collection<LineP>.sortedByTopToBottom(): List<LineP> {
        return sortedBy { it.midpoint.y }
    }

    private fun Collection<LineP>.sortedByLeftToRight(): List<LineP> {
        return sortedBy { it.midpoint.x }
    }

    /**
     * Adapts an image patch for hasRoundedCorner: rows become accuracy, columns become level, and
     * a pixel counts when its first channel exceeds 128. isWithin takes x then y but reads mat[y,
     * x].
     */
    class MatData(private val mat: Mat) : MatrixData {
        override val accuracy: Int
            get() = mat.rows()
        override val level: Int
            get() = mat.cols()

        override fun isWithin(x: Int, y: Int): Boolean = mat[y, x][0] > 128.0
    }

    /**
     * Builds pairs of lines near expectedAngle whose midpoints lie expectedDistance apart. rectA
     * must already hold this frame's size, because its height sets the distance tolerance.
     */
    private fun groupLinesByAngle(
        lines: List<LineP>,
        expectedDistance: Double,
        expectedAngle: Double,
        maxAngleDiff: Double
    ): List<Pair<LineP, LineP>> {
        val edgePairs = mutableListOf<Pair<LineP, LineP>>()
        val other = filterByAngle(lines, expectedAngle)
        // Candidates are sorted top to bottom, thinned and ranked, so earlier pairs involve more
        // confident lines.
        val sorted = getMostConfidentGroupLinesSortedByConfidence(other.sortedByTopToBottom(), other)
        val frameHeight = rectA.height
        for (i in 0 until sorted.lastIndex) {
            // Each candidate is mapped back to the first nearby line in the filtered list.
            val edgeA = findNearestLine(other, sorted[i], 0.0)
            for (j in i + 1 until sorted.size) {
                val edgeB = findNearestLine(other, sorted[j], 0.0)
                val distanceMatches =
                    abs(distance(edgeB.midpoint, edgeA.midpoint) - expectedDistance) < 0.03 * frameHeight
                val avgDx = abs(averageAngleValue(edgeB, edgeA) - expectedAngle)
                // angle difference
                val angleDifference = abs(edgeA.angle - edgeB.angle)
                // The pair's mean angle must be within 0.0436 rad of expectedAngle, and the two
                // lines may differ by at most maxAngleDiff.
                val anglesMatch = avgDx <= 0.04363323129985824 && angleDifference <= maxAngleDiff
                if (distanceMatches && anglesMatch) {
                    edgePairs += edgeA to edgeB
                }
            }
        }
        return edgePairs
    }

    // keeps lines close to the given angle or to its opposite direction
    private fun filterByAngle(lines: List<LineP>, angle: Double): List<LineP> {
        return lines.filter {
            val diff = abs(it.angle - angle)
            // Because angles wrap at pi, a difference above pi minus 0.0873 is also a near match.
            diff < 0.08726646259971647 || diff > 3.0543261909900767
        }
    }

    private fun averageAngleValue(edgeB: LineP, edgeA: LineP) = (edgeA.angle + edgeB.angle) / 2

    /**
     * Tries to complete the card from one vertical pair: it finds matching horizontal pairs,
     * builds corners and runs the checks from cheapest to the pixel test.
     */
    private fun findCornersFor(
        edgeA: LineP,
        edgeB: LineP,
        minDistance: Int,
        idSize: IdSize, lines: List<LineP>, mat: Mat, isSameSide: Boolean,
    ): Corners? {
        val edgeDistance = distance(edgeA.midpoint, edgeB.midpoint)
        val angleBetween = angleBetween(edgeA, edgeB)
        // The vertical edges must be at least minDistance apart and within 0.157 rad of parallel.
        if (!(edgeDistance >= minDistance) || !(angleBetween <= 0.15707963267948966)) {
            return null
        }
        // Expected horizontal spacing is the vertical spacing over the aspect ratio, so 800 px
        // with a ratio of 1.6 expects 500 px. The angle is perpendicular to the pair, and the
        // horizontal pair's allowed skew shrinks as the vertical pair's grows.
        val edgePairs = groupLinesByAngle(
            lines,
            edgeDistance / idSize.aspectRatio,
            (averageDirection(edgeA, edgeB) + 1.5707963267948966) % 3.141592653589793,
            0.15707963267948966 - angleBetween
        )
        for (pair in edgePairs) {
            val edges = edgeA to edgeB
            // Candidates that fail the frame, rank or rounded-corner tests are skipped, and the
            // first one that passes every test is returned.
            val p = makeCorners(edges, pair) ?: continue
            if (!isCornersWithin(p, frameRectFor(isSameSide))) {
                continue
            }
            if (!isOrdered(edges, pair, lines)) {
                continue
            }
            if (isWithinBounds(mat, p, idSize)) {
                return p
            }
        }
        return null
    }

    private fun intersectionPoints(lines: List<LineP>): List<Point> {
        val points = mutableListOf<Point>()
        // Tests every unordered pair once, so n lines cost n(n-1)/2 intersection checks; only
        // pairs that pass the angle gap add a point.
        for (i in 0 until lines.lastIndex) {
            for (j in i + 1 until lines.size) {
                points.add(pointAngleGap(lines[i], lines[j]) ?: continue)
            }
        }
        return points.toList()
    }

    // angle in (-PI/2, PI/2]
    private fun signedAngle(edge: LineP): Double {
        // Maps angles above pi/2 to negatives, so 3.0 becomes about -0.1416.
        if (edge.angle > 1.5707963267948966) {
            return edge.angle - 3.141592653589793
        }
        return edge.angle
    }

    private fun averageDirection(edgeA: LineP, edgeB: LineP): Double {
        // Averaging in signed form keeps near-vertical pairs together: 0.02 and 3.10 give -0.0108,
        // shifted to 3.1308, whereas a raw average (1.56) would point across them.
        var direction = (signedAngle(edgeA) + signedAngle(edgeB)) / 2.0
        if (direction < 0.0) {
            direction += 3.141592653589793
        }
        return direction
    }

    private fun angleBetween(edgeA: LineP, edgeB: LineP): Double {
        // Folds the difference into [0, pi/2] for angles in [0, pi): 0.05 and 3.10 differ by 3.05,
        // giving 0.0916.
        val diff = abs(edgeA.angle - edgeB.angle)
        if (diff > 1.5707963267948966) {
            return 3.141592653589793 - diff
        }
        return diff
    }

    private fun isParallel(edgeA: LineP, edgeB: LineP): Boolean =
        angleBetween(edgeA, edgeB) < 0.03490658503988659

    private fun isNear(edge: LineP, other: LineP, maxDistance: Double = 15.0, maxAngle: Double = 0.0): Boolean {
        if (!(distance(other.midpoint, edge.midpoint) <= maxDistance)) {
            return false
        }
        // maxAngle of 0 turns the angle test off, so by default only midpoint distance matters.
        if (maxAngle != 0.0 && !(angleBetween(edge, other) < maxAngle)) {
            return false
        }
        return true
    }

    private fun leftLine(pair: Pair<LineP, LineP>): LineP =
        if (pair.first.midpoint.x < pair.second.midpoint.x) pair.first else pair.second

    private fun rightLine(pair: Pair<LineP, LineP>): LineP =
        if (pair.first.midpoint.x < pair.second.midpoint.x) pair.second else pair.first

    private fun topLine(pair: Pair<LineP, LineP>): LineP =
        if (pair.first.midpoint.y < pair.second.midpoint.y) pair.first else pair.second

    private fun bottomLine(pair: Pair<LineP, LineP>): LineP =
        if (pair.first.midpoint.y < pair.second.midpoint.y) pair.second else pair.first

    private fun makeCorners(edges: Pair<LineP, LineP>, crossEdges: Pair<LineP, LineP>): Corners? {
        // Each corner pairs a cross edge with a side edge; if any pair fails the angle gap, no
        // corners are built.
        val bottomLeft = pointAngleGap(bottomLine(crossEdges), leftLine(edges))
        val topLeft = pointAngleGap(topLine(crossEdges), leftLine(edges))
        val topRight = pointAngleGap(topLine(crossEdges), rightLine(edges))
        val bottomRight = pointAngleGap(bottomLine(crossEdges), rightLine(edges))
        if (bottomLeft != null && topLeft != null && topRight != null && bottomRight != null) {
            return Corners(bottomLeft, topLeft, topRight, bottomRight)
        }
        return null
    }

    // the four edges must be among the most confident lines of their direction
    private fun isOrdered(
        edges: Pair<LineP, LineP>,
        crossEdges: Pair<LineP, LineP>,
        lines: List<LineP>
    ): Boolean {
        // Ranks are positions among lines of one orientation in lines' order; a line not found
        // gets -1, which counts as a good rank.
        val verticalLines = lines.filter { it.isVertical }
        val horizontalLines = lines.filter { it.checkHorizontal() }
        val ranks = listOf(
            verticalLines.indexOf(edges.first),
            verticalLines.indexOf(edges.second),
            horizontalLines.indexOf(crossEdges.first),
            horizontalLines.indexOf(crossEdges.second)
        )
        val worst = ranks.maxOrNull()
        // average rank without the worst one
        val average = ranks.filter { it != worst }.average()
        return ranks.count { it <= 3 } >= 3 && average <= 1.5
    }

    private fun isWithinBounds(mat: Mat, corners: Corners, idSize: IdSize): Boolean {
        // The corner radius scales with corners.width, so larger cards are checked with larger
        // patches.
        val radius = idSize.cornerRadiusRatio * corners.width
        return hasRoundedCorners(mat, corners, radius, idSize.roundedCornerCount)
    }

    private fun hasRoundedCorners(mat: Mat, corners: Corners, radius: Double, cornerCount: Int): Boolean {
        // Half the corner count, rounded half up: 3 needs 2, 4 needs 2, 1 needs 1, and 0 needs
        // none, which passes after the first check.
        val required = (cornerCount * 0.5).roundToInt()
        // Each corner point is moved inward by half the radius on both axes before its patch is
        // cut.
        val offset = (radius / 2.0).roundToInt()
        val shift = offset.toDouble()
        // each corner is checked from inside the card, rotated so that all corners face the same way
        val candidates = listOf(
            Point(corners.topLeft.x + shift, corners.topLeft.y + shift) to 0,
            Point(corners.topRight.x - shift, corners.topRight.y + shift) to 270,
            Point(corners.bottomRight.x - shift, corners.bottomRight.y - shift) to 180,
            Point(corners.bottomLeft.x + shift, corners.bottomLeft.y - shift) to 90
        )
        var found = 0
        // The loop stops once enough corners are found, so later corners are not checked.
        for ((point, rotation) in candidates) {
            if (checkCornerAt(mat, point, offset, rotation)) {
                found++
            }
            if (found >= required) {
                break
            }
        }
        return found >= required
    }

    private fun checkCornerAt(mat: Mat, point: Point, offset: Int, rotation: Int): Boolean {
        // The window reaches offset plus margin on each side: offset 10 gives margin 8 and an 18
        // px reach, clamped to the image.
        val margin = (offset * 0.75).roundToInt()
        val rowStart = max(0, point.y.roundToInt() - offset - margin)
        val rowEnd = min(mat.rows() - 1, point.y.roundToInt() + offset + margin)
        val colStart = max(0, point.x.roundToInt() - offset - margin)
        val colEnd = min(mat.cols() - 1, point.x.roundToInt() + offset + margin)
        // submat's end indices are exclusive; the clone lets the rotation below leave the frame
        // untouched.
        val patch = mat.submat(rowStart, rowEnd, colStart, colEnd).clone()
        if (rotation != 0) {
            // Rotation turns each corner into the top-left orientation hasRoundedCorner inspects.
            Core.rotate(patch, patch, rotateCodeFor(rotation))
        }
        val rounded = isRoundedCorner(patch)
        // The clone holds native memory, so it is released once the check is done.
        patch.release()
        return rounded
    }

    private fun isRoundedCorner(mat: Mat): Boolean {
        return hasRoundedCorner(MatData(mat))
    }

    private fun updateFrameRects(mat: Mat) {
        // onImageChanged runs on every call, even when the rects are kept.
        onImageChanged(mat)
        // Rects are rebuilt only when the frame size changes. For 1000x600, insets of 10 and 6
        // give rectB (10, 6, 980, 588) and rectC (5, 3, 990, 594).
        if (rectA.width == mat.width() && rectA.height == mat.height()) {
            return
        }
        rectA = Rect(0, 0, mat.width(), mat.height())
        val insetX = (mat.width() * 0.01).roundToInt()
        val insetY = (mat.height() * 0.01).roundToInt()
        rectB = inset(rectA, insetX, insetY)
        rectC = inset(rectA, insetX / 2, insetY / 2)
    }

    private fun inset(rect: Rect, dx: Int, dy: Int): Rect {
        // With both insets zero or negative the same rect object is returned.
        if (dx <= 0 && dy <= 0) {
            return rect
        }
        // dx shl 1 doubles the inset to cover both sides, and the size is clamped at zero.
        return Rect(
            rect.x + dx,
            rect.y + dy,
            max(0, rect.width - (dx shl 1)),
            max(0, rect.height - (dy shl 1))
        )
    }

    private fun frameRectFor(isSameSide: Boolean): Rect {
        // Same-side frames use the tighter 1% inset; others allow corners closer to the edge.
        if (isSameSide) {
            return rectB
        }
        return rectC
    }

    private fun detectLines(mat: Mat): List<LineP> {
        val threshold = tuner.threshold
        // Hough uses a 1 px rho step and a pi/180 theta step; this.mat is overwritten on each
        // call, so the list is built from it immediately.
        Imgproc.HoughLines(mat, this.mat, 1.0, Math.PI / 180.0, threshold)
        return findLines(this.mat)
    }

    private fun getMostConfidentGroupLinesSortedByConfidence(
        lines: List<LineP>,
        allLines: List<LineP>
    ): List<LineP> {
        // Thins neighbours within 15 px, maps each survivor to its first match in allLines, then
        // dedups, drops ambiguous lines and orders by index in allLines, where an earlier index
        // counts as more confident.
        val nearest = removeCloseLines(lines).map { findNearestLine(allLines, it, 0.0) }
        return removeAmbiguousLines(nearest.distinct(), allLines).sortedBy { allLines.indexOf(it) }
    }

    private fun removeCloseLines(lines: List<LineP>, maxDistance: Double = 15.0): List<LineP> {
        val result = mutableListOf<LineP>()
        var last: LineP? = null
        for (line in lines) {
            // Compares only with the last kept line: midpoints at 0, 10, 20 and 30 along one axis
            // keep 0 and 20.
            val close = last != null && isNear(last, line, maxDistance)
            if (!close) {
                last = line
                result.add(line)
            }
        }
        return result
    }

    private fun removeAmbiguousLines(lines: List<LineP>, allLines: List<LineP>): List<LineP> {
        return lines.filter { !isAmbiguous(it, lines, allLines) }
    }

    // a line between stronger or several parallel lines on both sides is not a card edge
    private fun isAmbiguous(line: LineP, group: List<LineP>, allLines: List<LineP>): Boolean {
        val index = group.indexOf(line)
        // The first and last lines of the group have no neighbours on both sides and are never
        // ambiguous.
        if (index == 0 || index == group.size - 1) {
            return false
        }
        val before = group.subList(0, index)
        val after = group.subList(index + 1, group.size)
        // Stronger means parallel and earlier in allLines.
        val strongerBefore = before.firstOrNull { isMoreConfident(it, line, allLines) } != null
        val strongerAfter = after.firstOrNull { isMoreConfident(it, line, allLines) } != null
        // More than one parallel line is needed on each side.
        val parallelBefore = before.count { isParallel(it, line) } > 1
        val parallelAfter = after.count { isParallel(it, line) } > 1
        if (strongerBefore && strongerAfter) {
            return true
        }
        return parallelBefore && parallelAfter
    }

    private fun isMoreConfident(other: LineP, line: LineP, allLines: List<LineP>): Boolean {
        return isParallel(other, line) && isBefore(other, line, allLines)
    }

    private fun isBefore(edgeA: LineP, edgeB: LineP, lines: List<LineP>): Boolean {
        return lines.indexOf(edgeA) < lines.indexOf(edgeB)
    }

    private fun lineStatus(lines: List<LineP>, minDistance: Int, idSize: IdSize): Status {
        val spacing = minDistance.toDouble()
        // Vertical lines are thinned using minDistance; horizontal spacing is divided by the
        // aspect ratio to match the card's shorter side.
        val verticalLines = removeCloseLines(lines.filter { it.isVertical }.sortedByLeftToRight(), spacing)
        val horizontalLines =
            removeCloseLines(lines.filter { it.checkHorizontal() }.sortedByTopToBottom(), spacing / idSize.aspectRatio)
        return tuner.classifyRange(lines.size, verticalLines.size, horizontalLines.size)
    }

    private fun filterLinesByRect(lines: List<LineP>, rect: RotatedRect): List<LineP> {
        val points = rect.cornerPoints()
        // axis joins the midpoints of corner edges 0–1 and 2–3; crossAxis joins those of 1–2 and
        // 0–3.
        val axis = Line(centerOf(points[1], points[0]), centerOf(points[2], points[3]))
        val crossAxis = Line(centerOf(points[1], points[2]), centerOf(points[0], points[3]))
        val result = lines.filter { isAlignedWithRect(it, rect, axis, crossAxis) }
        tuner.classifyCount(result.size)
        return result
    }

    private fun isAlignedWithRect(line: LineP, rect: RotatedRect?, axis: Line, crossAxis: Line): Boolean {
        if (rect == null) {
            return false
        }
        // The rect angle is put into [0, 180) degrees and converted to radians before comparing
        // with the line's angle.
        val diff = abs(Math.toRadians(normalizeDegrees(rect.angle)) - line.angle)
        val crossDiff = (1.5707963267948966 + diff) % 3.141592653589793
        val parallel = diff < 0.1308996938995747 || diff > 3.0106929596902186
        // A line near perpendicular to the rect angle is tested against crossAxis with the rect
        // height. A line near parallel is tested against axis with the width. Any other line is
        // rejected.
        if (!(crossDiff < 0.1308996938995747) && !(crossDiff > 3.0106929596902186)) {
            if (parallel) {
                return isNearLine(line, axis, rect.size.width)
            }
            return false
        }
        return isNearLine(line, crossAxis, rect.size.height)
    }

    // the line must cross the axis close to one of its ends
    private fun isNearLine(line: LineP, axis: Line, length: Double): Boolean {
        val point = line.intersect(axis)
        // The tolerance is 5% of length: with width 500 the crossing must be within 25 px of an
        // axis end.
        return point != null &&
            min(distance(point, axis.start), distance(point, axis.end)) / length <= 0.05
    }

    private fun normalizeDegrees(degrees: Double): Double {
        var value = degrees
        // A single 180 shift handles angles down to -180; for example -30 becomes 150, and 190
        // becomes 10 through the modulo.
        if (!(value >= 0.0)) {
            value += 180.0
        }
        return value % 180.0
    }

    private fun scaleRect(rect: RotatedRect, factor: Double): RotatedRect {
        // The clone keeps center and angle; only the size is scaled.
        val scaled = rect.clone()
        val size = rect.size
        scaled.size = Size(size.width * factor, size.height * factor)
        return scaled
    }

    private fun centerOf(pointA: Point, pointB: Point): Point {
        return Point((pointA.x + pointB.x) / 2.0, (pointA.y + pointB.y) / 2.0)
    }

    private fun filterPointsInRect(lines: List<LineP>, rect: RotatedRect): List<Point> {
        if (lines.size < 4) {
            return emptyList()
        }
        // Keeps intersections in a band: inside the rect grown by 5% but outside the rect shrunk
        // by 15%. containsPoint counts the boundary as inside, so points on the inner outline are
        // excluded.
        val outer = scaleRect(rect, 1.05)
        val inner = scaleRect(rect, 0.85)
        return intersectionPoints(lines).filter {
            outer.containsPoint(it) && !inner.containsPoint(it)
        }
    }

    // for each corner of the rect, the closest of the given points
    private fun nearestRectCornerPoints(points: List<Point>, rect: RotatedRect): List<Point> {
        if (points.size < 4) {
            return emptyList()
        }
        val rectPoints = rect.cornerPoints()
        val result = ArrayList<Point>(rectPoints.size)
        for (i in 0 until 4) {
            val corner = rectPoints[i]
            // points is non-empty here; one point can be nearest to two rect corners.
            result.add(points.minByOrNull { distance(corner, it) }!!)
        }
        return result
    }

    private fun matchesRect(corners: Corners, rect: RotatedRect, isSameSide: Boolean): Boolean {
        val topWidth = distance(corners.topLeft, corners.topRight)
        val bottomWidth = distance(corners.bottomLeft, corners.bottomRight)
        val leftHeight = distance(corners.topLeft, corners.bottomLeft)
        val rightHeight = distance(corners.topRight, corners.bottomRight)
        val topDiff = abs(topWidth - rect.size.width)
        val bottomDiff = abs(bottomWidth - rect.size.width)
        val leftDiff = abs(leftHeight - rect.size.height)
        val rightDiff = abs(rightHeight - rect.size.height)
        val size = rect.size
        val minWidth = size.width * 0.85
        val minHeight = 0.85 * size.height
        val widthTolerance = size.width * 0.02
        val heightTolerance = size.height * 0.02
        val inside = isWithinCorners(corners, frameRectFor(isSameSide))
        // At least one horizontal side must be within 2% of rect width and one vertical side
        // within 2% of height; with width 500 that is 10 px, and every side must also exceed 425
        // px.
        if (!(topDiff < widthTolerance) && !(bottomDiff < widthTolerance)) {
            return false
        }
        if (!(leftDiff < heightTolerance) && !(rightDiff < heightTolerance)) {
            return false
        }
        return topWidth > minWidth && bottomWidth > minWidth && leftHeight > minHeight &&
            rightHeight > minHeight && inside
    }

    private fun refineCorners(
        mat: Mat,
        isSameSide: Boolean,
        estimate: RotatedRectWithCorners,
        idSize: IdSize
    ): RotatedRectWithCorners {
        // This must come first: matchesRect and the detect fallback read the frame rects.
        updateFrameRects(mat)
        val lines = detectLines(mat)
        val rectLines = filterLinesByRect(lines, estimate.rect)
        val corners = buildCorners(
            filterPointsInRect(rectLines, estimate.rect),
            estimate.rect,
            isSameSide
        )
        if (corners != null) {
            return RotatedRectWithCorners(estimate.rect, corners, estimate.algorithm)
        }
        // The fallback reuses this frame's Hough lines instead of running detection again.
        val found = detect(mat, isSameSide, lines, idSize)
        if (found != null) {
            return BaseImageUtils.toRotatedRectWithCorners(found)
        }
        // The estimate comes back unchanged, still without corners.
        return estimate
    }

    final override fun detect(mat: Mat, isSameSide: Boolean, lines: List<LineP>?, idSize: IdSize): Corners? {
        updateFrameRects(mat)
        // Passing null lines makes detect run its own Hough pass.
        val allLines = lines ?: detectLines(mat)
        val size = mat.size()
        // Vertical edges must be at least a quarter of the width apart: 250 px in a 1000 px frame.
        val minDistance = (size.width * 0.25).roundToInt()
        val status = lineStatus(allLines, minDistance, idSize)
        val verticalLines = allLines.filter { it.isVertical }
        val candidates =
            getMostConfidentGroupLinesSortedByConfidence(verticalLines.sortedByLeftToRight(), verticalLines)
        // Only GOOD or HIGH line counts go on to corner search.
        if (status != Status.GOOD && status != Status.HIGH) {
            return null
        }
        // Pairs are tried in confidence order, and the first pair that yields corners wins.
        for (i in 0 until candidates.size - 1) {
            for (j in i + 1 until candidates.size) {
                val corners =
                    findCornersFor(candidates[i], candidates[j], minDistance, idSize, allLines, mat, isSameSide)
                if (corners != null) {
                    return corners
                }
            }
        }
        return null
    }


    private fun distance(pointA: Point, pointB: Point): Double = pointA distanceTo pointB

    // The rect's four corners.
    private fun RotatedRect.cornerPoints(): Array<Point> = Array(4) { Point() }.also { points(it) }

    private fun RotatedRect.containsPoint(point: Point): Boolean =
        Imgproc.pointPolygonTest(MatOfPoint2f(*cornerPoints()), point, false) >= 0.0

    // The turn that brings a corner checked at [rotation] degrees to the top-left corner's view.
    private fun rotateCodeFor(rotation: Int): Int = when (rotation) {
        90 -> Core.ROTATE_90_CLOCKWISE
        180 -> Core.ROTATE_180
        else -> Core.ROTATE_90_COUNTERCLOCKWISE
    }
}
