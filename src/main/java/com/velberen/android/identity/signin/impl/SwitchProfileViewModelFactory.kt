/*
 * Builds the view model for the profile-switching screen and runs it on the graph's main
 * dispatcher. It wires in the profile manager, analytics, the result channel and two event
 * sources, all taken from the graph.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.switchprofile.SwitchProfileViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Built by SignInSdkWithGraph to feed SwitchProfileViewModel dependencies.
 */
internal class SwitchProfileViewModelFactory(private val graph: SignInGraph):
    MviViewModel.DispatcherFactory<
            SwitchProfileViewModel.Intention,
            SwitchProfileViewModel.State,
            SwitchProfileViewModel.SideEffect> {

    /**
     * This is evaluated on every call, so the context follows the graph's current
     * identityDispatchers value.
     */
    override fun getContext(): CoroutineContext = graph.identityDispatchers.main

    /**
     * Returns a fresh view model bound to the given scope. Nothing is cached between calls.
     */
    override fun create(scope: CoroutineScope):
            MviViewModel<SwitchProfileViewModel.Intention,
                    SwitchProfileViewModel.State,
                    SwitchProfileViewModel.SideEffect> {
        // Arguments are positional, so their order must match the constructor's parameters.
        return SwitchProfileViewModel(
            scope,
            graph.logger,
            graph.persistedProfileManager,
            graph.analyticsHandler,
            graph.resultChannel,
            graph.sureSwipeCreatePatternPromptEvents,
            graph.profileSwitcherEvents
        )
    }
}
