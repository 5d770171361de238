/*
 * Supplies the MVI framework with FAQ view models whose dependencies come from the contactless
 * graph, paired with the graph's main dispatcher as their context.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.faq.FaqViewModel
import com.velberen.android.identity.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class FaqViewModelFactory(
    private val initiator: ContactlessGraphWithSdkImpl
) : MviViewModel.DispatcherFactory<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect> {
    override fun create(scope: CoroutineScope): MviViewModel<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect> {
        // Each call builds a new view model that starts from a default State and is bound to the
        // caller's scope.
        return FaqViewModel(FaqViewModel.State(), scope, initiator.logger, initiator.analyticsHandler, initiator.sessionRepo)
    }

    override fun getContext(): CoroutineContext = initiator.dispatchers.main

}
