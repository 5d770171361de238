/*
 * Holds no state, so each invocation returns whatever IdentitySdkBuilder.defaultSignInConfig
 * produces then.
 */
package com.velberen.android.identity

import com.velberen.android.identity.signin.SignInConfig

class DefaultSignInConfigLambda : () -> SignInConfig {
    override fun invoke(): SignInConfig = IdentitySdkBuilder.defaultSignInConfig()
}
