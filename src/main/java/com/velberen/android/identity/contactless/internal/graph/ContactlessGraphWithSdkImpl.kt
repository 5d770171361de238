package com.velberen.android.identity.contactless.internal.graph

import android.content.Context
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.ContactlessAvailability
import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.ContactlessCardStatusRepo
import com.velberen.android.identity.contactless.ContactlessInitiator
import com.velberen.android.identity.contactless.ContactlessPrestoStatusRepo
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.ContactlessSdk
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.NfcStatusRepoImpl
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel
import com.velberen.android.identity.contactless.ui.error.ErrorViewModel
import com.velberen.android.identity.contactless.ui.faq.FaqViewModel
import com.velberen.android.identity.contactless.ui.host.ContactlessHostActivity
import com.velberen.android.identity.contactless.ui.host.ContactlessHostViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.base.ContactlessBaseActivity
import com.velberen.android.identity.contactless.ui.newprestoflow.base.ContactlessFragmentFactory
import com.velberen.android.identity.contactless.ui.newprestoflow.base.createImpl
import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.velberen.android.identity.contactless.ux.VibrationManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.default
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

internal class ContactlessGraphWithSdkImpl(
    override val keepAlive: KeepAlive,
    private val context: Context,
    val contactlessValidator: ContactlessValidator,
    val initiator: ContactlessInitiator,
    override val logger: IdentityLogger,
    val timeout: Long = 60L,
    override val dispatchers: IdentityDispatchers,
    override val nfcHelper: NfcHelper,
    override val imageLoader: IdentityImageLoader,
    override val nfcStatusRepo: NfcStatusRepo = NfcStatusRepoImpl(dispatchers, logger),
    private val vibrationManager: VibrationManager = VibrationManager(context),
    val cardStatusRepo: ContactlessCardStatusRepo = ContactlessCardStatusRepo(logger),
    val prestoStatusRepo: ContactlessPrestoStatusRepo = ContactlessPrestoStatusRepo(),
    analyticsHandler: IdentityAnalyticsHandler,
    scope: CoroutineScope,
    val nonceRepoFactory: (nonce: String) -> NonceRepo,
    override val gravityTheme: GravityTheme = GravityTheme.default,
    override val gravityThemeRepo: GravityThemeRepo,
) : ContactlessGraph, ContactlessSdk {

    /**
     * Registers this graph as the shared ContactlessGraph instance. Constructing another graph
     * replaces it. This runs before the properties declared below are assigned, so anything that
     * reads the instance during construction sees them unset.
     */
    init {
        ContactlessGraph.instance = this
    }

    /**
     * Exposes the constructor scope through the ContactlessGraph contract. The analytics handler
     * and screen coordinator below are also built on this scope.
     */
    override val scope: CoroutineScope = scope

    /**
     * Inside this initializer, analyticsHandler means the constructor parameter, not this
     * property. The wrapper is built on first access and reused afterwards.
     */
    override val analyticsHandler: ContactlessAnalyticsHandler by lazy {
        ContactlessAnalyticsHandler(
            scope,
            analyticsHandler
        )
    }
    /**
     * Built eagerly, unlike the lazy members around it, so a session repo already exists when
     * beginChallenge or reset is first called.
     */
    override val sessionRepo: ContactlessSessionRepo = ContactlessSessionRepo(scope)
    override val screenCoordinator: ContactlessScreenCoordinator by lazy {
        ContactlessScreenCoordinator(scope, logger)
    }

    /**
     * Relies only on the interface's default members; nothing is overridden here.
     */
    private val fragmentFactory: ContactlessFragmentFactory = object : ContactlessFragmentFactory {}

    // AndroidX FragmentFactory built on top of the contactless fragment factory
    override val contactlessFragmentFactory: FragmentFactory = fragmentFactory.createImpl(logger)

    // Every access hands out a new factory instance
    override val contactlessViewModelFactory: MviViewModel.DispatcherFactory<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect>
        get() = object : MviViewModel.DispatcherFactory<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect> {}
    /**
     * Like the other factory getters, this creates a new anonymous instance on every read. Callers
     * should not compare or cache them by identity.
     */
    override val errorViewModelFactory: MviViewModel.DispatcherFactory<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect>
        get() = object : MviViewModel.DispatcherFactory<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect> {}
    override val faqViewModelFactory: MviViewModel.DispatcherFactory<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect>
        get() = object : MviViewModel.DispatcherFactory<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect> {}

    override val hostViewModelFactory: MviViewModel.DispatcherFactory<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect>
        get() = object : MviViewModel.DispatcherFactory<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect> {}

    val readyToReadViewModelFactory: MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>
        get() = object : MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect> {}

    /**
     * Presto screens use CoroutineViewModelProvider factories rather than MVI ones.
     */
    val prestoFaqViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel>
        get() = object : CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel> {}
    val prestoInformationalViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoInformationalViewModel>
        get() = object : CoroutineViewModelProvider.DispatcherFactory<PrestoInformationalViewModel> {}
    val prestoSuccessViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoSuccessViewModel>
        get() = object : CoroutineViewModelProvider.DispatcherFactory<PrestoSuccessViewModel> {}

    /**
     * Stores the challenge configuration in the session repo, then launches a screen. The callback
     * is handed to the session repo, so whatever delivers the result goes through the repo.
     */
    override fun beginChallenge(
        theme: String,
        cards: List<ContactlessCard>,
        presegmentationEnabled: Boolean,
        captureTokens: Boolean,
        captureVaultData: Boolean,
        captureNetworkResponses: Boolean,
        capturePoliciesAndDisclosures: Boolean,
        captureEvents: Boolean,
        captureInstrumentType: Boolean,
        captureScannedCardTapType: Boolean,
        gravityTheme: GravityTheme,
        callback: (ContactlessResult) -> Unit,
    ) {
        // The session repo receives the configuration before either activity is started. A screen
        // that reads the session on launch will find it already set.
        sessionRepo.beginChallenge(
            theme,
            cards,
            presegmentationEnabled,
            captureTokens,
            captureVaultData,
            captureNetworkResponses,
            capturePoliciesAndDisclosures,
            captureEvents,
            captureScannedCardTapType,
            captureInstrumentType,
            callback
        )
        // captureScannedCardTapType also picks the UI flow. When it is false, the host activity
        // flow starts; when it is true, the base activity (new Presto) flow starts.
        if (!captureScannedCardTapType) {
            ContactlessHostActivity.start(context)
        } else {
            ContactlessBaseActivity.start(context)
        }
    }

    /**
     * Emits a ContactlessAvailability that pairs the NFC device state with the Presto status.
     * combine emits only after both sources have produced a value, and distinctUntilChanged drops
     * repeats of an equal availability.
     */
    override fun isAvailable(): Publisher<ContactlessAvailability> {
        // The map { it } calls pass values through unchanged.
        val publisher = combine(
            nfcStatusRepo.nfcDeviceStates().map { it },
            prestoStatusRepo.status.map { it },
        ) { deviceState, prestoStatus -> ContactlessAvailability(deviceState, prestoStatus) }
            .distinctUntilChanged()
            .asPublisher()
        // Push the current NFC capabilities so the publisher gets a value
        nfcStatusRepo.refresh(nfcHelper.isNfcSupported(), nfcHelper.isNfcEnabled())
        // The refresh call runs when isAvailable is called, which is before anyone subscribes to
        // the returned publisher. Whether a later subscriber sees that value depends on
        // nfcDeviceStates replaying its latest state.
        return publisher
    }

    /**
     * Returns the single VibrationManager held by this graph, either the one given to the
     * constructor or the one built from context.
     */
    override fun getVibrationManager(): VibrationManager {
       return vibrationManager
    }

    /**
     * Only the session repo is cleared. Card status, Presto status and NFC status keep their
     * current values.
     */
    override fun reset() {
        sessionRepo.reset()
    }
}
