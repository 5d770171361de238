package com.velberen.credittracker.api.model.page.gravity.spacing

import androidx.annotation.DimenRes

/**
 * A Gravity spacing step: [gravityName] is the name the server sends, [gravityDimenRes] the
 * dimension resource it stands for.
 */
enum class GravitySpacing(val gravityName: String, @DimenRes val gravityDimenRes: Int) {
    SPACING_NONE("SPACING_NONE", 0)
}
