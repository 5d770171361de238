/*
 * Exposes describeState on the Ui as a function from the enabled flag to its String description.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import kotlin.jvm.functions.Function1

class UiStateMapper(
    private val ui: SignInSettingsFragment.Ui
) : Function1<Boolean, String> {
    override fun invoke(enabled: Boolean): String {
        return ui.describeState(enabled)
    }
}
