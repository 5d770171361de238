/*
 * Wires together the SDK's sign-in components: one graph object builds repositories, use cases,
 * enrollment managers and key providers from SignInSdkParams, then passes them to each
 * SignInSdkDelegate it creates. Most dependencies are eager properties, which Kotlin initializes
 * top to bottom during construction, so each initializer can only rely on fields declared above
 * it. sureSwipeManager and analyticsHandler are lazy and are first built from inside later
 * initializers. Shared state lives in the two profile stores, the authenticated session repo, the
 * coroutine scope and the conflated channel, which the components built here receive as the same
 * instances.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthEnrollmentUseCase
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthReEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLALoginUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.internal.lla.LLAStatusRepo
import com.velberen.android.identity.signin.impl.internal.userprofile.UserProfileUseCase
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeAnalyticDelegateFactory
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentManager
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.lla.LLAInformationManagerImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow

/**
 * Nearly every dependency is created in the constructor, so instantiating this class immediately
 * builds the profile stores, the networking graph and the enrollment and login components rather
 * than waiting for first use.
 */
internal class SignInSdkWithGraph(params: SignInSdkParams, identityClient: IdentityClient) :
    SignInGraph {
    private val appContext: Context = params.context
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
     * itself, and launched work runs on the Default dispatcher. The same scope goes to the
     * delegate, the biometric enrollment manager and every re-enrollment manager.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Lazy, so the adapter is installed on identityAnalyticsHandler only on first read. That first
     * read happens in the keyPairEventHandler initializer, after identityAnalyticsHandler has been
     * assigned. The field holds whatever setAdapter returns.
     */
    private val analyticsHandler: IdentityAnalyticsHandler by lazy {
        identityAnalyticsHandler.setAdapter(
            SignInAnalyticsAdapter(
                tagger = params.feedbackTagger
            )
        )
    }
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo = AppToAppPayloadIdRepo()

    /**
     * Components built here take this instance directly, including logger, the use cases and the
     * analytic delegate factories. keyPairEventHandler and the delegate also receive the
     * adapter-configured analyticsHandler.
     */
    internal val identityAnalyticsHandler: IdentityAnalyticsHandler = IdentityAnalyticsHandler()
    internal val logger: IdentityLogger = IdentityLogger(analyticsHandler = identityAnalyticsHandler)

    internal val legacyProfileSupport: LegacyProfileSupport = params.legacyProfileSupport

    override val biometricSdk: BiometricSdk = BiometricSdkImpl()

    override val fingerprintHardwareAvailable: FingerprintHardwareAvailable =
        FingerprintHardwareAvailableImpl(appContext)

    /**
     * Queried once at construction, so this is a snapshot that later hardware changes won't
     * update. sureSwipeAnalyticDelegateFactory reads this value.
     */
    internal val isFingerprintHardwareAvailable: Boolean =
        findFingerprintHardwareAvailable().isAvailable()

    internal val keyPairEventHandler: KeyPairEventHandler = KeyPairEventHandler(analyticsHandler)

    /**
     * Exposes the single lazy instance, so loginUseCase and every delegate receive the same
     * manager.
     */
    override fun findSureSwipeManager(): SureSwipeEnrollmentManager {
        return sureSwipeManager
    }

    private val sureSwipeFlag = params.isSureSwipeEnabled

    /**
     * Because it is lazy, it can use fields declared further down, such as the profile stores
     * behind findProfileManager(), as long as it is first read after they are assigned. Its key
     * provider fetches the SureDent key on each call.
     */
    private val sureSwipeManager by lazy {
        SureSwipeEnrollmentManager(
            logger = params.findSureSwipeLogger(),
            sessionManager = findAuthSessionRepo(),
            signInNetworking = findSignInNetworkingGraph().findSignInNetworking(),
            decommissionFlagCache = findSureSwipeDecommissionCache(),
            keyShareEncryptionManager = sureSwipeAndroidGraph().findKeyShareEncryptionManager(),
            persistedProfileManager = findProfileManager(),
            tagger = params.feedbackTagger,
            publicKeyProvider = { retrieveKeyResult(SUREDENT_KEY_PAIR_ALIAS) },
        )
    }

    // Builds the sign-in SDK delegate for the given parameters.
    internal val signInSdkDelegate: (SignInSdkParams) -> SignInSdkDelegate
        get() = { params ->
            SignInSdkDelegate(
                findProfileManager(),
                findSessionContext(),
                authenticatedSessionRepo,
                biometricSessionRepo,
                loginUseCase,
                logoutUseCase,
                tokenRefreshUseCase(),
                findCredentialCreator(),
                logger,
                scope,
                identityAnalyticsHandler,
                keyPairEventHandler,
                signInEvents(),
                biometricSdk,
                biometricEnrollmentManager,
                findSureSwipeManager(),
                llaStatusRepo,
                llaEnrollmentManager(),
                llaRevokeManager,
                llaLoginUseCase,
                userProfileUseCase,
                authMethodPrefsUseCase,
                reEnrollmentManagerFactory,
                mutableAuthState().asStateFlow(),
                channel,
                findUseCaseRepo(),
                findSureSwipeDecommissionCache(),
                findAppToAppResolver(),
                appToAppLoginEvents(),
                analyticsHandler,
                llaLoginResultRepo(),
                { channel.trySend(Unit) },
                params.discoverSsoMigrationUidRepo
            )
        }

    /**
     * Returns a new manager on every call, but each one wraps the same persistedProfileDatabase
     * and activeProfileDb, so all callers share stored profile state. An initializer that calls
     * this before those two fields are assigned would read them unset, so such initializers must
     * be declared after them.
     */
    override fun findProfileManager(): PersistedProfileManagerImpl {
        return PersistedProfileManagerImpl(persistedProfileDatabase, activeProfileDb)
    }

    private fun findSessionContext(): Context {
        return appContext
    }

    private val activeProfileDb: ActiveProfileDb = ActiveProfileDb(appContext)

    private val persistedProfileDatabase: PersistedProfileDatabase = PersistedProfileDatabase(appContext)

    /**
     * Placed after the two profile stores because it calls findProfileManager(). llaStatusRepo
     * below is read from this manager once, at construction.
     */
    internal val llaInformationManager: LLAInformationManagerImpl =
        LLAInformationManagerImpl(legacyProfileSupport,findProfileManager())
    private val llaStatusRepo: LLAStatusRepo = llaInformationManager.llaStatusRepo
    /**
     * Built on the same activeProfileDb instance that findProfileManager() wraps.
     */
    internal val authenticatedSessionRepo: AuthenticatedSessionRepoImpl = AuthenticatedSessionRepoImpl(
        activeProfileDb
    )

    internal val biometricSessionRepo: BiometricEnrollmentSessionRepo = findBiometricSessionRepo()

    /**
     * Computed once at construction and reused by the forgots config, biometric enrollment, LLA
     * revoke and LLA login.
     */
    private val partnerKey: String = findPartnerKey()

    /**
     * Looks up the KEY_PAIR_ALIAS key on every invocation and returns a Result. It is used by the
     * forgots config, biometric enrollment and, via PublicKeyDelegate, LLA login.
     */
    private val publicKeyProvider: () -> Result<PublicKey> = {
        retrieveKeyResult(KEY_PAIR_ALIAS)
    }
    /**
     * Same lookup for SUREDENT_KEY_PAIR_ALIAS, matching the provider given to sureSwipeManager.
     * LLA revoke uses this one.
     */
    private val publicKeyProvider2: () -> Result<PublicKey> = {
        retrieveKeyResult(SUREDENT_KEY_PAIR_ALIAS)
    }

    internal val signInNetworkingGraph: SignInNetworkingGraph =
        SignInNetworkingTinkedGraph(findProfileManager(), findAuthSessionRepo())

    /**
     * Declared as a var, so the config can be replaced after construction. Its initial value pairs
     * the partner key with the KEY_PAIR_ALIAS provider.
     */
    internal var forgotsClientConfig: ForgotsClientConfig =
        findSignInNetworkingGraph().provideForgotsClientConfig(partnerKey, publicKeyProvider)

    private val userProfileUseCase : UserProfileUseCase = UserProfileUseCase(
        findSignInNetworkingGraph().findSignInNetworking(),
        findProfileManager(),
        identityAnalyticsHandler
    )

    /**
     * Conflated, so trySend never suspends and only the latest signal is kept: three sends before
     * one receive yield a single receive. The delegate gets both this channel and a lambda that
     * signals it.
     */
    internal val channel = Channel<Unit>(Channel.CONFLATED)

    private val credentialCreator: CredentialCreator = CredentialCreator(findProfileManager())

    /**
     * The first caller of findSureSwipeManager() in declaration order, so the SureSwipe manager's
     * lazy construction runs here unless something read it earlier.
     */
    internal val loginUseCase: LoginUseCase = LoginUseCase(
        findSignInNetworkingGraph().findSignInNetworking(),
        findProfileManager(),
        findCredentialCreator(),
        identityAnalyticsHandler,
        findSureSwipeManager(),
        platformStrategyProvider().eventStrategy()
    )

    internal val altAuthEnrollmentRemote: AltAuthEnrollmentRemote =
        findSignInNetworkingGraph().findAltAuthEnrollmentRemote()

    private val altAuthRevokeRemote: AltAuthRevokeRemote =
        findSignInNetworkingGraph().findAltAuthRevokeRemote()

    private val fingerprintAuthEnrollmentUseCase: FingerprintAuthEnrollmentUseCase =
        FingerprintAuthEnrollmentUseCase(
            platformStrategyProvider(),
            findAuthSessionRepo(),
            findProfileManager(),
            findSignInNetworkingGraph().findSignInNetworking(),
            findSignInNetworkingGraph().findPinSigninRemote(),
            findSignInNetworkingGraph().confirmEnrollmentRemote(),
            identityAnalyticsHandler
        )

    /**
     * Each call builds a new manager bound to the caller's scope. The lambda parameter shadows the
     * graph's field, so this.scope is needed to pass the graph's own scope as the second argument.
     * sessionFlow() is requested once per manager.
     */
    override val reEnrollmentManagerFactory: (CoroutineScope)->FingerprintAuthReEnrollmentManager = { scope->
        FingerprintAuthReEnrollmentManager(
            scope,
            this.scope,
            logger,
            authenticatedSessionRepo.sessionFlow(),
            fingerprintAuthEnrollmentUseCase,
            findProfileManager(),
            keyPairEventHandler,
            signInEvents()
        )
    }

    internal val altAuthPreferencesRemote: AltAuthPreferencesRemote =
        findSignInNetworkingGraph().findAltAuthPreferencesRemote()

    private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl =
        BiometricAnalyticDelegateFactoryImpl(
            analyticsHandler = identityAnalyticsHandler,
            keyPairEventHandler  = keyPairEventHandler
        )

    /**
     * allowsBiometricAuth is read from fidoSdk() once, at construction. The manager shares the
     * graph scope, authenticatedSessionRepo and biometricSessionRepo with the delegate.
     */
    internal val biometricEnrollmentManager: BiometricEnrollmentManager = BiometricEnrollmentManager(
        allowsBiometricAuth = fidoSdk().allowBiometricAuth(),
        appContext = appContext,
        scope = scope,
        analyticsDelegateFactory = biometricAnalyticDelegateFactory,
        authenticatedSessionRepo = authenticatedSessionRepo,
        altAuthEnrollmentRemote = altAuthEnrollmentRemote,
        altAuthPreferencesRemote = altAuthPreferencesRemote,
        biometricSdk = biometricSdk,
        fingerprintHardwareAvailable = fingerprintHardwareAvailable,
        sessionRepo = biometricSessionRepo,
        partnerKey = partnerKey,
        publicKeyProvider = publicKeyProvider,
        registrationFingerprintAuthHandler = registrationFingerprintAuthHandler(),
        signInNetworking = findSignInNetworkingGraph().findSignInNetworking(),
        profileDb = findProfileManager(),
    )

    internal val authMethodPrefsUseCase: AuthMethodPrefsUseCase = AuthMethodPrefsUseCase(findProfileManager())

    /**
     * Built with the hardware snapshot taken at construction. llaRevokeManager uses it as its
     * analytics delegate.
     */
    private val sureSwipeAnalyticDelegateFactory: SureSwipeAnalyticDelegateFactory =
        SureSwipeAnalyticDelegateFactoryImpl(
            logger = params.findSureSwipeLogger(),
            appContext = appContext,
            analyticsEventCollector = sureSwipeAndroidGraph().findAnalyticsEventCollector(),
            isFingerprintAvailable = isFingerprintHardwareAvailable,
            analyticsHandler = identityAnalyticsHandler
        )

    /**
     * specialCredential is taken from biometricSdk once, here. Revocation uses the SureDent key
     * provider and the shared authenticated session repo.
     */
    private val llaRevokeManager: LLARevokeManager = LLARevokeManager(
        partnerKey = partnerKey,
        specialCredential = biometricSdk.getSpecialCredential(),
        legacyProfileManager = legacyProfileSupport.legacyProfileManager,
        llaInformationManager = llaInformationManager,
        signInNetworking = findSignInNetworkingGraph().findSignInNetworking(),
        analyticsDelegate = sureSwipeAnalyticDelegateFactory,
        revokeRemote = altAuthRevokeRemote,
        authenticatedSessionRepo = authenticatedSessionRepo,
        analyticsHandler = identityAnalyticsHandler,
        publicKeyProvider = publicKeyProvider2
    )

    internal val fixUpUseCase: FixUpUseCase = FixUpUseCase(
        findSignInNetworkingGraph().findSignInNetworking(),
        findProfileManager()
    )

    /**
     * Receives the same authenticatedSessionRepo instance as the delegate and the enrollment
     * managers.
     */
    internal val logoutUseCase: LogoutUseCase = LogoutUseCase(
        findSignInNetworkingGraph().findSignInNetworking(),
        findProfileManager(),
        authenticatedSessionRepo
    )

    /**
     * The PublicKeyDelegate combines the partner key, the KEY_PAIR_ALIAS provider and the
     * analytics handler. The special credential here comes from fidoSdk() rather than
     * biometricSdk.
     */
    private val llaLoginUseCase: LLALoginUseCase = LLALoginUseCase(
        PublicKeyDelegate(partnerKey, identityAnalyticsHandler,publicKeyProvider),
        authenticatedSessionRepo, findProfileManager(), fidoSdk().specialCredential()
    )

    /**
     * Declared last, so findUseCaseRepo() runs after every other eager field is set.
     * findIdentityClient() returns this single instance.
     */
    private val identityClient: IdentityClient = IdentityClient(findUseCaseRepo())

    override fun findIdentityClient(): IdentityClient {
        return identityClient
    }
}
