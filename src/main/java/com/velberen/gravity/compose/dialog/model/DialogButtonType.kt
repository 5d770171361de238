/*
 * Two-valued option, DEFAULT or CRITICAL, with no behavior of its own.
 */
package com.velberen.gravity.compose.dialog.model

public enum class DialogButtonType {
    DEFAULT,
    CRITICAL
}
