package com.velberen.gravity.compose.loadingindicator.utils

/**
 * Colour style of a loading indicator; each maps to a theme colour in [loadingIndicatorColor].
 */
enum class LoadingIndicatorStyle { DEFAULT, CRITICAL, NEUTRAL, INVERSE, ON_IMAGE, ON_IMAGE_INVERSE }
