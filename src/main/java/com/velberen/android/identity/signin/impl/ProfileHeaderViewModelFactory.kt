package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.profileheader.ProfileHeaderViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for getting an instance of the [ProfileHeaderViewModel]
 */
class ProfileHeaderViewModelFactory(
    private val graph: SignInSdkWithGraph
) : MviViewModel.DispatcherFactory<
        ProfileHeaderViewModel.Intention,
        ProfileHeaderViewModel.State,
        ProfileHeaderViewModel.SideEffect> {

    /**
     * Read on every access rather than cached, so each view model creation picks up the graph's
     * current main dispatcher.
     */
    override val context: CoroutineContext
        get() = graph.dispatchers.main

    override fun createViewModel(
        scope: CoroutineScope
    ): MviViewModel<
        ProfileHeaderViewModel.Intention,
        ProfileHeaderViewModel.State,
        ProfileHeaderViewModel.SideEffect> = with(graph) {

        // The graph is the receiver here, so these arguments are its members. Only the scope comes
        // from the caller.
        ProfileHeaderViewModel(
            profileRepo = profileManager,
            scope = scope,
            logger = logger,
            analytics = analyticsHandler,
            errorHandler = errorHandler,
            authenticatedFlow = authenticatedFlow,
            sessionRepo = sessionRepo
        )
    }
}
