/*
 * Marker type linking each collector to the Signal subtype it yields.
 */
package com.velberen.android.appauth3.signals.internal.collector

import com.velberen.android.appauth3.signals.Signal

/**
 * Sealed, so implementers must share this package and module.
 */
internal sealed interface SignalCollector<out T: Signal>
