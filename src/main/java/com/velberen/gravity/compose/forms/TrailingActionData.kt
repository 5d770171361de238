package com.velberen.gravity.compose.forms

import androidx.annotation.DrawableRes

/**
 * Describes possible different trailing actions that can be presented and behaviors defined for them
 */
sealed class TrailingActionData {

    /**
     * A null onClick leaves the action with no click behavior to run.
     */
    data class Text(
        val label: String?,
        val contentDescription: String? = null,
        val onClick: (() -> Unit)?
    ) : TrailingActionData()

    /**
     * Icon drawable plus an optional label; a null onClick means no click behavior.
     */
    data class Icon(
        @DrawableRes val iconRes: Int,
        val label: String?,
        val onClick: (() -> Unit)?
    ) : TrailingActionData()

}
