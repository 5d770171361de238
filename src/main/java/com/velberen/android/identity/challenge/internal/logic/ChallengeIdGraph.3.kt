/*
 * Builds the dependency graph for a single challenge id by wiring, inside one init block, the
 * session repository, a chained analytics handler, the fragment factory, navigation and view-model
 * helpers, smart step-up remotes, the contactless NFC validator and initiator, back-press handling
 * and a device-attributes builder. Some parts are built at once and the rest sit behind Kotlin
 * lazy holders that run on first access. The constructor's CoroutineScope is shared by the session
 * repository, the navigation repository, the phone-or-email view model and the deferred values
 * started here. A private helper object rebuilds encoded text through methods looked up in
 * MethodCache and called by reflection.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.createBuilderIndirect
import com.velberen.android.identity.audit.logging.auditIdentifier
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.sdkVersion
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.analytics.createCurrentChallengeMethodInterceptor
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.network.PinEncryptor
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.FragmentFactoryBuilder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.FragmentProviders
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment
import com.velberen.android.identity.extensions.internal.coroutines.deferredIndirect
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import decoding.IndexState
import decoding.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Contract for a per-challenge graph: it exposes the outer challenge dependencies plus view-model
 * and back-press graphs, and Impl below is the implementation given here.
 */
interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * Receives the challenge id, the scope that owns this challenge's coroutines, and the outer
     * graph that supplies the shared services this graph builds on.
     */
    class Impl(
        challengeId: String,
        scope: CoroutineScope,
        challengeGraph: ChallengeDependencies
    ) : ChallengeIdGraph {

        private val challengeGraph: ChallengeDependencies
        private val challengeId: String
        private val scope: CoroutineScope
        /**
         * Set to the same scope object as scope, so cancelling either one cancels work started
         * through the other.
         */
        private val sessionScope: CoroutineScope
        private val startChallengeParamsCache: StartChallengeParamsCache
        private val getStartChallengeParams: suspend () -> StartChallengeParams
        /**
         * Lazy<*> holders like this one run their create function only on the first read; Kotlin's
         * default lazy mode is synchronized, so concurrent first reads build one instance.
         */
        private val challengeParamsLoader: Lazy<*>
        private val challengeMethodHolder: Lazy<*>
        private val currentChallengeMethodInterceptor: suspend (IdentityAnalytic) -> IdentityAnalytic
        private val analyticsHandler: InterceptorIdentityAnalyticsHandler
        private val transactionInfoUpdater: TransactionInfoUpdater
        private val analyticsTagsHolder: Lazy<*>
        private val fragmentSetup: Pair<FragmentProviders, FragmentFactory>
        private val fragmentRouter: Lazy<*>
        private val fragmentProviders: FragmentProviders
        private val fragmentFactory: FragmentFactory
        private val navigationEventsRepo: NavigationEventsRepo
        private val phoneOrEmailViewModel: PhoneOrEmailViewModel
        private val viewModelStore: Lazy<*>
        private val sessionRepo: ChallengeSessionRepo
        private val getChallengeSession: suspend () -> ChallengeSession
        private val smartStepUpRemotes: SmartStepUpRemotes
        private val getAuthToken: suspend () -> String
        private val getSmartStepUpFeatureEnabled: suspend () -> Boolean
        private val getIotpModalFeatureEnabled: suspend () -> Boolean
        private val smartStepUpRemotesHolder: Lazy<*>
        /**
         * Filled once from scope and endpointTypeLoader(); a Deferred yields one value, whereas
         * getChallengeEndpointType below repeats its check on every call.
         */
        private val endpointType: Deferred<ChallengeEndpointType>
        private val challengeDeferred: Deferred<String>
        private val challengeStatusRepo: Lazy<*>
        private val challengeEnder: Lazy<*>
        private val challengeSelectionRepo: Lazy<*>
        private val enterCodeViewModel: Lazy<*>
        private val challengeSelectionViewModel: Lazy<*>
        private val getYourCodeViewModel: Lazy<*>
        private val otpSerialization: OtpSerialization
        private val otpValidator: Lazy<*>
        private val getChallengeEndpointType: suspend () -> ChallengeEndpointType
        private val nfcReader: Lazy<*>
        private val nfcCardSerialization: NfcCardSerialization
        private val contactlessValidator: ContactlessCardValidator
        private val contactlessInitiator: NfcContactlessInitiator
        /**
         * Built from the challenge id and onChallengeResult(), so results are reported against
         * this challenge.
         */
        private val breakpointCallback: (ChallengeResult) -> Unit
        /**
         * Takes the pin and the encryption key, in that order, and returns the encrypted bytes.
         */
        private val getEncryptedPin: suspend (String, String) -> ByteArray
        private val inVisibleDeferredValidate: Deferred<Boolean>
        /**
         * Stored as a reference to createHostComponent, so each activity passed in gets its own
         * host component.
         */
        private val factory: (AppCompatActivity) -> ChallengeHost.Component
        /**
         * Handles back presses using callbacks into this graph; it is built late in init because
         * it needs the navigation callbacks and analytics handlers.
         */
        private val onBackPressedGraphImpl: OnBackPressedGraphImpl
        private val challengeUtils: Lazy<*>
        private val checkEligibility: suspend () -> Boolean
        private val challengeResultBuilder: Lazy<*>
        private val onExceptionHandler: Lazy<*>
        private val appLifecycleEventHandler: Lazy<*>
        private val initiatedAdapter: Lazy<*>
        private val infoJsonAdapter: Lazy<*>
        private val nfcCardEncryptedAdapter: Lazy<*>
        private val nfcCardContactlessAdapter: Lazy<*>
        private val contactlessValidateResponseAdapter: Lazy<*>
        private val phoneKeypadViewModel: Lazy<*>
        private val startChallengeRepository: Lazy<*>
        private val simSwapViewModel: Lazy<*>
        private val dialogController: Lazy<*>
        private val challengeEndHandler: Lazy<*>
        private val sessionObserver: Lazy<*>
        private val onDialogEvent: suspend (ChallengeDialogs) -> Unit
        private val pinValidator: Lazy<*>
        private val resultReporter: Lazy<*>
        private val errorReporter: Lazy<*>

        /**
         * The three constructor values are stored first; the steps that follow read challengeId
         * and scope, and the lazy holders and lambdas later read these fields.
         */
        init {
            this.challengeGraph = challengeGraph
            this.challengeId = challengeId
            this.scope = scope
            // Logs with the challenge id; the key and message are kept encoded.
            val classLogger: ClassLogger = LoggingExtensions.classLogger(logger(), ChallengeIdGraph::class)
            // decodeString returns its text through a one-slot out array; the slot is cast to
            // String and interned before use.
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(Color.green(0) + 16, (53 - Color.argb(0, 0, 0, 0)).toByte(), charArrayOf(), keyOut)
            // The log arguments pair the decoded key with the raw challenge id.
            val logArgs = arrayOf<Any?>((keyOut[0] as String).intern(), challengeId)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionType(0L) + 26,
                (Color.rgb(0, 0, 0) + 16777297).toByte(),
                charArrayOf(),
                messageOut
            )
            // Logs through the class logger built above, passing the logger, the decoded message
            // and the argument array in a single array.
            ClassLogger.logIndirect(
                arrayOf<Any?>(classLogger, (messageOut[0] as String).intern(), logArgs),
                -365448766, 365448773, System.identityHashCode(classLogger)
            )
            sessionScope = scope
            // A fresh cache for each graph, so start parameters are never shared between
            // challenges.
            startChallengeParamsCache = StartChallengeParamsCache()
            // getStartChallengeParams is a suspend provider; nothing is loaded until it is called.
            getStartChallengeParams = startChallengeSource().paramsProvider()
            challengeParamsLoader = lazy(::createChallengeParamsLoader)
            challengeMethodHolder = lazy(::createChallengeMethodHolder)
            // Wraps analytics events with the current challenge method, using
            // currentChallengeMethod() and the logger.
            currentChallengeMethodInterceptor = createCurrentChallengeMethodInterceptor(currentChallengeMethod(), logger())
            // The analytics handler is built in three steps: a builder seeded with the outer
            // graph's analytics handler and a coroutine scope, then a two-argument function
            // applied to it, then the finished InterceptorIdentityAnalyticsHandler.
            val builder = createBuilderIndirect(
                arrayOf<Any?>(
                    challengeGraph.analyticsHandler(),
                    invokeIndirect(arrayOf<Any?>(this), -2026085430, 2026085459, System.identityHashCode(this)) as CoroutineScope
                ),
                504845960, -504845959, System.currentTimeMillis().toInt()
            ) as InterceptorIdentityAnalyticsHandler.Builder
            val interceptedBuilder = InterceptorIdentityAnalyticsHandler.Builder.applyIndirect(
                arrayOf<Any?>(
                    builder,
                    invokeIndirect(arrayOf<Any?>(this), 1822239371, -1822239352, System.identityHashCode(this)) as Function2<*, *, *>
                ),
                340672506, -340672505, System.identityHashCode(builder)
            ) as InterceptorIdentityAnalyticsHandler.Builder
            analyticsHandler = InterceptorIdentityAnalyticsHandler.Builder.applyIndirect(
                arrayOf<Any?>(interceptedBuilder),
                -1575872972, 1575872972, System.identityHashCode(interceptedBuilder)
            ) as InterceptorIdentityAnalyticsHandler
            // Transaction updates come from the outer graph's stateIntentions().
            transactionInfoUpdater = challengeGraph.stateIntentions()
            analyticsTagsHolder = lazy(::createAnalyticsTagsHolder)
            // Each of the five screen classes is mapped to its create function; a new screen needs
            // an entry here, or the returned factory gets no creator for it. The result is a Pair
            // split into providers and factory below.
            fragmentSetup = FragmentFactoryBuilder.create(
                challengeId,
                mapOf(
                    EnterCodeFragment::class.java to ::createEnterCodeFragment,
                    ChallengeSelectionScreen::class.java to ::createChallengeSelectionScreen,
                    GetYourCodeFragment::class.java to ::createGetYourCodeFragment,
                    PhoneKeypadFragment::class.java to ::createPhoneKeypadFragment,
                    SimSwapCheckFailedFragment::class.java to ::createSimSwapCheckFailedFragment
                ),
                logger()
            )
            fragmentRouter = lazy(::createFragmentRouter)
            // fragmentSetup must be built before these two fields, which only unpack its halves.
            fragmentProviders = fragmentSetup.first
            fragmentFactory = fragmentSetup.second
            val navigationLogger: IdentityLogger = logger()
            // The navigation repository and the phone-or-email view model are built at once with
            // the shared scope rather than lazily.
            navigationEventsRepo = NavigationEventsRepo(scope, navigationLogger)
            val viewModelLogger: IdentityLogger = logger()
            phoneOrEmailViewModel = PhoneOrEmailViewModel(scope, viewModelLogger)
            viewModelStore = lazy(::createViewModelStore)
            // Collects the session repository's inputs first: fetcher, session provider, device
            // info, a transaction-update function and the feature registry.
            val fetcher = challengeFetcher()
            val sessionProvider = identitySessionProvider()
            val sessionLogger: IdentityLogger = logger()
            val deviceInfo = deviceInfoProvider()
            val updater = currentTransactionInfoUpdater()
            // Converts the current transaction updater into a one-argument function that the
            // session repository calls.
            val transactionFunction = TransactionInfoUpdater.functionIndirect(
                arrayOf<Any?>(updater), -32714457, 32714457, System.identityHashCode(updater)
            ) as Function1<*, *>
            val registry: IdentityFeatureRegistry = featureRegistry()
            // Session repository for this challenge id, running in the shared scope.
            sessionRepo = ChallengeSessionRepo(
                scope, challengeId, fetcher, sessionProvider, deviceInfo, transactionFunction, registry,
                sessionLogger
            )
            // A bound callable reference evaluates sessionRepository() right here, so later calls
            // all go to that same repository instance.
            getChallengeSession = sessionRepository()::getChallengeSession
            smartStepUpRemotes = remotesProvider().smartStepUpRemotes()
            // Calls identitySessionProvider() on every invocation, so each call reads the
            // session's current auth token instead of one captured at construction.
            getAuthToken = {
                identitySessionProvider().invoke().authToken
            }
            // Combines the feature registry with a suspend check on the challenge fetcher to
            // decide whether smart step-up is enabled.
            getSmartStepUpFeatureEnabled = smartStepUpIndirect(
                arrayOf<Any?>(featureRegistry(), suspend { hasSmartStepUpChallenge(challengeFetcher()) }),
                963821398, -963821397, System.currentTimeMillis().toInt()
            ) as suspend () -> Boolean
            // The modal flag is derived from the feature registry alone.
            getIotpModalFeatureEnabled = iotpModalIndirect(
                arrayOf<Any?>(featureRegistry()),
                2059118140, -2059118140, System.currentTimeMillis().toInt()
            ) as suspend () -> Boolean
            // The lambda captures challengeGraph, so the holder can be built later without
            // touching the other fields.
            smartStepUpRemotesHolder = lazy { createSmartStepUpRemotesHolder(challengeGraph) }
            endpointType = smartStepUpIndirect(
                arrayOf<Any?>(scope, endpointTypeLoader()),
                -181975978, 181975978, System.currentTimeMillis().toInt()
            ) as Deferred<ChallengeEndpointType>
            // Deferred challenge string produced from the shared scope and the challenge fetcher.
            challengeDeferred = challengeUseCaseIndirect(
                arrayOf<Any?>(scope, challengeFetcher()),
                -161715611, 161715611, System.currentTimeMillis().toInt()
            ) as Deferred<String>
            // Repositories and view models below are deferred to first use; their create functions
            // may read fields assigned earlier in this block.
            challengeStatusRepo = lazy(::createChallengeStatusRepo)
            challengeEnder = lazy(::createChallengeEnder)
            challengeSelectionRepo = lazy(::createChallengeSelectionRepo)
            enterCodeViewModel = lazy(::createEnterCodeViewModel)
            challengeSelectionViewModel = lazy(::createChallengeSelectionViewModel)
            getYourCodeViewModel = lazy(::createGetYourCodeViewModel)
            otpSerialization = OtpSerialization()
            otpValidator = lazy(::createOtpValidator)
            // Runs checkForSmartStepUpChallengeMethod against eligibilityRepo() again on each
            // call, with no caching.
            getChallengeEndpointType = {
                checkForSmartStepUpChallengeMethod(eligibilityRepo())
            }
            nfcReader = lazy(::createNfcReader)
            // Must exist before the contactless validator and initiator, because all four of their
            // JSON adapters are taken from this instance.
            nfcCardSerialization = NfcCardSerialization()
            // The validator gets the validate remote, a per-challenge event handler, and request
            // and response adapters; each adapter is picked from nfcCardSerialization by the
            // numbers passed with it.
            val validateRemote: SmartStepUpValidateRemote = remotes().validateChallenge()
            val validateEventHandler = invokeIndirect(
                arrayOf<Any?>(this), -1790719897, 1790719903, System.identityHashCode(this)
            ) as PerChallengeEventHandler
            val validateRequestAdapter = NfcCardSerialization.adapterIndirect(
                arrayOf<Any?>(nfcCardSerialization), 43396127, -43396125, System.identityHashCode(nfcCardSerialization)
            ) as JsonAdapter<*, *>
            val validateResponseAdapter = NfcCardSerialization.adapterIndirect(
                arrayOf<Any?>(nfcCardSerialization), -921346452, 921346453, System.identityHashCode(nfcCardSerialization)
            ) as JsonAdapter<*, *>
            // Built with the four values prepared just above.
            contactlessValidator = ContactlessCardValidator(
                validateRemote, validateEventHandler, validateRequestAdapter, validateResponseAdapter
            )
            // The initiator follows the validator's pattern with the initiate remote, its own
            // adapter pair and an extra callback from contactlessInitiateCallback().
            val initiateRemote: SmartStepUpInitiateChallengeRemote = remotes().initChallenge()
            val initiateEventHandler = invokeIndirect(
                arrayOf<Any?>(this), -1790719897, 1790719903, System.identityHashCode(this)
            ) as PerChallengeEventHandler
            val initiateRequestAdapter = NfcCardSerialization.adapterIndirect(
                arrayOf<Any?>(nfcCardSerialization), -396284777, 396284777, System.identityHashCode(nfcCardSerialization)
            ) as JsonAdapter<*, *>
            val initiatedResponseAdapter = NfcCardSerialization.adapterIndirect(
                arrayOf<Any?>(nfcCardSerialization), -2106719551, 2106719554, System.identityHashCode(nfcCardSerialization)
            ) as JsonAdapter<*, *>
            val initiateCallback = contactlessInitiateCallback()
            // Built with the remote, event handler, both adapters and the callback.
            contactlessInitiator = NfcContactlessInitiator(
                initiateRemote, initiateEventHandler, initiateRequestAdapter, initiatedResponseAdapter, initiateCallback
            )
            breakpointCallback = challengeEnderIndirect(
                arrayOf<Any?>(challengeId, onChallengeResult()),
                735442277, -735442276, System.currentTimeMillis().toInt()
            ) as (ChallengeResult) -> Unit
            // Creates a new PinEncryptor on each call, wired to the logger and the interceptor
            // analytics handler, and encrypts the pin with the given key.
            getEncryptedPin = { pin, encryptionKey ->
                PinEncryptor(logger(), interceptorAnalyticsHandler()).encrypt(pin, encryptionKey)
            }
            // Deferred flag computed from the shared scope, the challenge id and the available
            // challenges.
            inVisibleDeferredValidate = challengeSelectionIndirect(
                arrayOf<Any?>(scope, challengeId, availableChallenges()),
                -201886649, 201886649, System.currentTimeMillis().toInt()
            ) as Deferred<Boolean>
            factory = ::createHostComponent
            // The back-press graph receives a scope, four navigation actions held as references to
            // this graph's methods, a check function derived from a deferred value, two analytics
            // handlers and a logger.
            val callbackScope = invokeIndirect(
                arrayOf<Any?>(this), -2026085430, 2026085459, System.identityHashCode(this)
            ) as CoroutineScope
            val showMessage = ::onShowMessage
            val showGetYourCode = ::showGetYourCodeFragment
            val hideChallengeSelection = ::onHideChallengeSelection
            val popBackStack = ::onPopBackStack
            val backPressDeferred = invokeIndirect(
                arrayOf<Any?>(this), 705096634, -705096619, System.identityHashCode(this)
            ) as Deferred<*>
            // Turns the deferred above into a one-argument check used by the back-press graph.
            val backPressCheck = deferredIndirect(
                arrayOf<Any?>(backPressDeferred), 1710210090, -1710210090, System.currentTimeMillis().toInt()
            ) as Function1<*, *>
            val backPressInterceptorHandler: InterceptorIdentityAnalyticsHandler = interceptorAnalyticsHandler()
            val backPressAnalyticsHandler: IdentityAnalyticsHandler = identityAnalyticsHandler()
            val backPressLogger: IdentityLogger = logger()
            // Built with the nine values prepared above, in the order its constructor takes them.
            onBackPressedGraphImpl = OnBackPressedGraphImpl(
                callbackScope, showMessage, showGetYourCode, hideChallengeSelection, popBackStack, backPressCheck,
                backPressInterceptorHandler, backPressAnalyticsHandler, backPressLogger
            )
            challengeUtils = lazy(::createChallengeUtils)
            // Built at once from the challenge id, the eligibility repository and a
            // ChallengeStatusRepo, so the check is ready as soon as construction ends.
            checkEligibility = createEligibilityCheck(
                challengeId,
                eligibilityRepo(),
                invokeIndirect(arrayOf<Any?>(this), 768962143, -768962136, System.identityHashCode(this)) as ChallengeStatusRepo
            )
            challengeResultBuilder = lazy(::createChallengeResultBuilder)
            onExceptionHandler = lazy(::createOnExceptionHandler)
            appLifecycleEventHandler = lazy(::createAppLifecycleEventHandler)
            initiatedAdapter = lazy(::createInitiatedAdapter)
            infoJsonAdapter = lazy(::createInfoJsonAdapter)
            nfcCardEncryptedAdapter = lazy(::createNfcCardEncryptedAdapter)
            nfcCardContactlessAdapter = lazy(::createNfcCardContactlessAdapter)
            contactlessValidateResponseAdapter = lazy(::createContactlessValidateResponseAdapter)
            phoneKeypadViewModel = lazy(::createPhoneKeypadViewModel)
            // This overload of lazy takes a lock object as its first argument; the value passed
            // here is the monitor used when createStartChallengeRepository first runs.
            startChallengeRepository = lazy(
                invokeIndirect(arrayOf<Any?>(this), -215175049, 215175076, System.identityHashCode(this)) as Function0<*>,
                ::createStartChallengeRepository
            )
            simSwapViewModel = lazy(::createSimSwapViewModel)
            dialogController = lazy(::createDialogController)
            challengeEndHandler = lazy(::createChallengeEndHandler)
            sessionObserver = lazy(::createSessionObserver)
            val navigationRepo = invokeIndirect(
                arrayOf<Any?>(this), -1696152661, 1696152682, System.identityHashCode(this)
            ) as NavigationEventsRepo
            // Dialog events are forwarded through the navigation events repository obtained just
            // above.
            onDialogEvent = navigationEventsIndirect(
                arrayOf<Any?>(navigationRepo), -777446372, 777446372, System.currentTimeMillis().toInt()
            ) as suspend (ChallengeDialogs) -> Unit
            pinValidator = lazy(::createPinValidator)
            resultReporter = lazy(::createResultReporter)
            errorReporter = lazy(::createErrorReporter)
            // The close and update callbacks are bound references to this graph's own handlers.
            closeChallenge = ::onCloseChallenge
            updateChallengeResult = ::onUpdateChallengeResult
            // Each call rebuilds the attributes: device fields come from separate
            // deviceInfoProvider() calls, the audit id comes from a Context, two texts are
            // decoded, and the OS, SDK and build values are read, then all are packed into
            // DeviceAttributes.
            getDeviceAttributes = {
                val deviceId = deviceInfoProvider().invoke().deviceId
                val auditId = auditIdentifier(
                    invokeIndirect(arrayOf<Any?>(this), -424061103, 424061133, System.identityHashCode(this)) as Context
                )
                val minVolume = AudioTrack.getMinVolume()
                val firstTextOut = arrayOfNulls<Any>(1)
                DeviceAttributeText.decode(
                    (39116 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 8,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 47,
                    firstTextOut
                )
                val firstText = (firstTextOut[0] as String).intern()
                val platformInfo = deviceInfoProvider().invoke()
                val secondTextOut = arrayOfNulls<Any>(1)
                DeviceAttributeText.decode(
                    (MotionEvent.axisFromString("") + 39117).toChar(),
                    7 - View.resolveSizeAndState(0, 0, 0),
                    46 - ExpandableListView.getPackedPositionChild(0L),
                    secondTextOut
                )
                val secondText = (secondTextOut[0] as String).intern()
                val osVersion = platformInfo.osVersion
                val sdkVersion = BuildConfigConstants.sdkVersion()
                val buildId = Build.ID
                val incremental = Build.VERSION.INCREMENTAL
                val model = deviceInfoProvider().invoke().model
                val manufacturer = deviceInfoProvider().invoke().manufacturer
                val brand = deviceInfoProvider().invoke().brand
                val locale = deviceInfoProvider().invoke().locale
                DeviceAttributes(
                    deviceId, secondText, firstText, auditId, osVersion, sdkVersion, buildId, incremental, model,
                    manufacturer, brand, locale
                )
            }
        }
    }
}

// Decodes the encoded text used for the device attributes.
private object DeviceAttributeText {
    /**
     * Byte source that lookupName walks through to build a method name.
     */
    private val lookupBytes = byteArrayOf()
    /**
     * counterA and counterB are rotating values, each kept in 0..127 by a modulo after every loop
     * step. For example, counterA 0 makes counterB (0 + 109) % 128 = 109, and then counterA
     * becomes (109 + 27) % 128 = 8.
     */
    private var counterA = 0
    private var counterB = 1
    private val encodedChars = charArrayOf()
    /**
     * Passed unchanged to the mixing method for every character.
     */
    private const val KEY = -216774760877287828L

    /**
     * Decodes length characters starting at offset in encodedChars and writes the result String
     * into out[0]. The first pass maps each char code through one reflective method, then mixes
     * the result with the position, KEY and the char code of key through a second method, storing
     * each value in mixed. The second pass narrows each long to a char. Methods are fetched from
     * MethodCache by id and loaded only on a miss.
     */
    fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
        val state = IndexState()
        val mixed = LongArray(length)
        state.index = 0
        // Nothing in this loop changes state.index directly; it moves on only through the
        // reflective call at the end of each step.
        while (state.index < length) {
            val step = counterA + 109
            counterB = step % 128
            val position = state.index
            val encoded = encodedChars[offset + position]
            // Method.invoke wraps any exception thrown by the target, so the cause is rethrown to
            // show callers the original exception; this pattern repeats after each reflective
            // call.
            val looked = try {
                var method = MethodCache.cached(660603269)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = MethodCache.load(
                        31 - threadTime.compareTo(-1L),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 772,
                        (TextUtils.indexOf("", "") + 38418).toChar(),
                        -1012313643, false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mix takes four inputs: the looked-up value, the position as a Long, KEY and the
            // key char's code.
            val mixedValue = try {
                var method = MethodCache.cached(-2045371220)
                if (method == null) {
                    method = MethodCache.load(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 32,
                        View.combineMeasuredStates(0, 0) + 192,
                        (65159 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, looked, position.toLong(), KEY, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stored by the position captured before the call below moves state.index.
            mixed[position] = mixedValue
            // The same state object is passed as both arguments; this call is what moves the loop
            // forward.
            try {
                var method = MethodCache.cached(-1967682321)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = MethodCache.load(
                        packedPosition.compareTo(0L) + 18,
                        threadTime.compareTo(-1L) + 2182,
                        (TextUtils.indexOf("", '0', 0, 0) + 32850).toChar(),
                        1853807807, false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass restarts state.index at zero and fills one char per mixed value.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val step = counterB + 27
            counterA = step % 128
            if (step % 2 != 0) {
                chars[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        method = MethodCache.load(
                            (Process.myPid() shr 22) + 17,
                            Color.red(0) + 2183,
                            (TextUtils.indexOf("", '0', 0) + 32850).toChar(),
                            1853807807, false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // Keeps only the low 16 bits of each mixed long as the character.
            chars[state.index] = mixed[state.index].toInt().toChar()
            try {
                var method = MethodCache.cached(-1967682321)
                if (method == null) {
                    method = MethodCache.load(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                        2183 - ExpandableListView.getPackedPositionType(0L),
                        (32849 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        1853807807, false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The only output is this slot; callers cast it to String.
        out[0] = String(chars)
    }

    /**
     * Silences warnings about java.lang.String, its deprecated byte-array constructor, and the
     * null check on a non-null val.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
    private fun lookupName(s: Short, b1: Byte, b2: Byte): String {
        val last = s * 4
        var position = 3 - b1 * 2
        val bytes = lookupBytes
        var value = 117 - b2 * 52
        val result = ByteArray(last + 1)
        var i: Int
        if (bytes == null) {
            i = 0
            value = position + -value
        } else {
            i = 0
        }
        while (true) {
            // The first write uses the starting value; the return fires as soon as i equals last,
            // so the loop always writes exactly last + 1 bytes.
            position++
            result[i] = value.toByte()
            val next = i + 1
            if (i == last) {
                // The deprecated java.lang.String(bytes, 0) constructor uses each byte as the low
                // 8 bits of a char, with the high byte set to zero.
                return java.lang.String(result, 0).toString()
            }
            val b3 = bytes[position]
            i = next
            value += -b3
        }
    }
}
