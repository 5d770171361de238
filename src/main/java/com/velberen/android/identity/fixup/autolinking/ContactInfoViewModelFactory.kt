/*
 * Builds the contact-info view model for a coroutine-based view model provider, taking the initial
 * state from State defaults and every other dependency from one autolinking graph.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ContactInfoViewModelFactory(
    private val graph: AutolinkingGraphImpl
) : CoroutineViewModelProvider.DispatcherFactory<ContactInfoViewModel> {
    /**
     * The graph's main dispatcher is the context this factory reports to the provider.
     */
    override fun context(): CoroutineContext = graph.dispatchers.main

    override fun create(scope: CoroutineScope): ContactInfoViewModel {
        // Each call starts from a fresh default State plus the scope passed in by the caller.
        return ContactInfoViewModel(
            ContactInfoViewModel.State(),
            scope,
            graph.logger,
            graph.analyticsHandler,
            graph.keyPairEventHandler,
            graph.screenCoordinator,
            graph.contactPointsRepository,
        )
    }
}
