/*
 * Runs the front-camera selfie capture screen on top of CameraActivity. It builds a
 * SelfieViewModel from the shared graph and turns camera, layout and button callbacks into
 * SelfieIntention dispatches. It then applies what comes back: view states only show or hide a
 * dialog, while side effects open image review or processing, update the preview resolution and
 * crop rectangle, or show a camera error. Feedback objects set the instruction text, the icon and
 * the color filters. Screen brightness is raised on scope resume and restored on pause when a
 * positive percentage is configured, and the companion rebuilds the log messages, log tag and
 * capture error text at call time.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.selfie

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import org.opencv.core.RotatedRect
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.selfie.NoOpFaceDetector
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieAnalyzerResult
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieImageFeedback
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.ImageProcessorHelper
import com.velberen.android.identity.govid.ui.mvi.camera.timeout.AutoCaptureTimeoutActivity
import com.velberen.android.identity.govid.ui.mvi.processing.ProcessingActivity
import com.velberen.android.identity.govid.ui.mvi.review.ImageReviewActivity
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.govid.ui.utils.MLKitLoader
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.colors.ktx.getThemeColor

import java.io.Serializable
import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import runtime.BlockCipherState
import runtime.MethodCache
import runtime.StreamCipherState

/**
 * Most CameraActivity hooks here return values fixed when the activity is constructed. The rest
 * forward to the view model or to the private helpers below.
 */
internal class SelfieActivity : CameraActivity<SelfieIntention, SelfieViewState, SelfieSideEffect>() {

    /**
     * Each view is looked up lazily on first access through the getters at the end of the class.
     * Go by the declared types rather than the names: previewView is the TextView holding the
     * instruction text, imageView shows the feedback icon, and textView is the ImageView whose
     * bounds overlayRect reports and which positionFeedback measures against.
     */
    private val previewView: Lazy<TextView> = bindView(R.id.MediaBrowserCompatApi23ItemCallbackProxy)
    private val imageView: Lazy<ImageView> = bindView(R.id.MediaBrowserCompatMediaItem)
    private val textView: Lazy<ImageView> = bindView(R.id.MediaBrowserCompatItemCallback)
    /**
     * rect and resolution are set together in onCameraWindowChanged. updateCropRect computes
     * nothing until both are non-null.
     */
    private var rect: Rect? = null
    private var resolution: Resolution? = null
    private var captureLocked: Boolean = false
    /**
     * Evaluated once, when the activity is constructed. It is true only if the graph's ML Kit
     * loader reports ready and the graph's face detector is not a NoOpFaceDetector, so later
     * readiness changes are not seen by this instance.
     */
    private val faceDetectionEnabled: Boolean =
            (GovIdActivity.graph()
                .let { graph -> graph.mlKitLoader }
                .let { loader -> loader.isReady() }) &&
            GovIdActivity.graph().faceDetector !is NoOpFaceDetector
    /**
     * Read once from the data layer, with a default GovIdConfiguration when none is stored. The
     * initial feedback and brightnessPercent below both depend on it, so it must be declared
     * before them.
     */
    private val config: GovIdConfiguration = GovIdActivity.graph().dataLayer.getConfiguration() ?: GovIdConfiguration()
    /**
     * The first instructions carry the selfie config's delayMs, widened to Long.
     */
    private val initialFeedback: ImageFeedback = SelfieImageFeedback.InitialInstructions(
        config.getSelfieConfig()
            .delayMs.toLong()
    )
    private val captureType: CaptureType = CaptureType.Selfie
    private val portrait: CameraOrientation.Portrait = CameraOrientation.Portrait(LensPosition.Front)
    /**
     * enterAnim and exitAnim never change. stateIndex and callIndexA start at these defaults and
     * are overwritten by positionFeedback; they are what feedbackEnterAnimation and
     * feedbackExitAnimation return.
     */
    private val enterAnim: Int = R.anim.ICustomTabsCallback
    private val exitAnim: Int = R.anim.ICustomTabsServiceStubProxy
    private var stateIndex: Int = R.anim.ICustomTabsCallbackStub
    private var callIndexA: Int = R.anim.ICustomTabsServiceStub
    /**
     * Returned by isMirrored and passed to calculateCropRect, so the front-camera preview is
     * always treated as mirrored on this screen.
     */
    private val isSelfieEnabled: Boolean = true
    /**
     * Computed at construction with decodeText; the length argument depends on a platform timing
     * value shifted right by 16 bits. The result is interned and returned by getLogTag.
     */
    private val logTag: String = decodeText(78 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf()).intern()
    /**
     * The configured brightness fraction is scaled to a percentage and truncated toward zero:
     * 0.755 gives 75. A result of 0 or below turns off both the brightness change in
     * onScopeResumed and the restore in onPause.
     */
    private val brightnessPercent: Int =
        config.getSelfieConfig()
            .let { selfieConfig -> (selfieConfig.brightness * 100).toInt() }

    /**
     * Opens image review for the captured file, using the fixed flag set shown, then finishes this
     * activity so it leaves the back stack.
     */
    private fun launchImageReview(fileName: String) {
        // The verbose message is built at call time by decodeText, with a length taken from a code
        // point of an app resource string.
        classLogger().let { logger ->
            logger.verbose(
                    decodeText(
                        currentAppContext().resources.getString(2132018850).substring(8, 10).codePointAt(1) - 14,
                        intArrayOf()
                    ).intern(),
                    *arrayOfNulls<Any>(0)
            )
        }
        // Launching happens before finish so the new screen is started from a live activity.
        ImageReviewActivity.Args(fileName, false, false, false, false, true).launch(this)
        finish()
    }

    /**
     * Stores the enter animation that feedbackEnterAnimation returns for the next feedback change.
     */
    private fun setStateIndex(i: Int) {
        stateIndex = i
    }

    // Raises the screen brightness to the configured percentage, clamped to [0, 1].
    private fun applyScreenBrightness() {
        // Logs a verbose message whose length argument depends on the process id shifted right by
        // 22 bits.
        classLogger().let { logger ->
            logger.verbose(
                    decodeText(26 - (Process.myPid() shr 22), intArrayOf()).intern(), *arrayOfNulls<Any>(0)
            )
        }
        // Nothing happens when the activity has no window.
        val window = window ?: return
        val attributes = window.attributes
        if (attributes != null) {
            // The percentage is converted back to a fraction and clamped: 150 gives 1.5, clamped
            // to 1.0; 75 gives 0.75; a negative value gives 0.0.
            attributes.screenBrightness = Math.max(Math.min(brightnessPercent / 100.0f, 1.0f), 0.0f)
            // Writing the attributes back through window.attributes is what makes the window apply
            // the new brightness; changing the field alone does not.
            window.attributes = attributes
        }
    }

    /**
     * Runs from onPause only when brightnessPercent is positive, mirroring applyScreenBrightness.
     */
    private fun restoreScreenBrightness() {
        classLogger().let { logger ->
            logger.verbose(
                    decodeText(currentAppContext().applicationInfo.targetSdkVersion - 10, intArrayOf()).intern(),
                    *arrayOfNulls<Any>(0)
            )
        }
        val window = window
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which hands
                // brightness back to the system setting.
                attributes.screenBrightness = -1.0f
                window.attributes = attributes
            }
        }
    }

    /**
     * Recomputes the crop area in the data layer from the current camera frame, window rect and
     * preview resolution. It runs after either the window or the preview resolution changes.
     */
    private fun updateCropRect() {
        val dataLayer = GovIdActivity.graph().dataLayer
        // Every input must be present; a missing frame, rect or resolution yields a null crop.
        val cropRect: Rect? = if (cameraFrame() != null) {
            val current = rect
            if (current != null && resolution != null) {
                // The mirrored flag is passed so the crop is computed for the mirrored
                // front-camera preview.
                calculateCropRect(current, resolution!!, cameraFrame()!!, isMirrored())
            } else {
                null
            }
        } else {
            null
        }
        // The verbose log gets all four values, the inputs and the result, as format arguments,
        // including nulls.
        classLogger().let { logger ->
            val logArgs = arrayOf<Any?>(cameraFrame(), rect, resolution, cropRect)
            // The sign of this packed position is folded into the first decodeChars argument.
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            logger.verbose(
                    decodeChars(
                        -1078747320 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                        180092989 + currentAppContext().applicationInfo.targetSdkVersion,
                        (currentAppContext().packageName.codePointAt(22) - 107).toByte(),
                        (-63 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toShort(),
                        currentAppContext().packageName.codePointAt(3) - 1948240869
                    ).intern(),
                    *logArgs
            )
        }
        // Only a computed crop is stored. When the inputs are incomplete, whatever crop area the
        // data layer already holds is left in place.
        cropRect?.let { dataLayer.setCropArea(it) }
    }

    // Places the feedback container above the overlay when it fits there, otherwise constrains it elsewhere.
    private fun positionFeedback() {
        // Nothing happens until the feedback container exists.
        val view = feedbackContainer() ?: return
        // The feedback fits above when the overlay view's top, in its parent's coordinates, is
        // larger than the container's height. For example, a top of 300 px and a height of 120 px
        // fits; a top of 80 px does not.
        val fitsAbove = getLogo().top > view.height
        // -1 is ConstraintLayout.LayoutParams.UNSET, so only one of the two constraints is active.
        // When the feedback fits, the container's bottom is tied to the overlay view's top;
        // otherwise its top is tied below R.id.ICustomTabsCallback_Parcel.
        val anchorId = if (fitsAbove) R.id.MediaBrowserCompatItemCallback else -1
        val fallbackId = if (!fitsAbove) R.id.ICustomTabsCallback_Parcel else -1
        // -2 is WRAP_CONTENT and 0 is MATCH_CONSTRAINT. The container wraps its content above the
        // overlay and otherwise stretches to its constraints.
        val width = if (fitsAbove) -2 else 0
        val height = if (fitsAbove) -2 else 0
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // When the params already match, the layout write is skipped, which avoids a needless
        // relayout; the animation pair is still refreshed.
        if (params.width == width && params.height == height &&
            params.bottomToTop == anchorId && params.topToBottom == fallbackId
        ) {
            // The enter and exit animations are chosen as a pair per position. Both paths set them
            // the same way, so feedbackEnterAnimation and feedbackExitAnimation always match the
            // current placement.
            setStateIndex(if (fitsAbove) R.anim.CoroutineDebuggingKt else R.anim.ICustomTabsCallbackStub)
            setCallIndexB(if (fitsAbove) R.anim.a else R.anim.ICustomTabsServiceStub)
            return
        }
        // The existing params object is changed and assigned back, and that assignment is what
        // requests the new layout.
        val updated = view.layoutParams as ConstraintLayout.LayoutParams
        updated.bottomToTop = anchorId
        updated.topToBottom = fallbackId
        updated.width = width
        updated.height = height
        view.layoutParams = updated
        setStateIndex(if (fitsAbove) R.anim.CoroutineDebuggingKt else R.anim.ICustomTabsCallbackStub)
        setCallIndexB(if (fitsAbove) R.anim.a else R.anim.ICustomTabsServiceStub)
    }

    /**
     * Gives the toolbar a themed background and sets the navigation icon and title to black, the
     * same color contentColor returns.
     */
    private fun applyToolbarColors() {
        val toolbar = toolbar()
        if (toolbar != null) {
            toolbar.setBackgroundColor(
                getThemeColor(this, com.velberen.gravity.primitives.R.attr.IMediaSessionStubProxy)
            )
            toolbar.navigationIcon?.setTint(Color.BLACK)
        }
        // The title color is set even when there is no toolbar.
        titleView().setTextColor(Color.BLACK)
    }

    /**
     * Reached from the ShowProcessingScreen side effect. It logs, opens ProcessingActivity with
     * hasSelfie set, and finishes this activity.
     */
    private fun showErrorDialog() {
        classLogger().let { logger ->
            logger.verbose(
                    decodeChars(
                        currentAppContext().resources.getString(2132020893).substring(0, 3).codePointAt(0) - 1078747238,
                        currentAppContext().resources.getString(2132017538).substring(2, 3).codePointAt(0) + 180092794,
                        (currentAppContext().applicationInfo.targetSdkVersion + 90).toByte(),
                        ((ViewConfiguration.getTapTimeout() shr 16) - 119).toShort(),
                        currentAppContext().applicationInfo.targetSdkVersion - 1948240842
                    ).intern(),
                    *arrayOfNulls<Any>(0)
            )
        }
        ProcessingActivity.Args(hasSelfie = true).launch(this)
        finish()
    }

    /**
     * Stores the exit animation that feedbackExitAnimation returns.
     */
    private fun setCallIndexB(i: Int) {
        callIndexA = i
    }

    override fun render(state: SelfieViewState) {
        renderState(state)
    }

    /**
     * The camera-start intention is sent only after the base class has set up the scope.
     */
    override fun onScopeStarted(scope: CoroutineScope) {
        super.onScopeStarted(scope)
        viewModel().dispatch(SelfieIntention.View.StartCamera)
    }

    /**
     * Builds the view model from graph dependencies. The same selfie image processor is passed to
     * the view model and, through ImageProcessorHelper, to the helper.
     */
    override fun createViewModel(scope: CoroutineScope): MviViewModel<SelfieIntention, SelfieViewState, SelfieSideEffect> {
        val imageProcessor = GovIdActivity.graph()
            .let { graph -> graph.selfieImageProcessor }
        // The light level and the auto-capture flag are passed as lambdas, so the view model reads
        // current values on every call rather than a snapshot.
        val lightLevelProvider = { lightLevel() }
        val helperDataLayer = GovIdActivity.graph().dataLayer
        val helperLogger = GovIdActivity.graph().logger
        val helper = ImageProcessorHelper(imageProcessor, lightLevelProvider, helperDataLayer, helperLogger)
        val imageUtils = GovIdActivity.graph().imageUtils
        val uploadImageManager = GovIdActivity.graph()
            .let { graph -> graph.uploadImageManager }
        val dataLayer = GovIdActivity.graph().dataLayer
        val lightDetector = GovIdActivity.graph().lightDetector
        val logger = identityLogger()
        val cameraController = cameraController()
        val autoCaptureEnabled = { GovIdActivity.graph().dataLayer.isAutoCaptureEnabled() }
        // The activity is passed as listener, which is how the view model reaches the callbacks
        // below.
        return SelfieViewModel(
            imageProcessor, helper, imageUtils, uploadImageManager, dataLayer, lightDetector, cameraController,
            autoCaptureEnabled = autoCaptureEnabled,
            listener = this,
            scope = scope,
            logger = logger
        )
    }

    override fun handleSideEffect(sideEffect: SelfieSideEffect) {
        applySideEffect(sideEffect)
    }

    /**
     * The cast throws ClassCastException for anything that is not a SelfieImageFeedback; the same
     * holds in showFeedback.
     */
    override fun feedbackPage(feedback: ImageFeedback): IdentityAnalytic.Page {
        val selfieFeedback = feedback as SelfieImageFeedback
        return selfieFeedback.page
    }

    override fun onImageAnalyzed(result: AnalyzerResult<Frame>) {
        // A safe cast is used, so a result of another analyzer type is sent as a null result
        // instead of failing.
        viewModel().dispatch(SelfieIntention.View.CaptureImage(result as? SelfieAnalyzerResult<*>))
    }

    override fun onAutoCaptureToggled(enabled: Boolean) {
        viewModel().dispatch(SelfieIntention.View.UpdateAutoCapture(enabled))
    }

    /**
     * On a camera reset, the capture feedback is cleared and the overlay tint removed, so stale
     * guidance from before the reset is not shown.
     */
    override fun onCameraStateChanged(first: Boolean, reset: Boolean) {
        super.onCameraStateChanged(first, reset)
        if (reset) {
            resetCaptureFeedback()
            getLogo().setColorFilter(null)
        }
    }

    override fun capturePage(autoCapture: Boolean): IdentityAnalytic.Page = if (autoCapture) {
        AnalyticConstants.CameraSelfie.Page.autoCapture
    } else {
        AnalyticConstants.CameraSelfie.Page.manualCapture
    }

    override fun showFeedback(feedback: ImageFeedback) {
        val selfieFeedback = feedback as SelfieImageFeedback

        // The instruction text and icon are replaced together from the feedback's resources.
        getPreviewArea().text = getText(
            selfieFeedback.textRes
        )
        getLogoView().setImageDrawable(
            ContextCompat.getDrawable(
                this,
                selfieFeedback.iconRes
            )
        )

        // The new text is announced so screen-reader users hear each instruction change.
        getPreviewArea().announceForAccessibility(getPreviewArea().text)

        // colorRes tints the overlay view and tintRes tints the icon. Either filter is cleared
        // when its resource is null, so a tint from earlier feedback never carries over.
        if (selfieFeedback.colorRes != null
        ) {
            getLogo().setColorFilter(
                ContextCompat.getColor(
                    this,
                    selfieFeedback.colorRes!!
                )
            )
        } else {
            getLogo().setColorFilter(null)
        }

        if (selfieFeedback.tintRes != null
        ) {
            getLogoView().setColorFilter(
                ContextCompat.getColor(
                    this,
                    selfieFeedback.tintRes!!
                )
            )
            return
        }
        getLogoView().setColorFilter(null)
    }

    override fun onDialogDismissed() {
        viewModel().dispatch(SelfieIntention.View.DialogUpdate(false))
    }

    override fun clearFeedback() {
        // Clearing is expressed as a None feedback sent through the normal update path.
        updateFeedback(SelfieImageFeedback.None(true))
    }

    override fun onCaptureButtonClicked() {
        // The tap is tracked before the capture is requested. CaptureImage is sent with no
        // analyzer result, which marks it as a manual capture.
        analyticsHandler().track(AnalyticConstants.CameraSelfie.Action.captureButton)
        viewModel().dispatch(SelfieIntention.View.CaptureImage())
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The feedback is positioned first, then the camera preview bounds are sent. left, top,
        // right and bottom are in the preview's parent coordinates.
        positionFeedback()
        viewModel().dispatch(
            SelfieIntention.View.LayoutUpdate(
                Rect(cameraPreview().left, cameraPreview().top, cameraPreview().right, cameraPreview().bottom)
            )
        )
    }

    /**
     * Read from the data layer on every call, unlike faceDetectionEnabled, which is fixed at
     * construction.
     */
    override fun isAutoCaptureEnabled(): Boolean = GovIdActivity.graph().dataLayer.isAutoCaptureEnabled()

    override fun captureType(): CaptureType = captureType

    override fun cameraOrientation(): CameraOrientation = portraitOrientation()

    override fun isMirrored(): Boolean = isSelfieEnabled

    override fun isCaptureLocked(): Boolean = captureLocked

    override fun isFaceDetectionEnabled(): Boolean = faceDetectionEnabled

    override fun setupToolbar() {
        super.setupToolbar()
        applyToolbarColors()
    }

    override fun feedbackEnterAnimation(): Int = stateIndex

    override fun feedbackExitAnimation(): Int = callIndexA

    override fun enterAnimation(): Int = enterAnim

    /**
     * Logs and opens the auto-capture timeout screen for a selfie. This activity is not finished,
     * so it stays below the new screen.
     */
    override fun onAutoCaptureTimeout() {
        classLogger().let { logger ->
            logger.verbose(
                    decodeText(22 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()).intern(),
                    *arrayOfNulls<Any>(0)
            )
        }
        val args = AutoCaptureTimeoutActivity.Args(selfie = true)
        args.launch(this)
    }

    override fun onScopeResumed(scope: CoroutineScope) {
        super.onScopeResumed(scope)
        // Brightness is raised on every scope resume and undone in onPause, so it only applies
        // while the screen is in the foreground.
        if (brightnessPercent > 0) {
            applyScreenBrightness()
        }
    }

    override fun saveAutoCapture(enabled: Boolean) {
        GovIdActivity.graph().dataLayer.setAutoCapture(enabled)
    }

    override fun onStop() {
        // The camera stop is sent before the base onStop runs, while the base class still holds
        // its camera state.
        viewModel().dispatch(SelfieIntention.View.StopCamera)
        super.onStop()
    }

    private fun applySideEffect(sideEffect: SelfieSideEffect) {
        // Maps each side effect to navigation or a UI update. A preview resolution change must be
        // applied before the crop is recomputed, because updateCropRect depends on it.
        when (sideEffect) {
            is SelfieSideEffect.ShowReviewScreen -> launchImageReview(sideEffect.imagePath)
            SelfieSideEffect.ShowProcessingScreen -> showErrorDialog()
            is SelfieSideEffect.PreviewResolutionUpdate -> {
                updatePreviewResolution(sideEffect.resolution)
                updateCropRect()
            }
            is SelfieSideEffect.ShowCameraError -> showCameraError(sideEffect.message, sideEffect.error)
        }
    }

    private fun renderState(state: SelfieViewState) {
        // The dialog is hidden in every state where isDialogShown is false, and shown otherwise.
        if (!state.isDialogShown) {
            hideDialog()
            return
        }
        showDialog()
    }

    private fun portraitOrientation(): CameraOrientation.Portrait = portrait

    /**
     * The overlay rectangle uses the view's bounds in its parent's coordinates, the same frame as
     * the preview rect sent in onLayoutReady.
     */
    override fun overlayRect(): Rect = Rect(getLogo().left, getLogo().top, getLogo().right, getLogo().bottom)

    /**
     * The shape and lighting callbacks from the base class have no effect on this screen.
     */
    override fun onShapeDetected(found: Boolean, rect: RotatedRect) {
    }

    override fun onCaptureError(error: Throwable) {
        // The error message is rebuilt at call time by decodeText and sent to the view model
        // together with the original Throwable.
        viewModel().dispatch(
            SelfieIntention.ViewModel.CaptureError(
                decodeText(48 - TextUtils.indexOf("", "", 0), intArrayOf()).intern(),
                error
            )
        )
    }

    override fun onPause() {
        // The brightness is restored before the base onPause runs, the mirror image of
        // onScopeResumed.
        if (brightnessPercent > 0) {
            restoreScreenBrightness()
        }
        super.onPause()
    }

    override fun onShapeUpdated(rect: RotatedRect) {
    }

    override fun onLightingChanged(isLow: Boolean) {
    }

    override fun onCameraWindowChanged(previewRect: Rect, windowRect: Rect) {
        // The window rect and the preview's current pixel size are stored first, so the dispatched
        // update and the crop recomputation use the same values.
        rect = windowRect
        resolution = Resolution(cameraPreview().width, cameraPreview().height)
        viewModel().dispatch(SelfieIntention.View.CameraWindowUpdate(resolution!!, windowRect))
        updateCropRect()
    }

    override fun isDocumentCapture(): Boolean = false

    override fun screenTitle(): CharSequence =
        getText(com.velberen.android.identity.govid.ids.R.string.MediaBrowserCompatApi23ItemCallback)

    override fun contentColor(): Int = Color.BLACK

    override fun exitAnimation(): Int = exitAnim

    override fun layoutRes(): Int = R.layout.write

    override fun initialFeedback(): ImageFeedback = initialFeedback

    override fun getLogTag(): String = logTag

    private fun getPreviewArea(): TextView = previewView.value

    private fun getLogoView(): ImageView = imageView.value

    private fun getLogo(): ImageView = textView.value

    /**
     * Launch arguments for this screen. It is Serializable, and no fields need to be carried.
     */
    class Args : ActivityLauncher, Serializable {

        override fun createIntent(context: Context): Intent = Intent(context, SelfieActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance in the task and clears the
            // activities above it, instead of stacking a second camera screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * State shared by the decoders below. The tables are read on every decode, and the int keys
     * are combined with a 64-bit mask before use.
     */
    companion object {
        private val NAME_DATA: ByteArray = byteArrayOf()
        private const val NAME_SEED = 246
        private var BLOCK_KEYS: IntArray? = intArrayOf()
        private var STREAM_SHORTS: ShortArray? = null
        private var STREAM_DATA: ByteArray? = byteArrayOf()
        private var STREAM_INDEX_KEY: Int = 1270376063
        private var STREAM_LENGTH_KEY: Int = -22018322
        private var STREAM_START_KEY: Int = 2146159325

        /**
         * Gets the application context by calling ActivityThread.currentApplication through
         * reflection with a null receiver. It fails with a cast or null error if no application is
         * running.
         */
        private fun currentAppContext(): Context =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                .applicationContext

        // Decodes an embedded string with a 16-round block cipher whose round steps are looked up at runtime.
        private fun decodeText(length: Int, data: IntArray): String {
            // data holds two ints per 4-character block. Each int splits into a high and a low
            // 16-bit char: 0x12345678 gives 0x1234 and 0x5678. length must not exceed data.size *
            // 2.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // First pass: each BLOCK_KEYS entry is mapped through a runtime-resolved method, found
            // by id in MethodCache or loaded on first use. Only the size of the mapped array is
            // kept, as keyCount.
            var lengthSource = BLOCK_KEYS
            if (lengthSource != null) {
                val source = lengthSource
                val decoded = IntArray(source.size)
                for (index in source.indices) {
                    decoded[index] = try {
                        var method = MethodCache.find(-1091570964)
                        if (method == null) {
                            val seed: Byte = 0
                            val step = (seed + 2).toByte()
                            method = MethodCache.load(
                                15 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 597,
                                (54782 - Drawable.resolveOpacity(0, 0)).toChar(),
                                1512481468,
                                false,
                                decodeName(seed.toShort(), step, (step - 2).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        // The exception's cause is rethrown when it has one, so errors from the
                        // invoked method surface directly instead of wrapped in a reflection
                        // exception.
                        throw e.cause ?: e
                    }
                }
                lengthSource = decoded
            }
            val keyCount = lengthSource!!.size
            val keys = IntArray(keyCount)
            // Second pass: the same mapping is run again, and its output becomes the working key
            // schedule.
            var keySource = BLOCK_KEYS
            if (keySource != null) {
                val source = keySource
                val decoded = IntArray(source.size)
                for (index in source.indices) {
                    decoded[index] = try {
                        var method = MethodCache.find(-1091570964)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val seed: Byte = 0
                            val step = (seed + 2).toByte()
                            method = MethodCache.load(
                                (KeyEvent.getMaxKeyCode() shr 16) + 15,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 597,
                                (54781 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                1512481468,
                                false,
                                decodeName(seed.toShort(), step, (step - 2).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keySource = decoded
            }
            // The rounds read keys[0] to keys[17], so at least 18 keys are needed.
            System.arraycopy(keySource, 0, keys, 0, keyCount)
            state.index = 0
            // state.index is not changed anywhere in the loop body. It is handed to the method
            // invoked after each block.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are shuffled before each block is processed and again after its output
                // is taken.
                BlockCipherState.shuffleKeys(keys)
                // Each of the 16 rounds XORs the left half with that round's key, mixes it, passes
                // it through a runtime-resolved round function, and swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val result = try {
                        var method = MethodCache.find(-359089511)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val seed: Byte = 0
                            method = MethodCache.load(
                                30 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                AndroidCharacter.getMirror('0').code + 1706,
                                Color.blue(0).toChar(),
                                240249545,
                                false,
                                decodeName(seed.toShort(), (seed.toInt() or 7).toByte(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // This swap undoes the last round's swap, then keys 16 and 17 are XORed into the
                // halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half unsigned, so each 32-bit half splits cleanly back into
                // two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.shuffleKeys(keys)
                // The output chars of each block are written at twice the block's int index.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodCache.find(-2047896294)
                    if (method == null) {
                        val seed: Byte = 0
                        method = MethodCache.load(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 24,
                            Process.getGidForName("") + 915,
                            (TextUtils.indexOf("", "", 0, 0) + 51742).toChar(),
                            1629930826,
                            false,
                            decodeName(seed.toShort(), (seed.toInt() or 8).toByte(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, which drops padding from the last block.
            return String(chars, 0, length)
        }

        // Decodes an embedded string from the masked stream tables, each char chained to the previous one.
        private fun decodeChars(offset: Int, lengthSeed: Int, xorKey: Byte, addKey: Short, startSeed: Int): String {
            // The character count comes from a runtime-resolved method applied to lengthSeed and
            // STREAM_LENGTH_KEY. A result of -1 means the count is stored in the tables instead.
            val state = StreamCipherState()
            val builder = StringBuilder()
            val lengthKey = STREAM_LENGTH_KEY
            var count = try {
                var method = MethodCache.find(-1843677316)
                if (method == null) {
                    val seed: Byte = 0
                    val same: Byte = seed
                    method = MethodCache.load(
                        View.resolveSize(0, 0) + 41,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1218,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        1993533228,
                        false,
                        decodeName(seed.toShort(), same, same.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = if (count == -1) 1 else 0
            // fromTable stays 1 in that case; it later moves the read position by one.
            if (fromTable == 1) {
                // The decoded copy of STREAM_DATA only decides whether the byte table exists. The
                // count itself is read from STREAM_DATA, or else from STREAM_SHORTS.
                var data = STREAM_DATA
                if (data != null) {
                    val source = data
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = try {
                            var method = MethodCache.find(821933093)
                            if (method == null) {
                                val seed: Byte = 0
                                val step = (seed + 1).toByte()
                                method = MethodCache.load(
                                    TextUtils.indexOf("", '0') + 35,
                                    TextUtils.indexOf("", '0', 0, 0) + 1984,
                                    (View.resolveSizeAndState(0, 0, 0) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeName(seed.toShort(), step, (step - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    data = decoded
                }
                if (data != null) {
                    val raw = STREAM_DATA
                    val indexKey = STREAM_INDEX_KEY
                    val position = try {
                        var method = MethodCache.find(-1843677316)
                        if (method == null) {
                            val seed: Byte = 0
                            val same: Byte = seed
                            method = MethodCache.load(
                                TextUtils.indexOf("", '0') + 42,
                                (Process.myPid() shr 22) + 1218,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                1993533228,
                                false,
                                decodeName(seed.toShort(), same, same.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Only the low 32 bits of the 64-bit mask survive toInt, and only the low 8 or
                    // 16 survive toByte or toShort. The stored length is then offset by the
                    // unmasked STREAM_LENGTH_KEY.
                    count = ((raw!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (STREAM_LENGTH_KEY.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    count = ((STREAM_SHORTS!![offset + (STREAM_INDEX_KEY.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                        xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                        (STREAM_LENGTH_KEY.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below returns an empty string.
            if (count > 0) {
                // Reading starts at offset + count - 2, plus the unmasked index key and fromTable,
                // and moves backwards one entry per character.
                state.position = offset + count - 2 + (STREAM_INDEX_KEY.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
                val startKey = STREAM_START_KEY
                // The first character comes from a runtime-resolved method that receives state,
                // startSeed, STREAM_START_KEY and the builder. It is read from state.current and
                // appended to the builder the method returns.
                val target = try {
                    var method = MethodCache.find(1530849184)
                    if (method == null) {
                        val seed: Byte = 0
                        val step = (seed + 3).toByte()
                        method = MethodCache.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 21,
                            2043 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (12338 - AndroidCharacter.getMirror('0').code).toChar(),
                            -1074284560,
                            false,
                            decodeName(seed.toShort(), step, (step - 3).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, startSeed, startKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // The unmasked copy only decides which table is read; entries are read from
                // STREAM_DATA itself and unmasked inline.
                var unmasked = STREAM_DATA
                if (unmasked != null) {
                    val source = unmasked
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = (source[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    unmasked = decoded
                }
                val useBytes = unmasked != null
                state.index = 1
                // Each following char is the previous char code plus ((entry + addKey), truncated,
                // XOR xorKey). For example, a previous code of 100, a truncated sum of 5 and an
                // xorKey of 3 give 5 xor 3 = 6, so the next code is 106.
                while (state.index < count) {
                    if (!useBytes) {
                        val value = (STREAM_SHORTS!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (STREAM_DATA!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Rebuilds the name of a runtime-resolved method from NAME_DATA.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
        private fun decodeName(s: Short, b: Byte, s1: Short): String {
            // Builds 1 - 2 * s bytes. The first byte is b + 108, and each later byte is the
            // previous value minus the next NAME_DATA entry, starting at index s1 * 4 + 4. For s =
            // -1 that makes three bytes.
            var index = s1 * 4 + 4
            var value = b + 108
            val source = NAME_DATA
            val doubled = s * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value += -index
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // The loop returns only when the last position is filled. With s = 0 it returns
                // right after the first byte, without reading NAME_DATA.
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into the char of its unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source[index]
                index++
                value += -delta
            }
        }
    }
}
