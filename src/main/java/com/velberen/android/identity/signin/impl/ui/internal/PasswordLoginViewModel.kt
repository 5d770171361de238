package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.LogoutReason
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpStatus
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.Credentials
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import com.velberen.android.identity.signin.networking.internal.LoginResult
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntryResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * View model of the password login screen: it follows the active stored profile and a recovered
 * user name, and a sign-in turns the typed name and password into credentials for the login use
 * case, whose result either signs the user in (the stored session takes effect and the sign-in
 * graph's result channel hears true) or goes back to the screen as a failure or a further step.
 */
internal class PasswordLoginViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val persistedProfileManager: PersistedProfileManager,
    private val credentialCreator: CredentialCreator,
    private val loginUseCase: LoginUseCase,
    private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo,
    private val authenticatedSessionRepo: AuthenticatedSessionRepo,
    private val fixUpUseCase: FixUpUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    forgotsResults: Flow<ForgotsResult>,
    private val resultChannel: Channel<Boolean>,
    private val sureSwipeEnabled: Boolean,
    sureSwipeResults: Flow<SureSwipePatternEntryResult>,
) : IntentionViewModel<PasswordLoginViewModel.Intention, PasswordLoginViewModel.State, PasswordLoginViewModel.SideEffect>(
    State(), scope, logger, PasswordLoginViewModel::class
), CoroutineScope {

    /**
     * Launches in this view model run in the given scope, so they end when that scope is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val classLogger: ClassLogger = logger.classLogger(PasswordLoginViewModel::class)

    /** Emits whether the sign-in button may be pressed (both fields filled, no sign-in under way). */
    val loginEnabled: Flow<Boolean>
        get() = PasswordLoginViewModelFlow(states)

    init {
        // The first profile, and each one that differs from the last, starts the screen afresh.
        launch {
            // The collector starts with no previous profile and its first flag set, so the first
            // emission counts as the initial one.
            persistedProfileManager.observeActiveProfile()
                .collect(ProfileCollector<PersistedProfile>(Ref.ObjectRef(), Ref.BooleanRef().apply { element = true }, this@PasswordLoginViewModel))
        }
        // Forgots and sure-swipe results come back in as intentions, so reduce handles them in
        // order with everything else.
        forgotsResults.onEach { Intention.ForgotsResultReceived(it).intention() }.launchIn(this)
        sureSwipeResults.onEach { Intention.SureSwipeResultReceived(it).intention() }.launchIn(this)
    }

    /** The intention as the screen's pieces send it. */
    fun sendIntention(intention: Intention) = dispatch(intention)

    fun onIntention(intention: Intention) = dispatch(intention)

    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            is Intention.InitialState -> {
                // Another stored profile became active (after the first one): the screen starts afresh.
                if (!intention.changed) {
                    SideEffect.ClearPassword.emitEffect()
                }
                // A profile that signs in with its sure-swipe pattern is offered the pattern entry first.
                if (sureSwipeEnabled && intention.profile?.authMethod == AuthenticationMethod.SURE_SWIPE) {
                    SideEffect.LaunchSureswipeDialog.emitEffect()
                }
                // A fresh state keeps only the recovered name and the remember-me choice. The
                // input, busy and enabled flags all reset to false.
                State(persistedProfile = intention.profile, forgotsResult = oldState.forgotsResult, rememberMe = oldState.rememberMe)
            }
            is Intention.ProfileUpdated -> oldState.copy(persistedProfile = intention.profile)
            is Intention.ForgotsResultReceived -> oldState.copy(forgotsResult = intention.result)
            is Intention.InputChanged -> oldState.copy(
                isLoginEnabled = intention.username.isNotBlank() && intention.password.isNotBlank() && !oldState.isBusy,
                hasInput = intention.username.isNotBlank() && intention.password.isNotBlank()
            )
            // Pastes change no state and are only logged.
            Intention.UsernameFieldTextPasted, Intention.PasswordFieldTextPasted -> {
                classLogger.debug(intention)
                oldState
            }
            is Intention.RememberMeToggled -> {
                // The remember-me event is sent here. signIn reads the choice from state when it
                // runs.
                keyPairEventHandler.handle(signInEvents.rememberMeEvent(intention.rememberMe))
                oldState.copy(rememberMe = intention.rememberMe)
            }
            is Intention.SureSwipeResultReceived -> {
                // The dismissal is requested for every result, including results that lead to no
                // sign-in.
                SideEffect.OnSureSwipeDialogDissmisalRequest.emitEffect()
                val entry = intention.result
                val profile = oldState.persistedProfile
                // A pattern signs in only when a profile is present and no sign-in is under way.
                // Otherwise the result is dropped.
                if (entry is SureSwipePatternEntryResult.SureSwipePatternEntry && profile != null && !oldState.isBusy) {
                    launch { logIn(Credentials.SureSwipe(profile.keyId, entry.encryptedPattern)) }
                    // isBusy is set in this same reduce, so a second click or pattern before the
                    // result arrives is ignored.
                    oldState.copy(isBusy = true, isLoginEnabled = false)
                } else {
                    oldState
                }
            }
            is Intention.SignInClicked -> {
                // Blank means empty or whitespace only. For example, a password of three spaces is
                // refused.
                if (intention.username.isBlank() || intention.password.isBlank()) {
                    SideEffect.ShowEmptyInputFieldsDialog.emitEffect()
                    oldState
                } else if (oldState.isBusy) {
                    oldState
                } else {
                    // signIn reads rememberMe from states.value when it runs, not from oldState.
                    launch { signIn(intention) }
                    oldState.copy(isBusy = true, isLoginEnabled = false)
                }
            }
            is Intention.LoginResultReceived -> {
                val result = intention.result
                // An account that asks for fix-ups keeps its session "fix-up needed" until they are done.
                val fixUps = (result as? LoginResult.Success)?.fixUps.orEmpty()
                when (result) {
                    is LoginResult.Failure -> {
                        SideEffect.ClearPassword.emitEffect()
                        SideEffect.ShowLoginFailureDialog(result).emitEffect()
                    }
                    is LoginResult.PartialSuccess -> SideEffect.HandlePartialSuccessFlow(result).emitEffect()
                    is LoginResult.Success ->
                        if (fixUps.isNotEmpty()) Intention.StartFixUps(fixUps, result).intention() else completeSignIn()
                }
                // While fix-ups run the state stays busy until FixUpResultReceived clears it.
                // Otherwise busy ends and the button follows the last input.
                if (fixUps.isNotEmpty()) oldState else oldState.copy(isBusy = false, isLoginEnabled = oldState.hasInput)
            }
            is Intention.StartFixUps -> {
                // The fix-ups run in a coroutine. Their status comes back as an intention,
                // together with the original success.
                launch { Intention.FixUpResultReceived(fixUpUseCase.applyFixUps(intention.fixUps), intention.success).intention() }
                oldState
            }
            is Intention.FixUpResultReceived -> {
                when (val status = intention.status) {
                    FixUpStatus.Success -> launch {
                        val success = intention.success
                        // The session is stored first, then completeSignIn marks it complete and
                        // reports success.
                        authenticatedSessionRepo.storeSession(
                            AuthenticatedValues(success.secondary, success.primary, success.tertiary), success.transactionId, emptyList()
                        )
                        completeSignIn()
                    }
                    is FixUpStatus.ShowWebExperienceDialog -> SideEffect.ShowFixUpDialog(status.fixUp).emitEffect()
                    FixUpStatus.Logout -> launch { logoutUseCase(LogoutReason.SDK_REQUESTED) }
                    FixUpStatus.Cancelled -> Unit
                }
                // Every fix-up outcome clears busy, including Logout and Cancelled, even before
                // the launched work finishes.
                oldState.copy(isBusy = false, isLoginEnabled = oldState.hasInput)
            }
        }

    // The session the login stored takes effect for the SDK's session observers.
    private fun completeSignIn() {
        biometricEnrollmentSessionRepo.completeAuthenticatedSession()
        keyPairEventHandler.handle(signInEvents.successEvent())
        // trySend never suspends. A value the channel cannot take now is dropped.
        resultChannel.trySend(true)
    }

    private suspend fun signIn(clicked: Intention.SignInClicked) {
        logIn(credentialCreator.createCredentials(clicked.password, clicked.username, states.value.rememberMe))
    }

    /**
     * Password and sure-swipe sign-ins both go through here, so each result reaches reduce as
     * LoginResultReceived.
     */
    private suspend fun logIn(credentials: Credentials) {
        val result = loginUseCase.login(credentials)
        Intention.LoginResultReceived(result).intention()
    }

    sealed class Intention {
        data class InitialState(val changed: Boolean, val profile: PersistedProfile?) : Intention()
        data class ProfileUpdated(val profile: PersistedProfile) : Intention()
        data class ForgotsResultReceived(val result: ForgotsResult) : Intention()
        data class InputChanged(val username: String, val password: String) : Intention()
        object UsernameFieldTextPasted : Intention()
        object PasswordFieldTextPasted : Intention()
        data class RememberMeToggled(val rememberMe: Boolean) : Intention()
        data class SignInClicked(val username: String, val password: String) : Intention()
        /**
         * These result-carrying intentions are plain classes, so two holding the same result are
         * not equal.
         */
        class LoginResultReceived(val result: LoginResult) : Intention()
        class SureSwipeResultReceived(val result: SureSwipePatternEntryResult) : Intention()
        class StartFixUps(val fixUps: List<LoginFixUp>, val success: LoginResult.Success) : Intention()
        class FixUpResultReceived(val status: FixUpStatus, val success: LoginResult.Success) : Intention()
    }

    sealed class SideEffect {
        object ClearPassword : SideEffect()
        object ShowEmptyInputFieldsDialog : SideEffect()
        class ShowLoginFailureDialog(val failure: LoginResult.Failure) : SideEffect()
        class HandlePartialSuccessFlow(val partialSuccess: LoginResult.PartialSuccess) : SideEffect()
        object LaunchSureswipeDialog : SideEffect()
        object OnSureSwipeDialogDissmisalRequest : SideEffect()
        class ShowFixUpDialog(val fixUp: FixUp) : SideEffect()
    }

    /**
     * isLoginEnabled and hasInput differ only while busy. hasInput is what the button returns to
     * when a sign-in ends.
     */
    data class State(
        val persistedProfile: PersistedProfile? = null,
        val forgotsResult: ForgotsResult? = null,
        val hasInput: Boolean = false,
        val isLoginEnabled: Boolean = false,
        val isBusy: Boolean = false,
        val rememberMe: Boolean = false,
    )

    companion object {
        /** The view model's logger, as ProfileCollector reads it. */
        @JvmStatic
        fun read(viewModel: PasswordLoginViewModel): ClassLogger = viewModel.classLogger
    }
}
