package com.velberen.android.identity.govid.ui.mvi.review

/**
 * The image review screen (the version its screen reads; ImageReviewViewState.kt holds another):
 * the image under review, whether another capture step follows, and the upload's progress.
 */
internal data class ImageReviewViewState(
    val imagePath: String,
    val hasMoreSteps: Boolean = false,
    val isLoading: Boolean = false,
    val isUploaded: Boolean = false,
    val isError: Boolean = false,
) {
    /** The buttons wait while the image uploads and once it is uploaded. */
    val areButtonsEnabled: Boolean
        get() = !isLoading && !isUploaded
}
