package com.velberen.android.identity

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.analytics.common.internal.createInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.AutolinkingFixUpHandlerBuilder
import com.velberen.android.identity.fixup.cic.CicFixUpHandlerBuilder
import com.velberen.android.identity.fixup.traditional.TraditionalFixUpGraphImpl
import com.velberen.android.identity.fixup.traditional.TraditionalFixUpParams
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.internal.IdentitySdkParams
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdk
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdkBuilder
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.BiometricSdkBuilder
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.forgots.ForgotsSdkBuilder
import com.velberen.android.identity.signin.impl.SignInSdkBuilder
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.android.identity.client.IdentityClient
import kotlinx.coroutines.CoroutineScope

// The factories IdentitySdkBuilder.build uses: each hands the gathered IdentitySdkParams on to the
// builder of one part of the SDK.

/** The analytics handler the SDK's parts report to: each analytic carries the tracked feature statuses. */
internal fun createAnalyticsHandler(
    dispatchers: IdentityDispatchers,
    handler: IdentityAnalyticsHandler,
    featureStatusRepo: FeatureStatusRepo
): IdentityAnalyticsHandler = handler.toInterceptorBuilder(CoroutineScope(dispatchers.io))
    .addInterceptor(createInterceptor(featureStatusRepo))
    .build()

/** Applies the SDK's view styles (the client's configuration included) to the identity views. */
internal fun applyIdentityViews(identityViews: com.velberen.android.identity.stylable.views.builders.IdentityViewsBuilder) {
    // build is called for its effect on the views; nothing is returned to the caller.
    identityViews.build()
}

/**
 * The challenge SDK is passed in, not built here, so the caller decides whether these two-factor
 * screens share it with sign-in. Requests go to the identity base URL.
 */
internal fun createSecurityCenterSdk(
    params: IdentitySdkParams,
    challengeSdk: ChallengeSdk,
    eventHandler: KeyPairEventHandler,
    oneTagTracker: suspend () -> OneTagAnalytics,
    analyticsHandler: IdentityAnalyticsHandler
): SecurityCenterTwoFactorAuthUiSdk {
    // A new scope on the IO dispatcher for each call; the SDK and its one-tag analytics are both
    // given this same scope, so their work runs under one parent.
    val scope = CoroutineScope(params.dispatchers.io)
    // DPoP comes from params.dpopSdk here, while createSignInSdk takes its DPoP SDK and enable
    // check as arguments.
    return SecurityCenterTwoFactorAuthUiSdkBuilder()
        .setLogger(params.logger)
        .setKeyPairEventHandler(eventHandler)
        .setErrorHandler(params.errorHandler)
        .setChallengeSdk(challengeSdk)
        .setNetworkStack(params.networkStack)
        .setGravityThemeRepo(params.gravityThemeRepo)
        .setDpopSdk(params.dpopSdk)
        .setAnalyticsHandler(analyticsHandler)
        .setBaseUrl(params.baseUrls.identityBaseUrl)
        .setScope(scope)
        .setOneTagAnalytics(scope, oneTagTracker)
        .build()
}

/**
 * Built from params plus the analytics handler alone; this SDK is given no network stack, keys or
 * base URL.
 */
internal fun createBiometricSdk(
    params: IdentitySdkParams,
    analyticsHandler: IdentityAnalyticsHandler
): BiometricSdk = BiometricSdkBuilder()
    .withDispatchers(params.dispatchers)
    .withLogger(params.logger)
    .withContext(params.context)
    .withAnalyticsHandler(analyticsHandler)
    .withErrorHandler(params.errorHandler)
    .build()

/**
 * The session token provider calls sessionUseCase each time it is asked, so a renewed session is
 * seen. EncryptionKeys is built here from params.keys.encodedKey, apart from the one
 * createSignInSdk builds from the same key.
 */
internal fun createForgotsSdk(
    params: IdentitySdkParams,
    analyticsHandler: IdentityAnalyticsHandler,
    encryptor: Encryptor,
    stringTransform: (String) -> String,
    eventHandler: KeyPairEventHandler,
    profilePersistence: ClientProvidedProfilePersistence?,
    legacyProfileSupport: LegacyProfileSupport?
): ForgotsSdk = ForgotsSdkBuilder()
    .setContext(params.context)
    .setKeepAlive(params.keepAlive)
    .setEncryptionKeys(EncryptionKeys(params.keys.encodedKey))
    .setEncryptor(encryptor)
    .setAnalyticsHandler(analyticsHandler)
    .setDeviceInfoProvider(params.deviceInfoProvider)
    .setLogger(params.logger)
    .setDispatchers(params.dispatchers)
    .setUseCaseRepo(params.useCaseRepo)
    .setKeyPairEventHandler(eventHandler)
    .setTheme(params.gravityTheme)
    .setStringTransform(stringTransform)
    .setClientConfig(params.forgotsClientConfig)
    .setSessionTokenProvider { params.sessionUseCase().accessToken }
    .setProfilePersistence(profilePersistence)
    .setLegacyProfileSupport(legacyProfileSupport)
    .build()

/**
 * Sign-in takes the challenge, biometric, forgots, sure-swipe, sign-in UI and DPoP SDKs ready
 * made, so all must be built before this call. The name transform sees only non-null names; a null
 * name stays null. isDpopEnabled and deviceIdProvider are passed unevaluated. Both the
 * silentBiometricEnrollment argument and params.isSilentBiometricEnrollmentEnabled are handed on,
 * to separate setters.
 */
internal fun createSignInSdk(
    params: IdentitySdkParams,
    silentBiometricEnrollment: Boolean,
    analyticsHandler: IdentityAnalyticsHandler,
    encryptor: Encryptor,
    profilePersistence: ClientProvidedProfilePersistence?,
    challengeSdk: ChallengeSdk,
    legacyProfileSupport: LegacyProfileSupport?,
    lock: Any,
    signInUiSdk: SignInUiSdk,
    sureSwipeSdk: SureSwipePatternEntrySdk,
    dpopSdk: DpopSdk,
    isDpopEnabled: () -> Boolean,
    biometricSdk: BiometricSdk,
    eventHandler: KeyPairEventHandler,
    nameTransform: (String) -> String,
    forgotsSdk: ForgotsSdk,
    client: IdentityClient,
    remoteFlag: Boolean,
    sqlDriver: app.cash.sqldelight.db.SqlDriver?,
    sharedPreferences: android.content.SharedPreferences?,
    deviceIdProvider: suspend () -> String,
    fixUpManager: FixUpManager,
    fixUpEnabledFeature: FixUpEnabledFeature,
    deleteProfileUseCase: DeleteProfileUseCase,
    discoverRepo: DiscoverSsoMigrationUidRepo,
    remoteAutoFill: Boolean
): SignInSdk = SignInSdkBuilder()
    .setContext(params.context)
    .setChallengeSdkName(params.challengeSdkName)
    .setDispatchers(params.dispatchers)
    .setNetworkStack(params.networkStack)
    .setKeepAlive(params.keepAlive)
    .setEncryptionKeys(EncryptionKeys(params.keys.encodedKey))
    .setEncryptor(encryptor)
    .setChallengeSdk(challengeSdk)
    .setAnalyticsHandler(analyticsHandler)
    .setDeviceInfoProvider(params.deviceInfoProvider)
    .setClientProvidedProfilePersistence(profilePersistence)
    .setIdentityLogger(params.logger)
    .setLegacyProfileSupport(legacyProfileSupport)
    .setDefaultConfigProvider(params.signInConfig)
    .setLegacyForgotsClientConfig(params.legacyForgotsClientConfig)
    .setForgotsClientConfig(params.forgotsClientConfig)
    .setSignInUrlPaths(params.signInUrlPaths)
    .setBiometricSdk(biometricSdk)
    .setSignInUiSdk(signInUiSdk)
    .setSureSwipeSdk(sureSwipeSdk)
    .setIdentitySessionProvider(params.sessionUseCase)
    .setUseCaseRepo(params.useCaseRepo)
    .setSilentBiometricEnrollment(silentBiometricEnrollment)
    .setDpopSdk(dpopSdk)
    .setEnabledCheck(isDpopEnabled)
    .setKeyPairEventHandler(eventHandler)
    .setGravityThemeRepo(params.gravityThemeRepo)
    .setNameTransform { name -> name?.let(nameTransform) }
    .setForgotsSdk(forgotsSdk)
    .setExtraObject(lock)
    .setIdentityClient(client)
    .setRemoteFlag(remoteFlag)
    .setSqlDriver(sqlDriver)
    .setSharedPreferences(sharedPreferences)
    .setStringProvider(deviceIdProvider)
    .setSilentBiometricEnrollmentEnabled(params.isSilentBiometricEnrollmentEnabled)
    .setFixUpManager(fixUpManager)
    .setFixUpEnabledFeature(fixUpEnabledFeature)
    .setDeleteProfileUseCase(deleteProfileUseCase)
    .setDiscoverRepo(discoverRepo)
    .setRemoteAutoFill(remoteAutoFill)
    .build()

/**
 * Labelled with the app name and tagged with the client's name; the one-tag tracker is passed
 * unevaluated, as a suspend provider.
 */
internal fun createAutolinkFixUpHandler(
    params: IdentitySdkParams,
    graph: FixupWebViewBaseGraph,
    oneTagTracker: suspend () -> OneTagAnalytics
): FixUpHandler = AutolinkingFixUpHandlerBuilder()
    .setContext(params.context)
    .setKeepAlive(params.keepAlive)
    .setNetworkStack(params.networkStack)
    .setLabel(params.appName)
    .setGraph(graph)
    .setTag(params.client.getName())
    .setAnalyticsProvider(oneTagTracker)
    .build()

/**
 * The CIC handler is given only the context, the web-view graph and the profile delete use case;
 * it gets no network stack or keep-alive.
 */
internal fun createCicFixUpHandler(
    params: IdentitySdkParams,
    graph: FixupWebViewBaseGraph,
    deleteProfileUseCase: DeleteProfileUseCase
): FixUpHandler = CicFixUpHandlerBuilder()
    .setContext(params.context)
    .setGraph(graph)
    .setUseCase(deleteProfileUseCase)
    .build()

/** The fix-ups done in a plain web view (fraud, last name, mobile number). */
internal fun createWebViewFixUpHandler(
    params: IdentitySdkParams,
    graph: FixupWebViewBaseGraph
): FixUpHandler = TraditionalFixUpGraphImpl(TraditionalFixUpParams(params.context, graph)).getHandler()
