/*
 * Adapts a Ui to a no-argument function that calls its refreshState.
 */
package com.velberen.android.identity.signin.transactional.ui

class TransactionalSignInFragmentUiExternalSyntheticLambda2(
    private val ui: TransactionalSignInFragment.Ui
) : () -> Unit {
    override fun invoke() = ui.refreshState()
}
