/*
 * Wraps SignInSettingsViewModel.authenticationMethod as an untyped function: a State passed as
 * Any? yields its AuthenticationMethod.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import com.velberen.android.identity.signin.AuthenticationMethod

class SignInSettingsViewModelExternalSyntheticLambda0 : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val method: AuthenticationMethod
        // Null or non-State arguments throw at this cast.
        method = SignInSettingsViewModel.authenticationMethod(obj as SignInSettingsViewModel.State)
        return method
    }
}
