package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.net.HttpError

/**
 * The initiate call's answer handlers (its pieces ResultHandler, HttpErrorHandler and
 * FailureHandler hand on to them): a result goes on to its initiate command, a failure shows as
 * an error.
 */
internal object InitiateHandlers {

    fun handleResult(model: InitiateViewModel, result: InitiateResult) = model.process(result.currentInitiate())

    /**
     * Both failure paths post ShowError. HTTP errors use the companion's mapper; other failures
     * use the instance's mapError.
     */
    fun handleHttpError(model: InitiateViewModel, error: HttpError) =
        model.postSideEffect(InitiateSideEffect.ShowError(InitiateViewModel.mapHttpError(error)))

    fun handleFailure(model: InitiateViewModel, error: Throwable) =
        model.postSideEffect(InitiateSideEffect.ShowError(model.mapError(error)))
}
