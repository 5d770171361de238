/*
 * Declares a sub-graph that supplies a Fragment together with a FragmentFactory.
 */
package com.velberen.android.identity.universal.hybrid.webview.sdk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

interface UniversalIdentityHybridSubGraph {
  val fragment: Fragment
  val fragmentFactory: FragmentFactory
}
