package com.velberen.android.identity.signin.transactional.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.ForgotsSession
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.networking.internal.LoginRemote
import com.velberen.android.identity.signin.networking.internal.LoginResult
import com.velberen.android.identity.signin.transactional.TransactionalIdentitySessionRepo
import com.velberen.android.identity.signin.transactional.TransactionalSignInRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * The transactional sign-in screen's view model (TransactionalSignInGraphImpl.viewModelFactory):
 * the screen's state (message, loading, complete, valid) and the side effects its Ui applies
 * (TransactionalSignInUiKt.handleSideEffect). Its intentions are the ones the screen's pieces send:
 * a dismissed dialog, a pasted password and a tapped link.
 */
internal class TransactionalSignInViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val signOutChannel: Channel<Unit>,
    private val loginEncryptor: LoginEncryptor,
    private val loginRemote: LoginRemote,
    private val challengeSdk: ChallengeSdk,
    private val profileUtils: ProfileUtils,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val errorHandler: ErrorHandler,
    private val signInRepo: TransactionalSignInRepo,
    private val sessionRepo: TransactionalIdentitySessionRepo,
    private val useCaseRepo: UseCaseRepo,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val forgotsResults: Flow<ForgotsResult>,
) : IntentionViewModel<TransactionalSignInViewModel.Intention, TransactionalSignInViewModel.State, TransactionalSignInViewModel.SideEffect>(
    State(), scope, logger, TransactionalSignInViewModel::class
), CoroutineScope {

    /**
     * Whatever this model launches runs in the scope it was given, and ends when that scope ends.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            // Closing the sign-in drops the partial session and tells the caller it was not signed in.
            Intention.DialogDismissed -> {
                // The session is cleared before the caller is signalled. A caller reacting to the
                // signal therefore finds no session.
                sessionRepo.clear()
                // trySend does not suspend. If the channel cannot take the value, the value is
                // dropped rather than waited for.
                signOutChannel.trySend(Unit)
                SideEffect.DismissDialog.emitEffect()
                // Loading is turned off whatever it was, and isComplete marks the sign-in as over.
                oldState.copy(isLoading = false, isComplete = true)
            }
            // A pasted password replaces what was typed: an earlier error no longer applies.
            Intention.PasswordFieldTextPasted -> oldState.copy(message = null)
            is Intention.UrlLinkClicked -> {
                SideEffect.OpenUrl(intention.urlRes).emitEffect()
                // Opening a link leaves the state unchanged.
                oldState
            }
        }

    sealed class Intention {
        object DialogDismissed : Intention()
        object PasswordFieldTextPasted : Intention()
        class UrlLinkClicked(val urlRes: Int) : Intention()
    }

    /**
     * The first state: no message, not loading, not complete, not valid.
     */
    data class State(
        val message: String? = null,
        val isLoading: Boolean = false,
        val isComplete: Boolean = false,
        val isValid: Boolean = false,
    )

    /**
     * The Ui applies these. In reduce, only OpenUrl and DismissDialog are emitted.
     */
    sealed class SideEffect {
        class OpenUrl(val urlRes: Int) : SideEffect()
        class HandleLoginFailure(val failure: LoginResult.Failure) : SideEffect()
        class HandleLoginPartialSuccess(val partialSuccess: LoginResult.PartialSuccess) : SideEffect()
        class HandleChallengeFailure(val failure: ChallengeResult.Failure) : SideEffect()
        object LaunchForgotFlow : SideEffect()
        object DismissDialog : SideEffect()
        class LaunchSeamlessForgotsFlow(val session: ForgotsSession, val email: String) : SideEffect()
        class ShowEncryptionFailureDialog(val error: Throwable) : SideEffect()
        object ShowTermsAndConditions : SideEffect()
    }
}
