/*
 * Yields a ValidateFingerprintSerializer on each invoke; unlike the initiate serializer provider,
 * it passes the held graph to Graph.dispatch.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.request.serializer.ValidateFingerprintSerializer

internal class ValidateFingerprintSerializerProvider(private val graph: Graph) :
    () -> Any {
    /**
     * The result is cast, so any other type throws ClassCastException.
     */
    override fun invoke(): ValidateFingerprintSerializer {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 1670208204, -1670208157, System.currentTimeMillis().toInt()) as ValidateFingerprintSerializer
    }
}
