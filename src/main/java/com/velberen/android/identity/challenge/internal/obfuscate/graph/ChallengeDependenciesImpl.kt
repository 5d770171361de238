package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.CardMaterialRepo
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.ChallengeResultWithId
import com.velberen.android.identity.challenge.internal.logic.ChallengeSelectionRepo
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.logic.CreateChallengeIdGraphImpl
import com.velberen.android.identity.challenge.internal.logic.Resettable
import com.velberen.android.identity.challenge.internal.logic.TransactionInfoUpdater
import com.velberen.android.identity.challenge.internal.network.ChallengeNetworkGraph
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessChallengeController
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import com.velberen.android.identity.networking.smartstepup.data.toAdditionalReferenceIds
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession as StepUpChallengeSession

/**
 * The challenge graph the challenge screens read ([ChallengeDependencies.instance]): the SDK's
 * settings, the status repo of the challenges started through the SDK, one id graph per started
 * challenge and the challenge network graph. Built by ChallengeSdkBuilder from the identity SDK's
 * params; the gov-ID, silent-mobile-auth and contactless parts are read only by screens of other
 * parts and come from the [govId], [silentAuth] and [contactless] providers when first read.
 */
internal class ChallengeDependenciesImpl(
    override val context: Context,
    override val scope: CoroutineScope,
    override val dispatchers: IdentityDispatchers,
    override val logger: IdentityLogger,
    override val errorHandler: ErrorHandler,
    override val analyticsHandler: IdentityAnalyticsHandler,
    override val challengeStatusRepo: ChallengeStatusRepo,
    override val label: String,
    override val gravityTheme: GravityTheme,
    override val gravityThemeRepo: GravityThemeRepo,
    override val featureRegistry: IdentityFeatureRegistry,
    override val keepAlive: KeepAlive,
    override val cardMaterialRepo: CardMaterialRepo,
    override val keyPairEventHandler: KeyPairEventHandler,
    override val deviceInfo: suspend () -> DeviceInfo,
    override val identitySession: suspend () -> IdentitySession,
    networkStack: NetworkStack,
    clientId: String,
    baseUrl: String,
    dpopSdk: DpopSdk,
    dpopEnabled: Boolean,
    smartStepUpEnabled: Boolean,
    govId: () -> GovIdGraph,
    silentAuth: () -> SilentMobileAuthSdk,
    contactless: () -> ContactlessChallengeController,
) : ChallengeDependencies {

    /** The challenge in progress, as the status repo last told it. */
    private val startedState: StateFlow<ChallengeStatusRepo.StartedState> = challengeStatusRepo.startedStates
        .stateIn(scope, SharingStarted.Eagerly, ChallengeStatusRepo.StartedState.Idle)

    /**
     * Guarded by the factory's lock. Graphs are never removed here, so each id keeps its graph for
     * the life of this object.
     */
    private val idGraphs = mutableMapOf<String, ChallengeIdGraph>()

    /** Each challenge's graph runs in its own child scope of the SDK's scope. */
    private val createIdGraph = CreateChallengeIdGraphImpl(context, { CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])) }, this)

    /**
     * Starts not valid, with no methods, NoMethodsAvailable as the result and the SDK's label as
     * the contactless label.
     */
    private val availableChallengesState = MutableStateFlow(
        AvailableChallenges(false, emptyList(), emptyList(), emptyList(), ChallengeResult.Failure.NoMethodsAvailable, emptyList(), label)
    )

    override val availableChallenges: StateFlow<AvailableChallenges> get() = availableChallengesState

    /**
     * True only while the singleton is this very object, so a graph left behind after another was
     * installed reports not ready.
     */
    override val isReady: () -> Boolean = { ChallengeDependencies.isInitialized() && ChallengeDependencies.instance === this }

    override val isEnabled: Boolean get() = availableChallengesState.value.isEnabled()

    override val checkEnabled: suspend () -> Boolean = { isEnabled }

    /**
     * Eligible only when enabled and at least one requested method is allowed.
     */
    override val isEligible: suspend () -> Boolean = { isEnabled && availableChallengesState.value.getAvailableMethods().isNotEmpty() }

    /**
     * Asks the repo's states for their first value directly, instead of the eagerly held
     * startedState.
     */
    override val hasActiveSession: suspend () -> Boolean =
        { challengeStatusRepo.states.first().startedState is ChallengeStatusRepo.StartedState.Started }

    /**
     * A start is allowed only from Idle, a resume only from Started.
     */
    override val canStart: () -> Boolean = { startedState.value is ChallengeStatusRepo.StartedState.Idle }

    override val canResume: () -> Boolean = { startedState.value is ChallengeStatusRepo.StartedState.Started }

    /** A started challenge runs until its result ends it; none has timed out while it is in progress. */
    override val isTimedOut: () -> Boolean = { !canResume() }

    override val challengeResults: Flow<List<ChallengeResultWithId>> = challengeStatusRepo.states.map { it.results }

    override val endChallenge: (id: String, result: ChallengeResult) -> Unit = challengeStatusRepo::endChallenge

    override val searchAnalyticsHandler: IdentityAnalyticsHandler get() = analyticsHandler

    override val sessionAnalyticsHandler: IdentityAnalyticsHandler get() = analyticsHandler

    override val playbackErrorHandler: ErrorHandler get() = errorHandler

    override val transactionInfoUpdater: TransactionInfoUpdater = TransactionInfoUpdater()

    override val challengeSelectionRepo: ChallengeSelectionRepo = ChallengeSelectionRepo.Android(logger)

    /**
     * getOrPut runs under the lock, so two callers asking for the same id get one graph;
     * createIdGraph runs while the lock is held.
     */
    override val challengeIdGraphFactory: (id: String) -> ChallengeIdGraph = { id ->
        synchronized(idGraphs) { idGraphs.getOrPut(id) { createIdGraph(id) } }
    }

    /**
     * Throws IllegalStateException when no challenge is in progress; otherwise resets the current
     * challenge's limit repo, making its graph first if it has none.
     */
    override val resetterProvider: () -> Resettable = { challengeIdGraphFactory(currentChallengeId()).verificationLimitReachedRepo() }

    /**
     * Makes the graph for the id if it has none, so this view model can exist before the
     * challenge's screens do.
     */
    override val numberCheckFailedViewModelFactory: (transactionId: String) -> NumberCheckFailedViewModel =
        { id -> challengeIdGraphFactory(id).numberCheckFailed }

    /**
     * Built on first read; its session provider asks for the challenge in progress at each call,
     * not when the graph is built.
     */
    override val networkGraph: ChallengeNetworkGraph by lazy {
        ChallengeNetworkGraph.build(
            networkStack = networkStack,
            identityLogger = logger,
            keyPairEventHandler = keyPairEventHandler,
            clientId = clientId,
            baseUrl = baseUrl,
            deviceInfoProvider = deviceInfo,
            readChallengeSessionProvider = { stepUpSession() },
            dispatchers = dispatchers,
            smartStepUpEnabled = smartStepUpEnabled,
            dpopSdk = dpopSdk,
            bypassValidator = { dpopEnabled },
        )
    }

    /**
     * lazy(govId) calls the provider once, on first read, under lazy's default lock; the same
     * holds for the two providers below.
     */
    override val govIdGraph: GovIdGraph by lazy(govId)

    override val silentAuthSdk: SilentMobileAuthSdk by lazy(silentAuth)

    override val contactlessController: ContactlessChallengeController by lazy(contactless)

    /**
     * Throws whenever the last started state is not Started, including Idle.
     */
    private fun currentChallengeId(): String =
        (startedState.value as? ChallengeStatusRepo.StartedState.Started)?.challengeId
            ?: throw IllegalStateException("no challenge in progress")

    /** The challenge in progress as the smart step-up calls name it: its ids, headers, references and device. */
    private suspend fun stepUpSession(): StepUpChallengeSession {
        // Throws when no challenge is in progress; otherwise makes the challenge's graph if needed
        // and suspends until its session is built.
        val session = challengeIdGraphFactory(currentChallengeId()).sessionRepo()
        val device = deviceInfo()
        // Every field is read at call time, so each step-up call carries the challenge in progress
        // when it is made.
        return StepUpChallengeSession(
            clientIdValue = session.challengeId,
            clientSecretValue = session.processId,
            scopeValue = session.policyProcessId,
            nonceValue = session.transactionInfo,
            paramsValue = session.additionalHeaders,
            references = session.additionalReferenceIds?.toAdditionalReferenceIds(),
            deviceAttributesValue = DeviceAttributes(
                model = device.model,
                osVersion = device.osVersion,
                locale = device.locale,
                deviceId = device.deviceName,
                appVersion = device.appVersion,
            ),
            acr = session.acrInfo,
        )
    }
}
