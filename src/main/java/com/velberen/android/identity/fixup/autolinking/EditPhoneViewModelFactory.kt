/*
 * Builds EditPhoneViewModel instances for CoroutineViewModelProvider, taking every dependency from
 * the shared AutolinkingGraphImpl. context supplies the graph's main dispatcher, and create builds
 * the view model on the scope it is given.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class EditPhoneViewModelFactory(
    private val graph: AutolinkingGraphImpl
) : CoroutineViewModelProvider.DispatcherFactory<EditPhoneViewModel> {

    override fun context(): CoroutineContext = graph.dispatchers.main
    override fun createScope(): CoroutineScope = super.createScope()
    override fun create(scope: CoroutineScope): EditPhoneViewModel = createViewModel(scope)

    private fun createViewModel(scope: CoroutineScope): EditPhoneViewModel {
        // A new State is made on each call, so no State object is shared between view models built
        // by this factory.
        val vmState = EditPhoneViewModel.State()
        return EditPhoneViewModel(
            state = vmState,
            scope = scope,
            logger = graph.logger,
            eventLogger = graph.analyticsHandler,
            eventHandler = graph.keyPairEventHandler,
            autolinkingScreenCoordinator = graph.screenCoordinator,
            contactPointRepository = graph.contactPointsRepository
        )
    }
}
