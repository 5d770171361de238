package com.velberen.gravity.compose.dialog

import androidx.compose.runtime.Composable

/**
 * Dialog button content showing a single [DialogButtonScope.DialogButton] with its default values.
 */
val defaultDialogButton: @Composable DialogButtonScope.() -> Unit = {
    DialogButton()
}
