package com.velberen.credittracker.alert.ui.view

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

fun ComposeView.setupCompose() {
    setContent {
        // The lambda passed is empty, so events from this view are ignored here.
        ProtectView(FakeProtectViewModel()) {}
    }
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
