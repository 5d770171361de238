package com.velberen.gravity.compose.button.utils

/**
 * Both flags default to false when not passed.
 */
internal class LoadingButtonType(
    val loading: Boolean = false,
    val flag: Boolean = false,
)
