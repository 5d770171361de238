/*
 * Forwards each state to the collector only when allContactPoints is non-null; other states are
 * dropped without error and collection continues.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledContactPointFilterCollector(private val collector: FlowCollector<EligibilityRepo.State>) : FlowCollector<EligibilityRepo.State> {
  public override suspend fun emit(value: EligibilityRepo.State) {
    if (value.allContactPoints != null) {
      collector.emit(value)
    }
  }
}
