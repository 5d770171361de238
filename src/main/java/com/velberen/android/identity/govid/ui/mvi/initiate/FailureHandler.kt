/*
 * Adapts an InitiateViewModel into a Throwable callback that forwards each error to
 * InitiateHandlers.handleFailure.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

internal class FailureHandler(
    private val model: InitiateViewModel
) : (Throwable) -> Unit by (fun(error: Throwable) =
    InitiateHandlers.handleFailure(model, error))
