/*
 * Adapts a Ui to a no-argument function that calls its onCancel.
 */
package com.velberen.android.identity.signin.transactional.ui

class TransactionalSignInFragmentUiExternalSyntheticLambda8(
    private val ui: TransactionalSignInFragment.Ui
) : () -> Unit {
    override fun invoke() = ui.onCancel()
}
