package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.models.GovIdError

/** Where the processing screen goes once the server has answered. */
sealed class ProcessingSideEffect {

    /** The checks passed: show the success screen. */
    object ShowSuccess : ProcessingSideEffect()

    /** The checks passed: end the flow with success at once. */
    object ExitSuccess : ProcessingSideEffect()

    /** The server asks for a selfie next. */
    object ShowSelfieScreen : ProcessingSideEffect()

    /** Show [error]; [shouldRetryValidate] when trying again is to repeat the check, not the uploads. */
    data class ShowError(val error: GovIdError, val shouldRetryValidate: Boolean = false) : ProcessingSideEffect()
}
