/*
 * Wraps a fragment as a no-argument function that returns that fragment's coroutine delegate from
 * the static coroutineDelegate accessor on each call.
 */
package com.velberen.android.identity.signin.impl.ui

import com.velberen.android.identity.extensions.internal.coroutines.CoroutineFragmentDelegate

internal class SignInSdkBaseFragmentExternalSyntheticLambda0(
    private val fragment: SignInSdkBaseFragment
) : () -> CoroutineFragmentDelegate {
    override fun invoke(): CoroutineFragmentDelegate {
        return SignInSdkBaseFragment.coroutineDelegate(fragment)
    }
}
