package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each view-model state of the upstream flow to its phone-or-email value.
 */
class PhoneOrEmailFlow(
    private val flow: Flow<PhoneOrEmailViewModel.State>
) : Flow<PhoneOrEmail> {
    override suspend fun collect(collector: FlowCollector<PhoneOrEmail>) {
        flow.collect(PhoneOrEmailCollector(collector))
    }

    class PhoneOrEmailCollector(
        private val collector: FlowCollector<PhoneOrEmail>
    ) : FlowCollector<PhoneOrEmailViewModel.State> {
        override suspend fun emit(value: PhoneOrEmailViewModel.State) {
            collector.emit(value.phoneOrEmail)
        }
    }
}
