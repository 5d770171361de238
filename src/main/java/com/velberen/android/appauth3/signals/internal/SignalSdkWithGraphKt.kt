/*
 * Builds a SignalSdkWithGraph that pairs a graph with its own sdk property.
 */
@file:JvmName("SignalSdkWithGraphKt")

package com.velberen.android.appauth3.signals.internal

internal fun SignalGraph.createGraph(): SignalSdkWithGraph {
  return SignalSdkWithGraph(sdk, this)
}
