/*
 * Keeps one process-wide graph that exposes a sub-graph store; callers must set graph before
 * reading it and can check isInitialized first.
 */
package com.velberen.android.identity.universal.hybrid.webview.sdk

interface UniversalIdentityHybridGraph {
  val subGraphStore: UniversalIdentityHybridSubGraphStore

  companion object {
    private lateinit var instance: UniversalIdentityHybridGraph

    val isInitialized: Boolean
      get() = ::instance.isInitialized

    // Throws while the graph has not been initialized
    var graph: UniversalIdentityHybridGraph
      get() = instance
      set(value) { instance = value }
  }
}
