/*
 * Maps a flow of GetYourCodeViewModel states into PhoneOrEmail values: each collect call collects
 * the source once, and SendCodeMapCollector forwards each state's phoneOrEmail, throwing if it is
 * null.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SendCodeMapFlow(private val source: Flow<GetYourCodeViewModel.State>) : Flow<PhoneOrEmail> {
    override suspend fun collect(collector: FlowCollector<PhoneOrEmail>) {
        source.collect(SendCodeMapCollector<PhoneOrEmail>(collector))
    }
}
