/*
 * Wraps a SignInSettingsUi in SignInSettingsUiWithLogging, passing the receiver and the given
 * logger.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import com.velberen.android.identity.logging.IdentityLogger

internal fun SignInSettingsUi.withLogging(logger: IdentityLogger): SignInSettingsUi {
    return SignInSettingsUiWithLogging(
        this,
        logger
    )
}
