package com.velberen.credittracker.api.model.page

/** How an experience is presented; [presentationType] is the value the server sends. */
enum class PresentationTypeEnum(val presentationType: String) {
    /**
     * Each presentationType equals its constant's name. For example, BOTTOM_SHEET sends
     * "BOTTOM_SHEET".
     */
    FULL_PAGE("FULL_PAGE"),
    BOTTOM_SHEET("BOTTOM_SHEET"),
    POPOVER_MODAL("POPOVER_MODAL"),
    NAV_PANEL_PAGE("NAV_PANEL_PAGE")
}
