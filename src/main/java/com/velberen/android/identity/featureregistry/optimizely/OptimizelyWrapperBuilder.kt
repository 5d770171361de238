package com.velberen.android.identity.featureregistry.optimizely

import android.os.Build
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.optimizely.internal.AuthStatus
import com.velberen.android.identity.featureregistry.optimizely.internal.OptimizelySessionGraph
import com.velberen.android.identity.featureregistry.optimizely.internal.OptimizelyWrapperForRoot
import com.velberen.android.identity.featureregistry.optimizely.internal.SessionGraphManager
import com.velberen.android.identity.featureregistry.optimizely.internal.buildXUpstreamEnvHeader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.nucleus.net.NetworkStack
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Entry point for building an OptimizelyWrapper, declared on the companion so it reads as
 * OptimizelyWrapper.createBuilder().
 */
public fun OptimizelyWrapper.Companion.createBuilder(): OptimizelyWrapperBuilder =
    OptimizelyWrapperBuilder()

/**
 * Configures an [OptimizelyWrapper]: the Optimizely environment the flags come from and the
 * tenant the app belongs to, as the feature registry's builder and graphs pass them on.
 */
public class OptimizelyWrapperBuilder {

    /** The Optimizely environment the feature flags are fetched from. */
    public enum class Environment { DEV, QA, PROD }

    /** The tenant the app belongs to. */
    public enum class Tenant { EASE, NON_EASE }

    private var scope: CoroutineScope? = null
    private var logger: IdentityLogger? = null
    private var baseUrl: String? = null
    private var networkStack: NetworkStack? = null
    private var environment: (suspend () -> Environment)? = null
    private var tenant: Tenant = Tenant.NON_EASE
    private var appName: (suspend () -> String)? = null
    private var useCaseFlow: StateFlow<String>? = null
    private var clientAppVersion: (suspend () -> String)? = null
    private var deviceId: (suspend () -> String)? = null
    private var sdkVersion: String? = null
    private var isLoggedIn: (suspend () -> Boolean)? = null
    private var featureStatusRepo: FeatureStatusRepo? = null
    private var eventHandler: KeyPairEventHandler? = null

    /** The scope the session graphs fetch and report in. */
    public fun withScope(scope: CoroutineScope): OptimizelyWrapperBuilder = apply { this.scope = scope }

    public fun withLogger(logger: IdentityLogger): OptimizelyWrapperBuilder = apply { this.logger = logger }

    /** The base URL the flags are fetched from. */
    public fun withFeatureName(featureName: String): OptimizelyWrapperBuilder = apply { baseUrl = featureName }

    public fun withNetworkStack(networkStack: NetworkStack): OptimizelyWrapperBuilder =
        apply { this.networkStack = networkStack }

    public fun withEnvironment(environment: suspend () -> Environment): OptimizelyWrapperBuilder =
        apply { this.environment = environment }

    public fun withTenant(tenant: Tenant): OptimizelyWrapperBuilder = apply { this.tenant = tenant }

    /** The client app's name, sent with each flag fetch. */
    public fun withStateName(stateName: suspend () -> String): OptimizelyWrapperBuilder = apply { appName = stateName }

    /** The current use case: each one gets its own session graph. */
    public fun withStateFlow(stateFlow: StateFlow<String>): OptimizelyWrapperBuilder = apply { useCaseFlow = stateFlow }

    /** The client app's version, sent with each flag fetch. */
    public fun withCustomAction(customAction: suspend () -> String): OptimizelyWrapperBuilder =
        apply { clientAppVersion = customAction }

    /** The device id the flags are bucketed by. */
    public fun withStringProvider(stringProvider: suspend () -> String): OptimizelyWrapperBuilder =
        apply { deviceId = stringProvider }

    /** The SDK version sent with each flag fetch. */
    public fun withClientName(clientName: String): OptimizelyWrapperBuilder = apply { sdkVersion = clientName }

    /** Whether the user is logged in: logged-in sessions get their own session graph. */
    public fun withLoggedInCheck(loggedInCheck: suspend () -> Boolean): OptimizelyWrapperBuilder =
        apply { isLoggedIn = loggedInCheck }

    public fun withFeatureStatusRepo(repo: FeatureStatusRepo): OptimizelyWrapperBuilder =
        apply { featureStatusRepo = repo }

    public fun withEventHandler(eventHandler: KeyPairEventHandler): OptimizelyWrapperBuilder =
        apply { this.eventHandler = eventHandler }

    /**
     * The wrapper: it answers from the session graph of the current use case and login state, each
     * graph fetching the flags once for its session.
     */
    public fun build(): OptimizelyWrapper {
        val scope = requireNotNull(scope) { "scope" }
        val logger = requireNotNull(logger) { "logger" }
        val environment = requireNotNull(environment) { "environment" }
        val useCaseFlow = requireNotNull(useCaseFlow) { "stateFlow" }
        val isLoggedIn = requireNotNull(isLoggedIn) { "loggedInCheck" }
        val params = OptimizelySessionGraph.Params(
            rootScope = scope,
            rootNetworkStack = requireNotNull(networkStack) { "networkStack" },
            useCaseFlow = useCaseFlow,
            provideDeviceId = requireNotNull(deviceId) { "stringProvider" },
            provideAppName = requireNotNull(appName) { "stateName" },
            provideClientAppVersion = requireNotNull(clientAppVersion) { "customAction" },
            provideDeviceModel = { Build.MODEL },
            provideManufacturer = { Build.MANUFACTURER },
            provideOsVersion = { Build.VERSION.RELEASE },
            provideOsApiLevel = { Build.VERSION.SDK_INT },
            graphKey = SessionGraphManager.initialGraphKey,
            logger = logger,
            iSdkVersion = requireNotNull(sdkVersion) { "clientName" },
            timeout = FLAGS_TIMEOUT,
            provideEnvironment = environment,
            xUpstreamEnvHeader = buildXUpstreamEnvHeader(environment, tenant),
            eventHandler = requireNotNull(eventHandler) { "eventHandler" },
            featureStatusRepo = requireNotNull(featureStatusRepo) { "featureStatusRepo" },
            baseUrl = requireNotNull(baseUrl) { "featureName" },
        )
        val manager = SessionGraphManager(
            graphFactory = ::OptimizelySessionGraph,
            params = params,
            sessionIdProvider = { UUID.randomUUID().toString() },
            // The login state is asked again each time the use case changes.
            authStatusFlow = useCaseFlow.map { if (isLoggedIn()) AuthStatus.POST_AUTH else AuthStatus.PRE_AUTH },
            graphKeyFlow = useCaseFlow,
            scope = scope,
            logger = logger,
        )
        return OptimizelyWrapperForRoot(manager, logger)
    }

    private companion object {
        /** How long a session waits for its flags before answering without them. */
        val FLAGS_TIMEOUT = 5.seconds
    }
}
