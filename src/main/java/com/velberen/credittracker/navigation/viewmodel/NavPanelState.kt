package com.velberen.credittracker.navigation.viewmodel

import com.velberen.credittracker.api.model.page.NavPanel

/**
 * State of the nav panel: the panel the server sent, the tabs it enables, the current tab, the
 * tabs to go back to and the badge of the "for you" tab.
 */
data class NavPanelState(
    val panel: NavPanel? = null,
    val tabs: List<NavPanelTabEnum> = emptyList(),
    val currentTab: NavPanelTabEnum? = null,
    val backStack: ArrayDeque<NavPanelTabEnum> = ArrayDeque(),
    val forYouBadge: NavPanelBadgeEnum = NavPanelBadgeEnum.NO_BADGE,
    val activityBadge: NavPanelBadgeEnum = NavPanelBadgeEnum.NO_BADGE,
    val alertsBadge: NavPanelBadgeEnum = NavPanelBadgeEnum.NO_BADGE,
)
