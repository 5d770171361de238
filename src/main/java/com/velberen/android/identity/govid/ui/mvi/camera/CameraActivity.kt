package com.velberen.android.identity.govid.ui.mvi.camera

import android.os.Bundle
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.camerax.CameraXCameraController
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope
import org.opencv.core.RotatedRect

/**
 * The base of the capture screens (document and selfie): it shows the screen's layout with the
 * camera preview in [R.id.govid_camera_preview], runs the camera through [controller], hears the
 * image processor (as its listener) and turns its notices into the screen's feedback, capture and
 * error calls, and offers the capture and cancel buttons. The screen gives what it captures, its
 * orientation, its feedback and its analytics pages.
 */
abstract class CameraActivity<I, VS, SE> : GovIdActivity<I, VS, SE>(), ImageProcessorListener {

    /**
     * Leaving the camera goes through a confirmation rather than closing at once.
     */
    override val backBehavior: BackBehavior = BackBehavior.Exit.WithConfirmation

    /**
     * Read on each access, so the page reported follows the auto-capture setting as it is now.
     */
    override val page: IdentityAnalytic.Page
        get() = capturePage(isAutoCaptureEnabled())

    /** The camera the screen shows, its preview in the preview container. */
    val controller: CameraController by lazy {
        // Built on first use, and it needs the preview view, so it must not be touched before
        // setContentView in onCreate.
        CameraXCameraController(this, cameraPreview() as ViewGroup, this, lifecycleScope, graph.errorHandler, logger)
    }

    private val classLogger: ClassLogger by lazy { logger.classLogger(this::class) }

    private var currentFeedback: ImageFeedback? = null

    // region The screen's parts
    protected abstract fun layoutRes(): Int
    abstract fun captureType(): CaptureType
    abstract fun cameraOrientation(): CameraOrientation
    abstract fun isDocumentCapture(): Boolean
    abstract fun initialFeedback(): ImageFeedback
    abstract fun showFeedback(feedback: ImageFeedback)
    abstract fun feedbackPage(feedback: ImageFeedback): IdentityAnalytic.Page
    abstract fun capturePage(autoCapture: Boolean): IdentityAnalytic.Page
    abstract fun onCaptureButtonClicked()
    abstract fun onCaptureError(error: Throwable)
    abstract fun overlayRect(): Rect
    open fun clearFeedback() = Unit
    open fun isMirrored(): Boolean = false
    open fun isCaptureLocked(): Boolean = false
    open fun isFaceDetectionEnabled(): Boolean = false
    open fun isAutoCaptureEnabled(): Boolean = false
    open fun saveAutoCapture(enabled: Boolean) = Unit
    open fun onImageAnalyzed(result: AnalyzerResult<Frame>) = Unit
    open fun onAutoCaptureToggled(enabled: Boolean) = saveAutoCapture(enabled)
    open fun onAutoCaptureTimeout() = Unit
    open fun onDialogDismissed() = Unit
    open fun onShapeDetected(found: Boolean, rect: RotatedRect) = Unit
    open fun onShapeUpdated(rect: RotatedRect) = Unit
    open fun onLightingChanged(isLow: Boolean) = Unit
    open fun onCameraWindowChanged(previewRect: Rect, windowRect: Rect) = Unit
    open fun screenTitle(): CharSequence = ""
    open fun contentColor(): Int = 0
    open fun enterAnimation(): Int = android.R.anim.fade_in
    open fun exitAnimation(): Int = android.R.anim.fade_out
    open fun feedbackEnterAnimation(): Int = android.R.anim.fade_in
    open fun feedbackExitAnimation(): Int = android.R.anim.fade_out
    open fun getLogTag(): String = this::class.java.simpleName
    // endregion

    // region What the screens use of the base
    fun classLogger(): ClassLogger = classLogger
    fun identityLogger(): IdentityLogger = logger
    fun analyticsHandler(): IdentityAnalyticsHandler = analyticsHandler
    fun viewModel(): MviViewModel<I, VS, SE> = viewModel
    fun cameraController(): CameraController = controller
    /**
     * Throws when the layout has no view with this id, so every layout given by layoutRes() must
     * have it.
     */
    fun cameraPreview(): View = ActivityCompat.requireViewById(this, R.id.govid_camera_preview)
    /**
     * The toolbar, capture button and feedback container are optional; a layout without them gives
     * null here.
     */
    fun toolbar(): Toolbar? = findViewById(R.id.govid_camera_toolbar)
    fun titleView(): TextView = ActivityCompat.requireViewById(this, R.id.govid_camera_title)
    fun feedbackContainer(): View? = findViewById(R.id.govid_camera_feedback)

    /** The light level the sensor last gave, if it gave one. */
    fun lightLevel(): Int? = graph.lightDetector.getLightData().level.takeIf { it >= 0 }

    /** Where the preview stands on the screen, once it is laid out. */
    fun cameraFrame(): Rect? = cameraPreview().takeIf { it.width > 0 && it.height > 0 }
        ?.let { Rect(it.left, it.top, it.right, it.bottom) }

    /** Shows [feedback] unless it is the one shown, and reports its page. */
    fun updateFeedback(feedback: ImageFeedback) {
        // The processor can report the same feedback frame after frame; without this check each
        // frame would track the page again and restart the animation.
        if (feedback == currentFeedback) return
        currentFeedback = feedback
        analyticsHandler.track(feedbackPage(feedback))
        feedbackContainer()?.let { it.startAnimation(AnimationUtils.loadAnimation(this, feedbackEnterAnimation())) }
        showFeedback(feedback)
    }

    /** Back to the first feedback of the screen. */
    fun resetCaptureFeedback() {
        // Clearing first makes the initial feedback show and track even when it is already the
        // current one.
        currentFeedback = null
        updateFeedback(initialFeedback())
    }

    /** The preview size the camera picked. */
    fun updatePreviewResolution(resolution: Resolution) {
        classLogger.verbose(resolution)
        updatePreviewLayout()
    }

    /** A camera failure: logged and handed to the screen. */
    fun showCameraError(message: String, error: Throwable?) {
        // A null error becomes an IllegalStateException with the message, so the logger and the
        // screen always get a throwable.
        classLogger.error(error ?: IllegalStateException(message), message)
        onCaptureError(error ?: IllegalStateException(message))
    }

    /**
     * The part of the picture of [resolution] under [windowRect] (screen coordinates, the preview
     * standing at [frame]), mirrored for a mirrored preview.
     */
    fun calculateCropRect(windowRect: Rect, resolution: Resolution, frame: Rect, mirrored: Boolean): Rect {
        // Screen pixels to picture pixels, one scale for both axes. coerceAtLeast(1) avoids
        // dividing by zero for an unmeasured frame.
        val scale = resolution.width.toDouble() / frame.width.coerceAtLeast(1)
        val left = windowRect.left - frame.left
        val right = windowRect.right - frame.left
        // E.g. a picture 1080 wide on a frame 540 wide gives scale 2.0; a window top of 200 on a
        // frame at top 100 gives 200. toInt() truncates.
        val top = ((windowRect.top - frame.top) * scale).toInt()
        val bottom = ((windowRect.bottom - frame.top) * scale).toInt()
        // Mirroring measures from the frame's right edge and swaps the sides, so left stays below
        // right: a window from 50 to 250 on the 540 frame gives 580..980, not 100..500.
        return if (mirrored) {
            Rect(((frame.width - right) * scale).toInt(), top, ((frame.width - left) * scale).toInt(), bottom)
        } else {
            Rect((left * scale).toInt(), top, (right * scale).toInt(), bottom)
        }
    }

    /** A dialog shows over the camera: its frames aren't captured meanwhile. */
    fun showDialog() {
        // Turns the data layer's capture off until hideDialog turns it on again.
        graph.dataLayer.setEnabled(false)
    }

    /** No dialog over the camera: the one shown closes and capture goes on. */
    fun hideDialog() {
        // The shown dialog is dismissed before capture is turned back on.
        dialogPresenter().shown?.let { dialogPresenter().dismiss(it) }
        graph.dataLayer.setEnabled(true)
    }
    // endregion

    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        // Must come first: every step below looks up views of this layout.
        setContentView(layoutRes())
        overridePendingTransition(enterAnimation(), exitAnimation())
        setupToolbar()
        findViewById<View>(R.id.govid_camera_capture_button)?.setOnClickListener(CameraActivityButtonClickListener(this))
        findViewById<View>(R.id.govid_camera_cancel_button)?.setOnClickListener(CameraActivityCancelClickListener(this))
        // The listeners are in place before onScopeStarted, so the camera's first layout and
        // insets reach them.
        cameraPreview().addOnLayoutChangeListener(CameraActivityLayoutChangeListener(this))
        cameraPreview().setOnLongClickListener(CameraActivityLongClickListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(cameraPreview(), CameraActivityWindowInsetsListener(this))
        // Last, so the camera starts with the views and listeners set up.
        onScopeStarted(scope)
    }

    /** The screen's scope has started: the camera starts. */
    open fun onScopeStarted(scope: CoroutineScope) {
        // The first start resets, so the screen opens with initialFeedback().
        onCameraStateChanged(true, true)
    }

    /** The screen is in front again. */
    open fun onScopeResumed(scope: CoroutineScope) = Unit

    override fun onResume() {
        super.onResume()
        onScopeResumed(lifecycleScope)
    }

    /** The camera (re)started; [reset] tells that the feedback starts over. */
    open fun onCameraStateChanged(first: Boolean, reset: Boolean) {
        // With reset false the feedback shown stays as it is.
        if (reset) resetCaptureFeedback()
    }

    /** The layout is measured: the preview and overlay can be placed. */
    open fun onLayoutReady() {
        // Nothing happens until the preview has a size.
        cameraFrame()?.let { onCameraWindowChanged(it, overlayRect()) }
    }

    open fun setupToolbar() {
        toolbar()?.let { setSupportActionBar(it) }
        titleView().text = screenTitle()
    }

    fun onButtonClicked() {
        // While capture is locked the button does nothing.
        if (!isCaptureLocked()) onCaptureButtonClicked()
    }

    fun onCancelClicked() {
        // Goes the same way as the back key, so cancel follows the same back behaviour.
        onBackPressedDispatcher.onBackPressed()
    }

    fun updatePreviewLayout() {
        // Before the first layout the width is 0 and the placing waits for the layout listener.
        if (cameraPreview().width > 0) onLayoutReady()
    }

    /** A long press on the preview turns automatic capture on or off. */
    fun onPreviewLongClick(): Boolean {
        onAutoCaptureToggled(!isAutoCaptureEnabled())
        // True consumes the long press, so no click follows it.
        return true
    }

    /** The auto-capture menu item: its title shows the other mode's text once chosen. */
    fun handleMenuItem(menuItem: MenuItem, text1: SpannableString, text2: SpannableString, item: MenuItem): Boolean {
        // Any other item gives false and is left to other handlers.
        if (item.itemId != menuItem.itemId) return false
        val enabled = !isAutoCaptureEnabled()
        onAutoCaptureToggled(enabled)
        // text1 is shown once auto capture is on, text2 once it is off.
        menuItem.title = if (enabled) text1 else text2
        return true
    }

    fun restartCamera() {
        onCameraStateChanged(false, true)
    }

    fun applyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val bars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // The preview is padded by the system bars; the insets are returned as they came, so they
        // reach its children too.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return compat
    }

    // region The image processor's notices
    override fun onFeedback(feedback: ImageFeedback?) {
        // The views and currentFeedback are touched only on the UI thread; a null feedback clears
        // what is shown.
        runOnUiThread { if (feedback != null) updateFeedback(feedback) else clearFeedback() }
    }

    override fun onAnalyzed(frame: AnalyzerResult<Frame>?) {
        // Null results are dropped.
        if (frame != null) runOnUiThread { onImageAnalyzed(frame) }
    }

    override fun onFinished() = Unit

    override fun onStarted() = Unit

    override fun onError(error: Throwable?) {
        // A null error becomes an IllegalStateException without a message, since onCaptureError
        // takes no null.
        runOnUiThread { onCaptureError(error ?: IllegalStateException()) }
    }

    override fun onStatusChanged(active: Boolean) {
        // An inactive status is handed on as low lighting.
        runOnUiThread { onLightingChanged(!active) }
    }

    override fun onRectDetected(rect: RotatedRect) {
        runOnUiThread { onShapeUpdated(rect) }
    }
    // endregion
}
