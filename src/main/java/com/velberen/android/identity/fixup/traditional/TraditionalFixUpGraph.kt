/*
 * Declares the graph for the traditional fix-up flow and keeps one shared instance in its
 * companion, so code without a reference can reach the graph set last.
 */
package com.velberen.android.identity.fixup.traditional

import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph

internal interface TraditionalFixUpGraph : FixupWebViewBaseGraph {
    // Holds the graph most recently registered through setInstance.
    companion object {
        private lateinit var current: TraditionalFixUpGraph

      fun setInstance(previous: TraditionalFixUpGraph){
          current = previous
      }

      /**
       * Throws UninitializedPropertyAccessException if called before any setInstance, because
       * current is lateinit.
       */
      fun getInstance() : TraditionalFixUpGraph{
          return current
      }
    }

}
