package com.velberen.android.identity.fixup.autolinking

import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.keepalive.KeepAlive

/**
 * An interface exposing objects available at the scope of the graph.
 *
 * The graph is held in the companion so that code instantiated by the framework can reach it.
 */
internal interface AutolinkingGraph : FixupWebViewBaseGraph {
    public val fragmentFactory: FragmentFactory
    public val screenCoordinator: AutolinkingScreenCoordinator
    public val keepAlive: KeepAlive

    public companion object {

        /**
         * Is this graph ready for use?
         *
         * The graph has to be set with [setGraph] before it can be read with [getGraph].
         */
        public val isReady: Boolean
            get() = ::INSTANCE.isInitialized

        /**
         * Set the graph that Fixup will use.
         */
        public fun setGraph(
            graph: AutolinkingGraph,
        ) {
            INSTANCE = graph
        }

        /**
         * Get the graph that Fixup will use.
         */
        public fun getGraph(): AutolinkingGraph {
            return INSTANCE
        }

        private lateinit var INSTANCE: AutolinkingGraph
    }
}
