package com.velberen.android.identity.contactless.ui.faq

import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The contactless FAQ screen's view model (written from its factory and its screen): the screen
 * asks to close, and the view model answers with the [SideEffect.Close] its screen handles.
 */
class FaqViewModel internal constructor(
    state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val analyticsHandler: ContactlessAnalyticsHandler,
    private val sessionRepo: ContactlessSessionRepo,
) : IntentionViewModel<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect>(
    state, scope, logger, FaqViewModel::class,
) {

    /**
     * Closing changes no state. The only result is [SideEffect.Close], and since State has no
     * fields the old state is returned as it is.
     */
    override fun reduce(oldState: State, intention: Intention): State {
        when (intention) {
            Intention.CloseClicked -> SideEffect.Close.emitEffect()
        }
        return oldState
    }

    class State

    sealed class Intention {
        object CloseClicked : Intention()
    }

    /**
     * Close carries no data. The screen that collects it does the closing.
     */
    sealed class SideEffect {
        object Close : SideEffect()
    }
}
