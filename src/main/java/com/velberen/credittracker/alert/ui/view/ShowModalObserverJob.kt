/*
 * Bundles the activity, views, state holders and callbacks so a single suspend call can collect
 * the view model's state flow. Each observe call builds one
 * ItpLiteTermsAndConditionsModalObserver, passing it all eleven stored dependencies plus the
 * caller's scope. That same instance receives every emitted state, so anything it keeps carries
 * over between emissions.
 */
package com.velberen.credittracker.alert.ui.view

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Only stores references; nothing runs until observe is called, and each call starts a separate
 * collection with a fresh observer.
 */
internal class ShowModalObserverJob(
    private val viewModel: TCPromotionViewModel,
    private val activity: Activity,
    private val loadingSpinner: CustomProgressDialog,
    private val backCallback: TermsAndConditionsBackCallback,
    private val showTcPromotion: MutableState<Boolean>,
    private val fragmentContainer: ViewGroup,
    private val tcPromotionView: ComposeView,
    private val pagerContainer: ViewGroup,
    private val noticeView: ComposeView,
    private val onAcceptSuccess: Runnable,
    private val showNotice: MutableState<Boolean>
) {
    // A state flow never completes, so this only ends when the scope is cancelled.
    suspend fun observe(scope: CoroutineScope) {
        // The caller's scope goes to the observer, so any work it launches there is cancelled
        // along with this collection.
        viewModel.stateFlow.collect(
            ItpLiteTermsAndConditionsModalObserver(
                viewModel,
                scope,
                activity,
                loadingSpinner,
                backCallback,
                showTcPromotion,
                fragmentContainer,
                tcPromotionView,
                pagerContainer,
                noticeView,
                onAcceptSuccess,
                showNotice
            )
        )
    }
}
