package com.velberen.credittracker.navigation.viewmodel

/** The tabs of the bottom nav panel, in the order the panel shows them. */
enum class NavPanelTabEnum {
    /**
     * values() and ordinal() follow this declaration order, so reordering the constants reorders
     * anything iterating them.
     */
    HOME,
    SIMULATOR,
    ACTIVITY,
    ALERTS,
    FOR_YOU
}
