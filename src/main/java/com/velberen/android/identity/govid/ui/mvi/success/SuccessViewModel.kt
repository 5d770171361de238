/*
 * Turns success-screen intentions into state and effects. A Proceed intention emits an Exit side
 * effect and returns the state unchanged, since the state holds no data.
 */
package com.velberen.android.identity.govid.ui.mvi.success

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class SuccessViewModel(scope: CoroutineScope, logger: IdentityLogger) : IntentionViewModel<SuccessIntention, SuccessViewState, SuccessSideEffect>(SuccessViewState, scope, logger, SuccessViewModel::class), CoroutineScope
{
    override fun reduce(state: SuccessViewState, intention: SuccessIntention): SuccessViewState {
        return when (intention) {
            is SuccessIntention.Proceed -> {
                SuccessSideEffect.Exit.emitEffect()
                state
            }
        }
    }

    // Coroutines launched on this view model run in the context of the scope it inherits.
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
