/*
 * Builds the object graph for the autolinking fix-up flow from one AutolinkingParams value.
 * External services come straight from the params. Shared services such as logger and dispatchers
 * are forwarded to the web-view base graph on every read. Repositories, use cases and the screen
 * coordinator are created once, in declaration order. The cache repository, the autolinking remote
 * and the result deliverer are each passed to several components, so those components share one
 * instance. Construction ends by registering the graph through AutolinkingGraph.setGraph, and a
 * companion dispatch function returns members by a numeric route.
 */
package com.velberen.android.identity.fixup.autolinking

import android.content.Context
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.CryptoUtils
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.createAutolinkingFragmentFactory
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandlerImpl
import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptor
import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptorImpl
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepositoryImpl
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepositoryImpl
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingConsentsUseCaseImpl
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingInitiateUseCase
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingInitiateUseCaseImpl
import com.velberen.android.identity.fixup.autolinking.network.AutolinkingNetworkingGraph
import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoViewModel
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailViewModel
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneViewModel
import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenViewModel
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.webview.FixupBaseViewModel
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewEvents
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.nucleus.net.NetworkStack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Central place for dependency injection, all internal repositories, utils, also fixup repositories
 * are used from here, primary constructor is used to get list of external dependencies
 */
internal class AutolinkingGraphImpl(
    params: AutolinkingParams
) : AutolinkingGraph {

    // region external dependencies

    private val webViewGraph: FixupWebViewBaseGraph = params.webViewGraph

    /**
     * Held as given. Components receive this context rather than deriving their own.
     */
    private val appContext: Context = params.context
    override val keepAlive: KeepAlive = params.keepAlive

    /**
     * Passed to the networking graph as its baseUrl.
     */
    private val label: String = params.label

    // endregion external dependencies

    private val networkStack: NetworkStack = params.networkStack

    /**
     * Reads dispatchers, a getter over webViewGraph, which is assigned above. Declaring
     * webViewGraph below this line would make this read happen before assignment. The cache
     * repository, screen coordinator and analytics handler all share this one scope.
     */
    private val scope = CoroutineScope(dispatchers.main)

    // region lazy vars
    private val coroutineContext: CoroutineContext by lazy { dispatchers.main }
    /**
     * Although lazy, it is first read by the networkingGraph initialiser, so it is built during
     * construction. Its initialiser also forces coroutineContext and reads logger through
     * webViewGraph.
     */
    private val encryptor: AutolinkingEncryptor by lazy {
        AutolinkingEncryptorImpl(coroutineContext, CryptoUtils(logger), params.encryptionKey)
    }
    // endregion lazy vars

    // region internal vars
    private val cacheRepository: AutolinkingCacheRepository = AutolinkingCacheRepositoryImpl(
        coroutineScope = scope,
        identityLogger = logger
    )

    /**
     * Must come after cacheRepository and before every component that reads
     * networkingGraph.autolinkingRemote, because property initialisers run in declaration order.
     */
    private val networkingGraph = AutolinkingNetworkingGraph(
        networkStack = networkStack,
        baseUrl = label,
        encryptor = encryptor
    )

    /**
     * The single deliverer shared by fixUpHandler and screenCoordinator, so both report results
     * through the same callback repository.
     */
    private val fixUpResultDeliverer = AutolinkingFixUpResultDelivererImpl(
        repository = params.webViewGraph.fixUpCallbackRepository
    )

    /**
     * Private and not read elsewhere in the class; outside code reaches it only through dispatch
     * route 4.
     */
    private val consentsUseCase = AutolinkingConsentsUseCaseImpl(
        autolinkingRemote = networkingGraph.autolinkingRemote,
        cacheRepo = cacheRepository
    )

    /**
     * Takes the same callback repository and result deliverer as the coordinator, so results from
     * either path land in one place.
     */
    val fixUpHandler = AutolinkingFixUpHandlerImpl(
        context = appContext,
        repository = params.webViewGraph.fixUpCallbackRepository,
        resultDeliverer = fixUpResultDeliverer
    )

    /**
     * Shares cacheRepository and the remote with the consents and initiate use cases, so cached
     * contact data is common to all three.
     */
    val contactPointsRepository: ContactPointsRepository = ContactPointsRepositoryImpl(
        logger = logger,
        autolinkingRemote = networkingGraph.autolinkingRemote,
        autolinkingCacheRepository = cacheRepository
    )

    /**
     * Scope, cache and deliverer are the same instances used above; the coordinator adds no state
     * of its own to the graph.
     */
    override val screenCoordinator: AutolinkingScreenCoordinator = AutolinkingScreenCoordinator(
        scope = scope,
        logger = logger,
        autolinkingCacheRepository = cacheRepository,
        fixUpResultDeliverer = fixUpResultDeliverer
    )

    /**
     * loadSession is a getter that forwards to webViewGraph, so it is safe to read here even
     * though it is declared at the bottom of the class.
     */
    val initiateUseCase: AutolinkingInitiateUseCase = AutolinkingInitiateUseCaseImpl(
        remote = networkingGraph.autolinkingRemote,
        cacheRepository = cacheRepository,
        sessionProvider = loadSession
    )
    /**
     * Runs on the shared main-dispatcher scope; params.analyticsFunction is the only sink it
     * receives.
     */
    val analyticsHandler: AutolinkingOneTagAnalyticsHandler = AutolinkingOneTagAnalyticsHandlerImpl(
        scope = scope,
        provider = params.analyticsFunction
    )

    /**
     * Declared as the last stored property, so every stored field above is already set when it
     * receives this graph.
     */
    private val autolinkingFragmentFactory = AutolinkingFragmentFactoryImpl(this)
    // endregion internal vars

    init {
        // Init blocks and property initialisers run in textual order, so registration happens only
        // after every stored member exists.
        AutolinkingGraph.setGraph(this)
    }

    /**
     * Being a getter, each read creates a new FragmentFactory around the one stored
     * autolinkingFragmentFactory.
     */
    override val fragmentFactory: FragmentFactory
        get() = createAutolinkingFragmentFactory(autolinkingFragmentFactory, logger)
    /**
     * Each of these four getters returns a new factory instance bound to this graph on every
     * access.
     */
    val contactInfoViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<ContactInfoViewModel>
        get() = ContactInfoViewModelFactory(this)
    val landingScreenViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<LandingScreenViewModel>
        get() = LandingScreenDispatcherFactory(this)
    val editEmailViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<EditEmailViewModel>
        get() = EditEmailViewModelFactory(this)
    val editPhoneViewModelFactory: CoroutineViewModelProvider.DispatcherFactory<EditPhoneViewModel>
        get() = EditPhoneViewModelFactory(this)

    /**
     * These forwarders read webViewGraph on every call and store no copy, so they always reflect
     * its current values.
     */
    override val logger: IdentityLogger get() = webViewGraph.logger
    override val keyPairEventHandler: KeyPairEventHandler get() = webViewGraph.keyPairEventHandler
    override val gravityThemeRepo: GravityThemeRepo get() = webViewGraph.gravityThemeRepo
    override val events: FixupWebViewEvents get() = webViewGraph.events
    override val fixUpCallbackRepository: FixUpCallbackRepository get() = webViewGraph.fixUpCallbackRepository
    override val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<FixupBaseViewModel>
        get() = webViewGraph.viewModelFactory
    override val dispatchers: IdentityDispatchers get() = webViewGraph.dispatchers
    /**
     * Alias that returns the same repository instance as contactPointsRepository.
     */
    val contactPoints get() = contactPointsRepository
    override val loadSession get() = webViewGraph.loadSession
    companion object {
        /**
         * Dispatch form of the graph's members (written from the landing screen's factory and the
         * lazy initialisers' pieces): the two keys add up to the member's number, args[0] is the
         * graph, and for the encryptor args[1] is the graph's params.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
            // Fails with a cast error if args[0] is not this graph type, and with an index error
            // if args is empty.
            val graph = args[0] as AutolinkingGraphImpl
            // Only the sum of key and mask is matched. For example, key 10 with mask 3 gives 13
            // and returns contactPointsRepository, and any sum not listed throws with that sum as
            // the message.
            return when (val route = key + mask) {
                0 -> graph.keyPairEventHandler
                4 -> graph.consentsUseCase
                9 -> graph.coroutineContext
                13 -> graph.contactPointsRepository
                15 -> graph.dispatchers
                17 -> graph.logger
                21 -> graph.initiateUseCase
                22 -> graph.analyticsHandler
                // Unlike the lazy encryptor, this builds a fresh instance on each call. It needs
                // args[1] to be AutolinkingParams, or the cast fails.
                28 -> AutolinkingEncryptorImpl(graph.coroutineContext, CryptoUtils(graph.logger), (args[1] as AutolinkingParams).encryptionKey)
                29 -> graph.screenCoordinator
                else -> throw IllegalArgumentException(route.toString())
            }
        }
    }
}
