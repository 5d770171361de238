/*
 * Combines an SDK and a graph into one object through Kotlin interface delegation.
 */
package com.velberen.android.appauth3.signals.internal

import com.velberen.android.appauth3.signals.SignalSdk

internal class SignalSdkWithGraph(
  val signalSdk: SignalSdk,
  val graph: SignalGraph,
) : SignalSdk by signalSdk,
  SignalGraph by graph
