package com.velberen.credittracker.api.model.page.gravity.button

/** Rank of a Gravity button. */
enum class GravityButtonRank {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
