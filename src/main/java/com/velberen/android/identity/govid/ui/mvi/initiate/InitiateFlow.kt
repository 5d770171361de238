package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.ui.mvi.processing.handleResult

/**
 * Initiate API call and process the response.
 */
internal suspend fun InitiateViewModel.initiate() {
    dataLayer.fetchStepUpConfig()
    val result = dataLayer.initiateSession()
    handleResult(
        result,
        { initiateResult: InitiateResult -> startInitiateResult(initiateResult) },
        { throwable: Throwable -> handleException(throwable) },
        { error: HttpError -> handleFailure(error) }
    )
}

/**
 * Start processing initiate result: load required ML Kit modules and proceed to the capture step.
 */
private fun InitiateViewModel.startInitiateResult(result: InitiateResult) {
    mlKitLoader.requestModules(hasConfigFlag())
    navigateToCapture(result.captureType)
}

/**
 * Unexpected failure of the initiate call: send sideEffect for error UI.
 */
private fun InitiateViewModel.handleException(throwable: Throwable) {
    sendSideEffect(InitiateSideEffect.ShowError(errorFor(throwable)))
}

/**
 * Error handler of the initiate API call: send sideEffect for error UI.
 */
private fun InitiateViewModel.handleFailure(error: HttpError) {
    sendSideEffect(InitiateSideEffect.ShowError(error.toGovIdError()))
}
