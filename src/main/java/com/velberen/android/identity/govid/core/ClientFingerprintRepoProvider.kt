/*
 * Yields the ClientFingerprintRepo type from Graph.dispatch, passing the held graph as its single
 * argument.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo

internal class ClientFingerprintRepoProvider(private val graph: Graph) :
    () -> Any {
    /**
     * The override narrows the return type from Any to ClientFingerprintRepo, which Kotlin allows
     * as a covariant return.
     */
    override fun invoke(): ClientFingerprintRepo {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 113041327, -113041312, System.currentTimeMillis().toInt()) as ClientFingerprintRepo
    }
}
