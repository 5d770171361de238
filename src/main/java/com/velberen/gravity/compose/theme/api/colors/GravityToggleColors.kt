package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Toggle artifact.
 */
interface GravityToggleColors {
}
