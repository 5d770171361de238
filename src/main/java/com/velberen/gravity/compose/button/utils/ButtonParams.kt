package com.velberen.gravity.compose.button.utils

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * ButtonParams config
 */
@Deprecated("")
class ButtonParams {

    /**
     * Button text.
     */
    var label: String = ""

    /**
     * Button icon.
     */
    val icon: ImageVector? = null

    /**
     * Fixed at null because it is a val; only label and color can change after construction.
     */
    val contentDescription: String? = null

    /**
     * Button icon position.
     *
     * Default position is leading.
     */
    val iconPosition: IconPosition = IconPosition.LEADING

    /**
     * Determines if the button is enabled
     */
    val enabled = true

    /**
     * Sets the button color.
     *
     * Default color is @param[ButtonColor.DEFAULT]
     */
    var color: ButtonColor = ButtonColor.DEFAULT

    /*
     * Determines if the button is hidden
     */
    val hidden: Boolean = false

    /**
     * Each ButtonParams builds its own LoadingButtonType, so instances never share this object.
     */
    val loadingType = LoadingButtonType()
}
