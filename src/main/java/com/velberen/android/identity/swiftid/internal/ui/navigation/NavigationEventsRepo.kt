package com.velberen.android.identity.swiftid.internal.ui.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The Swift ID screens' navigation events (written from the approval flow's use): a view model
 * emits an event, and the screen that shows the flow collects [events].
 */
class NavigationEventsRepo {

    sealed class NavigationEvent {
        object SignOutDueToLockedAccount : NavigationEvent()
    }

    /**
     * With no replay and no buffer, emit waits until every collector has the event; with no
     * collector, the event is dropped.
     */
    private val flow = MutableSharedFlow<NavigationEvent>()

    val events: SharedFlow<NavigationEvent> = flow

    suspend fun emit(event: NavigationEvent) = flow.emit(event)
}
