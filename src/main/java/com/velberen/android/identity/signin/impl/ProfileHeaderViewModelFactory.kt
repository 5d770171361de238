/*
 * Builds the profile header view model from one shared sign-in graph, which supplies every
 * dependency. The dispatcher comes from getContext and the scope is passed into create, which
 * hands that scope to the view model.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.profileheader.ProfileHeaderViewModel
import com.velberen.android.identity.signin.impl.ui.profileheader.SessionChallengeFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Factory for getting an instance of the [ProfileHeaderViewModel]
 */
internal class ProfileHeaderViewModelFactory(
    private val graph: SignInSdkWithGraph
) : MviViewModel.DispatcherFactory<
        ProfileHeaderViewModel.Intention,
        ProfileHeaderViewModel.State,
        ProfileHeaderViewModel.SideEffect> {

    /**
     * Returns the graph's main dispatcher as the context for this view model.
     */
    override fun getContext(): CoroutineContext = graph.identityDispatchers.main

    /**
     * with(graph) lets each named argument below read graph members without a prefix.
     */
    override fun create(
        scope: CoroutineScope
    ): MviViewModel<
        ProfileHeaderViewModel.Intention,
        ProfileHeaderViewModel.State,
        ProfileHeaderViewModel.SideEffect> = with(graph) {

        // Null session emissions are filtered out before SessionChallengeFlow wraps them, while
        // the same repository is also passed whole as sessionRepo.
        ProfileHeaderViewModel(
            profileRepo = persistedProfileManager,
            scope = scope,
            logger = logger,
            analytics = analyticsHandler,
            errorHandler = errorHandlerProvider,
            authenticatedFlow = SessionChallengeFlow(authenticatedSessionRepo.observeSessions().filterNotNull()),
            sessionRepo = authenticatedSessionRepo
        )
    }
}
