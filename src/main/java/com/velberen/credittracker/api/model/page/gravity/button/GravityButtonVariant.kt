package com.velberen.credittracker.api.model.page.gravity.button

/** Colour variant of a Gravity button. */
enum class GravityButtonVariant {
    DEFAULT,
    NEUTRAL,
    CRITICAL
}
