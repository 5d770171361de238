package com.velberen.android.identity.signin.impl.ui.profileheader

/**
 * Collects SideEffects emitted by the view model and translates them into UI actions.
 */
internal class ProfileHeaderEffectCollector(
    private val ui: ProfileHeaderFragment.Ui
) {
    suspend fun runEffect(effect: ProfileHeaderViewModel.SideEffect) {
        handleSideEffect(arrayOf<Any?>(ui, effect), -147363325, 147363326, System.currentTimeMillis().toInt())
    }
}
