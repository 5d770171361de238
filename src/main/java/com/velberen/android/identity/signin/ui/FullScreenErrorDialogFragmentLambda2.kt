/*
 * Yields the fragment's ErrorDialogUtilsImpl via getErrorUtilsFor, called only when invoked.
 */
package com.velberen.android.identity.signin.ui

internal class FullScreenErrorDialogFragmentLambda2(private val fragment: FullScreenErrorDialogFragment) : Function0<ErrorDialogUtilsImpl> {
    override fun invoke(): ErrorDialogUtilsImpl = fragment.getErrorUtilsFor()
}
