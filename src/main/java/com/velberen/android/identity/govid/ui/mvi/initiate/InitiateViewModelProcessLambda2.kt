/*
 * Routes any Throwable, together with the captured model, to the enclosing process lambda's
 * throwable handler.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

class InitiateViewModelProcessLambda2(private val model: InitiateViewModel) :
    (@ParameterName(name = "it") Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        `InitiateViewModel$process$1`.onThrowable(model, it)
    }
}
