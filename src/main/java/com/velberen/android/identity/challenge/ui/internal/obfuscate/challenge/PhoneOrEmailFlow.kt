/*
 * Turns a stream of view-model states into a stream of their phoneOrEmail values, collecting the
 * source once per collection through a wrapping collector that skips states without a value.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneOrEmailFlow(
        private val source: Flow<PhoneOrEmailViewModel.State>) : Flow<PhoneOrEmail> {
    override suspend fun collect(collector: FlowCollector<PhoneOrEmail>) {
        source.collect(PhoneOrEmailCollector(collector))
    }

    class PhoneOrEmailCollector<T>(private val collector: FlowCollector<PhoneOrEmail>)
        : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast fails with ClassCastException for anything other than a State, and a null
            // phoneOrEmail returns without emitting.
            val phoneOrEmail = (value as PhoneOrEmailViewModel.State).phoneOrEmail ?: return
            collector.emit(phoneOrEmail)
        }
    }
}
