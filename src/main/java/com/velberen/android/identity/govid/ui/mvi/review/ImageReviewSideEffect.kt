package com.velberen.android.identity.govid.ui.mvi.review

/** Where the image review goes next. */
internal sealed class ImageReviewSideEffect {
    /** The back of the document follows. */
    object ShowCaptureBackScreen : ImageReviewSideEffect()

    /** The uploads are processed; [shouldRetake] when both sides are to be taken again. */
    data class ShowProcessingScreen(val shouldRetake: Boolean) : ImageReviewSideEffect()

    /** The image could not be shown. */
    object ShowImageLoadError : ImageReviewSideEffect()

    /** The same side again. */
    object RetakeImage : ImageReviewSideEffect()
}
