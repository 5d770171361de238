package com.velberen.android.identity.internal

import android.content.Context
import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.CardMaterialRepo
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.nucleus.net.NetworkStack

/**
 * What IdentitySdkBuilder.build has gathered and resolved, handed as one to the factories that
 * build each part of the SDK (challenge, sign-in, forgots, biometrics, security centre, fix-ups).
 */
internal class IdentitySdkParams(
    val context: Context,
    val networkStack: NetworkStack,
    val sessionUseCase: suspend () -> IdentitySession,
    val baseUrls: IdentitySdk.IdentityBaseUrls,
    val keys: IdentitySdk.IdentityKeys,
    val dispatchers: IdentityDispatchers,
    val logger: IdentityLogger,
    val featureRegistry: IdentityFeatureRegistry,
    val deviceInfoProvider: suspend () -> DeviceInfo,
    val cardMaterialRepo: CardMaterialRepo,
    val isEmailOtpEnabled: () -> Boolean,
    val shouldShowIneligibleContactPoints: () -> Boolean,
    val keepAlive: KeepAlive,
    val client: IdentityClient,
    val useCaseRepo: UseCaseRepo,
    val featureStatusRepo: FeatureStatusRepo,
    val analyticsHandler: IdentityAnalyticsHandler,
    val errorHandler: ErrorHandler,
    val appName: String,
    val imageLoader: IdentityImageLoader,
    val correlationIdProvider: suspend () -> String,
    val isDebugApp: Boolean,
    val gravityTheme: GravityTheme,
    val gravityThemeRepo: GravityThemeRepo,
    val dpopSdk: DpopSdk,
    val challengeSdkName: String,
    val signInSdkName: String,
    val isSilentBiometricEnrollmentEnabled: suspend () -> Boolean,
    val isFixUpEnabled: Boolean,
    val signInConfig: () -> SignInConfig,
    val signInUrlPaths: SignInUrlPaths,
    val legacyForgotsClientConfig: LegacyForgotsClientConfig,
    val forgotsClientConfig: ForgotsClientConfig
)
