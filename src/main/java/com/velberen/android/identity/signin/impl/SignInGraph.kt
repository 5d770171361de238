/*
 * Declares the dependencies the sign-in code reads, as one interface, and keeps a single
 * process-wide instance of it in the companion. setInstance must run before any caller uses
 * getInstance, and hasInstance lets callers check this first instead of failing. Several members
 * are shared communication points rather than services. The channels hand each sent value to one
 * receiver, while the state and shared flows let many collectors observe the same stream.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel.DispatcherFactory
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.impl.ui.profileheader.ProfileHeaderViewModel
import com.velberen.android.identity.signin.impl.ui.switchprofile.SwitchProfileViewModel
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.SignInUiSdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Single holder of sign-in dependencies, reached through the companion instead of constructor
 * injection. The screens' view-model factories and the managers and use cases only they use
 * (biometric and sure-swipe enrolment, LLA, login/logout, alt-auth preferences) join it with
 * those screens.
 */
internal interface SignInGraph {
    val identityDispatchers: IdentityDispatchers
    val keepAlive: KeepAlive
    /**
     * Suspending function, so callers must invoke it from a coroutine or another suspend function.
     */
    val isSignedInCheck: suspend () -> Boolean
    /**
     * This is a function rather than a value, so the config is obtained by calling it at each use
     * instead of being read once here.
     */
    val signInConfigProvider: () -> SignInConfig

    val persistedProfileManager: PersistedProfileManager
    /**
     * A Channel delivers each sent event to exactly one receiver, so several receivers split the
     * events instead of each seeing all of them.
     */
    val profileSwitcherEvents: Channel<ProfileSwitcherEvent>

    val logger: IdentityLogger
    val analyticsHandler: IdentityAnalyticsHandler

    val keyPairEventHandler: KeyPairEventHandler
    val challengeSdk: ChallengeSdk
    val identityClient: IdentityClient
    val clientId: String

    val signInUiSdk: SignInUiSdk
    val forgotsSdk: ForgotsSdk
    val imageUtils: ImageUtils

    val gravityThemeRepo: GravityThemeRepo

    val authenticatedSessionRepo: AuthenticatedSessionRepo

    val fixUpManager: FixUpManager
    val biometricSdk: BiometricSdk
    val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo
    val fixUpUseCase: FixUpUseCase

    val credentialCreator: CredentialCreator
    val signInSdk: SignInSdk
    val resultChannel: Channel<Boolean>
    val useCaseRepo: UseCaseRepo
    /**
     * A Unit channel carries only the signal that something finished, and each signal is consumed
     * by a single receiver.
     */
    val completionChannel: Channel<Unit>
    val logoutUseCase: LogoutUseCase
    val signInEvents: SignInEvents
    val errorHandlerProvider: ErrorHandler
    val activeProfileDb: ActiveProfileDb
    val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk
    /**
     * This always holds a current value, and new collectors receive it at once. Setting a value
     * equal to the current one does not notify collectors again.
     */
    val signedInState: MutableStateFlow<Boolean>
    val deleteProfileEventListener: DeleteProfileEventListener
    /**
     * Emits each value to all of its active collectors, unlike the channels above, where each
     * value reaches one receiver.
     */
    val sureSwipeCreatePatternPromptEvents: MutableSharedFlow<Boolean>
    val biometricHardwareAvailable: FingerprintHardwareAvailable
    val fixUpEnabledFeatureFlag: FixUpEnabledFeature
    /**
     * Coroutines launched in this scope stop only when the scope itself is cancelled.
     */
    val scope: CoroutineScope
    /**
     * Its Intention, State and SideEffect type arguments tie it to the switch-profile view model,
     * so it only produces dispatchers for that model.
     */
    val switchProfileDispatcherFactory: DispatcherFactory<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect>
    /** Builds the profile header's view model (ProfileHeaderFragment). */
    val profileHeaderDispatcherFactory: DispatcherFactory<ProfileHeaderViewModel.Intention, ProfileHeaderViewModel.State, ProfileHeaderViewModel.SideEffect>
    /** Signs in with credentials over the login remote, keeping the session repo up to date (the password login screen). */
    val loginUseCase: LoginUseCase

    companion object {
        /**
         * Holds the one graph shared by every caller of the companion. It starts unset and, once
         * set, cannot be cleared.
         */
        private lateinit var state: SignInGraph

        /**
         * True once setInstance has run. It checks the lateinit field without reading it, so it
         * never throws.
         */
        val hasInstance get() = ::state.isInitialized

        /**
         * Replaces any earlier graph, so later getInstance calls return whichever graph was set
         * last.
         */
        fun setInstance(graph: SignInGraph) {
            state = graph
        }

        /**
         * Throws UninitializedPropertyAccessException if called before setInstance.
         */
        fun getInstance(): SignInGraph {
            return state
        }
    }
}
