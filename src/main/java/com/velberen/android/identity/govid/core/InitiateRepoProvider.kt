/*
 * Hands out an InitiateRepo on each invoke by calling Graph.dispatch with the held graph and
 * casting the result.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.InitiateRepo

internal class InitiateRepoProvider(private val graph: Graph) :
    () -> Any {
    override fun invoke(): InitiateRepo {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), -1397985820, 1397985838, System.currentTimeMillis().toInt()) as InitiateRepo
    }
}
