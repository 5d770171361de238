/*
 * Collects a feature registry's dependencies through chained setters, then build() checks them in
 * a fixed order and wires them into a registry. Each required value that is still null makes build
 * throw IllegalArgumentException through missingValue, so only the first missing one is reported.
 * build() creates one CoroutineScope on the stored context and passes the factory lambda to
 * createFeatureRegistry. That factory yields an OptimizelyWrapper when an environment provider was
 * set and an AlwaysNullOptimizely otherwise. build() also launches a check in the same scope
 * against the enabled flag. Exception messages and log texts are produced by the companion's
 * decoding helpers, whose inner steps are methods resolved reflectively through MethodCache.
 */
package com.velberen.android.identity.featureregistry.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.AlwaysDefaultIdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.optimizely.AlwaysNullOptimizely
import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource
import com.velberen.android.identity.featureregistry.internal.optimizely.createFeatureRegistry
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder
import com.velberen.android.identity.featureregistry.optimizely.createBuilder
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.nucleus.net.NetworkStack
import guard.DecodeState
import o.IntBox
import guard.MethodCache
import guard.PairCursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext

/**
 * Mutable builder. Each with* setter overwrites its field and returns this so calls can chain, and
 * a later call for the same setting replaces an earlier one. build() reads every field once when
 * it runs, so setters called after build() do not affect a registry already returned.
 */
class IdentityFeatureRegistryBuilder(
    dispatchers: IdentityDispatchers = defaultDispatchers(),
) {

    /**
     * Only checked for presence in build; build does not pass it to anything else.
     */
    private var context: Context? = null
    /**
     * Left null unless withEnvironment is called. When it is null, the factory yields
     * AlwaysNullOptimizely, and a true enabled check makes the launched check throw.
     */
    private var environmentProvider: (suspend () -> OptimizelyWrapperBuilder.Environment)? = null
    private var customActionResult: (suspend () -> String)? = null
    private var stringProvider: (suspend () -> String)? = null
    /**
     * Optional. It is handed to ResolveFeatureStateUsingAppNameAndUseCaseAndCardMaterial as is,
     * and may still be null there.
     */
    private var stateNameProvider: (() -> String)? = null
    private var repoStatus: FeatureStatusRepo? = null
    private var loggerRef: IdentityLogger? = null
    private var dispatchersRef: IdentityDispatchers? = null
    private var coroutineContext: CoroutineContext? = null
    /**
     * Required by build. It is set only by withLoggedInCheck, which wraps the lambda in
     * IsLoggedInProvider.Check.
     */
    private var loggedInProvider: IsLoggedInProvider? = null
    /**
     * Set together with stateNameCallback by withSearchResultFlow, and build requires both.
     */
    private var searchResultFlow: StateFlow<String>? = null
    private var featureName: String? = null
    private var stateNameCallback: (() -> String)? = null
    /**
     * Never null after init, because the setter only accepts a non-null source.
     */
    private var storeFeatureSource: StoreFeatureSource? = null
    private var networkStack: NetworkStack? = null
    private var eventKey: KeyPairEventHandler? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    /**
     * Optional. build falls back to IdentityFeatureRegistryBuilderLambda2 built from a decoded
     * default name.
     */
    private var stateNameStub: (() -> String)? = null
    /**
     * Starts as a lambda returning false. withOptimizelyEnabled swaps it for one returning true,
     * and nothing sets it back. build passes it to createFeatureRegistry and also calls it once in
     * the launched check.
     */
    private var optimizelyEnabledCheck: suspend () -> Boolean = { false }
    /**
     * Used as is unless withTenant maps a public OptimizelyTenant onto it.
     */
    private var tenant: OptimizelyWrapperBuilder.Tenant = OptimizelyWrapperBuilder.Tenant.NON_EASE

    /**
     * Seeds the dispatchers, the main-dispatcher context and a default store feature source. A
     * builder that never calls withDispatchers or withStoreFeatureSource still passes those checks
     * in build.
     */
    init {
        dispatchersRef = dispatchers
        // The main dispatcher becomes the scope context in build, so the launched check starts on
        // main unless withDispatchers replaces it.
        coroutineContext = dispatchers.main
        storeFeatureSource = IdentityFeatureRegistryBuilderLambda1()
    }

    fun withFeatureName(featureName: String): IdentityFeatureRegistryBuilder {
        this.featureName = featureName
        return this
    }

    fun withContext(context: Context): IdentityFeatureRegistryBuilder {
        this.context = context
        return this
    }

    fun withKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler): IdentityFeatureRegistryBuilder {
        this.eventKey = keyPairEventHandler
        return this
    }

    /**
     * Converts to the wrapper's own Tenant type through toTenant at set time.
     */
    fun withTenant(tenant: OptimizelyTenant): IdentityFeatureRegistryBuilder {
        this.tenant = tenant.toTenant()
        return this
    }

    fun withLogger(logger: IdentityLogger): IdentityFeatureRegistryBuilder {
        loggerRef = logger
        return this
    }

    fun withLoggedInCheck(isLoggedIn: suspend () -> Boolean): IdentityFeatureRegistryBuilder {
        // The provider is later turned into the registry's logged-in provider by
        // isLoggedInProviderForFeatureRegistry inside build.
        loggedInProvider = IsLoggedInProvider.Check(isLoggedIn)
        return this
    }

    fun withSearchResultFlow(searchResultFlow: StateFlow<String>): IdentityFeatureRegistryBuilder {
        // The callback is made from the same flow that is stored on the next line, so both fields
        // always come from one call.
        stateNameCallback = IdentityFeatureRegistryBuilderLambda0(searchResultFlow)
        this.searchResultFlow = searchResultFlow
        return this
    }

    fun withAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): IdentityFeatureRegistryBuilder {
        this.analyticsHandler = analyticsHandler
        return this
    }

    fun withStoreFeatureSource(storeFeatureSource: StoreFeatureSource): IdentityFeatureRegistryBuilder {
        this.storeFeatureSource = storeFeatureSource
        return this
    }

    fun withFeatureStatusRepo(repo: FeatureStatusRepo): IdentityFeatureRegistryBuilder {
        repoStatus = repo
        return this
    }

    fun withNetworkStack(networkStack: NetworkStack): IdentityFeatureRegistryBuilder {
        this.networkStack = networkStack
        return this
    }

    fun withStringProvider(stringProvider: suspend () -> String): IdentityFeatureRegistryBuilder {
        this.stringProvider = stringProvider
        return this
    }

    fun withCustomAction(customActionResult: suspend () -> String): IdentityFeatureRegistryBuilder {
        this.customActionResult = customActionResult
        return this
    }

    fun withOptimizelyEnabled(): IdentityFeatureRegistryBuilder {
        // Takes no argument, and calling it twice has the same effect as calling it once.
        optimizelyEnabledCheck = { true }
        return this
    }

    fun withEnvironment(environment: suspend () -> OptimizelyEnvironment): IdentityFeatureRegistryBuilder {
        // The conversion sits inside the lambda, so it runs on every call of the provider rather
        // than once at set time.
        environmentProvider = { environment().toEnvironment() }
        return this
    }

    fun withStateNameProvider(stateNameProvider: () -> String): IdentityFeatureRegistryBuilder {
        this.stateNameProvider = stateNameProvider
        return this
    }

    fun withDispatchers(dispatchers: IdentityDispatchers): IdentityFeatureRegistryBuilder {
        // Replaces the dispatchers and the coroutine context together. Call it before build, which
        // reads the context once to create its scope.
        dispatchersRef = dispatchers
        coroutineContext = dispatchers.main
        return this
    }

    fun withStateNameStub(stateNameStub: () -> String): IdentityFeatureRegistryBuilder {
        this.stateNameStub = stateNameStub
        return this
    }

    /**
     * Check order: context, feature name, string provider, logger, coroutine context, dispatchers,
     * analytics handler, key-pair handler, status repo, network stack, logged-in provider, state
     * callback, search flow, custom action, then store source. Each call of build makes a new
     * scope and launches a new check, so building twice gives two independent registries.
     */
    fun build(): IdentityFeatureRegistry {
        if (this.context == null) {
            // missingValue returns Nothing, so this branch always ends in an
            // IllegalArgumentException whose message is the decoded name plus a decoded suffix.
            missingValue(
                decodeLongs(
                    (11241 - compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L)).toChar(),
                    7 - (KeyEvent.getMaxKeyCode() shr 16),
                    242 - TextUtils.getCapsMode("", 0, 0),
                ).intern()
            )
        }
        // Because missingValue returns Nothing, the elvis both throws on null and narrows
        // featureName to a non-null String.
        val featureName = this.featureName ?: missingValue(
            decodeLongs(
                (-1 - android.os.Process.getGidForName("")).toChar(),
                7 - signOf(TypedValue.complexToFloat(0)),
                235 - (android.os.Process.myPid() shr 22),
            ).intern()
        )
        // The argument expressions call platform methods at runtime to compute the decoder's key,
        // length and offset.
        val stringProvider = this.stringProvider ?: missingValue(
            decodeLongs(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                16 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                -16776997 - Color.rgb(0, 0, 0),
            ).intern()
        )
        // Later wrapped by classLogger for this class, and also passed unwrapped to the wrapper,
        // the resolver and the registry.
        val logger = loggerRef ?: missingValue(
            decodeLongs(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 213,
            ).intern()
        )
        // The context read here becomes the scope below, so the latest withDispatchers call before
        // build decides the dispatcher.
        val coroutineContext = this.coroutineContext ?: missingValue(
            decodePairs(View.combineMeasuredStates(0, 0) + 10, charArrayOf()).intern()
        )
        // dispatchersRef itself is only checked for presence here, and build does not read it
        // further.
        if (dispatchersRef == null) {
            missingValue(
                decodePairs(11 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
            )
        }
        // Required before the wrapping on the next line, which needs a non-null handler.
        val analyticsHandler = this.analyticsHandler ?: missingValue(
            decodePairs(TextUtils.lastIndexOf("", '0') + 10, charArrayOf()).intern()
        )
        // The coroutine context is passed in, so this handler is tied to the same dispatcher as
        // the scope. Its asErrorHandler view is what later steps receive.
        val registryAnalyticsHandler = featureRegistryAnalyticsHandler(analyticsHandler, coroutineContext)
        // This check runs after registryAnalyticsHandler is already built, so that call happens
        // even when a later value turns out to be missing.
        val keyPairEventHandler = eventKey ?: missingValue(
            decodeLongs(
                (compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L) + 8895).toChar(),
                TextUtils.indexOf("", '0', 0) + 13,
                ImageFormat.getBitsPerPixel(0) + 202,
            ).intern()
        )
        // This single instance goes both to the Optimizely wrapper builder and to
        // createFeatureRegistry, so both report through the same handler.
        val eventHandler = FeatureRegistryEventHandler(keyPairEventHandler)
        // The same repo instance is given to the wrapper and to the registry.
        val repo = repoStatus ?: missingValue(
            decodePairs(signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 17, charArrayOf()).intern()
        )
        // Only used inside the factory lambda, but it is still required even when no environment
        // is set.
        val networkStack = this.networkStack ?: missingValue(
            decodeLongs(
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 43332).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 12,
                189 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            ).intern()
        )
        // A missing provider fails here, before the scope is created, so no coroutine has been
        // launched yet.
        val loggedInProvider = this.loggedInProvider ?: missingValue(
            decodeLongs(
                View.combineMeasuredStates(0, 0).toChar(),
                18 - ExpandableListView.getPackedPositionType(0L),
                171 - (ViewConfiguration.getLongPressTimeout() shr 16),
            ).intern()
        )
        // Passed to the state resolver below, not to the wrapper.
        val stateNameCallback = this.stateNameCallback ?: missingValue(
            decodePairs(View.resolveSize(0, 0) + 18, charArrayOf()).intern()
        )
        // Captured by the factory lambda and passed to the wrapper with withStateFlow.
        val searchResultFlow = this.searchResultFlow ?: missingValue(
            decodeLongs(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 15,
                156 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            ).intern()
        )
        // Reaches the wrapper through its withCustomAction setter.
        val customActionResult = this.customActionResult ?: missingValue(
            decodeLongs(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                22 - MotionEvent.axisFromString(""),
                133 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            ).intern()
        )
        // With init's default in place, this value is present unless the field is changed outside
        // the setters.
        val storeFeatureSource = this.storeFeatureSource ?: missingValue(
            decodeLongs(
                (51951 - signOf(AudioTrack.getMinVolume())).toChar(),
                18 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 115,
            ).intern()
        )

        // Decoded once per build call and captured by the fallback stub lambda.
        val defaultStateName = decodePairs(
            12 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf(),
        ).intern()
        // The fallback is used only when neither withStateNameStub nor clientNameProvider was
        // called.
        val stateNameStub: () -> String = this.stateNameStub ?: IdentityFeatureRegistryBuilderLambda2(defaultStateName)
        // clientName() is called once here, and its result is captured as a value by the factory.
        val clientName = clientName()
        // CoroutineScope adds a Job when the context lacks one, so the launched check and anything
        // the registry starts in this scope share that job.
        val scope = CoroutineScope(coroutineContext)
        val log = logger.classLogger(IdentityFeatureRegistryBuilder::class)
        // The error handler is derived from the registry analytics handler and is given to both
        // the state resolver and the logged-in provider.
        val errorHandler = registryAnalyticsHandler.asErrorHandler()
        // Receives the stub, the search-flow callback and the optional card-material provider, in
        // that order, with the logger and error handler. build does not keep a reference to the
        // created instance.
        ResolveFeatureStateUsingAppNameAndUseCaseAndCardMaterial(
            stateNameStub,
            stateNameCallback,
            stateNameProvider,
            logger,
            errorHandler,
        )
        // Its loggedInCheck goes to the wrapper, and the whole provider goes to
        // createFeatureRegistry.
        val isLoggedInProvider = isLoggedInProviderForFeatureRegistry(scope, loggedInProvider, errorHandler, logger)
        // Copied into a local val so that the factory and the launched check both see the value as
        // it was at build time, even if withEnvironment is called on the builder afterwards.
        val optimizelyEnvironment = environmentProvider

        // Each call of this lambda runs a fresh builder chain, so every call yields a new wrapper
        // or a new AlwaysNullOptimizely.
        val constructOptimizely: () -> OptimizelyWrapper = {
            if (optimizelyEnvironment != null) {
                // The thread time is used only to compute one of the decoder arguments for the
                // debug message.
                val threadTime = SystemClock.currentThreadTimeMillis()
                log.debug(
                    decodeLongs(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 34,
                        1 - compareSign(threadTime, -1L),
                    ).intern()
                )
                // The withStateName lambda calls stateNameStub on each read instead of capturing a
                // single result.
                OptimizelyWrapper.createBuilder()
                    .withScope(scope)
                    .withLogger(logger)
                    .withFeatureName(featureName)
                    .withNetworkStack(networkStack)
                    .withEnvironment(optimizelyEnvironment)
                    .withTenant(tenant)
                    .withStateName { stateNameStub() }
                    .withStateFlow(searchResultFlow)
                    .withCustomAction(customActionResult)
                    .withStringProvider(stringProvider)
                    .withClientName(clientName)
                    .withLoggedInCheck(isLoggedInProvider.loggedInCheck)
                    .withFeatureStatusRepo(repo)
                    .withEventHandler(eventHandler)
                    .build()
            } else {
                // As in the other branch, the thread time only feeds the decoder arguments of the
                // info message.
                val threadTime = SystemClock.currentThreadTimeMillis()
                log.info(
                    decodeLongs(
                        View.getDefaultSize(0, 0).toChar(),
                        compareSign(threadTime, -1L) + 80,
                        34 - TextUtils.getOffsetBefore("", 0),
                    ).intern()
                )
                // Chosen whenever no environment provider was set, whatever the enabled check
                // returns.
                AlwaysNullOptimizely()
            }
        }

        // Runs asynchronously in the new scope. build has already returned, so a failure here goes
        // to the scope's job rather than to the caller of build.
        scope.launch {
            // The enabled check runs once here, in addition to whatever calls
            // createFeatureRegistry makes on it.
            val enabled = optimizelyEnabledCheck()
            // The resolved flag is passed as the second argument of the debug call.
            log.debug(
                decodeLaunchText(
                    Gravity.getAbsoluteGravity(0, 0).toByte(),
                    KeyEvent.keyCodeFromString("") + 1552839049,
                    View.combineMeasuredStates(0, 0).toShort(),
                    signOf(AudioTrack.getMaxVolume()) - 1469646829,
                    -94 - Color.alpha(0),
                ).intern(),
                enabled,
            )
            // Optimizely may only be enabled when an environment was supplied
            if (optimizelyEnvironment == null && enabled) {
                // With withOptimizelyEnabled but no withEnvironment, this throws inside the
                // coroutine. A builder that set both, or neither, never reaches it.
                throw IllegalArgumentException(
                    decodeLaunchText(
                        (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1552839071,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 1469646812,
                        -18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ).intern()
                )
            }
        }

        // AlwaysDefaultIdentityFeatureRegistry is the receiver of createFeatureRegistry. The
        // factory, the enabled check and the logged-in provider are passed as they are, without
        // being invoked here.
        return AlwaysDefaultIdentityFeatureRegistry().createFeatureRegistry(
            scope,
            constructOptimizely,
            logger,
            eventHandler,
            repo,
            optimizelyEnabledCheck,
            isLoggedInProvider,
            storeFeatureSource,
        )
    }

    // The SDK builder's names for what the registry reads (IdentitySdkBuilder.build), each handed on
    // to the member that holds it.

    /** The identity service's base URL: the name the Optimizely wrapper's flags are fetched under. */
    fun baseUrl(url: String): IdentityFeatureRegistryBuilder = withFeatureName(url)

    /** The device id the flags are bucketed by. */
    fun deviceIdProvider(provider: suspend () -> String): IdentityFeatureRegistryBuilder = withStringProvider(provider)

    /** The client (app) name feature states are resolved by. */
    fun clientNameProvider(provider: () -> String): IdentityFeatureRegistryBuilder = withStateNameStub(provider)

    /** The client app's version, handed to the Optimizely wrapper. */
    fun clientVersionProvider(provider: suspend () -> String): IdentityFeatureRegistryBuilder = withCustomAction(provider)

    /** The material of the card last read (empty until one is), feature states are resolved by. */
    fun cardMaterialProvider(provider: () -> String?): IdentityFeatureRegistryBuilder =
        withStateNameProvider { provider().orEmpty() }

    /**
     * Holds the bodies of the default lambdas, the constant tables and keys, and the decoding
     * helpers that build uses for its messages.
     */
    companion object {
        // The bodies of the builder's default lambdas, reached through its IdentityFeatureRegistryBuilderLambda pieces.
        internal fun formatState(stateFlow: StateFlow<*>): String = stateFlow.value as String

        /**
         * Ignores both arguments and returns Unit.
         */
        internal fun storeFeature(feature: String, source: StoreFeatureSource.Source) = Unit

        /**
         * Returns the given name unchanged.
         */
        internal fun describeFeature(featureName: String): String = featureName

        /**
         * XORed with firstRoundKey and secondRoundKey in decodePairs. Only the low 16 bits survive
         * the toInt().toChar() that follows.
         */
        private const val PAIR_XOR = 0x234a556318e91bf6L
        /**
         * XORed with every launch table entry, and with launchOffset and launchBias, before
         * decodeLaunchText uses them.
         */
        private const val LAUNCH_XOR = 0x386a4e3d0bf406c7L

        /**
         * methodName adds these entries one by one, starting at index offset * 2 + 4.
         */
        private val nameBytes = byteArrayOf()
        /**
         * decodeLongs reads the entries at offset through offset + length - 1, so offset + length
         * must stay within this array.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed as the third argument of the second reflective call for every char in
         * decodeLongs.
         */
        private const val charSeed = 6841725942156652190L
        /**
         * The second-round key and salt update pair[0]. The first-round pair below updates
         * pair[1].
         */
        private const val secondRoundKey = '\udbc8'
        private const val secondRoundSalt = '\u7704'
        private const val firstRoundKey = '\u908f'
        private const val firstRoundSalt = '\u7fda'

        /**
         * launchMethodName subtracts these entries, starting at index 4 - offset * 3.
         */
        private val launchNameBytes = byteArrayOf()
        /**
         * Being non-null selects byte reads in decodeLaunchText. When it is null, decodeLaunchText
         * reads launchShorts instead.
         */
        private val launchBytes: ByteArray? = byteArrayOf()
        private val launchShorts: ShortArray? = null
        /**
         * XORed with LAUNCH_XOR, this offset shifts the table index that decodeLaunchText derives
         * from its start argument.
         */
        private const val launchOffset = -1467643806
        private const val launchBias = 200541874
        private const val launchStep = 1550651026

        /**
         * An exhaustive when expression on the enum, so adding an OptimizelyEnvironment constant
         * stops compiling until it is mapped here.
         */
        private fun OptimizelyEnvironment.toEnvironment(): OptimizelyWrapperBuilder.Environment = when (this) {
            OptimizelyEnvironment.DEV -> OptimizelyWrapperBuilder.Environment.DEV
            OptimizelyEnvironment.QA -> OptimizelyWrapperBuilder.Environment.QA
            OptimizelyEnvironment.PROD -> OptimizelyWrapperBuilder.Environment.PROD
        }

        /**
         * Exhaustive in the same way, so each OptimizelyTenant constant needs a matching wrapper
         * Tenant.
         */
        private fun OptimizelyTenant.toTenant(): OptimizelyWrapperBuilder.Tenant = when (this) {
            OptimizelyTenant.EASE -> OptimizelyWrapperBuilder.Tenant.EASE
            OptimizelyTenant.NON_EASE -> OptimizelyWrapperBuilder.Tenant.NON_EASE
        }

        /**
         * The Nothing return type lets callers use it on the right of an elvis, which throws on
         * null and makes the left side non-null.
         */
        private fun missingValue(name: String): Nothing =
            throw IllegalArgumentException(
                name + decodePairs(Gravity.getAbsoluteGravity(0, 0) + 17, charArrayOf()).intern()
            )

        /**
         * For example, -2.5f gives -1 and 0f gives 0. NaN fails both comparisons, so it also gives
         * -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * -0.0 == 0.0 is true, so negative zero gives 0, and NaN gives -1 as in the Float
         * overload.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * For example, (3, 5) gives -1, (5, 5) gives 0 and (7, 5) gives 1.
         */
        private fun compareSign(value: Long, other: Long): Int =
            if (value < other) -1 else if (value == other) 0 else 1

        // Reflective helpers report the underlying failure instead of the invocation wrapper
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Any Throwable from the block is caught, including ClassCastException from the as
                // casts, not only reflective invocation failures.
                block()
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, otherwise the exception itself. An
                // exception without a cause therefore passes through unchanged.
                throw e.cause ?: e
            }

        // Each byte becomes one char with a zero high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Builds the name of a reflectively resolved decoding method
        private fun methodName(count: Int, offset: Int, seed: Int): String {
            // The result has count * 2 + 1 chars. With count 0 the loop writes one char and
            // returns without reading nameBytes.
            val last = count * 2
            // The first char is 117 - seed, and each following char adds the next nameBytes entry
            // to the previous value.
            var value = 117 - seed
            var index = offset * 2 + 4
            // Each value is truncated to a byte when stored, and asciiString later maps it into
            // 0..255.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Returns right after writing the final position, so nameBytes is read exactly
                    // count * 2 times.
                    return asciiString(bytes)
                }
                position++
                value += nameBytes[index++]
            }
        }

        // Same as methodName, for the methods used by the launched check
        private fun launchMethodName(offset: Int, count: Int, seed: Int): String {
            // Mirrors methodName, except that the start value is seed + 108 and the table entries
            // are subtracted.
            var value = seed + 108
            val last = count * 2
            var index = 4 - offset * 3
            val bytes = ByteArray(last + 1)
            // Starts at -1 because the position is incremented before each write, so the first
            // byte lands at index 0.
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // The check follows the write, so with count 0 the result is a single char and
                    // launchNameBytes is not read.
                    return asciiString(bytes)
                }
                value -= launchNameBytes[index++]
            }
        }

        // Decodes `length` chars of the encoded table starting at `offset`
        private fun decodeLongs(key: Char, length: Int, offset: Int): String {
            // The counter is a shared box rather than a local Int because a reflective method
            // advances it. Both loops end only because those calls move it forward.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // The char at offset + index is read, so a table shorter than offset + length
                // throws IndexOutOfBoundsException.
                val encoded = encodedChars[offset + index]
                // First step: the resolved one-Int method widens the encoded char into a Long.
                val expanded = unwrapped {
                    // Uses the method cached under this id when there is one, otherwise resolves
                    // it from the given arguments. The same pattern is used for every reflective
                    // call below.
                    val method = MethodCache.cached(660603269) ?: MethodCache.resolve(
                        30 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        signOf(ViewConfiguration.getScrollFriction()) + 770,
                        (38418 - View.MeasureSpec.getMode(0)).toChar(),
                        -1012313643,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Second step: the widened value is combined with the position as a Long, charSeed
                // and the key's code.
                values[index] = unwrapped {
                    val method = MethodCache.cached(-2045371220) ?: MethodCache.resolve(
                        32 - (ViewConfiguration.getEdgeSlop() shr 16),
                        192 - KeyEvent.keyCodeFromString(""),
                        (65159 - android.os.Process.getGidForName("")).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    )
                    (method as Method).invoke(null, expanded, index.toLong(), charSeed, key.code) as Long
                }
                // Advances the counter
                unwrapped {
                    // The counter is passed twice, and the loop relies on this call to move it
                    // forward.
                    val method = MethodCache.cached(-1967682321) ?: MethodCache.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 18,
                        2182 - TextUtils.lastIndexOf("", '0'),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 32850).toChar(),
                        1853807807,
                        false,
                        methodName(0, 0, 0x34),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            // Second pass: each Long keeps only its low 16 bits as a char, so 0x10041 becomes
            // 0x0041.
            val chars = CharArray(length)
            counter.value = 0
            // This pass also advances the counter reflectively, so it restarts from 0 on the line
            // above.
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                // Advances the counter
                unwrapped {
                    val method = MethodCache.cached(-1967682321) ?: MethodCache.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 17,
                        compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L) + 2183,
                        (32849 - View.resolveSize(0, 0)).toChar(),
                        1853807807,
                        false,
                        methodName(0, 0, 0x34),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            // The result always has exactly length chars.
            return String(chars)
        }

        // Decodes char pairs in 16 rounds and keeps the first `length` chars
        private fun decodePairs(length: Int, encoded: CharArray): String {
            // Like IntBox in decodeLongs, the cursor is advanced by a reflective call rather than
            // by ++.
            val cursor = PairCursor()
            // The pairs are read at index and index + 1, so the encoded array is expected to have
            // an even size.
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < encoded.size) {
                pair[0] = encoded[cursor.index]
                pair[1] = encoded[cursor.index + 1]
                // Each pair starts from 58224 and loses 40503 per round. After 16 rounds the sum
                // is -589824, using Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // Mixes the current low char with the sum and with its own value shifted left
                    // by 4 plus the first-round key.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (firstRoundKey.code.toLong() xor PAIR_XOR).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    // The first half-round writes pair[1]. The second half then reads this updated
                    // value, so the order of the two halves matters.
                    val updated = unwrapped {
                        val method = MethodCache.cached(-20413153) ?: MethodCache.resolve(
                            35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            696 - compareSign(android.os.Process.getElapsedCpuTime(), 0L),
                            ((android.os.Process.myPid() shr 22) + 10528).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0x13),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        )
                        (method as Method).invoke(null, high.code, mixed, shifted, firstRoundSalt.code) as Char
                    }
                    pair[1] = updated
                    val first = pair[0]
                    // Repeats the mix with the updated high char and the second-round key, and the
                    // result replaces pair[0].
                    val mixedAgain = (updated.code + sum) xor
                        ((updated.code shl 4) + (secondRoundKey.code.toLong() xor PAIR_XOR).toInt().toChar().code)
                    val shiftedAgain = updated.code ushr 5
                    pair[0] = unwrapped {
                        val method = MethodCache.cached(-20413153) ?: MethodCache.resolve(
                            35 - View.resolveSize(0, 0),
                            696 - compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10528).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0x13),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        )
                        (method as Method).invoke(null, first.code, mixedAgain, shiftedAgain, secondRoundSalt.code) as Char
                    }
                    // The sum changes only after both halves have run, so both halves of a round
                    // see the same sum.
                    sum -= 40503
                }
                // Each decoded pair is stored at the same indices it was read from.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                // Advances the cursor to the next pair
                unwrapped {
                    // The loop ends only because this call advances the cursor past the pair just
                    // written.
                    val method = MethodCache.cached(180711233) ?: MethodCache.resolve(
                        25 - ExpandableListView.getPackedPositionType(0L),
                        1809 - Color.red(0),
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        -301187311,
                        false,
                        methodName(0, 0, 0x12),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Keeps only the first length chars. A length larger than encoded.size throws
            // IndexOutOfBoundsException.
            return String(decoded, 0, length)
        }

        // Decodes the texts used by the launched Optimizely check
        private fun decodeLaunchText(mask: Byte, start: Int, delta: Short, salt: Int, lengthKey: Int): String {
            // state carries the table position, the running char, the previous char and the count
            // across the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            // The first reflective call turns lengthKey and launchBias into the text length.
            var length = unwrapped {
                val method = MethodCache.cached(-1843677316) ?: MethodCache.resolve(
                    41 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1218,
                    View.resolveSize(0, 0).toChar(),
                    1993533228,
                    false,
                    launchMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )
                (method as Method).invoke(null, lengthKey, launchBias) as Int
            }
            // A length of -1 means the real length is stored in the table itself, at an index
            // derived from start.
            val tableMode = length == -1
            if (tableMode) {
                // A transformed copy of the bytes is built here. The length read below still
                // indexes launchBytes directly, and only the copy's nullness is checked.
                var bytes: ByteArray? = launchBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { k ->
                        unwrapped {
                            val method = MethodCache.cached(821933093) ?: MethodCache.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34,
                                1983 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (8566 - TextUtils.indexOf("", '0')).toChar(),
                                -734731147,
                                false,
                                launchMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                            (method as Method).invoke(null, source[k].toInt()) as Byte
                        }
                    }
                }
                // In table mode, the length comes from launchBytes when they are present and from
                // launchShorts otherwise. In both cases the entry and launchBias are XORed with
                // LAUNCH_XOR and added.
                length = if (bytes != null) {
                    val index = unwrapped {
                        val method = MethodCache.cached(-1843677316) ?: MethodCache.resolve(
                            View.combineMeasuredStates(0, 0) + 41,
                            1218 - (KeyEvent.getMaxKeyCode() shr 16),
                            (1 - compareSign(SystemClock.elapsedRealtime(), 0L)).toChar(),
                            1993533228,
                            false,
                            launchMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                        (method as Method).invoke(null, start, launchOffset) as Int
                    }
                    ((launchBytes!![index].toLong() xor LAUNCH_XOR).toInt().toByte() +
                        (launchBias.toLong() xor LAUNCH_XOR).toInt()).toByte().toInt()
                } else {
                    ((launchShorts!![start + (launchOffset.toLong() xor LAUNCH_XOR).toInt()].toLong() xor LAUNCH_XOR)
                        .toInt().toShort() + (launchBias.toLong() xor LAUNCH_XOR).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips decoding, so the method returns an empty string.
            if (length > 0) {
                // The position starts at the text's last entry and moves down, so the chars are
                // read from the table in reverse order. Table mode shifts the start by one.
                state.position = start + length - 2 + (launchOffset.toLong() xor LAUNCH_XOR).toInt() +
                    (if (tableMode) 1 else 0)
                // This call receives the state, salt, launchStep and builder. state.current is
                // appended to the StringBuilder it returns.
                val appended = unwrapped {
                    val method = MethodCache.cached(1530849184) ?: MethodCache.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21,
                        signOf(AudioTrack.getMaxVolume()) + 2042,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 12290).toChar(),
                        -1074284560,
                        false,
                        launchMethodName(0, 0, 3),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, state, salt, launchStep, builder)
                }
                (appended as StringBuilder).append(state.current)
                // Each char is derived from the one before it, so previous must hold the char just
                // appended.
                state.previous = state.current
                // This copy only decides useBytes. The loop below still reads launchBytes
                // directly.
                var bytes: ByteArray? = launchBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { k -> (source[k].toLong() xor LAUNCH_XOR).toInt().toByte() }
                }
                val useBytes = bytes != null
                // The count starts at 1 because the first char was already produced by the
                // reflective call.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        // The position is post-decremented, so each step reads one entry lower.
                        // The byte plus delta is narrowed to a byte, then XORed with mask.
                        val value = (launchBytes!![state.position--].toLong() xor LAUNCH_XOR).toInt().toByte()
                        // For example, previous 'A' (65) plus a mixed value of 3 gives 'D' (68).
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The same step on launchShorts, narrowing the sum to a short instead of a
                        // byte.
                        val value = (launchShorts!![state.position--].toLong() xor LAUNCH_XOR).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    // The loop stops when count reaches length, after the chars at counts 1
                    // through length - 1 are appended.
                    state.count++
                }
            }
            // Contains what the reflective call put in the builder, then the first char, then one
            // char per loop step.
            return builder.toString()
        }
    }
}
