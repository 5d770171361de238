package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class EligibilityRepoImplMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<VerificationLimitReachedRepo.State> {

    // Maps each upstream state to its boolean flag and forwards it downstream.
    override suspend fun emit(value: VerificationLimitReachedRepo.State) = collector.emit(value.isLimitReached())
}
