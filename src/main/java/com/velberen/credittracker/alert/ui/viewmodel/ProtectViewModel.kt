package com.velberen.credittracker.alert.ui.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.velberen.credittracker.alert.config.ITPConfigurable
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * View model of the protection screen: which of its sheets shows, whether the dashboard is shown
 * (the fragment tells its host), and the membership cancellation through the rest client.
 */
class ProtectViewModel @Inject constructor(
    application: Application,
    private val config: ITPConfigurable,
    private val restClient: RestClient,
    private val authenticationRepository: AuthenticationRepository
) : AndroidViewModel(application) {
    private val viewState = MutableStateFlow(ViewState())

    val state: StateFlow<ViewState> = viewState.asStateFlow()

    // The member's alert e-mail address from the account preferences (EmailAddressCallback sets
    // it), and whether that request has answered.
    private val emailAddress = MutableStateFlow<String?>(null)
    private val emailFetched = MutableStateFlow(false)

    val email: StateFlow<String?> = emailAddress.asStateFlow()

    /**
     * Every change goes through update, so each action applies to the latest state and none
     * overwrites another's change.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.ShowDashboard -> viewState.update { it.copy(isProtected = action.show) }
            is Action.ShowEmailInformation -> {
                // The sheet shows at once. The address comes later through EmailAddressCallback,
                // and email stays null until it does.
                viewState.update { it.copy(showEmailInformation = true) }
                fetchEmailAddress()
            }
            is Action.CloseEmailInformation, is Action.GoBackFromEmailInformation ->
                viewState.update { it.copy(showEmailInformation = false) }
            is Action.EditEmailTapped -> action.onEdit()
            is Action.OpenTermsAndConditions -> action.onOpen(Uri.parse(config.terms))
            is Action.ShowConfirmMembershipCancellation -> viewState.update { it.copy(showCancellationConfirmation = true) }
            is Action.CloseCancellationConfirmation -> viewState.update { it.copy(showCancellationConfirmation = false) }
            is Action.ShowITPOnlyConfirmation -> viewState.update { it.copy(showItpOnlyConfirmation = true) }
            is Action.CloseITPOnlyConfirmation, is Action.GoBackFromITPOnlyConfirmation ->
                viewState.update { it.copy(showItpOnlyConfirmation = false) }
            is Action.CancelMembership -> cancelSubscription(itpOnly = false)
            is Action.CancelITPMembership -> cancelSubscription(itpOnly = true)
            is Action.DismissCancellationFailureNotice -> viewState.update { it.copy(showCancellationFailure = false) }
            is Action.MarkFirstVisitationPromptAsSeen -> viewState.update { it.copy(showFirstVisitationPrompt = false) }
            is Action.SignOut -> authenticationRepository.reset()
        }
    }

    // Asks for the address until one is known.
    private fun fetchEmailAddress() {
        // Only a null address starts a request, so reopening after a successful fetch sends none.
        // Opening again while a request is pending sends a second one.
        if (emailAddress.value == null) {
            restClient.getAccountPreferences(EmailAddressCallback(this))
        }
    }

    private fun cancelSubscription(itpOnly: Boolean) {
        // The loading state is set before the request starts. This way the confirmation sheets are
        // closed and loading is on even if the reply comes at once.
        viewState.update(CancelMembershipLambda0())
        restClient.cancelSubscription(object : ApiCallback<Void> {
            override fun onSuccess(response: ApiResponse<Void>) {
                viewState.update(CancelMembershipLambda1())
            }

            override fun onError(response: ApiResponse<Void>) {
                // A failure ends loading and shows the failure notice. The confirmation sheets
                // stay closed, as the start of the request left them.
                viewState.update { it.copy(isLoading = false, showCancellationFailure = true) }
            }
        }, itpOnly)
    }

    /**
     * The first-visit prompt shows until MarkFirstVisitationPromptAsSeen. A new view model starts
     * with it shown again.
     */
    data class ViewState(
        val isProtected: Boolean = false,
        val isLoading: Boolean = false,
        val showEmailInformation: Boolean = false,
        val showCancellationConfirmation: Boolean = false,
        val showItpOnlyConfirmation: Boolean = false,
        val showCancellationComplete: Boolean = false,
        val showCancellationFailure: Boolean = false,
        val showFirstVisitationPrompt: Boolean = true
    )

    /**
     * Several actions are field-less classes rather than objects, so each use needs a new
     * instance. onAction matches them by type.
     */
    sealed class Action {
        class ShowDashboard(val show: Boolean) : Action()
        class ShowEmailInformation : Action()
        object CloseEmailInformation : Action()
        object GoBackFromEmailInformation : Action()
        class EditEmailTapped(val onEdit: () -> Unit) : Action()
        class OpenTermsAndConditions(val onOpen: (Uri) -> Unit) : Action()
        class ShowConfirmMembershipCancellation : Action()
        object CloseCancellationConfirmation : Action()
        object CancelMembership : Action()
        class ShowITPOnlyConfirmation : Action()
        object CloseITPOnlyConfirmation : Action()
        object GoBackFromITPOnlyConfirmation : Action()
        object CancelITPMembership : Action()
        object DismissCancellationFailureNotice : Action()
        object MarkFirstVisitationPromptAsSeen : Action()
        object SignOut : Action()
    }

    companion object {
        /**
         * These hand out the mutable flows themselves, so a holder can write the address and the
         * fetched flag directly.
         */
        @JvmStatic
        fun emailAddressState(viewModel: ProtectViewModel): MutableStateFlow<String?> = viewModel.emailAddress

        @JvmStatic
        fun emailFetchState(viewModel: ProtectViewModel): MutableStateFlow<Boolean> = viewModel.emailFetched

        // The screens hand their actions to the view model through this forwarder:
        // args[0] the view model, args[1] the action.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            (args[0] as ProtectViewModel).onAction(args[1] as Action)
            // The key, offset and seed arguments are not read. args[1] must be an Action or the
            // cast throws. The result is always null.
            return null
        }
    }
}

// The cancellation request's progress: the confirmation sheets close while it runs.
internal fun cancelMembershipState(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
    state.copy(isLoading = true, showCancellationConfirmation = false, showItpOnlyConfirmation = false)

// The cancellation done: the progress ends and the completion sheet shows.
internal fun cancelMembershipCompletedState(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
    state.copy(isLoading = false, showCancellationComplete = true)
