/*
 * Two-argument callback that calls ProtectScreen with the view model and flag values captured at
 * construction, plus the composer it receives.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda5(
    private val viewModel: ProtectViewModel,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int?, Unit> {
    override operator fun invoke(
        composer: Composer?,
        force: Int?,
    ) {
        // The second invoke argument is never used here.
        ProtectScreen(viewModel, `$changed`, `$default`, composer);
    }
}
