/*
 * Runs the camera screen that captures one side of an identity document: it reads its Args from
 * the launching Intent, builds a DocCameraViewModel from the shared graph, and turns camera events
 * (analyzed frames, layout changes, capture taps, errors, dialog dismissal) into
 * DocCameraIntention values sent to that view model. The view model answers through render, which
 * enables or disables the capture button, and through side effects that open the image review
 * screen or a continue/discard dialog. Analyzer feedback drives the tip text and the lay-flat
 * guide animation. Many helpers live in the companion and take the activity inside an Object
 * array. Log messages, intent extra names and the dialog tag are produced at run time by the
 * decoders in the two companion objects.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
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
import com.velberen.android.identity.govid.common.internal.cameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.document.DocImageFeedback
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.DialogFragmentPresenter
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdDialog
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.ImageProcessorHelper
import com.velberen.android.identity.govid.ui.mvi.review.ImageReviewActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache
import runtime.PairCursor
import runtime.PlayfairState
import com.velberen.gravity.dialog.GravityDialog
import kotlin.Lazy
import kotlin.Unit

/**
 * Subclasses inherit the whole capture flow, with onStateChanged and adjustBottomViews as the open
 * hooks; Args.createIntent targets PortraitDocCameraActivity, and the camera plumbing itself comes
 * from CameraActivity through the overrides below.
 */
abstract class DocCameraActivity : CameraActivity<DocCameraIntention, DocCameraViewState, DocCameraSideEffect>() {

    /**
     * Assigned in showFeedback when a LayIdFlat feedback arrives; updateLocalizedOverlay reads it
     * only when that same feedback asks for the guide, so along that path it is set before its
     * first read.
     */
    private lateinit var guideAnimation: Animation
    /**
     * Lazy, so the logger and the analytics handler are created on first use through createLogger
     * and createAnalyticsHandler in the companion, not while the activity object is being
     * constructed.
     */
    private val loggerLazy: Lazy<ClassLogger> = lazy { createLogger(this) }
    private val analyticsHandlerLazy: Lazy<IdentityAnalyticsHandler> = lazy { createAnalyticsHandler(this) }
    /**
     * Each view is looked up through bindView and read with .value; the close and capture buttons
     * get their listeners in onScopeStarted, and the other views back the protected accessors
     * further down.
     */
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
    /**
     * The cast succeeds when viewModel holds the DocCameraViewModel returned by createViewModel;
     * every dispatch in this class and its companion goes through docViewModel() and so through
     * this lazy.
     */
    private val viewModelLazy: Lazy<DocCameraViewModel> = lazy { viewModel as DocCameraViewModel }
    private val clientFingerprintRepo: ClientFingerprintRepo = GovIdActivity.graph().fingerprintRepo
    /**
     * Read once when the activity object is constructed: the graph's data layer supplies the
     * configuration, and a default GovIdConfiguration is used when getConfiguration returns null.
     */
    protected var configuration: GovIdConfiguration = run {
        val os = arrayOfNulls<Any>(1)
        os[0] = GovIdActivity.graph()
        (os[0] as Graph).dataLayer.getConfiguration() ?: GovIdConfiguration()
    }
    /**
     * Start as the doc camera enter and exit animations; setEnterAnimation and setExitAnimation
     * replace them, and feedbackEnterAnimation and feedbackExitAnimation return whatever value is
     * current when they are called.
     */
    private var enterAnimationRes: Int = R.anim.doc_camera_enter
    private var exitAnimationRes: Int = R.anim.doc_camera_exit
    /**
     * Evaluated once from the configuration held at construction; assigning a new configuration
     * later does not change it.
     */
    private val featureEnabled: Boolean = configuration.isCaptureEnabled()
    private val iconAnimationFloat: Lazy<Float> = lazy { iconAnimationFloatFor(this) }
    /**
     * Eight floats written in place by setIconStub, so any index a call skips keeps the value an
     * earlier call stored.
     */
    private val iconStubRadii: FloatArray = FloatArray(8)
    private val localizedGuide: Lazy<View> = bindView(R.id.doc_camera_localized_guide)
    private val captureSideLabel: Lazy<String> = lazy(DocCameraActivityLambda13(this))
    private val shouldAnimateGuide: Lazy<Boolean> = lazy { shouldAnimateGuideFor(this) }
    /**
     * Taken from the platform's config_mediumAnimTime integer resource and converted to Long on
     * first read.
     */
    private val guideDelayMillis: Lazy<Long> = lazy { guideDelayMillisFor(this) }

    /**
     * Showing runs guideAnimation on the view and leaves the final visibility to the listener that
     * animateView installs; hiding sets GONE at once with no animation, so the guide also stops
     * taking layout space.
     */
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

    /**
     * Reached from handleSideEffect when the view model asks for the review screen; it logs a
     * verbose line, starts ImageReviewActivity with the capture details plus a trailing false
     * flag, and finishes this activity so it is removed from the back stack instead of staying
     * under the review screen.
     */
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
        // The length handed to decryptPlayfair is the application's package-name length minus 10,
        // with the Application obtained reflectively through ActivityThread.currentApplication;
        // the seed byte is 104 minus KeyEvent.getDeadChar(0, 0).
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 10
        val os1 = arrayOfNulls<Any>(1)
        decryptPlayfair(b, cs, i1, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOfNulls<Any>(0)
        // The decoded text is the log message and os[2] is an empty array, so verbose receives no
        // format arguments.
        logger.verbose(os[1] as String, *(os[2] as Array<*>))
        ImageReviewActivity.Args(imagePath, isFront, autoCaptured, hasGlare, hasBlur, false).launch(this)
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
        // dispatch picks its route from the three ints, the third computed from a code point of a
        // string resource; the result is cast to IdSize, so a selector landing on the Args route
        // fails with ClassCastException and an unknown one with IllegalArgumentException.
        os[0] = dispatch(
            os1, 2027613738, -2027613722,
            (c.getMethod("currentApplication").invoke(null) as Context).applicationContext.resources
                .getString(2132018642).substring(0, 6).codePointAt(2) + 105630922
        ) as IdSize
        val booleanValue = (os[0] as IdSize).isVariantFour
        var i4 = 4
        if (booleanValue) {
            val i5 = branchCounter + 103
            branchCounterShadow = i5 % 128
            if (i5 % 2 == 0) {
                i3 = 1
            }
            // Fills from i3 up to index 3, where i3 is 0 or 1 depending on the parity of
            // branchCounter + 103.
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

    /**
     * Computed once on first read and then reused by captureType, cameraOrientation,
     * isAutoCaptureEnabled, createViewModel, shouldAnimateGuideFor and dispatch; a later change to
     * the activity's intent is not picked up.
     */
    private val args: Lazy<Args> = lazy(DocCameraActivityLambda0(this))

    /** The views that [PortraitDocCameraActivity] moves around the search box (the guide frame). */
    protected val searchView: View get() = overlayView.value
    /**
     * The other layout views in the order bottom, top, extra and guide map to the tip text, guide
     * image, localized guide and preview; they are typed nullable, though each lazy holds a View.
     */
    protected val bottomView: View? get() = tipText.value
    protected val topView: View? get() = guideImage.value
    protected val extraView: View? get() = localizedGuide.value
    protected val guideView: View? get() = previewView.value

    /** How the guide is scaled on the preview. */
    protected val playbackInfo: GuideScale = GuideScale()

    /**
     * Returns the lazily created class logger; startImageReview and logDialogShown log through it.
     */
    fun logger(): ClassLogger = loggerLazy.value

    /**
     * Typed access to the view model for this class and the companion helpers, which receive the
     * activity and call it.
     */
    internal fun docViewModel(): DocCameraViewModel = viewModelLazy.value

    fun setEnterAnimation(res: Int) {
        enterAnimationRes = res
    }

    fun setExitAnimation(res: Int) {
        exitAnimationRes = res
    }

    override fun layoutRes(): Int = R.layout.govid_doc_camera

    /**
     * Front side when args.isFront is true, otherwise back; the analytics in capturePage and
     * onCaptureClicked branch on the same flag.
     */
    override fun captureType(): CaptureType = if (args.value.isFrontSide()) CaptureType.DocFront else CaptureType.DocBack

    /**
     * Derived from the document type in args through the cameraOrientation extension;
     * guideAnimationRes and orientationLabel branch on this value.
     */
    override fun cameraOrientation(): CameraOrientation = args.value.documentType.cameraOrientation

    override fun isDocumentCapture(): Boolean = true

    /**
     * Automatic capture follows the launch argument, which is false when the intent carries no
     * such extra.
     */
    override fun isAutoCaptureEnabled(): Boolean = args.value.autoCapture

    override fun initialFeedback(): ImageFeedback = DocImageFeedback.Default

    override fun feedbackEnterAnimation(): Int = enterAnimationRes

    override fun feedbackExitAnimation(): Int = exitAnimationRes

    /**
     * The autoCapture parameter is not used: the page depends only on the side and on
     * args.isAlternate, and the choice is made in the companion's capturePage.
     */
    override fun capturePage(autoCapture: Boolean): IdentityAnalytic.Page =
        capturePage(arrayOf<Any?>(this, args.value.isAlternate)) as IdentityAnalytic.Page

    /**
     * The feedback value is ignored, so every feedback reports the same page as capture.
     */
    override fun feedbackPage(feedback: ImageFeedback): IdentityAnalytic.Page = capturePage(isAutoCaptureEnabled())

    // The feedback shows as the tip under the frame; laying the ID flat shows the localized guide.
    override fun showFeedback(feedback: ImageFeedback) {
        // INVISIBLE hides the tip while keeping its space in the layout; every other feedback, and
        // None with visible set, shows the tip.
        tipText.value.visibility = if (feedback is DocImageFeedback.None && !feedback.visible) View.INVISIBLE else View.VISIBLE
        val layFlat = feedback as? DocImageFeedback.LayIdFlat
        if (layFlat != null) {
            // The animation is reloaded on every lay-flat feedback, picking the landscape or
            // portrait resource through guideAnimationRes, so updateLocalizedOverlay runs a fresh
            // instance each time.
            guideAnimation = android.view.animation.AnimationUtils.loadAnimation(this, guideAnimationRes(arrayOf<Any?>(this)) as Int)
        }
        // layFlat?.showGuide == true is false for any other feedback type, so feedback that is not
        // lay-flat hides the localized guide.
        updateLocalizedOverlay(localizedGuide.value, layFlat?.showGuide == true)
    }

    override fun onCaptureButtonClicked() {
        // The companion's onCaptureClicked records the side-specific tap event and then asks the
        // view model to capture.
        onCaptureClicked(arrayOf<Any?>(this))
    }

    override fun onCaptureError(error: Throwable) {
        // A throwable with no message is reported with an empty string; the throwable itself
        // travels along with it.
        docViewModel().dispatch(DocCameraIntention.ViewModel.CaptureError(error.message.orEmpty(), error))
    }

    override fun onImageAnalyzed(result: AnalyzerResult<Frame>) {
        // Each analyzed frame result goes straight to the view model without being inspected here.
        docViewModel().dispatch(DocCameraIntention.View.FrameAnalyzed(result))
    }

    override fun onDialogDismissed() {
        // Clears the dialog flag in the view model, the same update the dialog's continue button
        // sends.
        docViewModel().dispatch(DocCameraIntention.View.DialogUpdate(false))
    }

    /**
     * The overlay view's bounds in its parent's coordinates, copied into the model Rect.
     */
    override fun overlayRect(): Rect = overlayView.value.let { Rect(it.left, it.top, it.right, it.bottom) }

    override fun onCameraWindowChanged(previewRect: Rect, windowRect: Rect) {
        // The preview's width and height become a Resolution and the window rect is passed
        // unchanged; adjustBottomViews runs after the dispatch and does nothing unless a subclass
        // overrides it.
        docViewModel().dispatch(
            DocCameraIntention.View.LayoutUpdate(
                com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution(previewRect.width, previewRect.height),
                windowRect
            )
        )
        adjustBottomViews()
    }

    /**
     * Calls super first, wires the close and capture clicks to the shared CameraActivity
     * listeners, then asks the view model to start the camera with a fresh StartCamera.
     */
    override fun onScopeStarted(scope: CoroutineScope) {
        super.onScopeStarted(scope)
        closeButton.value.setOnClickListener(com.velberen.android.identity.govid.ui.mvi.camera.CameraActivityCancelClickListener(this))
        captureButton.value.setOnClickListener(com.velberen.android.identity.govid.ui.mvi.camera.CameraActivityButtonClickListener(this))
        docViewModel().dispatch(DocCameraIntention.View.StartCamera())
    }

    override fun onStop() {
        // The stop request is dispatched before super.onStop, while this activity is still inside
        // its own stopping callback.
        docViewModel().dispatch(DocCameraIntention.View.StopCamera)
        super.onStop()
    }

    /**
     * Gathers the dependencies from the shared graph. The helper gets lightLevel as a lambda, so
     * it reads the current light level each time it calls it. The view model's listener is this
     * activity, and its onDialogDismiss callback opens the discard dialog through logDialogShown.
     */
    override fun createViewModel(scope: CoroutineScope): MviViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect> {
        val graph = GovIdActivity.graph()
        val processor = graph.imageProcessor
        val helper = ImageProcessorHelper(processor, { lightLevel() }, graph.dataLayer, graph.logger)
        return DocCameraViewModel(
            processor, helper, graph.uploadImageManager, graph.imageUtils, graph.dataLayer, graph.lightDetector,
            graph.errorHandler, cameraController(), args = args.value, onDialogDismiss = { logDialogShown(arrayOf<Any?>(this)) },
            listener = this, scope = scope, logger = graph.logger
        )
    }

    override fun render(state: DocCameraViewState) {
        onStateChanged(state)
    }

    /** Shows the state: the capture button waits while a capture is under way. */
    open fun onStateChanged(state: DocCameraViewState) {
        // Enabled only when both flags are false; for example isCapturing false with isDialogShown
        // true gives false, so the button stays disabled while a dialog is up.
        captureButton.value.isEnabled = !state.isCapturing && !state.isDialogShown
    }

    /** Places the views under the search box; the portrait screen moves them where there is room. */
    open fun adjustBottomViews() = Unit

    override fun handleSideEffect(sideEffect: DocCameraSideEffect) {
        // ShowReviewScreen opens the review with glare and blur both false; ShowCameraError opens
        // the continue/discard dialog through logDialogShown.
        when (sideEffect) {
            is DocCameraSideEffect.ShowReviewScreen ->
                startImageReview(sideEffect.imagePath, sideEffect.isFront, sideEffect.isAutoCapture, false, false)
            is DocCameraSideEffect.ShowCameraError -> logDialogShown(arrayOf<Any?>(this))
        }
    }

    /** The scale of the guide on the preview. */
    class GuideScale {
        /**
         * Starts at 1.0 until a subclass sets another value.
         */
        var scale: Double = 1.0
    }

    /**
     * What the document camera captures: the side ([isFront]), whether the guide shows, the
     * flow's alternate pages, the flash, automatic capture, and the document.
     */
    class Args(
        val isFront: Boolean,
        val isShowGuide: Boolean,
        val isAlternate: Boolean,
        val isFlashEnabled: Boolean,
        val autoCapture: Boolean,
        val documentType: DocumentType
    ) : ActivityLauncher, Parcelable {

        /**
         * Reads the fields in the order writeToParcel writes them: five ints, where any nonzero
         * value means true, then the document type; !! throws if the parcel stored a null document
         * type.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<DocumentType>(DocumentType::class.java.classLoader)!!
        )

        /**
         * The same value as isFront; captureType and the helpers behind the analytics call it.
         */
        fun isFrontSide(): Boolean = isFront

        /**
         * Each field goes under the name extraName returns for its position, and fromIntent reads
         * it back with the same index; FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
         * existing instance of the target in the task before that instance is brought forward.
         */
        override fun createIntent(context: Context): Intent {
            val intent = Intent(context, targetActivityClass())
            intent.putExtra(extraName(0), isFront)
            intent.putExtra(extraName(1), isShowGuide)
            intent.putExtra(extraName(2), isAlternate)
            intent.putExtra(extraName(3), isFlashEnabled)
            intent.putExtra(extraName(4), autoCapture)
            intent.putExtra(extraName(5), documentType)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        // The screen for the document's orientation; only the portrait one exists.
        private fun targetActivityClass(): Class<*> = PortraitDocCameraActivity::class.java

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here must match the Parcel constructor; booleans are written as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isFront) 1 else 0)
            parcel.writeInt(if (isShowGuide) 1 else 0)
            parcel.writeInt(if (isAlternate) 1 else 0)
            parcel.writeInt(if (isFlashEnabled) 1 else 0)
            parcel.writeInt(if (autoCapture) 1 else 0)
            parcel.writeParcelable(documentType, flags)
        }

        /**
         * Named CREATOR so Android finds it as the Parcelable creator of Args; it also holds the
         * decoding of the extras' names.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            private val literalBytes: ByteArray = byteArrayOf()
            /**
             * Round keys read by decryptChars: firstKey and firstArgKey feed the first half-step
             * of each round, secondKey and secondArgKey the second.
             */
            private val secondKey: Char = '\u8c80'
            private val secondArgKey: Char = 'h'
            private val firstKey: Char = '\u06f5'
            private val firstArgKey: Char = '\ue98e'

            // The extras' names, in the order of the arguments; each decodes from an emptied table.
            private fun extraName(index: Int): String = when (index) {
                // Each index passes its own length to decryptString, computed at run time from
                // platform constants, together with an empty character array.
                0 -> decryptString(13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf())
                1 -> decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8, charArrayOf())
                2 -> decryptString(TextUtils.indexOf("", "") + 23, charArrayOf())
                3 -> decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 9, charArrayOf())
                4 -> decryptString(34 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf())
                else -> decryptString(21 - TextUtils.indexOf("", '0'), charArrayOf())
            }

            /**
             * Missing extras fall back field by field: isFront, isShowGuide and isAlternate to
             * true, flash and automatic capture to false, the document type to IdCard. For
             * example, an intent with no extras yields a front, guided, alternate IdCard capture
             * without flash or automatic capture.
             */
            fun fromIntent(intent: Intent): Args = Args(
                intent.getBooleanExtra(extraName(0), true),
                intent.getBooleanExtra(extraName(1), true),
                intent.getBooleanExtra(extraName(2), true),
                intent.getBooleanExtra(extraName(3), false),
                intent.getBooleanExtra(extraName(4), false),
                intent.getParcelableExtra<DocumentType>(extraName(5)) ?: DocumentType.IdCard
            )

            /**
             * decryptChars leaves its result in os[0]; interning makes every call that produces
             * equal text return the same String instance.
             */
            private fun decryptString(i: Int, cs: CharArray): String {
                val os = arrayOfNulls<Any>(1)
                decryptChars(i, cs, os)
                return (os[0] as String).intern()
            }

            // Decodes the characters pairwise in 16 rounds; each round step is done by a
            // method resolved through reflection, and the cursor is advanced the same way.
            private fun decryptChars(
                i: Int,
                cs: CharArray,
                os: Array<Any?>
            ) {
                // Reads the input two chars at a time, so an odd-sized array would read one past
                // its end on the last pair; the output buffer has the input's size and is cut to i
                // chars at the end.
                val cursor = DecodeCursor()
                val cs1 = CharArray(cs.size)
                cursor.index = 0
                val cs2 = CharArray(2)
                while (cursor.index < cs.size) {
                    cs2[0] = cs[cursor.index]
                    cs2[1] = cs[cursor.index + 1]
                    // The round sum starts at 58224 and drops by 40503 after each of the 16
                    // rounds, 648048 in total, so every round mixes in a different value.
                    var i4 = 58224
                    for (i5 in 0 until 16) {
                        val c = cs2[1]
                        val c1 = cs2[0]
                        // First half-step input: the left char plus the round sum, XORed with the
                        // left char shifted left by 4 plus a char-sized key made from firstKey
                        // XORed with a 64-bit constant and then truncated.
                        val i8 = (c1.code + i4) xor
                                ((c1.code shl 4) + (firstKey.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
                        val i9 = c1.code ushr 5
                        val charValue: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = firstArgKey.code
                            os1[2] = i9
                            os1[1] = i8
                            os1[0] = c.code
                            // The round method is looked up by id in MethodCache and loaded only
                            // when get returns null; it is static, hence the null receiver in
                            // invoke.
                            var method = MethodCache.get(-1948964367)
                            if (method == null) {
                                val i10 = Color.blue(0) + 29
                                val c3 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 26731).toChar()
                                val i11 = Drawable.resolveOpacity(0, 0) + 309
                                method = MethodCache.load(
                                    i10, c3, i11, 508581636, false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            charValue = (method as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the callee's exception in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original exception, or e itself when there is no cause.
                            throw e.cause ?: e
                        }
                        // The right half is replaced first and then feeds the second half-step,
                        // which replaces the left half, so the two assignments must keep this
                        // order.
                        cs2[1] = charValue
                        val c3 = cs2[0]
                        val i10 = (charValue.code + i4) xor
                                ((charValue.code shl 4) + (secondKey.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
                        val i11 = charValue.code ushr 5
                        val charValue1: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = secondArgKey.code
                            os1[2] = i11
                            os1[1] = i10
                            os1[0] = c3.code
                            var method = MethodCache.get(-1948964367)
                            if (method == null) {
                                val i12 = KeyEvent.keyCodeFromString("") + 29
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val sign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                                val c5 = (sign + 26730).toChar()
                                val i13 = 309 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                method = MethodCache.load(
                                    i12, c5, i13, 508581636, false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            charValue1 = (method as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs2[0] = charValue1
                        i4 -= 40503
                    }
                    // After the 16 rounds the pair is stored at the cursor's position; the
                    // reflective call that follows moves the cursor, and the while loop ends once
                    // it reaches the input size.
                    cs1[cursor.index] = cs2[0]
                    cs1[cursor.index + 1] = cs2[1]
                    try {
                        val os1 = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.get(874229177)
                        if (method == null) {
                            method = MethodCache.load(
                                TextUtils.indexOf("", "", 0) + 42,
                                TextUtils.getTrimmedLength("").toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 156,
                                -1583426740, false,
                                "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first i chars become the result.
                os[0] = String(cs1, 0, i)
            }

            /**
             * Produces 2 * s + 1 chars: the first is 121 - 3 * s1, and each later one adds the
             * next literalBytes entry, read from index 4 - 2 * i onward, to the running value.
             * With s = 0 it returns after storing the first byte, before literalBytes is indexed.
             */
            private fun decodeLiteral(s: Short, s1: Short, i: Int): String {
                var i1 = 3 - i * 2
                val i2 = s * 2 + 1
                val bs = literalBytes
                var i3 = 121 - s1 * 3
                val bs1 = ByteArray(i2)
                var i4 = 0
                while (true) {
                    i1++
                    val i5 = i4 + 1
                    bs1[i4] = i3.toByte()
                    if (i5 == i2) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                    }
                    // The running value is an Int, so each addition keeps the byte's sign, and the
                    // store above keeps only its low 8 bits.
                    i3 += bs[i1]
                    i4 = i5
                }
            }

            /**
             * Rebuilds Args through the Parcel constructor, so fields are read in writeToParcel's
             * order.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            /**
             * Empty slots, as Parcelable.Creator requires for unparceling arrays of Args.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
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

        /**
         * Runs once, when the companion is first initialised: it sets the offset, resets the
         * counters, sizes cipherTable from cipherBytes and sets cipherByte.
         */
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

        @JvmStatic
        fun loadArgs(activity: DocCameraActivity): Args = readArgs(activity)

        @JvmStatic
        fun resolveLabel(activity: DocCameraActivity): String = captureSideLabelFor(activity)

        /**
         * Builds Args from whatever intent the activity holds at call time.
         */
        private fun readArgs(activity: DocCameraActivity): Args {
            val i = 2 % 2
            val i1 = branchCounter + 47
            branchCounterShadow = i1 % 128
            val i2 = i1 % 2
            val intent: Intent = activity.intent
            val args = Args.fromIntent(intent)
            return args
        }

        /**
         * Passes DocCameraActivity::class rather than the runtime subclass, so every subclass logs
         * under this class.
         */
        private fun createLogger(activity: DocCameraActivity): ClassLogger =
            activity.logger.classLogger(DocCameraActivity::class)

        private fun createAnalyticsHandler(activity: DocCameraActivity): IdentityAnalyticsHandler = activity.analyticsHandler

        private fun createDialogPresenter(activity: DocCameraActivity): DialogFragmentPresenter = activity.dialogPresenter()

        /**
         * Resources.getDimension returns the dimension already converted to pixels, as a Float.
         */
        private fun iconAnimationFloatFor(activity: DocCameraActivity): Float =
            activity.resources.getDimension(R.dimen.iconHeightRatio)

        private fun captureSideLabelFor(activity: DocCameraActivity): String =
            orientationLabel(activity.cameraOrientation())

        /**
         * Reads through the args lazy, so the first call can trigger parsing of the intent.
         */
        private fun shouldAnimateGuideFor(activity: DocCameraActivity): Boolean = activity.args.value.isShowGuide

        private fun guideDelayMillisFor(activity: DocCameraActivity): Long =
            activity.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        // Shows or hides [view] with [animation]; the listener sets its visibility at the ends.
        private fun animateView(view: View, animation: Animation, show: Boolean) {
            animation.setAnimationListener(com.velberen.android.identity.govid.ui.mvi.camera.CameraActivityAnimationListener(!show, view))
            view.startAnimation(animation)
        }

        /**
         * Continue only clears the dialog flag and keeps the camera screen open; discard clears it
         * and then finishes the activity.
         */
        private fun onDialogContinue(activity: DocCameraActivity) {
            activity.docViewModel().dispatch(DocCameraIntention.View.DialogUpdate(false))
        }

        private fun onDialogDiscard(activity: DocCameraActivity) {
            activity.docViewModel().dispatch(DocCameraIntention.View.DialogUpdate(false))
            activity.finish()
        }

        // Routes the pieces' forwarded calls: 14 the screen's arguments, 16 the document's size.
        @JvmStatic
        fun dispatch(params: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val either = first or second
            val notFirst = first.inv()
            val mixed = notFirst or third.inv()
            val neither = (third or either).inv()
            return when (first * 503 + second * 503 + either * -502 +
                    ((second.inv() or notFirst).inv() or mixed.inv() or neither) * -502 +
                    ((mixed or second).inv() or neither) * 502) {
                14 -> (params[0] as DocCameraActivity).args.value
                16 -> IdSize.forDocument((params[0] as DocCameraActivity).args.value.documentType)
                else -> throw IllegalArgumentException()
            }
        }

        private val emptyByteTable: ByteArray = byteArrayOf()

        // Builds a string from the encoded byte table, starting at the given offsets
        @JvmStatic
        private fun decodeString(count: Short, offset: Short, seed: Int): String {
            var index = 3 - offset * 3
            var current = 121 - seed
            val length = count * 4 + 1
            val source = emptyByteTable
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                current = index + length
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = current.toByte()
                if (nextPosition == length) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so no
                    // byte is lost or replaced.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val value = source[index]
                position = nextPosition
                current = value + current
            }
        }

        // Sets up the tables the decoders below read (their contents were emptied).
        private fun initCipherTables() {
            // Sized from cipherBytes so both arrays have the same length.
            cipherTable = CharArray(cipherBytes.size)
        }

        /**
         * State for decryptPlayfair (the grid width key and the alphabet), the four round keys of
         * decryptCharPairs, and counters that both decoders update as they run.
         */
        private var gridWidthKey: Char = '\u0000'
        private var playfairAlphabet: CharArray? = null
        private var roundKey3: Char = '\u0000'
        private var roundKey1: Char = '\u0000'
        private var roundKey4: Char = '\u0000'
        private var roundKey2: Char = '\u0000'
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 0
        private var callCounterA: Int = 0
        private var callCounterB: Int = 0
        private var xorKey: Byte = 0

        /**
         * Same pairwise scheme as Args.decryptChars, but keyed by roundKey1 to roundKey4 and
         * resolved through MethodCache.lookup and resolve; the decoded text is cut to length chars
         * and left in result[0].
         */
        private fun decryptCharPairs(length: Int, input: CharArray, result: Array<Any?>) {
            val unused = 2 % 2
            val cursor = PairCursor()
            val out = CharArray(input.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < input.size) {
                val next = decryptCounterB + 113
                decryptCounterA = next % 128
                val parity = next % 2
                pair[0] = input[cursor.index]
                pair[1] = input[cursor.index + 1]
                var sum = 58224
                // 16 Feistel-style rounds per pair; the round function is resolved reflectively
                for (round in 0 until 16) {
                    val roundNext = decryptCounterB + 11
                    decryptCounterA = roundNext % 128
                    val roundParity = roundNext % 2
                    val right = pair[1]
                    val left = pair[0]
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (roundKey1.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyB = roundKey2
                    val rightValue: Char = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyB.code
                        callArgs[2] = shifted
                        callArgs[1] = mixed
                        callArgs[0] = right.code
                        var method = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            val nameLength = 29 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val nameSeed = (26730 - TextUtils.lastIndexOf("", '0')).toChar()
                            val nameOffset = 309 - Color.argb(0, 0, 0, 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 508581636, false,
                                decodeString(low.toShort(), high.toShort(), high.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    pair[1] = rightValue
                    val leftAgain = pair[0]
                    val mixedAgain = (rightValue.code + sum) xor
                            ((rightValue.code shl 4) + (roundKey3.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                    val shiftedAgain = rightValue.code ushr 5
                    val keyD = roundKey4
                    val leftValue: Char = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyD.code
                        callArgs[2] = shiftedAgain
                        callArgs[1] = mixedAgain
                        callArgs[0] = leftAgain.code
                        var method = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            val nameLength = 29 - TextUtils.indexOf("", "")
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val nameSeed = (26732 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                            val nameOffset = 308 - TextUtils.indexOf("", '0', 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 508581636, false,
                                decodeString(low.toShort(), high.toShort(), high.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    pair[0] = leftValue
                    sum -= 40503
                }
                out[cursor.index] = pair[0]
                out[cursor.index + 1] = pair[1]
                // advances the cursor to the next pair
                try {
                    val callArgs = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(874229177)
                    if (method == null) {
                        method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 42,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            156 - (android.os.Process.myPid() shr 22), -1583426740, false, "w",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
            result[0] = String(out, 0, length)
        }

        /**
         * Works in stages: when playfairAlphabet is set, its chars are first mapped one by one
         * through a reflective method; the grid width is then derived from gridWidthKey the same
         * way; pairs of input chars are mapped through the grid; finally every output char is
         * XORed with 0x359a and the text is left in result[0].
         */
        private fun decryptPlayfair(seed: Byte, input: CharArray, length: Int, result: Array<Any?>) {
            val unused = 2 % 2
            val state = PlayfairState()
            var alphabet = playfairAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val next = decryptCounterA + 49
                    decryptCounterB = next % 128
                    val parity = next % 2
                    val encoded = alphabet[index]
                    val plain: Char = try {
                        val callArgs = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(-1303040152)
                        if (method == null) {
                            val nameLength = -16777175 - Color.rgb(0, 0, 0)
                            val nameSeed = (60273 - Color.alpha(0)).toChar()
                            val nameOffset = 961 - KeyEvent.getDeadChar(0, 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 667963805, false,
                                decodeString(low.toShort(), high.toShort(), (high.toInt() or 0xc).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    decoded[index] = plain
                }
                // The mapped copy replaces the local reference only; playfairAlphabet itself keeps
                // its stored contents for the next call.
                alphabet = decoded
            }
            val key = gridWidthKey
            // width of the substitution grid
            val width: Char = try {
                val callArgs = arrayOf<Any?>(key.code)
                var method = MethodCache.lookup(-1303040152)
                if (method == null) {
                    val nameLength = 41 - Color.blue(0)
                    val nameSeed = ((android.os.Process.myPid() shr 22) + 60273).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameOffset = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val low: Byte = 0
                    val high: Byte = low
                    method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 667963805, false,
                        decodeString(low.toShort(), high.toShort(), (high.toInt() or 0xc).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            }
            val output = CharArray(length)
            val evenLength: Int
            // An odd length leaves one char outside the pairs, and it is only shifted down by
            // seed. For example, length 7 gives evenLength 6 and output[6] = input[6] - seed.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (input[evenLength].code - seed).toChar()
            } else {
                evenLength = length
            }
            // Lengths 0 and 1 skip the pair loop, leaving at most the odd tail computed above.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical chars is not looked up in the grid; each char is only
                    // shifted down by seed.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - seed).toChar()
                        output[state.index + 1] = (state.second.code - seed).toChar()
                    } else {
                        // The reflective call receives the shared state and the width and returns
                        // a value; the rows and columns read below are taken from state after this
                        // call.
                        val position: Int = try {
                            val callArgs = arrayOfNulls<Any>(13)
                            callArgs[12] = state
                            callArgs[11] = width.code
                            callArgs[10] = state
                            callArgs[9] = state
                            callArgs[8] = width.code
                            callArgs[7] = state
                            callArgs[6] = state
                            callArgs[5] = width.code
                            callArgs[4] = state
                            callArgs[3] = state
                            callArgs[2] = width.code
                            callArgs[1] = state
                            callArgs[0] = state
                            var method = MethodCache.lookup(1318008602)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 27
                                val secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameSeed = ((if (secondZoomTimeout < 0L) -1
                                        else if (secondZoomTimeout == 0L) 0 else 1) - 1).toChar()
                                val nameOffset = 933 - KeyEvent.normalizeMetaState(0)
                                val low: Byte = 0
                                val high: Byte = low
                                method = MethodCache.resolve(nameLength, nameSeed, nameOffset, -620082705, false,
                                    decodeString(low.toShort(), high.toShort(), (high.toInt() or 7).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        // First case, taken when the returned value equals secondColumn: the first
                        // output index comes from another reflective call, and the second is
                        // secondRow * width + secondColumn.
                        if (position == state.secondColumn) {
                            val next = decryptCounterB + 49
                            decryptCounterA = next % 128
                            val parity = next % 2
                            val firstIndex: Int = try {
                                val callArgs = arrayOfNulls<Any>(11)
                                callArgs[10] = state
                                callArgs[9] = width.code
                                callArgs[8] = state
                                callArgs[7] = width.code
                                callArgs[6] = width.code
                                callArgs[5] = state
                                callArgs[4] = state
                                callArgs[3] = width.code
                                callArgs[2] = width.code
                                callArgs[1] = state
                                callArgs[0] = state
                                var method = MethodCache.lookup(-1161230839)
                                if (method == null) {
                                    val nameLength = 29 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val nameSeed = ((ViewConfiguration.getPressedStateDuration() shr 16) + 58468).toChar()
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val nameOffset = (if (currentThreadTimeMillis < -1L) -1
                                            else if (currentThreadTimeMillis == -1L) 0 else 1) + 567
                                    val low: Byte = 0
                                    val high: Byte = low
                                    method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 793540860, false,
                                        decodeString(low.toShort(), high.toShort(), (high.toInt() or 8).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *callArgs) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val next = decryptCounterA + 45
                            decryptCounterB = next % 128
                            val parity = next % 2
                            // Same-row case: each column moves one step left with wraparound. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2; adding width before subtracting 1 keeps the value non-negative.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows. With width
                            // 5, first at row 1 column 3 and second at row 2 column 0, the indices
                            // are 1 * 5 + 0 = 5 and 2 * 5 + 3 = 13.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR runs over every position, including the odd tail and identical pairs, after
            // the pair mapping.
            for (index in 0 until length) {
                val next = decryptCounterA + 41
                decryptCounterB = next % 128
                val parity = next % 2
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        /**
         * Landscape decodes through decryptPlayfair and portrait through decryptCharPairs; both
         * results are interned.
         */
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
                    decryptPlayfair(b, cs, i3, os)
                    (os[0] as String).intern()
                }
                is CameraOrientation.Portrait -> {
                    val i1 = branchCounter + 29
                    branchCounterShadow = i1 % 128
                    val i2 = i1 % 2
                    // substring(0, 8) throws unless the resource string has at least eight chars,
                    // and otherwise has length 8, so the portrait label is decoded with length 8.
                    val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132020950)
                        .substring(0, 8).length
                    val cs = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptCharPairs(length, cs, os)
                    (os[0] as String).intern()
                }
            }
        }

        /**
         * Takes the activity as args[0]. After a verbose log it dispatches DialogUpdate(true)
         * before the dialog exists, then builds a continue/discard dialog whose buttons later send
         * DialogUpdate(false) through onDialogContinue or onDialogDiscard.
         */
        private fun logDialogShown(args: Array<Any?>): Any? {
            val os1 = arrayOfNulls<Any>(3)
            val activity = args[0] as DocCameraActivity
            val i = 2 % 2
            val logger = activity.logger()
            os1[0] = logger
            val i1 = TextUtils.getCapsMode("", 0, 0) + 20
            val cs = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decryptCharPairs(i1, cs, os2)
            os1[1] = (os2[0] as String).intern()
            os1[2] = arrayOfNulls<Any>(0)
            logger.verbose(os1[1] as String, *(os1[2] as Array<*>))
            activity.docViewModel().dispatch(DocCameraIntention.View.DialogUpdate(true))
            val presenter = activity.dialogPresenter()
            val builder = GovIdDialog(
                positiveRes = com.velberen.android.identity.govid.ids.R.string.gi_continue,
                negativeRes = com.velberen.android.identity.govid.ids.R.string.gi_discard,
                iconRes = com.velberen.gravity.spot.illustrations.R.drawable.gi_camera_ic_reference_default,
                cancelable = false,
                messageRes = com.velberen.android.identity.govid.ids.R.string.gi_discard_image_message,
                onPositive = {
                    onDialogContinue(activity)
                },
                onNegative = {
                    onDialogDiscard(activity)
                },
                presenter = presenter,
            ).buildDialog(activity)
            // Showing is handed to runWhenReady through showFragmentManagerDialog rather than done
            // on the spot.
            activity.runWhenReady { showFragmentManagerDialog(builder, activity) }
            val i5 = branchCounterShadow + 7
            branchCounter = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Landscape maps to doc_camera_guide_landscape and portrait to doc_camera_guide_portrait;
         * the Int is returned as Any and cast back in showFeedback.
         */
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

        /**
         * Returns the iconAnimationFloat lazy's value, so the dimension is read from resources on
         * first use only.
         */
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

        /**
         * Shows the built dialog on the activity's support FragmentManager under a tag decoded by
         * decryptPlayfair, then hands what show returns to activity.onDialogShown.
         */
        private fun showFragmentManagerDialog(dialog: GravityDialog.Builder, activity: DocCameraActivity): Unit {
            val i = 2 % 2
            val i1 = branchCounterShadow + 111
            branchCounter = i1 % 128
            val i2 = i1 % 2
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            val b = (19 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
            val cs = charArrayOf()
            val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 16
            val os = arrayOfNulls<Any>(1)
            decryptPlayfair(b, cs, i3, os)
            activity.onDialogShown(dialog.show(supportFragmentManager, (os[0] as String).intern()))
            val unit = Unit
            val i4 = branchCounter + 87
            branchCounterShadow = i4 % 128
            val i5 = i4 % 2
            return unit
        }

        /**
         * args[0] is the activity and args[1] the alternate flag. The side comes from dispatch's
         * Args route: front with alternate gives CameraFrontCapture alternatePage, front without
         * it defaultPage, and the back side picks CameraBackCapture the same way.
         */
        private fun capturePage(args: Array<Any?>): Any {
            val os1 = arrayOf<Any?>(args[0] as DocCameraActivity)
            val alternate = args[1] as Boolean
            val i = 2 % 2
            // substring(0, 4) throws unless the resource string has at least four chars and
            // otherwise has length 4, so the third argument does not depend on the string's text.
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

        /**
         * Tracks captureTapped under CameraFrontCapture or CameraBackCapture, with the side read
         * through dispatch as in capturePage, then dispatches CaptureImage(false) to the view
         * model and returns null.
         */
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
            activity.docViewModel().dispatch(DocCameraIntention.View.CaptureImage(false))
            return null
        }
    }
}
