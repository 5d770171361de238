/*
 * Builds the contactless host view model for the MVI framework, taking its logger, session
 * repository and main dispatcher from the shared graph.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.host.ContactlessHostViewModel
import com.velberen.android.identity.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class HostViewModelFactory(
    private val graph: ContactlessGraphWithSdkImpl
) : MviViewModel.DispatcherFactory<
        ContactlessHostViewModel.Intention,
        ContactlessHostViewModel.State,
        ContactlessHostViewModel.SideEffect
        > {

    // The view model's coroutines run on the graph's main dispatcher.
    override fun getContext(): CoroutineContext = graph.dispatchers.main

    override fun create(
        scope: CoroutineScope
    ): MviViewModel<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect> {
        return ContactlessHostViewModel(
            scope = scope,
            logger = graph.logger,
            sessionRepo = graph.sessionRepo,
            availabilityRepo = graph
        )
    }
}
