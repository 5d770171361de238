/*
 * Returns a CommandDeserializer on each invoke by calling Graph.dispatch with the held graph and
 * casting the result.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandDeserializer

internal class CommandDeserializerProvider(private val graph: Graph) :
    () -> Any {
    /**
     * Callers that hold this object as () -> Any still see only Any.
     */
    override fun invoke(): CommandDeserializer {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), -1692044224, 1692044296, System.currentTimeMillis().toInt()) as CommandDeserializer
    }
}
