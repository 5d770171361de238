package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Dot artifact.
 */
interface GravityDotColors {
}
