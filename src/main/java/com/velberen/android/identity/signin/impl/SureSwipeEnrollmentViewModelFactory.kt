/*
 * Supplies the view model for the SureSwipe enrollment screen. The factory reports the graph's
 * main dispatcher as its coroutine context. When asked, it builds the view model inside a scope
 * the caller provides, and takes every collaborator from the shared graph.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Built by SignInSdkWithGraph to feed SureSwipeEnrollmentViewModel dependencies.
 */
internal class SureSwipeEnrollmentViewModelFactory(private val graph: SignInSdkWithGraph) :
    MviViewModel.DispatcherFactory<SureSwipeEnrollmentViewModel.Intention,
        SureSwipeEnrollmentViewModel.State,
        SureSwipeEnrollmentViewModel.SideEffect> {
    /**
     * The getter reads the graph again on each access instead of caching, so it follows the
     * graph's current dispatchers.
     */
    override val context: CoroutineContext
        get() = graph.dispatchers.main

    /**
     * The given scope goes to the view model unchanged, so the view model's work lives in whatever
     * scope the caller passes.
     */
    override fun createViewModel(scope: CoroutineScope):
            MviViewModel<SureSwipeEnrollmentViewModel.Intention,
                    SureSwipeEnrollmentViewModel.State,
                    SureSwipeEnrollmentViewModel.SideEffect> {
        // Each call builds a new instance. Arguments are positional, so their order must match the
        // constructor's parameter order.
        return SureSwipeEnrollmentViewModel(
            scope,
            graph.logger,
            graph.loginEncryptor,
            graph.persistedProfileManager,
            graph.errorHandler,
            graph.sureswipeAuthEnrollmentUseCase,
            graph.sureSwipeEnrollmentManager,
            graph.analyticsHandler
            )
    }
}
