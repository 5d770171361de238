/*
 * Turns a flow of view-model states into a flow of their phoneOrEmail values; each collect call
 * starts a new upstream collection through PhoneOrEmailCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneOrEmailFlow(private val upstream: Flow<PhoneOrEmailViewModel.State>) :
    Flow<PhoneOrEmail> {
    override suspend fun collect(collector: FlowCollector<PhoneOrEmail>) {
        upstream.collect(PhoneOrEmailCollector(collector))
    }
}
