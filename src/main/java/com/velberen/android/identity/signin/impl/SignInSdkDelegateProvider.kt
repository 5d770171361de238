package com.velberen.android.identity.signin.impl

/**
 * A function to obtain the [SignInSdkDelegate] from the graph
 * and params.
 */
internal class SignInSdkDelegateProvider(
    private val graph: SignInSdkWithGraph,
    private val params: SignInSdkParams,
) : () -> SignInSdkDelegate {
    /**
     * Return the [SignInSdkDelegate]
     */
    override fun invoke(): SignInSdkDelegate = SignInSdkWithGraph.signInSdkDelegate(graph, params)
}
