package com.velberen.credittracker.navigation.viewmodel

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R

/** The badge a nav panel tab shows: its colours, how far it sits off the icon and its text. */
enum class NavPanelBadgeEnum(
    @ColorRes val containerColour: Int,
    @ColorRes val contentColour: Int,
    val xOffset: Dp,
    val altLabel: String?,
) {
    /**
     * NO_BADGE and UNREAD_NOTIFICATION_BADGE have identical fields, so callers can tell them apart
     * only by the constant itself.
     */
    NO_BADGE(R.color.nav_panel_badge, R.color.nav_panel_badge_text, 0.dp, null),
    /**
     * Only this badge has a label and sits 10.dp off the icon.
     */
    NEW_NOTIFICATION_BADGE(R.color.nav_panel_badge, R.color.nav_panel_badge_text, 10.dp, "New"),
    UNREAD_NOTIFICATION_BADGE(R.color.nav_panel_badge, R.color.nav_panel_badge_text, 0.dp, null)
}
