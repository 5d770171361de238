/*
 * Turns an InitiateViewModel into an HttpError callback, and each error passed in goes to
 * InitiateHandlers.handleHttpError with that model.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.net.HttpError

internal class HttpErrorHandler(
    private val model: InitiateViewModel
) : (HttpError) -> Unit by (fun(error: HttpError) =
    InitiateHandlers.handleHttpError(model, error))
