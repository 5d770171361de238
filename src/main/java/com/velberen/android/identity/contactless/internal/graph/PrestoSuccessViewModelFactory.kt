/*
 * Builds a PrestoSuccessViewModel for CoroutineViewModelProvider from a shared
 * ContactlessGraphWithSdkImpl. context() returns the graph's main dispatcher, and create() pairs
 * the given scope with a new default State.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class PrestoSuccessViewModelFactory(private val impl: ContactlessGraphWithSdkImpl): CoroutineViewModelProvider.DispatcherFactory<PrestoSuccessViewModel> {
	override fun context(): CoroutineContext = impl.dispatchers.main

	override fun create(scope: CoroutineScope): PrestoSuccessViewModel = createViewModel(scope)

	private fun createViewModel(scope: CoroutineScope): PrestoSuccessViewModel {
		val state = PrestoSuccessViewModel.State()
		val logger = impl.logger
		val handler = impl.analyticsHandler
		// Unlike the informational factory, this one passes no screen coordinator: the model gets
		// only state, scope, logger and analytics handler.
		return PrestoSuccessViewModel(state, scope, logger, handler)
	}
}
