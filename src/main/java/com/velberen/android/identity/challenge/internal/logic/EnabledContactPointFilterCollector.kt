package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

public class EnabledContactPointFilterCollector(private val collector: FlowCollector<EligibilityRepo.State>) : FlowCollector<EligibilityRepo.State> {
  public override suspend fun emit(value: EligibilityRepo.State) {
    if (value.contactPointFeed != null) {
      collector.emit(value)
    }
  }
}
