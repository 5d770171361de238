package com.velberen.android.identity.fixup.cic

import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase

/**
 * Dependency Injection point for `CicFixUp`
 */
internal interface CicGraph : FixupWebViewBaseGraph {
    /**
     * Static holder of the `CicGraph` instance
     */
    companion object {
        /**
         * Reading graph before storeGraph has run throws UninitializedPropertyAccessException,
         * since lateinit has no default.
         */
        private lateinit var storedGraph: CicGraph

        /**
         * Each call replaces the held instance, so the last CicGraphImpl built wins.
         */
        internal fun storeGraph(graph: CicGraph) {
            storedGraph = graph
        }

        /**
         * Access to the current instance of the `CicGraph`
         */
        val graph get() = storedGraph
    }

    /**
     * Delete Profile use case
     */
    val deleteProfileUseCase: DeleteProfileUseCase
}
