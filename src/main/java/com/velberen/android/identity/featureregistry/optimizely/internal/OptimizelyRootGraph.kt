/*
 * Builds the object graph behind the root OptimizelyWrapper. The constructor inputs and several
 * derived values (event handler, id provider, session graph factory, environment provider,
 * upstream header, graph key) are packed into one OptimizelySessionGraph.Params. A
 * SessionGraphManager receives those params and an AuthStatus flow derived from the authenticated
 * Boolean flow. The public wrapper delegates to that manager. Kotlin initializes properties top to
 * bottom, so each property must stay below the ones it reads; moving one above its inputs would
 * make it read null.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.cachedLazy
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class OptimizelyRootGraph(
    private val scope: CoroutineScope,
    private val stack: NetworkStack,
    private val sessionId: String,
    private val ttl: Long,
    private val authenticated: Flow<Boolean>,
    private val logger: IdentityLogger,
    private val statusFlow: StateFlow<String>,
    private val tokenProvider: SuspendingStringProvider,
    private val readProvider: SuspendingStringProvider,
    private val provider1: SuspendingStringProvider,
    private val provider2: SuspendingStringProvider,
    private val provider3: SuspendingStringProvider,
    private val provider4: SuspendingStringProvider,
    private val provider5: SuspendingIntProvider,
    private val environmentSource: suspend () -> OptimizelyWrapperBuilder.Environment ,
    private val tenant: OptimizelyWrapperBuilder.Tenant,
    private val sessionKey: String,
    private val repo: FeatureStatusRepo,
    keyPairEventHandler: KeyPairEventHandler
    ) {
    internal val eventHandler = OptimizelyEventHandler(keyPairEventHandler)
    internal val idProvider = newId()
    internal val sessionGraphFactory = buildGraph(logger)
        /**
         * The environmentSource is wrapped once here, and this same instance goes both to
         * createEnvHeaderCoroutine and into params.
         */
        internal val environmentProvider = cachedLazy(environmentSource, scope)
    private val upstreamHeader = createEnvHeaderCoroutine(environmentProvider, tenant)
    /**
     * The key is produced once per root graph and passed into params as key.
     */
    private val graphKey = SessionGraphManager.graphKey()
    private val params = OptimizelySessionGraph.Params(
        scope = scope,
        stack = stack,
        statusFlow = statusFlow,
        tokenProvider = tokenProvider,
        readProvider = readProvider,
        provider1 = provider1,
        provider2 = provider2,
        provider3 = provider3,
        provider4 = provider4,
        provider5 = provider5,
        key = graphKey,
        logger = logger,
        sessionId = sessionId,
        ttl = ttl,
        environmentProvider = environmentProvider,
        upstreamHeader = upstreamHeader,
        eventHandler = eventHandler,
        repo = repo,
        sessionKey = sessionKey
    )
    /**
     * The manager receives userFlow as MappedFlow(authenticated), so it sees AuthStatus values
     * rather than raw Booleans.
     */
    internal val sessionGraphManager = SessionGraphManager(
        factory = sessionGraphFactory,
        params = params,
        idProvider = idProvider,
        userFlow = MappedFlow(authenticated),
        statusFlow = statusFlow,
        scope = scope,
        logger = logger,
    )

    /**
     * The wrapper is created once, and the wrapper getter returns this same instance on every
     * call, exposed only as the OptimizelyWrapper type.
     */
    private val wrapperForRoot = OptimizelyWrapperForRoot(sessionGraphManager, logger)
    val wrapper: OptimizelyWrapper
        get() = wrapperForRoot

    // Maps the authentication flag to the matching AuthStatus.
    private class MappedFlow(
        private val upstreamFlow: Flow<Boolean>
    ) : Flow<AuthStatus> {
        /**
         * The flow is cold and holds no state. Each collect call starts a fresh collection of
         * upstreamFlow, so every collector sees every upstream value from its own start.
         */
        override suspend fun collect(
            collector: FlowCollector<AuthStatus>
        ) {
            upstreamFlow.collect(
                MappedCollector(
                    collector
                )
            )
        }
    }

    private class MappedCollector(
        private val collector: FlowCollector<AuthStatus>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(
            value: Boolean
        ) {
            // For example, upstream values true, true, false emit POST_AUTH, POST_AUTH, PRE_AUTH.
            // Repeated values are not dropped.
            val status = if (value) {
                AuthStatus.POST_AUTH
            } else {
                AuthStatus.PRE_AUTH
            }
            collector.emit(status)
        }
    }
}
