package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The image review (the version its screen calls; ImageReviewViewModel.kt holds another): the
 * front of an ID card is followed by its back; submitting uploads the image under review with the
 * frames' fingerprint and goes on to the back or to processing (where both sides are retaken when
 * the upload manager says so); retaking goes back to the camera.
 */
internal class ImageReviewViewModel(
    private val uploadImageManager: UploadImageManager,
    private val imageUtils: ImageUtils,
    private val dataLayer: DataLayer,
    private val args: ImageReviewActivity.Args,
    scope: CoroutineScope,
    logger: IdentityLogger,
) : IntentionViewModel<ImageReviewIntention, ImageReviewViewState, ImageReviewSideEffect>(
    ImageReviewViewState(imagePath = args.imageGetterArgs), scope, logger, ImageReviewViewModel::class
) {
    /**
     * Only the front of an ID card is followed by a back; a selfie, a passport or a back image
     * never is.
     */
    override fun reduce(oldState: ImageReviewViewState, intention: ImageReviewIntention): ImageReviewViewState =
        when (intention) {
            is ImageReviewIntention.InitialStateAvailable -> oldState.copy(
                hasMoreSteps = !args.isSelfie && args.isFrontImage && intention.documentType == DocumentType.IdCard
            )
            ImageReviewIntention.SubmitImage -> submit(oldState)
            // State is left as it was; the camera takes over through the effect.
            ImageReviewIntention.RetakeImage -> {
                ImageReviewSideEffect.RetakeImage.emitEffect()
                oldState
            }
        }

    private fun submit(state: ImageReviewViewState): ImageReviewViewState {
        // A second submit while loading or after the upload does nothing, so one image is never
        // uploaded twice.
        if (!state.areButtonsEnabled) return state
        // Any throw counts as a failure, including reading the fingerprint. The buttons stay
        // enabled, so the user can submit again.
        val uploaded = runCatching {
            uploadImageManager.uploadImage(state.imagePath, dataLayer.getFingerprintRepo().getUploadFingerprint())
        }
        if (uploaded.isFailure) {
            ImageReviewSideEffect.ShowImageLoadError.emitEffect()
            return state.copy(isError = true)
        }
        if (state.hasMoreSteps) {
            ImageReviewSideEffect.ShowCaptureBackScreen.emitEffect()
        } else {
            // Read after this upload, so the upload manager's answer takes it into account.
            ImageReviewSideEffect.ShowProcessingScreen(uploadImageManager.shouldRetakeBoth()).emitEffect()
        }
        // isUploaded disables the buttons from here on, and isError is cleared after an earlier
        // failure.
        return state.copy(isUploaded = true, isError = false)
    }
}
