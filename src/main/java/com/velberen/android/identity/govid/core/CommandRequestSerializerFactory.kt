/*
 * Produces a CommandRequestSerializer on each invocation by wrapping an adapter from a new
 * CommandRequestJsonAdapterFactory that receives this factory's graph.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.request.serializer.CommandRequestSerializer

internal class CommandRequestSerializerFactory(private val graph: Graph) : (() -> CommandRequestSerializer) {
    override fun invoke(): CommandRequestSerializer {
        return createCommandRequestSerializer()
    }

    private fun createCommandRequestSerializer(): CommandRequestSerializer {
        // The inner factory is created and invoked at once, so each serializer gets its own
        // adapter.
        return CommandRequestSerializer(
            CommandRequestJsonAdapterFactory(graph)()
        )
    }
}
