package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.govid.ui.mvi.base.gi.DialogFragmentPresenter
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdDialog
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.review.ImageReviewActivity
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.gravity.dialog.GravityDialog
import kotlin.Lazy
import kotlin.Unit

abstract class DocCameraActivity : CameraActivity() {

    private lateinit var guideAnimation: Animation
    private val loggerLazy: Lazy<ClassLogger> = lazy { createLogger(this) }
    private val analyticsHandlerLazy: Lazy<IdentityAnalyticsHandler> = lazy { createAnalyticsHandler(this) }
    private val previewView: Lazy<View> = bindView(R.id.doc_camera_preview)
    private val overlayView: Lazy<View> = bindView(R.id.doc_camera_overlay)
    private val captureButton: Lazy<View> = bindView(R.id.doc_camera_capture_button)
    private val guideImage: Lazy<View> = bindView(R.id.doc_camera_guide_image)
    private val tipText: Lazy<View> = bindView(R.id.doc_camera_tip_text)
    private val closeButton: Lazy<View> = bindView(R.id.doc_camera_close_button)
    private val flashButton: Lazy<View> = bindView(R.id.doc_camera_flash_button)
    private val dialogPresenterLazy: Lazy<DialogFragmentPresenter> = lazy { createDialogPresenter(this) }
    private val frameDrawableRes: Int = R.drawable.doc_camera_frame
    private val frameErrorDrawableRes: Int = R.drawable.doc_camera_frame_error
    private val frameSuccessDrawableRes: Int = R.drawable.doc_camera_frame_success
    private val viewModelLazy: Lazy<DocCameraViewModel> = lazy { createViewModel(this) }
    private val clientFingerprintRepo: ClientFingerprintRepo = GovIdActivity.graph().fingerprintRepo
    protected var configuration: GovIdConfiguration = run {
        val os = arrayOfNulls<Any>(1)
        os[0] = GovIdActivity.graph()
        (Graph.dispatch(os, 1477998919, -1477998917, System.identityHashCode(os[0])) as DataLayer)
            .configuration()
    }
    private var enterAnimationRes: Int = R.anim.doc_camera_enter
    private var exitAnimationRes: Int = R.anim.doc_camera_exit
    private val featureEnabled: Boolean = configuration.isFeatureEnabled()
    private val iconAnimationFloat: Lazy<Float> = lazy { iconAnimationFloatFor(this) }
    private val iconStubRadii: FloatArray = FloatArray(8)
    private val localizedGuide: Lazy<View> = bindView(R.id.doc_camera_localized_guide)
    private val captureSideLabel: Lazy<String> = lazy { captureSideLabelFor(this) }
    private val shouldAnimateGuide: Lazy<Boolean> = lazy { shouldAnimateGuideFor(this) }
    private val guideDelayMillis: Lazy<Long> = lazy { guideDelayMillisFor(this) }

    private fun updateLocalizedOverlay(localized: View, shouldShowGuide: Boolean) {
        val i = 2 % 2
        val i1 = branchCounter + 31
        branchCounterShadow = i1 % 128
        val i2 = i1 % 2
        if (shouldShowGuide) {
            animateView(localized, guideAnimation, true)
            return
        }
        localized.visibility = View.GONE
    }

    private fun startImageReview(
        imagePath: String,
        isFront: Boolean,
        autoCaptured: Boolean,
        hasGlare: Boolean,
        hasBlur: Boolean
    ) {
        val i = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val logger = logger()
        os[0] = logger
        val b = (104 - KeyEvent.getDeadChar(0, 0)).toByte()
        val cs = charArrayOf()
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 10
        val os1 = arrayOfNulls<Any>(1)
        decodeKeyed(b, cs, i1, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOfNulls<Any>(0)
        ClassLogger.dispatch(os, -138355688, 138355694, System.identityHashCode(logger))
        ImageReviewActivity.Args(imagePath, isFront, autoCaptured, hasGlare, hasBlur, false).start(this)
        finish()
        val i2 = branchCounter + 63
        branchCounterShadow = i2 % 128
        val i3 = i2 % 2
    }

    // The first four radii are only set when the ID size check passes; the last four always are.
    private fun setIconStub(value: Float) {
        val i = 2 % 2
        val i1 = branchCounter + 29
        branchCounterShadow = i1 % 128
        val i2 = i1 % 2
        val os = arrayOfNulls<Any>(1)
        val os1 = arrayOf<Any?>(this)
        val c = Class.forName("android.app.ActivityThread")
        var i3 = 0
        os[0] = dispatch(
            os1, 2027613738, -2027613722,
            (c.getMethod("currentApplication").invoke(null) as Context).applicationContext.resources
                .getString(2132018642).substring(0, 6).codePointAt(2) + 105630922
        ) as IdSize
        val booleanValue = IdSize.dispatch(os, 1944615208, -1944615172, System.identityHashCode(os[0])) as Boolean
        var i4 = 4
        if (booleanValue) {
            val i5 = branchCounter + 103
            branchCounterShadow = i5 % 128
            if (i5 % 2 == 0) {
                i3 = 1
            }
            while (i3 < 4) {
                this.iconStubRadii[i3] = value
                i3++
            }
        }
        while (i4 < 8) {
            this.iconStubRadii[i4] = value
            i4++
        }
    }

    companion object {
        // Tables used to decode the obfuscated strings, and the opaque branch counters.
        private var cipherKeyFirst: Char = '\u0000'
        private var cipherTable: CharArray? = null
        private var cipherKeySecond: Char = '\u0000'
        private var cipherKeyThird: Char = '\u0000'
        private var cipherKeyFourth: Char = '\u0000'
        private var cipherKeyFifth: Char = '\u0000'
        private val cipherBytes: ByteArray = byteArrayOf()
        private val cipherBytesOffset: Int
        private var decoderCounter = 0
        private var decoderCounterShadow = 0
        private var branchCounter = 0
        private var branchCounterShadow = 0
        private var cipherByte: Byte = 0

        init {
            cipherBytesOffset = 180
            decoderCounter = 0
            decoderCounterShadow = 1
            branchCounter = 0
            branchCounterShadow = 1
            initCipherTables()
            cipherByte = -16
            val i = branchCounterShadow + 73
            branchCounter = i % 128
            val i1 = i % 2
        }

        private fun orientationLabel(orientation: CameraOrientation): String {
            val i = 2 % 2
            return when (orientation) {
                CameraOrientation.Landscape -> {
                    val i1 = branchCounter + 95
                    branchCounterShadow = i1 % 128
                    val i2 = i1 % 2
                    val b = ((ViewConfiguration.getTouchSlop() shr 8) + 67).toByte()
                    val cs = charArrayOf()
                    val i3 = 9 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val os = arrayOfNulls<Any>(1)
                    decodeKeyed(b, cs, i3, os)
                    (os[0] as String).intern()
                }
                is CameraOrientation.Portrait -> {
                    val i1 = branchCounter + 29
                    branchCounterShadow = i1 % 128
                    val i2 = i1 % 2
                    val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132020950)
                        .substring(0, 8).length
                    val cs = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decodeSized(length, cs, os)
                    (os[0] as String).intern()
                }
            }
        }

        private fun logDialogShown(args: Array<Any?>): Any? {
            val os1 = arrayOfNulls<Any>(3)
            val activity = args[0] as DocCameraActivity
            val i = 2 % 2
            val logger = activity.logger()
            os1[0] = logger
            val i1 = TextUtils.getCapsMode("", 0, 0) + 20
            val cs = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decodeSized(i1, cs, os2)
            os1[1] = (os2[0] as String).intern()
            os1[2] = arrayOfNulls<Any>(0)
            ClassLogger.dispatch(os1, -138355688, 138355694, System.identityHashCode(logger))
            activity.docViewModel().sendIntention(DocCameraIntention.View.DialogUpdate(true))
            val presenter = activity.dialogPresenter()
            val builder = GovIdDialog(
                positiveButtonTextId = com.velberen.android.identity.govid.ids.R.string.gi_continue,
                negativeButtonTextId = com.velberen.android.identity.govid.ids.R.string.gi_discard,
                imageResourceId = com.velberen.gravity.spot.illustrations.R.drawable.gi_camera_ic_reference_default,
                isCancelable = false,
                messageResources = com.velberen.android.identity.govid.ids.R.string.gi_discard_image_message,
                positiveButtonClick = {
                    onDialogContinue(activity)
                },
                negativeButtonClick = {
                    onDialogDiscard(activity)
                },
                dialogFragmentPresenter = presenter,
            ).buildDialogContent(activity)
            activity.runWhenReady { showFragmentManagerDialog(builder, activity) }
            val i5 = branchCounterShadow + 7
            branchCounter = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun guideAnimationRes(args: Array<Any?>): Any {
            val activity = args[0] as DocCameraActivity
            val i = 2 % 2
            val i1 = branchCounterShadow + 27
            branchCounter = i1 % 128
            val i2 = i1 % 2
            return when (activity.cameraOrientation()) {
                CameraOrientation.Landscape -> {
                    val i3 = branchCounterShadow + 41
                    branchCounter = i3 % 128
                    if (i3 % 2 != 0) {
                        throw NullPointerException()
                    }
                    R.anim.doc_camera_guide_landscape
                }
                is CameraOrientation.Portrait -> {
                    val i3 = branchCounterShadow + 83
                    branchCounter = i3 % 128
                    val i4: Int
                    if (i3 % 2 != 0) {
                        i4 = R.anim.doc_camera_guide_portrait
                        val trap = 73 / 0
                    } else {
                        i4 = R.anim.doc_camera_guide_portrait
                    }
                    val i5 = branchCounter + 81
                    branchCounterShadow = i5 % 128
                    val i6 = i5 % 2
                    i4
                }
            }
        }

        private fun getIconAnimationFloat(args: Array<Any?>): Any {
            val activity = args[0] as DocCameraActivity
            val i = 2 % 2
            val i1 = branchCounter + 43
            branchCounterShadow = i1 % 128
            val i2 = i1 % 2
            val savedFloat = (activity.iconAnimationFloat.value as Number).toFloat()
            val i3 = branchCounter + 57
            branchCounterShadow = i3 % 128
            val i4 = i3 % 2
            return savedFloat
        }

        private fun showFragmentManagerDialog(dialog: GravityDialog.Builder<*>, activity: DocCameraActivity): Unit {
            val i = 2 % 2
            val i1 = branchCounterShadow + 111
            branchCounter = i1 % 128
            val i2 = i1 % 2
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            val b = (19 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
            val cs = charArrayOf()
            val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 16
            val os = arrayOfNulls<Any>(1)
            decodeKeyed(b, cs, i3, os)
            activity.onDialogShown(dialog.show(supportFragmentManager, (os[0] as String).intern()))
            val unit = Unit
            val i4 = branchCounter + 87
            branchCounterShadow = i4 % 128
            val i5 = i4 % 2
            return unit
        }

        private fun capturePage(args: Array<Any?>): Any {
            val os1 = arrayOf<Any?>(args[0] as DocCameraActivity)
            val alternate = args[1] as Boolean
            val i = 2 % 2
            if ((dispatch(
                    os1, -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                        .substring(0, 4).length + 867651163
                ) as Args).isFrontSide()
            ) {
                val i1 = branchCounterShadow + 117
                var i2 = i1 % 128
                branchCounter = i2
                val i3 = i1 % 2
                if (alternate) {
                    i2 += 87
                    branchCounterShadow = i2 % 128
                    val i4 = i2 % 2
                    return AnalyticConstants.CameraFrontCapture.Page.alternatePage()
                }
                return AnalyticConstants.CameraFrontCapture.Page.defaultPage()
            }
            if (!alternate) {
                return AnalyticConstants.CameraBackCapture.Page.defaultPage()
            }
            return AnalyticConstants.CameraBackCapture.Page.alternatePage()
        }

        private fun onCaptureClicked(args: Array<Any?>): Any? {
            val os1 = arrayOfNulls<Any>(1)
            val activity = args[0] as DocCameraActivity
            os1[0] = activity
            val i = 2 % 2
            if ((dispatch(
                    os1, -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                        .substring(0, 4).length + 867651163
                ) as Args).isFrontSide()
            ) {
                val i1 = branchCounterShadow + 99
                branchCounter = i1 % 128
                if (i1 % 2 != 0) {
                    val handler = activity.analyticsHandler()
                    handler.track(AnalyticConstants.CameraFrontCapture.Action.captureTapped())
                    throw NullPointerException()
                }
                val handler = activity.analyticsHandler()
                handler.track(AnalyticConstants.CameraFrontCapture.Action.captureTapped())
            } else {
                val handler = activity.analyticsHandler()
                handler.track(AnalyticConstants.CameraBackCapture.Action.captureTapped())
                val i1 = branchCounterShadow + 27
                branchCounter = i1 % 128
                val i2 = i1 % 2
            }
            activity.docViewModel().sendIntention(DocCameraIntention.View.CaptureImage(false))
            return null
        }
    }
}
