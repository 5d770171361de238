/*
 * Creates the edit-email view model, passing it the same graph-supplied logger, analytics,
 * key-pair, coordinator and contact-point dependencies that ContactInfoViewModelFactory uses.
 */
package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class EditEmailViewModelFactory(
    private val graph: AutolinkingGraphImpl
) : CoroutineViewModelProvider.DispatcherFactory<EditEmailViewModel> {
    /**
     * This also reports the graph's main dispatcher as its context.
     */
    override fun context(): CoroutineContext = graph.dispatchers.main

    override fun create(scope: CoroutineScope): EditEmailViewModel {
        // Arguments are positional, so they must follow the EditEmailViewModel constructor order.
        return EditEmailViewModel(
            EditEmailViewModel.State(),
            scope,
            graph.logger,
            graph.analyticsHandler,
            graph.keyPairEventHandler,
            graph.screenCoordinator,
            graph.contactPointsRepository,
        )
    }
}
