package com.velberen.android.identity.contactless.ui.newprestoflow.faq

import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl

/**
 * The Presto FAQ screen's view model (written from its factory, its fragment and its Ui): the
 * screen sends no intention yet, and the view model's side effects close the screen or scroll it.
 */
internal class PrestoFaqViewModel(
    state: State,
    scope: kotlinx.coroutines.CoroutineScope,
    logger: IdentityLogger,
    private val analyticsHandler: ContactlessAnalyticsHandler,
    private val sessionRepo: ContactlessSessionRepo,
) : StateFlowViewModelWithSideEffectsImpl<PrestoFaqViewModel.State, PrestoFaqViewModel.Intention, PrestoFaqViewModel.SideEffect>(
    scope, PrestoFaqViewModel::class, logger, state,
) {

    /**
     * No intention exists, so the state is always returned unchanged.
     */
    override fun reduce(state: State, intention: Intention): State = state

    class State

    sealed class Intention

    /**
     * Neither effect carries data. Where ScrollTo scrolls is up to its collector.
     */
    sealed class SideEffect {
        object Close : SideEffect()
        object ScrollTo : SideEffect()
    }
}
