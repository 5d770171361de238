package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult

/** What the processing screen asks of its view model. */
sealed class ProcessingIntention {

    /** What is being checked, and how many captures are still to come after it. */
    data class InitialStateAvailable(val type: ProcessingType, val pagesRemaining: Int) : ProcessingIntention()

    /** An upload ended with [result]: the server's next command, or the failure. */
    data class UploadResultAvailable(val result: Result<UploadImageResult>) : ProcessingIntention()

    /** The uploads are done: check the result with the server. */
    object Validate : ProcessingIntention()

    /** Check the result with the server again, after a failed check. */
    object RetryValidate : ProcessingIntention()
}
