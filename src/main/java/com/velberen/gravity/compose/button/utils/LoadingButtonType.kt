/*
 * Two immutable boolean flags for a loading button, both false by default.
 */
package com.velberen.gravity.compose.button.utils

class LoadingButtonType(
    val isLoading: Boolean = false,
    val loadOnClick: Boolean = false,
)
