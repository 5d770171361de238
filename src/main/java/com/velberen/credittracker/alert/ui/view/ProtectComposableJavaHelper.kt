package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel.Action

fun ComposeView.setupCompose() {
    setContent(ProtectComposableSingletons.getProtectLambda())
}

fun ProtectViewModel.observeState(
    owner: LifecycleOwner,
    action: (Boolean) -> Unit
) {
    // Observation is tied to owner's lifecycle, so action only runs while owner is at least
    // STARTED and stops when it is destroyed.
    state.asLiveData().observe(owner) { state ->
        action(state.isProtected)
    }
}

// ProtectFragment's forwarder: route 0 sets up its compose view (args[0]), route 1 observes
// args[0]'s state for args[1] and hands visibility to args[2].
@Suppress("UNCHECKED_CAST")
fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
    if (key + offset == 0) {
        (args[0] as ComposeView).setupCompose()
    } else {
        (args[0] as ProtectViewModel).observeState(args[1] as LifecycleOwner, args[2] as (Boolean) -> Unit)
    }
    return null
}

/**
 * The protection screen over the fragment's view model: membership cancellation through a
 * confirmation, the request's progress and its failure notice.
 */
@Composable
fun ProtectComposable() {
    val viewModel: ProtectViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.protect_title))
        TextButton(onClick = { viewModel.onAction(Action.ShowConfirmMembershipCancellation()) }) {
            Text(stringResource(R.string.protect_cancel_membership))
        }
    }
    if (state.showCancellationConfirmation) {
        AlertDialog(
            onDismissRequest = { viewModel.onAction(Action.CloseCancellationConfirmation) },
            title = { Text(stringResource(R.string.protect_cancel_confirm_title)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onAction(Action.CancelMembership) }) {
                    Text(stringResource(R.string.protect_cancel_membership))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onAction(Action.CloseCancellationConfirmation) }) {
                    Text(stringResource(R.string.protect_keep_membership))
                }
            },
        )
    }
    if (state.showCancellationFailure) {
        AlertDialog(
            onDismissRequest = { viewModel.onAction(Action.DismissCancellationFailureNotice) },
            text = { Text(stringResource(R.string.protect_cancel_failed)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onAction(Action.DismissCancellationFailureNotice) }) {
                    Text(stringResource(R.string.protect_ok))
                }
            },
        )
    }
    if (state.isLoading) {
        CustomFullScreenLoadingSpinner()
    }
}
