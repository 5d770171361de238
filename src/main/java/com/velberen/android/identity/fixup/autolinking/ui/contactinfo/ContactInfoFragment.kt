/*
 * Shows the contact-details page inside the autolinking base fragment, with an image-and-title top
 * bar. The view model is fetched through a provider on each access. Its state stream drives
 * readiness, and ContactInfoScreen draws the content.
 */
package com.velberen.android.identity.fixup.autolinking.ui.contactinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.velberen.android.identity.fixup.autolinking.base.AutolinkingBaseComposeFragment
import com.velberen.android.identity.fixup.autolinking.base.ComposeNavTopParams
import com.velberen.android.identity.fixup.autolinking.base.NavTopType
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider

/**
 * Fragment for the page that collects the customer's contact details.
 */
internal class ContactInfoFragment(
    private val factory: CoroutineViewModelProvider.DispatcherFactory<ContactInfoViewModel>,
    params: AutolinkingBaseComposeFragment.Params
) : AutolinkingBaseComposeFragment(params) {

    /**
     * The stored lambda builds a new ComposeNavTopParams each time it is invoked.
     */
    private val navTopParams: () -> ComposeNavTopParams = {
        ComposeNavTopParams(navType = NavTopType.IMAGE_TITLE)
    }

    // A provider is obtained on every access; the view model itself comes from it.
    private val viewModelProvider: CoroutineViewModelProvider<ContactInfoViewModel>
        get() = CoroutineViewModelProvider.of(this, factory)

    /**
     * No backing field: each read goes through the provider getter.
     */
    private val viewModel: ContactInfoViewModel
        get() = viewModelProvider.get()

    override fun getNavTopParams(): () -> ComposeNavTopParams =
        navTopParams

    @Composable
    override fun isReady(): Boolean = viewModel.states.collectAsState().value.ready

    @Composable
    override fun Content() {
        ContactInfoScreen(viewModel).Content()
    }
}
