/*
 * Binds a screen, its view-model state and change flags to a two-argument callback that reruns
 * emailTextFieldRecompose with them.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.runtime.Composer

class EditEmailScreenExternalSyntheticLambda6(
    private val screen: EditEmailScreen,
    private val state: EditEmailViewModel.State,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {
    // Restarts the composable with the captured change flags.
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Only the Composer is passed on, and the force argument is unused.
        return EditEmailScreen.emailTextFieldRecompose(screen, state, changed, composer as Composer)
    }
}
