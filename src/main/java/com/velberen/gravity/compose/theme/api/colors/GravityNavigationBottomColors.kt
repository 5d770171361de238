package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Navigation Bottom artifact.
 */
interface GravityNavigationBottomColors {
}
