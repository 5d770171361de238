/*
 * Supplies a SelfieStateRepo on each invoke; with no graph held, Graph.dispatch is given an empty
 * argument array.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.SelfieStateRepo

internal class SelfieStateRepoProvider :
    () -> Any {
    override fun invoke(): SelfieStateRepo {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(), 1549581388, -1549581327, System.currentTimeMillis().toInt()) as SelfieStateRepo
    }
}
