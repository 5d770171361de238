/*
 * Builds the initiate-challenge response adapter from a fresh CommandJsonAdapter plus the error
 * handler and logger taken from the graph.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.ssu.GovIdInitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandJsonAdapter

internal class InitiateChallengeResponseAdapterFactory(private val graph: Graph) : (() -> GovIdInitiateChallengeResponseJsonAdapter) {
    override fun invoke(): GovIdInitiateChallengeResponseJsonAdapter {
        return createInitiateChallengeResponseAdapter()
    }

    private fun createInitiateChallengeResponseAdapter(): GovIdInitiateChallengeResponseJsonAdapter {
        // The command adapter is constructed directly here instead of through
        // CommandJsonAdapterFactory, and errorHandler and provideLogger() are read from the graph
        // on every invocation, not once at factory creation.
        return GovIdInitiateChallengeResponseJsonAdapter(
            CommandJsonAdapter(), graph.errorHandler, graph.provideLogger()
        )
    }
}
