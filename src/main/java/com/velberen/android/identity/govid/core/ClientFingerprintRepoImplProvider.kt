/*
 * Produces a ClientFingerprintRepoImpl on each invoke by handing the held graph to Graph.dispatch
 * and casting what comes back.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.ClientFingerprintRepoImpl

/**
 * The graph is the only argument passed to dispatch.
 */
internal class ClientFingerprintRepoImplProvider(private val graph: Graph) :
    () -> Any {
    override fun invoke(): ClientFingerprintRepoImpl {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 2055306078, -2055306019, System.currentTimeMillis().toInt()) as ClientFingerprintRepoImpl
    }
}
