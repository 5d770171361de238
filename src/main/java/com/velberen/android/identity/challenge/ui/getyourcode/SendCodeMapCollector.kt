package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the phone number or e-mail of each emitted state to [collector]. */
internal class SendCodeMapCollector<T>(private val collector: FlowCollector<PhoneOrEmail>) :
    FlowCollector<GetYourCodeViewModel.State> {

    override suspend fun emit(value: GetYourCodeViewModel.State) {
        collector.emit(value.phoneOrEmail()!!)
    }
}
