package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View

class UiTimestampClickListener(
    private val ui: SignInSettingsFragment.Ui
) : View.OnClickListener {
    /**
     * The current time in milliseconds is truncated to Int, so the last argument wraps and can be
     * negative.
     */
    override fun onClick(view: View?) {
        // Hands the Ui to its array-based entry point together with fixed selector values.
        SignInSettingsFragment.Ui.refreshTimestamp(
            arrayOf<Any?>(ui),
            905522997,
            -905522990,
            System.currentTimeMillis().toInt()
        )
    }
}
