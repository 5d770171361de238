/*
 * Wires up the contactless card-reading feature: it holds the shared services, builds the
 * view-model and fragment factories, and implements the SDK entry points. Construction registers
 * the instance as the graph. start records a challenge in the session repo, then launches one of
 * two activities. observeAvailability merges the NFC state with the wallet status into one
 * publisher, and cancel resets the session. The companion's dispatch reaches the same members, or
 * builds new helpers, by a computed number.
 */
package com.velberen.android.identity.contactless.internal.graph

import android.content.Context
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
import com.velberen.android.identity.contactless.ui.newprestoflow.base.createFragmentFactory
import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.velberen.android.identity.contactless.ux.VibrationManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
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

/**
 * Optional constructor arguments fall back to defaults built from earlier arguments. For example,
 * nfcStatusRepo is built from dispatchers and logger, and vibrationManager from context, so those
 * arguments must come before the defaults that use them.
 */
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
    override val vibrationManager: VibrationManager = VibrationManager(context),
    val cardStatusRepo: ContactlessCardStatusRepo = ContactlessCardStatusRepo(logger),
    val prestoStatusRepo: ContactlessPrestoStatusRepo = ContactlessPrestoStatusRepo(),
    analyticsHandler: IdentityAnalyticsHandler,
    scope: CoroutineScope,
    val nonceRepoFactory: (nonce: String) -> NonceRepo,
    override val gravityTheme: GravityTheme,
    override val gravityThemeRepo: GravityThemeRepo,
) : ContactlessGraph, ContactlessSdk {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before scope, sessionRepo and the lazy members below are set. At this point only the
        // constructor properties hold values.
        ContactlessGraph.install(this)
    }

    /**
     * The constructor parameter is re-exposed as the overriding property. This same scope is
     * passed to the analytics handler, the session repo and the screen coordinator.
     */
    override val scope: CoroutineScope = scope

    override val analyticsHandler: ContactlessAnalyticsHandler by lazy {
        // Built on the first read from the constructor's scope and the raw analytics handler.
        // Later reads return that same wrapper.
        ContactlessAnalyticsHandler(
            scope,
            analyticsHandler
        )
    }
    /**
     * Built eagerly, unlike the lazy members around it, so a session repo already exists when
     * start or cancel is first called.
     */
    override val sessionRepo: ContactlessSessionRepo = ContactlessSessionRepo(scope)
    /**
     * Created once on first access. Every screen that reads it shares the one coordinator, unlike
     * the new instances handed out by dispatch.
     */
    override val screenCoordinator: ContactlessScreenCoordinator by lazy {
        ContactlessScreenCoordinator(scope, logger)
    }

    /**
     * The factory is created once from this graph and is the single source that fragmentFactory
     * wraps.
     */
    private val contactlessFragmentFactory: ContactlessFragmentFactory by lazy { FragmentFactory(this) }

    // AndroidX FragmentFactory built on top of the contactless fragment factory
    override val fragmentFactory: androidx.fragment.app.FragmentFactory by lazy {
        // The logger passed here goes along with the wrapped factory.
        createFragmentFactory(contactlessFragmentFactory, logger)
    }

    // Every access hands out a new factory instance
    override val contactlessFactory: MviViewModel.DispatcherFactory<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect>
        get() = `ContactlessGraphWithSdkImpl$contactlessViewModelFactory$1`(this)
    /**
     * This getter builds a new factory on each read, like contactlessFactory. Callers should not
     * expect identity between two reads.
     */
    override val errorFactory: MviViewModel.DispatcherFactory<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect>
        get() = `ContactlessGraphWithSdkImpl$errorViewModelFactory$1`(this)
    override val faqFactory: MviViewModel.DispatcherFactory<FaqViewModel.Intention, FaqViewModel.State, FaqViewModel.SideEffect>
        get() = FaqViewModelFactory(this)

    override val hostFactory: MviViewModel.DispatcherFactory<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect>
        get() = HostViewModelFactory(this)

    /**
     * This property is not an override, so it can only be reached through the concrete graph type
     * or through dispatch.
     */
    val readyToReadViewModelFactory: MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>
        get() = ReadyToReadViewModelFactory(this)

    /**
     * The presto screens use CoroutineViewModelProvider factories instead of MviViewModel ones.
     * Each getter still returns a new factory per read.
     */
    val prestoFaqViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel>
        get() = ContactlessGraphWithSdkImplPrestoFaqViewModelFactory(this)
    val prestoInformationalViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoInformationalViewModel>
        get() = PrestoInformationalViewModelFactory(this)
    val prestoSuccessViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoSuccessViewModel>
        get() = PrestoSuccessViewModelFactory(this)

    override fun start(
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
        // The challenge and the callback are recorded before either activity is launched, so the
        // session repo already holds them when launch happens.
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
        // The scanned-card-tap-type flag also picks the screen flow. For example, with
        // captureScannedCardTapType = false the host activity starts, and with true the base
        // activity starts.
        if (!captureScannedCardTapType) {
            ContactlessHostActivity.start(context)
        } else {
            ContactlessBaseActivity.start(context)
        }
    }

    /**
     * combine emits only after both source flows have each produced a value. After that it
     * recomputes whenever either one changes. distinctUntilChanged drops repeats, so an NFC toggle
     * that leaves the combined availability the same emits nothing. Each subscriber to the
     * publisher collects the flows on its own.
     */
    override fun observeAvailability(): Publisher<ContactlessAvailability> {
        // NFC counts as available when the device has a reader that is turned on; the wallet
        // service counts as failed until it has been set active.
        val publisher = combine(
            nfcStatusRepo.readStateFlow().map { it.isAvailable && it.isEnabled },
            prestoStatusRepo.readOnlyState.map { !it.enabled },
            @Suppress("UNCHECKED_CAST")
            (ContactlessGraphWithSdkImplIsAvailable3(null) as suspend (Boolean, Boolean) -> ContactlessAvailability),
        )
            .distinctUntilChanged()
            .asPublisher()
        // Push the current NFC capabilities so the publisher gets a value
        nfcStatusRepo.update(nfcHelper.isNfcAvailable(), nfcHelper.isNfcEnabled())
        // The update call runs when observeAvailability is called, which is before anyone subscribes to
        // the returned publisher; a later subscriber still sees that value, as the state flow
        // replays its latest state.
        return publisher
    }

    override fun cancel() {
        // Only the session state is reset here. No activity is finished in this method.
        sessionRepo.reset()
    }

    companion object {
        /**
         * Dispatch form of the graph's members: the two keys add up to the member's number.
         * args[0] is the graph, except for 18 (scope and analytics handler, building the
         * contactless analytics handler) and 29 (scope and graph, building the screen
         * coordinator).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // The two keys are summed before matching. For example, selector 10 with offset 6
            // gives route 16, which returns nfcStatusRepo.
            val route = selector + offset
            // The two builder routes are checked before args[0] is cast to the graph, because for
            // these routes args[0] is a CoroutineScope and the cast would throw.
            if (route == 18) {
                // This builds a new handler on every call. It is not the lazy analyticsHandler
                // that route 28 returns.
                return ContactlessAnalyticsHandler(args[0] as CoroutineScope, args[1] as IdentityAnalyticsHandler)
            }
            if (route == 29) {
                // Each call creates a new coordinator using the graph's logger. It does not share
                // the lazy screenCoordinator.
                return ContactlessScreenCoordinator(args[0] as CoroutineScope, (args[1] as ContactlessGraphWithSdkImpl).logger)
            }
            // If args[0] is not a graph, a ClassCastException is thrown here before any route is
            // matched.
            val graph = args[0] as ContactlessGraphWithSdkImpl
            // An unmatched route, such as 2, throws IllegalArgumentException whose message is the
            // route number.
            return when (route) {
                1 -> graph.timeout
                3 -> graph.logger
                16 -> graph.nfcStatusRepo
                17 -> graph.nonceRepoFactory
                22 -> graph.initiator
                24 -> graph.prestoStatusRepo
                25 -> graph.contactlessValidator
                // This reads the lazy property, so the first call through dispatch also builds the
                // handler.
                28 -> graph.analyticsHandler
                32 -> graph.sessionRepo
                34 -> graph.keepAlive
                35 -> graph.dispatchers
                36 -> graph.cardStatusRepo
                else -> throw IllegalArgumentException(route.toString())
            }
        }
    }
}
