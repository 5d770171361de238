/*
 * Declares an internal graph that exposes a single SignalSdk instance.
 */
package com.velberen.android.appauth3.signals.internal

import com.velberen.android.appauth3.signals.SignalSdk

internal interface SignalGraph {
  val sdk: SignalSdk
}
