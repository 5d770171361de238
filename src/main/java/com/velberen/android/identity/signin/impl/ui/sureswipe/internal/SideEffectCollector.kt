/*
 * Hands each enrollment view-model side effect, with the stored Ui, to handleSideEffect.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

internal class SideEffectCollector(private val ui: SureSwipeLockPatternViewFragment.Ui) {
    suspend fun collect(sideEffect: SureSwipeEnrollmentViewModel.SideEffect) {
        handleSideEffect(ui, sideEffect)
    }
}
