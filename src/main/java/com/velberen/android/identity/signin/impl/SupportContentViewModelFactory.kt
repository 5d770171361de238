/*
 * Builds SupportContentViewModel instances from the graph's logger, analytics handler and forgots
 * client config, typed to that view model's Intention, State and SideEffect types.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.supportcontent.SupportContentViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SupportContentViewModelFactory(
    private val graph: SignInSdkWithGraph
) : MviViewModel.DispatcherFactory<
        SupportContentViewModel.Intention,
        SupportContentViewModel.State,
        SupportContentViewModel.SideEffect
    > {

    // A getter rather than a stored value, so each read calls createDispatchers() again and takes
    // its main dispatcher.
    override val coroutineContext: CoroutineContext
        get() = graph.createDispatchers().main

    override fun createViewModel(
        scope: CoroutineScope
    ) = SupportContentViewModel(
        scope = scope,
        identityLogger = graph.identityLogger,
        analyticsHandler = graph.analyticsHandler,
        forgotsClientConfig = graph.forgotsClientConfig
    )
}
