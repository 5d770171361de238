/*
 * Builds a fresh CommandJsonAdapter with no arguments each time the factory is invoked as a
 * function; nothing is cached between calls.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandJsonAdapter

internal class CommandJsonAdapterFactory : (() -> CommandJsonAdapter) {
    override fun invoke(): CommandJsonAdapter {
        return createCommandJsonAdapter()
    }

    private fun createCommandJsonAdapter(): CommandJsonAdapter {
        return CommandJsonAdapter()
    }
}
