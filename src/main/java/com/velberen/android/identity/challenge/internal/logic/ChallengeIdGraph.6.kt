/*
 * Builds the object graph for one challenge: the interface lists the screens a challenge exposes,
 * and Impl creates each screen on first access from its constructor arguments and the delegated
 * ChallengeDependencies. Many screens share the same lazily built challengeStatusRepo,
 * eligibilityRepo and flow, so reading one screen can build several repositories. Results pass
 * through onResult into the caller's callback and into resultHolder, which also backs stateFlow.
 * Session failures pass through errorHandler, whose invalidations stream is watched by both init
 * blocks, so property declaration order matters for what exists when those blocks run.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentRoute
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.createCodeSentViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.enterCodeScreenFor
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Joins three graph contracts, so an implementation provides the dependencies, the view models and
 * back handling through one object.
 */
internal interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {
    /**
     * The screen for the mobile challenge state
     */
    val challengeSelectionScreen: ChallengeSelectionScreen

    /**
     * The screen for the sms obfuscation state
     */
    val obfuscatedSmsScreen: ObfuscatedSmsViewModel

    /**
     * An overlay screen for auto fill of sms codes
     */
    val smsPicker: SmsPickerViewModel

    /**
     * The screen for the enter challengeCode obfuscation state
     */
    val enterCodeScreen: EnterCodeViewModel

    /**
     * The screen to handle a verification being interrupted because the user's sim has been swapped
     */
    val simSwapCheckFailedScreen: SimSwapCheckFailedViewModel

    /**
     * The screen to handle a resume screen shown after the app is brought back to foreground.
     */
    val resumeScreen: ResumeViewModel

    val weak: WeakPushSender

    /**
     * Members this class overrides take precedence, and any remaining ChallengeDependencies
     * members are forwarded to graph. sessionScope is used only for eligibilityRepo, while scope
     * serves the screens, the result holder and error watching.
     */
    class Impl internal constructor(
        graph: ChallengeDependencies,
        override val challengeId: String,
        private val scope: CoroutineScope,
        private val sessionScope: CoroutineScope,
        private val onResult: (ChallengeResult) -> Unit,
        private val onSessionInvalidated: (ChallengeError) -> Unit,
        private val submit: suspend (String, String) -> ByteArray,
        private val challengeSessionProvider: suspend () -> ChallengeSession,
        private val tokenDeferred: Deferred<String>,
        private val isEligibleDeferred: Deferred<Boolean>,
        val fragmentFactory: FragmentFactory,
        private val endpointType: suspend () -> ChallengeEndpointType,
        private val startChallengeParams: suspend () -> StartChallengeParams,
        private val cardValidator: ContactlessCardValidator,
        private val nfcInitiator: NfcContactlessInitiator,
        val interceptorAnalyticsHandler: InterceptorIdentityAnalyticsHandler
    ) : ChallengeIdGraph, ChallengeDependencies by graph {
        /**
         * Reading onBackPressed forces the selection screen to be built, because this graph is
         * constructed around it.
         */
        private val backPressedGraph by lazy { OnBackPressedGraphImpl(challengeSelectionScreen) }
        /**
         * A getter rather than a stored value, so each read goes through the lazily built
         * backPressedGraph.
         */
        override val onBackPressed: OnBackPressed get() = backPressedGraph.onBackPressed

        /**
         * Building this screen reads eligibilityRepo, flow and challengeStatusRepo, so the first
         * access also builds those lazies.
         */
        override val challengeSelectionScreen by lazy {
            ChallengeSelectionScreen(
                challengeId,
                eligibilityRepo,
                dialogHandler,
                flow,
                challengeStatusRepo,
                otpScreen,
                analyticsHandler,
                startChallengeParams
            )
        }

        override val simSwapCheckFailedScreen by lazy { SimSwapCheckFailedViewModel(challengeId, navigationEvents, eligibilityRepo) }

        override val enterCodeScreen: EnterCodeViewModel by lazy {
            EnterCodeViewModel(challengeId, flow, challengeStatusRepo, eligibilityRepo, analyticsHandler, endpointType)
        }

        override val smsPicker: SmsPickerViewModel by lazy {
            SmsPickerViewModel(challengeId, challengeStatusRepo, eventFlow, oneTimePinValidator)
        }

        /**
         * A fresh picker requester is built here, and reading weak builds the push sender if
         * nothing has built it yet.
         */
        override val obfuscatedSmsScreen: ObfuscatedSmsViewModel by lazy {
            ObfuscatedSmsViewModel(
                challengeId = challengeId,
                scope = currentScope,
                challengeStatusRepo = challengeStatusRepo,
                weak = weak,
                isEligibleStateFlow = isEligibleStateFlow,
                eligibilityRepo = eligibilityRepo,
                smsPickerRequester = createSmsPickerRequester(),
                logger = logger
            )
        }

        /**
         * The sender gets its own IdentityKeyStorage instance, and lazy keeps it to one per graph.
         */
        override val weak: WeakPushSender by lazy {
            WeakPushSenderImpl(challengeId, navigationEvents, scope, IdentityKeyStorage())
        }

        override val resumeScreen: ResumeViewModel by lazy {
            ResumeViewModel(
                flow = flow,
                scope = scope,
                identityKeyStorage = identityKeyStorage,
                challengeScreen = challengeSelectionScreen,
                obfuscatedSmsScreen = obfuscatedSmsScreen,
                enterCodeScreen = enterCodeScreen
            )
        }

        /**
         * This must be assigned before both init blocks, because Kotlin runs initializers and init
         * blocks in declaration order and those blocks read it.
         */
        private val errorHandler: ErrorHandler = errorHandler(onSessionInvalidated)

        /**
         * This one holder receives results from onResult and failures from the first init block,
         * and it is exposed as stateFlow.
         */
        private val resultHolder = ChallengeResultHolder(scope)

        // The activity is resolved before the picker coroutine is started.
        private fun createSmsPickerRequester(): (CoroutineScope, Fragment, CompletableDeferred<Unit>) -> Unit =
            { scope, fragment, smsInterceptor ->
                val fragmentActivity = fragment.requireActivity()
                scope.launch {
                    // Each request builds a new SmsPickerHandler bound to the current activity and
                    // deferred, while triggerAutofill and smsPicker are lazies shared across
                    // requests.
                    launchSmsPicker(challengeId, pickerScope(fragmentActivity, smsInterceptor), smsPicker)
                }
            }

        /**
         * Builds a new handler on every call, so no activity reference is kept between picker
         * launches.
         */
        private fun pickerScope(fragmentActivity: FragmentActivity, smsInterceptor: CompletableDeferred<Unit>) =
            SmsPickerHandler(
                analyticsHandler = analyticsHandler,
                fragmentActivity = fragmentActivity,
                smsInterceptor = smsInterceptor,
                autofillProcessor = triggerAutofill,
                logger = logger
            )

        /**
         * Uses the same eventFlow and oneTimePinValidator as smsPicker, so autofill and the picker
         * view model see one event stream.
         */
        private val triggerAutofill by lazy {
            SmsPickerAutofill.create(scope, eventFlow, oneTimePinValidator)
        }

        /**
         * Drops states whose firstOtpScreen is null. The result is shared by the keypad and code
         * sent screens.
         */
        private val getFirstOtpScreen by lazy {
            createFirstOtpScreen(scope, getYourCodeViewModel.state.mapNotNull { it.firstOtpScreen })
        }

        private val isGooglePlayServicesAvailable by lazy {
            GooglePlayServices.availabilityCheck(context, logger)
        }

        /**
         * A getter, so every read builds a new ChallengeScreen. The lazy keypad screen reads it
         * only once.
         */
        private val challengeScreen
            get() = ChallengeScreen(scope)

        /**
         * Rebuilt on each read from oneTimePinSender.
         */
        private val sendOneTimePin
            get() = oneTimePinSendFunction(oneTimePinSender)

        /**
         * A bound reference, so calls always reach the numberCheckFailedIntentions instance held
         * at the time of the read.
         */
        private val sendNumberCheckFailedIntention
            get() = numberCheckFailedIntentions::sendIntention

        private val phoneKeypadScreen: PhoneKeypadViewModel by lazy {
            PhoneKeypadViewModel(
                challengeId,
                scope,
                challengeScreen,
                getFirstOtpScreen,
                numberCheckFailedScreen,
                sendOneTimePin,
                analyticsHandler,
                interceptorAnalyticsHandler,
                endpointType,
                sendNumberCheckFailedIntention,
                challengeFlowRepo,
                verificationLimitReachedRepo.limitReached,
                eligibilityRepo.availableChallenges(),
                accessibilityTouchExplorationStateFlow(accessibilityManager),
                resultCallback,
                logger
            )
        }

        private val codeSentScreen: CodeSentViewModel by lazy {
            createCodeSentViewModel(
                challengeId,
                scope,
                enterCodeScreenFor(CodeSentRoute.EnterCode),
                oneTimePinSender,
                analyticsHandler,
                interceptorAnalyticsHandler,
                errorHandler,
                resultCallback,
                challengeEvents,
                navigationEvents,
                getFirstOtpScreen,
                codeSentTimer,
                logger,
                availableMethods(challengeId, eligibilityRepo)
            )
        }

        /**
         * Shared by smsPicker, triggerAutofill and pickerLazy. The lazies that use it read it
         * after construction, so its later declaration does not matter.
         */
        private val eventFlow = MutableEventFlow<SmsPickerUiEvent>()

        /**
         * Reading fragmentLazy here creates the ChallengeSdkFragment if needed, and the fragment's
         * class loader is used to instantiate clazz by name. The !! throws if that loader is null.
         */
        private fun fragment(clazz: Class<out Fragment>) =
            fragmentFactory.instantiate(fragmentLazy.value::class.java.classLoader!!, clazz.name)

        private val idGraph: ChallengeIdGraph = this

        private val dialogs by lazy { identityLazy.value }

        val logger: IdentityLogger by lazy { loggerLazy.value }

        /**
         * The bound references capture the identity instance that exists when app is first read.
         */
        override val app: Identity by lazy {
            WrappedDelegates(
                oneEventFlow = identity::flow,
                challengeId = identity::challengeId
            ).toIdentity()
        }

        /**
         * scope.run only supplies a receiver. The throwable is handed straight to errorHandler,
         * and challengeStatusRepo receives this function as its failure path.
         */
        override suspend fun invalidateSession(e: Throwable) = scope.run {
            errorHandler.handle(e)
        }

        /**
         * first() takes only the first emission. A non-null value is logged and fails
         * resultHolder, but a null first value does nothing, and this block never looks at later
         * values.
         */
        init {
            scope.launch {
                errorHandler.invalidations.first()?.let {
                    CrashHandler.log(it.asException())
                    resultHolder.fail(it)
                }
            }
        }

        /**
         * The holder itself is exposed, so collectors see each result passed to onResult and a
         * failure from the first init block.
         */
        override val stateFlow: StateFlow<ChallengeResult?> = resultHolder

        /**
         * Uses sessionScope instead of scope, and routes its results through resultCallback and
         * its errors through the same errorHandler as the rest of the graph.
         */
        override val eligibilityRepo: EligibilityRepo by lazy {
            EligibilityRepoImpl(
                challengeId,
                challengeSessionProvider,
                sessionScope,
                eligibilityChecker,
                challengeStatusRepo,
                challengeSession,
                govtIdHandoff.govIdRepo(),
                onEligibilityChecked,
                silentMobileAuthSdk,
                verificationLimitReachedRepo,
                isEligible,
                contactlessChallenge,
                analyticsHandler = analyticsHandler,
                errorHandler = errorHandler,
                cardMaterialRepo = cardMaterialRepo,
                onResult = resultCallback,
                logger = logger
            )
        }

        /**
         * Passes resultHolder in, so the list of available challenges can react to a recorded
         * result.
         */
        override val flow: Flow<AvailableChallenges> by lazy {
            eligibilityRepo.availableChallenges(
                id = challengeId,
                result = resultHolder
            )
        }

        override val isEligibleStateFlow: StateFlow<Boolean?> by lazy { isEligibleDeferred.asStateFlow() }

        /**
         * Receives ::invalidateSession, so status failures reach errorHandler and then both init
         * blocks.
         */
        override val challengeStatusRepo: ChallengeStatusRepo by lazy {
            ChallengeStatusRepoImpl(
                challengeId,
                cardMaterialRepo,
                challengeSessionProvider,
                eventsRepo,
                result,
                ::invalidateSession,
                scope
            )
        }

        /**
         * Validation is forwarded to challengeStatusRepo, so the first access builds that
         * repository.
         */
        override val oneTimePinValidator: DelegatingOneTimePinValidator by lazy {
            DelegatingOneTimePinValidator(challengeStatusRepo::validateOneTimePin)
        }

        /**
         * Queried again on every read and may be null when cardMaterialRepo holds nothing for this
         * challengeId.
         */
        override val cardMaterial: CardMaterial? get() = cardMaterialRepo.getCardMaterial(challengeId)

        override val challengeSession: ChallengeSessionRepo by lazy {
            ChallengeSessionRepoImpl(flow, challengeStatusRepo, eventsRepo, result, eligibilityRepo)
        }

        /**
         * The caller's callback runs before the holder is updated, so it sees a result before
         * stateFlow collectors do.
         */
        override fun onResult(result: ChallengeResult) {
            onResult.invoke(result)
            resultHolder.tryEmit(result)
        }

        /**
         * Refers to one existing instance instead of building one per graph.
         */
        override val navigationEvents: NavigationEventsRepo = NavigationEventsImpl

        /**
         * Created inside challengeScope on first access. Reading it before challengeScope is
         * assigned is not possible, because lazy defers the call.
         */
        private val fragmentLazy by lazy { challengeScope.new { ChallengeSdkFragment() } }

        /**
         * Each graph gets its own scope instance, which owns the objects created through new.
         */
        override val challengeScope: ChallengeScope = Instance()

        private val challengeIdLazy by lazy { challengeScope.new { this } }

        private val ownerLazy by lazy { challengeScope.new { OwnerView() } }

        private val govIdLazy by lazy { challengeScope.new { GovtIdHandoff(challengeScope) } }

        private val stateLazy by lazy { challengeScope.new { base } }

        /**
         * This is the same object the second init block writes errors into, so resumedState
         * carries the latest invalidation.
         */
        override val resumedState: ResumedState by lazy { stateLazy.value }

        override val ownerView: OwnerView by lazy { ownerLazy.value }

        override val challengeSdkFragment: ChallengeSdkFragment by lazy { fragmentLazy.value }

        /**
         * Unlike the first init block, this one handles every non-null invalidation, storing it on
         * the resumed state before posting it to navigationEvents. It runs before dialogHandler
         * and the properties declared after it are assigned.
         */
        init {
            scope.attachIdGraphLifecycle(this)
            errorHandler.invalidations.onEach {
                val errors = it ?: return@onEach
                stateLazy.value.error = errors
                navigationEvents.invalidation(errors)
            }.launchInScope(scope)
        }

        private val pickerLazy by lazy { challengeScope.new { eventFlow } }

        /**
         * Evaluated once during construction, after both init blocks have run.
         */
        override val dialogHandler = handle()

        /**
         * eligibilityRepo calls govIdRepo on this, so building that repository also creates the
         * handoff inside challengeScope.
         */
        override val govtIdHandoff: GovtIdHandoff by lazy { govIdLazy.value }

        private val challengeDialogsLazy by lazy { challengeScope.new { ChallengeDialogs() } }

        override val supportDialogs: SupportDialogs by lazy { dialogsLazy.value }
    }
}
