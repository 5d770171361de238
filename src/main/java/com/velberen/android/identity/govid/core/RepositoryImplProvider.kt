/*
 * Produces a RepositoryImpl on each invoke through Graph.dispatch, with the held graph as the sole
 * argument.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.RepositoryImpl

internal class RepositoryImplProvider(private val graph: Graph) :
    () -> Any {
    /**
     * A result of the wrong type fails the cast.
     */
    override fun invoke(): RepositoryImpl {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 1101720681, -1101720670, System.currentTimeMillis().toInt()) as RepositoryImpl
    }
}
