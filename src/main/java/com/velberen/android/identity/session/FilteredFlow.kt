package com.velberen.android.identity.session

import com.velberen.android.identity.enrollment.common.EnrollmentResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits the results of [flow] without any
 * [EnrollmentResult.Success.NavigateToSignIn] events.
 */
class FilteredFlow(private val flow: Flow<EnrollmentResult>) : Flow<EnrollmentResult> {
    override suspend fun collect(collector: FlowCollector<EnrollmentResult>) {
        flow.collect(FilteredCollector<EnrollmentResult>(collector))
    }
}
