/*
 * Adapts a PhoneOrEmail collector to accept nullable view-model states, passing on each state's
 * phoneOrEmail.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneOrEmailCollector(private val collector: FlowCollector<PhoneOrEmail>) :
    FlowCollector<PhoneOrEmailViewModel.State?> {
    override suspend fun emit(value: PhoneOrEmailViewModel.State?) {
        // A null state or a null phoneOrEmail throws NullPointerException here, which ends the
        // collection.
        collector.emit(value!!.phoneOrEmail!!)
    }
}
