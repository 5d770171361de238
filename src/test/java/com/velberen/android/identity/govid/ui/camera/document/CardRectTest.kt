package com.velberen.android.identity.govid.ui.camera.document

import nu.pattern.OpenCV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.RotatedRect
import org.opencv.core.Size

/**
 * Finding the card's rect in a frame from its outline points, through the served OpenCV (the
 * host loads its natives, as the app's own loader's library name is hidden).
 */
class CardRectTest {

    init {
        // The OpenCV native libraries must be loaded before any Mat or RotatedRect is made.
        OpenCV.loadLocally()
    }

    private fun outline(angle: Double): MatOfPoint2f {
        val corners = arrayOfNulls<Point>(4)
        // A 200 x 120 box centred at (320, 240) at the given angle; points() fills all four
        // corners.
        RotatedRect(Point(320.0, 240.0), Size(200.0, 120.0), angle).points(corners)
        return MatOfPoint2f(*corners.requireNoNulls())
    }

    @Test
    fun aLevelCardKeepsItsSidesShrunkAndATiltedOneIsDropped() {
        // Shrinking by 10 takes 10 off each side, so 200 x 120 becomes 190 x 110; a 5° tilt is
        // kept.
        val rect = rectFromPoints(outline(5.0), 10, FilterMode.LandscapeOnly)
        assertEquals(5.0, rect.angle, 0.5)
        assertEquals(190.0, rect.size.width, 1.0)
        assertEquals(110.0, rect.size.height, 1.0)
        // At 30° the landscape-only filter drops the rect, giving an empty one with an area of 0.
        assertEquals(0.0, rectFromPoints(outline(30.0), FilterMode.LandscapeOnly).size.area(), 0.0)
    }

    @Test
    fun aSteepRectIsTurnedUnder45DegreesWithItsCornersReversed() {
        val corners = Corners(Point(0.0, 0.0), Point(10.0, 0.0), Point(10.0, 6.0), Point(0.0, 6.0))
        // At 80° the rect is turned by 90°, so the angle becomes 80 - 90 = -10 and the sides swap,
        // making width 100; the corners are reversed top to bottom.
        val adjusted = adjustCorners(RotatedRectWithCorners(RotatedRect(Point(5.0, 3.0), Size(60.0, 100.0), 80.0), corners))
        assertEquals(-10.0, adjusted.rect.angle, 1e-9)
        assertEquals(100.0, adjusted.rect.size.width, 0.0)
        assertEquals(corners.bottomLeft, adjusted.corners!!.topLeft)
        assertEquals(corners.topLeft, adjusted.corners!!.bottomLeft)
    }
}
