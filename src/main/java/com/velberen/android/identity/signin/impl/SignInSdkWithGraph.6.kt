/*
 * Serves as the sign-in dependency graph: values passed to the constructor are kept in private
 * read-only properties and handed out through the SignInGraph getters. Most getters return the
 * stored object unchanged, so every caller of the same graph instance shares it. Two getters
 * produce their result on each call instead: the authenticated-session repository comes from
 * authenticatedSessionRepoImpl(), and the support-content view model factory is built around the
 * graph itself. None of the getters depends on another having been called first.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthReEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.supportcontent.SupportContentViewModel
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentManager
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.ui.SignInUiSdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

// Holds the sign-in SDK's dependencies and hands them out to the rest of the SDK.
class SignInSdkWithGraph(
    private val context: Context,
    private val identityClient: Lazy<IdentityClient>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo,
    private val errorHandler: ErrorHandler,
    private val biometricSdk: BiometricSdk,
    private val fingerprintHardwareAvailable: FingerprintHardwareAvailable,
    private val sessionStubEnabledFlag: Boolean,
    private val controllerStubEnabledFlag: Boolean,
    private val fixUpEnabledFeature: FixUpEnabledFeature,
    private val fixUpManager: FixUpManager,
    private val activeProfileDb: ActiveProfileDb,
    private val deviceInfoProvider: suspend () -> DeviceInfo?,
    private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo,
    private val runningProcessName: String?,
    private val mediaSessionFlow: MutableSharedFlow<Boolean>,
    private val credentialCreator: CredentialCreator,
    private val signInUiSdk: SignInUiSdk,
    private val isAltAuthEnabled: Boolean,
    private val altAuthEnrollmentRemote: AltAuthEnrollmentRemote,
    private val altAuthRevokeRemote: AltAuthRevokeRemote,
    private val fingerprintReEnrollmentFactory: (
        coroutineScope: CoroutineScope
    ) -> FingerprintAuthReEnrollmentManager,
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote,
    private val analyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl,
    private val enablePlaybackInfoKeyValidation: Boolean,
    private val authMethodPrefsUseCase: AuthMethodPrefsUseCase,
    private val sureSwipeEnrollmentManager: SureSwipeEnrollmentManager,
    private val fixUpUseCase: FixUpUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val signInIdentityClient: IdentityClient,
) : SignInGraph {
    // Returns the remote passed in at construction, so repeated calls on one graph yield the same
    // object.
    override fun getAltAuthPreferencesRemote(): AltAuthPreferencesRemote {
        return altAuthPreferencesRemote
    }
    override fun getActiveProfileDb(): ActiveProfileDb = activeProfileDb
    // Unlike its neighbours, this getter reads no stored property and calls
    // authenticatedSessionRepoImpl() each time, so whether callers share one repository depends on
    // what that call returns.
    override fun getAuthenticatedSessionRepo(): AuthenticatedSessionRepo {
        return authenticatedSessionRepoImpl()
    }
    // Returns runningProcessName as given to the constructor, which may be null, so callers must
    // handle the null case.
    override fun getStringValue(): String? {
        return runningProcessName
    }
    override fun getBiometricEnrollmentSessionRepo(): BiometricEnrollmentSessionRepo {
        return biometricEnrollmentSessionRepo
    }
    override fun getBiometricSdk(): BiometricSdk {
        return biometricSdk
    }
    override fun getCredentialCreator(): CredentialCreator {
        return credentialCreator
    }
    // Builds a new factory on every call and passes this graph to it, so the factory reaches its
    // dependencies through these getters rather than through its own copies.
    override fun getSupportContentViewModelFactory():
        MviViewModel.DispatcherFactory<
            SupportContentViewModel.Intention,
            SupportContentViewModel.State,
            SupportContentViewModel.SideEffect
            > = SupportContentViewModelFactory(this)
    override fun getSureSwipeEnrollmentManager(): SureSwipeEnrollmentManager {
        return sureSwipeEnrollmentManager
    }
    override fun getSignInUiSdk(): SignInUiSdk {
        return signInUiSdk
    }
    // The flag is a constructor Boolean held in a val, so it stays the same for the life of this
    // graph.
    override fun getSessionStubFlag(): Boolean {
        return sessionStubEnabledFlag
    }
    override fun getErrorHandler(): ErrorHandler {
        return errorHandler
    }
    override fun getFixUpEnabledFeature(): FixUpEnabledFeature {
        return fixUpEnabledFeature
    }
    override fun getLogoutUseCase(): LogoutUseCase {
        return logoutUseCase
    }
    override fun getFingerprintHardwareAvailable(): FingerprintHardwareAvailable {
        return fingerprintHardwareAvailable
    }
    override fun getFixUpManager(): FixUpManager {
        return fixUpManager
    }
    // Hands back the factory function itself rather than a manager: a
    // FingerprintAuthReEnrollmentManager is obtained only when the caller invokes the function
    // with its own CoroutineScope.
    override fun getFingerprintReEnrollmentFactory():
        (
        coroutineScope: CoroutineScope
    ) -> FingerprintAuthReEnrollmentManager = fingerprintReEnrollmentFactory
    override fun getFixUpUseCase(): FixUpUseCase {
        return fixUpUseCase
    }
    // Exposes the mutable flow itself rather than a read-only view, so any holder can emit values,
    // and every collector of this same flow receives them.
    override fun getMediaSessionFlow(): MutableSharedFlow<Boolean> {
        return mediaSessionFlow
    }
}
