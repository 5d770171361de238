package com.velberen.credittracker.shared.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.velberen.credittracker.shared.ui.view.AppLoadingScreen

object ComposableSingletons {
    // Shows the loading screen for the current loading config of LoadingDelegate
    internal val loadingDelegateLambda: @Composable () -> Unit = {
        AppLoadingScreen(LoadingDelegate.loadingState.collectAsState().value)
    }

    /**
     * Returns the same lambda instance on every call.
     */
    public fun getLoadingDelegateLambda(): @Composable () -> Unit = loadingDelegateLambda
}
