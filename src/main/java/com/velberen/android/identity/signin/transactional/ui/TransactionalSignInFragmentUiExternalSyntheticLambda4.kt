/*
 * Adapts a Ui to a no-argument function that calls its onDismissed.
 */
package com.velberen.android.identity.signin.transactional.ui

class TransactionalSignInFragmentUiExternalSyntheticLambda4(
    private val ui: TransactionalSignInFragment.Ui
) : () -> Unit {
    override fun invoke() = ui.onDismissed()
}
