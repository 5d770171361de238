package com.velberen.android.identity.signin.impl

/**
 * A function to obtain the key string for the given params.
 */
class SignInSdkParamsKeyProvider(
    private val params: SignInSdkParams,
) : () -> String {
    /**
     * Return the key string resolved by [SignInSdkWithGraph]
     */
    override fun invoke(): String = SignInSdkWithGraph.resolveKey(params)
}
