/*
 * Wraps SignInSettingsViewModel.alternateAuthenticationMethod as an untyped function, returning
 * the alternate AuthenticationMethod for a State passed as Any?.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import com.velberen.android.identity.signin.AuthenticationMethod

class SignInSettingsViewModelExternalSyntheticLambda1 : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val alternateAuthenticationMethod: AuthenticationMethod
        // Null or non-State arguments throw at this cast, before any method is read.
        alternateAuthenticationMethod = SignInSettingsViewModel.alternateAuthenticationMethod(obj as SignInSettingsViewModel.State)
        return alternateAuthenticationMethod
    }
}
