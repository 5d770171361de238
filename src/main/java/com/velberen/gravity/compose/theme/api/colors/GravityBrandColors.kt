/*
 * Holds the single primary brand color as a raw Long value.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityBrandColors {
    val brandPrimary: Long
}
