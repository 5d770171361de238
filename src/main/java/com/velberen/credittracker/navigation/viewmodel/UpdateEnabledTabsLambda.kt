package com.velberen.credittracker.navigation.viewmodel

/**
 * Thin wrapper that applies [UpdateEnabledTabsBlock.applyTabs] for the
 * captured [tabs] to every nav panel state it receives.
 *
 *   @param tabs The tabs passed on to [UpdateEnabledTabsBlock.applyTabs].
 *
 *   @see UpdateEnabledTabsBlock    Performs the actual tab update */
class UpdateEnabledTabsLambda(
    private val tabs: List<NavPanelTabEnum>
) : (NavPanelState) -> NavPanelState {

    override fun invoke(
        previousState: NavPanelState
    ): NavPanelState {

        return UpdateEnabledTabsBlock.applyTabs(
            tabs = tabs,
            state = previousState
        )
    }
}
