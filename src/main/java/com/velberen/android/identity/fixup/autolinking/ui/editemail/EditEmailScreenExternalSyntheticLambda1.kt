/*
 * Binds a screen and its change flags to a two-argument callback that reruns
 * emailContentDisplayRecompose with them.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.runtime.Composer

class EditEmailScreenExternalSyntheticLambda1(
    private val screen: EditEmailScreen,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {
    // Restarts the composable with the captured change flags.
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The force argument is unused, and a first argument that is not a Composer throws
        // ClassCastException.
        return EditEmailScreen.emailContentDisplayRecompose(screen, changed, composer as Composer)
    }
}
