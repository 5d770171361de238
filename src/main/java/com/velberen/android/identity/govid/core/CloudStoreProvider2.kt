/*
 * A second CloudStore provider that differs from CloudStoreProvider only in the key pair it gives
 * to Graph.dispatch.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.CloudStore

internal class CloudStoreProvider2(private val graph: Graph) :
    () -> Any {
    override fun invoke(): CloudStore {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 1668856839, -1668856799, System.currentTimeMillis().toInt()) as CloudStore
    }
}
