package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.page.DualStateViewComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public final class DisplayTargetStateTransform
{
    private val thisTransform: Flow<*>
    private val thisDisplayTargetState: DualStateViewComponent
    public constructor(thisTransform: Flow<*>, thisDisplayTargetState: DualStateViewComponent)
    {
        this.thisTransform = thisTransform;
        this.thisDisplayTargetState = thisDisplayTargetState;
    }
    // Collects the source flow, handing each value to a collector bound to the target collector and component
    public suspend fun transform(collector: FlowCollector<Boolean>)
    {
        this.thisTransform.collect(
            SpecialTransformCollector(
                collector,
                this.thisDisplayTargetState,
            )
        );
    }
}
