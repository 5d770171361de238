/*
 * Gathers the sign-in collaborators that a caller builds elsewhere into one object that implements
 * SignInGraph. Each collaborator arrives through the constructor and is kept as a private
 * property, and only signInConfig is exposed through the interface override visible here. The
 * companion object holds class-level values that every instance shares.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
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
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthEnrollmentUseCase
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthReEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLALoginUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLAStatusRepo
import com.velberen.android.identity.signin.impl.internal.userprofile.PersistedProfileImageManager
import com.velberen.android.identity.signin.impl.internal.userprofile.UserProfileUseCase
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeAnalyticDelegateFactory
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentManager
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureswipeAuthEnrollmentUseCase
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateWriter
import com.velberen.android.identity.signin.internal.profile.TokenRefreshUseCase
import com.velberen.android.identity.signin.lla.LLAInformationManagerImpl
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.lla.LLCEncryptionImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.SignInUiSdk
import java.security.PublicKey

import kotlin.Lazy
import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SignInSdkWithGraph(
    private val appContext: Context,
    private val dispatchers: IdentityDispatchers,
    private val coroutineScope: CoroutineScope,
    private val lazyLogger: Lazy<IdentityLogger>,
    private val lazyDeviceInfo: Lazy<DeviceInfo>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val debugAnalyticsHandler: IdentityAnalyticsHandler,
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo,
    private val secondaryAnalyticsHandler: IdentityAnalyticsHandler,
    private val errorHandler: ErrorHandler,
    private val challengeSdk: ChallengeSdk,
    private val keepAlive: KeepAlive,
    private val logger: IdentityLogger,
    private val legacyProfileSupport: LegacyProfileSupport,
    private val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk,
    private val getIdentitySession: suspend () -> IdentitySession?,
    private val profileUtils: ProfileUtils,
    private val biometricSdk: BiometricSdk,
    private val _libLevelSignals: Channel<Boolean>,
    private val _switchedToLLA: MutableStateFlow<Boolean>,
    private val fingerprintFlag: FingerprintHardwareAvailable,
    private val profileSwitcherEnabled: Boolean,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val isBackupEnabled: suspend () -> Boolean,
    private val isLegacyMode: Boolean,
    private val fixUpFeature: FixUpEnabledFeature,
    private val fixUpManager: FixUpManager,
    private val gravityThemeRepo: GravityThemeRepo,
    private val forgotsSdk: ForgotsSdk,
    private val _forgotsClientConfig: Lazy<ForgotsClientConfig>,
    private val activeProfileDb: ActiveProfileDb,
    private val imageUtils: ImageUtilsImpl,
    private val logWarningErrorHandler: ErrorHandler,
    private val persistedProfileDatabase: PersistedProfileDatabase,
    private val persistedProfileManager: PersistedProfileManagerImpl,
    private val profileEventListener: DeleteProfileEventListener,
    private val deviceInfo: suspend () -> DeviceInfo,
    private val llcEncryption: LLCEncryptionImpl,
    private val llaInformationManager: LLAInformationManagerImpl,
    private val persistedProfileAuthMethodUseCase: PersistedProfileAuthMethodUseCase,
    private val llaStatusRepo: LLAStatusRepo,
    private val llaLoginResultRepo: LLALoginResultRepo,
    private val llcId: suspend () -> String?,
    private val secondaryProfileProvider: suspend (profileId: String) -> Result<String>,
    private val signInStateWriter: SignInStateWriter,
    private val authenticatedSessionRepoImpl: AuthenticatedSessionRepoImpl,
    private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo,
    private val loginUseCaseScope: String,
    private val useCaseRepo: UseCaseRepo,
    private val getLazyEncryptionKey: () -> Result<PublicKey>,
    private val getLazyPublicKey: () -> Result<PublicKey>,
    private val signInNetworkingGraph: SignInNetworkingGraph,
    private val getSignInConfig: () -> SignInConfig,
    private val legacyForgotsClientConfig: LegacyForgotsClientConfig,
    private var forgotsClientConfig: ForgotsClientConfig?,
    override val signInConfig: SignInConfig,
    private val persistedProfileImageManager: PersistedProfileImageManager,
    private val userProfileUseCase: UserProfileUseCase,
    private val _fixUpChannel: Channel<Unit>,
    private val isProfileSwitcherEnabled: MutableSharedFlow<Boolean>,
    private val profileSwitcherEventChannel: Channel<ProfileSwitcherEvent>,
    private val loginEncryptor: Lazy<LoginEncryptor>,
    private val encryptorSf: Encryptor,
    private val loginEncryptorSd: LoginEncryptor,
    private val credentialCreator: CredentialCreator,
    private val signInUiSdk: SignInUiSdk,
    private val loginUseCase: LoginUseCase,
    private val tokenRefreshUseCase: TokenRefreshUseCase,
    private val altAuthEnabled: Boolean,
    private val altAuthEnrollmentUseCase: AltAuthEnrollmentRemote,
    private val altAuthRevokeUseCase: AltAuthRevokeRemote,
    private val _fingerprintEnrollmentUseCase: FingerprintAuthEnrollmentUseCase,
    private val _reEnrollmentManager: (CoroutineScope) -> FingerprintAuthReEnrollmentManager,
    private val altAuthPrefsUseCase: AltAuthPreferencesRemote,
    private val biometricAnalyticDelegateFactoryImpl: BiometricAnalyticDelegateFactoryImpl?,
    private val sureSwipeEnrollmentUseCase: SureswipeAuthEnrollmentUseCase,
    private val sureSwipeDecommissionFlagCache: SureSwipeDecommissionFlagCache?,
    private val fingerprintAlternateFlow: Boolean,
    private val fingerprintAuthEnrollmentManager: BiometricEnrollmentManager,
    private val authMethodPrefsUseCase: AuthMethodPrefsUseCase,
    private val sureSwipeAnalyticDelegateFactory: SureSwipeAnalyticDelegateFactory,
    private val sureSwipeEnrollmentManager: SureSwipeEnrollmentManager,
    private val llaRevokeUseCase: LLARevokeUseCaseImpl,
    private val llaRevokeManager: LLARevokeManager,
    private val fixUpUseCase: FixUpUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val llaEnrollmentUseCase: LLAEnrollmentUseCaseImpl,
    private val llaEnrollmentManager: LLAEnrollmentManager,
    private val llaLoginUseCase: LLALoginUseCase,
    private val getLazyFingerprintKey: () -> Result<KeyPairWrapper?>,
    private val clientRegistrationInfo: IdentityClient,
) : SignInGraph {
    // Members of a companion object belong to the class rather than to an instance, so a single
    // copy is shared by every SignInSdkWithGraph. The var fields can be reassigned at any time,
    // and any change is seen by all instances in the process.
    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val seed: Int = 230
        private var callCounter: Int = 0
        private var callCounterAlt: Int = 1
        private var dispatchIndexA: Int = 0
        private var dispatchIndexB: Int = 1
        private var decodeKey: Int = 1474948445
        private var charBuffer: CharArray = charArrayOf()
    }
}
