package com.velberen.android.identity.signin.impl

import android.content.Context
import android.content.SharedPreferences
import app.cash.sqldelight.db.SqlDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailableCompat
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.nucleus.net.NetworkStack

/**
 * What SignInSdkBuilder.build has gathered, in the order it hands them on, for the sign-in graph
 * (SignInSdkWithGraph) to build the sign-in SDK from.
 */
internal class SignInSdkParams(
    val context: Context,
    val networkStack: NetworkStack,
    val keepAlive: KeepAlive,
    val challengeSdkName: String,
    val encryptionKeys: EncryptionKeys,
    val encryptor: Encryptor,
    val challengeSdk: ChallengeSdk,
    val analyticsHandler: IdentityAnalyticsHandler,
    val deviceInfoProvider: suspend () -> DeviceInfo,
    val clientProvidedProfilePersistence: ClientProvidedProfilePersistence?,
    val logger: IdentityLogger,
    val dispatchers: IdentityDispatchers,
    val legacyProfileSupport: LegacyProfileSupport?,
    val signInConfigProvider: () -> SignInConfig,
    val legacyForgotsClientConfig: LegacyForgotsClientConfig,
    val forgotsClientConfig: ForgotsClientConfig,
    val signInUrlPaths: SignInUrlPaths,
    val biometricSdk: BiometricSdk,
    val signInUiSdk: SignInUiSdk,
    val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk,
    val identitySessionProvider: suspend () -> IdentitySession,
    val fingerprintHardwareAvailable: FingerprintHardwareAvailableCompat,
    val useCaseRepo: UseCaseRepo,
    val silentBiometricEnrollment: Boolean,
    val dpopSdk: DpopSdk,
    val enabledCheck: () -> Boolean,
    val keyPairEventHandler: KeyPairEventHandler,
    val gravityThemeRepo: GravityThemeRepo,
    val nameTransform: (String?) -> String?,
    val forgotsSdk: ForgotsSdk,
    val appToAppPayloadIdRepo: AppToAppPayloadIdRepo,
    val identityClient: IdentityClient,
    val remoteFlag: Boolean,
    val sqlDriver: SqlDriver?,
    val sharedPreferences: SharedPreferences?,
    val isSilentBiometricEnrollmentEnabled: suspend () -> Boolean,
    val optionalFeatureFlag: Boolean,
    val fixUpManager: FixUpManager,
    val fixUpEnabledFeature: FixUpEnabledFeature,
    val deleteProfileUseCase: DeleteProfileUseCase,
    val discoverSsoMigrationUidRepo: DiscoverSsoMigrationUidRepo,
    val remoteAutoFill: Boolean
)
