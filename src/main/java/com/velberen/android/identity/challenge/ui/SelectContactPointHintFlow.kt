/*
 * Derives flows from upstream view-model state flows: each collect starts a new upstream
 * collection with an adapter collector that converts every state and emits it downstream in the
 * same coroutine, so nothing is buffered. One flow yields the contact-points flag, the other the
 * phone-or-email value.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectContactPointHintFlow(
    private val flow: Flow<GetYourCodeViewModel.State>
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            SelectContactPointHintCollector(
                collector
            )
        )
    }
}

/**
 * Maps each view-model state from the upstream flow to its phone or email contact point.
 */

internal class SelectContactPointHintFlow2(private val upstream: Flow<PhoneOrEmailViewModel.State?>) : Flow<PhoneOrEmail?> {
    override suspend fun collect(collector: FlowCollector<PhoneOrEmail?>) {

        var collectorProxy = Collector(collector)
        upstream.collect(collectorProxy)
    }

    internal class Collector(private val collector : FlowCollector<PhoneOrEmail?>):FlowCollector<PhoneOrEmailViewModel.State?> {
        override suspend fun emit(value: PhoneOrEmailViewModel.State?) {

            // A null state and a state without a phone or email both emit null, so downstream
            // cannot tell them apart.
            val phoneOrEmail=value?.phoneOrEmail

            collector.emit(phoneOrEmail)
        }
    }

}
