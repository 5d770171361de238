/*
 * Builds the traditional fix-up graph from its params, registers itself as the shared instance
 * when constructed, and forwards each overridden property to the graph in params.
 */
package com.velberen.android.identity.fixup.traditional

import com.velberen.android.identity.gravity.GravityThemeRepo

internal class TraditionalFixUpGraphImpl(params: TraditionalFixUpParams) : TraditionalFixUpGraph {
    private val baseGraph = params.graph


    /**
     * Handler gets the same callback repository that fixUpCallbackRepository later returns.
     */
    private val handler = TraditionalFixUpHandlerImpl(
        params.context,
        params.graph.fixUpCallbackRepository
    )

    /**
     * Runs after handler is built, and each new instance replaces the one registered before it.
     */
    init {
        TraditionalFixUpGraph.setInstance(this)
    }

    fun getHandler() = handler

    private fun fetchThemeRepo(): GravityThemeRepo {
        return baseGraph.gravityThemeRepo
    }

    /**
     * Getters read baseGraph on each access instead of caching values.
     */
    override val logger get() = baseGraph.logger

    override val keyPairEventHandler get() = baseGraph.keyPairEventHandler

    override val gravityThemeRepo get() = fetchThemeRepo()

    override val loadSession get() = baseGraph.loadSession
    override val events get() = baseGraph.events

    override val viewModelFactory get() = baseGraph.viewModelFactory
    override val fixUpCallbackRepository get() = baseGraph.fixUpCallbackRepository
    override val dispatchers get() = baseGraph.dispatchers

}
