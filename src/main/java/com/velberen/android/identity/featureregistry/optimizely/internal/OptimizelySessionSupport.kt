package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.extensions.withAddHeadersInterceptor
import com.velberen.nucleus.net.NetworkStack
import kotlinx.serialization.json.Json

/**
 * Header carrying the Optimizely environment and tenant ([buildXUpstreamEnvHeader]) on each flag fetch.
 * Its name is hidden with the SDK's other strings and no piece holds it, so a fetch stops there.
 */
private val X_UPSTREAM_ENV_HEADER: String get() = hiddenString("the upstream environment header's name is hidden")

/** The session's network stack: the root stack with the upstream environment header on every request. */
internal fun optimizelySessionNetworkStack(
    rootStack: NetworkStack,
    xUpstreamEnvHeader: suspend () -> String,
): NetworkStack = rootStack.withAddHeadersInterceptor { mapOf(X_UPSTREAM_ENV_HEADER to xUpstreamEnvHeader()) }

/** The JSON the session's flags and custom features are read with; fields it doesn't know are skipped. */
internal fun JsonForOptimizely(): Json = Json { ignoreUnknownKeys = true }

/**
 * The [OptimizelyWrapper] of one session graph: reads each feature from the session's flag cache,
 * null when the flags hold no value for it (missing, timed out or failed).
 */
internal class OptimizelyWrapperForSession(
    private val repo: FeatureFlagCacheRepo,
    private val authStatus: AuthStatus,
    identityLogger: IdentityLogger,
) : OptimizelyWrapper {
    private val logger = identityLogger.classLogger(OptimizelyWrapperForSession::class)

    override suspend fun isEnabled(feature: Feature): Boolean? =
        repo.getBoolean(feature).fold({ it }, { failure -> logger.verbose(failure, feature.name, authStatus); null })

    override suspend fun <T> getValue(feature: CustomFeature<T>): T? =
        repo.getCustomFeature(feature).fold({ it }, { failure -> logger.verbose(failure, feature.name, authStatus); null })
}
