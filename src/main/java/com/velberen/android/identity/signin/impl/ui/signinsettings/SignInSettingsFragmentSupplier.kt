/*
 * Wraps the fragment as a no-argument function; each call re-runs resolveToggle, so no result is
 * cached.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import kotlin.jvm.functions.Function0

class SignInSettingsFragmentSupplier(
    private val fragment: SignInSettingsFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.resolveToggle()
    }
}
