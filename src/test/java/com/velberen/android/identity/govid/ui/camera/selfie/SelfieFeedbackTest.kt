package com.velberen.android.identity.govid.ui.camera.selfie

import android.app.Application
import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.Face as MLFace
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.MotionDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.govid.ui.utils.OpenCvLoader
import com.velberen.android.identity.logging.IdentityLogger
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.RotatedRect
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Capturing a selfie: the feedback helper as the capture graph builds it (with the selfie frame
 * history) tells the user what to change about each analysed frame, the first in order of: the
 * face off the guide's centre, too close or far, turned away, the frame too dark, blurry, no face,
 * several faces; a good frame gives none. (The selfie analyzer itself stops at the light sensor's
 * log line, a hidden string, so the frames' analyses are made here.) The face detector gives each
 * face it finds a box widened about the face itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieFeedbackTest {

    private val guide = Rect(200, 100, 440, 380)

    // The capture data layer (the SDK's own is not in the build yet): no configuration, so the
    // selfie limits' defaults.
    private val dataLayer = Proxy.newProxyInstance(DataLayer::class.java.classLoader, arrayOf(DataLayer::class.java)) { self, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args?.get(0)
            else -> null
        }
    } as DataLayer

    private val logger = object : IdentityLogger {
        override fun log(message: String, error: Throwable?, level: Int) = Unit
    }

    private val feedback = mutableListOf<ImageFeedback>()

    private val helper = SelfieFeedbackHelper(
        MotionDetector(RuntimeEnvironment.getApplication()),
        SelfieFrameResultHistoryAnalyzer(dataLayer, logger),
        dataLayer,
        object : IdentityAnalyticsHandler {
            override fun track(analytic: IdentityAnalytic) = Unit
        },
        logger
    ).apply {
        setListener(object : ImageProcessorListener {
            override fun onFeedback(feedback: ImageFeedback?) {
                feedback?.let { this@SelfieFeedbackTest.feedback += it }
            }
            override fun onAnalyzed(frame: AnalyzerResult<Frame>?) = Unit
            override fun onFinished() = Unit
            override fun onStarted() = Unit
            override fun onError(error: Throwable?) = Unit
            override fun onStatusChanged(active: Boolean) = Unit
            override fun onRectDetected(rect: RotatedRect) = Unit
        })
        setFeedbackEnabled(true)
    }

    private fun face(box: Rect, turn: Float = 0f) = Face(box, 0f, turn, 0f, 1f, 1f, 0f, 1)

    private fun check(faces: List<Face>, brightness: Double = 120.0, focus: Double = 500.0): Boolean =
        helper.isFrameValid(
            SelfieAnalyzerResult(
                faces, guide, Frame(Resolution(640, 480), ByteArray(0), 0, 0), 5, brightness, focus,
                LightData(), 40.0, SelfieConfig()
            )
        )

    @Test
    fun eachFrameGivesTheFirstThingToChangeAndAGoodFrameNone() {
        check(emptyList(), brightness = 10.0)
        check(emptyList())
        check(listOf(face(Rect(210, 110, 430, 370)), face(Rect(0, 0, 100, 100))))
        check(listOf(face(Rect(210, 110, 430, 370))), focus = 0.0)
        check(listOf(face(Rect(210, 110, 430, 370), turn = 40f)))
        check(listOf(face(Rect(240, 160, 400, 320))))
        check(listOf(face(Rect(0, 100, 240, 380))))
        val good = check(listOf(face(Rect(210, 110, 430, 370))))

        assertEquals(
            listOf(
                SelfieImageFeedback.TooDark, SelfieImageFeedback.NoFaceDetected, SelfieImageFeedback.TooManyFaces,
                SelfieImageFeedback.Blurry, SelfieImageFeedback.FaceAngle, SelfieImageFeedback.TooFar,
                SelfieImageFeedback.FaceAlignment
            ),
            feedback
        )
        assertEquals(listOf(Rect(210, 110, 430, 370)), helper.faceBoxList)
        // a good frame starts the steadiness timer; it is not captured at once
        assertEquals(false, good)
    }

    @Test
    fun aFoundFaceIsWidenedAroundItsOwnBox() {
        val errors = object : ErrorHandler {
            override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
        }
        val detector = MLKitFaceDetector(
            OpenCvImageUtils(OpenCvLoader(errors, logger), errors, logger), errors, dataLayer, logger,
            faceDetectorCreator = { FaceDetection.getClient() },
            // an image as such, without ML Kit's usage logging (its context is not set up here)
            provideInputImageFromBitmap = { bitmap, rotation ->
                InputImage::class.java.getDeclaredConstructor(Bitmap::class.java, Int::class.java)
                    .apply { isAccessible = true }.newInstance(bitmap, rotation)
            },
            provideResult = { listOf(MLFace(android.graphics.Rect(300, 100, 500, 300), 0f, 0f, 0f, 1)) }
        )

        val faces = detector.detectFaces(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888), 0)

        // 15% larger, about the same centre
        assertEquals(Rect(285, 85, 515, 315), faces.single().bounds)
    }
}
