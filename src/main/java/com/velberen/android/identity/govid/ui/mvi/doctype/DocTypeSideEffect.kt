package com.velberen.android.identity.govid.ui.mvi.doctype

import com.velberen.android.identity.govid.models.GovIdError

/** Where the document type screen goes once a type is chosen, or the error it shows. */
sealed class DocTypeSideEffect {

    /** The server asks for a capture: open the landing screen (the selfie's when [isSelfie]). */
    data class ShowLanding(val isSelfie: Boolean, val isStepUp: Boolean) : DocTypeSideEffect()

    /** Show [error], full screen or as a dialog. */
    data class ShowError(val error: GovIdError) : DocTypeSideEffect()
}
