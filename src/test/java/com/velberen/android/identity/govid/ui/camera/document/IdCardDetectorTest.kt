package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import nu.pattern.OpenCV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * Finding an ID card in a frame: its outline among the frame's edges gives the card's rect and
 * corners; a frame without a card gives an empty rect (the host loads OpenCV's natives).
 */
class IdCardDetectorTest {

    init {
        OpenCV.loadLocally()
    }

    private val reports = mutableListOf<Throwable?>()
    /**
     * Every error the detector reports is recorded, and none is expected.
     */
    private val detector = IdCardDetectorImpl(CornerDetectorImpl(AlgorithmTuner()), object : ErrorHandler {
        override fun report(tag: String, message: String?, details: String?, e: Throwable?) {
            reports += e
        }
    })

    private fun find(frame: Mat): RotatedRectWithCorners {
        val edges = Mat()
        // The detector is given the Canny edges of the frame along with the frame itself.
        Imgproc.Canny(frame, edges, 50.0, 150.0)
        return detector.detectRotatedRect(frame, edges, -1, IdDetectionAlgorithm.V1, false, IdSize.ID1)
    }

    @Test
    fun aCardShapedOutlineIsFoundWithItsCornersAndAnEmptyFrameGivesNoCard() {
        // A black 640 x 480 single-channel frame; the white card is filled in below.
        val frame = Mat.zeros(480, 640, CvType.CV_8UC1)
        // an ID-1 card (3.375 x 2.125) at 400 x 252 pixels
        Imgproc.rectangle(frame, Point(120.0, 110.0), Point(520.0, 362.0), Scalar(255.0), -1)
        val card = find(frame)
        // The sides are compared by size because the order of width and height depends on the
        // rect's angle. 400 / 252 ≈ 1.587, the card's 3.375 / 2.125.
        assertEquals(400.0, maxOf(card.rect.size.width, card.rect.size.height), 4.0)
        assertEquals(252.0, minOf(card.rect.size.width, card.rect.size.height), 4.0)
        assertNotNull(card.corners)

        // A frame with no edges yields an empty rect instead of throwing, and no error is
        // reported.
        assertEquals(0.0, find(Mat.zeros(480, 640, CvType.CV_8UC1)).rect.size.area(), 0.0)
        assertTrue(reports.isEmpty())
    }
}
