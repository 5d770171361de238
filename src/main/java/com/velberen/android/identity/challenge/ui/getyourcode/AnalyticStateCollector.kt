package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.OtpOptionsWithRequestLimits

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each [GetYourCodeViewModel.State] and emits its [OtpOptionsWithRequestLimits]
 * to [downstream]
 */
internal class AnalyticStateCollector<T>(private val downstream: FlowCollector<OtpOptionsWithRequestLimits>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val screen = (value as GetYourCodeViewModel.State).otpOptionsWithRequestLimits ?: return
        downstream.emit(screen)
    }
}
