/*
 * The shape of any no-argument function returning signal IDs, such as HardCodedSignalIdProvider.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.signals.Signal

internal typealias SignalIdProvider = () -> List<Signal.Id>
