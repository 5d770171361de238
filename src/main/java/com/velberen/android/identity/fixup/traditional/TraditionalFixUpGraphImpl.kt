package com.velberen.android.identity.fixup.traditional

import com.velberen.android.identity.gravity.GravityThemeRepo

class TraditionalFixUpGraphImpl(params: TraditionalFixUpParams) : TraditionalFixUpGraph {
    private val baseGraph = params.baseGraph


    /**
     * The handler shares the base graph's repository, the same one getRepository returns.
     */
    private val handler = TraditionalFixUpHandlerImpl(
        params.context,
        params.baseGraph.getRepository()
    )

    init {
        // Registers this graph as soon as it is built, so getInstance returns the newest graph
        // constructed.
        TraditionalFixUpGraph.setInstance(this)
    }

    fun getHandler() = handler

    private fun fetchThemeRepo(): GravityThemeRepo {
        return baseGraph.getThemeRepo()
    }

    /**
     * Every override delegates to the base graph, so both graphs share these dependencies.
     */
    override fun getLogger() = baseGraph.getLogger()

    override fun getKeyPairEventHandler() = baseGraph.getKeyPairEventHandler()

    override fun getThemeRepo() = fetchThemeRepo()

    override fun getSessionProvider() = baseGraph.getSessionProvider()
    override fun getEvents() = baseGraph.getEvents()

    override fun getDispatcherFactory() = baseGraph.getDispatcherFactory()
    override fun getRepository() = baseGraph.getRepository()
    override fun getDispatchers() = baseGraph.getDispatchers()

}
