package com.velberen.credittracker.navigation.viewmodel

/**
 * Reducer that selects a tab by its experience name.
 */
class SelectTabExperienceLambda(
    private val viewModel: NavPanelViewModel,
    private val selectTabExperienceName: String
) : Function1<NavPanelState, NavPanelState> {
    override fun invoke(currentState: NavPanelState): NavPanelState =
        SelectTabByExperienceNameCoroutine.selectTab(viewModel, selectTabExperienceName, currentState)
}

/**
 * Supplies the captured nav panel state.
 */
class CurrentStateLambda(
    private val state: NavPanelState
) : Function0<NavPanelState> {
    override fun invoke(): NavPanelState = SelectTabByExperienceNameCoroutine.currentState(state)
}
