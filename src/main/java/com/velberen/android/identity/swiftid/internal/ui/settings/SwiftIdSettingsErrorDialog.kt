/*
 * Specializes the shared error dialog for settings: closing it runs the base close, then notifies
 * the settings view model that the dialog was exited.
 */
package com.velberen.android.identity.swiftid.internal.ui.settings

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdErrorDialog

import kotlinx.coroutines.launch

internal class SwiftIdSettingsErrorDialog : SwiftIdErrorDialog() {
    private lateinit var viewModel: SwiftIdSettingsViewModel

    override lateinit var page: IdentityAnalytic.Page
    override lateinit var action: IdentityAnalytic.Action

    // Tells the view model that the settings error dialog has been exited.
    override fun close() {
        super.close()

        // The send runs in a coroutine launched on the inherited scope, so close does not wait for
        // it.
        scope.launch {
            viewModel.send(SwiftIdSettingsViewModel.Intention.SettingsErrorDialogExit)
        }
    }
}
