package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.ui.getyourcode.CodeRequestSender
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.SendGetYourCodeViewModelIntentionImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi
import com.velberen.android.identity.challenge.ui.internal.obfuscate.FragmentFactoryCreator
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.FailureEventChannel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * One challenge's graph, as the challenge screens read it: the host screen's renderer and view
 * model, its fragment factory and error handler, the view models and repos of its steps.
 */
internal interface ChallengeIdGraph {
    val main: IdentityDispatchers
    val sessionRepo: ChallengeViewModel
    val code: GetYourCodeViewModel
    val numberCheckFailed: NumberCheckFailedViewModel
    val phoneOrEmail: PhoneOrEmailViewModel
    val eligibility: EligibilityRepo
    val analytics: IdentityAnalyticsHandler
    val logger: IdentityLogger

    fun itemRenderer(): ChallengeUi.ItemRenderer
    fun challengeViewModel(ui: ChallengeUi): ChallengeViewModel
    fun fragmentFactory(): FragmentFactory

    /** The same factory, as the host screen asks it for each step's screen. */
    fun fragmentProvider(): ChallengeFragmentProvider
    fun errorHandler(): ErrorHandler
    fun verificationLimitReachedRepo(): VerificationLimitReachedRepo

    /** The challenge's session, as the graph factory hands it on. */
    suspend fun sessionRepo(): ChallengeSession
    fun eligibilityRepo(): EligibilityRepo

    /**
     * The graph of the challenge [sessionId], living in [scope]: its view models and repos are
     * made once, on first use. Its session is built from the parameters the challenge was started
     * with (read from [statusRepo]'s started state) by a [ChallengeSessionRepo]; its eligibility is
     * [fetchEligibility]'s answer for that session ([ChallengeEligibilityRepo]); the host screen's
     * items are the available method groups; the screen's result ends the challenge in [statusRepo].
     * Its fragment factory makes the steps' screens: choosing a method, getting and entering the
     * code, which [pinValidator] checks for the session.
     */
    class Impl(
        private val sessionId: String,
        private val scope: CoroutineScope,
        override val main: IdentityDispatchers,
        override val logger: IdentityLogger,
        override val analytics: IdentityAnalyticsHandler,
        private val errorHandler: ErrorHandler,
        private val statusRepo: ChallengeStatusRepo,
        fetchEligibility: suspend (ChallengeSession) -> EligibilityRepo.State.Change,
        identitySession: suspend () -> IdentitySession,
        deviceInfo: suspend () -> DeviceInfo,
        transactionInfoUpdater: TransactionInfoUpdater,
        featureRegistry: IdentityFeatureRegistry,
        oneTimePinRemote: () -> OneTimePinRemote,
        keyPairEventHandler: KeyPairEventHandler,
        pinValidator: (session: suspend () -> ChallengeSession) -> OneTimePinValidator,
    ) : ChallengeIdGraph {

        /**
         * Built with the graph, but its params lambda suspends until statusRepo reports this
         * challenge started, so no session is built before the start.
         */
        private val challengeSessionRepo = ChallengeSessionRepo(
            scope,
            sessionId,
            {
                // Waits for a Started state carrying this graph's id; Started states of other
                // challenges are skipped.
                statusRepo.startedStates
                    .filterIsInstance<ChallengeStatusRepo.StartedState.Started>()
                    .first { it.challengeId == sessionId }
                    .params
            },
            identitySession,
            deviceInfo,
            transactionInfoUpdater.onUpdate,
            featureRegistry,
            logger,
        )

        /**
         * Lazy, because the repo fetches in its init: the eligibility call runs only once a screen
         * or the selection first reads it.
         */
        override val eligibility: EligibilityRepo by lazy {
            ChallengeEligibilityRepo(scope, { challengeSessionRepo.getSession() }, fetchEligibility)
        }

        private val renderer = ItemsRenderer()
        /**
         * Each challengeViewModel call replaces this, so the last view model made is the one
         * navigated.
         */
        private var viewModel: ChallengeViewModel? = null
        private val getYourCodeIntentions = SendGetYourCodeViewModelIntentionImpl()
        private val numberCheckFailures = FailureEventChannel()
        /**
         * One limit repo per graph, shared by the code sender, the enter-code screen and the
         * dependencies' resetter.
         */
        private val limitReachedRepo by lazy { VerificationLimitReachedRepo(scope, logger) }

        /**
         * Throws IllegalStateException until challengeViewModel has run. The lambdas below read it
         * only when they are called, so the screen must exist by then, not when they are built.
         */
        override val sessionRepo: ChallengeViewModel
            get() = checkNotNull(viewModel) { "The challenge $sessionId has no screen yet" }

        /**
         * Sends the codes the get-your-code screen asks for, through the one-time-pin remote; a sent
         * code goes to the challenge flow, where the enter-code screen reads its token.
         */
        private val codeRequestSender by lazy {
            // The shared sender hands each sent code to flowRepo, whose flow the enter-code host
            // reads for its token.
            CodeRequestSender(
                LegacyOneTimePinSenderImpl(
                    oneTimePinRemote(), limitReachedRepo, { statusRepo.endChallenge(sessionId, it) },
                    { challengeSessionRepo.getSession() }, analytics, keyPairEventHandler, logger,
                ).sharedSender { flowRepo.send(it) },
                { challengeSessionRepo.getSession() },
                { sessionRepo.navigate(it) },
                { statusRepo.endChallenge(sessionId, it) },
            )
        }

        /**
         * The sender starts collecting this view model's intentions when the view model is first
         * made, so that happens once per graph.
         */
        override val code: GetYourCodeViewModel by lazy {
            GetYourCodeViewModel(scope, logger, getYourCodeIntentions.intentions)
                .also { codeRequestSender.collect(it, scope) }
        }

        override val numberCheckFailed: NumberCheckFailedViewModel by lazy {
            NumberCheckFailedViewModel(scope, numberCheckFailures.eventFlow)
        }

        override val phoneOrEmail: PhoneOrEmailViewModel by lazy { PhoneOrEmailViewModel(scope, logger) }

        override fun itemRenderer(): ChallengeUi.ItemRenderer = renderer

        /**
         * The method groups are fetched only when the view model collects this flow, and again on
         * each collection.
         */
        override fun challengeViewModel(ui: ChallengeUi): ChallengeViewModel =
            ChallengeViewModel(
                scope,
                ui,
                flow { emit(eligibility.getAvailableMethodGroups()) },
                { result -> statusRepo.endChallenge(sessionId, result) },
            ).also { viewModel = it }

        private val flowRepo by lazy { ChallengeFlowRepo(scope, logger) }
        /**
         * The validator gets a lambda, so it reads the session when it validates, not when it is
         * made.
         */
        private val validator by lazy { pinValidator { challengeSessionRepo.getSession() } }

        /** What the method choice and the enter-code screen ask the host to show next. */
        private fun onSelection(state: SelectionState) {
            // Every other selection state is left to the screen that sent it.
            if (state is SelectionState.Step) {
                sessionRepo.navigate(ChallengeViewModel.Event.GoToStep(state.step))
            }
        }

        /**
         * The same analytics handler fills both of the view model's analytics parameters.
         */
        private val challengeSelection by lazy {
            ChallengeSelectionViewModel(
                sessionId, scope, eligibility, analytics, analytics, ::onSelection,
                { phoneOrEmail.dispatch(it) }, flowRepo,
                ObserveAvailableMethodsWithEligibleContactPointsFlow(eligibility.observeChallenges()),
                { ChallengeStep.ContactPoints },
                { result -> statusRepo.endChallenge(sessionId, result) },
                ChallengeAuthenticatorTypeRepo(scope, logger), logger,
            )
        }

        private val enterCode by lazy {
            EnterCodeHost(
                scope, flowRepo.flow,
                { pin, otpId -> validator.validatePin(sessionId, pin, otpId) },
                { result -> statusRepo.endChallenge(sessionId, result) },
            )
        }

        /**
         * The map holds one builder per screen, so every screen the factory makes shares this
         * graph's view models. The pair's first is the provider, its second the factory.
         */
        private val fragments by lazy {
            FragmentFactoryCreator.create(
                sessionId,
                mapOf<Class<out Fragment>, () -> Fragment>(
                    ChallengeSelectionScreen::class.java to { ChallengeSelectionScreen(challengeSelection, logger) },
                    GetYourCodeFragment::class.java to { GetYourCodeFragment(sessionId, code) },
                    EnterCodeFragment::class.java to {
                        EnterCodeFragment(
                            sessionId, enterCode, ::onSelection,
                            object : CodeSentDataSource {
                                // Reading code here makes the get-your-code view model, and starts
                                // its sender, if no screen has made it yet.
                                override fun observeStates() = code.state.map { CodeSentDataSource.ResendState(it.isSendingCode) }
                            },
                            limitReachedRepo, analytics, logger,
                        )
                    },
                ),
                logger,
            )
        }

        override fun fragmentFactory(): FragmentFactory = fragments.second

        override fun fragmentProvider(): ChallengeFragmentProvider = fragments.first

        override fun errorHandler(): ErrorHandler = errorHandler

        override fun verificationLimitReachedRepo(): VerificationLimitReachedRepo = limitReachedRepo

        override suspend fun sessionRepo(): ChallengeSession = challengeSessionRepo.getSession()

        override fun eligibilityRepo(): EligibilityRepo = eligibility

        /** Keeps the items the host screen was last handed, for the screens that list them. */
        class ItemsRenderer : ChallengeUi.ItemRenderer {
            private val shown = MutableStateFlow<List<ChallengeUi.Item>>(emptyList())

            val items: StateFlow<List<ChallengeUi.Item>> get() = shown

            /**
             * A StateFlow drops a value equal to the current one, so submitting an equal list
             * emits nothing.
             */
            override fun submit(items: List<ChallengeUi.Item>) {
                shown.value = items
            }
        }
    }
}
