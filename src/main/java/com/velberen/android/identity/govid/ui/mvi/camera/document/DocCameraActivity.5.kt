/*
 * Drives the document-capture camera screen on top of CameraActivity: it picks the layout and
 * guide animations, decides whether a preview image may be shown, and turns camera events into
 * view-model intents. The view model receives StartCamera once a coroutine scope is bound, a
 * CaptureImage intent for each analyzer result and StopCamera from onStop, while onChanged passes
 * every new view state to renderState. Detection updates resize, move and rotate the overlay view
 * to match an OpenCV RotatedRect, and updateOverlay toggles the preview's animation. Several views
 * are looked up lazily by id on first access, so reads that come before the content view is set
 * find nothing.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import org.opencv.core.RotatedRect
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.document.DocAnalyzerResult
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.utils.extensions.dimenFromAttr
import kotlinx.coroutines.CoroutineScope

abstract class DocCameraActivity : CameraActivity() {

    /**
     * Pulse animation, loaded in setupView only when the preview view exists; it stays null
     * otherwise.
     */
    private var overlayAnimation: Animation? = null
    private val previewViewLazy = lazy {
        findViewById<View?>(com.velberen.android.identity.govid.ui.R.id.doc_preview_image_view)
    }
    /**
     * Evaluated once on first read from the display rotation: 90 or 270 degrees gives Landscape, 0
     * or 180 gives Portrait. Because the result is cached, a later rotation of the same activity
     * instance is not reflected.
     */
    private val orientationLazy = lazy {
        if (window.windowManager.defaultDisplay.rotation == Surface.ROTATION_90 ||
            window.windowManager.defaultDisplay.rotation == Surface.ROTATION_270
        ) {
            CameraOrientation.Landscape
        } else {
            CameraOrientation.Portrait
        }
    }
    private val contentViewLazy = bindView(com.velberen.android.identity.govid.ui.R.id.doc_content)
    private val previewProxyLazy = bindView(com.velberen.android.identity.govid.ui.R.id.doc_preview)
    private val overlayViewLazy = lazy {
        findViewById<View?>(com.velberen.android.identity.govid.ui.R.id.doc_overlay)
    }
    private val frameDrawable = com.velberen.android.identity.govid.ui.R.drawable.sg_doc_frame
    /**
     * Taken from the graph when the activity instance is constructed, not when fingerprint is
     * first read.
     */
    private val fingerprintRepo = GovIdActivity.graph().fingerprintRepo
    /**
     * Must be assigned before any read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var configuration: GovIdConfiguration
    private var readIndex = 0
    private var guideRes = 0
    /**
     * When true, canShowPreview returns false even if hasPreview() holds.
     */
    private val showGuide: Boolean
    private val viewModelLazy: Lazy<MviViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect>>
    /**
     * Applied to the overlay's GradientDrawable after each detection whose rectangle has a
     * positive area.
     */
    private val cornerRadii: FloatArray
    private val sessionViewLazy: Lazy<View?>
    private val feedbackLazy: Lazy<ImageFeedback>

    /**
     * The title is whatever dispatch returns with this activity as its only argument. It is cast
     * to String, so any other result type throws ClassCastException.
     */
    final override fun headerText(): CharSequence {
        val step = branchSeed + 125
        branchState = step % 128
        val args = arrayOf<Any?>(this)
        val title: String
        if (step % 2 != 0) {
            title = dispatch(
                args, -876767765, 876767780,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(4) - 42248456
            ) as String
            val fault = 17 / 0
        } else {
            title = dispatch(
                args, -876767765, 876767780,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(4) - 42248456
            ) as String
        }
        val after = branchState + 1
        branchSeed = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return title
    }

    /**
     * Always the cached value from orientationLazy, so getOverlayAnim and any other reader see the
     * same orientation for the life of the instance.
     */
    final override val orientation: CameraOrientation
        get() {
            val step = branchState + 47
            branchSeed = step % 128
            val value = orientationLazy.value
            val after = branchSeed + 69
            branchState = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Returns the session view's bounds grown by the theme's border width on each side and clamped
     * to the content view's size, or null when the session view is missing or not VISIBLE.
     * Example: border 4 px, view bounds (2, 10, 300, 500), content 320x480 gives Rect(0, 6, 304,
     * 480).
     */
    final override val previewRect: Rect?
        get() {
            val step = branchSeed + 43
            branchState = step % 128
            val view = sessionView
            if (view != null) {
                val inner = branchSeed + 101
                branchState = inner % 128
                if (view.visibility == View.VISIBLE) {
                    // Converting the dimension to Int drops any fractional pixel, so a 4.7 px
                    // border grows the rectangle by 4 px.
                    val margins = dimenFromAttr(com.velberen.gravity.primitives.R.attr.border_width).toInt()
                    val left = maxOf(0, view.left - margins)
                    val top = maxOf(0, view.top - margins)
                    val right = minOf(contentView.width, view.right + margins)
                    val bottom = minOf(contentView.height, view.bottom + margins)
                    val rect = Rect(left, top, right, bottom)
                    val after = branchSeed + 37
                    branchState = after % 128
                    return rect
                }
            }
            return null
        }

    val previewViewProxy: View
        get() {
            val step = branchSeed + 87
            branchState = step % 128
            val view = previewProxyLazy.value
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val after = branchState + 89
            branchSeed = after % 128
            return view
        }

    val fingerprint: ClientFingerprintRepo
        get() {
            val step = branchState + 3
            branchSeed = step % 128
            val repo = fingerprintRepo
            if (step % 2 == 0) {
                val fault = 96 / 0
            }
            return repo
        }

    /**
     * True only when hasPreview() holds and showGuide is false; every other combination yields
     * false.
     */
    final override fun canShowPreview(): Boolean {
        if (hasPreview()) {
            var step = branchState
            val inner = step + 71
            branchSeed = inner % 128
            if (!showGuide) {
                step += 89
                branchSeed = step % 128
                return true
            }
        }
        return false
    }

    /**
     * The flag comes from the DataLayer that Graph.dispatch returns for the current graph. The
     * cast means a different result type throws ClassCastException.
     */
    final override fun isFeatureEnabled(): Boolean {
        val step = branchSeed + 15
        branchState = step % 128
        val enabled: Boolean
        if (step % 2 != 0) {
            val args = arrayOfNulls<Any>(1)
            enabled = (Graph.dispatch(
                args, 1477998919, -1477998917,
                System.identityHashCode(GovIdActivity.graph().also { args[0] = it })
            ) as DataLayer).isFeatureEnabled()
            val fault = 43 / 0
        } else {
            val args = arrayOfNulls<Any>(1)
            enabled = (Graph.dispatch(
                args, 1477998919, -1477998917,
                System.identityHashCode(GovIdActivity.graph().also { args[0] = it })
            ) as DataLayer).isFeatureEnabled()
        }
        return enabled
    }

    /**
     * May be null when the layout has no session view; previewRect then returns null.
     */
    val sessionView: View?
        get() {
            val step = branchSeed + 75
            branchState = step % 128
            val value = sessionViewLazy.value
            val after = branchSeed + 95
            branchState = after % 128
            return value
        }

    /**
     * super.setupView runs first. If the preview view exists, it gets the background resource
     * returned by dispatch, is made VISIBLE, is tagged with that resource and gets the pulse
     * animation loaded. Preview preparation and the follow-up dispatch run only when hasPreview()
     * is true, after the background is in place.
     */
    final override fun setupView() {
        val step = branchSeed + 69
        branchState = step % 128
        super.setupView()
        val backgroundRes = dispatch(
            arrayOf<Any?>(this), -1460727973, 1460727985,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(6) - 244499125
        ) as Int
        val view = previewView()
        if (view != null) {
            val inner = branchSeed + 45
            branchState = inner % 128
            view.background = AppCompatResources.getDrawable(this, backgroundRes)
            view.visibility = View.VISIBLE
            // The tag lets later code read back which background resource this view was given.
            view.setTag(com.velberen.android.identity.govid.ids.R.id.background_res_tag, resourceTag(backgroundRes))
            overlayAnimation = AnimationUtils.loadAnimation(
                this,
                com.velberen.android.identity.govid.ui.R.anim.doc_guide_pulse
            )
        }
        if (hasPreview()) {
            preparePreview()
            dispatch(arrayOf<Any?>(this), -931261703, 931261708, System.identityHashCode(this))
        }
    }

    final override fun getLayoutRes(): Int {
        val step = branchSeed + 53
        branchState = step % 128
        val layout = com.velberen.android.identity.govid.ui.R.layout.sg_doc
        val after = branchState + 5
        branchSeed = after % 128
        return layout
    }

    final override fun getGuideRes(): Int {
        var step = branchSeed
        val check = step + 93
        branchState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        val res = guideRes
        step += 123
        branchState = step % 128
        return res
    }

    /**
     * The guide animation follows the cached orientation, so it matches the rotation at the moment
     * orientation was first read.
     */
    final override fun getOverlayAnim(): Int =
        when (orientation) {
            CameraOrientation.Landscape -> {
                val step = branchState + 35
                branchSeed = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                com.velberen.android.identity.govid.ui.R.anim.doc_guide_landscape
            }
            is CameraOrientation.Portrait -> {
                val step = branchSeed + 89
                branchState = step % 128
                com.velberen.android.identity.govid.ui.R.anim.doc_guide_portrait
            }
        }

    /**
     * Served from feedbackLazy, so the same ImageFeedback instance is returned on each read.
     */
    final override val feedback: ImageFeedback
        get() {
            val step = branchSeed + 51
            branchState = step % 128
            val value = feedbackLazy.value
            if (step % 2 != 0) {
                val fault = 13 / 0
            }
            val after = branchState + 97
            branchSeed = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    final override fun getReadIndex(): Int {
        val step = branchSeed + 57
        val state = step % 128
        branchState = state
        val index = readIndex
        val after = state + 95
        branchSeed = after % 128
        if (after % 2 == 0) {
            val fault = 82 / 0
        }
        return index
    }

    /**
     * The cast requires a DocAnalyzerResult; any other AnalyzerResult subtype throws
     * ClassCastException. Each result becomes a CaptureImage intent with its flag set to true.
     */
    final override fun onAnalyzerResult(result: AnalyzerResult) {
        viewModel.consume(DocCameraIntention.View.CaptureImage(true, result = result as DocAnalyzerResult))
        val step = branchState + 107
        branchSeed = step % 128
    }

    /**
     * Every emitted view state is passed to renderState on delivery.
     */
    override fun onChanged(state: DocCameraViewState) {
        val step = branchState + 17
        branchSeed = step % 128
        renderState(state)
        val after = branchSeed + 11
        branchState = after % 128
        if (after % 2 != 0) {
            val fault = 67 / 0
        }
    }

    /**
     * super.bindScope runs first, so the scope is bound before the view model receives
     * StartCamera.
     */
    final override fun bindScope(scope: CoroutineScope) {
        val step = branchSeed + 31
        branchState = step % 128
        super.bindScope(scope)
        viewModel.consume(DocCameraIntention.View.StartCamera)
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    final override fun updateDetection(showWheel: Boolean, rect: RotatedRect?) {
        val step = branchSeed + 33
        branchState = step % 128
        // Logs the showWheel flag and the rectangle through the class logger before any view is
        // touched.
        val logger = logger()
        val logArgs = arrayOf<Any?>(showWheel, rect)
        val decodeSeed = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 26).toByte()
        val encoded = charArrayOf()
        val decodeLength = TextUtils.indexOf("", "") + 52
        val decoded = arrayOfNulls<Any>(1)
        decode(decodeSeed, encoded, decodeLength, decoded)
        val call = arrayOf<Any?>(logger, (decoded[0] as String).intern(), logArgs)
        ClassLogger.dispatch(call, -138355688, 138355694, System.identityHashCode(logger))
        // The overlay is shown only while showWheel is true; GONE also removes it from layout.
        overlayView().visibility = if (showWheel) View.VISIBLE else View.GONE
        // onRectDetected runs with the preview view whenever a rectangle is supplied, whether or
        // not the wheel is shown.
        if (rect != null) {
            val inner = branchSeed + 67
            branchState = inner % 128
            val view = previewView()
            if (view != null) {
                val nested = branchState + 119
                branchSeed = nested % 128
                onRectDetected(this, view)
            }
        }

        // With showWheel true, a null rect throws NullPointerException at the !! operator, so
        // callers must pass a rectangle whenever the wheel is shown. A rectangle with zero area
        // leaves the overlay's size and position unchanged.
        if (showWheel && rect!!.size.area() > 0.0) {
            // The view is laid out as the unrotated box: its size is the rectangle's size and its
            // left and top margins are the center minus half that size. The rotation is then
            // applied around the view's pivot, which defaults to its center. Example: center (200,
            // 150), size 120x80, angle 15 gives width 120, height 80, margins (140, 110) and
            // rotation 15 degrees.
            with(overlayView().layoutParams as ViewGroup.MarginLayoutParams) {
                overlayView().rotation = rect.angle.toFloat()
                width = rect.size.width.toInt()
                height = rect.size.height.toInt()
                setMargins(
                    (rect.center.x - rect.size.width / 2.0).toInt(),
                    (rect.center.y - rect.size.height / 2.0).toInt(),
                    0,
                    0,
                )
                // Assigning the params back is what makes the view lay out again with the new size
                // and margins.
                overlayView().layoutParams = this
            }

            // updateView receives the rectangle's width multiplied by a Float factor returned from
            // dispatch. After that, the overlay background gets cornerRadii; that background must
            // be a GradientDrawable or the cast throws.
            updateView(
                rect.size.width.toFloat() * (dispatch(
                    arrayOf<Any?>(this), -645190937, 645190938,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132018890)
                        .substring(0, 6).codePointAt(1) + 821953091
                ) as Float)
            )
            (overlayView().background as GradientDrawable).setCornerRadii(cornerRadii)
        }
    }

    /**
     * super.updateOverlay always runs first. Nothing further happens when there is no preview view
     * or when waiting is true. Otherwise, a VISIBLE preview view has toggleAnimation called on it.
     */
    final override fun updateOverlay(prepare: Boolean, analyze: Boolean, waiting: Boolean) {
        val step = branchState + 11
        branchSeed = step % 128
        super.updateOverlay(prepare, analyze, waiting)
        val view = previewView()
        if (view != null) {
            val inner = branchSeed + 99
            branchState = inner % 128
            if (inner % 2 != 0) {
                val fault = 93 / 0
                if (waiting) {
                    return
                }
            } else if (waiting) {
                return
            }
            if (view.visibility == View.VISIBLE) {
                val nested = branchSeed + 3
                branchState = nested % 128
                if (nested % 2 != 0) {
                    toggleAnimation(view, true)
                } else {
                    toggleAnimation(view, false)
                }
            }
        }
    }

    /**
     * Every stop sends StopCamera, which pairs with the StartCamera sent from bindScope. The
     * intent is consumed before super.onStop runs.
     */
    override fun onStop() {
        val step = branchSeed + 61
        branchState = step % 128
        viewModel.consume(DocCameraIntention.View.StopCamera)
        super.onStop()
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The status bar is hidden only when a preview is present, the window has just gained focus
     * and the device runs API 30 or later, where window.insetsController exists. On older versions
     * nothing is hidden here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasPreview()) {
            val step = branchSeed + 87
            branchState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    val inner = branchSeed + 45
                    branchState = inner % 128
                    // Only status bars are hidden; navigation bars keep their current state.
                    insetsController.hide(WindowInsets.Type.statusBars())
                    if (inner % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }
        }
        val after = branchState + 91
        branchSeed = after % 128
    }

    companion object {
        private var decodeKeyFirst = '\u0000'
        private var decodeKeySecond = '\u0000'
        private var decodeKeyThird = '\u0000'
        private var decodeKeyFourth = '\u0000'

        // Rolling counters whose parity steers the guarded branches in each member
        private var branchState = 0
        private var branchSeed = 0
    }
}
