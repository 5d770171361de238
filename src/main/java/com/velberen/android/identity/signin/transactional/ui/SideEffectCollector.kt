/*
 * Passes each side effect, with the stored ui, in an array to handleSideEffect, together with two
 * constants and the current time truncated to an Int.
 */
package com.velberen.android.identity.signin.transactional.ui

/**
 * Hands each [TransactionalSignInViewModel.SideEffect] to the sign-in UI.
 */
internal class SideEffectCollector(
    private val ui: TransactionalSignInFragment.Ui
) {

    fun collect(sideEffect: TransactionalSignInViewModel.SideEffect) {
        handleSideEffect(arrayOf(ui, sideEffect), 75278547, -75278546, System.currentTimeMillis().toInt())
    }
}
