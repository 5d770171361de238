package com.velberen.credittracker.api.model.page.gravity.button

/** Where a Gravity button shows its icon. */
enum class GravityIconLayout {
    LEADING,
    TRAILING,
    CHEVRON
}
