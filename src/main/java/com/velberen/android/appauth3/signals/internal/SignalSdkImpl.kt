/*
 * Forwards each collectSignals call unchanged to the injected CollectSignalsUseCase.
 */
package com.velberen.android.appauth3.signals.internal

import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.SignalSdk
import com.velberen.android.appauth3.signals.internal.domain.CollectSignalsUseCase

internal class SignalSdkImpl(private val collectSignals: CollectSignalsUseCase) : SignalSdk {
  /**
   * Returns whatever execute yields for the given ids, with no filtering or caching here.
   */
  override suspend fun collectSignals(ids: List<Signal.Id>): List<Signal> =
    collectSignals.execute(ids)
}
