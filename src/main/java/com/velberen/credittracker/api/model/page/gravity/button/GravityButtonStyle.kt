package com.velberen.credittracker.api.model.page.gravity.button

/** Layout style of a Gravity button. */
enum class GravityButtonStyle {
    STANDARD,
    STACKED,
    ICON
}
