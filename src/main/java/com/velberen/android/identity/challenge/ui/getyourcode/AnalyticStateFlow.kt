package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.OtpOptionsWithRequestLimits

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [GetYourCodeViewModel.State] of the upstream flow to its [OtpOptionsWithRequestLimits]
 *
 * @see [GetYourCodeViewModel.State.otpOptionsWithRequestLimits]
 */
internal class AnalyticStateFlow(private val upstream: Flow<GetYourCodeViewModel.State>) :
    Flow<OtpOptionsWithRequestLimits> {
    override suspend fun collect(collector: FlowCollector<OtpOptionsWithRequestLimits>) {
        upstream.collect(AnalyticStateCollector(collector))
    }
}
