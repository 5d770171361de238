package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.models.GovIdError

/**
 * Where the initiate screen goes once the session has started, or the error it shows.
 */
sealed class InitiateSideEffect {

    /** The server asks the user to pick the document type. */
    object ShowDocType : InitiateSideEffect()

    /**
     * Open the landing screen: [primary] when the server asks for the selfie, [secondary] when the
     * step-up flag is set.
     */
    data class ShowLanding(val primary: Boolean, val secondary: Boolean) : InitiateSideEffect()

    /** Show [error], full screen or as a dialog. */
    data class ShowError(val error: GovIdError) : InitiateSideEffect()
}
