/*
 * Wraps a parent fragment as a no-argument function; each call builds fresh Args by passing that
 * fragment to createArgs.
 */
package com.velberen.android.identity.universal.hybrid.webview.ui

class UniversalIdentityHybridDiParentFragmentLambda(
    private val fragment: UniversalIdentityHybridDiParentFragment
) : () -> UniversalIdentityHybridDiParentFragment.Args {

    override fun invoke(): UniversalIdentityHybridDiParentFragment.Args {
        return UniversalIdentityHybridDiParentFragment.createArgs(fragment)
    }
}
