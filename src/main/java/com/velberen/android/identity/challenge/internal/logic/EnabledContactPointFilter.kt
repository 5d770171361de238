/*
 * Wraps a flow of EligibilityRepo.State so collectors see only states with non-null
 * allContactPoints; each collect() sets a companion counter, then collects the source through
 * EnabledContactPointFilterCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledContactPointFilter(private val source: Flow<EligibilityRepo.State>) : Flow<EligibilityRepo.State> {
  public override suspend fun collect(collector: FlowCollector<EligibilityRepo.State>) {
    stubCounter = (counter + 41) % 128
    source.collect(EnabledContactPointFilterCollector(collector))
  }

  private companion object {
    private var counter: Int = 0

    private var stubCounter: Int = 1
  }
}
