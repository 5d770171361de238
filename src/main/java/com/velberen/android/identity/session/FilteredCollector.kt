package com.velberen.android.identity.session

import com.velberen.android.identity.enrollment.common.EnrollmentResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that passes every [EnrollmentResult] on to [collector] except
 * [EnrollmentResult.Success.NavigateToSignIn], which is dropped.
 */
class FilteredCollector<T>(private val collector: FlowCollector<EnrollmentResult>) :
    FlowCollector<EnrollmentResult> {
    override suspend fun emit(value: EnrollmentResult) {
        when (value) {
            // Sign-in navigation events are filtered out
            is EnrollmentResult.Success.NavigateToSignIn -> {
                // Do not emit
            }
            // Everything else is forwarded unchanged
            else -> {
                collector.emit(value)
            }
        }
    }
}
