/*
 * Shows a captured document side or selfie for review, then sends the user on to processing, the
 * back-side capture or a retake. The Args read from the launching intent choose the layout, title,
 * overlay, instructions and analytics names. onCreate sets the layout, wires the views, then
 * fetches the steps and document type and passes them to the view model as the initial state.
 * render maps each view state onto the buttons and the loading view, and loads the image on the
 * first render only. Side effects from the view model open the next screen and finish this one,
 * and a failed image load leads to a retake.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.logging.extensions.classLogger
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ids.R as IdsR
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.document.DocCameraActivity
import com.velberen.android.identity.govid.ui.mvi.processing.ProcessingActivity
import com.velberen.android.identity.govid.ui.mvi.review.ImageReviewActivity.Args.Companion.getFrontEndArgs
import com.velberen.android.identity.mvi.MviViewModel
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageReviewActivity :
    GovIdActivity<ImageReviewIntention, ImageReviewViewState, ImageReviewSideEffect>() {

    private var imageResultDeferred: Deferred<ImageUtils.ImageResult>? = null
    /**
     * Set on the first render so the image is read and decoded once per activity instance, not on
     * every later state change.
     */
    private var isImageLoaded = false

    // The face detection overlay is only offered when ML Kit is enabled and loaded
    private val isMlKitEnabled: Boolean =
        graph.mlKitLoader.isReady()

    override val page: IdentityAnalytic.Page by lazy { ImageReviewActivityLambda0(this)() as IdentityAnalytic.Page }
    private val imageUtils: ImageUtils by lazy { ImageReviewActivityLambda1(this)() as ImageUtils }
    /**
     * Computed once on first use and shared by the title, layout choice, analytics and navigation.
     */
    private val args: Args by lazy { ImageReviewActivityLambda2(this)() as Args }
    private val primaryButton: TextView by bindView(R.id.image_review_primary_button)
    private val retakeButton: TextView by bindView(R.id.image_review_retake_button)
    private val imageView: ImageView by bindView(R.id.image_review_image)
    private val imageContainer: View by bindView(R.id.image_review_image_container)
    private val loadingView: View by bindView(R.id.image_review_loading)
    private val instructionsContainer: ViewGroup by bindView(R.id.image_review_instructions_container)
    /**
     * Nullable binding; setupViews unwraps it with !! only when isSelfie is true, so the selfie
     * layout must contain this id.
     */
    private val selfieOverlayContainer: ViewGroup? by bindView(R.id.image_review_overlay_container)
    private val showsToolbar: Boolean = true

    override val backBehavior: BackBehavior = BackBehavior.Exit.WithConfirmation

    /**
     * Chooses the title by isSelfie alone; front and back document sides share one title.
     */
    override fun toolbarTitle(): CharSequence =
        getText(
            if (args.isSelfie) {
                IdsR.string.image_review_title_selfie
            } else {
                IdsR.string.image_review_title_document
            }
        )

    /**
     * Combines shared graph dependencies with this screen's args and the scope supplied by the
     * base class.
     */
    override fun createViewModel(
        scope: CoroutineScope
    ): MviViewModel<ImageReviewIntention, ImageReviewViewState, ImageReviewSideEffect> {
        return ImageReviewViewModel(
            graph.uploadImageManager,
            graph.imageUtils,
            graph.dataLayer,
            args = args,
            scope = scope,
            logger = logger
        )
    }

    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)

        // The content view must be set before setupViews, which touches the bound views.
        if (!args.isSelfie) {
            setContentView(R.layout.activity_image_review)
        } else {
            setContentView(R.layout.activity_image_review_selfie)
        }

        setupViews()

        // If the document type is null, the coroutine returns without dispatching, so the view
        // model never receives its initial state.
        scope.launch {
            val model = viewModel
            val steps = graph.dataLayer.fetchSteps()
            val documentType = graph.dataLayer.getDocumentType() ?: return@launch
            model.dispatch(
                ImageReviewIntention.InitialStateAvailable(steps, documentType)
            )
        }
    }

    override fun render(state: ImageReviewViewState) {
        primaryButton.text = getPrimaryButtonText(state)
        imageView.contentDescription = getImageContentDescription(state)
        retakeButton.isEnabled = state.areButtonsEnabled
        primaryButton.isEnabled = state.areButtonsEnabled
        loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Once the flag is set, later states with a different imagePath do not reload the image.
        if (!isImageLoaded) {
            isImageLoaded = true
            loadImageToView(state.imagePath)
        }
        state.isUploaded
        // Corner sizes are reset on every render, not only when the image loads.
        removeImageCorners()
    }

    /**
     * Branch order sets the priority: error, then uploaded, then last step. For example, a state
     * that is both isError and isUploaded gets the error text, and one with neither and
     * hasMoreSteps false gets the submit text.
     */
    private fun getPrimaryButtonText(state: ImageReviewViewState): String {
        val textResId = when {
            state.isError -> IdsR.string.image_review_button_error
            state.isUploaded -> IdsR.string.image_review_button_uploaded
            !state.hasMoreSteps -> IdsR.string.image_review_button_submit
            else -> IdsR.string.image_review_button_continue
        }
        return getString(textResId)
    }

    /**
     * Same priority as the button text; the hasMoreSteps test is written the other way round, but
     * the outcome matches.
     */
    private fun getImageContentDescription(state: ImageReviewViewState): String {
        val descriptionResId = when {
            state.isError -> IdsR.string.image_review_description_error
            state.isUploaded -> IdsR.string.image_review_description_uploaded
            state.hasMoreSteps -> IdsR.string.image_review_description_continue
            else -> IdsR.string.image_review_description_submit
        }
        return getString(descriptionResId)
    }

    override fun handleSideEffect(effect: ImageReviewSideEffect) {
        when (effect) {
            is ImageReviewSideEffect.ShowCaptureBackScreen -> showCaptureBackScreen()
            is ImageReviewSideEffect.ShowProcessingScreen -> navigateToProcessing(effect.shouldRetake)
            is ImageReviewSideEffect.ShowImageLoadError -> showError("")
            is ImageReviewSideEffect.RetakeImage -> retakeImage(effect)
        }
    }

    /**
     * The activity finishes after launching ProcessingActivity, so the review screen is not left
     * on the back stack.
     */
    private fun navigateToProcessing(shouldRetake: Boolean) {
        val ars = args

        ProcessingActivity.Args(
            shouldRetake,
            ars.isSelfie
        ).launch(this)

        finish()
    }

    /**
     * Runs on the graph's scope with the main dispatcher rather than the activity's scope. If the
     * document type is null, nothing is launched and this activity stays open. It differs from
     * retakeImage only in the third argument, which is fixed to true here.
     */
    private fun showCaptureBackScreen() {
        graph.scope.launch(graph.dispatchers.main) {
            val documentType = graph.dataLayer.getDocumentType() ?: return@launch
            DocCameraActivity.Args(
                false,
                false,
                true,
                false,
                false,
                documentType
            ).launch(this@ImageReviewActivity)
            finish()
        }
    }

    private fun retakeImage(effect: ImageReviewSideEffect.RetakeImage) {
        graph.scope.launch(graph.dispatchers.main) {
            val documentType = graph.dataLayer.getDocumentType() ?: return@launch
            // The third argument is the negation of isFrontImage: a front image gives false and a
            // back image gives true.
            DocCameraActivity.Args(
                false,
                false,
                !args.isFrontImage,
                false,
                false,
                documentType
            ).launch(this@ImageReviewActivity)

            finish()
        }
    }

    /**
     * Reads and decodes on the io dispatcher, and switches to main only to touch views.
     * lifecycleScope ties the work to the activity's lifecycle.
     */
    private fun loadImageToView(imagePath: String): Job =
        lifecycleScope.launch(graph.dispatchers.io) {
            // The capture keeps the image in the data layer under its path.
            val result = runCatching { graph.dataLayer.getImageData(imagePath).bytes }
                .mapCatching { BitmapFactory.decodeByteArray(it, 0, it.size)!! }
            val image = result.getOrNull()
            if (image != null) {
                withContext(graph.dispatchers.main) {
                    image.adjustImageViewSize()
                    imageView.setImageBitmap(image)
                }
            } else {
                // Called from the io coroutine, which is why handleError posts its dispatch to the
                // UI thread. A missing exception message becomes an empty string.
                handleError(result.exceptionOrNull()?.message.orEmpty(), result.exceptionOrNull())
            }
        }

    // Stretches the image view when the bitmap is smaller than its container in both dimensions
    private fun Bitmap.adjustImageViewSize() {
        // Example: a 400x300 bitmap in an 800x900 container gives ratios 0.5 and about 0.33, so
        // the width is set to MATCH_PARENT. A bitmap at least as large as the container in either
        // dimension leaves the layout unchanged.
        if (width < imageContainer.width && height < imageContainer.height) {
            val widthRatio = width.toDouble() / imageContainer.width
            val heightRatio = height.toDouble() / imageContainer.height
            val view = imageView
            val layoutParams = imageView.layoutParams
            if (widthRatio > heightRatio) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The layout params are edited in place and then assigned back, so the view takes the
            // new size.
            view.layoutParams = layoutParams
        }
    }

    private fun removeImageCorners() {
        // Only a ShapeableImageView has a shape model; a plain ImageView is left as it is.
        if (imageView is ShapeableImageView) {
            val view = imageView as ShapeableImageView
            val builder = view.shapeAppearanceModel.toBuilder()
            builder.setAllCornerSizes(0.0f)
            view.shapeAppearanceModel = builder.build()
        }
    }

    /**
     * isSelfie is tested before isFrontImage, so a selfie is tracked as a selfie even though
     * isFrontImage defaults to true.
     */
    private fun submitImage() {
        val action: IdentityAnalytic.Action = when {
            args.isSelfie -> AnalyticConstants.ImageReviewSelfie.Action.submit
            args.isFrontImage -> AnalyticConstants.ImageReviewFront.Action.submit
            else -> AnalyticConstants.ImageReviewBack.Action.submit
        }
        analyticsHandler.track(action)
        viewModel.dispatch(ImageReviewIntention.SubmitImage)
    }

    private fun setupViews() {
        if (args.isSelfie) {
            val layoutInflater = layoutInflater
            // Chooses the overlay by isMlKitEnabled, which is read once when the activity is
            // constructed.
            val overlayResId = if (isMlKitEnabled) {
                R.layout.image_review_selfie_overlay_ml_kit
            } else {
                R.layout.image_review_selfie_overlay
            }
            // Inflating with the container as root attaches the overlay to it directly.
            layoutInflater.inflate(overlayResId, selfieOverlayContainer!!)
        }

        primaryButton.setOnClickListener(ImageReviewActivityLambda3(this))

        retakeButton.setOnClickListener(ImageReviewActivityLambda4(this))
        retakeButton.setOnLongClickListener(ImageReviewActivityLambda5(this))

        val instructionsResId = if (args.isSelfie) {
            R.layout.image_review_selfie_instructions
        } else {
            R.layout.image_review_document_instructions
        }
        // Instructions follow the same selfie or document split as the layout.
        layoutInflater.inflate(instructionsResId, instructionsContainer)
    }

    // The image can't be shown: logged, and the same side is taken again.
    private fun showError(message: String) {
        logger.classLogger(ImageReviewActivity::class).error(message)
        // Goes straight to the camera screen without passing through the view model.
        retakeImage(ImageReviewSideEffect.RetakeImage)
    }

    /**
     * Unlike showError, this logs the throwable and asks the view model to retake, so the retake
     * follows the view model's side effect.
     */
    private fun handleError(message: String, throwable: Throwable?) {
        logger.classLogger(ImageReviewActivity::class).error(throwable, message)
        runOnUiThread { viewModel.dispatch(ImageReviewIntention.RetakeImage) }
    }

    override fun finish() {
        imageResultDeferred?.cancel()
        super.finish()
    }

    companion object {
        /** The screen's keyed look-up: the two keys add up to the member asked for; 8 is the analytics page. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any? {
            val activity = args[0] as ImageReviewActivity
            // The two keys are summed and seed is not used. For example, key 5 with keyCheck 3
            // gives 8 and returns the page. Any other sum throws IllegalArgumentException, with
            // the sum as its message.
            return when (key + keyCheck) {
                8 -> when {
                    // Same selfie, front and back priority as the analytics actions.
                    activity.args.isSelfie -> AnalyticConstants.ImageReviewSelfie.Page.screen
                    activity.args.isFrontImage -> AnalyticConstants.ImageReviewFront.Page.screen
                    else -> AnalyticConstants.ImageReviewBack.Page.screen
                }
                else -> throw IllegalArgumentException((key + keyCheck).toString())
            }
        }

        @JvmStatic
        fun utilsFor(activity: ImageReviewActivity): ImageUtils = activity.graph.imageUtils

        @JvmStatic
        fun getArgs(activity: ImageReviewActivity): Args = activity.intent.getFrontEndArgs()

        @JvmStatic
        fun onPrimaryClicked(activity: ImageReviewActivity) = activity.submitImage()

        /**
         * Tracks the retake action for the current side, then leaves the next step to the view
         * model's response to RetakeImage.
         */
        @JvmStatic
        fun onRetakeClicked(activity: ImageReviewActivity) {
            val action: IdentityAnalytic.Action = when {
                activity.args.isSelfie -> AnalyticConstants.ImageReviewSelfie.Action.retake
                activity.args.isFrontImage -> AnalyticConstants.ImageReviewFront.Action.retake
                else -> AnalyticConstants.ImageReviewBack.Action.retake
            }
            activity.analyticsHandler.track(action)
            activity.viewModel.dispatch(ImageReviewIntention.RetakeImage)
        }

        /**
         * Always returns false, so the long press is reported as not consumed.
         */
        @JvmStatic
        fun handleLongPress(activity: ImageReviewActivity): Boolean = false
    }

    /**
     * Carries the screen's flags through the launching intent, and is rebuilt from that intent by
     * getFrontEndArgs.
     */
    class Args(
        val imageGetterArgs: String,
        val shouldShowRetake: Boolean,
        val isFrontImage: Boolean,
        val isOnTenantTypeError: Boolean,
        val isBackOfStateId: Boolean,
        val isSelfie: Boolean
    ) : ActivityLauncher {

        /**
         * FLAG_ACTIVITY_CLEAR_TOP is set with setFlags, which replaces any flags already on the
         * intent. If the activity is already in the task, the activities above it are closed.
         */
        override fun createIntent(context: Context): Intent {
            return Intent(
                context,
                ImageReviewActivity::class.java
            ).putExtra(IMAGE_GETTER_ARGS, imageGetterArgs)
                .putExtra(SHOULD_SHOW_RETAKE, shouldShowRetake)
                .putExtra(
                    IS_FRONT_IMAGE,
                    isFrontImage
                )
                .putExtra(
                    HAS_ON_TENANT_TYPE_ERROR,
                    isOnTenantTypeError
                )
                .putExtra(
                    IS_BACK_OF_STATE_ID,
                    isBackOfStateId
                )
                .putExtra(
                    IS_SELFIE,
                    isSelfie
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
        }

        companion object {

            private const val IMAGE_GETTER_ARGS = ""
            private const val SHOULD_SHOW_RETAKE = ""
            private const val IS_FRONT_IMAGE = ""
            private const val HAS_ON_TENANT_TYPE_ERROR = ""
            private const val IS_BACK_OF_STATE_ID = ""
            private const val IS_SELFIE = ""

            /**
             * An extra that is missing takes a default. An intent with no extras reads as a front
             * document image, not a selfie, with shouldShowRetake and isOnTenantTypeError both
             * true and an empty imageGetterArgs. The keys must match the ones createIntent writes.
             */
            fun Intent.getFrontEndArgs(): Args {
                return Args(
                    imageGetterArgs = getStringExtra(IMAGE_GETTER_ARGS) ?: "",
                    shouldShowRetake = getBooleanExtra(SHOULD_SHOW_RETAKE, true),
                    isFrontImage = getBooleanExtra(
                        IS_FRONT_IMAGE,
                        true
                    ),
                    isOnTenantTypeError = getBooleanExtra(HAS_ON_TENANT_TYPE_ERROR, true),
                    isBackOfStateId = getBooleanExtra(IS_BACK_OF_STATE_ID, false),
                    isSelfie = getBooleanExtra(IS_SELFIE, false)
                )
            }
        }
    }
}
