/*
 * Supplies the MVI dispatcher for the ready-to-read screen. It reports the graph's main dispatcher
 * as the coroutine context and builds a ReadyToReadViewModel from a default State and the caller's
 * scope. The logger, timeout, validator, repositories, analytics handler and keep-alive all come
 * from the one graph instance.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadViewModel
import com.velberen.android.identity.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ReadyToReadViewModelFactory(private val graph: ContactlessGraphWithSdkImpl) : MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect> {
    override fun getContext(): CoroutineContext = graph.dispatchers.main

    /**
     * Each call yields a new view model that starts from default State and is bound to the
     * caller's scope.
     */
    override fun create(scope: CoroutineScope): MviViewModel<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect> = ReadyToReadViewModel(
        state = ReadyToReadViewModel.State(),
        scope = scope,
        logger = graph.logger,
        timeoutMillis = graph.timeout,
        nfcStatusRepo = graph.nfcStatusRepo,
        validator = graph.contactlessValidator,
        sessionRepo = graph.sessionRepo,
        analyticsHandler = graph.analyticsHandler,
        keepAlive = graph.keepAlive,
        cardStatusRepo = graph.cardStatusRepo,
        prestoStatusRepo = graph.prestoStatusRepo,
    )
}
