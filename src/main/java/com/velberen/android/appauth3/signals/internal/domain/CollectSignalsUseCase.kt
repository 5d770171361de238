/*
 * Declares the use case that turns a list of requested signal ids into collected signals.
 */
package com.velberen.android.appauth3.signals.internal.domain

import com.velberen.android.appauth3.common.internal.domain.UseCase
import com.velberen.android.appauth3.signals.Signal

interface CollectSignalsUseCase: UseCase<List<Signal.Id>, List<Signal>>
