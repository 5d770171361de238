/*
 * Builds a PrestoInformationalViewModel for CoroutineViewModelProvider from a shared
 * ContactlessGraphWithSdkImpl. context() returns the graph's main dispatcher. create() takes the
 * scope it is given and hands it to createViewModel, which adds the graph's logger, analytics
 * handler and screen coordinator.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class PrestoInformationalViewModelFactory(private val impl: ContactlessGraphWithSdkImpl): CoroutineViewModelProvider.DispatcherFactory<PrestoInformationalViewModel> {
	override fun context(): CoroutineContext = impl.dispatchers.main

	override fun create(scope: CoroutineScope): PrestoInformationalViewModel = createViewModel(scope)

	private fun createViewModel(scope: CoroutineScope): PrestoInformationalViewModel {
		// A new default State is built on every call, so no state carries over between view models
		// this factory creates.
		val state = PrestoInformationalViewModel.State()
		val logger = impl.logger
		val handler = impl.analyticsHandler
		val coordinator = impl.screenCoordinator
		return PrestoInformationalViewModel(state, scope, logger, handler, coordinator)
	}
}
