package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Inline Alert artifact.
 */
interface GravityInlineAlertColors {
}
