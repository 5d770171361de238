/*
 * Divider color family; dividerColor treats ON_IMAGE separately from everything else.
 */
package com.velberen.gravity.compose.divider

public enum class DividerColor {
    DEFAULT,
    ON_IMAGE
}
