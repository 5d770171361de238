/*
 * Adapts an InitiateViewModel into an InitiateResult callback that sends each result to
 * InitiateHandlers.handleResult together with the model.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult

internal class ResultHandler(
    private val model: InitiateViewModel
) : (InitiateResult) -> Unit by (fun(result: InitiateResult) =
    InitiateHandlers.handleResult(model, result))
