/*
 * Adapts an HttpError callback to the enclosing process lambda's error handler, passing the
 * captured model along with the error.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.govid.common.net.HttpError

class InitiateViewModelProcessLambda1(private val model: InitiateViewModel) :
    (@ParameterName(name = "e") HttpError) -> Unit {
    override fun invoke(e: HttpError) {
        `InitiateViewModel$process$1`.onHttpError(model, e)
    }
}
