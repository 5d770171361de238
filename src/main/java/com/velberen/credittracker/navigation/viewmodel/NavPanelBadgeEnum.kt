package com.velberen.credittracker.navigation.viewmodel

/** The badge a nav panel tab shows. */
enum class NavPanelBadgeEnum {
    NO_BADGE,
    NEW_NOTIFICATION_BADGE,
    UNREAD_NOTIFICATION_BADGE
}
