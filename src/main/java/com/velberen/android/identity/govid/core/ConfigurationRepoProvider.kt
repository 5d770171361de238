/*
 * Supplies a ConfigurationRepo on each invoke through Graph.dispatch, passing the held graph and
 * then casting the result.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.repository.ConfigurationRepo

internal class ConfigurationRepoProvider(private val graph: Graph) :
    () -> Any {
    /**
     * If dispatch returns another type, the cast throws ClassCastException.
     */
    override fun invoke(): ConfigurationRepo {
        // Keyed lookup into the graph's factory
        return Graph.dispatch(arrayOf<Any?>(graph), 1893887726, -1893887675, System.currentTimeMillis().toInt()) as ConfigurationRepo
    }
}
