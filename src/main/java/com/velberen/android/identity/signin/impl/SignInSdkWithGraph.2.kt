/*
 * Builds the sign-in dependency graph in its init block and hands out the sign-in SDK made from
 * it. Collaborators are built in a fixed order because each later one takes the earlier ones as
 * constructor arguments. One coroutine scope on the default dispatcher is shared by all of them.
 * When the params do not supply SharedPreferences or a SQL driver, the file opens them under names
 * built at runtime by the companion's string builders. Those builders share static counters and
 * call their per-character steps through reflection. The graph registers itself through
 * SignInGraph.setInstance as the last step of init, and creates the SDK lazily on first access.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.apptoapp.security.AppToAppAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.db.internal.SqlDelightPersistedProfileDatabase
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthEnrollmentUseCase
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.userprofile.PersistedProfileImageManager
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListenerImpl
import com.velberen.android.identity.signin.impl.persistence.SignInDeleteProfileUseCaseImpl
import com.velberen.android.identity.signin.impl.ui.internal.AndroidBitmapDecoder
import com.velberen.android.identity.signin.impl.ui.internal.AndroidFileResolverImpl
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateMachineImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateWriter
import com.velberen.android.identity.signin.internal.profile.createActiveProfileDb
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import java.security.PublicKey
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import com.velberen.android.identity.signin.ui.SignInUiSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.lang.reflect.Method
import kotlin.Unit
import decoder.CharDecodeState
import decoder.ReflectionCache
import signin.db.sqldelight.ProfileDatabase
import support.CharCursor
import support.IndexHolder
import support.ReflectiveLookup

/**
 * The sign-in graph SignInSdkBuilder builds from its params: the sign-in SDK's collaborators, built
 * once in order, registered as the process's SignInGraph; createSignInSdk hands out the SDK.
 * The collaborators that only the sign-in screens use (login, logout and token refresh over the
 * sign-in networking graph, LLA, biometric and sure-swipe enrolment, user profile, alt-auth
 * preferences) join it with those screens.
 */
internal class SignInSdkWithGraph internal constructor(
    sdkParams: SignInSdkParams
) : SignInGraph {

    private val context: Context = sdkParams.context
    private val dispatchers: IdentityDispatchers = sdkParams.dispatchers
    /**
     * Every collaborator built in init gets this scope. Nothing in this class cancels it, so work
     * launched on it lasts as long as the graph.
     */
    override val scope: CoroutineScope = CoroutineScope(dispatchers.defaultDispatcher)
    /**
     * Wraps the host's analytics handler with the login-feature interceptor. Both the sign-in and
     * the app-to-app handlers forward their events through it.
     */
    private val interceptorAnalyticsHandler: IdentityAnalyticsHandler

    private val signInAnalyticsHandler: IdentityAnalyticsHandler
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo
    private val appToAppAnalyticsHandler: IdentityAnalyticsHandler
    /**
     * Derived from signInAnalyticsHandler, so errors reported here go out as sign-in analytics. It
     * is the error handler for image utils, credential creation, auth-method lookup, the
     * networking graph and the enrolment classes.
     */
    private val analyticsErrorHandler: ErrorHandler
    override val challengeSdk: ChallengeSdk
    override val keepAlive: KeepAlive
    override val logger: IdentityLogger
    private val legacyProfileSupport: LegacyProfileSupport?
    override val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk
    /**
     * Suspend provider, so each caller fetches the challenge session when it needs it, not when
     * the graph is built. It goes to the networking graph, and the delegate reads the same
     * provider from the params.
     */
    private val identitySessionProvider: suspend () -> IdentitySession
    private val profileUtils: ProfileUtils
    override val biometricSdk: BiometricSdk
    /**
     * A default Channel() is a rendezvous channel, so a sender suspends until someone receives.
     * SignInDeleteProfileUseCaseImpl gets it for sending, and it is exposed to readers as
     * resultChannel.
     */
    private val profileDeletionChannel: Channel<Boolean>
    /**
     * Starts at false and is exposed as signedInState. The SDK delegate gets the same instance, so
     * writes there show up to observers of the graph.
     */
    private val flagState: MutableStateFlow<Boolean>
    private val fingerprintHardwareAvailable: FingerprintHardwareAvailable
    override val keyPairEventHandler: KeyPairEventHandler
    private val fixUpEnabledFeature: FixUpEnabledFeature
    override val fixUpManager: FixUpManager
    override val gravityThemeRepo: GravityThemeRepo
    override val forgotsSdk: ForgotsSdk
    override val activeProfileDb: ActiveProfileDb
    override val imageUtils: ImageUtils
    /**
     * Error handler that logs reports as warnings. The persisted profile manager and the
     * authenticated session repo use it instead of the analytics-backed handler.
     */
    private val logWarningErrorHandler: ErrorHandler
    private val persistedProfileDatabase: PersistedProfileDatabase
    /**
     * Typed as the Impl, not the interface, so the companion's delegate factory and the deletion
     * use case share this exact instance.
     */
    override val persistedProfileManager: PersistedProfileManagerImpl

    override val deleteProfileEventListener: DeleteProfileEventListener
    private val deviceInfoProvider: suspend () -> DeviceInfo
    private val persistedProfileAuthMethodUseCase: PersistedProfileAuthMethodUseCase
    private val llaLoginResultRepo: LLALoginResultRepo
    private val signInStateWriter: SignInStateWriter
    override val authenticatedSessionRepo: AuthenticatedSessionRepoImpl
    override val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo
    /**
     * String built once in init from the shared char table. The delegate receives it through a
     * lambda that returns this stored value.
     */
    private val decodedConstant: String
    override val useCaseRepo: UseCaseRepo

    /**
     * Called once in init to fill signInConfig. It stays exposed, so other readers can call it
     * again and may see a newer config than the stored one.
     */
    override val signInConfigProvider: () -> SignInConfig
    private val legacyForgotsClientConfig: LegacyForgotsClientConfig
    /**
     * Nullable and mutable. init copies the params value as it is, including null.
     */
    private var forgotsClientConfig: ForgotsClientConfig?
    private val signInConfig: SignInConfig
    private val persistedProfileImageManager: PersistedProfileImageManager
    /**
     * Unlimited capacity, so sends never suspend or fail for lack of room. Exposed as
     * completionChannel and handed to the delegate.
     */
    private val signalChannel: Channel<Unit>
    /**
     * Built with default settings: no replay and no extra buffer. An emit with no collectors is
     * dropped, and with collectors it suspends until each one takes the value. Exposed as
     * sureSwipeCreatePatternPromptEvents.
     */
    private val flagEvents: MutableSharedFlow<Boolean>
    /**
     * Unlimited channel, so profile-switcher screens can post events without suspending even when
     * no reader is active.
     */
    override val profileSwitcherEvents: Channel<ProfileSwitcherEvent>
    private val encryptor: Encryptor
    private val loginEncryptor: LoginEncryptor
    override val credentialCreator: CredentialCreator
    override val fixUpUseCase: FixUpUseCase
    override val logoutUseCase: LogoutUseCase
    /** The sign-in service's remotes: login, logout, user profile and the alt-auth enrolment, revoke and preferences. */
    internal val signInNetworkingGraph: SignInNetworkingGraph.Impl
    /** Signs in over the networking graph's login remote and keeps the session it gives (the login screens). */
    override val loginUseCase: LoginUseCase
    private val fingerprintAuthEnrollmentUseCase: FingerprintAuthEnrollmentUseCase
    private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
    private val biometricEnrollmentManager: BiometricEnrollmentManager
    override val identityClient: IdentityClient
    /**
     * Created at its declaration, which comes before init, so it already exists when init passes
     * it to the profile manager, the session repos and the enrolment classes.
     */
    override val signInEvents: SignInEvents = SignInEvents()
    private val signInUi: SignInUiSdk = sdkParams.signInUiSdk
    /**
     * Kept for the lazy signInSdk, which builds the SDK from these same params after construction.
     */
    private val params: SignInSdkParams = sdkParams

    /**
     * The key the alt-auth enrolment and revoke calls prove (DPoP) with. The first commit reads it
     * through devicePublicKey/loadStoredPublicKey, which no version holds (the others load a stored
     * key under a hidden alias); as the transactional graph does, none is held here, so those calls
     * end in their failure. GenerateLLAKeyPairKt's supplier makes a new key pair on each call.
     */
    private val altAuthKeySupplier: () -> Result<PublicKey> = {
        Result.failure(IllegalStateException("no alt-auth key pair"))
    }

    /**
     * Kotlin runs property initializers and init in declaration order. signInEvents, signInUi,
     * params and altAuthKeySupplier are therefore set before this block reads them. Properties
     * declared after this block, such as isSignedInCheck and the two view-model factories, are not
     * yet set while it runs.
     */
    init {
        // The interceptor labels events with the login feature name before the host handler sees
        // them. It must be built first, because both handlers below forward to it.
        interceptorAnalyticsHandler = InterceptorIdentityAnalyticsHandler.Builder(sdkParams.analyticsHandler, scope)
            .addInterceptor(signInAnalyticInterceptor(AnalyticsFeatureName.FEATURE_LOGIN.featureName))
            .build()

        signInAnalyticsHandler = SignInAnalyticsHandler(scope, interceptorAnalyticsHandler)
        appToAppPayloadIdRepo = sdkParams.appToAppPayloadIdRepo
        // Uses the same payload-id repo kept in appToAppPayloadIdRepo, so app-to-app events and
        // this graph agree on the payload id.
        appToAppAnalyticsHandler = AppToAppAnalyticsHandler(
            scope,
            interceptorAnalyticsHandler,
            appToAppPayloadIdRepo
        )
        analyticsErrorHandler = signInAnalyticsHandler.asErrorHandler()
        challengeSdk = sdkParams.challengeSdk
        keepAlive = sdkParams.keepAlive
        logger = sdkParams.logger
        legacyProfileSupport = sdkParams.legacyProfileSupport
        sureSwipePatternEntrySdk = sdkParams.sureSwipePatternEntrySdk
        identitySessionProvider = sdkParams.identitySessionProvider
        // One ProfileUtils instance is shared by the profile manager, the session repo and the
        // credential creator.
        profileUtils = ProfileUtils()
        biometricSdk = sdkParams.biometricSdk
        // Created here, before the deletion use case below, which takes it.
        profileDeletionChannel = Channel()
        flagState = MutableStateFlow(false)
        fingerprintHardwareAvailable = sdkParams.fingerprintHardwareAvailable
        keyPairEventHandler = sdkParams.keyPairEventHandler
        fixUpEnabledFeature = sdkParams.fixUpEnabledFeature
        fixUpManager = sdkParams.fixUpManager
        gravityThemeRepo = sdkParams.gravityThemeRepo
        forgotsSdk = sdkParams.forgotsSdk

        // Prefers SharedPreferences from the params. Otherwise it opens the app's own preferences
        // file under a name built at runtime.
        val preferences: SharedPreferences =
            if (sdkParams.sharedPreferences != null) {
                sdkParams.sharedPreferences
            } else {
                // decodeChars writes its result into slot 0 of this one-element array instead of
                // returning it.
                val preferencesName = arrayOfNulls<Any>(1)
                decodeChars(
                    ExpandableListView.getPackedPositionGroup(0L) + 10,
                    charArrayOf(),
                    18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    true,
                    123 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    preferencesName
                )
                // Mode 0 is Context.MODE_PRIVATE. The name is interned, so equal names built
                // elsewhere share one String instance.
                context.getSharedPreferences((preferencesName[0] as String).intern(), 0)
            }
        // The active-profile store sits on these preferences and must exist before the profile
        // manager and the session repo, which both take it.
        activeProfileDb = createActiveProfileDb(preferences, logger, scope, dispatchers)
        // Combines a file resolver, a bitmap decoder and the analytics error handler. Failures
        // while resolving or decoding images are reported as sign-in analytics.
        imageUtils = ImageUtilsImpl(
            AndroidFileResolverImpl(context, analyticsErrorHandler),
            AndroidBitmapDecoder(),
            analyticsErrorHandler
        )
        // Turns each report into a warning log line. The format string is built at runtime, and
        // the four report values are its arguments.
        logWarningErrorHandler = object : ErrorHandler {
            private val methodNameBytes = byteArrayOf()
            // Combined by xor with a second constant in decode. The result masks every value the
            // first reflective step returns.
            private val decodeKey = -6519035955999964894L
            // Tags warnings with this graph's class, so they are logged under SignInSdkWithGraph
            // rather than the anonymous class.
            private val classLogger: ClassLogger = logger.classLogger(SignInSdkWithGraph::class)

            override fun report(
                event: String,
                category: String?,
                factor: String?,
                exception: Throwable?
            ) {
                // Passed to warn as format arguments, in this order: event, category, factor,
                // exception. A null category, factor or exception is passed as null.
                val arguments = arrayOf<Any?>(event, category, factor, exception)
                val message = arrayOfNulls<Any>(1)
                // getThreadPriority(0) reads the calling thread, whose priority lies in -20..19.
                // Adding 20 gives 0..39, and shifting right by 6 gives 0, so the seed stays at
                // 27479 on every call.
                decode(27479 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), message)
                // The message is rebuilt on every report, since it is not cached.
                classLogger.warn((message[0] as String).intern(), *arguments)
            }

            // Decodes an obfuscated string into out[0]; the per-character steps are looked up reflectively.
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                // The state object carries the key and the loop index. Both reflective steps read
                // it, and the second one advances it.
                val state = CharDecodeState()
                state.key = seed
                val length = chars.size
                val decoded = LongArray(length)
                state.index = 0
                // Only the second reflective step below changes state.index. The loop relies on
                // that call to advance, or it would never end.
                while (state.index < chars.size) {
                    val position = state.index
                    val current = chars[state.index]
                    val value: Long = try {
                        // Looks up a cached Method by its id. load is called only on a miss, so
                        // the platform-derived arguments are computed at most until the first load
                        // succeeds.
                        var method = ReflectionCache.lookup(-685635174)
                        if (method == null) {
                            method = ReflectionCache.load(
                                Color.alpha(0) + 37,
                                View.getDefaultSize(0, 0) + 283,
                                View.MeasureSpec.getSize(0).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions in InvocationTargetException. Rethrowing the
                        // cause lets callers see the underlying failure. A failure with no cause
                        // is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The slot is taken from position, which was read before the call, so a step
                    // that moves state.index does not shift where the value lands.
                    decoded[position] = value xor (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        // The same id is used for the advance step in both loops. The Method
                        // loaded in this first pass is reused by the second.
                        var method = ReflectionCache.lookup(742444722)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                21 - View.resolveSizeAndState(0, 0, 0),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 659,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar(),
                                -930504990,
                                false,
                                decodeMethodName(zero.toShort(), zero, zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: each Long is narrowed to Int and then to Char, keeping its low 16
                // bits.
                val result = CharArray(length)
                state.index = 0
                // Again state.index moves only through the reflective advance step. Both loops
                // need that call to finish.
                while (state.index < chars.size) {
                    result[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.lookup(742444722)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 20,
                                660 - (ViewConfiguration.getTapTimeout() shr 16),
                                (23600 - MotionEvent.axisFromString("")).toChar(),
                                -930504990,
                                false,
                                decodeMethodName(zero.toShort(), zero, zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Writes the String into out[0]. The caller casts it and interns it.
                out[0] = String(result)
            }

            // Rebuilds the name of a reflectively loaded decoding step.
            private fun decodeMethodName(s: Short, b: Byte, b1: Byte): String {
                // Sets the output length to b1*3 + 1 bytes. With the all-zero arguments used here,
                // last is 0 and the output is one byte.
                val last = b1 * 3
                val source = methodNameBytes
                // The starting byte depends only on s. Each later byte adds the next
                // methodNameBytes entry to the running value.
                var value = s * 3 + 100
                var position = 3 - b * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    value = last + position
                    index = 0
                } else {
                    index = 0
                }
                // When index reaches last the loop returns before reading the source. With last 0,
                // methodNameBytes is never read.
                while (true) {
                    position++
                    result[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        // This String(bytes, hibyte) constructor puts hibyte 0 above each byte, so
                        // every char is the byte's unsigned value, 0..255.
                        return java.lang.String(result, 0).toString()
                    }
                    value += source[position]
                    index = next
                }
            }
        }


        // Prefers the driver from the params. Otherwise it opens an Android SQLite database, named
        // at runtime, through the generated ProfileDatabase schema, which creates or migrates its
        // tables.
        val driver: SqlDriver = if (sdkParams.sqlDriver != null) {
            sdkParams.sqlDriver
        } else {
            val schema: SqlSchema<QueryResult.Value<Unit>> = ProfileDatabase.Schema
            val databaseName = arrayOfNulls<Any>(1)
            decodeChars(
                6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                charArrayOf(),
                10 - (ViewConfiguration.getTouchSlop() shr 8),
                true,
                116 - TextUtils.indexOf("", ""),
                databaseName
            )
            // The name is interned like the preferences name. Both are built with decodeChars.
            AndroidSqliteDriver(schema, context, (databaseName[0] as String).intern())
        }
        // Wraps the driver and runs its queries on the given dispatchers. It must exist before the
        // profile manager, which takes it.
        persistedProfileDatabase = SqlDelightPersistedProfileDatabase(logger, driver, dispatchers)
        // Needs the database, the active-profile store, ProfileUtils and the warning handler built
        // above. This is why the manager comes after them.
        persistedProfileManager = PersistedProfileManagerImpl(
            logger,
            scope,
            legacyProfileSupport,
            persistedProfileDatabase,
            activeProfileDb,
            profileUtils,
            logWarningErrorHandler,
            keyPairEventHandler,
            signInEvents
        )
        // Joins the host's delete-profile use case with the sign-in one. The sign-in one deletes
        // through the persisted profile manager and signals on profileDeletionChannel.
        deleteProfileEventListener = DeleteProfileEventListenerImpl(
            logger,
            sdkParams.deleteProfileUseCase,
            SignInDeleteProfileUseCaseImpl(
                logger,
                persistedProfileManager,
                profileDeletionChannel
            )
        )
        deviceInfoProvider = sdkParams.deviceInfoProvider
        // Resolves a profile's auth method from the persisted profile manager, reporting errors
        // through analytics.
        persistedProfileAuthMethodUseCase = PersistedProfileAuthMethodUseCase(
            persistedProfileManager,
            analyticsErrorHandler,
            logger
        )
        llaLoginResultRepo = LLALoginResultRepo(scope, logger)
        // The state writer goes only to the authenticated session repo, which records sign-in
        // state changes through it.
        signInStateWriter = SignInStateMachineImpl(logger)
        // Takes the profile manager, the active-profile store, the LLA result repo and the state
        // writer. All of them must be built first.
        authenticatedSessionRepo = AuthenticatedSessionRepoImpl(
            scope,
            logger,
            profileUtils,
            persistedProfileManager,
            activeProfileDb,
            legacyProfileSupport,
            logWarningErrorHandler,
            signInAnalyticsHandler,
            llaLoginResultRepo,
            signInEvents,
            keyPairEventHandler,
            signInStateWriter
        )

        // Built after the session repo because it subscribes to its session stream. filterNotNull
        // drops null emissions, so only present sessions reach it.
        biometricEnrollmentSessionRepo = BiometricEnrollmentSessionRepo(
            scope,
            logger,
            authenticatedSessionRepo.observeSessions().filterNotNull(),
            keyPairEventHandler,
            signInEvents
        )
        // decodeFromTable fills slot 0, and the value is interned once into decodedConstant.
        val constantValue = arrayOfNulls<Any>(1)
        decodeFromTable(byteArrayOf(), true, intArrayOf(), constantValue)
        decodedConstant = (constantValue[0] as String).intern()
        useCaseRepo = sdkParams.useCaseRepo
        signInConfigProvider = sdkParams.signInConfigProvider
        legacyForgotsClientConfig = sdkParams.legacyForgotsClientConfig
        forgotsClientConfig = sdkParams.forgotsClientConfig
        // The config is read once here. Later changes seen through signInConfigProvider do not
        // update this field.
        signInConfig = signInConfigProvider()

        persistedProfileImageManager = PersistedProfileImageManager(
            logger,
            analyticsErrorHandler,
            dispatchers,
            context
        )
        // Unlimited, like profileSwitcherEvents, so completion signals never block the sender.
        signalChannel = Channel(Channel.UNLIMITED)
        flagEvents = MutableSharedFlow()
        profileSwitcherEvents = Channel(Channel.UNLIMITED)
        encryptor = sdkParams.encryptor

        // LoginEncryptor wraps the host encryptor. CredentialCreator gets the wrapper, not the raw
        // encryptor.
        loginEncryptor = LoginEncryptor(encryptor)
        credentialCreator = CredentialCreator(
            profileUtils,
            loginEncryptor,
            analyticsErrorHandler,
            logger
        )
        // Gets the optional feature flag and the FixUpManager from the params. LogoutUseCase below
        // depends on it, so it is built first.
        fixUpUseCase = FixUpUseCaseImpl(
            logger,
            sdkParams.optionalFeatureFlag,
            fixUpManager,
            dispatchers
        )
        // Logout ends the session through the authenticated session repo and runs fix-up through
        // fixUpUseCase. It also reads the SSO-migration uid repo.
        logoutUseCase = LogoutUseCase(
            authenticatedSessionRepo,
            signInAnalyticsHandler,
            fixUpUseCase,
            sdkParams.discoverSsoMigrationUidRepo
        )
        // altAuthKeySupplier fills both key slots, so enrolment and revoke ask the same supplier.
        // The last lambda reads the migration uid on each call and gives an empty string when it
        // is null.
        signInNetworkingGraph = SignInNetworkingGraph.Impl(
            sdkParams.challengeSdkName,
            sdkParams.networkStack,
            logger,
            sdkParams.deviceInfoProvider,
            sdkParams.signInUrlPaths,
            analyticsErrorHandler,
            signInAnalyticsHandler,
            keyPairEventHandler,
            identitySessionProvider,
            useCaseRepo,
            sdkParams.enabledCheck,
            sdkParams.dpopSdk,
            altAuthKeySupplier,
            altAuthKeySupplier,
            { sdkParams.discoverSsoMigrationUidRepo.uid.orEmpty() }
        )
        // Needs the login remote, so it has to come after the networking graph.
        loginUseCase = LoginUseCase(authenticatedSessionRepo, signInNetworkingGraph.loginRemote, analyticsErrorHandler)
        // Enrols fingerprint auth through the networking graph's alt-auth enrolment remote and
        // stores the result through the persisted profile manager.
        fingerprintAuthEnrollmentUseCase = FingerprintAuthEnrollmentUseCase(
            logger,
            biometricSdk,
            signInNetworkingGraph.altAuthEnrollmentRemote,
            analyticsErrorHandler,
            persistedProfileManager,
            keyPairEventHandler,
            signInEvents,
            signInAnalyticsHandler
        )
        biometricAnalyticDelegateFactory = BiometricAnalyticDelegateFactoryImpl()
        // Takes the enrolment use case built just above. The params flag decides whether biometric
        // enrolment may run silently.
        biometricEnrollmentManager = BiometricEnrollmentManager(
            scope,
            biometricSdk,
            analyticsErrorHandler,
            fingerprintAuthEnrollmentUseCase,
            signInAnalyticsHandler,
            persistedProfileManager,
            context,
            biometricAnalyticDelegateFactory,
            useCaseRepo,
            keyPairEventHandler,
            signInEvents,
            sdkParams.isSilentBiometricEnrollmentEnabled
        )
        identityClient = sdkParams.identityClient
        // Registers this instance as the process's SignInGraph once every collaborator the init
        // block builds is assigned.
        SignInGraph.setInstance(this)
    }

    override val identityDispatchers: IdentityDispatchers
        get() = dispatchers
    override val analyticsHandler: IdentityAnalyticsHandler
        get() = signInAnalyticsHandler
    override val errorHandlerProvider: ErrorHandler
        get() = analyticsErrorHandler
    /**
     * Asks the identity client for its name on each access. Nothing is cached here.
     */
    override val clientId: String
        get() = identityClient.getName()
    override val signInUiSdk: SignInUiSdk
        get() = signInUi
    /**
     * Loads the session on each call, so the answer follows logins and logouts. It is true only
     * for Session.Authenticated.
     */
    override val isSignedInCheck: suspend () -> Boolean = {
        authenticatedSessionRepo.loadSession() is Session.Authenticated
    }
    override val resultChannel: Channel<Boolean>
        get() = profileDeletionChannel
    override val completionChannel: Channel<Unit>
        get() = signalChannel
    override val signedInState: MutableStateFlow<Boolean>
        get() = flagState
    override val sureSwipeCreatePatternPromptEvents: MutableSharedFlow<Boolean>
        get() = flagEvents
    override val biometricHardwareAvailable: FingerprintHardwareAvailable
        get() = fingerprintHardwareAvailable
    override val fixUpEnabledFeatureFlag: FixUpEnabledFeature
        get() = fixUpEnabledFeature

    /**
     * Both factories take this graph and read their collaborators from it when they build view
     * models.
     */
    override val switchProfileDispatcherFactory: SwitchProfileViewModelFactory = SwitchProfileViewModelFactory(this)

    override val profileHeaderDispatcherFactory: ProfileHeaderViewModelFactory = ProfileHeaderViewModelFactory(this)

    /** The sign-in SDK, built once on first use from this graph's collaborators. */
    override val signInSdk: SignInSdk by lazy { SignInSdkDelegateProvider(this, params).invoke() }

    /**
     * Returns the lazy signInSdk. By default, by lazy is synchronized, so every call gets the one
     * instance built on first access.
     */
    fun createSignInSdk(): SignInSdk = signInSdk

    companion object {
        /**
         * Companion members can read the graph's private fields, which is how the delegate gets
         * them. decodedConstant is wrapped in a lambda that returns the value already stored.
         */
        @JvmStatic
        fun signInSdkDelegate(graph: SignInSdkWithGraph, params: SignInSdkParams): SignInSdkDelegate =
            SignInSdkDelegate(
                graph.persistedProfileManager,
                graph.context,
                graph.authenticatedSessionRepo,
                graph.biometricEnrollmentSessionRepo,
                graph.logoutUseCase,
                graph.credentialCreator,
                graph.logger,
                graph.scope,
                graph.signInAnalyticsHandler,
                graph.keyPairEventHandler,
                graph.signInEvents,
                graph.biometricSdk,
                graph.biometricEnrollmentManager,
                params.identitySessionProvider,
                graph.flagState,
                graph.signalChannel,
                graph.useCaseRepo,
                graph.appToAppAnalyticsHandler,
                graph.llaLoginResultRepo,
                { graph.decodedConstant },
                params.discoverSsoMigrationUidRepo
            )

        /**
         * These counters are shared static state for both string builders. Each write keeps them
         * in 0..127. decodeChars's writes change the parity that picks decodeFromTable's rotation
         * branch, so call order matters.
         */
        private var decoderCounter = 0
        private var decoderSeed = 0
        private var charKey = 0
        /**
         * decodeFromTable maps the table only when this is non-null. It maps a local copy and
         * leaves this field unchanged.
         */
        private var charTable: CharArray? = null
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string by shifting, rotating and reversing chars; result goes to out[0].
        @JvmStatic
        private fun decodeChars(rotation: Int, source: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val mod = 2 % 2
            val cursor = CharCursor()
            // Holds length characters. The per-character loop fills each slot from source, shifted
            // by offset and then transformed.
            var chars = CharArray(length)
            cursor.index = 0
            // Counter bookkeeping at entry. decoderCounter becomes (decoderSeed + 47) mod 128.
            val entryStep = decoderSeed + 47
            decoderCounter = entryStep % 128
            val entryParity = entryStep % 2
            // cursor.index is advanced only by the second reflective step. The loop depends on
            // that call to move forward.
            while (cursor.index < length) {
                val step = decoderCounter + 113
                decoderSeed = step % 128
                val parity = step % 2
                cursor.current = source[cursor.index]
                // offset is added to the char code. toChar keeps the low 16 bits, so sums above
                // 65535 wrap.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = chars[position]
                val key = charKey
                // Static reflective call with the char code and charKey. It returns the
                // replacement Char for this slot.
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method = ReflectiveLookup.cachedMethod(492690937)
                    if (method == null) {
                        val first = 67 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val second = 1150 - Gravity.getAbsoluteGravity(0, 0)
                        val third = (41095 - android.os.Process.getGidForName("")).toChar()
                        val base: Byte = 0
                        val arg = (base + 2).toByte()
                        method = ReflectiveLookup.resolveMethod(first, second, third, -107704919, false,
                            methodName(base, arg.toInt(), (arg - 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause of a reflective failure, or the throwable
                    // itself when it has no cause.
                    throw e.cause ?: e
                }
                // The result is written back through position, which was saved before the call. A
                // step that moved the cursor cannot misplace it.
                chars[position] = transformed
                try {
                    // Advance step: the cursor is passed twice, and this call moves cursor.index
                    // on.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectiveLookup.cachedMethod(491453738)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 33
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val second = 2065 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val third = (TextUtils.indexOf("", '0', 0) + 20752).toChar()
                        val base: Byte = 0
                        val arg: Byte = base
                        method = ReflectiveLookup.resolveMethod(first, second, third, -108810886, false,
                            methodName(base, arg.toInt(), arg.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must be at most length for the copies to stay in
            // bounds. For example, with length 5 and rotation 2, "abcde" becomes "cdeab": the
            // first two chars move to the end and the rest shift to the front.
            if (rotation > 0) {
                cursor.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Copying from a snapshot keeps the two ranges from overwriting each other
                // mid-copy.
                System.arraycopy(copy, 0, chars, length - cursor.offset, cursor.offset)
                System.arraycopy(copy, cursor.offset, chars, 0, length - cursor.offset)
            }
            // Reversal runs after rotation. In the example above, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                // This loop also advances only through the reflective step. It reuses the cached
                // Method id from the first loop.
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectiveLookup.cachedMethod(491453738)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 33
                            val second = TextUtils.lastIndexOf("", '0', 0) + 2065
                            val third = (20751 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val base: Byte = 0
                            val arg: Byte = base
                            method = ReflectiveLookup.resolveMethod(first, second, third, -108810886, false,
                                methodName(base, arg.toInt(), arg.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Exit bookkeeping: decoderCounter becomes (decoderSeed + 115) mod 128. It runs
                // only when reverse is true.
                val exitStep = decoderSeed + 115
                decoderCounter = exitStep % 128
                val exitParity = exitStep % 2
                chars = reversed
            }
            // The String is built from whichever array ended up in chars: the reversed copy or the
            // rotated original.
            out[0] = String(chars)
        }

        // Decodes an obfuscated string from the shared char table; params are start, length, shift, rotation. Result goes to out[0].
        @JvmStatic
        private fun decodeFromTable(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val mod = 2 % 2
            val holder = IndexHolder()
            // params holds start, length, shift and rotation at indices 0..3. All four are read up
            // front, so the array needs at least four entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Works on a local reference. The mapped copy below replaces only this local, not
            // charTable.
            var table = charTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = table[i]
                    // Each table char goes through the reflective step and lands in a new array of
                    // the same size.
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectiveLookup.cachedMethod(1596916003)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectiveLookup.resolveMethod(41
                                    - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                117 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (31112 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -1142533773, false, "g", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                    val step = decoderSeed + 41
                    decoderCounter = step % 128
                    val parity = step % 2
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Takes length chars from start, so start + length must not exceed the table size.
            System.arraycopy(table, start, chars, 0, length)
            // With a mask, each char goes through one of two reflective steps: one where the mask
            // byte is 1, the other otherwise. Both also take the previous output char, so each
            // result depends on the one before.
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (mask[holder.index].toInt() == 1) {
                        val position = holder.index
                        val c = chars[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectiveLookup.cachedMethod(-1572799673)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 35
                                val second = 531 - TextUtils.indexOf("", '0')
                                val third = View.MeasureSpec.getSize(0).toChar()
                                val base: Byte = 0
                                method = ReflectiveLookup.resolveMethod(first, second, third, 1183427351, false,
                                    methodName(base, (base.toInt() or 8).toByte().toInt(), base.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    } else {
                        val position = holder.index
                        val c = chars[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectiveLookup.cachedMethod(953205604)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 24
                                val second = 344 - TextUtils.lastIndexOf("", '0')
                                val third = (3705 - TextUtils.indexOf("", "")).toChar()
                                val base: Byte = 0
                                method = ReflectiveLookup.resolveMethod(first, second, third, -602303692, false,
                                    methodName(base, (base.toInt() or 9).toByte().toInt(), base.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    // Uses the char just written as the input for the next position.
                    previous = masked[holder.index]
                    try {
                        // Advances holder.index through the reflective step. The mask loop depends
                        // on it to end.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectiveLookup.cachedMethod(-898039892)
                        if (method == null) {
                            method = ReflectiveLookup.resolveMethod(30
                                    - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                253 - (android.os.Process.myTid() shr 22),
                                (-1 - MotionEvent.axisFromString("")).toChar(), 783396860, false, "k",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // The rotation branch is picked by the parity of (decoderCounter + 119). That value
            // depends on earlier calls to both builders.
            if (rotation > 0) {
                val step = decoderCounter + 119
                decoderSeed = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 1, length)
                    System.arraycopy(copy, 1, chars, length shl rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length ushr rotation)
                } else {
                    // Odd branch: a left rotation like decodeChars. With length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Unlike the other loops, this one advances holder.index directly, so no reflective
            // step is needed here.
            if (reverse) {
                val step = decoderSeed + 67
                decoderCounter = step % 128
                val parity = step % 2
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val loopStep = decoderCounter + 95
                    decoderSeed = loopStep % 128
                    val loopParity = loopStep % 2
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code. A shift of 3 turns 'd' (100) into 'a'
            // (97).
            if (shift > 0) {
                val step = decoderCounter + 95
                decoderSeed = step % 128
                val parity = step % 2
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }
            // The result reflects the slice, then the mask, rotation, reversal and shift, applied
            // in that order.
            out[0] = String(chars)
        }

        // Rebuilds the name of a reflectively loaded decoding step.
        @JvmStatic
        private fun methodName(first: Byte, second: Int, third: Short): String {
            val source = METHOD_NAME_BYTES
            // The first byte depends on second. Later bytes add METHOD_NAME_BYTES entries starting
            // after index 3 - first*3.
            var value = second * 3 + 100
            var position = 3 - first * 3
            // Output length is third*3 + 1. Every caller in this file passes third = 0, so the
            // result is one char and the loop returns before reading METHOD_NAME_BYTES.
            val last = third * 3
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to an unsigned char, 0..255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                index++
            }
        }
    }
}
