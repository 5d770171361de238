package com.velberen.gravity.compose.navigation.top.model

/**
 * Background of the navigation top: the default one, one placed on an image, an image or a plain color.
 */
sealed class NavigationTopBackground {

    data object Default : NavigationTopBackground()
    data object OnImage : NavigationTopBackground()
    /**
     * The image is nullable, so an Image background may carry no image at all; consumers must
     * handle a null value.
     */
    data class Image(val image: NavigationTopImage?): NavigationTopBackground()

    /**
     * Uses the fully qualified Compose Color because this subclass is itself named Color.
     */
    data class Color(val color: androidx.compose.ui.graphics.Color) : NavigationTopBackground()
}
