package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step

/** What the image review screen asks its view model to do. */
internal sealed class ImageReviewIntention {
    /** The flow's steps and document type, read when the screen opens. */
    data class InitialStateAvailable(val steps: List<Step>, val documentType: DocumentType?) : ImageReviewIntention()

    /** Use the image: upload it and go on. */
    object SubmitImage : ImageReviewIntention()

    /** Take the image again. */
    object RetakeImage : ImageReviewIntention()
}
