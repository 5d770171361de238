package com.velberen.android.identity.fixup.autolinking.ui.landingscreen

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingBaseComposeFragment
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.gravity.compose.button.standardbuttons.GravityPrimaryButton
import com.velberen.gravity.compose.button.standardbuttons.GravitySecondaryButton

/**
 * The auto-linking flow's first screen (written from the fragment factories that build it): it
 * lists how many accounts the auto-link found and asks the customer to link them.
 */
internal class LandingScreenFragment(
    private val factory: CoroutineViewModelProvider.DispatcherFactory<LandingScreenViewModel>,
    params: AutolinkingBaseComposeFragment.Params,
) : AutolinkingBaseComposeFragment(params) {

    /**
     * NONE skips locking. Fragment callbacks and composition both read this on the main thread.
     */
    private val viewModel: LandingScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineViewModelProvider.of(this, factory).get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start, so recreating with saved state does not start the auto-link
        // again.
        if (savedInstanceState == null) {
            viewModel.dispatch(LandingScreenViewModel.Intention.Initial)
        }
    }

    @Composable
    override fun isLoading(): Boolean = viewModel.states.collectAsState().value.loading

    @Composable
    override fun Content() {
        val state by viewModel.states.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // An error offers retry, which reruns Initial and so the whole start. While loading,
            // neither branch shows anything here.
            if (state.failed) {
                Text(stringResource(R.string.autolinking_landing_error))
                GravityPrimaryButton(
                    onClick = { viewModel.dispatch(LandingScreenViewModel.Intention.Initial) },
                    text = stringResource(R.string.autolinking_landing_retry),
                )
            } else if (!state.loading) {
                // The count is passed twice: once to pick the plural form and once as its format
                // argument.
                Text(pluralStringResource(R.plurals.autolinking_landing_accounts, state.accounts.size, state.accounts.size))
                GravityPrimaryButton(
                    onClick = { viewModel.dispatch(LandingScreenViewModel.Intention.ConsentAnswered(true)) },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.autolinking_landing_link),
                )
                GravitySecondaryButton(
                    onClick = { viewModel.dispatch(LandingScreenViewModel.Intention.ConsentAnswered(false)) },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.autolinking_landing_not_now),
                )
            }
        }
    }
}
