/*
 * Bridges a ProtectViewModel to a Compose screen. ProtectComposable reads the view model's state
 * and e-mail flows and composes each sheet, dialog or overlay whose state flag is set, and every
 * button or sheet callback it creates sends an Action back through onAction. setupCompose fills a
 * ComposeView with the content from ProtectComposableSingletons, and observeState relays
 * isProtected to a caller through LiveData bound to a lifecycle owner. dispatch chooses between
 * those two from its key and offset.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import android.content.Context
import android.content.Intent
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.ui.ITPWebViewComposable
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationCompleteBottomSheet
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationConfirmationBottomSheetComposable
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationITPOnlyConfirmationBottomSheetComposable
import com.velberen.credittracker.alert.ui.view.bottomsheets.EmailInformationalBottomSheet
import com.velberen.credittracker.alert.ui.view.bottomsheets.FirstTimeBottomSheet
import com.velberen.credittracker.preference.ui.YourInformationActivity
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel.Action

fun ComposeView.setupCompose() {
    setContent(ProtectComposableSingletons.getProtectLambda())
}

/**
 * The state flow is converted to LiveData, so action runs only while owner is at least started and
 * stops when owner is destroyed. Action runs once per distinct state, so the same isProtected
 * value may arrive several times in a row.
 */
fun ProtectViewModel.observeState(
    owner: LifecycleOwner,
    action: (Boolean) -> Unit
) {
    state.asLiveData().observe(owner) { state ->
        action(state.isProtected)
    }
}

// ProtectFragment's forwarder: route 0 sets up its compose view (args[0]), route 1 observes
// args[0]'s state for args[1] and hands visibility to args[2].
@Suppress("UNCHECKED_CAST")
fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
    // Only a key and offset that sum to exactly 0 take the set-up route. Any other sum, such as
    // key 1 with offset 0, takes the observe route, so args must match that route or a cast of
    // args[0] or args[1] throws ClassCastException.
    if (key + offset == 0) {
        (args[0] as ComposeView).setupCompose()
    } else {
        (args[0] as ProtectViewModel).observeState(args[1] as LifecycleOwner, args[2] as (Boolean) -> Unit)
    }
    // Both routes work by side effect, so the caller always gets null.
    return null
}

/**
 * The protection screen over the fragment's view model: the membership's dashboard (the ITP web
 * pages), the alert e-mail information, and the membership cancellation through its confirmation
 * sheets (both memberships, or identity protection only), its progress, its completion (which
 * signs out) and its failure notice; the first visit opens with the first-time sheet.
 */
@Composable
fun ProtectComposable() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it is kept
    // across recompositions instead of being rebuilt.
    val viewModel: ProtectViewModel = viewModel()
    // Reading these delegated values makes the composable recompose whenever the state or the
    // e-mail address changes.
    val state by viewModel.state.collectAsState()
    val emailAddress by viewModel.email.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.protect_title))
        TextButton(onClick = { viewModel.onAction(Action.ShowDashboard(true)) }) {
            Text(stringResource(R.string.protect_manage))
        }
        TextButton(onClick = { viewModel.onAction(Action.ShowEmailInformation()) }) {
            Text(stringResource(R.string.protect_email_info))
        }
        TextButton(onClick = { viewModel.onAction(Action.ShowConfirmMembershipCancellation()) }) {
            Text(stringResource(R.string.protect_cancel_membership))
        }
    }
    // The flag checks below are independent, so more than one sheet, the dialog and the spinner
    // can be composed together if several flags are set at once.
    if (state.isProtected) {
        ITPWebViewComposable(onClose = { viewModel.onAction(Action.ShowDashboard(false)) })
    }
    if (state.showEmailInformation) {
        // Sending and dismissing both close the sheet. The edit step passes EditEmailTapped a
        // ProtectLambda16 built on the context captured above, and onClose sends
        // GoBackFromEmailInformation.
        EmailInformationalBottomSheet(
            onSend = { viewModel.onAction(Action.CloseEmailInformation) },
            onDismiss = { viewModel.onAction(Action.CloseEmailInformation) },
            onBack = { viewModel.onAction(Action.EditEmailTapped(ProtectLambda16(context))) },
            onClose = { viewModel.onAction(Action.GoBackFromEmailInformation) },
            emailAddress = emailAddress,
        )
    }
    if (state.showCancellationConfirmation) {
        // Dismiss, close and the tertiary action all close this sheet. Confirm cancels the full
        // membership, and the secondary action moves to the identity-protection-only sheet.
        CancellationConfirmationBottomSheetComposable(
            onDismiss = { viewModel.onAction(Action.CloseCancellationConfirmation) },
            onClose = { viewModel.onAction(Action.CloseCancellationConfirmation) },
            onConfirm = { viewModel.onAction(Action.CancelMembership) },
            onSecondaryAction = { viewModel.onAction(Action.ShowITPOnlyConfirmation()) },
            onTertiaryAction = { viewModel.onAction(Action.CloseCancellationConfirmation) },
            enabled = true,
            showSecondary = true,
        )
    }
    if (state.showItpOnlyConfirmation) {
        // Back from this sheet sends GoBackFromITPOnlyConfirmation, while dismiss and onAction
        // both send CloseITPOnlyConfirmation.
        CancellationITPOnlyConfirmationBottomSheetComposable(
            onDismiss = { viewModel.onAction(Action.CloseITPOnlyConfirmation) },
            onConfirm = { viewModel.onAction(Action.CancelITPMembership) },
            onCancel = { viewModel.onAction(Action.GoBackFromITPOnlyConfirmation) },
            onAction = { viewModel.onAction(Action.CloseITPOnlyConfirmation) },
        )
    }
    if (state.showCancellationComplete) {
        // The sheet's only callback is dismissAction, and it sends SignOut.
        CancellationCompleteBottomSheet(
            title = stringResource(R.string.cancellation_complete_message),
            dismissAction = { viewModel.onAction(Action.SignOut) },
        )
    }
    if (state.showCancellationFailure) {
        // Both buttons send the same dismiss action, so the notice is handled the same way
        // whichever one is tapped.
        showCancellationDialog(
            onDismiss = { viewModel.onAction(Action.DismissCancellationFailureNotice) },
            onConfirm = { viewModel.onAction(Action.DismissCancellationFailureNotice) },
            dismissible = true,
            alternateText = false,
        )
    }
    if (state.showFirstVisitationPrompt) {
        FirstTimeBottomSheet(onDismiss = { viewModel.onAction(Action.MarkFirstVisitationPromptAsSeen) })
    }
    if (state.isLoading) {
        CustomFullScreenLoadingSpinner()
    }
}

// The e-mail sheet's edit step: the member's information screen, where the address is changed.
internal fun startYourInformationActivity(context: Context) {
    // The Intent names YourInformationActivity explicitly. Started from a non-Activity context
    // without FLAG_ACTIVITY_NEW_TASK, startActivity can throw AndroidRuntimeException.
    context.startActivity(Intent(context, YourInformationActivity::class.java))
}
