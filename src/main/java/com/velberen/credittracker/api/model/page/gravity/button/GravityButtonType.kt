package com.velberen.credittracker.api.model.page.gravity.button

/** Size and width of a Gravity button. */
enum class GravityButtonType {
    LARGE_AUTOMATIC_WIDTH,
    MEDIUM_AUTOMATIC_WIDTH
}
