/*
 * Wraps the base graph carried in CicParams, forwarding every base dependency to it and adding the
 * profile-deletion use case and a fix-up handler. Constructing an instance also registers it as
 * the static CicGraph, so CicGraph.graph works only after one has been built.
 */
package com.velberen.android.identity.fixup.cic

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.gravity.GravityThemeRepo

internal class CicGraphImpl(params: CicParams) : CicGraph {
    private val graph: FixupWebViewBaseGraph = params.graph
    /**
     * Getters read the wrapped graph on each access rather than caching.
     */
    override val logger get() = graph.logger
    override val keyPairEventHandler: KeyPairEventHandler get() = graph.keyPairEventHandler
    override val gravityThemeRepo: GravityThemeRepo get() = graph.gravityThemeRepo
    override val loadSession: suspend () -> IdentitySession get() = graph.loadSession
    override val events get() = graph.events
    override val viewModelFactory get() = graph.viewModelFactory
    override val fixUpCallbackRepository get() = graph.fixUpCallbackRepository
    override val dispatchers: IdentityDispatchers get() = graph.dispatchers
    override val deleteProfileUseCase = params.profileUseCase
    val fixUpHandler = CicFixUpHandlerImpl(params.context, params.graph.fixUpCallbackRepository)

    init {
        // Each construction overwrites the stored graph, so the latest instance wins.
        CicGraph.storeGraph(this)
    }

    /**
     * The selector, offset and identity arguments are ignored, and a non-CicGraphImpl args[0]
     * throws ClassCastException.
     */
    companion object {
        /** Dispatch form of [fixUpHandler]: args[0] is the graph. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any? =
            (args[0] as CicGraphImpl).fixUpHandler
    }
}
