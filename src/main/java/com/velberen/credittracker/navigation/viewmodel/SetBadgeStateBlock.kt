package com.velberen.credittracker.navigation.viewmodel

/**   Updates a single dashboard nav tab’s badge in the view model's model store
 *   while preserving all other nav state.
 *
 *   Behavior:
 *   - Only [NavPanelTabEnum.ACTIVITY], [NavPanelTabEnum.ALERTS] and
 *     [NavPanelTabEnum.FOR_YOU] carry a badge
 *   - Any other tab leaves the state unchanged
 *
 *   @see NavPanelTabEnum
 *   @see NavPanelBadgeEnum */
internal class SetBadgeStateBlock(
    private val tab: NavPanelTabEnum,
    private val badgeState: NavPanelBadgeEnum
) {

    suspend fun execute(viewModel: NavPanelViewModel) {

        viewModel.modelStore.applyUpdate {
            val state = this
            when (tab) {
                NavPanelTabEnum.ACTIVITY ->
                    state.copy(activityBadge = badgeState)

                NavPanelTabEnum.ALERTS ->
                    state.copy(alertsBadge = badgeState)

                NavPanelTabEnum.FOR_YOU ->
                    state.copy(forYouBadge = badgeState)

                else ->
                    state
            }
        }
    }
}
