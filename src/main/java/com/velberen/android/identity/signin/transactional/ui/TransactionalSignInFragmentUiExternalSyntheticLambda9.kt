/*
 * Adapts a Ui to a no-argument function that calls its onRetry.
 */
package com.velberen.android.identity.signin.transactional.ui

class TransactionalSignInFragmentUiExternalSyntheticLambda9(
    private val ui: TransactionalSignInFragment.Ui
) : () -> Unit {
    override fun invoke() = ui.onRetry()
}
