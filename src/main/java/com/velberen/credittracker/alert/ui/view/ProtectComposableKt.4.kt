package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.ui.ITPWebViewComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationCompleteBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationConfirmationBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationITPOnlyConfirmationBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.EmailInformationalBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.FirstTimeExperienceBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.credittracker.alert.util.ItpUtils
import com.velberen.gravity.compose.theme.GravityTheme

@Suppress("ComposableNaming", "FunctionName", "kotlin:S117")
object ProtectComposableKt {

    @Composable
    fun ProtectScreenComposable(
        viewModel: ProtectViewModel = hiltViewModel(),
    ) {
        val context = LocalContext.current
        val viewState by viewModel.state.collectAsState()

        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
        // Re-checks the protection status each time the screen is resumed.
        LaunchedEffect(lifecycleState) {
            if (lifecycleState == Lifecycle.State.RESUMED) {
                viewModel.verifyProtect()
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.ICustomTabsService())
                    .verticalScroll(rememberScrollState())
                    .padding(GravityTheme.spacing.medium),
            ) {
                ProtectScreenHeader()

                ProtectStatusText(
                    viewState.headline,
                    viewModel.title(),
                    viewModel.subtitle(),
                    viewModel.statusDetail().toString(),
                    viewState.isEnabled,
                    { viewModel.onManageProtectionClicked() },
                    { viewModel.onOpenSettingsClicked(context) },
                    { viewModel.onEmailInfoClicked() },
                )

                Spacer(modifier = Modifier.height(GravityTheme.spacing.medium))

                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CancelProtectionButton({ viewModel.onCancelProtectionClicked() })
                }
            }

            if (viewState.showWebView) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.ICustomTabsService()),
                ) {
                    ITPWebViewComposableKt.show({ viewModel.onWebViewClosed() })
                }
            }

            if (viewState.showEmailInfo) {
                EmailInformationalBottomSheetComposableKt.show(
                    { viewModel.onEmailInfoDismissed() },
                    { viewModel.onEmailInfoConfirmed() },
                    { viewModel.onContactSupportClicked(context) },
                    { viewModel.onEmailInfoLearnMoreClicked() },
                )
            }

            if (viewState.showConfirmation) {
                CancellationConfirmationBottomSheetComposableKt.show(
                    { viewModel.onCancellationDismissed() },
                    { viewModel.onCancellationConfirmed() },
                    { viewModel.onKeepProtectionClicked() },
                    { viewModel.onCancellationTermsClicked() },
                    { viewModel.onCancellationLearnMoreClicked() },
                    ItpUtils.isAvailable(),
                    false,
                )
            }

            if (viewState.showITPOnly) {
                CancellationITPOnlyConfirmationBottomSheetComposableKt.show(
                    { viewModel.onItpOnlyCancellationDismissed() },
                    { viewModel.onItpOnlyCancellationConfirmed() },
                    { viewModel.onItpOnlyKeepProtectionClicked() },
                    { viewModel.onItpOnlyLearnMoreClicked() },
                )
            }

            if (viewState.showComplete) {
                val message = if (ItpUtils.isAvailable()) {
                    stringResource(R.string.cancellation_complete_itp_message)
                } else {
                    stringResource(R.string.cancellation_complete_message)
                }
                CancellationCompleteBottomSheetComposableKt.show(
                    message,
                    { viewModel.onCancellationCompleteDismissed() },
                )
            }

            if (viewState.showSomethingWentWrong) {
                CancellationSomethingWentWrongDialogKt.show(
                    { viewModel.onErrorDialogDismissed() },
                    { viewModel.onErrorDialogRetry() },
                    false,
                    true,
                )
            }

            if (viewState.showFirstTime) {
                FirstTimeExperienceBottomSheetComposableKt.show({ viewModel.onFirstTimeExperienceDismissed() })
            }

            if (viewState.isLoading) {
                CustomFullScreenLoadingSpinnerKt.show()
            }
        }
    }
}
