/*
 * Callable as a function; each call obtains a SessionTimestampsStore by running
 * buildSessionTimestampsStore on the Graph.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.SessionTimestampsStore

internal class SessionTimestampsStoreFactory(private val graph: Graph) : () -> SessionTimestampsStore {
    override fun invoke(): SessionTimestampsStore = buildSessionTimestampsStore(graph)
}
