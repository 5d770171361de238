/*
 * Adapts a Ui to a no-argument function that calls its onClear.
 */
package com.velberen.android.identity.signin.transactional.ui

class TransactionalSignInFragmentUiExternalSyntheticLambda5(
    private val ui: TransactionalSignInFragment.Ui
) : () -> Unit {
    override fun invoke() = ui.onClear()
}
