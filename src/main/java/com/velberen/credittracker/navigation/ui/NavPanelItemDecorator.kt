package com.velberen.credittracker.navigation.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.NavPanelItem
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum

/**
 * One tab of the nav panel as [NavPanelDecorator] builds it: the tab, the server's item for it, its
 * label, icon, spoken description, the name reported when it is tapped, its badge, whether it is
 * shown and whether it is the current tab, with the colours of its selected and unselected states.
 */
data class NavPanelItemDecorator(
    val tab: NavPanelTabEnum,
    val item: NavPanelItem?,
    val label: String,
    @DrawableRes val icon: Int,
    val contentDescription: String,
    val analyticsId: String,
    val badge: NavPanelBadgeEnum,
    val isVisible: Boolean,
    private val selected: Boolean,
    @ColorRes val selectedColour: Int = R.color.nav_panel_selected,
    @ColorRes val link: Int = R.color.nav_panel_unselected,
) {
    /**
     * The flag is private and read only through this method. As a constructor property it still
     * counts in equals, hashCode and copy, so changing the selection makes a new, unequal item.
     */
    fun isSelected(): Boolean = selected
}
