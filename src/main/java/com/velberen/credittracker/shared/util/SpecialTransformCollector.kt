/*
 * Turns a flow of experience states into a flow of booleans, asking the shared component handler
 * whether the wrapped component can display each state.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.accountfeatures.ExperienceState
import com.velberen.credittracker.api.model.page.DualStateViewComponent
import kotlinx.coroutines.flow.FlowCollector

class SpecialTransformCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val component: DualStateViewComponent
) : FlowCollector<T> {

    // Forwards the handler's boolean result for the component and the incoming state.
    override suspend fun emit(value: T) {
        // Any value that is not an ExperienceState makes this cast throw ClassCastException.
        val state = value as ExperienceState
        // The handler is read on every emit.
        val handler = BFFComponentStateManager.componentHandler2
        val dispatchResult = handler.canDisplayTargetState(component, state)
        // Suspends until the downstream collector takes the result.
        collector.emit(dispatchResult)
    }
}
