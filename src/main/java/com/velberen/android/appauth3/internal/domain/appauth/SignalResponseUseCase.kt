/*
 * Use case contract that takes a list of signal IDs and gives a SignalResponse through
 * ResultUseCase.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.ResultUseCase
import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse
import com.velberen.android.appauth3.signals.Signal

internal interface SignalResponseUseCase : ResultUseCase<List<Signal.Id>, SignalResponse> {

}
