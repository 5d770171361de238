package com.velberen.android.identity.challenge.internal

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.features.SmartStepUpFeatures
import com.velberen.android.identity.challenge.internal.logic.ChallengeStarter
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdSession
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependenciesImpl
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeGraph
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeSdkImpl
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.IdentitySdkParams
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

/** Builds the challenge SDK from the identity SDK's settings. */
class ChallengeSdkBuilder {
    private var context: Context? = null
    private var dispatchers: IdentityDispatchers? = null
    private var logger: IdentityLogger? = null
    private var errorHandler: ErrorHandler? = null
    private var useCaseRepo: UseCaseRepo? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    private var params: IdentitySdkParams? = null
    private var keyPairEventHandler: KeyPairEventHandler? = null
    /**
     * Stays false unless setDpopEnabled is called before build.
     */
    private var dpopEnabled: Boolean = false

    fun setContext(context: Context) = apply { this.context = context }
    fun setDispatchers(dispatchers: IdentityDispatchers) = apply { this.dispatchers = dispatchers }
    fun setLogger(logger: IdentityLogger) = apply { this.logger = logger }
    fun setErrorHandler(errorHandler: ErrorHandler) = apply { this.errorHandler = errorHandler }
    fun setUseCaseRepo(useCaseRepo: UseCaseRepo) = apply { this.useCaseRepo = useCaseRepo }
    fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler) = apply { this.analyticsHandler = analyticsHandler }
    internal fun setIdentitySdkParams(params: IdentitySdkParams) = apply { this.params = params }
    fun setKeyPairEventHandler(handler: KeyPairEventHandler) = apply { this.keyPairEventHandler = handler }
    fun setDpopEnabled(enabled: Boolean) = apply { this.dpopEnabled = enabled }

    fun build(): ChallengeSdk {
        // Build throws IllegalArgumentException if context, logger, errorHandler or dispatchers
        // was never set. analyticsHandler, keyPairEventHandler and useCaseRepo are checked later,
        // after the graph and status repo already exist.
        val context = requireNotNull(context)
        val logger = requireNotNull(logger)
        val errorHandler = requireNotNull(errorHandler)
        // SupervisorJob keeps one failed child from cancelling the scope that the status repo,
        // starter and SDK all share.
        val scope = CoroutineScope(SupervisorJob() + requireNotNull(dispatchers).io)
        val graph = ChallengeGraph(context.applicationContext)
        // The id lambda yields a fresh random UUID on every call.
        val statusRepo = ChallengeStatusRepo(
            scope,
            { errorHandler },
            logger,
            graph::startChallenge,
            { UUID.randomUUID().toString() },
            true,
        )
        // Without params, nothing is registered and ChallengeDependencies.instance keeps whatever
        // it held before. keyPairEventHandler is required only on this path.
        params?.let { registerDependencies(it, scope, statusRepo) }
        return ChallengeSdkImpl(
            scope,
            requireNotNull(useCaseRepo),
            ChallengeStarter(scope, statusRepo, logger),
            requireNotNull(analyticsHandler),
            statusRepo,
            GovIdSession(),
            logger.classLogger(ChallengeSdkImpl::class),
            logger.labelLogger(ChallengeSdkImpl::class),
        )
    }

    /** The challenge graph the challenge screens read, made from the identity SDK's params. */
    private fun registerDependencies(params: IdentitySdkParams, scope: CoroutineScope, statusRepo: ChallengeStatusRepo) {
        // This writes a shared instance, so a later build with params replaces this build's
        // dependencies. The govId, silentAuth and contactless lambdas throw
        // UnsupportedOperationException whenever invoked.
        ChallengeDependencies.instance = ChallengeDependenciesImpl(
            context = params.context,
            scope = scope,
            dispatchers = params.dispatchers,
            logger = params.logger,
            errorHandler = params.errorHandler,
            analyticsHandler = requireNotNull(analyticsHandler),
            challengeStatusRepo = statusRepo,
            label = params.challengeSdkName,
            gravityTheme = params.gravityTheme,
            gravityThemeRepo = params.gravityThemeRepo,
            featureRegistry = params.featureRegistry,
            keepAlive = params.keepAlive,
            cardMaterialRepo = params.cardMaterialRepo,
            keyPairEventHandler = requireNotNull(keyPairEventHandler),
            deviceInfo = params.deviceInfoProvider,
            identitySession = params.sessionUseCase,
            networkStack = params.networkStack,
            clientId = params.client.getName(),
            baseUrl = params.baseUrls.identityBaseUrl,
            dpopSdk = params.dpopSdk,
            dpopEnabled = dpopEnabled,
            smartStepUpEnabled = SmartStepUpFeatures.smartStepUpEndpoint.defaultValue,
            govId = { throw UnsupportedOperationException("no gov-ID selfie challenge graph (GovIdSelfieControllerImpl) is made for the challenge SDK") },
            silentAuth = { throw UnsupportedOperationException("the silent mobile auth SDK (SilentMobileAuthSdkImpl) is not in the build") },
            contactless = { throw UnsupportedOperationException("no contactless challenge controller is in the build") },
        )
    }
}
