/*
 * Creates an InitiateFingerprintSerializer on each invoke; because it holds no graph,
 * Graph.dispatch receives an empty argument array.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.request.serializer.InitiateFingerprintSerializer

internal class InitiateFingerprintSerializerProvider :
    () -> Any {
    /**
     * toInt cuts the millisecond clock down to its low 32 bits.
     */
    override fun invoke(): InitiateFingerprintSerializer {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(), 382735623, -382735618, System.currentTimeMillis().toInt()) as InitiateFingerprintSerializer
    }
}
