/*
 * Declares a store that hands out a single sub-graph.
 */
package com.velberen.android.identity.universal.hybrid.webview.sdk

interface UniversalIdentityHybridSubGraphStore {
  val subGraph: UniversalIdentityHybridSubGraph
}
