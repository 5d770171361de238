/*
 * Builds a CloudStore on each invoke through Graph.dispatch, with the held graph as the sole
 * argument.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.CloudStore

internal class CloudStoreProvider(private val graph: Graph) :
    () -> Any {
    /**
     * toInt keeps only the low 32 bits of the current time, so this argument may be negative.
     */
    override fun invoke(): CloudStore {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 1837851748, -1837851731, System.currentTimeMillis().toInt()) as CloudStore
    }
}
