/*
 * Keeps one graph of login encryptor, dismiss channel and result listener in a companion field
 * shared by all callers, and storeGraph must run before getStoredGraph.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import com.velberen.android.identity.encryptor.LoginEncryptor
import kotlinx.coroutines.channels.Channel

internal interface SureSwipePatternEntryGraph {

    val loginEncryptor: LoginEncryptor
    val dismissChannel: Channel<Unit>
    val resultListener: SureSwipePatternEntryResultListener

    companion object {

        /**
         * Each storeGraph call overwrites the earlier graph, and reading before any store raises
         * UninitializedPropertyAccessException.
         */
        private lateinit var storedGraph: SureSwipePatternEntryGraph

        /**
         * Store the graph
         */
        fun storeGraph(graph: SureSwipePatternEntryGraph) {
            storedGraph = graph
        }

        /**
         * Return stored graph or throw an error
         */
        fun getStoredGraph(): SureSwipePatternEntryGraph {
            return storedGraph
        }
    }
}
