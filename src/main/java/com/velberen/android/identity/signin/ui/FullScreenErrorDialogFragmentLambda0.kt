/*
 * Supplies the fragment's Args on demand, calling getArgs again on each invocation.
 */
package com.velberen.android.identity.signin.ui

class FullScreenErrorDialogFragmentLambda0(private val fragment: FullScreenErrorDialogFragment) : Function0<FullScreenErrorDialogFragment.Args> {
    override fun invoke(): FullScreenErrorDialogFragment.Args = fragment.getArgs()
}
